/*
 * Plays a short sound effect named by the page's "type" parameter and reports the outcome through
 * the bridge callback. Binding a context also initializes SoundEffectManager, so bindContext
 * should run before any play request. The playSound branch ends in one of three replies: a
 * param_invalid error, a success that echoes the type, or a "500" error for anything thrown while
 * parsing or playing.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * 播放短音效
 * params: { "type": "..." }
 */
class PlaySoundPlugin : H5BridgeHelper.JsPlugin {
    private lateinit var contextRef: WeakReference<Context>
    override val pluginId: String = "playSound"

    override fun bindContext(context: Context) {
        contextRef = WeakReference(context)
        // This runs on every bind, not only the first.
        SoundEffectManager.init(context) // 确保管理器拿到 Context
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
            "playSound" -> {
                try {
                    val json = JSONObject(params)
                    // optString falls back to "" when type is absent, and isBlank also rejects
                    // whitespace-only values such as "  ".
                    val type = json.optString("type", "")
                    LogUtils.d("PlaySoundPlugin: playSound params=$params type=$type")
                    if (type.isBlank()) {
                        callback(
                            H5BridgeHelper.BridgeResponse.error(
                                code = "api:param_invalid",
                                message = "缺少 type 参数",
                                eventId = eventId
                            )
                        )
                        // This returns from invoke itself, so the success reply below is not also
                        // sent.
                        return
                    }
                    SoundEffectManager.play(type)
                    callback(
                        H5BridgeHelper.BridgeResponse.success(
                            JSONObject().put("type", type),
                            eventId = eventId
                        )
                    )
                } catch (e: Exception) {
                    // Malformed params such as "abc" make JSONObject throw and land here, as do
                    // exceptions from play.
                    LogUtils.e("PlaySoundPlugin: ${e.message}")
                    callback(
                        H5BridgeHelper.BridgeResponse.error(
                            code = "500",
                            message = e.message ?: "播放失败",
                            eventId = eventId
                        )
                    )
                }
            }

            else -> throw H5BridgeHelper.BridgeException(404, "Invalid method")
        }
    }
}
