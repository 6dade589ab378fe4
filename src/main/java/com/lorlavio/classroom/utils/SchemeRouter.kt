/*
 * Opens shopping and payment links in their native apps. open rewrites the raw URL with normalize
 * and asks the package manager whether any activity handles it. It then starts that activity, or
 * passes the rewritten URL to the caller's callback when there is no handler or launching throws.
 * normalize picks a per-platform builder by scheme prefix or host substring, and each builder
 * rebuilds a deep link around the numeric id found by extractId. isTargetAppInstalled maps similar
 * prefixes to ECommerceApp package names, and openExternalBrowser launches a URL with a toast on
 * failure.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.LogUtils

/**
 * 统一电商 scheme 路由器
 * 将各平台 scheme 转换为对应 App 可识别的链接并拉起，
 * 无法拉起时通过回调交给调用方兜底。
 */
object SchemeRouter {

    /**
     * Package names used only by isTargetAppInstalled.
     */
    private enum class ECommerceApp(val pkg: String) {
        TAOBAO("com.taobao.taobao"),
        TMALL("com.tmall.wireless"),
        JD("com.jingdong.app.mall"),
        PDD("com.xunmeng.pinduoduo"),
        XHS("com.xingin.xhs"),
        ALIPAY("com.eg.android.AlipayGphone"),
        WECHAT("com.tencent.mm"),
    }

    /**
     * 外部调用入口：传入原始协议URL，方法内部完成转换和拉起。
     *
     * @param context 上下文
     * @param rawUrl  原始协议URL（如 tmall://page.tm/..., taobao://a.m.taobao.com/i123...）
     * @param block   拉起失败时的兜底回调，接收转换后的 URL 参数
     */
    fun open(context: Context, rawUrl: String, block: (String) -> Unit) {
        // Blank input returns without launching anything and without calling block.
        if (rawUrl.isBlank()) return

        val url = normalize(rawUrl)

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // NEW_TASK lets a non-activity context, such as the application context, start the
            // activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        val list = context.packageManager.queryIntentActivities(intent, 0)

        // An empty result means nothing installed accepts this link, so block gets the URL without
        // a launch attempt.
        if (list.isNotEmpty()) {
            try {
                context.startActivity(intent)
            } catch (ex: Exception) {
                LogUtils.e("SchemeRouter", ex)
                block(url)
            }
        } else {
            block(url)
        }
    }

    /**
     * URL 标准化：将各平台 scheme 转换为对应 App 可识别的 scheme。
     */
    private fun normalize(url: String): String {
        val lower = url.lowercase()
        return when {
            lower.startsWith("tmall://") -> buildTmallUrl(url)
            lower.startsWith("taobao://") || lower.contains("item.taobao.com") -> buildTaobaoUrl(url)
            lower.startsWith("jd://") || lower.contains("item.jd.com") -> buildJdUrl(url)
            lower.startsWith("pinduoduo://") || lower.contains("yangkeduo.com") -> buildPddUrl(url)
            lower.startsWith("xhs://") || lower.contains("xiaohongshu.com") -> buildXhsUrl(url)
            // Only the scheme is swapped and the rest of the URL is kept unchanged.
            lower.startsWith("alipay://") -> url.replace("alipay://", "alipays://", ignoreCase = true)
            lower.startsWith("wxp://") -> url.replace("wxp://", "weixin://", ignoreCase = true)
            else -> url
        }
    }

