/*
 * Suspending call that wraps a short code in a LongUrlRequest and returns the service's response
 * for it unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.LongUrlRequest
import com.lorlavio.classroom.data.ShortUrlInfoData

/**
 * 根据短码请求长链信息。
 */
suspend fun fetchLongUrlInfo(
    model: SplashViewModel,
    shortCode: String
): CommonResponse<ShortUrlInfoData> {
    return model.mService.getPLongUrl(LongUrlRequest(shortCode))
}
