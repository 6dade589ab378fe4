/*
 * Writes the short-URL lookup's data into the view model's _shortUrl holder without checking
 * isSuccess, so a failed response also sets it.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.ShortUrlInfoData

private class ShortUrlInfoResultHandler(private val model: SplashViewModel):(CommonResponse<ShortUrlInfoData>) -> Unit {

    override fun invoke(it: CommonResponse<ShortUrlInfoData>) {
        model._shortUrl.value = it.data
    }
}
