/*
 * Only orderId is required; the payment and platform fields have defaults.
 */
package com.lorlavio.classroom.data

data class OrderDetailRequest(
    val orderId: Int,
    val payChannels: Int = 1,
    val payMethod: String = "wxPay",
    val type: String = "Android"
)
