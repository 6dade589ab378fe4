/*
 * Mutable after-sale application body; every field has a default, so an empty instance can be
 * created and then filled field by field.
 */
package com.lorlavio.classroom.data

data class ApplyAfterSaleRequest (
    var orderId: Int = 0,
    var reason: String = "",
    var returnType: Int = 0,
    var remark: String = "",
    var applicantType: Int = 1,
    var orderReturnDetailSaveBO: List<OrderReturnDetail> =  emptyList()
)
