package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.utils.ToastCustomer

private class ScanSaveResultHandler(
    private val viewModel: BookResourcesViewModel
) : (CommonResponse<Boolean>) -> Unit {
    override fun invoke(response: CommonResponse<Boolean>) {
        if (response.isSuccess) {
            // On success the response data is published to _scanSave; on failure it is left
            // unchanged.
            viewModel._scanSave.value = response.data
        } else {
            ToastCustomer.show(response.msg)
        }
    }
}
