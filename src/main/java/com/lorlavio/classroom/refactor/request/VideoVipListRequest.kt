/*
 * Holds optional id, gradeCode and volumeCode filters, each defaulting to null.
 */
package com.lorlavio.classroom.refactor.request

data class VideoVipListRequest(
    val id: Int? = null,
    val gradeCode: String? = null,
    val volumeCode: String? = null
)
