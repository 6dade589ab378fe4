/*
 * Builds a course query from subject, text, grade and city codes plus a Long gen, all required.
 */
package com.lorlavio.classroom.data

data class CourseRequest(
    val subjectCode: String,
    val textId:Int,
    val gradeId: String,
    val cityCode: String,
    val gen:Long,
)
