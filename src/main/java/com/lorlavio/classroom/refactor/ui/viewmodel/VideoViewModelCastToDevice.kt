/*
 * Casts a video URL to a DLNA device through a chain of fallbacks and writes one CastResult to the
 * given LiveData. The order is the URL as given, then the URL with "https" replaced by "http",
 * then CastDebugHelper.manualCastToDevice on that HTTP URL. The runCatching callbacks only update
 * the local success and finalError, and the result is published once after the chain ends. Failed
 * steps are logged and reported through BuglyReportHelper.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.CastErrorType
import com.lorlavio.classroom.refactor.entity.CastResult
import com.lorlavio.classroom.refactor.entity.DlnaDevice
import com.lorlavio.classroom.refactor.entity.toCastErrorType
import com.lorlavio.classroom.refactor.utils.BuglyReportHelper
import com.lorlavio.classroom.refactor.utils.CastDebugHelper
import com.yinnho.upnpcast.DLNACast

/**
 * 投屏到 TV 设备（带降级）
 *
 * HTTPS 失败后自动降级到 HTTP，再失败时尝试手动投屏。
 */
internal suspend fun castToDeviceWithFallback(
    mp4Url: String,
    target: DlnaDevice,
    liveData: MutableLiveData<CastResult>,
    title: String,
) {
    val urlSuffix = mp4Url.substringAfterLast('.', "").substringBefore('?').lowercase()
    // Both are set inside the callbacks below and read only at the end to choose the LiveData
    // value.
    var success = false
    var finalError: CastErrorType? = null

    // 调试模式下先诊断设备
    if (CastDebugHelper.debugCastWithMp4) {
        CastDebugHelper.diagnose(target, mp4Url)
    }

    // 第一次尝试（原始 URL）
    runCatching {
        DLNACast.castToDevice(
            DLNACast.Device(target.id, target.name, target.address, target.isTV),
            mp4Url,
            title
        )
    }.onSuccess { result ->
        if (result) {
            success = true
        } else {
            // 返回 false，尝试 HTTP
            val httpUrl = mp4Url.replace("https", "http")
            val httpResult = runCatching {
                DLNACast.castToDevice(
                    DLNACast.Device(target.id, target.name, target.address, target.isTV),
                    httpUrl,
                    title
                )
            }
            // A thrown exception and a false return both count as failure here; the exception
            // stays in httpResult for the checks below.
            success = httpResult.getOrNull() == true

            // HTTP 投屏也失败，尝试手动投屏
            if (!success) {
                success = CastDebugHelper.manualCastToDevice(target, httpUrl)
            }
            // 设备不支持此格式
            if (!success && httpResult.exceptionOrNull() == null) {
                // Reached when HTTP returned false without throwing and manual casting also
                // failed.
                finalError = CastErrorType.UNSUPPORTED_FORMAT
                Logger.e("CastViewModel", "投屏失败（设备不支持此格式）: 设备=${target.name}, URL后缀=${urlSuffix}")
                BuglyReportHelper.reportCastError(
                    "投屏失败（设备不支持）",
                    "${target.name}(urlSuffix=$urlSuffix)",
                    target.address
                )
            } else if (!success) {
                // HTTP 也失败，保存异常类型
                val httpException = httpResult.exceptionOrNull()
                if (httpException != null) {
                    finalError = httpException.toCastErrorType()
                    Logger.e("CastViewModel", "HTTP 投屏异常: ${httpException.message}")
                    BuglyReportHelper.reportCastError("HTTP 投屏异常", httpException, target.name, target.address)
                }
            }
        }
    }.onFailure { e ->
        // HTTPS 就抛异常，保存异常类型并尝试 HTTP 降级
        finalError = e.toCastErrorType()
        // finalError already holds the HTTPS exception type; the later branches replace it only
        // with UNSUPPORTED_FORMAT.
        Logger.e("CastViewModel", "HTTPS 投屏异常: ${e.message}")
        BuglyReportHelper.reportCastError("HTTPS 投屏异常", e, target.name, target.id)

        // 尝试 HTTP 降级
        val httpUrl = mp4Url.replace("https", "http")
        val httpResult = runCatching {
            DLNACast.castToDevice(
                DLNACast.Device(target.id, target.name, target.address, target.isTV),
                httpUrl,
                title
            )
        }
        httpResult.onSuccess { result ->
            if (result) {
                success = true
            } else {
                // 尝试手动投屏降级
                success = CastDebugHelper.manualCastToDevice(target, httpUrl)
                // 设备不支持此格式
                if (!success) {
                    // Overrides the HTTPS exception type, because HTTP answered without throwing
                    // but neither HTTP nor manual casting succeeded.
                    finalError = CastErrorType.UNSUPPORTED_FORMAT
                    Logger.e("CastViewModel", "投屏失败（HTTPS异常 + HTTP也不支持）: 设备=${target.name}")
                    BuglyReportHelper.reportCastError(
                        "投屏失败（HTTPS异常后HTTP也不支持）",
                        "${target.name}(urlSuffix=$urlSuffix)",
                        target.address
                    )
                }
            }
        }.onFailure { httpE ->
            // HTTP 也失败，尝试手动投屏降级
            success = CastDebugHelper.manualCastToDevice(target, httpUrl)
            // No error type is set here, so a failure at this point reports the type derived from
            // the HTTPS exception.
            if (!success) {
                Logger.e("CastViewModel", "HTTPS 异常后 HTTP 也异常: ${httpE.message}")
                BuglyReportHelper.reportCastError("HTTPS异常后HTTP也异常", httpE, target.name, target.address)
            }
            // 不覆盖 finalError，保持 HTTPS 的异常类型
        }
    }

    // success is checked before finalError, so any error type recorded before a later fallback
    // succeeded is discarded.
    if (success) {
        liveData.value = CastResult.success(target)
    } else {
        // UNKNOWN covers a failure that recorded no error type.
        liveData.value = CastResult.failed(finalError ?: CastErrorType.UNKNOWN)
    }
}
