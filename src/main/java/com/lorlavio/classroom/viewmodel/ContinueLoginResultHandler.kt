/*
 * Applies a continue-login response to the view model. On success it publishes the user with the
 * login type; one specific error code sets the login-timeout flag; any other failure toasts the
 * message and publishes an empty user. A null response changes nothing.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.LoginType
import com.lorlavio.classroom.data.UserInfo
import com.lorlavio.classroom.data.UserInfoWithLoginType
import com.lorlavio.classroom.utils.ToastCustomer

internal class ContinueLoginResultHandler(
    private val viewModel: LoginViewModel,
    private val authType: LoginType
) : (CommonResponse<UserInfo>?) -> Unit {
    override fun invoke(response: CommonResponse<UserInfo>?) {
        response?.let {
            if (it.isSuccess) {
                // loginSuccess runs only when data is present and not over the device limit, so
                // null data skips it.
                if (it.data?.isDeviceOverLimit() == false) {
                    viewModel.loginSuccess(response.data, authType)
                }
                viewModel._userInfo.value = UserInfoWithLoginType(response.data, authType)
            } else if (it.code == "APP_USER_1000033") {
                viewModel._loginOverTime.value = true
            } else {
                ToastCustomer.show("${it.msg}")
                viewModel._userInfo.value =
                    UserInfoWithLoginType(null, authType)
            }
        }
    }
}
