/*
 * Handles the uploadFileToOSS bridge call from an H5 page. It reads localId and isShowProgressTips
 * from the JSON params and passes them to JSBridgeUploadHelper.upload. It then turns the result
 * object into a success or error BridgeResponse tagged with the caller's eventId. The context is
 * held weakly between bindContext and unbindContext, and bindContext must run first because the
 * lateinit reference is read without a check.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeException
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeResponse
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.JsPlugin
import com.lorlavio.classroom.utils.Base64FileCache
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * uploadFileToOSS 插件：将 H5 传入的 localId 对应文件上传
 */
class UploadFileToOssPlugin : JsPlugin {
    override val pluginId: String = "uploadFileToOSS"
    
    private lateinit var contextRef: WeakReference<Context>
    
    override fun bindContext(context: Context) {
        this.contextRef = WeakReference(context)
        Base64FileCache.initIfNeeded(context)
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
        // A wrong method name is thrown as BridgeException(404) instead of being reported through
        // callback.
        if (method != pluginId) {
            throw BridgeException(404, "Invalid method")
        }
        
        // After unbindContext, or once the context has been collected, the call ends with an
        // api:error response.
        val ctx = contextRef.get() ?: run {
            callback(BridgeResponse.error("api:error", "context 不可用", eventId = eventId))
            return
        }
        
        try {
            // 从参数中解析 localId 和 isShowProgressTips
            val json = JSONObject(params)
            // A missing or whitespace-only localId trims to empty and is rejected below.
            val localId = json.optString("localId", "").trim()
            // Progress tips are shown unless params set this flag to false.
            val isShowProgressTips = json.optBoolean("isShowProgressTips", true)
            
            if (localId.isEmpty()) {
                callback(BridgeResponse.error("api:param_invalid", "localId 不能为空", eventId = eventId))
                return
            }
            
            // 使用 JSBridgeUploadHelper 进行上传
            JSBridgeUploadHelper.upload(
                context = ctx,
                localId = localId,
                isShowProgressTips = isShowProgressTips
            ) { res ->
                val success = res.optBoolean("success", false)
                // A result without a success field counts as a failure and reports its message, or
                // a default text if it has none.
                if (success) {
                    callback(BridgeResponse.success(data = res, eventId = eventId))
                } else {
                    val msg = res.optString("message", "上传失败")
                    callback(BridgeResponse.error("api:upload_fail", msg, eventId = eventId))
                }
            }
        } catch (e: Exception) {
            // Malformed params JSON and any exception thrown while starting the upload both end
            // here as api:param_invalid.
            callback(
                BridgeResponse.error(
                    "api:param_invalid",
                    "参数解析失败: ${e.message}",
                    eventId = eventId
                )
            )
        }
    }
}
