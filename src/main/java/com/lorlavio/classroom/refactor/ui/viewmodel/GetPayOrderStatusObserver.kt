/*
 * Forwards each PayOrderStatusInfoData result, or null, into the wrapped MutableLiveData; one call
 * sets one value, with no polling or retry here.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.PayOrderStatusInfoData

/**
 * Observer implementation for getPayOrderStatus method.
 */
internal class GetPayOrderStatusObserver(
    private val liveData: MutableLiveData<PayOrderStatusInfoData?>
) : (PayOrderStatusInfoData?) -> Unit {
    override fun invoke(t: PayOrderStatusInfoData?) {
        liveData.value = t
    }
}
