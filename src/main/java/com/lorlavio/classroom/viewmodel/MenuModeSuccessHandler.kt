/*
 * Handles a menu-mode response. It sets _menuModeData to the response data only when isSuccess is
 * true; otherwise the previous value stays.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PointReadMenuMode

class MenuModeSuccessHandler(private val viewModel: PointReadViewModel) : (CommonResponse<PointReadMenuMode>) -> Unit {
    override fun invoke(response: CommonResponse<PointReadMenuMode>) {
        if (response.isSuccess) {
            viewModel._menuModeData.value = response.data
        }
    }
}
