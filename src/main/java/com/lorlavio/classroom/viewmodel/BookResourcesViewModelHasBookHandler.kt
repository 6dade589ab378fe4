/*
 * Copies a successful has-book flag into _hasBook; a failed response shows its message through
 * ToastCustomer and leaves _hasBook unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.utils.ToastCustomer

/**
 * 判断是否有绘本
 */
class BookResourcesViewModelHasBookHandler(private val viewModel: BookResourcesViewModel) :
    (CommonResponse<Boolean>) -> Unit {
    override fun invoke(it: CommonResponse<Boolean>) {
        if (it.isSuccess) {
            viewModel._hasBook.value = it.data
        } else {
            ToastCustomer.show(it.msg)
        }
    }
}
