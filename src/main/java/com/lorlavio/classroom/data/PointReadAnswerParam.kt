/*
 * Groups several PointReadAnswer records into one object through a single list.
 */
package com.lorlavio.classroom.data

data class PointReadAnswerParam(
    val answerList: List<PointReadAnswer>
)
