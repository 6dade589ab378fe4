/*
 * Answers the page's previewImage bridge call with a success that carries an empty JSONObject,
 * without reading params. The reply is routed through the private getConfig helper, which runs it
 * synchronously. An unknown method name throws a 404 BridgeException to invoke's caller.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import org.json.JSONObject
import java.lang.ref.WeakReference

// 预览图片 返回 {}
class PreviewImagePlugin : H5BridgeHelper.JsPlugin {

    private lateinit var contextRef: WeakReference<Context>

    override val pluginId: String
        get() = "previewImage"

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
            "previewImage" -> {
                this.getConfig {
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
     * Invokes the callback immediately on the calling thread, with no work done before it.
     */
    private fun getConfig(callback: () -> Unit) {

        callback.invoke()
    }

}
