/*
 * Answers the page's getPlatformInfo bridge call with platform "android" and the configured
 * channel as JSON. invoke matches the method name and passes the reply through getPlatform, which
 * calls it at once on the same thread. Any other method name throws a 404 BridgeException out of
 * invoke.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.PlatformInfo
import org.json.JSONObject
import java.lang.ref.WeakReference

class PlatformPlugin : H5BridgeHelper.JsPlugin {

    private lateinit var contextRef: WeakReference<Context>

    override val pluginId: String
        get() = "getPlatformInfo"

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
            "getPlatformInfo" -> {
                this.getPlatform {
                    val info = PlatformInfo(
                        platform = "android", // 平台
                        channel = ConfigHelper.channel, // 渠道
                    )
                    // Gson renders the data object to text first, so the callback gets an org.json
                    // JSONObject rather than the Kotlin object.
                    val json = JSONObject(GsonUtils.toJson(info))
                    callback(H5BridgeHelper.BridgeResponse.success(json, eventId))
                }

            }

            else -> throw H5BridgeHelper.BridgeException(404, "Invalid method")
        }
    }

    private fun getPlatform(callback: () -> Unit) {
        callback.invoke()
    }

}
