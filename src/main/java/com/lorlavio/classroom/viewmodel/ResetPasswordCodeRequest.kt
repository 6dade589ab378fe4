/*
 * Suspend function object that requests a password-reset SMS code from the view model's service
 * with the given SmsCodeParam.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.SmsCode
import com.lorlavio.classroom.data.SmsCodeParam

class ResetPasswordCodeRequest(
    private val viewModel: LoginViewModel,
    private val param: SmsCodeParam
) : suspend () -> CommonResponse<SmsCode> {
    override suspend fun invoke(): CommonResponse<SmsCode> {
        return viewModel.mService.resetPasswordCode(param)
    }
}
