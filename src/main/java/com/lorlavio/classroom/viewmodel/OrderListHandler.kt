/*
 * Handles an order list response for OrderViewModel: a successful response's OrderInfo is stored
 * in _orderList, and a failed one shows its message as a toast.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.OrderInfo
import com.lorlavio.classroom.utils.ToastCustomer

internal class OrderListHandler(private val viewModel: OrderViewModel) :
    (CommonResponse<OrderInfo>) -> Unit {

    override fun invoke(it: CommonResponse<OrderInfo>) {

        if (it.isSuccess) {
            viewModel._orderList.value = it.data
        } else {
            ToastCustomer.show(it.msg)
        }

    }
}
