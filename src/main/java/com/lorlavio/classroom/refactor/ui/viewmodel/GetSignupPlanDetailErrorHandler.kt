/*
 * On error, drops the code and message and sets the wrapped SignupPlanDetailBean MutableLiveData
 * to null, so observers receive a null value.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.refactor.entity.SignupPlanDetailBean

/**
 * ErrorHandler implementation for getSignupPlanDetail method.
 */
internal class GetSignupPlanDetailErrorHandler(
    private val liveData: MutableLiveData<SignupPlanDetailBean?>
) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        liveData.value = null
    }
}
