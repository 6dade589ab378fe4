/*
 * Holds one business record linked to a material: ids, names, captions, size, duration, path, URL,
 * icon and extension. Every field is nullable, so any of them may be absent.
 */
package com.lorlavio.classroom.data

/**
 * Type values come in pairs of an Int code and a String form, such as businessType with
 * businessTypeStr. Nothing here keeps each pair consistent.
 */
data class RefBusinessInfo(
        val id: Int?,
        val businessId: Int?,
        val businessType: Int?,
        val businessTypeStr: String?,
        val appMaterialId: Int?,
        val appMaterialName: String?,
        val appMaterialCaption: String?,
        val businessName: String?,
        val appMaterialType: Int?,
        val appMaterialTypeStr: String?,
        val appMaterialSize: Float?,
        val materialPath: String?,
        val materialOriginUrl: String?,
        val materialIcon: String?,
        val materialExtension: String?,
        val materialDuration: Int?,
        val materialCaption: String?)
