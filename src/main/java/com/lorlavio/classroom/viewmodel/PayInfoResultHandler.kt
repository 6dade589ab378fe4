/*
 * On success, stores the pay info and passes it to an optional callback; on failure, it only shows
 * the response message as a toast.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.utils.ToastCustomer

/**
 * 支付信息结果处理器
 */
internal class PayInfoResultHandler(
    private val viewModel: BookResourcesViewModel,
    private val block: ((PayInfo?) -> Unit)?
) : (CommonResponse<PayInfo>) -> Unit {
    override fun invoke(data: CommonResponse<PayInfo>) {
        if (data.isSuccess) {
            viewModel._payInfo.value = data.data
            // Reads the value back from the field it just set, so the callback receives the stored
            // value.
            block?.invoke(viewModel._payInfo.value)
        } else {
            ToastCustomer.show(data.msg)
        }
    }
}
