package com.lorlavio.classroom.data

/**
 * 支付订单状态返回信息
 *
 */
data class PayOrderStatusInfoData(val payStatus: Int?, val orderNo: String?, val totalAmount: Float?, val createTime: String?)
