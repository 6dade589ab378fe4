/*
 * Answers the bridge method onAppStateChange with an empty success payload tagged with the
 * caller's eventId. The weakly held context is never read by any call here.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import org.json.JSONObject
import java.lang.ref.WeakReference

class AppStateChangePlugin : H5BridgeHelper.JsPlugin {

    override val pluginId: String = "onAppStateChange"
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
            "onAppStateChange" -> {
                // getUserInfo runs its block at once on the calling thread, so the response is
                // delivered before invoke returns, and any other method name ends in a 404
                // BridgeException instead.
                getUserInfo() {
                    callback(
                        H5BridgeHelper.BridgeResponse.success(
                            JSONObject(),
                            eventId
                        )
                    )
                }
            }

            else -> throw H5BridgeHelper.BridgeException(404, "Invalid method")
        }
    }

    private fun getUserInfo(callback: () -> Unit) {
        callback()
    }

}
