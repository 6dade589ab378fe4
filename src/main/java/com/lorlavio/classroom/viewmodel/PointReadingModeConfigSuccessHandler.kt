/*
 * Handles a mode-configuration response. It publishes the whole list to _pointReadingConfigData
 * only when isSuccess is true and leaves the previous value alone on failure.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.PointReadingConfigData

class PointReadingModeConfigSuccessHandler(private val viewModel: PointReadViewModel) : (CommonResponse<List<PointReadingConfigData>>) -> Unit {
    override fun invoke(response: CommonResponse<List<PointReadingConfigData>>) {
        if (response.isSuccess) {
            viewModel._pointReadingConfigData.value = response.data
        }
    }
}
