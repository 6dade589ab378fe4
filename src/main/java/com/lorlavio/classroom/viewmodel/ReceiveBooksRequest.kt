/*
 * Passes bookId, which may be null, straight to the service's receiveBooks call.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.EmptyResponse

suspend fun PointReadViewModel.requestReceiveBooks(bookId: Int?): EmptyResponse {
    return mService.receiveBooks(bookId)
}
