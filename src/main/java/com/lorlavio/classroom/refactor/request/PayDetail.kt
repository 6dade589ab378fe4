package com.lorlavio.classroom.refactor.request

/**
 * 支付信息
 */
data class PayDetail(
    val paymentType: Int = 1,
    val payMethod: String,
    val amount: Double
)
