/*
 * Holds one order's details as nullable values, from amounts, payment and status codes to times
 * kept as strings, with the order's items as OrderDetailPage entries.
 */
package com.lorlavio.classroom.data

/**
 * No field has a default, so each of the twenty must be passed, even as null; equality and copy
 * cover all of them.
 */
data class OrderDetailInfoData(
    val id: Int?,
    val orderNo: String?,
    val orderType: String?,
    val totalAmount: Double?,
    val currency: String?,
    val payStatus: Int?,
    val orderStatus: Int?,
    val appUserId: Int?,
    val payMethod: String?,
    val payTime: String?,
    val sendTime: String?,
    val completeTime: String?,
    val remark: String?,
    val isHaveAftermarket: Int?,
    val payNo: String?,
    val returnDuration: Int?,
    val createTime: String?,
    val isEnabledAftermarket: Int?,
    val visibleAftermarketTypes: String?,
    val orderDetailList: List<OrderDetailPage>?
)
