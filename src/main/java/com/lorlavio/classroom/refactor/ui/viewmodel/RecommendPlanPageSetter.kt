/*
 * Success callback for the recommend plan page query: it publishes the response, then clears the
 * pending request fields on SignupViewModel.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.refactor.core.network.PageDataResponse
import com.lorlavio.classroom.refactor.entity.SelectRecommendPlanBean

/**
 * querySelectRecommendPlanPage 成功回调：写入结果并清除挂起的请求。
 */
private class RecommendPlanPageSetter(
    private val liveData: MutableLiveData<PageDataResponse<List<SelectRecommendPlanBean>?>?>,
    private val model: SignupViewModel
) : (PageDataResponse<List<SelectRecommendPlanBean>?>?) -> Unit {
    override fun invoke(response: PageDataResponse<List<SelectRecommendPlanBean>?>?) {
        liveData.value = response
        // Observers run synchronously inside setValue, so while they run the pending fields are
        // still set.
        model.pendingRecommendPlanRequest = null
        model.pendingRecommendPlanLiveData = null
    }
}
