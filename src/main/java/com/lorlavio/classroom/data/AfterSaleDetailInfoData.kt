/*
 * Holds one after-sale return as nullable fields: order numbers, amount, payment method, statuses,
 * reasons, timestamps, operator and per-item details.
 */
package com.lorlavio.classroom.data

/**
 * Every property is nullable with no default, so callers pass each one explicitly, even as null,
 * and must null-check before reading.
 */
data class AfterSaleDetailInfoData(
    val id: Int?,
    val orderId: Int?,
    val orderReturnNo: String?,
    val orderNo: String?,
    val totalAmount: Float?,
    val payMethod: String?,
    val currency: String?,
    val payReturnStatus: Int?,
    val orderReturnStatus: Int?,
    val returnFailReason: String?,
    val returnRefuseReason: String?,
    val reason: String?,
    val returnType: String?,
    val returnCompleteTime: String?,
    val returnRevokeTime: String?,
    val remark: String?,
    val operateBy: Int?,
    val applicantType: Int?,
    val operateTime: String?,
    val createTime: String?,
    val orderReturnDetailDTOList: List<OrderDetailPage>?
)
