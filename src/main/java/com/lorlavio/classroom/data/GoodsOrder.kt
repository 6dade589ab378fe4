/*
 * Describes one ordered goods line with price and quantity; remark is optional.
 */
package com.lorlavio.classroom.data

data class GoodsOrder(
    val unitPrice: Double,
    val goodsNum: Int,
    val goodsName: String,
    val goodsId: Int,
    val goodsType: String,
    val remark: String = ""
)
