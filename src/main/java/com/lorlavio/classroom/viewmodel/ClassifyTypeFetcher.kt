/*
 * Wraps one suspending service call that fetches the ranking category types for the held request
 * and returns the response without inspecting it.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BooksRankClassifyInfo
import com.lorlavio.classroom.data.BooksRankClassifyRequest
import com.lorlavio.classroom.data.CommonResponse

/**
 * 分类类型数据获取器
 */
internal class ClassifyTypeFetcher(
    private val viewModel: BookResourcesViewModel,
    private val request: BooksRankClassifyRequest
) {
    suspend operator fun invoke(): CommonResponse<List<BooksRankClassifyInfo>> =
        viewModel.mService.getClassifyType(request)
}
