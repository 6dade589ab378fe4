/*
 * Wraps a buy action so that it runs each time the returned lambda runs.
 */
package com.lorlavio.classroom.ui.fragment

internal fun ToBuyAction(toBuy: () -> Unit): () -> Unit = { toBuy() }
