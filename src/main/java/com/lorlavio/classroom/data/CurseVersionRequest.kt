/*
 * Bundles grade, subject, volume and region codes as mutable strings, each defaulting to empty.
 */
package com.lorlavio.classroom.data

data class CurseVersionRequest(
    var gradeCode: String = "",
    var subjectCode: String = "",
    var volumeCode: String = "",
    var regionCode: String = ""
)
