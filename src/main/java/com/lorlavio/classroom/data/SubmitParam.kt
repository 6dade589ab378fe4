/*
 * Pairs a nullable business id with a nullable business type code.
 */
package com.lorlavio.classroom.data

data class SubmitParam(
    val businessId: Int?,
    val businessType: Int?
)
