/*
 * Handles one bridge method. It passes the image and link values from the JSON params through
 * base64ToString, then picks an image share or a link share for scene "1". Any other method name
 * throws a 404 BridgeException before any callback runs.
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

/**
 * Bridge plugin "shareToWechatTimeline": shares an image or a link to WeChat Moments (scene "1"),
 * with the same parameters as shareToWechatFriend.
 */
class ShareToWechatTimelinePlugin : H5BridgeHelper.JsPlugin {

    override val pluginId = "shareToWechatTimeline"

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
        if (method != pluginId) throw H5BridgeHelper.BridgeException(404, "Invalid method")
        val context = contextRef.get()
        // With empty params or a released context nothing is shared, and the code below still
        // answers success.
        if (!TextUtils.isEmpty(params) && context != null) {
            // Without WeChat installed, the page gets a success response carrying the message
            // text, and nothing is shared.
            if (!context.isWeChatInstalled()) {
                callback.invoke(H5BridgeHelper.BridgeResponse.success("尚未安装微信，请安装后重试", eventId))
                return
            }
            val shareParams = GsonUtils.fromJson(params, ShareParams::class.java)
            val imageUrl = base64ToString(shareParams.imageUrl)
            val url = base64ToString(shareParams.url)
            val title = shareParams.title ?: ""
            val content = shareParams.content ?: ""
            // An image share needs an image and no link. A link is shared whenever one is present,
            // with imageUrl passed along as the sixth argument. Neither value present means no
            // share. Example: imageUrl set and url empty gives an image share.
            when {
                imageUrl.isNotEmpty() && url.isEmpty() ->
                    shareToWechat(context, imageUrl, "1", title, content, imageUrl, "image")
                url.isNotEmpty() ->
                    shareToWechat(context, url, "1", title, content, imageUrl, "url")
            }
        }
        callback.invoke(H5BridgeHelper.BridgeResponse.success("分享成功", eventId))
    }
}
