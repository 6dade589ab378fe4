/*
 * Picks the service call that matches the login type and wraps it in a suspend lambda, so the
 * request runs only when the lambda is invoked.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.data.UserInfo

private suspend fun LoginViewModel.requestLogin(
    authType: LoginType,
    params: Any
): CommonResponse<UserInfo> = when (authType) {
    LoginType.MOBILE -> mService.loginMobile(params)
    LoginType.ACCOUNT -> mService.loginAccount(params)
    LoginType.WECHAT_OPEN -> mService.oauth(params)
    LoginType.ONE_CLICK_MOBILE -> mService.oneKeyLogin(params)
}

/**
 * The request step of a login call, for the request DSL.
 */
internal fun LoginRequestBlock(
    authType: LoginType,
    viewModel: LoginViewModel,
    params: Any
): suspend () -> CommonResponse<UserInfo> = { viewModel.requestLogin(authType, params) }
