/*
 * Holds one order ID, which is required here, unlike the nullable orderId fields in PayInfo and
 * PayDetailInfo.
 */
package com.lorlavio.classroom.data

data class PayOrderAgainInfoData(
        val orderId: Int
)
