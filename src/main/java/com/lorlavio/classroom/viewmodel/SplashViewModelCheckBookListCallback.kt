/*
 * Copies the book-rank response data into the view model's _booksRankData.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BooksRankData
import com.lorlavio.classroom.data.CommonResponse

internal class SplashViewModelCheckBookListCallback(
    private val model: SplashViewModel
) : (CommonResponse<MutableList<BooksRankData>>) -> Unit {

    override fun invoke(it: CommonResponse<MutableList<BooksRankData>>) {
        // isSuccess is not checked here, so data from a failed response also replaces the current
        // value.
        model._booksRankData.value = it.data
    }
}
