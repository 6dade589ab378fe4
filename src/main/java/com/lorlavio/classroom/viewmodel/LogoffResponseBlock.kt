/*
 * Handles the logoff reply by storing its data in the view model's _logoffData.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse

class LogoffResponseBlock(private val viewModel: LoginViewModel) : (CommonResponse<Boolean>) -> Unit  {
    override fun invoke(it: CommonResponse<Boolean>) {
        // A failed call or null data leaves _logoffData unchanged.
        if (it.isSuccess && it.data != null) {
            viewModel._logoffData.value = it.data
        }
    }
}
