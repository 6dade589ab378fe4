/*
 * Callback that publishes the learn plan number ArrayList, or null, to the wrapped LiveData.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.refactor.entity.UserLearnPlanNumBean

import java.util.ArrayList

/**
 * querySelectUserLearnPlanNum 成功回调：将结果写入 liveData。
 */
private class UserLearnPlanNumSetter(
    private val liveData: MutableLiveData<ArrayList<UserLearnPlanNumBean>?>
) : (ArrayList<UserLearnPlanNumBean>?) -> Unit {
    override fun invoke(list: ArrayList<UserLearnPlanNumBean>?) {
        // The list reference itself is stored, not a copy.
        liveData.value = list
    }
}
