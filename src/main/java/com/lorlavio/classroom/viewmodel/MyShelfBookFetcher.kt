/*
 * Wraps one suspending service call that loads the shelf books with an EmptyRequest and returns
 * the response unchecked.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.EmptyRequest
import com.lorlavio.classroom.data.MyShelfBookInfo

/**
 * 我的书架获取器
 */
internal class MyShelfBookFetcher(
    private val viewModel: BookResourcesViewModel,
    private val request: EmptyRequest
) {
    suspend operator fun invoke(): CommonResponse<List<MyShelfBookInfo>> =
        viewModel.mService.getMyShelfBook(request)
}
