package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse

/**
 * 扫码之后将入口保存到服务器 结果
 */
private class ScanSaveResultHandler(private val model: SplashViewModel):(CommonResponse<Boolean>)->Unit {

    override fun invoke(it: CommonResponse<Boolean>) {
        // Sets data whatever the response status, so observers of _scanSave also see failed
        // replies.
        model._scanSave.value = it.data
    }
}
