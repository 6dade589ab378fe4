/*
 * Turns a SKU check response into this Boolean LiveData, writing a value on every response,
 * whether it succeeds or fails.
 */
package com.lorlavio.classroom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.OrderException

internal fun MutableLiveData<Boolean>.verifyCompleteSkuResultHandler(): (CommonResponse<OrderException>) -> Unit = {
    val isGoNext = if (it.isSuccess) {
        // True only for this exact code; null data or any other code makes the result false.
        it.data?.code == "ORDER_NORMAL_CODE_10000040"
    } else {
        false
    }
    this.value = isGoNext
}
