/*
 * Bridges the page's "saveImage" call to the top-level saveImage helper. The helper gets the image
 * URLs parsed from the JSON params, the response callback and the event id, and this plugin sends
 * no reply itself. The context is held weakly and is set by bindContext.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.data.SaveImageParams
import java.lang.ref.WeakReference
import unnamed.saveImage

class SaveImagePlugin : H5BridgeHelper.JsPlugin {
    override val pluginId = "saveImage"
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
            "saveImage" -> {
                val imageParams = GsonUtils.fromJson(params, SaveImageParams::class.java)
                // get() is null after unbindContext or collection, and that null is passed on to
                // saveImage as is.
                saveImage(contextRef.get(), imageParams.urls, callback, eventId)
            }

            else -> throw H5BridgeHelper.BridgeException(404, "Invalid method")
        }
    }
}
