/*
 * Suspending HomeViewModel extension that sends the ad request through mService and returns the
 * raw response, without checking success.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.HomeAdData
import com.lorlavio.classroom.data.HomeAdRequestData

suspend inline fun HomeViewModel.fetchAdNew(
    requestData: HomeAdRequestData
):CommonResponse<MutableList<HomeAdData>>{
    return mService.getAdvertisementInfoTrends(requestData)
}
