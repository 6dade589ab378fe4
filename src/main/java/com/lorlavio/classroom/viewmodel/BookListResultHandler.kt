/*
 * Function object that writes the payload of a ranking list response into the view model's backing
 * state.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BooksRankData
import com.lorlavio.classroom.data.CommonResponse

/**
 * 书籍排行榜结果处理器
 */
internal class BookListResultHandler(
    private val viewModel: BookResourcesViewModel
) : (CommonResponse<List<BooksRankData>>) -> Unit {
    override fun invoke(data: CommonResponse<List<BooksRankData>>) {
        // There is no isSuccess check here, so the payload is stored whatever the outcome,
        // including null.
        viewModel._booksRankData.value = data.data
    }
}
