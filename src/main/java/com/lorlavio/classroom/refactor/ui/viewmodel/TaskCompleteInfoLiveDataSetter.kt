/*
 * Callback that stores the task completion info, or null, in the wrapped LiveData so observers
 * receive it.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.refactor.entity.TaskCompleteInfoBean

/**
 * getTaskCompleteInfo 成功回调：将结果写入 liveData。
 */
private class TaskCompleteInfoLiveDataSetter(
    private val liveData: MutableLiveData<TaskCompleteInfoBean?>
) : (TaskCompleteInfoBean?) -> Unit {
    override fun invoke(bean: TaskCompleteInfoBean?) {
        // Main thread only.
        liveData.value = bean
    }
}
