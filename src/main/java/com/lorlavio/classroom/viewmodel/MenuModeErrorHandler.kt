/*
 * Logs the exception's message as an error and returns true for every exception it receives.
 */
package com.lorlavio.classroom.viewmodel

import com.blankj.utilcode.util.LogUtils

object MenuModeErrorHandler : (Exception) -> Boolean {
    override fun invoke(error: Exception): Boolean {
        LogUtils.e(error.message.toString())
        return true
    }
}
