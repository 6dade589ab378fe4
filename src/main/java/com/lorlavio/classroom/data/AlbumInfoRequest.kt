/*
 * Album request parameters; all three fields are mutable and non-null.
 */
package com.lorlavio.classroom.data

data class AlbumInfoRequest(
    var businessId: Int,
    var businessType: Int,
    var appMaterialType: Int
)
