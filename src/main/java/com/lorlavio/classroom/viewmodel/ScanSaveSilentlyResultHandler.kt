/*
 * Result handler for the silent scan-save call whose invoke body is empty, so every response is
 * dropped.
 */
package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.CommonResponse

/**
 * 扫码之后悄悄地将入口保存到服务器 结果（忽略）
 */
private object ScanSaveSilentlyResultHandler:(CommonResponse<Boolean>)->Unit {
    override fun invoke(it: CommonResponse<Boolean>) {
    }

}
