/*
 * Handles an after-sale list response for OrderViewModel: a successful response's data goes into
 * _afterSaleList, while a failed one only shows its message as a toast.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.AfterSaleInfoData
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.utils.ToastCustomer

internal class AfterSaleListHandler(private val viewModel: OrderViewModel) :
    (CommonResponse<AfterSaleInfoData>) -> Unit {

    override fun invoke(it: CommonResponse<AfterSaleInfoData>) {

        if (it.isSuccess) {
            viewModel._afterSaleList.value = it.data
        } else {
            ToastCustomer.show(it.msg)
        }

    }
}
