/*
 * Wraps one payment-status request so the view model can run it later as a suspend call.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.AfterSaleData
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PayOrderStatusInfoData

internal class PayOrderStatusCall(
    private val owner: OrderViewModel,
    private val request: AfterSaleData
) {
    /**
     * Each call sends the same stored request to owner.mService.
     */
    suspend operator fun invoke(): CommonResponse<PayOrderStatusInfoData> =
        owner.mService.getPayOrderStatus(request)
}
