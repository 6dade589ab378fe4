/*
 * Pairs a book id with an optional setId, which is null when omitted.
 */
package com.lorlavio.classroom.data

data class PointReadLastStudyParam(
    val pointReadingBookId: Int?,
    val setId: Int? = null //点读学习版本ID
)
