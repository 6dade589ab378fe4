/*
 * Turns network request records sent from the H5 page as a JSON string into a readable multi-line
 * block and writes it to logcat. The H5 side always gets back an empty success object.
 * formatNetworkLog reads the request, response and error objects and leaves the rendering to
 * helpers. resolveStatusCode picks the status code, hasContent decides the request-body marker,
 * and formatJsonBlock prints each section. The class keeps no state, so calls can come in any
 * order.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * @describe vConsole 网络日志插件
 * 接收 h5 侧的网络请求信息，格式化后输出到 logcat，方便开发调试
 */
class VConsoleNetworkLogPlugin : H5BridgeHelper.JsPlugin {

    override val pluginId = "vConsoleNetworkLog"

    override fun invoke(
        method: String,
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        // The log is written before the callback runs. formatNetworkLog catches every exception,
        // so the callback is always reached with a success response.
        Log.d("VConsoleNetworkLog", formatNetworkLog(params))
        // 不需要返回任何值，直接返回空对象
        callback(H5BridgeHelper.BridgeResponse.success(JSONObject(), eventId))
    }

    /**
     * 格式化网络请求日志
     */
    private fun formatNetworkLog(params: String): String {
        return try {
            val json = JSONObject(params)
            val request = json.optJSONObject("request") ?: JSONObject()
            val response = json.optJSONObject("response")
            val error = json.optJSONObject("error")
            val method = request.optString("method", "UNKNOWN").uppercase()
            val fullUrl = request.optString("fullUrl")
            // A blank fullUrl falls back to url, and a missing url prints as an empty string.
            val url = if (fullUrl.isNotBlank()) fullUrl else request.optString("url", "")
            val duration = json.optLong("duration", 0)
            // If startedAt is missing, the header shows the time the log was formatted, not the
            // time of the request.
            val startedAt = json.optLong("startedAt", System.currentTimeMillis())
            // data takes priority over params. opt returns null when neither key exists, which
            // later renders as "{}".
            val requestBody = request.opt("data") ?: request.opt("params")
            val requestHeaders = request.opt("headers")
            // 优先取响应里的 data，没有则使用整个响应，再没有则使用错误信息
            val responseBodyRaw = response?.opt("data") ?: response ?: error
            // If the code is zero or negative, statusText shows "-".
            val statusCode = resolveStatusCode(response, responseBodyRaw, error)
            val statusText = if (statusCode > 0) statusCode.toString() else "-"
            // Both conditions must hold for a ✅. For example, status 204 with no error gives ✅,
            // but status 200 alongside an error object gives ❌.
            val statusEmoji = if (statusCode in 200..299 && error == null) "✅" else "❌"

            val hasRequestBody = hasContent(requestBody)

            buildString {
                // This one-line summary comes before the boxed detail so the request is easy to
                // spot when scanning logcat.
                appendLine("➡️ [$method] $url (${if (hasRequestBody) "有参数" else "无参数"})")
                appendLine("═══════════════════════════════════════════════════════")
                appendLine("🌐 API Request [$method] - ${formatTime(startedAt)}")
                appendLine("═══════════════════════════════════════════════════════")
                appendLine("📍 URL: $url")
                appendLine("📊 Status: $statusText $statusEmoji | Duration: ${duration}ms")
                appendLine("───────────────────────────────────────────────────────")
                appendLine("📋 Headers:")
                appendLine(formatJsonBlock(requestHeaders))
                appendLine("───────────────────────────────────────────────────────")
                appendLine("📤 Request Body:")
                appendLine(formatJsonBlock(requestBody))
                appendLine("───────────────────────────────────────────────────────")
                appendLine("📥 Response:")
                appendLine(formatJsonBlock(responseBodyRaw))
                appendLine("═══════════════════════════════════════════════════════")
            }
        } catch (e: Exception) {
            // 解析失败，返回原始字符串
            params
        }
    }

    /**
     * 格式化时间戳
     */
    private fun formatTime(timestamp: Long): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA)
        return sdf.format(Date(timestamp))
    }

    private fun resolveStatusCode(
        response: JSONObject?,
        responseBody: Any?,
        error: JSONObject?
    ): Int {
        if (error != null) {
            // When an error object is present, only a positive response status counts, and the
            // body's code field is ignored.
            return response?.optInt("status", -1)?.takeIf { it > 0 } ?: -1
        }

        // A positive HTTP status returns immediately and takes priority over any code inside the
        // body.
        response?.optInt("status", -1)?.takeIf { it > 0 }?.let { return it }

        return when (responseBody) {
            is JSONObject -> {
                // The code is read as a string so that both numeric and string codes parse. For
                // example, {"code":"200"} or {"code":200} gives 200, but 200.5 or "ok" gives -1.
                responseBody.optString("code").toIntOrNull() ?: -1
            }
            else -> -1
        }
    }

    private fun hasContent(value: Any?): Boolean {
        // JSONObject.NULL counts as empty, the same as Kotlin null.
        if (value == null || value == JSONObject.NULL) return false
        return when (value) {
            is JSONObject -> value.length() > 0
            is JSONArray -> value.length() > 0
            is String -> value.isNotBlank()
            else -> true
        }
    }

    private fun formatJsonBlock(value: Any?): String {
        return when {
            // Null and JSONObject.NULL both print as "{}" in every section.
            value == null || value == JSONObject.NULL -> "{}"
            // Two-space indentation spreads nested JSON across lines in logcat.
            value is JSONObject -> value.toString(2)
            value is JSONArray -> value.toString(2)
            else -> value.toString()
        }
    }

    /**
     * No context is needed, so both lifecycle hooks do nothing.
     */
    override fun bindContext(context: Context) {}

    override fun unbindContext() {}
}
