/*
 * Suspending OrderViewModel extension that submits the PayRequestData through mService.pay and
 * returns the raw response, whose type PayInfoHandler accepts.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.data.PayRequestData

suspend fun OrderViewModel.requestPayInfo(data: PayRequestData): CommonResponse<PayInfo> {

    return mService.pay(data)

}
