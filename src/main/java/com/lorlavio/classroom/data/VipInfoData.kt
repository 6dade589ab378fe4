package com.lorlavio.classroom.data

/**
 * VIP商品数据类
 */
data class VipInfoData(
    val id: Int?,
    val shelfStatus: Int?,
    val visible: Int?,
    val memberCardCode: String?,
    val memberCardType: String?,
    val memberCardName: String?,
    val picUrl: String?,
    val goodsName: String?,
    val goodsDesc: String?,
    val vipDays: Int?,
    val dateType: Int?,
    val salePrice: Double?,
    val originPrice: Double?,
    val goodsTagName: String?,
    val goodsTagStyleId: String?,
    val buyNum: Int?,
    val orderNum: Int?,
    val duration: String?,
    val displayName: String?,
    var isSelect: Boolean = false
)
