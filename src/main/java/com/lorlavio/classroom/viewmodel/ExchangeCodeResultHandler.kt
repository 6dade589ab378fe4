/*
 * Unlike the toast handlers, a failure goes to the caller's failed callback, with a null message
 * passed as an empty string.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse

// 请求结果处理：成功时更新数据，失败时回调 failed
internal fun OrderViewModel.exchangeCodeResultHandler(
    failed: (String) -> Unit
): (CommonResponse<Boolean>) -> Unit = {
    if (it.isSuccess) {
        _exchangeCode.value = it.data
    } else {
        failed(it.msg ?: "")
    }
}
