/*
 * Applies a login response to the view model. On success it publishes the user with the login type
 * and calls loginSuccess only when the device limit is not exceeded. On failure it records the
 * failure, toasts the message only for account login, and publishes an empty user. A null response
 * is ignored.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.data.UserInfo
import com.lorlavio.classroom.data.UserInfoWithLoginType
import com.lorlavio.classroom.utils.ToastCustomer

internal class LoginResultHandler(
    private val viewModel: LoginViewModel,
    private val authType: LoginType
) : (CommonResponse<UserInfo>?) -> Unit {
    override fun invoke(response: CommonResponse<UserInfo>?) {
        response?.let {
            if (it.isSuccess) {
                if (it.data?.isDeviceOverLimit() == false) {
                    viewModel.loginSuccess(response.data, authType)
                }
                viewModel._userInfo.value = UserInfoWithLoginType(response.data, authType)
            } else {
                viewModel.trackLoginFail(authType, it.msg)
                if (authType == LoginType.ACCOUNT) {
                    ToastCustomer.show("${it.msg}")
                }
                viewModel._userInfo.value = UserInfoWithLoginType(null, authType)
            }
        }
    }
}
