/*
 * Requests all chapters under one menu id, wrapping that id in a ChapterParam before calling the
 * service and returning its response unprocessed.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.ChapterData
import com.lorlavio.classroom.data.ChapterParam
import com.lorlavio.classroom.data.CommonResponse

/**
 * 获取所有章节请求
 */
internal class ChapterListRequest(
    private val viewModel: PointReadViewModel,
    private val menuId: Int?
) {
    suspend fun call(): CommonResponse<List<ChapterData>> {
        val params = ChapterParam(menuId)
        return viewModel.mService.getChapterList(params)
    }
}
