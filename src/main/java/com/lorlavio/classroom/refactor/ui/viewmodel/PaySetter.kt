/*
 * Success callback for payment info that stores the result, null included, as the new value of the
 * LiveData.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.refactor.entity.PayInfoBean

/**
 * 获取支付信息成功
 * */
internal class PaySetter(private val liveData: MutableLiveData<PayInfoBean>) :
    (PayInfoBean?) -> Unit {
    override fun invoke(result: PayInfoBean?) {
        liveData.value = result
    }
}
