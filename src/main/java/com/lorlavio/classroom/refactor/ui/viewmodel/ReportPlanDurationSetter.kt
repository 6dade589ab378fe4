/*
 * Callback that publishes the reportPlanDuration Boolean result, null included, into the wrapped
 * LiveData.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * reportPlanDuration 成功回调：将结果写入 liveData。
 */
private class ReportPlanDurationSetter(
    private val liveData: MutableLiveData<Boolean?>
) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        liveData.value = result
    }
}
