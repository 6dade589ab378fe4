/*
 * Ends a recording started through the bridge and returns the file path to the web page. It checks
 * the method name, the live context and the record-audio permission in that order. Then it stops
 * the shared RecorderTool and reads the PCM path it recorded. It tries to convert that file to WAV
 * and reports the resulting path as localId. Errors go back through the callback with eventId,
 * except a wrong method name, which throws.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.lorlavio.classroom.R
import com.lorlavio.classroom.utils.PcmToWavConverter
import com.lorlavio.classroom.utils.RecorderTool
import java.io.File
import java.lang.ref.WeakReference
import org.json.JSONObject

class StopRecordPlugin : H5BridgeHelper.JsPlugin {
    override val pluginId: String = "stopRecord"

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
        if (method != "stopRecord") {
            throw H5BridgeHelper.BridgeException(404, "Invalid method")
        }
        // A collected or cleared context ends the call with an error before the recorder is
        // touched.
        val ctx = contextRef.get()
        if (ctx == null) {
            callback(H5BridgeHelper.BridgeResponse.error("api:error", "context 不可用", eventId))
            return
        }

        // Stopping is also gated on the permission, matching the start call.
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            callback(H5BridgeHelper.BridgeResponse.error("api:permission_denied", ctx.getString(R.string.record_permission_denied), eventId))
            return
        }

        try {
            // The recorder is stopped before its path is read, so the reported file belongs to a
            // finished recording.
            RecorderTool.getInstance().stop()
            val recordedPcmPath: String? = RecorderTool.getInstance().getRecordedAudioPath()

            // Both null and empty or whitespace-only paths count as no recording.
            if (recordedPcmPath.isNullOrBlank()) {
                callback(H5BridgeHelper.BridgeResponse.error("api:error", "未找到录音文件", eventId))
                return
            }

            // Falls back to the raw PCM path when the WAV conversion fails
            val wavPath = runCatching {
                // The timestamp in the name gives each stop call a new WAV file in the app's
                // external files directory.
                val wavFile = File(ctx.getExternalFilesDir(null), "recording_${System.currentTimeMillis()}.wav")
                PcmToWavConverter.convert(recordedPcmPath, wavFile.absolutePath, 16000, 1, 16)
                wavFile.absolutePath
            }.getOrDefault(recordedPcmPath)

            val result = JSONObject().apply {
                put("success", true)
                put("localId", wavPath)
            }
            callback(H5BridgeHelper.BridgeResponse.success(result, eventId))
        } catch (e: Exception) {
            callback(H5BridgeHelper.BridgeResponse.error("api:error", e.message ?: "stopRecord 失败", eventId))
        }
    }
}
