/*
 * Routes a bind-mobile response to the view model's success state when it succeeds, or to its
 * error state otherwise.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.EmptyResponse

internal class BindMobileResultHandler(
    private val viewModel: LoginViewModel
) : (EmptyResponse) -> Unit {
    override fun invoke(response: EmptyResponse) {
        if (response.isSuccess) {
            viewModel._bindMobile.value = response
        } else {
            viewModel._bindMobileError.value = response
        }
    }
}
