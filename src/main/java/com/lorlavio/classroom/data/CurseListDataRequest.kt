/*
 * Mutable request holder whose nullable fields default to zero or empty strings rather than null.
 */
package com.lorlavio.classroom.data

data class CurseListDataRequest(
    //版本id
    var textbookId : Int? = 0,
    var gradeCode : String? = "",
    var cityCode : String? = ""
)
