/*
 * Wraps the bind-mobile SMS code request so it can run later as a suspend call, using the
 * LoginViewModel service and fixed parameters.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.SmsCode
import com.lorlavio.classroom.data.SmsCodeParam

class SmsCodeBindCall(
    private val viewModel: LoginViewModel,
    private val params: SmsCodeParam
) {
    suspend fun invoke(): CommonResponse<SmsCode> {
        return viewModel.mService.bindMobileSmsCode(params)
    }
}
