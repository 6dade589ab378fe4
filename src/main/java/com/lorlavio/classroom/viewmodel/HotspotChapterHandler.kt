/*
 * Publishes hotspot chapter details on success; failures keep the earlier value, while null data
 * from a successful response replaces it with null.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.HotspotChapterData

/**
 * 获取热点章节详情结果处理
 */
internal class HotspotChapterHandler(
    private val viewModel: PointReadViewModel
) {
    fun handle(response: CommonResponse<HotspotChapterData>) {
        if (response.isSuccess){
            viewModel._hotspotChapter.value = response.data
        }
    }
}
