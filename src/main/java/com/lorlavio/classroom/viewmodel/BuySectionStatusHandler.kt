/*
 * Stores a successful purchase-status result in the view model after stamping it with the book id
 * used for the request.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.BuySectionStatusData
import com.lorlavio.classroom.data.CommonResponse

/**
 * 获取免费或已购买状态结果处理
 */
internal class BuySectionStatusHandler(
    private val pointReadingBookId: Int?,
    private val viewModel: PointReadViewModel
) {
    fun handle(response: CommonResponse<BuySectionStatusData>) {
        if (response.isSuccess){
            response.data?.let {
                // The id is written before publishing, so observers see which book the status
                // belongs to; null data skips both steps.
                it.bookId = pointReadingBookId
                viewModel._buySectionStatusData.value = it
            }
        }
    }
}
