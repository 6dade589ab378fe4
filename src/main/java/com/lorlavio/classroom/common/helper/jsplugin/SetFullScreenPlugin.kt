/*
 * Answers "setFullScreen" and "cancelFullScreen" with a success JSON carrying a message and echoes
 * the event id. The code here only builds that reply. Any other method name throws BridgeException
 * 404.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import java.lang.ref.WeakReference
import org.json.JSONObject

class SetFullScreenPlugin : H5BridgeHelper.JsPlugin {
    override val pluginId = "setFullScreen"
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
            "setFullScreen" -> {
                // Both branches return the same shape, {"success": true, "message": ...}, so the
                // page reads them alike.
                val resultJson = JSONObject().apply {
                    put("success", true)
                    put("message", "全屏模式已设置")
                }
                callback(H5BridgeHelper.BridgeResponse.success(resultJson, eventId))
            }

            "cancelFullScreen" -> {
                val resultJson = JSONObject().apply {
                    put("success", true)
                    put("message", "全屏模式已取消")
                }
                callback(H5BridgeHelper.BridgeResponse.success(resultJson, eventId))
            }

            else -> throw H5BridgeHelper.BridgeException(404, "Invalid method")
        }
    }


}
