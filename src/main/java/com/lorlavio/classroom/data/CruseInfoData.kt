/*
 * Holds a nullable tag, subject code and subject name, plus a course list that cannot be null.
 */
package com.lorlavio.classroom.data

data class CruseInfoData(
    val tagName: String?,
    val subjectCode: String?,
    val subjectName: String?,
    val courseList: List<CurseTabListInfoData>
)
