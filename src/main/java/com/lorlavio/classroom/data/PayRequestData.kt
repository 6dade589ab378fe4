package com.lorlavio.classroom.data

/**
 * 提交支付需要的数据
 *
 */
data class PayRequestData(
        val payChannels: Int = 1,
        val orderType: String = "",
        val type: String = "Android",
        val totalAmount: Double,
        val payMethod: String,
        val remark: String = "",
        val orderDetailSaveBOList: List<GoodsOrder>,
        val orderPayDetailBOList: List<PayDetail>,
        val businessId: Int? = null,
        val businessType: Int? = null
)
