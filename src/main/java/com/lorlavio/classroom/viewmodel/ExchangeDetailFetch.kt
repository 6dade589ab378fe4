/*
 * Sends a verify-exchange-code request to the view model's service and returns the exchange detail
 * response it gives back, unprocessed.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.ExchangeInfoData
import com.lorlavio.classroom.data.VerifyExchangeCodeRequest

// ---- fetch 函数 ----

internal suspend fun OrderViewModel.exchangeDetailFetch(
    request: VerifyExchangeCodeRequest
): CommonResponse<ExchangeInfoData> {
    return mService.exchangeDetail(request)
}
