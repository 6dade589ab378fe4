/*
 * Publishes the fetched chapter list to the view model when the response succeeds.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.ChapterData
import com.lorlavio.classroom.data.CommonResponse

/**
 * 获取所有章节结果处理
 */
internal class ChapterListHandler(
    private val viewModel: PointReadViewModel
) {
    fun handle(response: CommonResponse<List<ChapterData>>) {
        if (response.isSuccess){
            // A successful response with null data sets the list to null; failures leave it
            // untouched.
            viewModel._chapterData.value = response.data
        }
    }
}
