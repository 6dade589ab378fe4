/*
 * Shared request helpers: one sets fixed identifying headers on a builder, the other broadcasts an
 * expiry notice on the event bus when a response code matches.
 */
package com.lorlavio.classroom.net

import android.os.Build

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.jeremyliao.liveeventbus.LiveEventBus

import okhttp3.Request

internal object NetworkInterceptorHelper {
    /**
     * header() replaces any existing value with the same name, unlike the addHeader call used for
     * Authorization.
     */
    fun appendCommonHeaders(builder: Request.Builder) {
        builder.header("X-Source", "app")
        builder.header("X-App-Version",  AppUtils.getAppVersionName())
        builder.header("X-Platform-Type", "ANDROID")
        builder.header("X-Device-SN", ConfigHelper.deviceUUID)
        builder.header("X-Device-Model", Build.MODEL)
        builder.header("X-tenant-Id", "1")
        builder.header("X-Device-Name", DeviceUtils.getManufacturer())
        builder.header("channelCode", ConfigHelper.channel)
    }

    fun notifyTokenExpirationIfNeeded(code: String?) {
        // Only codes 10005 and 10006 trigger the post; a null or any other code is ignored.
        if (code == "10005" || code == "10006") {
            LiveEventBus.get<String>("token_expiration").post("token_expiration")
        }
    }
}
