/*
 * Starts audio recording for a web page through the bridge plugin interface. It first checks the
 * method name, then that the bound context is still alive, then that the record-audio permission
 * is granted. Only then does it install a stream callback on the shared RecorderTool instance and
 * start it. Success is reported only if the recorder says it is recording afterwards. Results
 * return through the callback tagged with eventId, while a wrong method name is thrown as a 404
 * BridgeException.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.lorlavio.classroom.R
import com.lorlavio.classroom.utils.RecorderTool
import java.lang.ref.WeakReference
import org.json.JSONObject

class StartRecordPlugin : H5BridgeHelper.JsPlugin {
    override val pluginId: String = "startRecord"

    /**
     * Held weakly so the plugin does not keep the context alive. It is lateinit, so bindContext
     * must run before invoke or unbindContext.
     */
    private lateinit var contextRef: WeakReference<Context>

    override fun bindContext(context: Context) {
        this.contextRef = WeakReference(context)
    }

    override fun unbindContext() {
        this.contextRef.clear()
    }

    override fun invoke(
        method: String,
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        if (method != "startRecord") {
            throw H5BridgeHelper.BridgeException(404, "Invalid method")
        }
        // The context may already be collected, or cleared by unbindContext. In that case the call
        // reports an error instead of recording.
        val ctx = contextRef.get()
        if (ctx == null) {
            callback(H5BridgeHelper.BridgeResponse.error("api:error", "context 不可用", eventId))
            return
        }

        // Permission is only checked here, not requested. A missing grant ends the call with a
        // permission_denied error.
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            callback(H5BridgeHelper.BridgeResponse.error("api:permission_denied", ctx.getString(R.string.record_permission_denied), eventId))
            return
        }

        try {
            // The callback is set before start so the recorder has one in place when streaming
            // begins.
            RecorderTool.getInstance().setAudioStreamCallback(object: RecorderTool.AudioStreamCallback {
                override fun onData(data: ByteArray) {}
                override fun onError(error: String) {}
            })
            RecorderTool.getInstance().start()
            // start() alone is not trusted to have worked. The recording state is read back, and
            // the last error code is attached when it is false.
            if (RecorderTool.getInstance().isRecording().not()) {
                val code = RecorderTool.getInstance().getLastErrorCode()
                callback(H5BridgeHelper.BridgeResponse.error(
                    "api:record_start_failed",
                    "录音启动失败" + (code?.let { "(code=$it)" } ?: ""),
                    eventId
                ))
                return
            }
            val result = JSONObject().apply {
                put("success", true)
                put("isRecording", true)
            }
            callback(H5BridgeHelper.BridgeResponse.success(result, eventId))
        } catch (e: Exception) {
            callback(H5BridgeHelper.BridgeResponse.error("api:error", e.message ?: "startRecord 失败", eventId))
        }
    }

    private fun getConfig(cb: () -> Unit) {
        cb()
    }
}
