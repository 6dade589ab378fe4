/*
 * Holds nullable counts of correct and wrong answers, plus a type code.
 */
package com.lorlavio.classroom.refactor.entity

data class QuestionShareInfoBean(
    val correctNumber: Int?,
    val type: Int?,
    val errorNumber: Int?
)
