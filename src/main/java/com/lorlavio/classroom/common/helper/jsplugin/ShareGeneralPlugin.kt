/*
 * Serves the H5 bridge's share request: invoke routes the method "share" to handleShare, which
 * reads a channel from the JSON params and hands the work to the WeChat or QQ share helpers. The
 * context is held weakly from bindContext until unbindContext clears it. handleShare refuses to
 * run unless that context still resolves to an Activity. Every outcome of handleShare, including
 * an unknown channel or a thrown exception, is reported once through the callback tagged with
 * eventId. An unknown method is instead thrown as a 404 BridgeException.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.data.ShareParams
import com.lorlavio.classroom.refactor.utils.DyShareHelper
import com.lorlavio.classroom.refactor.utils.QqShareHelper
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ImagePickerHelper
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.utils.isWeChatInstalled
import com.lorlavio.classroom.utils.shareToWechat
import java.lang.ref.WeakReference
import org.json.JSONObject
import unnamed.base64ToString

/**
 * 通用分享插件
 * 支持多种分享渠道
 */
class ShareGeneralPlugin : H5BridgeHelper.JsPlugin {

    override val pluginId = "share"

    /**
     * Held weakly so the plugin does not keep a finished screen alive; because it is lateinit,
     * bindContext must run before invoke or unbindContext, or the access throws.
     */
    private lateinit var contextRef: WeakReference<Context>

    override fun bindContext(context: Context) {
        contextRef = WeakReference(context)
    }

    /**
     * The picker is ignored; this plugin only needs the context.
     */
    override fun bindContext(context: Context, picker: ImagePickerHelper?) {
        bindContext(context)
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
        // Only "share" is served; any other name is thrown rather than answered through the
        // callback, so the caller must handle the exception.
        when (method) {
            "share" -> handleShare(params, callback, eventId)
            else -> throw H5BridgeHelper.BridgeException(404, "Invalid method")
        }
    }

