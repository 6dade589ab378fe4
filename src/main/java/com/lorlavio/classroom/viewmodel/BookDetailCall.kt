/*
 * Fetches details for the book with this id, returning the service response as is.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BookDetailInfo
import com.lorlavio.classroom.data.CommonResponse

internal suspend fun BookResourcesViewModel.bookDetailCall(id: Int): CommonResponse<BookDetailInfo> {
    return mService.bookDetail(id)
}
