/*
 * Holds one record's seventeen values, each nullable; amount is a String while balanceBefore and
 * balanceAfter are Double, so comparing them needs a conversion first.
 */
package com.lorlavio.classroom.data

data class WeekRecord(
    val id: Int?,
    val transactionNo: String?,
    val transactionType: Int?,
    val transactionTypeDesc: String?,
    val businessType: String?,
    val businessTypeDesc: String?,
    val amount: String?,
    val balanceBefore: Double?,
    val balanceAfter: Double?,
    val orderId: Int?,
    val businessId: Int?,
    val businessName: String?,
    val description: String?,
    val status: Int?,
    val transactionTime: String?,
    val statusDesc: String?,
    val createTime: String?
)
