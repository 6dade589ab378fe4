/*
 * Sends the full-menu request for a business. The URL is picked from businessType, and the body
 * carries businessId and businessType exactly as passed, even when they are null.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PointReadMuListParam
import com.lorlavio.classroom.data.PointReadingMenu
import com.lorlavio.classroom.refactor.core.network.RetrofitHelper

suspend fun PointReadViewModel.requestMenuAllList(businessType: String?, businessId: Int?): CommonResponse<PointReadingMenu> {
    val muLuListUrl = RetrofitHelper.pointReadingMenuAllListUrl(businessType)
    val muLuListParam = PointReadMuListParam(
        businessId,
        businessType
    )
    return mService.getMenuAllList(muLuListUrl, muLuListParam)
}
