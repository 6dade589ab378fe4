/*
 * Stores a successful user detail both in ConfigHelper and in the view model state, then passes
 * its grade id to the callback.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.UserDetailInfo

internal class UserDetailResultHandler(
    private val viewModel: LoginViewModel,
    private val onSuccess: (String) -> Unit
) : (CommonResponse<UserDetailInfo>) -> Unit {
    override fun invoke(response: CommonResponse<UserDetailInfo>) {
        if (response.isSuccess) {
            // Failed responses and null data skip all three steps.
            response.data?.let {
                ConfigHelper.userDetailInfo = it
                viewModel._userDetailInfo.value = it
                // A null grade id becomes an empty string.
                onSuccess.invoke(it.gradeId.orEmpty())
            }
        }
    }
}
