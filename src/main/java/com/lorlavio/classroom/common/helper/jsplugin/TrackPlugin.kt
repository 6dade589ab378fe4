/*
 * Forwards analytics events from web pages to AnalyticsManager. It parses params as JSON and
 * requires a non-empty "event". Any entries of the "data" object are copied into a property map.
 * The event is tracked only while the context is alive, and success with an empty JSON object is
 * then reported.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import com.lorlavio.classroom.utils.AnalyticsManager
import java.lang.ref.WeakReference
import org.json.JSONObject

class TrackPlugin : H5BridgeHelper.JsPlugin {
    override val pluginId: String = "track"

    private lateinit var contextRef: WeakReference<Context>

    override fun bindContext(context: Context) {
        this.contextRef = WeakReference(context)
    }

    override fun unbindContext() {
        // Guarding the lateinit lets unbindContext run before bindContext without throwing.
        if (::contextRef.isInitialized) {
            this.contextRef.clear()
        }
    }

    override fun invoke(
        method: String,
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        // Malformed params make the JSONObject constructor throw, and nothing here catches that.
        val jsonObject = JSONObject(params)
        val event = jsonObject.optString("event")
        // optString yields an empty string when "event" is missing, so both cases fail here.
        if (event.isEmpty()) {
            callback(H5BridgeHelper.BridgeResponse.error("param_invalid", "埋点事件名不能为空", eventId))
            return
        }
        val properties = mutableMapOf<String, Any?>()
        val dataObj = jsonObject.optJSONObject("data")
        if (dataObj != null) {
            val keys = dataObj.keys()
            while (keys.hasNext()) {
                val k = keys.next()
                // Values keep their JSON types, such as nested JSONObject, JSONArray or
                // JSONObject.NULL.
                properties[k] = dataObj.get(k)
            }
        }
        // Success is still reported when the context is gone and nothing was tracked.
        contextRef.get()?.let { ctx ->
            AnalyticsManager.track(ctx, event, properties)
        }
        val result = JSONObject()
        callback(H5BridgeHelper.BridgeResponse.success(result, eventId))
    }
}
