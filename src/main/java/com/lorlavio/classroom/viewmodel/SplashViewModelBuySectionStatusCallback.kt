/*
 * Writes successful buy-status data into _buyStatusInfo; implementing a function type lets an
 * instance serve directly as a response handler.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.CommonResponse

internal class SplashViewModelBuySectionStatusCallback(
    private val model: SplashViewModel
) : (CommonResponse<BuySectionStatusData>) -> Unit {

    override fun invoke(it: CommonResponse<BuySectionStatusData>) {
        // On failure nothing is written, so the earlier status stays in place.
        if (it.isSuccess) {
            model._buyStatusInfo.value = it.data
        }
    }
}
