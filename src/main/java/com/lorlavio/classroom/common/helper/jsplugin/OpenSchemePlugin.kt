/*
 * Handles the "openScheme" bridge call by forwarding the method name and raw params to
 * methodCallback, which acts on them. The five-argument invoke routes it through the private
 * openPage, which runs its block immediately. No response is sent through callback. Unknown method
 * names throw BridgeException with code 404.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context

import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeException
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeResponse

import java.lang.ref.WeakReference

class OpenSchemePlugin : H5BridgeHelper.JsPlugin {
    override val pluginId = "openScheme"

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
            // A null methodCallback makes this call a silent no-op.
            pluginId -> openPage {
                methodCallback?.invoke(method, params)
            }

            else -> throw BridgeException(404, "Invalid method")
        }
    }

    /**
     * Runs the block straight away on the calling thread.
     */
    private fun openPage(callback: () -> Unit) {
        callback()
    }
}
