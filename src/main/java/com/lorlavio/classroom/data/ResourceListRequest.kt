/*
 * Immutable value holding material and business identifiers, type codes and a name.
 */
package com.lorlavio.classroom.data

data class ResourceListRequest(
    val appMaterialId: Int,
    val businessId: Int,
    val businessType: Int,
    val businessName: String,
    val appMaterialType: Int,
)
