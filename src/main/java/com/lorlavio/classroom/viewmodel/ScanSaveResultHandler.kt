/*
 * Handles the scan save response for one of two view models. Each public constructor sets exactly
 * one of them and leaves the other null.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.utils.ToastCustomer

/**
 * 扫码之后将入口保存到服务器 结果
 */
private class ScanSaveResultHandler private constructor(
    private val viewModel: BookResourcesViewModel?,
    private val model: SplashViewModel?
) : (CommonResponse<Boolean>) -> Unit {
    constructor(viewModel: BookResourcesViewModel) : this(viewModel, null)
    constructor(model: SplashViewModel) : this(null, model)

    override fun invoke(response: CommonResponse<Boolean>) {
        // The splash model gets the data whatever isSuccess says, and no toast is shown.
        if (model != null) {
            model._scanSave.value = response.data
            return
        }
        if (response.isSuccess) {
            // The other constructor always leaves model null, so in this path viewModel was set
            // and is not null.
            viewModel!!._scanSave.value = response.data
        } else {
            ToastCustomer.show(response.msg)
        }
    }
}
