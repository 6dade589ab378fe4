/*
 * Sends an exchange request through the view model's service and returns its Boolean response
 * unchanged, without handling failure here.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.ExchangeRequest

// ---- fetch 函数 ----

internal suspend fun OrderViewModel.exchangeCodeFetch(
    request: ExchangeRequest
): CommonResponse<Boolean> {
    return mService.exchangeCode(request)
}
