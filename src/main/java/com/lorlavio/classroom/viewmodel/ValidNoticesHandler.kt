/*
 * Callback that writes a notices response's data into the splash model's _noticesDate only on
 * success; failures keep the earlier value.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.NoticesData

class ValidNoticesHandler(private val model: SplashViewModel) : (CommonResponse<NoticesData>) -> Unit {
    override fun invoke(it: CommonResponse<NoticesData>) {
        if (it.isSuccess)
            model._noticesDate.value = it.data
    }

}
