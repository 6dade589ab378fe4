package com.lorlavio.classroom.refactor.request

/**
 * 商品订单信息
 */
data class GoodsOrder(
    val unitPrice: Double,
    val goodsNum: Int,
    val goodsName: String,
    val goodsId: Int,
    val goodsType: String,
    val remark: String = ""
)
