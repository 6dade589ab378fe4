/*
 * Wraps the scanSave service call that quietly stores the scanned entry on the server. The
 * request, which may be null, is passed to the service as given.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.ScanSaveRequest

private class ScanSaveSilentlyCall(private val model: SplashViewModel, private val request: ScanSaveRequest?) {
    /**
     * 扫码之后悄悄地将入口保存到服务器
     */
    suspend operator fun invoke(): CommonResponse<Boolean> {
        return model.mService.scanSave(request)
    }
}
