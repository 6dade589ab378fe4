/*
 * Carries an order id plus the request fields, all nullable.
 */
package com.lorlavio.classroom.refactor.entity

data class PayDetailInfo(
    val orderId: Int?,
    val appid: String?,
    val timestamp: String?,
    val noncestr: String? = null,
    val packageValue: String?,
    val signType: String?,
    val sign: String?,
    val partnerId: String?,
    val prepayId: String?
)
