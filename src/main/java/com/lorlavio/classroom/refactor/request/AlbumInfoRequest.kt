/*
 * Mutable holder of three required ints plus two optional codes that default to null.
 */
package com.lorlavio.classroom.refactor.request

data class AlbumInfoRequest(
    var businessId: Int,
    var businessType: Int,
    var appMaterialType: Int,
    var gradeCode: String? = null,
    var volumeCode: String? = null
)
