/*
 * Declares an empty singleton with no members yet.
 */
package com.lorlavio.classroom.refactor.core.cache

object VideoProvider
