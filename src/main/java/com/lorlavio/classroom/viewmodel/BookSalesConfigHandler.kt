/*
 * Copies a successful sales-configuration response into the view model so observers receive the
 * new value.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.SalesConfigInfo

/**
 * 获取图书销售配置结果处理
 */
internal class BookSalesConfigHandler(
    private val viewModel: PointReadViewModel
) {
    fun handle(response: CommonResponse<SalesConfigInfo>) {
        if (response.isSuccess){
            // A failed response, or a successful one with null data, leaves the previous value in
            // place.
            response.data?.let {
                viewModel._bookSalesConfigData.value = it
            }
        }
    }
}
