/*
 * Function object that takes a pay-again response: on success it publishes result.data into the
 * view model's _payOrderAgain, otherwise it hands result.msg to ToastCustomer.show and leaves that
 * value unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.utils.ToastCustomer

class PayOrderAgainResultHandler(private val viewModel: OrderViewModel):
        (CommonResponse<PayInfo>) -> Unit {
    override fun invoke(result: CommonResponse<PayInfo>) {
        if (result.isSuccess) {
            viewModel._payOrderAgain.value = result.data
        } else {
            ToastCustomer.show(result.msg)
        }
    }
}
