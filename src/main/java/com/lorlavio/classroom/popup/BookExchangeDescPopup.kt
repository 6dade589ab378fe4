/*
 * Shows a centered popup that renders an exchange description as HTML in a WebView and, if its
 * exchange button was pressed, runs a callback once the popup has closed. The static show entry
 * point claims an atomic guard, sizes the dialog width and hands the popup to XPopup;
 * beforeDismiss releases the guard. initView sets up the WebView, loads HTML that the companion
 * builds and memoizes from info.exchangeDesc, and applies a starting height. After the page
 * finishes loading, injected scripts fix image sources and report the content height, and that
 * height sets the final WebView size. The WebView's image requests are fetched through the app's
 * OkHttp client when that succeeds.
 */
package com.lorlavio.classroom.popup

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.Constants
import com.lorlavio.classroom.data.SalesConfigInfo
import com.lorlavio.classroom.databinding.PopBookExchangeDescBinding
import com.lorlavio.classroom.net.Request
import com.lorlavio.classroom.refactor.core.base.BaseCenterPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lxj.xpopup.XPopup
import java.io.ByteArrayInputStream
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.text.Charsets
import okhttp3.CacheControl
import org.json.JSONTokener

/**
 * onGoExchange is called from onDismiss, not from the button click, so the caller's action starts
 * only after the popup has closed.
 */
