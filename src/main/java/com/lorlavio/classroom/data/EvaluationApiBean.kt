/*
 * Holds an evaluation's id, cover and name, each of which may be null.
 */
package com.lorlavio.classroom.data

data class EvaluationApiBean(
    val id: Int?,
    val evaluationCover: String?,
    val evaluationName: String?
)
