/*
 * Publishes the shelf books to the view model on success, then passes the payload to an optional
 * callback.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.MyShelfBookInfo

/**
 * 我的书架结果处理器
 */
internal class MyShelfBookResultHandler(
    private val viewModel: BookResourcesViewModel,
    private val block: ((List<MyShelfBookInfo>?) -> Unit)?
) : (CommonResponse<List<MyShelfBookInfo>>) -> Unit {
    override fun invoke(data: CommonResponse<List<MyShelfBookInfo>>) {
        if (data.isSuccess) {
            viewModel._myShelfInfo.value = data.data
        }
        // This runs even on failure and passes whatever payload came back, which may be null.
        block?.invoke(data.data)
    }
}
