/*
 * Holds one non-null, reassignable gradeCode string, with data-class equality and copy.
 */
package com.lorlavio.classroom.data

data class DocumentLibraryHomeParam(
    var gradeCode:String,
)
