/*
 * Sends a continue-login request through the view model's service and returns its user response
 * unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.ContinueLoginParam
import com.lorlavio.classroom.data.UserInfo

private suspend fun LoginViewModel.requestContinueLogin(param: ContinueLoginParam): CommonResponse<UserInfo> =
    mService.continueLogin(param)
