/*
 * Builds the callback for the cancel response: success stores its data in the LiveData, and
 * failure toasts the message, leaving it untouched.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.utils.ToastCustomer

// 请求结果处理：成功时更新数据，失败时弹出提示
internal fun OrderViewModel.cancelOrderResultHandler(): (CommonResponse<Boolean>) -> Unit = {
    if (it.isSuccess) {
        _cancelOrder.value = it.data
    } else {
        ToastCustomer.show(it.msg)
    }
}
