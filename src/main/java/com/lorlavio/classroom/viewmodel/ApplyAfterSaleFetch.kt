/*
 * Sends an apply-after-sale request through the view model's service and returns its Boolean
 * response unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.ApplyAfterSaleRequest
import com.lorlavio.classroom.data.CommonResponse

// ---- fetch 函数 ----

internal suspend fun OrderViewModel.applyAfterSaleFetch(
    request: ApplyAfterSaleRequest
): CommonResponse<Boolean> {
    return mService.applyAfterSale(request)
}
