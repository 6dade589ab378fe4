/*
 * Asks the service whether a point-reading book's sections are free or already bought; the book id
 * may be null and is forwarded unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.CommonResponse

/**
 * 获取免费或已购买状态请求
 */
internal class BuySectionStatusRequest(
    private val viewModel: PointReadViewModel,
    private val pointReadingBookId: Int?
) {
    suspend fun call(): CommonResponse<BuySectionStatusData> {
        return viewModel.mService.getBuySectionStatus(pointReadingBookId)
    }
}
