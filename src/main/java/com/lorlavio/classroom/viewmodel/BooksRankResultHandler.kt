/*
 * Response callback that copies the rank list from a response into the view model's temporary rank
 * LiveData.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BooksRankData
import com.lorlavio.classroom.data.CommonResponse

private class BooksRankResultHandler(
    private val viewModel: BookResourcesViewModel
) : (CommonResponse<List<BooksRankData>>) -> Unit {
    override fun invoke(response: CommonResponse<List<BooksRankData>>) {
        // There is no isSuccess check here, so the data is stored whether or not the request
        // succeeded.
        viewModel._booksTempRankData.value = response.data
    }
}
