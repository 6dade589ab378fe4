/*
 * Wraps one suspending service call that queries the status of a pay order using an AfterSaleData
 * request and returns the response unchecked.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.AfterSaleData
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PayOrderStatusInfoData

/**
 * 支付订单状态获取器
 */
internal class PayOrderStatusFetcher(
    private val viewModel: BookResourcesViewModel,
    private val request: AfterSaleData
) {
    suspend operator fun invoke(): CommonResponse<PayOrderStatusInfoData> =
        viewModel.mService.getPayOrderStatus(request)
}
