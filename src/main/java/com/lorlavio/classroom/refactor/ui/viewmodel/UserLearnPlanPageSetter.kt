/*
 * Callback that publishes a paged response of selected user learn plans to the wrapped LiveData;
 * the response and its list may each be null.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.refactor.core.network.PageDataResponse
import com.lorlavio.classroom.refactor.entity.SelectUserLearnPlanBean

/**
 * querySelectUserLearnPlanPage 成功回调：将结果写入 liveData。
 */
private class UserLearnPlanPageSetter(
    private val liveData: MutableLiveData<PageDataResponse<List<SelectUserLearnPlanBean>?>?>
) : (PageDataResponse<List<SelectUserLearnPlanBean>?>?) -> Unit {
    override fun invoke(response: PageDataResponse<List<SelectUserLearnPlanBean>?>?) {
        // Must be called on the main thread.
        liveData.value = response
    }
}
