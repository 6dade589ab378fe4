/*
 * Describes one topic content file; isPlaying is the only mutable field and defaults to false.
 */
package com.lorlavio.classroom.refactor.entity

data class ThemeTopicsContent(val type: Int?, val fileUrl:String?,val fileDuration:Int? ,var isPlaying: Boolean = false)
