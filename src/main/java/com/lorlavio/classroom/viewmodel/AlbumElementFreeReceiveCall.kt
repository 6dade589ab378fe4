/*
 * Sends the album element free-receive request to the service and returns the response unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonRequest
import com.lorlavio.classroom.data.CommonResponse

internal suspend fun BookResourcesViewModel.albumElementFreeReceiveCall(request: CommonRequest): CommonResponse<Boolean> {
    return mService.albumElementFreeReceive(request)
}
