/*
 * Holds a line's start and end times as Long values.
 */
package com.lorlavio.classroom.refactor.entity

data class LinePlayTime(
    val startTime: Long,
    val endTime: Long
)
