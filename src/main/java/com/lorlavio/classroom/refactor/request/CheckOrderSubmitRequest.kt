package com.lorlavio.classroom.refactor.request

/**
 * 展示成绩订单
 */
 data class CheckOrderSubmitRequest(
    val orderType : String,
    val goodsId : Int,
)