    /**
     * Tmall links open through the Taobao tbopen scheme with the Tmall detail page URL-encoded
     * into h5Url. For example, id=123 gives
     * h5Url=https%3A%2F%2Fdetail.m.tmall.com%2Fitem.htm%3Fid%3D123.
     */
    private fun buildTmallUrl(url: String): String {
        val productId = extractId(url)
        return "tbopen://m.taobao.com/tbopen/index.html?h5Url=${
            Uri.encode("https://detail.m.tmall.com/item.htm?id=$productId")
        }"
    }

    private fun buildTaobaoUrl(url: String): String {
        val productId = extractId(url)
        return "tbopen://m.taobao.com/tbopen/index.html?h5Url=${
            Uri.encode("https://item.taobao.com/item.htm?id=$productId")
        }"
    }

    private fun buildJdUrl(url: String): String {
        val productId = extractId(url)
        // The JSON in params is inserted without encoding, and skuId is an empty string when no id
        // is found.
        return "openapp.jdmobile://virtual?params={\"category\":\"jump\",\"des\":\"productDetail\",\"skuId\":\"$productId\"}"
    }

    private fun buildPddUrl(url: String): String {
        val productId = extractId(url)
        return "pinduoduo://com.xunmeng.pinduoduo/sku_detail.html?goods_id=$productId"
    }

    private fun buildXhsUrl(url: String): String {
        val productId = extractId(url)
        return "xhsdiscover://item/$productId"
    }

    /**
     * 从 URL 中提取 id / goods_id / skuId / item id。
     */
    private fun extractId(url: String): String {
        val patterns = listOf(
            Regex("id=(\\d+)"),
            Regex("goods_id=(\\d+)"),
            Regex("skuId=(\\d+)"),
            Regex("item/(\\d+)")
        )
        patterns.forEach { regex ->
            regex.find(url)?.let { return it.groupValues[1] }
        }
        // With no match every builder still produces a link, just with an empty id.
        return ""
    }

    /**
     * 将各平台 scheme 转为移动端 H5 链接。
     */
    private fun toH5Url(url: String): String {
        return when {
            url.contains("tmall") -> "https://detail.m.tmall.com/item.htm?id=${extractId(url)}"
            url.contains("taobao") -> "https://item.taobao.com/item.htm?id=${extractId(url)}"
            url.contains("jd.com") -> "https://item.m.jd.com/product/${extractId(url)}.html"
            url.contains("yangkeduo") -> "https://mobile.yangkeduo.com/goods.html?goods_id=${extractId(url)}"
            url.contains("xiaohongshu") -> "https://www.xiaohongshu.com/explore/${extractId(url)}"
            else -> url
        }
    }

    /**
     * 唤起系统外部浏览器打开链接。
     */
    fun openExternalBrowser(context: Context, url: String) {
        // Unlike open, no handler is queried first; any launch failure becomes a toast.
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastCustomer.show("无法打开浏览器")
        }
    }


    /**
     * 检测目标 App 是否安装。
     */
    private fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            // Only whether getPackageInfo throws matters; its return value is ignored.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 检测指定原始 scheme URL 对应的目标 App 是否已安装。
     *
     * @param context  上下文
     * @param rawUrl   原始协议URL（如 tmall://, taobao://, jd://, weixin://, alipay:// 等）
     * @return true=目标 App 已安装；false=未安装或无法识别
     */
    fun isTargetAppInstalled(context: Context, rawUrl: String): Boolean {
        val lower = rawUrl.lowercase()
        return when {
            lower.startsWith("tmall://") -> isAppInstalled(context, ECommerceApp.TMALL.pkg)
            lower.startsWith("taobao://") || lower.contains("taobao.com") -> isAppInstalled(context, ECommerceApp.TAOBAO.pkg)
            lower.startsWith("jd://") || lower.contains("jd.com") -> isAppInstalled(context, ECommerceApp.JD.pkg)
            lower.startsWith("pinduoduo://") || lower.contains("yangkeduo.com") -> isAppInstalled(context, ECommerceApp.PDD.pkg)
            lower.startsWith("xhs://") || lower.contains("xiaohongshu.com") -> isAppInstalled(context, ECommerceApp.XHS.pkg)
            lower.startsWith("alipay://") -> isAppInstalled(context, ECommerceApp.ALIPAY.pkg)
            lower.startsWith("weixin://") || lower.startsWith("wxp://") -> isAppInstalled(context, ECommerceApp.WECHAT.pkg)
            else -> false
        }
    }
}
