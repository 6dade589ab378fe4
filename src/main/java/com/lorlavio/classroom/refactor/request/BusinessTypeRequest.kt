/*
 * Business type defaults to an empty string and version to one, and only businessType can be
 * reassigned.
 */
package com.lorlavio.classroom.refactor.request

data class BusinessTypeRequest(
    var businessType: String = "",
    val version: Int = 1,
)
