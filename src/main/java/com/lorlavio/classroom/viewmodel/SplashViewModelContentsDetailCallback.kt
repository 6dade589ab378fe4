/*
 * Puts the contents detail response data into _contentsDetail.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.DetailData

internal class SplashViewModelContentsDetailCallback(
    private val model: SplashViewModel
) : (CommonResponse<DetailData>) -> Unit {

    override fun invoke(it: CommonResponse<DetailData>) {
        // isSuccess is not checked, so data from a failed response also replaces the stored
        // detail.
        model._contentsDetail.value = it.data
    }
}
