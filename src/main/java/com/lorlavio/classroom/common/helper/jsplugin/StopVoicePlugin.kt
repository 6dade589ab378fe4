/*
 * Answers the stopVoice bridge call with an empty JSON success. Other method names throw a 404
 * BridgeException. The private stopVoice helper runs its callback at once on the calling thread,
 * so the reply is sent before invoke returns. Params and the bound context are not used.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import java.lang.ref.WeakReference
import org.json.JSONObject

class StopVoicePlugin : H5BridgeHelper.JsPlugin {
    override val pluginId: String = "stopVoice"

    private lateinit var contextRef: WeakReference<Context>

    override fun bindContext(context: Context) {
        this.contextRef = WeakReference(context)
    }

    override fun unbindContext() {
        this.contextRef.clear()
    }

    override fun invoke(
        method: String,
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        when (method) {
            "stopVoice" -> {
                stopVoice {
                    val result = JSONObject()
                    callback(H5BridgeHelper.BridgeResponse.success(result, eventId))
                }
            }
            else -> throw H5BridgeHelper.BridgeException(404, "Invalid method")
        }
    }

    /**
     * Calls the callback directly and synchronously; nothing else happens before the reply.
     */
    private fun stopVoice(callback: () -> Unit) {
        callback()
    }
}
