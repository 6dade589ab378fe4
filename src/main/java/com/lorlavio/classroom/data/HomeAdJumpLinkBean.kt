/*
 * businessType is a String here, not an Int.
 */
package com.lorlavio.classroom.data

/**
 * All four fields are nullable, without defaults.
 */
data class HomeAdJumpLinkBean(
    val businessType: String?,
    val businessId: Int?,
    val refName: String?,
    val functionsLink: FunctionsLinkCommonBean?
)
