/*
 * Callback that publishes the planReceive Boolean result, null included, to the wrapped LiveData.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * planReceive 成功回调：将结果写入 liveData。
 */
private class PlanReceiveLiveDataSetter(
    private val liveData: MutableLiveData<Boolean?>
) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        liveData.value = result
    }
}
