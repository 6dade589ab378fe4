/*
 * Error callback for the scan-code list request that logs the exception message at error level and
 * always returns true.
 */
package com.lorlavio.classroom.viewmodel

import com.blankj.utilcode.util.LogUtils

/**
 * 扫码获取商品详情列表异常回调
 */
internal object ScanCodeListErrorHandler: ((Exception) -> Boolean) {
    override fun invoke(it: Exception): Boolean {
        LogUtils.e("onError===>" + it.message)
        return true
    }

}
