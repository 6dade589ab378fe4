/*
 * Forwards rank request data to the view model's service and returns whatever the service returns.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BooksRankInfoData

private suspend fun booksRankListCall(
    viewModel: BookResourcesViewModel,
    data: BooksRankInfoData
) = viewModel.mService.booksRankList(data)
