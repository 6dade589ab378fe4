/*
 * Holds one goods entry; only isSelect is mutable, defaulting to unselected.
 */
package com.lorlavio.classroom.data

data class Goods (
    val goodsId: Int?,
    val tagUrl: String?,
    val goodsType: String?,
    val goodsName: String?,
    val goodsUrl: String?,
    val isHave: Boolean,
    var isSelect: Boolean = false
)
