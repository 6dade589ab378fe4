/*
 * Sends a scan save request through a service in two ways. One is a suspend function over
 * BookResourcesViewModel. The other is a callable class over SplashViewModel whose request may be
 * null.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.ScanSaveRequest

private suspend fun scanSaveCall(
    viewModel: BookResourcesViewModel,
    request: ScanSaveRequest
) = viewModel.mService.scanSave(request)

/**
 * 扫码之后将入口保存到服务器
 */
private class ScanSaveCall(private val model: SplashViewModel, private val request: ScanSaveRequest?){
    suspend operator fun invoke():CommonResponse<Boolean> {
        return model.mService.scanSave(request)
    }
}
