/*
 * Answers the bridge method "getShareInfo" with two parts. The first is a list of share channels,
 * each marked available by checking whether the matching app is installed. The second is the share
 * data for the page the WebView is showing. The host must call bindContext and setWebView before
 * invoke; the Context is held weakly and the WebView strongly until unbindContext drops both. The
 * share data comes from URLConfigManager when it has an entry for the page URL with its query and
 * fragment removed, and otherwise from the WebView's own URL and title.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import android.webkit.WebView
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeException
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper.BridgeResponse
import com.lorlavio.classroom.refactor.utils.DyShareHelper
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ImagePickerHelper
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GetShareInfoPlugin : H5BridgeHelper.JsPlugin {
    override val pluginId: String = "getShareInfo"
    
    private lateinit var contextRef: WeakReference<Context>
    /**
     * Stays null until setWebView is called, in which case the URL falls back to "" and the title
     * to the default share title.
     */
    private var webView: WebView? = null
    
    override fun bindContext(context: Context) {
        this.contextRef = WeakReference(context)
    }
    
    /**
     * Ignores the picker and only delegates to the single-argument bindContext.
     */
    override fun bindContext(context: Context, picker: ImagePickerHelper?) {
        bindContext(context)
    }
    
    fun setWebView(webView: WebView) {
        this.webView = webView
    }
    
    override fun unbindContext() {
        contextRef.clear()
        webView = null
    }
    
    @Throws(BridgeException::class, JSONException::class)
    override fun invoke(method: String, params: String, callback: (BridgeResponse<Any>) -> Unit, eventId: String) {
        when (method) {
            "getShareInfo" -> {
                // If the Context has been collected or cleared, replies with error code "500" and
                // returns from invoke without building any channels.
                val context = contextRef.get() ?: run {
                    callback(BridgeResponse.error("500", "Context不可用", eventId))
                    return
                }
                
                // Lists seven channels in a fixed order. Both WeChat entries share one install
                // check, as do both QQ entries and both Douyin entries, while system sharing is
                // always available.
                val platforms = JSONArray().apply {
                    put(JSONObject().apply {
                        put("type", "wechat_friend")
                        put("name", "微信好友")
                        put("available", AppSystemUtils.isWeChatInstalled(context))
                    })
                    put(JSONObject().apply {
                        put("type", "wechat_timeline")
                        put("name", "微信朋友圈")
                        put("available", AppSystemUtils.isWeChatInstalled(context))
                    })
                    put(JSONObject().apply {
                        put("type", "qq_friend")
                        put("name", "QQ好友")
                        put("available", AppSystemUtils.isQQInstalled(context))
                    })
                    put(JSONObject().apply {
                        put("type", "qq_zone")
                        put("name", "QQ空间")
                        put("available", AppSystemUtils.isQQInstalled(context))
                    })
                    put(JSONObject().apply {
                        put("type", "douyin")
                        put("name", "抖音")
                        put("available", DyShareHelper.isDouyinInstalled(context))
                    })
                    put(JSONObject().apply {
                        put("type", "douyin_publish")
                        put("name", "抖音发布页")
                        put("available", DyShareHelper.isDouyinInstalled(context))
                    })
                    put(JSONObject().apply {
                        put("type", "system")
                        put("name", "系统分享")
                        put("available", true)
                    })
                }
                
                // Builds the lookup key for getShareData from the current page address.
                val currentURL = getCurrentURL()
                val shareData = getShareData(currentURL)
                
                val response = JSONObject().apply {
                    put("channels", platforms)
                    put("shareData", shareData)
                }
                callback(BridgeResponse.success(response, eventId))
            }
            else -> throw BridgeException(404, "Invalid method")
        }
    }
    
    private fun getCurrentURL(): String {
        return webView?.url?.split("?")?.get(0)?.split("#")?.get(0) ?: ""
    }
    
    @Throws(JSONException::class)
    private fun getShareData(currentURL: String): JSONObject {
        // 检查是否有自定义分享数据
        val customShareData = URLConfigManager.getShareData(currentURL)
        
        return if (customShareData != null) {
            // 使用自定义分享数据
            LogUtils.d(
                "GetShareInfoPlugin",
                "使用已设置的分享数据 - Title: ${customShareData.title}, URL: ${customShareData.shareUrl}"
            )
            JSONObject().apply {
                put("title", customShareData.title)
                put("content", customShareData.content)
                put("url", customShareData.shareUrl)
                // JSONObject.NULL keeps the imageUrl key present as JSON null, because putting a
                // Kotlin null would remove the key instead.
                put("imageUrl", customShareData.imageUrl ?: JSONObject.NULL)
            }
        } else {
            // 使用默认数据
            val currentUrl = webView?.url ?: ""
            val title = webView?.title ?: "分享页面"
            LogUtils.d(
                "GetShareInfoPlugin",
                "使用默认分享数据 - Title: $title, URL: $currentUrl"
            )
            JSONObject().apply {
                put("title", title)
                // Content has no default source, so it is sent as an empty string, while imageUrl
                // is sent as JSON null.
                put("content", "")
                put("url", currentUrl)
                put("imageUrl", JSONObject.NULL)
            }
        }
    }
}
