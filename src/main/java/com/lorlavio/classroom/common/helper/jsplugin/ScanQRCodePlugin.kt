/*
 * Handles "scanQRCode" only through the invoke overload that takes methodCallback. scanQRCode runs
 * its callback at once, and that callback hands the method name and the raw params to
 * methodCallback. Nothing is sent through the response callback, and the four-argument invoke
 * ignores every call.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import java.lang.ref.WeakReference

class ScanQRCodePlugin : H5BridgeHelper.JsPlugin {
    override val pluginId = "scanQRCode"
    private lateinit var contextRef: WeakReference<Context>

    override fun bindContext(context: Context) {
        contextRef = WeakReference(context)
    }

    override fun unbindContext() {
        contextRef.clear()
    }

    override fun invoke(
        method: String,
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        methodCallback: ((String, String) -> Unit)?,
        eventId: String
    ) {
        when (method) {
            "scanQRCode" -> {
                scanQRCode {
                    // With a null methodCallback the call has no effect.
                    methodCallback?.invoke(method, params)
                }
            }

            else -> throw H5BridgeHelper.BridgeException(404, "Invalid method")
        }
    }

    override fun invoke(
        method: String,
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {

    }

    /**
     * 扫码
     */
    private fun scanQRCode(callback: () -> Unit) {
        // Runs synchronously on the caller's thread, before invoke returns.
        callback.invoke()
    }
}
