/*
 * Publishes every password-reset reply, successful or not, to the view model's _resetPassword.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.EmptyResponse

class ResetPasswordResponseBlock(private val viewModel: LoginViewModel) : (EmptyResponse) -> Unit {
    override fun invoke(it: EmptyResponse) {
        viewModel._resetPassword.value = it
    }
}
