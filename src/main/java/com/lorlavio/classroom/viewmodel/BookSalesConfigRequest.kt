/*
 * Fetches the sales configuration for one point-reading book from the view model's service and
 * returns the raw response for a handler to check.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.SalesConfigInfo

/**
 * 获取图书销售配置请求
 */
internal class BookSalesConfigRequest(
    private val viewModel: PointReadViewModel,
    private val pointBookId: Int?
) {
    suspend fun call(): CommonResponse<SalesConfigInfo> {
        // A null book id is passed through to the service as is.
        return viewModel.mService.getBookSalesConfig(pointBookId)
    }
}
