/*
 * Immutable parameter bundle; every field is nullable, and hasAll defaults to 0 when omitted.
 */
package com.lorlavio.classroom.data

data class AppFunctionParam(
    val functionsTypes: List<Int>?,
    val dictCodes: List<String>?,
    val gradeCode: String?,
    val hasAll: Int? = 0
)
