/*
 * Success callback for order payment status; each call overwrites the LiveData with the given
 * data, so only the latest status is kept.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.PayOrderStatusInfoData

/**
 * 获取订单支付状态成功
 * */
internal class PayOrderStatusSetter(private val liveData: MutableLiveData<PayOrderStatusInfoData>) :
    (PayOrderStatusInfoData?) -> Unit {
    override fun invoke(data: PayOrderStatusInfoData?) {
        liveData.value = data
    }
}
