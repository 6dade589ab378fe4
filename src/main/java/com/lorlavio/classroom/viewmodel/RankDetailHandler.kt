/*
 * Callback that stores a rank detail response's data in the splash model's _rankDetail without
 * checking isSuccess.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.DetailData

class RankDetailHandler(private val model: SplashViewModel) : (CommonResponse<DetailData>) -> Unit {
    override fun invoke(it: CommonResponse<DetailData>) {
        model._rankDetail.value = it.data
    }

}
