/*
 * Handles the "uploadImage" bridge call from H5 pages. bindContext keeps a weak reference to the
 * context and prepares Base64FileCache. invoke then reads localId and isShowProgressTips from the
 * JSON params and passes them to JSBridgeUploadHelper.upload. The helper's JSON reply is turned
 * into a success or "api:upload_fail" response. contextRef is lateinit, so bindContext must run
 * before invoke or unbindContext.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import com.lorlavio.classroom.utils.Base64FileCache
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * 上传图片插件
 */
class UploadImagePlugin : H5BridgeHelper.JsPlugin {
    override val pluginId = "uploadImage"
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
        // Any other method name is thrown to the caller as a 404 BridgeException instead of being
        // reported through callback.
        if (method != "uploadImage") throw H5BridgeHelper.BridgeException(404, "Invalid method")
        val context = contextRef.get()
        // The context is null once unbindContext has cleared the reference or the context has been
        // collected.
        if (context == null) {
            callback(H5BridgeHelper.BridgeResponse.error("api:error", "context 不可用", eventId)); return
        }
        try {
            val json = JSONObject(params)
            // A missing key falls back to "", and a whitespace-only id trims to "", so both are
            // rejected.
            val localId = json.optString("localId", "").trim()
            if (localId.isEmpty()) {
                callback(H5BridgeHelper.BridgeResponse.error("api:param_invalid", "localId 不能为空", eventId)); return
            }
            // Progress tips are shown unless params explicitly disable them.
            val isShowProgressTips = json.optBoolean("isShowProgressTips", true)

            JSBridgeUploadHelper.upload(
                context = context,
                localId = localId,
                isShowProgressTips = isShowProgressTips,
                callback = { respJson ->
                    if (respJson.optBoolean("success", false)) {
                        // The whole reply object becomes the success payload. A reply without
                        // "success" counts as a failure.
                        callback(H5BridgeHelper.BridgeResponse.success(respJson, eventId))
                    } else {
                        val msg = respJson.optString("message", "上传失败")
                        callback(H5BridgeHelper.BridgeResponse.error("api:upload_fail", msg, eventId))
                    }
                }
            )
        } catch (e: Exception) {
            // Malformed params JSON ends up here. So does any exception thrown synchronously
            // inside the try, including one from upload.
            callback(H5BridgeHelper.BridgeResponse.error("api:param_invalid", "参数解析失败: ${e.message}", eventId))
        }
    }
}
