/*
 * Failure callback that discards code and msg and sets the plan detail LiveData to null.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.refactor.entity.SignupPlanDetailBean

/**
 * getUnjoinSignupPlanDetail 失败回调：将 liveData 置为 null。
 */
private class UnjoinSignupPlanDetailErrorHandler(
    private val liveData: MutableLiveData<SignupPlanDetailBean?>
) : (String, String) -> Unit {
    override fun invoke(code: String, msg: String) {
        // This is the same value a null success result gives, so observers cannot tell the two
        // apart.
        liveData.value = null
    }
}
