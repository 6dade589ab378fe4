/*
 * Suspending call that asks the model's service for the current user's date.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.UserDate

suspend fun fetchCurrentUserDate(model: SplashViewModel): CommonResponse<UserDate> {
    return model.mService.getUserDate()
}
