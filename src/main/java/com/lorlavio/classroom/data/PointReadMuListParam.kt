/*
 * Bundles a nullable business id and business type into one parameter object.
 */
package com.lorlavio.classroom.data

data class PointReadMuListParam(
    val businessId: Int?,
    val businessType: String?
)
