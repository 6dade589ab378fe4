/*
 * Success callback for the scan-code list request. On a successful response it passes the data to
 * the supplied scanCodeSuccess callback; otherwise it only logs.
 */
package com.lorlavio.classroom.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.data.CommonResponse
import com.lorlavio.classroom.data.IsbnBarCodeData
import com.lorlavio.classroom.net.ViewModelDsl

/**
 * 扫码获取单个商品详情列表
 */
private class ScanCodeListSuccessHandler(
    private val scanCodeSuccess: (List<IsbnBarCodeData>) -> Unit,
    private val apiDSL: ViewModelDsl<CommonResponse<List<IsbnBarCodeData>>>
):(CommonResponse<List<IsbnBarCodeData>>)-> Unit {
    override fun invoke(it: CommonResponse<List<IsbnBarCodeData>>) {
        if (it.isSuccess) {
            LogUtils.e("33333333-->" + it.data.toString())
            scanCodeSuccess.invoke(it.data)
        } else {
            LogUtils.e("hhhhhhh")
        }
        // Runs after both branches, so ScanCodeListErrorHandler is registered on the DSL each time
        // this handler is invoked.
        apiDSL.onError( ScanCodeListErrorHandler)
    }

}
