/*
 * Sends the menu-list request once fetchPointReadingBusinessType has resolved the business type
 * from businessId and the caller's type.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PointReadMuListParam
import com.lorlavio.classroom.data.PointReadingMenu
import com.lorlavio.classroom.refactor.core.network.RetrofitHelper

suspend fun PointReadViewModel.requestMenuListData(
    businessId: Int?,
    businessType: String?
): CommonResponse<PointReadingMenu> {
    // The resolved type, not the raw argument, drives both the URL and the request body, so those
    // two always agree.
    val resolvedBusinessType = fetchPointReadingBusinessType(businessId, businessType)
    val url = RetrofitHelper.pointReadingMenuListUrl(resolvedBusinessType)
    val param = PointReadMuListParam(
        businessId,
        resolvedBusinessType
    )
    return mService.getMenuList(url, param)
}
