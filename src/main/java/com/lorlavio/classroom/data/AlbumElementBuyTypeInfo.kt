package com.lorlavio.classroom.data

/**
 * 购买类型信息
 */
data class AlbumElementBuyTypeInfo(
    var type: Int?
)
