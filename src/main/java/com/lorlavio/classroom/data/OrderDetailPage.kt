/*
 * Holds one order line with its goods, quantities, prices, return counts, payment number and
 * creation data, all nullable.
 */
package com.lorlavio.classroom.data

/**
 * Every property may be null, so callers must handle absent values.
 */
data class OrderDetailPage(
    val id: Int?,
    val orderId: Int?,
    val orderDetailNo: String?,
    val unitPrice: Double?,
    val goodsName: String?,
    val totalAmount: Double?,

    val goodsId: Int?,
    val goodsNum: Int?,
    val goodsUrl: String?,
    val goodsType: String?,
    val returnNum: Int?,
    val lockReturnNum: Int?,
    val lockReturnAmount: Double?,
    val remark: String?,
    val payNo: String?,
    val createBy: String?,
    val createTime: String?
) {
}
