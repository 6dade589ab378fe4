/*
 * Wraps one suspending call on the view model's service that loads the book ranking list for the
 * given ranking criteria.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BooksRankData
import com.lorlavio.classroom.data.BooksRankInfoData
import com.lorlavio.classroom.data.CommonResponse

/**
 * 书籍排行榜列表获取器
 */
internal class BookListFetcher(
    private val viewModel: BookResourcesViewModel,
    private val booksRankData: BooksRankInfoData
) {
    /**
     * Must run in a coroutine, and the response comes back without any success check.
     */
    suspend operator fun invoke(): CommonResponse<List<BooksRankData>> =
        viewModel.mService.booksRankList(booksRankData)
}
