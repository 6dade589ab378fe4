/*
 * Publishes a chapter's hotspot answer list to the view model when the response succeeds.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PointReadAnswer

/**
 * 获取章节下面的所有热点列表结果处理
 */
internal class ChapterHotspotAnswerListHandler(
    private val viewModel: PointReadViewModel
) {
    fun handle(response: CommonResponse<List<PointReadAnswer>>) {
        if (response.isSuccess){
            // Unlike the sales handler, null data from a successful response is published too,
            // replacing the previous list.
            viewModel._chapterHotspotAnswerList.value = response.data
        }
    }
}
