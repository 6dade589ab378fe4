/*
 * Holds one order as plain data: its number, amount, currency, several integer status codes, pay
 * and time strings, and detail pages.
 */
package com.lorlavio.classroom.data

/**
 * Every field is nullable, so callers must handle absent values.
 */
data class Record(
    val id: Int?,
    val orderNo: String?,
    val totalAmount: Double?,
    val orderType: String?,
    val currency: String?,
    val openid: Int?,
    val sendMethod: Int?,
    val sendStatus: Int?,
    val payStatus: Int?,
    val orderStatus: Int?,
    val payMethod: String?,
    val payTime: String?,
    val completeTime: String?,
    val remark: String?,
    val createTime: String?,
    val orderDetailPageDTOList: List<OrderDetailPage>?
)
