/*
 * Callback that publishes the signup task detail result, null included, through the wrapped
 * LiveData.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.refactor.entity.SignupTaskDetailBean

/**
 * querySignupTaskDetail 成功回调：将结果写入 liveData。
 */
private class SignupTaskDetailSetter(
    private val liveData: MutableLiveData<SignupTaskDetailBean?>
) : (SignupTaskDetailBean?) -> Unit {
    override fun invoke(bean: SignupTaskDetailBean?) {
        // Must run on the main thread.
        liveData.value = bean
    }
}
