/*
 * Wraps one suspending service call that fetches book resource data for the held request and hands
 * the response back to the caller unchecked.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BookResourceInfo
import com.lorlavio.classroom.data.BookResourceRequest
import com.lorlavio.classroom.data.CommonResponse

/**
 * 书籍资源数据获取器
 */
internal class BookResourceDataFetcher(
    private val viewModel: BookResourcesViewModel,
    private val request: BookResourceRequest
) {
    suspend operator fun invoke(): CommonResponse<List<BookResourceInfo>> =
        viewModel.mService.getBookResourceData(request)
}