    /**
     * 统一分享
     * @param params 包含 channel 字段指定分享渠道
     * channel 可选值:
     * - "wechat_friend": 微信好友
     * - "wechat_timeline": 微信朋友圈
     * - "qq_friend": QQ好友
     * - "qq_zone": QQ空间
     * - "douyin": 抖音消息
     * - "douyin_publish": 抖音发布
     */
    private fun handleShare(
        params: String,
        callback: (H5BridgeHelper.BridgeResponse<Any>) -> Unit,
        eventId: String
    ) {
        // This is null if unbindContext ran or the context was collected, and null falls into the
        // not-an-Activity branch below, so both cases answer with code 500.
        val context = contextRef.get()
        if (context !is Activity) {
            callback.invoke(
                H5BridgeHelper.BridgeResponse.error(
                    "500",
                    "Context不可用或不是Activity",
                    eventId
                )
            )
            return
        }

        // Empty params stop here with 400, so neither parser below ever sees an empty string.
        if (TextUtils.isEmpty(params)) {
            callback.invoke(H5BridgeHelper.BridgeResponse.error("400", "参数不能为空", eventId))
            return
        }

        try {
            // The same text is parsed twice: JSONObject only for channel, where a missing key
            // gives "", and Gson for the share fields. Malformed JSON throws here and is reported
            // by the catch as 500.
            val jsonObject = JSONObject(params)
            val channel = jsonObject.optString("channel", "")
            val shareParams = GsonUtils.fromJson(params, ShareParams::class.java)

            // Both fields go through base64ToString before any emptiness test, so every check
            // below looks at the converted strings, not the raw params.
            val imageUrl = base64ToString(shareParams.imageUrl)
            val url = base64ToString(shareParams.url)

            when (channel) {
                "wechat_friend" -> {
                    // 转发到聊天
                    if (!context.isWeChatInstalled()) {
                        callback.invoke(H5BridgeHelper.BridgeResponse.error("400", "微信未安装", eventId))
                        return
                    }
                    val jsonResponse = JSONObject().apply {
                        put("success", true)
                        put("channel", "wechat_friend")
                        put("message", "分享成功")
                    }
                    // 只有图片时分享图片，否则分享链接
                    val target = when {
                        // With imageUrl "a.png" and url "", the target is "a.png" and the type is
                        // "image". With url "p.html", the target is "p.html" and the type is
                        // "url", and imageUrl is still passed along. With both empty, the target
                        // is "" and the type is "url".
                        imageUrl.isNotEmpty() && url.isEmpty() -> imageUrl
                        else -> url
                    }
                    // shareToWechat takes the share type as a string, hence toString(). The
                    // timeline branch below differs only in using 1 here and in the channel named
                    // in the reply.
                    val shareType = 0  // 0: 好友
                    val title = shareParams.title ?: ""
                    val content = shareParams.content ?: ""
                    shareToWechat(context, target, shareType.toString(), title, content, imageUrl, if (imageUrl.isNotEmpty() && url.isEmpty()) {
                        "image"
                    } else {
                        "url"
                    })
                    // Success is sent as soon as shareToWechat returns, without waiting for any
                    // result from WeChat.
                    callback.invoke(H5BridgeHelper.BridgeResponse.success(jsonResponse, eventId))
                }

                "wechat_timeline" -> {
                    // 转发到朋友圈
                    if (!context.isWeChatInstalled()) {
                        callback.invoke(H5BridgeHelper.BridgeResponse.error("400", "微信未安装", eventId))
                        return
                    }
                    val jsonResponse = JSONObject().apply {
                        put("success", true)
                        put("channel", "wechat_timeline")
                        put("message", "分享成功")
                    }
                    val target = when {
                        imageUrl.isNotEmpty() && url.isEmpty() -> imageUrl
                        else -> url
                    }
                    val shareType = 1  // 1：朋友圈
                    val title = shareParams.title ?: ""
                    val content = shareParams.content ?: ""
                    shareToWechat(context, target, shareType.toString(), title, content, imageUrl, if (imageUrl.isNotEmpty() && url.isEmpty()) {
                        "image"
                    } else {
                        "url"
                    })
                    callback.invoke(H5BridgeHelper.BridgeResponse.success(jsonResponse, eventId))
                }

                "qq_friend" -> {
                    // 转发到QQ好友
                    if (!AppSystemUtils.isQQInstalled(context)) {
                        callback.invoke(H5BridgeHelper.BridgeResponse.error("400", "QQ未安装", eventId))
                        return
                    }
                    // QQ shares only as a web page, so a url is required. An image alone is
                    // rejected here with 400, unlike in the WeChat branches.
                    if (url.isEmpty()) {
                        callback.invoke(H5BridgeHelper.BridgeResponse.error("400", "url参数不能为空", eventId))
                        return
                    }
                    // An empty image is passed as null rather than "".
                    QqShareHelper.shareWebPage(
                        context,
                        url,
                        shareParams.title ?: "",
                        shareParams.content ?: "",
                        imageUrl.ifEmpty { null }
                    )
                    callback.invoke(H5BridgeHelper.BridgeResponse.success(JSONObject().apply {
                        put("success", true)
                        put("channel", "qq_friend")
                        put("message", "分享成功")
                    }, eventId))
                }

                "qq_zone" -> {
                    // 转发到QQ空间
                    if (!AppSystemUtils.isQQInstalled(context)) {
                        callback.invoke(H5BridgeHelper.BridgeResponse.error("400", "QQ未安装", eventId))
                        return
                    }
                    if (url.isEmpty()) {
                        callback.invoke(H5BridgeHelper.BridgeResponse.error("400", "url参数不能为空", eventId))
                        return
                    }
                    // Uses the same checks and arguments as qq_friend, but sends them to the Qzone
                    // helper.
                    QqShareHelper.shareWebPageToQzone(
                        context,
                        url,
                        shareParams.title ?: "",
                        shareParams.content ?: "",
                        imageUrl.ifEmpty { null }
                    )
                    callback.invoke(H5BridgeHelper.BridgeResponse.success(JSONObject().apply {
                        put("success", true)
                        put("channel", "qq_zone")
                        put("message", "分享成功")
                    }, eventId))
                }

                "douyin" -> {
                    // 抖音分享
                    if (!DyShareHelper.isDouyinInstalled(context)) {
                        callback.invoke(H5BridgeHelper.BridgeResponse.error("400", "抖音未安装", eventId))
                        return
                    }
                    ToastCustomer.show("抖音分享功能开发中")
                    callback.invoke(
                        H5BridgeHelper.BridgeResponse.error(
                            "400", "抖音分享功能开发中", eventId
                        )
                    )
                }

                "douyin_publish" -> {
                    // 抖音发布
                    if (!DyShareHelper.isDouyinInstalled(context)) {
                        callback.invoke(H5BridgeHelper.BridgeResponse.error("400", "抖音未安装", eventId))
                        return
                    }
                    ToastCustomer.show("抖音分享功能开发中")
                    callback.invoke(
                        H5BridgeHelper.BridgeResponse.error(
                            "400", "抖音分享功能开发中", eventId
                        )
                    )
                }

                "system" -> {
                    // 系统分享需走 shareToSystem 接口
                    callback.invoke(
                        H5BridgeHelper.BridgeResponse.error(
                            "400", "请使用shareToSystem接口", eventId
                        )
                    )
                }

                else -> {
                    // Any other value, including the "" that a missing channel key produces, ends
                    // here, with the channel echoed in the message.
                    callback.invoke(
                        H5BridgeHelper.BridgeResponse.error(
                            "400", "不支持的分享渠道: $channel", eventId
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Catches failures from either parser and from the share helpers; the message reads
            // "null" when the exception carries none.
            e.printStackTrace()
            callback.invoke(H5BridgeHelper.BridgeResponse.error("500", "分享失败: ${e.message}", eventId))
        }
    }
}
