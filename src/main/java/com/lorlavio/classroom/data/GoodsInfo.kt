/*
 * Pairs a goods id with its type; both fields are non-null.
 */
package com.lorlavio.classroom.data

data class GoodsInfo(
    val goodsId: Int,
    val goodsType: String,
)
