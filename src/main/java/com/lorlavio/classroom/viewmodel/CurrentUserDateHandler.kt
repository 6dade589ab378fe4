/*
 * Callback that writes a user-date response's data into the splash model's _userDate only on
 * success; failures keep the earlier value.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.UserDate

class CurrentUserDateHandler(private val model: SplashViewModel) : (CommonResponse<UserDate>) -> Unit {
    override fun invoke(it: CommonResponse<UserDate>) {
        if (it.isSuccess)
            model._userDate.value = it.data
    }

}
