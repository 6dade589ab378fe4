/*
 * Handles an order detail response for OrderViewModel: on success the detail data is stored in
 * _orderDetail, and on failure only the response message is shown as a toast.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.OrderDetailInfoData
import com.lorlavio.classroom.utils.ToastCustomer

internal class OrderDetailHandler(private val viewModel: OrderViewModel) :
    (CommonResponse<OrderDetailInfoData>) -> Unit {

    override fun invoke(it: CommonResponse<OrderDetailInfoData>) {

        if (it.isSuccess) {
            viewModel._orderDetail.value = it.data
        } else {
            ToastCustomer.show(it.msg)
        }

    }
}
