/*
 * Answers the "pauseVoice" bridge call with a success response carrying an empty JSON object and
 * the caller's eventId. invoke matches the method against pluginId. pauseVoice runs its block at
 * once, so the response is delivered before invoke returns. Other method names throw
 * BridgeException with code 404.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context

import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeException
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeResponse

import java.lang.ref.WeakReference

import org.json.JSONObject

class PauseVoicePlugin : H5BridgeHelper.JsPlugin {
    override val pluginId = "pauseVoice"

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
        callback: (BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        when (method) {
            pluginId -> pauseVoice {
                val responseData = JSONObject()
                // The page receives only the success status and eventId, with no data fields.
                callback(BridgeResponse.success(responseData, eventId))
            }

            else -> throw BridgeException(404, "Invalid method")
        }
    }

    /**
     * Calls the block immediately, without pausing anything itself.
     */
    private fun pauseVoice(callback: () -> Unit) {
        callback()
    }
}
