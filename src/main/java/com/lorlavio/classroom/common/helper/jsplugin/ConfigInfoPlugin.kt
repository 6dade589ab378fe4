/*
 * Handles the page's config call. It parses jsApiList and features from the params and rejects an
 * empty API list. Both lists are stored through URLConfigManager under the current page URL with
 * query and fragment removed. The WebView that supplies that URL is held strongly from setWebView
 * until unbindContext clears it, so setWebView has to come before config calls for the URL to be
 * known.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import android.webkit.WebView
import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.data.ConfigParams
import com.lorlavio.classroom.utils.ImagePickerHelper
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * JSSDK 配置管理插件
 * 使用 URLConfigManager 管理 JSSDK 配置
 */
class ConfigInfoPlugin : H5BridgeHelper.JsPlugin {

    override val pluginId: String = "config"
    private lateinit var contextRef: WeakReference<Context>
    private var webView: WebView? = null

    override fun bindContext(context: Context) {
        contextRef = WeakReference(context)
    }

    /**
     * The image picker helper is ignored; this plugin needs only the context.
     */
    override fun bindContext(context: Context, imagePickerHelper: ImagePickerHelper?) {
        bindContext(context)
    }

    override fun unbindContext() {
        contextRef.clear()
        webView = null
    }

    /**
     * 设置 WebView 引用，用于获取当前页面 URL
     */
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
            "config" -> {
                // Parse failures and any exception from storing the config are returned as
                // api:param_invalid errors instead of propagating; the unknown-method 404 is
                // outside this try and still throws.
                try {
                    val configParams = GsonUtils.fromJson(params, ConfigParams::class.java)
                    // Missing lists in the params are treated as empty, so a config without
                    // jsApiList ends in the error below rather than a null failure.
                    val currentJsApiList = configParams.jsApiList ?: emptyList()
                    val currentFeatures = configParams.features ?: emptyList()

                    if (currentJsApiList.isEmpty()) {
                        callback(
                            H5BridgeHelper.BridgeResponse.error(
                                "api:param_invalid",
                                "jsApiList不能为空",
                                eventId
                            )
                        )
                        return
                    }

                    val currentURL = getCurrentURL()
                    URLConfigManager.storeConfig(currentURL, currentJsApiList, currentFeatures, debug = false)

                    val configResult = JSONObject().apply {
                        put("success", true)
                        put("message", "配置应用成功")
                        put("jsApiList", JSONArray(currentJsApiList))
                        put("features", JSONArray(currentFeatures))
                    }
                    callback(H5BridgeHelper.BridgeResponse.success(configResult, eventId))
                } catch (e: Exception) {
                    callback(
                        H5BridgeHelper.BridgeResponse.error(
                            "api:param_invalid",
                            "参数解析失败: ${e.message}",
                            eventId
                        )
                    )
                }
            }
            else -> throw H5BridgeHelper.BridgeException(404, "Invalid method")
        }
    }

    private fun getCurrentURL(): String {
        val url = webView?.url ?: ""
        // Cuts at the first ? and then at the first #, so page?a=1#top and page#top?a=1 both
        // become page.
        return url.split("?")[0].split("#")[0]
    }
}
