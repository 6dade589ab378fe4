/*
 * Callback that copies a short-code lookup response's data into the splash model's _longUrl state.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.ShortUrlInfoData

class LongUrlInfoHandler(private val model: SplashViewModel) : (CommonResponse<ShortUrlInfoData>) -> Unit {
    override fun invoke(it: CommonResponse<ShortUrlInfoData>) {
        // 失败或成功都刷新该值
        model._longUrl.value = it.data
    }

}
