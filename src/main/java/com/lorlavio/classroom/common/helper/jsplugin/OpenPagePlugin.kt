/*
 * Handles the "openPage" bridge call by passing the method name and the unparsed params string to
 * methodCallback, which carries out the page opening. The five-argument invoke does the routing.
 * The private openPage runs its block immediately, so the handoff happens synchronously. No
 * response goes through callback, and other method names throw BridgeException with code 404.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context

import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeException
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeResponse

import java.lang.ref.WeakReference

import org.json.JSONObject

class OpenPagePlugin : H5BridgeHelper.JsPlugin {
    override val pluginId = "openPage"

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

    }

    override fun invoke(
        method: String,
        params: String,
        callback: (BridgeResponse<Any>) -> Unit,
        methodCallback: ((String, String) -> Unit)?,
        eventId: String
    ) {
        when (method) {
            pluginId -> openPage {
                JSONObject().let { }
                // When methodCallback is null, nothing happens and the page gets no reply.
                methodCallback?.invoke(method, params)
            }

            else -> throw BridgeException(404, "Invalid method")
        }
    }

    /**
     * Invokes the block directly, with no work of its own.
     */
    private fun openPage(callback: () -> Unit) {
        callback()
    }
}
