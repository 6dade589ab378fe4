/*
 * Wraps the order type and goods id in a submit-check request, sends it through the view model's
 * service, and returns the order check response as given.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.OrderException
import com.lorlavio.classroom.refactor.request.CheckOrderSubmitRequest

// ---- fetch 函数 ----

internal suspend fun OrderViewModel.checkVerifyCompleteSkuFetch(
    orderType: String,
    goodsId: Int
): CommonResponse<OrderException> {
    val request = CheckOrderSubmitRequest(
        orderType,
        goodsId
    )
    return mService.checkVerifyCompleteSku(request)
}
