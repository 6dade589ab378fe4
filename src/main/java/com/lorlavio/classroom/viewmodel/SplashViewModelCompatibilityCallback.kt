/*
 * Handles a compatibility response: success stores its data in _compatibilityData, while failure
 * runs the caller-supplied block, leaving the fallback to the caller.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.CompatibilityData

internal class SplashViewModelCompatibilityCallback(
    private val model: SplashViewModel,
    private val block: () -> Unit
) : (CommonResponse<CompatibilityData>) -> Unit {

    override fun invoke(it: CommonResponse<CompatibilityData>) {
        if (it.isSuccess) {
            model._compatibilityData.value = it.data
        } else {
            block()
        }
    }
}
