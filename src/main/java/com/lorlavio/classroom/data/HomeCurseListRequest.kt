/*
 * Bundles four string codes, all non-null and required at construction.
 */
package com.lorlavio.classroom.data

data class HomeCurseListRequest(
    val gradeCode: String,
    val subjectCode: String,
    val volumeCode: String,
    val cityCode: String
)
