/*
 * Lets an H5 page change the requested screen orientation of the Activity hosting it, through the
 * bridge. The bridge must call bindContext first; it keeps the Activity weakly. invoke then sends
 * "setScreenOrientation" calls to the private handler, which parses the JSON params, checks the
 * orientation string and maps it to an ActivityInfo constant. The handler reports a JSONObject
 * result through the callback and returns failures as success=false results; only an unknown
 * method throws. If the Activity was started with the video landscape extra, landscape and auto
 * requests become sensor landscape.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import com.blankj.utilcode.util.LogUtils
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * 设置屏幕方向插件
 * 用于 H5 请求设置 Android 原生应用的屏幕方向
 */
class SetScreenOrientationPlugin : H5BridgeHelper.JsPlugin {
    
    override val pluginId = "setScreenOrientation"
    
    /**
     * Declared lateinit, so bindContext must run before invoke or unbindContext, or reading it
     * throws UninitializedPropertyAccessException. It is weak so the plugin does not keep the
     * Activity alive.
     */
    private lateinit var contextRef: WeakReference<Context>
    
    override fun bindContext(context: Context) {
        contextRef = WeakReference(context)
    }
    
    override fun unbindContext() {
        // After clearing, get() returns null, so later calls answer "Context is null" instead of
        // touching the Activity.
        contextRef.clear()
    }
    
    override fun invoke(
        method: String,
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        // Every handler outcome, including success=false results, is wrapped in
        // BridgeResponse.success, so the H5 side must read the success field inside the payload.
        when (method) {
            "setScreenOrientation" -> {
                setScreenOrientation(params) { result ->
                    callback(H5BridgeHelper.BridgeResponse.success(result))
                }
            }
            else -> throw H5BridgeHelper.BridgeException(404, "Invalid method")
        }
    }
    
    /**
     * 设置屏幕方向
     * @param params JSON字符串，包含 orientation 字段
     * @param onResult 结果回调
     */
    private fun setScreenOrientation(params: String, onResult: (JSONObject) -> Unit) {
        val context = contextRef.get()
        if (context == null) {
            LogUtils.e("SetScreenOrientationPlugin: Context is null")
            onResult(JSONObject().apply {
                put("success", false)
                put("message", "Context is null")
            })
            return
        }
        
        // Only an Activity has a requestedOrientation to set; any other Context gets a failure
        // result.
        val activity = context as? Activity
        if (activity == null) {
            LogUtils.e("SetScreenOrientationPlugin: Context must be an Activity")
            onResult(JSONObject().apply {
                put("success", false)
                put("message", "Context must be an Activity")
            })
            return
        }
        
        try {
            // 解析参数
            val paramsJson = JSONObject(params)
            // A missing field becomes "", which then fails the check below.
            val orientation = paramsJson.optString("orientation", "")
            
            // 验证 orientation 值
            val validOrientations = listOf("portrait", "landscapeLeft", "landscapeRight", "auto")
            // The check is case-sensitive: "Portrait" or "landscape" is rejected with the message
            // listing the accepted values.
            if (orientation !in validOrientations) {
                onResult(JSONObject().apply {
                    put("success", false)
                    put("message", "无效的 orientation 参数，支持的值：portrait, landscapeLeft, landscapeRight, auto")
                })
                return
            }
            
            // 检查是否来自视频页面，是则横屏和 auto 请求统一使用 SENSOR_LANDSCAPE
            val fromVideo = activity.intent.getBooleanExtra("webview_prefer_landscape_from_video", false)
            // For example, fromVideo=true with "landscapeLeft" or "auto" gives SENSOR_LANDSCAPE,
            // so the sensor picks either landscape side, while "portrait" still maps to PORTRAIT.
            val useSensor = fromVideo && (orientation == "landscapeLeft" || orientation == "landscapeRight" || orientation == "auto")
            
            val targetOrientation = if (useSensor) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            } else {
            // "landscapeLeft" maps to REVERSE_LANDSCAPE and "landscapeRight" to LANDSCAPE; the
            // else branch cannot be reached after the validation above.
            when (orientation) {
                "portrait" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                "landscapeLeft" -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                "landscapeRight" -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    "auto" -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
                else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
            
                activity.requestedOrientation = targetOrientation
            
            if (useSensor) {
                LogUtils.d("SetScreenOrientationPlugin", "mappedToSensorLandscape: fromVideo=$fromVideo, h5Orientation=$orientation -> SENSOR_LANDSCAPE")
            } else {
                LogUtils.e("SetScreenOrientationPlugin: 设置屏幕方向成功 - $orientation")
            }
            
            // 成功返回
            onResult(JSONObject().apply {
                put("success", true)
                put("orientation", orientation)
                // Only the useSensor path produces SENSOR_LANDSCAPE, so this flag appears exactly
                // when the video mapping was applied.
                if (targetOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                    put("mappedToSensor", true)
                }
            })
            
        } catch (e: Exception) {
            // Malformed JSON and any exception from setting the orientation end up here and are
            // returned as a failure result rather than rethrown.
            LogUtils.e("SetScreenOrientationPlugin: 解析参数失败 - ${e.message}")
            onResult(JSONObject().apply {
                put("success", false)
                put("message", "解析参数失败: ${e.message}")
            })
        }
    }
}
