/*
 * Holds one payment's values: total amount, method, ordered goods and per-payment details, with
 * defaults for channel, order type, platform and business fields.
 */
package com.lorlavio.classroom.refactor.request

import java.util.ArrayList

/**
 * Only totalAmount, payMethod and both detail lists lack defaults, so every caller must pass them.
 */
data class PayRequest(
    val payChannels: Int?=1,
    val orderType: String?="",
    val type: String? = "Android",
    val totalAmount: Double,
    val payMethod: String,
    val remark: String = "",
    val orderDetailSaveBOList: ArrayList<GoodsOrder>,
    val orderPayDetailBOList: ArrayList<PayDetail>,
    val businessId : Int? = null,
    val businessType : Int? = null
)
