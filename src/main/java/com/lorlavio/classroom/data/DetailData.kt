package com.lorlavio.classroom.data

//资源展示
data class DetailData(
    val id: Int?,
    val contentName: String?,
    val rankId: Int?,
    val rankName: String?,
    val coverUrl: String?,
    val audioSourceMethod: Int?,
    val audioOnStrategy: Int?,
    val status: Int?,
    val newPrintCodeUrl: String?,
    val h5PageUrl: String?,
    val forcePromotionUrl: String?,
    val type: String?
)
