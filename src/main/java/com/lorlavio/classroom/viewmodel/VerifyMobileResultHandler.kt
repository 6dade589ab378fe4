/*
 * Publishes a successful verify-mobile response to the view model, otherwise toasts the server
 * message.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.EmptyResponse
import com.lorlavio.classroom.utils.ToastCustomer

class VerifyMobileResultHandler(
    private val viewModel: LoginViewModel
) : (EmptyResponse) -> Unit {

    override fun invoke(response: EmptyResponse) {
        if (response.isSuccess) {
            viewModel._verifyMobile.value = response
        } else {
            // On failure _verifyMobile stays unchanged, so its observers see no update.
            ToastCustomer.show(response.msg)
        }
    }
}
