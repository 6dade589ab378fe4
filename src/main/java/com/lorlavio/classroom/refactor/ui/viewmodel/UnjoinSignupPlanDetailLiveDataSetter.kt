/*
 * Success callback for getUnjoinSignupPlanDetail that writes the plan detail bean into the wrapped
 * LiveData.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.refactor.entity.SignupPlanDetailBean

/**
 * getUnjoinSignupPlanDetail 成功回调：将结果写入 liveData。
 */
private class UnjoinSignupPlanDetailLiveDataSetter(
    private val liveData: MutableLiveData<SignupPlanDetailBean?>
) : (SignupPlanDetailBean?) -> Unit {
    override fun invoke(bean: SignupPlanDetailBean?) {
        // A null bean is written unchanged.
        liveData.value = bean
    }
}
