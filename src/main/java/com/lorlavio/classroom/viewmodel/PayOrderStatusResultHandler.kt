/*
 * On success, publishes the pay order status to the view model and forwards the stored value to an
 * optional callback.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PayOrderStatusInfoData

/**
 * 支付订单状态结果处理器
 */
internal class PayOrderStatusResultHandler(
    private val viewModel: BookResourcesViewModel,
    private val block: ((PayOrderStatusInfoData?) -> Unit)?
) : (CommonResponse<PayOrderStatusInfoData>) -> Unit {
    override fun invoke(data: CommonResponse<PayOrderStatusInfoData>) {
        // On failure nothing happens: there is no state change, no callback and no toast.
        if (data.isSuccess) {
            viewModel._payOrderStatus.value = data.data
            block?.invoke(viewModel._payOrderStatus.value)
        }
    }
}
