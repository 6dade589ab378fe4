package com.lorlavio.classroom.data

/**
 * 支付返回信息
 *
 */
data class PayInfo(
        val orderId: Int?,
        val data: PayDetailInfo?
)
