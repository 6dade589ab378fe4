/*
 * Handles the "logout" bridge call by handing the method name and raw params to methodCallback
 * instead of replying through callback. The five-argument invoke routes the call. logout runs its
 * block at once, so the handoff finishes inside invoke. Any other method name throws
 * BridgeException with code 404.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context

import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeException
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeResponse

import java.lang.ref.WeakReference

class LoginOutPlugin : H5BridgeHelper.JsPlugin {
    override val pluginId = "logout"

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
            // methodCallback is nullable; when it is null, the call ends with no effect and no
            // response.
            pluginId -> logout {
                methodCallback?.invoke(method, params)
            }
            else -> throw BridgeException(404, "Invalid method")
        }
    }

    /**
     * Runs the block at once on the caller's thread.
     */
    private fun logout(callback: () -> Unit) {
        callback()
    }
}
