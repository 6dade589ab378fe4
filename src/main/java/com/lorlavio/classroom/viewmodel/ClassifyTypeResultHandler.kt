/*
 * Handles a category type response: on success it publishes the categories that pass
 * isVisibleOnApp, and on failure it shows the response message as a toast.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BooksRankClassifyInfo
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.isVisibleOnApp
import com.lorlavio.classroom.utils.ToastCustomer

/**
 * 分类类型数据结果处理器
 */
internal class ClassifyTypeResultHandler(
    private val viewModel: BookResourcesViewModel
) : (CommonResponse<List<BooksRankClassifyInfo>>) -> Unit {
    override fun invoke(data: CommonResponse<List<BooksRankClassifyInfo>>) {
        if (data.isSuccess) {
            // A null payload becomes an empty list, so observers receive a list rather than null.
            viewModel._booksRankClassifyInfo.value = (data.data ?: emptyList()).filter { it.isVisibleOnApp() }
        } else {
            ToastCustomer.show(data.msg)
        }
    }
}
