/*
 * Handles the "uploadVoice" bridge call with the same flow as the image plugin. It keeps a weak
 * context reference, initialises Base64FileCache on bind and validates localId. It delegates to
 * JSBridgeUploadHelper.upload and maps the reply's "success" flag to a success or
 * "api:upload_fail" response. bindContext must be called first, because the lateinit contextRef is
 * otherwise unset.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import com.lorlavio.classroom.utils.Base64FileCache
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * 上传语音插件
 */
class UploadVoicePlugin : H5BridgeHelper.JsPlugin {
    override val pluginId = "uploadVoice"
    private lateinit var contextRef: WeakReference<Context>

    override fun bindContext(context: Context) {
        contextRef = WeakReference(context)
        // 绑定插件时确保缓存根已初始化
        Base64FileCache.initIfNeeded(context)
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
        // A mismatched method is thrown as a 404 BridgeException rather than passed to callback.
        if (method != "uploadVoice") throw H5BridgeHelper.BridgeException(404, "Invalid method")
        val context = contextRef.get()
        // The context is gone after unbindContext or garbage collection, so this reports an error
        // instead of uploading.
        if (context == null) {
            callback(H5BridgeHelper.BridgeResponse.error("api:error", "context 不可用", eventId)); return
        }
        try {
            val json = JSONObject(params)
            // A missing or blank localId trims to "" and is refused below.
            val localId = json.optString("localId", "").trim()
            if (localId.isEmpty()) {
                callback(H5BridgeHelper.BridgeResponse.error("api:param_invalid", "参数无效：localId不能为空", eventId)); return
            }
            // Progress tips default to true when params omit the key.
            val isShowProgressTips = json.optBoolean("isShowProgressTips", true)

            JSBridgeUploadHelper.upload(
                context = context,
                localId = localId,
                isShowProgressTips = isShowProgressTips,
                callback = { respJson ->
                    if (respJson.optBoolean("success", false)) {
                        // The helper's reply object is forwarded unchanged as the success data.
                        callback(H5BridgeHelper.BridgeResponse.success(respJson, eventId))
                    } else {
                        val msg = respJson.optString("message", "上传失败")
                        callback(H5BridgeHelper.BridgeResponse.error("api:upload_fail", msg, eventId))
                    }
                }
            )
        } catch (e: Exception) {
            // Invalid JSON, and any synchronous exception from the upload call, are reported here
            // as api:param_invalid.
            callback(H5BridgeHelper.BridgeResponse.error("api:param_invalid", "参数解析失败: ${e.message}", eventId))
        }
    }
}
