/*
 * Pairs an order id with nested details that may be null.
 */
package com.lorlavio.classroom.refactor.entity

data class PayInfoBean(
    val orderId: Int?,
    val data: PayDetailInfo?
)
