/*
 * Suspend function object that asks the view model's service to log off the account, sending an
 * EmptyRequest.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.EmptyRequest

class LogoffRequest(private val viewModel: LoginViewModel) : suspend () -> CommonResponse<Boolean> {
    override suspend fun invoke(): CommonResponse<Boolean> {
        return viewModel.mService.logoffAccount(EmptyRequest())
    }
}
