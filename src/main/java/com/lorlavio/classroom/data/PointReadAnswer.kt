/*
 * Holds one point-read answer record in which every field is nullable, so any subset of fields can
 * be set.
 */
package com.lorlavio.classroom.data

/**
 * Every parameter defaults to null, and only hotspotText and playStatus are var, so they can
 * change after construction.
 */
data class PointReadAnswer(
    val attemptCount: Int? = null,
    val bookId: Int? = null,
    val chapterId: Int? = null,
    val duration: Int? = null,
    val endTime: String? = null,
    val extraData: String? = null,
    val hotspotId: Int? = null,
    var hotspotText: String? = null,
    val isCorrect: Int? = null,
    val operationType: Int? = null,
    val readStatus: Int? = null,
    val scoreDetails: String? = null,
    val startTime: String? = null,
    val totalScore: Int? = null,//总得分
    val userId: Int? = null,
    var playStatus: Int? = null
)
