/*
 * Fetches user detail through the view model's service, with no arguments.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.UserDetailInfo

private suspend fun LoginViewModel.requestUserDetail(): CommonResponse<UserDetailInfo> =
    mService.getUserDetail()
