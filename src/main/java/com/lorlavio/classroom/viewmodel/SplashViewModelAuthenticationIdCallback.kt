/*
 * Stores a successful authentication response's data in the view model's _authenticationId.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse

internal class SplashViewModelAuthenticationIdCallback(
    private val model: SplashViewModel
) : (CommonResponse<Boolean>) -> Unit {

    override fun invoke(it: CommonResponse<Boolean>) {
        // On failure nothing is written, so the last stored value stays.
        if (it.isSuccess) {
            model._authenticationId.value = it.data
        }
    }
}
