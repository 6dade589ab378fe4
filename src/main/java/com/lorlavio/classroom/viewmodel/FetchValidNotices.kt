/*
 * Suspending call that passes channel and version codes to the service and returns its notices
 * response unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.NoticesData

suspend fun fetchValidNotices(
    model: SplashViewModel,
    channelCode: String,
    versionCode: String
): CommonResponse<NoticesData> {
    return model.mService.getValidNotices(channelCode, versionCode)
}
