package com.lorlavio.classroom.data

/**
 * Data class representing the last study log data.
 */
data class LastStudyLogData(
    val lastStudyTime: String,
    val pointReadingBookId: Int,
    val pointReadingChapterId: Int,
    val pointReadingMenuId: Int,
    val setId: Int? = null,
)