class BookExchangeDescPopup(
    context: Context,
    private val info: SalesConfigInfo,
    private val onGoExchange: () -> Unit
) : BaseCenterPopupView<PopBookExchangeDescBinding>(context) {

    /**
     * Set only by the exchange button and reset in onDismiss; closing through the close icon, an
     * outside touch or back leaves it false, so no callback runs.
     */
    private var shouldGoExchangeAfterDismiss: Boolean = false

    override fun initView() {
        mBinding.webExchangeDesc.apply {
            // JavaScript must stay on because repairImageSources and
            // measureAndApplyWebContentHeight both work through evaluateJavascript.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.loadsImagesAutomatically = true
            settings.blockNetworkImage = false
            settings.allowFileAccess = true
            settings.allowContentAccess = true
            settings.defaultTextEncodingName = "utf-8"
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    if (view != null) {
                        // Both scripts are issued in this order on the same WebView, so the image
                        // styles are applied before the height is measured.
                        view.post {
                            repairImageSources(view)
                            measureAndApplyWebContentHeight(view)
                        }
                    }
                }

                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    // Null and main-frame requests go to the default loader; only subresources can
                    // be intercepted.
                    if (request == null || request.isForMainFrame) {
                        return super.shouldInterceptRequest(view, request)
                    }
                    val url = request.url.toString()
                    // A case-insensitive substring test on the whole URL, so "a.PNG?x=1" matches,
                    // and so does any URL containing ".gif" anywhere in its path or query.
                    val isImage = url.contains(".png", true) || url.contains(".jpg", true) || url.contains(
                        ".jpeg",
                        true
                    ) ||
                            url.contains(".webp", true) || url.contains(".gif", true)
                    if (!isImage) {
                        return super.shouldInterceptRequest(view, request)
                    }
                    // shouldInterceptRequest runs off the UI thread, so the blocking fetch is
                    // allowed here; a null result falls back to the WebView's own loading.
                    return fetchImageByNativeStack(url, request.requestHeaders)
                        ?: super.shouldInterceptRequest(view, request)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                }
            }
            webChromeClient = WebChromeClient()
            isVerticalScrollBarEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            isNestedScrollingEnabled = true
        }
        // Portrait starts at its final height, since the later measurement also picks the portrait
        // maximum; landscape starts at the minimum and is resized after measuring.
        applyWebViewHeightPx(
            if (isPortrait()) effectiveContentMaxHeightPxPortrait() else dpToPx(CONTENT_MIN_DP)
        )
        // The document is memoized in the companion across instances and reused while exchangeDesc
        // is unchanged.
        val html = getCachedHtml()
        // The base URL lets relative paths in the description resolve against WEB_URL; null is
        // passed when WEB_URL is blank.
        mBinding.webExchangeDesc.loadDataWithBaseURL(htmlLoadBaseUrl(), html, "text/html", "UTF-8", null)
        // Moves the button and close icon to the top of their parent's drawing order, above the
        // WebView and the fade overlay.
        mBinding.btnGoExchange.bringToFront()
        mBinding.imgClose.bringToFront()
        mBinding.imgClose.click {
            dismiss()
        }
        mBinding.btnGoExchange.click {
            shouldGoExchangeAfterDismiss = true
            dismiss()
        }
        setupWebBottomFadeTouchPassthrough()
    }

    override fun onDismiss() {
        super.onDismiss()
        if (shouldGoExchangeAfterDismiss) {
            // Reset before invoking so a repeated onDismiss cannot run the callback twice.
            shouldGoExchangeAfterDismiss = false
            onGoExchange()
        }
    }

    override fun beforeDismiss() {
        // Releasing the guard as dismissal begins lets show() open a new popup while this one is
        // still closing.
        exchangeDescPopupShowing.set(false)
        super.beforeDismiss()
    }

    /**
     * The fade view lies over the WebView; each touch is copied, moved from screen coordinates
     * into the WebView's local coordinates and dispatched to it, so scrolls and taps work through
     * the overlay. The copy is recycled after use, and returning the WebView's result keeps the
     * rest of the gesture coming to the fade.
     */
    private fun setupWebBottomFadeTouchPassthrough() {
        val fade = mBinding.vWebBottomFade
        val web = mBinding.webExchangeDesc
        fade.isClickable = false
        fade.isFocusable = false
        fade.setOnTouchListener { _, event ->
            val forward = MotionEvent.obtain(event)
            val loc = IntArray(2)
            web.getLocationOnScreen(loc)
            // Example: WebView at screen (40, 300) and finger at raw (100, 900) gives a forwarded
            // event at (60, 600).
            forward.setLocation(event.rawX - loc[0], event.rawY - loc[1])
            val handled = web.dispatchTouchEvent(forward)
            forward.recycle()
            handled
        }
    }

    private fun dpToPx(dp: Float): Int {
        // Rounded to the nearest pixel; at density 2.0, CONTENT_MIN_DP 224 gives 448 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        ).roundToInt()
    }

    private fun isPortrait(): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /** 横屏：内容区最大高度（px），按屏高 72% 减去卡片外框，并限制在 [CONTENT_MIN_DP]～[CONTENT_MAX_DP] 之间。 */
    private fun effectiveContentMaxHeightPx(): Int {
        // Example on a 2000 px tall screen at density 2.0: 2000 × 0.72 = 1440, minus 152 px chrome
        // = 1288, kept at least 448, then capped at 848.
        val max = (context.resources.displayMetrics.heightPixels * CARD_MAX_HEIGHT_RATIO).roundToInt() - dpToPx(CARD_CHROME_DP)
        val min = dpToPx(CONTENT_MIN_DP)
        return min(
            dpToPx(CONTENT_MAX_DP),
            kotlin.math.max(min, max)
        )
    }

    /** 竖屏：内容区最大高度（px），不超过 [CONTENT_MAX_DP]，也不超过屏高 72% 减去卡片外框。 */
    private fun effectiveContentMaxHeightPxPortrait(): Int {
        // Only floored at 0, so on a short screen the result can fall below CONTENT_MIN_DP;
        // example: 1200 px tall at density 2.0 gives 864 − 152 = 712, under the 848 cap.
        val maxByScreen = (context.resources.displayMetrics.heightPixels * CARD_MAX_HEIGHT_RATIO).roundToInt() - dpToPx(
            CARD_CHROME_DP
        )
        return min(
            dpToPx(CONTENT_MAX_DP),
            kotlin.math.max(0, maxByScreen)
        )
    }

    /**
     * 按页面内容高度调整 WebView 高度：竖屏固定为竖屏最大高度，横屏限制在 [CONTENT_MIN_DP]～[CONTENT_MAX_DP] 且不超过屏幕上限；
     * 内容超出时显示滚动条。页面高度乘以 devicePixelRatio 换算为物理像素。
     */
    private fun measureAndApplyWebContentHeight(webView: WebView) {
        // Returns the document height in CSS pixels times devicePixelRatio, so it can be compared
        // with view pixels; evaluateJavascript delivers it as JSON text.
        webView.evaluateJavascript(
            "(function(){" +
                    "var h=Math.max(document.body.scrollHeight,document.documentElement.scrollHeight);" +
                    "var r=window.devicePixelRatio||1;return h*r;})()"
        ) { raw ->
            mBinding.root.post {
                // A parsed height is at least 1; a missing or unparsable result falls back to
                // CONTENT_MIN_DP in pixels.
                val scrollH = parseJsNumber(raw)?.roundToInt()?.coerceAtLeast(1)
                    ?: dpToPx(CONTENT_MIN_DP)
                val target: Int
                val allowWebViewScroll: Boolean
                // Portrait always uses the maximum, so short pages leave blank space, and
                // scrolling is enabled only when content is taller than that.
                if (isPortrait()) {
                    val maxPx = effectiveContentMaxHeightPxPortrait()
                    target = maxPx
                    allowWebViewScroll = scrollH > maxPx
                } else {
                    val minPx = dpToPx(CONTENT_MIN_DP)
                    val maxPx = dpToPx(CONTENT_MAX_DP)
                    val screenMax = effectiveContentMaxHeightPx()
                    // Example at density 2.0 with screenMax 600: a 1000 px page becomes 1000, then
                    // 848, then 600, and the scrollbar shows; a 300 px page becomes 448 with no
                    // scrollbar.
                    target = scrollH
                        .coerceAtLeast(minPx)
                        .coerceAtMost(maxPx)
                        .coerceAtMost(screenMax)
                    allowWebViewScroll = scrollH > target
                }
                applyWebViewHeightPx(target)
                webView.isVerticalScrollBarEnabled = allowWebViewScroll
                // With fading off, an enabled scrollbar stays visible as a sign that more content
                // exists.
                webView.isScrollbarFadingEnabled = false
                webView.requestLayout()
            }
        }
    }

    /**
     * For each img, takes src or, when src is empty, data-href, removes the backslash before "/"
     * and "\"", and writes the result back when it differs, so a value like https:\/\/host\/a.png
     * becomes loadable. Images are then forced to block layout, no wider than the page, with
     * proportional height; images with neither attribute are skipped.
     */
    private fun repairImageSources(webView: WebView) {
        val js = """
            (function () {
              var imgs = document.getElementsByTagName('img');
              for (var i = 0; i < imgs.length; i++) {
                var img = imgs[i];
                var rawSrc = img.getAttribute('src') || '';
                var dataHref = img.getAttribute('data-href') || '';
                var normalizedSrc = (rawSrc || dataHref || '')
                  .replace(/\\\//g, '/')
                  .replace(/\\"/g, '"')
                  .trim();
                if (!normalizedSrc) {
                  continue;
                }
                if (!rawSrc || rawSrc !== normalizedSrc) {
                  img.setAttribute('src', normalizedSrc);
                }
                img.style.maxWidth = '100%';
                img.style.height = 'auto';
                img.style.display = 'block';
              }
            })();
        """.trimIndent()
        webView.evaluateJavascript(js, null)
    }

    /**
     * Blocking request through the shared client that bypasses the HTTP cache and copies the
     * WebView's non-blank request headers. Returns null when the client is absent, the status is
     * unsuccessful, the body is missing or anything throws. The whole body is read into memory
     * before the response is closed.
     */
    private fun fetchImageByNativeStack(
        url: String,
        requestHeaders: Map<String, String>
    ): WebResourceResponse? {
        return try {
            val client = Request.okHttpClient ?: return null
            val requestBuilder = okhttp3.Request.Builder()
                .url(url)
                .cacheControl(CacheControl.FORCE_NETWORK)
            requestHeaders.forEach { (k, v) ->
                if (v.isNotBlank()) {
                    requestBuilder.header(k, v)
                }
            }
            val response = client.newCall(requestBuilder.build()).execute()
            if (!response.isSuccessful) {
                response.close()
                return null
            }
            val body = response.body ?: return null
            val bytes = body.bytes()
            val contentTypeObj = body.contentType()
            // Parameters are dropped: "image/jpeg; q=1" becomes "image/jpeg"; a missing
            // Content-Type is reported as image/png.
            val mime = if (contentTypeObj != null) {
                "${contentTypeObj.type}/${contentTypeObj.subtype}"
            } else {
                "image/png"
            }
            // Uses the declared charset, or UTF-8 when none is declared.
            val encoding = contentTypeObj?.charset(Charsets.UTF_8)?.name() ?: "utf-8"
            response.close()
            WebResourceResponse(mime, encoding, ByteArrayInputStream(bytes))
        } catch (_: Exception) {
            null
        }
    }

    private fun applyWebViewHeightPx(px: Int) {
        val web = mBinding.webExchangeDesc
        // Requires the WebView's parent to be a ConstraintLayout; the exact pixel height replaces
        // the height declared in the layout.
        val lp = web.layoutParams as ConstraintLayout.LayoutParams
        lp.height = px
        web.requestLayout()
    }

    private fun getCachedHtml(): String {
        return getCachedHtmlStatic(info.exchangeDesc)
    }

    private fun parseJsNumber(raw: String?): Float? {
        // Results arrive as JSON text, so a number appears as 1536 and a string as "1536"; quotes
        // are stripped before parsing, and blank or "null" gives null.
        if (raw.isNullOrBlank() || raw == "null") {
            return null
        }
        val value = raw.trim().removeSurrounding("\"")
        return value.toFloatOrNull()
    }

    /** 以 WEB_URL 作为页面基础地址，保证以 / 结尾；为空时返回 null。 */
    private fun htmlLoadBaseUrl(): String? {
        val u = Constants.WEB_URL.trim()
        if (u.isEmpty()) {
            return null
        }
        return if (u.endsWith('/')) u else "$u/"
    }

    private fun normalizeExchangeDescHtml(rawHtml: String): String {
        val trimmed = rawHtml.trim()
        if (trimmed.isEmpty()) {
            return trimmed
        }
        if (trimmed.length >= 2 && trimmed.startsWith("\"") && trimmed.endsWith("\"")) {
            try {
                val unquoted = JSONTokener(trimmed).nextValue() as? String
                return unquoted ?: trimmed
            } catch (_: Exception) {
            }
        }
        return trimmed
            .replace("\\\"", "\"")
            .replace("\\/", "/")
            .replace("\\n", "\n")
            .replace("\\r", "\r")
            .replace("\\t", "\t")
    }

    private fun buildHtmlDocument(fragment: String?): String {
        val body = if (fragment.isNullOrBlank()) "<p>暂无兑换说明</p>" else fragment
        val normalizedBody = normalizeExchangeDescHtml(body)
        if (normalizedBody.contains("<html", true)) {
            return normalizedBody
        }
        return """
            <!DOCTYPE html>
            <html>
            <head>
            <meta charset="utf-8"/>
            <meta name="viewport" content="width=device-width,initial-scale=1,maximum-scale=1"/>
            <style>
            $EXCHANGE_DESC_HTML_STYLE
            </style>
            </head>
            <body>$normalizedBody</body>
            </html>
        """.trimIndent()
    }

    /**
     * State shared by all instances in the process: the single-popup guard and a one-entry HTML
     * cache keyed by the last exchangeDesc.
     */
    companion object {
        /**
         * Written together with cachedExchangeDesc; clearCache resets both so the next popup
         * rebuilds its document.
         */
        private var cachedHtml: String? = null
        private var cachedExchangeDesc: String? = null
        private const val DIALOG_WIDTH_MAX_DP = 360f
        private const val DIALOG_WIDTH_MIN_DP = 280f
        private const val DIALOG_HORIZONTAL_MARGIN_DP = 64f
        private const val CARD_CHROME_DP = 76f
        private const val CARD_MAX_HEIGHT_RATIO = 0.72f
        private const val CONTENT_MIN_DP = 224f
        private const val CONTENT_MAX_DP = 424f
        /**
         * True from a successful claim in show until beforeDismiss or a failed show releases it.
         */
        private val exchangeDescPopupShowing = AtomicBoolean(false)

        /**
         * `break-word` 表示在正常换行位置无法放下时在单词内断行。
         *
         * `p:has(> img)` 配合 `line-height:0` 与 `font-size:0` 去掉图片所在段落的行高留白。
         */
        private const val EXCHANGE_DESC_HTML_STYLE = """body {
  font-family: system-ui, "Segoe UI", Roboto, "Noto Sans", "Helvetica Neue", Arial, sans-serif;
  margin: 0;
  padding: 0;
  overflow-wrap: break-word;
  overflow-x: hidden;
}
img {
  display: block;
  max-width: 100%;
  width: 100%;
  height: auto;
  margin: 0;
  padding: 0;
}
p { margin: 0; padding: 0; }
p:has(> img) { line-height: 0; font-size: 0; }"""

        fun clearCache() {
            cachedHtml = null
            cachedExchangeDesc = null
        }

        fun show(context: Context, info: SalesConfigInfo, onGoExchange: () -> Unit) {
            // compareAndSet checks and claims in one step, so a call while a popup is open or
            // opening returns without showing anything.
            if (!exchangeDescPopupShowing.compareAndSet(false, true)) {
                return
            }
            try {
                val popup = BookExchangeDescPopup(context, info, onGoExchange)
                val width = preferredDialogWidthPx(context)
                XPopup.Builder(context)
                    .maxWidth(width)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .hasNavigationBar(true)
                    .asCustom(popup).show()
            } catch (e: Exception) {
                // Releases the guard before rethrowing so later calls can still open the popup.
                exchangeDescPopupShowing.set(false)
                throw e
            }
        }

        /**
         * Example at density 2.0 in a 1080 px container: 1080 − 128 = 952, capped at 720, floored
         * at 560, giving 720; on narrow containers the 560 floor can exceed the available width.
         */
        private fun preferredDialogWidthPx(context: Context): Int {
            val dm = context.resources.displayMetrics
            val containerWidth = containerWidthPx(context)
            val marginPx = dpToPx(dm, DIALOG_HORIZONTAL_MARGIN_DP)
            val preferredMaxPx = dpToPx(dm, DIALOG_WIDTH_MAX_DP)
            val minPx = dpToPx(dm, DIALOG_WIDTH_MIN_DP)
            val available = containerWidth - marginPx
            return kotlin.math.max(minPx, kotlin.math.min(available, preferredMaxPx))
        }

        private fun dpToPx(dm: DisplayMetrics, dp: Float): Int {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, dm).roundToInt()
        }

        private fun containerWidthPx(context: Context): Int {
            val dm = context.resources.displayMetrics
            // The decor view width is 0 before layout or when the context is not an Activity; the
            // display width is used then.
            val decorWidth = (context as? Activity)?.window?.decorView?.width ?: 0
            if (decorWidth > 0) {
                return decorWidth
            }
            return dm.widthPixels
        }

        private fun getCachedHtmlStatic(exchangeDesc: String?): String {
            // A hit needs an equal exchangeDesc, including both being null.
            if (cachedHtml != null && cachedExchangeDesc == exchangeDesc) {
                return cachedHtml!!
            }
            val newHtml = buildHtmlDocumentStatic(exchangeDesc)
            cachedHtml = newHtml
            cachedExchangeDesc = exchangeDesc
            return newHtml
        }

        private fun normalizeExchangeDescHtmlStatic(rawHtml: String): String {
            val trimmed = rawHtml.trim()
            if (trimmed.isEmpty()) {
                return trimmed
            }
            // Quoted text is decoded as a JSON string literal; a non-string result returns the
            // trimmed text as is, and a parse exception falls through to the manual unescaping
            // below.
            if (trimmed.length >= 2 && trimmed.startsWith("\"") && trimmed.endsWith("\"")) {
                try {
                    val unquoted = JSONTokener(trimmed).nextValue() as? String
                    return unquoted ?: trimmed
                } catch (_: Exception) {
                }
            }
            // Undoes these five escapes in this order, each two-character sequence becoming one
            // character, e.g. \/ becomes / and \n becomes a newline.
            return trimmed
                .replace("\\\"", "\"")
                .replace("\\/", "/")
                .replace("\\n", "\n")
                .replace("\\r", "\r")
                .replace("\\t", "\t")
        }

        private fun buildHtmlDocumentStatic(fragment: String?): String {
            // Null or blank input gets a placeholder paragraph.
            val body = if (fragment.isNullOrBlank()) "<p>暂无兑换说明</p>" else fragment
            val normalizedBody = normalizeExchangeDescHtmlStatic(body)
            // Text already containing "<html" in any case is used as the whole document, without
            // the viewport meta or stylesheet; anything else is wrapped in a document that adds
            // both.
            if (normalizedBody.contains("<html", true)) {
                return normalizedBody
            }
            return """
                <!DOCTYPE html>
                <html>
                <head>
                <meta charset="utf-8"/>
                <meta name="viewport" content="width=device-width,initial-scale=1,maximum-scale=1"/>
                <style>
                $EXCHANGE_DESC_HTML_STYLE
                </style>
                </head>
                <body>$normalizedBody</body>
                </html>
            """.trimIndent()
        }
    }

    /**
     * The base class inflates this layout into mBinding, which the view code above reads from.
     */
    override fun getLayoutId(): Int = R.layout.pop_book_exchange_desc
}
