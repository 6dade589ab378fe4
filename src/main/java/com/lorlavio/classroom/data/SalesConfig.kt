/*
 * Holds one product's sales and listing settings, with every field nullable, and implements
 * Serializable so instances can pass through Java serialization.
 */
package com.lorlavio.classroom.data

import java.io.Serializable

/**
 * A missing value arrives as null, so readers must check each property.
 */
data class SalesConfig(
    val id: Int?,
    val productId: Int?,
    val productType: String?,
    val trialCount: Int?,
    val salesModeStatus: Boolean?,
    val salesType: Int?,
    val salesMode: Int?,
    val salesPrice: Double?,
    val originalPrice: Double?,
    val listingStatus: Boolean?,
    val isHidden: Boolean?,
    val rightsLabel: String?,
    val status: Boolean?
) : Serializable
