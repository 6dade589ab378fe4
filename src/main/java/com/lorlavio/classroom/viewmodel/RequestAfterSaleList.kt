/*
 * Suspending OrderViewModel extension that sends the AfterSaleRequest through
 * mService.getAfterSaleList and returns the raw response, whose type AfterSaleListHandler accepts.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.AfterSaleInfoData
import com.lorlavio.classroom.data.AfterSaleRequest
import com.lorlavio.classroom.data.CommonResponse

suspend fun OrderViewModel.requestAfterSaleList(request: AfterSaleRequest): CommonResponse<AfterSaleInfoData> {

    return mService.getAfterSaleList(request)

}
