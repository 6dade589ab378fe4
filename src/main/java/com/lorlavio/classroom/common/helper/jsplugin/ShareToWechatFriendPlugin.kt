/*
 * Handles shareToWechatFriend from the H5 bridge by parsing ShareParams with Gson and calling
 * shareToWechat with share type "0". The work runs inside a lambda that shareToWechatFriend
 * invokes immediately, so return@shareToWechatFriend ends the request early. Apart from thrown
 * exceptions, exactly one success response is sent per call: a notice when WeChat is missing,
 * otherwise "分享成功".
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.data.ShareParams
import com.lorlavio.classroom.utils.isWeChatInstalled
import com.lorlavio.classroom.utils.shareToWechat
import java.lang.ref.WeakReference
import unnamed.base64ToString

class ShareToWechatFriendPlugin : H5BridgeHelper.JsPlugin {

    override val pluginId = "shareToWechatFriend"

    /**
     * Because this is lateinit, bindContext must run before unbindContext, and before any invoke
     * with non-empty params, since that path reads it.
     */
    private lateinit var contextRef: WeakReference<Context>

    override fun bindContext(context: Context) {
        contextRef = WeakReference(context)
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
        when (method) {
            "shareToWechatFriend" -> {
                shareToWechatFriend {
                    // Empty params skip both parsing and sharing, yet still reach the success
                    // reply at the end.
                    if (!TextUtils.isEmpty(params)) {
                        // Gson errors are not caught in this plugin and propagate out of invoke.
                        val shareParams = GsonUtils.fromJson(params, ShareParams::class.java)
                        val context = contextRef.get()
                        val imageUrl = base64ToString(shareParams.imageUrl)
                        val url = base64ToString(shareParams.url)
                        // A cleared context skips the share silently and still reports success.
                        context?.let {
                            if (!context.isWeChatInstalled()) {
                                // A missing WeChat is reported as a success carrying a message
                                // rather than as an error, so the page must read the text to tell
                                // the cases apart.
                                callback.invoke(
                                    H5BridgeHelper.BridgeResponse.success("尚未安装微信，请安装后重试", eventId)
                                )
                                return@shareToWechatFriend
                            }
                            when {
                                // An image alone is shared as a picture; a url is shared as a
                                // link, with imageUrl as its thumbnail. Both empty shares nothing
                                // but still reports success.
                                imageUrl.isNotEmpty() && url.isEmpty() -> {
                                    shareToWechat(
                                        context,
                                        imageUrl,
                                        "0",
                                        shareParams.title ?: "",
                                        shareParams.content ?: "",
                                        imageUrl,
                                        "image"
                                    )
                                }

                                url.isNotEmpty() -> {
                                    shareToWechat(
                                        context,
                                        url,
                                        "0",
                                        shareParams.title ?: "",
                                        shareParams.content ?: "",
                                        imageUrl,
                                        "url"
                                    )
                                }
                            }
                        }
                    }
                    // Reached after a share, or after sharing was skipped because the params were
                    // empty or the context was gone.
                    callback.invoke(H5BridgeHelper.BridgeResponse.success("分享成功", eventId))
                }
            }

            else -> {
                throw H5BridgeHelper.BridgeException(404, "Invalid method")
            }
        }
    }

    private fun shareToWechatFriend(callback: () -> Unit) {
        callback.invoke()
    }
}
