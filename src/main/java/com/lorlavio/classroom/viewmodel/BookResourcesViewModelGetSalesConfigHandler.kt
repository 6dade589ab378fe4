/*
 * Stores the sales config from a successful response in the view model's _salesConfig.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.SalesConfigInfo

/**
 * 获取专辑售卖信息
 */
class BookResourcesViewModelGetSalesConfigHandler(private val viewModel: BookResourcesViewModel) :
    (CommonResponse<SalesConfigInfo>) -> Unit {
    /**
     * A failed response is dropped without a message, and _salesConfig keeps its earlier value.
     */
    override fun invoke(it: CommonResponse<SalesConfigInfo>) {
        if (it.isSuccess) {
            viewModel._salesConfig.value = it.data
        }
    }
}
