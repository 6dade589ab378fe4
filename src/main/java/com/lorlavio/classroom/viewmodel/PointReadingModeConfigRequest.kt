/*
 * Wraps bookId, which may be null, in a parameter object and fetches the list of point-reading
 * mode configurations for that book.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PointReadingConfigData
import com.lorlavio.classroom.data.PointReadingConfigParam

suspend fun PointReadViewModel.requestPointReadingModeConfig(bookId: Int?): CommonResponse<List<PointReadingConfigData>> {
    val param = PointReadingConfigParam(
        bookId
    )
    return mService.grtPointReadingModeConfig(param)
}
