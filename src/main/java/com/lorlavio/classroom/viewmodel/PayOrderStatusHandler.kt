/*
 * Applies a payment-status response to the view model: on success it stores the data in
 * _payOrderStatus and then calls the optional callback with it.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PayOrderStatusInfoData
import com.lorlavio.classroom.utils.ToastCustomer

internal class PayOrderStatusHandler(
    private val owner: OrderViewModel,
    private val block: ((PayOrderStatusInfoData?) -> Unit)?
) : (CommonResponse<PayOrderStatusInfoData>) -> Unit {
    override fun invoke(it: CommonResponse<PayOrderStatusInfoData>) {
        if (it.isSuccess) {
            owner._payOrderStatus.value = it.data
            // The callback gets the value just stored, which may be null if the response carried
            // no data.
            block?.invoke(owner._payOrderStatus.value)
        } else {
            // On failure the stored status stays unchanged and the callback is skipped.
            ToastCustomer.show(it.msg)
        }
    }
}
