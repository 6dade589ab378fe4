/*
 * Wraps the shortUrlInfo service call, looking up the given short URL through the view model's
 * service and returning the CommonResponse.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.ShortUrlInfoData

private class ShortUrlInfoCall(private val model: SplashViewModel, private val shortUrl: String){

    suspend operator fun invoke():CommonResponse<ShortUrlInfoData> {
        return model.mService.shortUrlInfo(shortUrl)
    }
}
