/*
 * Handles a full-menu response. It stores the data in both ConfigHelper and the view model's
 * _menuAllData, and only when isSuccess is true; a failed response leaves both unchanged.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PointReadingMenu

class MenuAllListSuccessHandler(private val viewModel: PointReadViewModel) : (CommonResponse<PointReadingMenu>) -> Unit {
    override fun invoke(response: CommonResponse<PointReadingMenu>) {
        if (response.isSuccess) {
            // This runs before the view-model value is set, so ConfigHelper already holds the new
            // menu when _menuAllData changes.
            ConfigHelper.pointReadingMenu = response.data
            viewModel._menuAllData.value = response.data
        }
    }
}
