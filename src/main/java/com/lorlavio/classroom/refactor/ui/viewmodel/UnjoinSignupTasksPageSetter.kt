/*
 * Callback that publishes the paged signup task response from queryUnjoinSignupTasks to the
 * wrapped LiveData.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.refactor.core.network.PageDataResponse
import com.lorlavio.classroom.refactor.entity.SignupTaskBean

/**
 * queryUnjoinSignupTasks 成功回调：将结果写入 liveData。
 */
private class UnjoinSignupTasksPageSetter(
    private val liveData: MutableLiveData<PageDataResponse<List<SignupTaskBean>?>?>
) : (PageDataResponse<List<SignupTaskBean>?>?) -> Unit {
    override fun invoke(response: PageDataResponse<List<SignupTaskBean>?>?) {
        // The response and its inner list may each be null, and both pass through unchanged.
        liveData.value = response
    }
}
