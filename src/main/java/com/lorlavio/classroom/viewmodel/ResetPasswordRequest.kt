/*
 * Suspend function object that sends the given ResetPasswordParam to the view model's
 * password-reset service call.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.EmptyResponse
import com.lorlavio.classroom.data.ResetPasswordParam

class ResetPasswordRequest(private val viewModel: LoginViewModel,
                           private val param: ResetPasswordParam
) : suspend () -> EmptyResponse {
    override suspend fun invoke(): EmptyResponse {
        return viewModel.mService.resetPassword(param)
    }
}
