/*
 * Suspending call that passes a book-lock request to the model's service and returns the response
 * as is.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BookLockInfo
import com.lorlavio.classroom.data.BookLockRequest
import com.lorlavio.classroom.data.CommonResponse

suspend fun fetchBookIsLock(model: SplashViewModel, request: BookLockRequest): CommonResponse<BookLockInfo> {
    return model.mService.getBookIsLock(request)
}
