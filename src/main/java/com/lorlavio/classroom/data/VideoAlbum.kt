/*
 * Holds one media item linked to a business record; every descriptive field is nullable, and two
 * mutable flags start false.
 */
package com.lorlavio.classroom.data

/**
 * Equality and hashCode include both flags, so toggling one changes how instances compare.
 */
data class VideoAlbum(
    val id: Int?,
    val businessId: Int?,
    val businessType: Int?,
    val businessTypeStr: String?,
    val appMaterialId: Int?,
    val appMaterialName: String?,
    val appMaterialCaption: String?,
    val businessName: String?,
    val cover: String?,
    val appMaterialType: Int?,
    val appMaterialTypeStr: String?,
    val appMaterialSize: Double?,
    val materialPath: String?,
    val materialOriginUrl: String?,
    val materialIcon: String?,
    val materialDuration: Long?,
    var isLock: Boolean = false,
    var isSelect: Boolean = false
)
