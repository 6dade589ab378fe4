package com.lorlavio.classroom.data

/**
 * 支付返回详细信息
 *
 */
data class PayDetailInfo(
        val orderId: Int?,
        val appid: String?,
        val timestamp: String?,
        val noncestr: String?,
        val packageValue: String?,
        val signType: String?,
        val sign: String?,
        val partnerId: String?,
        val prepayId: String?
)
