/*
 * Function object that stores a pay result, null included, in the wrapped LiveData.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.refactor.entity.PayInfoBean

/**
 * pay 成功回调：将结果写入 liveData。
 */
private class PayInfoLiveDataSetter(
    private val liveData: MutableLiveData<PayInfoBean?>
) : (PayInfoBean?) -> Unit {
    override fun invoke(bean: PayInfoBean?) {
        // setValue must be called on the main thread.
        liveData.value = bean
    }
}
