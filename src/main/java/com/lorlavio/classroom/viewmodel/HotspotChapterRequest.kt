/*
 * Fetches one chapter's hotspot details, building the same chapter-id parameter as the answer-list
 * request so both describe the same chapter.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.HotspotChapterData
import com.lorlavio.classroom.data.HotspotChapterParam

/**
 * 获取热点章节详情请求
 */
internal class HotspotChapterRequest(
    private val viewModel: PointReadViewModel,
    private val chapterId: Int?
) {
    suspend fun call(): CommonResponse<HotspotChapterData> {
        val params = HotspotChapterParam(chapterId)
        return viewModel.mService.getHotspotChapter(params)
    }
}
