/*
 * Builds the callback for the exchange detail response: success publishes its data to the
 * LiveData, and failure only toasts the message, keeping the previous value.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.ExchangeInfoData
import com.lorlavio.classroom.utils.ToastCustomer

// 请求结果处理：成功时更新数据，失败时弹出提示
internal fun OrderViewModel.exchangeDetailResultHandler(): (CommonResponse<ExchangeInfoData>) -> Unit = {
    if (it.isSuccess) {
        _exchangeDetail.value = it.data
    } else {
        ToastCustomer.show(it.msg)
    }
}
