/*
 * Handles the page's playVoice bridge call by replying with a success that carries an empty
 * JSONObject, without reading params. The reply passes through the private playVoice helper, which
 * invokes it synchronously. Any other method name throws a 404 BridgeException out of invoke.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import org.json.JSONObject
import java.lang.ref.WeakReference

class PlayVoicePlugin : H5BridgeHelper.JsPlugin {

    private lateinit var contextRef: WeakReference<Context>

    override val pluginId: String
        get() = "playVoice"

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
            "playVoice" -> {
                this.playVoice {
                    // 同步回调空结果
                    callback(
                        H5BridgeHelper.BridgeResponse.success(
                            JSONObject(),
                            eventId = eventId
                        )
                    )
                }
            }

            else -> throw H5BridgeHelper.BridgeException(404, "Invalid method")
        }
    }

    /**
     * Runs the callback immediately on the caller's thread.
     */
    private fun playVoice(callback: () -> Unit) {

        callback.invoke()
    }

}
