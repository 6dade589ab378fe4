/*
 * Holds one after-sale return record; every field is nullable, so callers must handle null for
 * each value.
 */
package com.lorlavio.classroom.data

/**
 * Times stay Strings; statuses, types and channels stay bare Int codes.
 */
data class AfterSaleRecord(
    val id: Int?,
    val orderId: Int?,
    val orderReturnNo: String?,
    val totalAmount: Double?,
    val currency: String?,
    val payReturnStatus: Int?,
    val orderReturnStatus: Int?,
    val returnFailReason: String?,
    val returnRefuseReason: String?,
    val reason: String?,
    val returnType: Int?,
    val returnCompleteTime: String?,
    val remark: String?,
    val applicantType: Int?,
    val operateTime: String?,
    val createTime: String?,
    val payChannels: Int?
)
