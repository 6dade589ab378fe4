/*
 * Shared empty action for callbacks that must do nothing.
 */
package com.lorlavio.classroom.ui.fragment

internal val NoOpAction: () -> Unit = {}
