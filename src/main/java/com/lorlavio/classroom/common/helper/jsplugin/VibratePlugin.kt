/*
 * Exposes the device vibrator to the H5 page as the bridge method "vibrate". bindContext must run
 * before invoke or unbindContext, because the lateinit context reference is otherwise
 * uninitialized. invoke sends "vibrate" to vibrate, which parses the JSON params and looks up the
 * system vibrator. It then runs a long vibration when duration is positive, or otherwise a short
 * one sized by style. Every outcome of vibrate, including failures, reaches the page as a JSON
 * object with a success flag, wrapped in a success response.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import com.blankj.utilcode.util.LogUtils
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * @describe 震动插件 - 提供短震动和长震动功能
 * 支持两种模式：
 * 1. 短震动：根据 style 参数执行固定时长的震动（light:50ms, medium:100ms, heavy:150ms）
 * 2. 长震动：根据 duration 参数执行指定时长的震动
 */
class VibratePlugin : H5BridgeHelper.JsPlugin {
    override val pluginId: String = "vibrate"
    /**
     * Reading this before bindContext throws UninitializedPropertyAccessException. The weak
     * reference lets the context be collected while the plugin still exists.
     */
    private lateinit var contextRef: WeakReference<Context>

    override fun bindContext(context: Context) {
        contextRef = WeakReference(context)
    }

    override fun unbindContext() {
        // After clearing, get() returns null, so later calls answer "Context is null" instead of
        // vibrating.
        contextRef.clear()
    }

    override fun invoke(
        method: String,
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        // Any method name other than "vibrate" throws a BridgeException with code 404 instead of
        // calling the callback.
        when (method) {
            "vibrate" -> {
                vibrate(params) { result ->
                    callback(H5BridgeHelper.BridgeResponse.success(result))
                }
            }
            else -> {
                throw H5BridgeHelper.BridgeException(404, "Invalid method")
            }
        }
    }

    /**
     * 执行震动
     * @param params JSON 格式参数，可包含 style（"light"、"medium"、"heavy"）或 duration（毫秒），都省略时使用默认长度
     * @param onResult 回调结果
     */
    private fun vibrate(params: String, onResult: (JSONObject) -> Unit) {
        val context = contextRef.get()
        if (context != null) {
            try {
                val json = JSONObject(params)
                // A missing, zero or negative duration sends the call down the short-vibration
                // branch.
                val duration = json.optInt("duration", 0)
                val style = json.optString("style", "light")

                val vibrator = getVibrator(context)
                if (vibrator == null) {
                    LogUtils.e("VibratePlugin: Vibrator not available")
                    val result = JSONObject()
                    result.put("success", false)
                    result.put("message", "Vibrator not available")
                    onResult(result)
                    return
                }

                // 如果传入了 duration（> 0），执行长震动
                if (duration > 0) {
                    performLongVibration(vibrator, duration)
                    val result = JSONObject()
                    result.put("success", true)
                    result.put("duration", duration)
                    result.put("type", "long")
                    onResult(result)
                    LogUtils.d("VibratePlugin: 执行长振 - duration: ${duration}ms")
                } else {
                    // 否则执行短震动，根据 style 确定震动时长
                    val vibrationDuration = when (style.lowercase(Locale.ROOT)) {
                        "light" -> 50L
                        "medium" -> 100L
                        "heavy" -> 150L
                        else -> 50L // 默认轻震
                    }
                    // style is lowercased with Locale.ROOT, so "HEAVY" maps to 150ms whatever the
                    // device locale. Unknown styles fall back to 50ms.
                    performShortVibration(vibrator, vibrationDuration)
                    val result = JSONObject()
                    result.put("success", true)
                    // The style is echoed exactly as sent, not lowercased.
                    result.put("style", style)
                    result.put("type", "short")
                    onResult(result)
                    LogUtils.d("VibratePlugin: 执行短振 - style: $style, duration: ${vibrationDuration}ms")
                }
            } catch (e: Exception) {
                // This catch covers malformed JSON as well as exceptions thrown while getting or
                // driving the vibrator.
                LogUtils.e("VibratePlugin: 解析参数失败 - ${e.message}")
                val result = JSONObject()
                result.put("success", false)
                result.put("message", "解析参数失败: ${e.message}")
                onResult(result)
            }
        } else {
            LogUtils.e("VibratePlugin: Context is null")
            val result = JSONObject()
            result.put("success", false)
            result.put("message", "Context is null")
            onResult(result)
        }
    }

    /**
     * 获取震动器实例
     */
    @Suppress("DEPRECATION")
    private fun getVibrator(context: Context): Vibrator? {
        // On Android 12 (S) and later the default vibrator comes from VibratorManager, and older
        // versions use the legacy service. The safe casts return null when the service is absent.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            vibratorManager?.defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
    }

    /**
     * 执行短震动
     */
    @Suppress("DEPRECATION")
    private fun performShortVibration(vibrator: Vibrator, duration: Long) {
        // The duration here is always 50, 100 or 150ms, so createOneShot never receives a
        // non-positive value.
        vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
    }

    /**
     * 执行长震动
     */
    @Suppress("DEPRECATION")
    private fun performLongVibration(vibrator: Vibrator, duration: Int) {
        // The caller only reaches this with duration greater than 0, and the value is widened to
        // Long for createOneShot.
        vibrator.vibrate(VibrationEffect.createOneShot(duration.toLong(), VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
