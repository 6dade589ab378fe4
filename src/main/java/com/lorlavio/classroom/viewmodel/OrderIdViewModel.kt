/*
 * Shares one order id between screens as observable state, with a direct read for callers that
 * don't observe.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * @description 订单id
 */
class OrderIdViewModel : ViewModel() {
    private val _orderId = MutableLiveData<Int?>()
    fun getOrderId(): LiveData<Int?> {
        return _orderId
    }
    /**
     * Takes a non-null Int, so the value is null only before the first call.
     */
    fun setOrderId(orderId: Int) {
        _orderId.value = orderId
    }

    /**
     * Returns null until setOrderId has run.
     */
    fun getCurrentOrderId(): Int? {
        return _orderId.value
    }
}
