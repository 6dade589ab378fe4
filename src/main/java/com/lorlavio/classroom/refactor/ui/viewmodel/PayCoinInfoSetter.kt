/*
 * Success callback for the recharge plan list that passes the received PayInfo, possibly null, to
 * the LiveData.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.data.PayInfo

/**
 * 获取充值方案列表成功
 * */
internal class PayCoinInfoSetter(private val liveData: MutableLiveData<PayInfo>) :
    (PayInfo?) -> Unit {
    override fun invoke(payInfo: PayInfo?) {
        liveData.value = payInfo
    }
}
