/*
 * Publishes the last login type from a successful response and resets it to null on any failure.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.LastLoginType

internal class LastLoginResultHandler(
    private val viewModel: LoginViewModel
) : (CommonResponse<LastLoginType>) -> Unit {
    override fun invoke(response: CommonResponse<LastLoginType>) {
        if (response.isSuccess) {
            // The data may itself be null even on success.
            viewModel._lastLoginType.value = response.data
        } else {
            viewModel._lastLoginType.value = null
        }
    }
}
