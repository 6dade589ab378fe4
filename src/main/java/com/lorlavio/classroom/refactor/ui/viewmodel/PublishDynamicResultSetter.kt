/*
 * Callback that writes the publishDynamic Boolean outcome, null included, into the wrapped
 * LiveData.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * publishDynamic 成功回调：将结果写入 liveData。
 */
private class PublishDynamicResultSetter(
    private val liveData: MutableLiveData<Boolean?>
) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        // LiveData notifies observers even when the same value is set again.
        liveData.value = result
    }
}
