/*
 * Carries a nullable recitation total and an accompanying comment string.
 */
package com.lorlavio.classroom.refactor.entity

data class AncientPoemReciteCount(
    val totalNum: Int?,
    val comment: String?
)
