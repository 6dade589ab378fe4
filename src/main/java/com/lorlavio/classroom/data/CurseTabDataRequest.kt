/*
 * Mutable request holder whose four nullable string codes all default to empty strings.
 */
package com.lorlavio.classroom.data

data class CurseTabDataRequest(
    var gradeCode : String? = "",
    var subjectCode : String? = "",
    var volumeCode : String? = "",
    var cityCode : String? = ""
)
