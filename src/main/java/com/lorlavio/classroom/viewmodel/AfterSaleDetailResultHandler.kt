/*
 * Builds the callback for an after-sale detail response: success publishes its data to the view
 * model's LiveData, and failure only shows the message as a toast.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.AfterSaleDetailInfoData
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.utils.ToastCustomer

// 请求结果处理：成功时更新数据，失败时弹出提示
internal fun OrderViewModel.afterSaleDetailResultHandler(): (CommonResponse<AfterSaleDetailInfoData>) -> Unit = {
    if (it.isSuccess) {
        _afterSaleDetail.value = it.data
    } else {
        ToastCustomer.show(it.msg)
    }
}
