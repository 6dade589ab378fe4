package com.lorlavio.classroom.refactor.entity

/**
 * Playback span of one word of a line, in milliseconds of the audio.
 */
data class WordPlayTime(
    val startTime: Long,
    val endTime: Long
)
