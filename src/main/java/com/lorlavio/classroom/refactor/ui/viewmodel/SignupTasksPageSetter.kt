/*
 * Callback that publishes a paged signup task response to the wrapped LiveData; the response and
 * its list may each be null.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.refactor.core.network.PageDataResponse
import com.lorlavio.classroom.refactor.entity.SignupTaskBean

/**
 * querySignupTasks 成功回调：将结果写入 liveData。
 */
private class SignupTasksPageSetter(
    private val liveData: MutableLiveData<PageDataResponse<List<SignupTaskBean>?>?>
) : (PageDataResponse<List<SignupTaskBean>?>?) -> Unit {
    override fun invoke(response: PageDataResponse<List<SignupTaskBean>?>?) {
        // Main thread only, as setValue requires.
        liveData.value = response
    }
}
