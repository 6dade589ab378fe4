/*
 * Holds one payment's method and amount; the payment type defaults to 1.
 */
package com.lorlavio.classroom.data

data class PayDetail(
    // 付款方式
    val paymentType: Int = 1,
    // 付款类型
    val payMethod: String,
    // 付款金额
    val amount: Double,
)
