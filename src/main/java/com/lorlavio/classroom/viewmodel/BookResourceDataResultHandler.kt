/*
 * Function object that publishes a book resource response into the view model's state, but only
 * when the call succeeded.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BookResourceInfo
import com.lorlavio.classroom.data.CommonResponse

/**
 * 书籍资源数据结果处理器
 */
internal class BookResourceDataResultHandler(
    private val viewModel: BookResourcesViewModel
) : (CommonResponse<List<BookResourceInfo>>) -> Unit {
    override fun invoke(data: CommonResponse<List<BookResourceInfo>>) {
        // On failure nothing is written, so the previous resource list stays in place.
        if (data.isSuccess) {
            viewModel._bookResourceInfo.value = data.data
        }
    }
}
