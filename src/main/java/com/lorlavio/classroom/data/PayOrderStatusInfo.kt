package com.lorlavio.classroom.data

/**
 * 支付订单状态信息
 *
 */
data class PayOrderStatusInfo(val payStatus: Int?, val orderNo: String?, val totalAmount: Float?, val createTime: String?)
