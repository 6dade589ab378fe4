/*
 * Lets the page ask the host to close the current page. The five-argument invoke hands the method
 * name and raw params to methodCallback, leaving the actual closing to the host, and sends no
 * BridgeResponse.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import java.lang.ref.WeakReference

class ClosePagePlugin : H5BridgeHelper.JsPlugin {

    override val pluginId: String = "closePage"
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

    }


    override fun invoke(
        method: String,
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        methodCallback: ((String, String) -> Unit)?,
        eventId: String
    ) {
        when (method) {
            "closePage" -> {
                // closePage runs its block at once, so methodCallback fires synchronously; when it
                // is null the request has no effect.
                closePage() {
                    methodCallback?.invoke(method, params)
                }
            }

            else -> throw H5BridgeHelper.BridgeException(404, "Invalid method")
        }
    }

    private fun closePage(callback: () -> Unit) {
        callback()
    }

}
