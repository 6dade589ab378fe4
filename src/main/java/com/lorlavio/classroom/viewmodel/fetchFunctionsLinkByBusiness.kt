/*
 * Suspending HomeViewModel extension that builds a link request from a business type and id and
 * returns mService's response unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.HomeAdJumpLinkBean
import com.lorlavio.classroom.data.RequestBusinessType
import com.lorlavio.classroom.refactor.request.HomeAdLinkRequest

suspend inline fun HomeViewModel.fetchFunctionsLinkByBusiness(requestBusinessType: RequestBusinessType , businessId: Int):
        CommonResponse<HomeAdJumpLinkBean> {
    // The enum constant's name, not its ordinal, is sent as the business type, together with the
    // id.
    val homeAdLinkRequest = HomeAdLinkRequest(requestBusinessType.name , businessId)
    return mService.getFunctionsLinkByBusiness(homeAdLinkRequest)
}
