/*
 * Function object for an exchange code check: success stores result.data in _verifyExchange,
 * failure sends result.msg to ToastCustomer.show and keeps the previous value.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.utils.ToastCustomer

class VerifyExchangeCodeResultHandler(private val viewModel: OrderViewModel) :
      (CommonResponse<Boolean>) -> Unit {
    override fun invoke(result: CommonResponse<Boolean>) {
        if (result.isSuccess) {
            viewModel._verifyExchange.value = result.data
        } else {
            ToastCustomer.show(result.msg)
        }
     }
}
