/*
 * Answers shareToSystem with a success whose payload is an empty JSON object, sent synchronously
 * through getUserInfo, which simply runs its callback at once. Any other method is thrown as a 404
 * BridgeException. The context is stored weakly on binding but is never read by invoke.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import java.lang.ref.WeakReference
import org.json.JSONObject

class ShareToSystemPlugin : H5BridgeHelper.JsPlugin {

    override val pluginId = "shareToSystem"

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
        eventId: String
    ) {
        when (method) {
            "shareToSystem" -> {
                getUserInfo {
                    val info = JSONObject().apply { }
                    callback.invoke(H5BridgeHelper.BridgeResponse.success(info, eventId))
                }
            }

            else -> {
                throw H5BridgeHelper.BridgeException(404, "Invalid method")
            }
        }
    }

    private fun getUserInfo(callback: () -> Unit) {
        callback.invoke()
    }
}
