/*
 * Handles a payment-info response for OrderViewModel: it toggles dismissLoading for every
 * response, then on success stores the PayInfo, otherwise it toasts the message.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.utils.ToastCustomer

internal class PayInfoHandler(private val viewModel: OrderViewModel,private val block: ((PayInfo?) -> Unit)?):
    (CommonResponse<PayInfo>) -> Unit {

    override fun invoke(it: CommonResponse<PayInfo>) {

        // Flip the flag so observers are notified on every response
        viewModel.dismissLoading.value = viewModel.dismissLoading.value != true

        if (it.isSuccess) {
            viewModel._payInfo.value = it.data
            // The optional block runs only on success, and it gets the value read back from
            // _payInfo.
            block?.invoke(viewModel._payInfo.value)
        } else {
            ToastCustomer.show(it.msg)
        }

    }
}
