/*
 * Sends a batch of chapter hotspot answers through the view model's service and returns the
 * service's empty response unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.EmptyResponse
import com.lorlavio.classroom.data.PointReadAnswerParam

/**
 * 批量保存章节热点回答列表请求
 */
internal class BatchSaveChapterHotspotAnswerRequest(
    private val viewModel: PointReadViewModel,
    private val params: PointReadAnswerParam
) {
    suspend fun call(): EmptyResponse {
        return viewModel.mService.batchSaveChapterHotspotAnswer(params)
    }
}
