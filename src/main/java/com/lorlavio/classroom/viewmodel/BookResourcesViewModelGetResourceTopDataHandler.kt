/*
 * Applies a resource-top response to the view model: on success the list replaces the value of
 * _bookResourceTopInfo, and on failure the message is shown through ToastCustomer.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BookResourceTopInfo
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.utils.ToastCustomer

/**
 * 获取资源头部列表
 */
class BookResourcesViewModelGetResourceTopDataHandler(private val viewModel: BookResourcesViewModel) :
    (CommonResponse<List<BookResourceTopInfo>>) -> Unit {
    override fun invoke(it: CommonResponse<List<BookResourceTopInfo>>) {
        if (it.isSuccess) {
            viewModel._bookResourceTopInfo.value = it.data
        } else {
            // On failure the previous top list stays in place.
            ToastCustomer.show(it.msg)
        }
    }
}
