/*
 * Loads every hotspot answer of one chapter by wrapping the chapter id in a HotspotChapterParam
 * and passing it to the service.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.HotspotChapterParam
import com.lorlavio.classroom.data.PointReadAnswer

/**
 * 获取章节下面的所有热点列表请求
 */
internal class ChapterHotspotAnswerListRequest(
    private val viewModel: PointReadViewModel,
    private val chapterId: Int?
) {
    suspend fun call(): CommonResponse<List<PointReadAnswer>> {
        // HotspotChapterRequest builds the same parameter from the chapter id alone, so both calls
        // target one chapter the same way.
        val params = HotspotChapterParam(chapterId)
        return viewModel.mService.getChapterHotspotAnswerList(params)
    }
}
