/*
 * Forwards the add-book request to the service and returns its response unchanged; needs a
 * coroutine.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.AddBookRequest
import com.lorlavio.classroom.data.CommonResponse

internal suspend fun BookResourcesViewModel.addBookCall(request: AddBookRequest): CommonResponse<Boolean> {
    return mService.addBook(request)
}
