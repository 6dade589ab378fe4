/*
 * Sends a cancel request, given as an order detail request, through the view model's service and
 * returns its response.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.OrderDetailRequest

// ---- fetch 函数 ----

internal suspend fun OrderViewModel.cancelOrderFetch(
    request: OrderDetailRequest
): CommonResponse<Boolean> {
    return mService.cancelOrder(request)
}
