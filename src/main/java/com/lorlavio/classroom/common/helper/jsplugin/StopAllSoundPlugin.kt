/*
 * Lets web pages stop every sound effect via SoundEffectManager.stopAll and replies with an empty
 * JSON object. Neither params nor the bound context is read; contextRef is only stored and
 * cleared.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import java.lang.ref.WeakReference
import org.json.JSONObject

class StopAllSoundPlugin : H5BridgeHelper.JsPlugin {
    override val pluginId: String = "stopAllSound"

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
        if (method != "stopAllSound") {
            throw H5BridgeHelper.BridgeException(404, "Invalid method")
        }
        // This runs synchronously, so the success reply is sent after stopAll returns.
        SoundEffectManager.stopAll()
        callback(H5BridgeHelper.BridgeResponse.success(JSONObject(), eventId))
    }
}
