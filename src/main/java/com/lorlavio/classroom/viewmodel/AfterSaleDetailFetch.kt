/*
 * Passes an after-sale detail request to the view model's service and returns the service's
 * response unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.AfterSaleDetailInfoData
import com.lorlavio.classroom.data.AfterSaleDetailRequest
import com.lorlavio.classroom.data.CommonResponse

// ---- fetch 函数 ----

internal suspend fun OrderViewModel.afterSaleDetailFetch(
    request: AfterSaleDetailRequest
): CommonResponse<AfterSaleDetailInfoData> {
    return mService.afterSaleDetail(request)
}
