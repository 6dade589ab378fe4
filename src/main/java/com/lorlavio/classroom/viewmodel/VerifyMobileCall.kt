/*
 * Wraps the verify-mobile request as a suspend call through the LoginViewModel service with the
 * given parameters.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.EmptyResponse
import com.lorlavio.classroom.data.SmsCodeParam

class VerifyMobileCall(
    private val viewModel: LoginViewModel,
    private val params: SmsCodeParam
) {
    suspend fun invoke(): EmptyResponse {
        return viewModel.mService.verifyMobile(params)
    }
}
