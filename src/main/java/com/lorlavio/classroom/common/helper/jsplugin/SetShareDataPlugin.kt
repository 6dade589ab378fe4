/*
 * Takes share metadata from an H5 page and stores it under the WebView's current page address,
 * with its query and fragment removed. The bridge binds a context, and setWebView must supply the
 * WebView, or the storage key is empty. invoke requires title and url, passes the fields to
 * URLConfigManager.storeShareData and replies through the callback with eventId attached.
 * unbindContext drops both references, and unknown methods throw a 404 BridgeException.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import android.webkit.WebView
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * JS 插件：设置分享数据
 */
class SetShareDataPlugin : H5BridgeHelper.JsPlugin {
    
    override val pluginId = "setShareData"
    
    private lateinit var contextRef: WeakReference<Context>
    /**
     * This is a strong reference that lasts until unbindContext sets it back to null.
     */
    private var webView: WebView? = null
    
    override fun bindContext(context: Context) {
        contextRef = WeakReference(context)
    }
    
    override fun unbindContext() {
        contextRef.clear()
        webView = null
    }
    
    fun setWebView(webView: WebView) {
        this.webView = webView
    }
    
    override fun invoke(
        method: String,
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        when (method) {
            "setShareData" -> {
                try {
                    val jsonObject = JSONObject(params)
                    val title = jsonObject.optString("title", "")
                    val url = jsonObject.optString("url", "")
                    val content = jsonObject.optString("content", "")
                    // Stays null when the key is absent, so a missing imageUrl differs from one
                    // that is present but empty.
                    val imageUrl = if (jsonObject.has("imageUrl")) jsonObject.optString("imageUrl") else null
                    
                    // Only title and url are required; content may be empty.
                    if (title.isEmpty() || url.isEmpty()) {
                        callback(H5BridgeHelper.BridgeResponse.error(
                            "api:param_invalid",
                            "参数无效：title、url 不能为空",
                            eventId
                        ))
                        return
                    }
                    
                    // The key is "" when no WebView was set or the page has no URL yet.
                    val currentURL = getCurrentURL()
                    URLConfigManager.storeShareData(currentURL, title, content, url, imageUrl)
                    
                    callback(H5BridgeHelper.BridgeResponse.success(
                        JSONObject().apply {
                            put("success", true)
                            put("message", "分享数据设置成功")
                        },
                        eventId
                    ))
                } catch (e: Exception) {
                    // A params string that is not valid JSON gets the same error code as missing
                    // fields, with the parser's message appended.
                    callback(H5BridgeHelper.BridgeResponse.error(
                        "api:param_invalid",
                        "参数解析失败: ${e.message}",
                        eventId
                    ))
                }
            }
            else -> {
                throw H5BridgeHelper.BridgeException(404, "Invalid method")
            }
        }
    }
    
    private fun getCurrentURL(): String {
        // For example, "/lesson/3?id=7#top" becomes "/lesson/3". With the fragment first, "p#a?b"
        // first splits on "?" to give "p#a" and then on "#" to give "p".
        val currentURL = webView?.url ?: return ""
        // 去掉查询参数和锚点，只保留域名和路径
        return currentURL.split("?")[0].split("#")[0]
    }
}
