/*
 * Pairs a nullable paper id with its submitted flag; both are reassignable.
 */
package com.lorlavio.classroom.data

data class QuestionSubmitInfo(var paperId: Int?, var isSubmit: Boolean?)
