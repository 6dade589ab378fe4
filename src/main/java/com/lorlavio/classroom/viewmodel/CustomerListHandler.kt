/*
 * Handles a customer list response for OrderViewModel: on success the list is stored in
 * _customerLists, and on failure the response message is shown as a toast instead.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.UserCustomerData
import com.lorlavio.classroom.utils.ToastCustomer

internal class CustomerListHandler(private val viewModel: OrderViewModel) :
    (CommonResponse<List<UserCustomerData>>) -> Unit {

    override fun invoke(it: CommonResponse<List<UserCustomerData>>) {

        if (it.isSuccess) {
            viewModel._customerLists.value = it.data
        } else {
            ToastCustomer.show(it.msg)
        }

    }
}
