/*
 * Posts the jump link from a successful response to _homeAdJumpLink; a failure leaves the last
 * link in place.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.HomeAdJumpLinkBean

internal inline fun HomeViewModel.handleFunctionsLinkByBusiness(response: CommonResponse<HomeAdJumpLinkBean>){
    if (response.isSuccess) {
        _homeAdJumpLink.value = response.data
    }
}
