/*
 * Wraps one suspending pay call on the view model's service with the held request and returns the
 * pay info response unchecked.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.data.PayRequestData

/**
 * 支付信息获取器
 */
internal class PayInfoFetcher(
    private val viewModel: BookResourcesViewModel,
    private val request: PayRequestData
) {
    suspend operator fun invoke(): CommonResponse<PayInfo> =
        viewModel.mService.pay(request)
}
