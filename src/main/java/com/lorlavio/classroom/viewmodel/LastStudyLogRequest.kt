/*
 * Fetches a book's most recent study record; unlike the other requests here, the book id is
 * non-null, so callers must supply one.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.LastStudyLogData

/**
 * 获取最近一条学习记录请求
 */
internal class LastStudyLogRequest(
    private val viewModel: PointReadViewModel,
    private val pointReadingBookId: Int
) {
    suspend fun call(): CommonResponse<LastStudyLogData> {
        return viewModel.mService.getLastStudyLog(pointReadingBookId)
    }
}
