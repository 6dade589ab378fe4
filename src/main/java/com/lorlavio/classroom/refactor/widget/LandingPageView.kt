/*
 * A FrameLayout that stacks a configured WebView, a centered loading spinner and a hidden
 * empty-state view, and turns JavaScript bridge calls from the loaded page into native navigation.
 * After construction the host calls setup(), which builds the H5BridgeHelper; its callback parses
 * JSON parameters with GsonUtils, routes openPage names through runDefaultOpenPage to activity
 * launches or WebAppManager, and then answers the page through sendOpenPageResponse. Spinner
 * visibility follows the page-start, progress and page-finish callbacks. The host must also
 * forward onResume, onPause, onDestroy and back navigation, and it switches between page and empty
 * state with showContent and showEmpty.
 */
package com.lorlavio.classroom.refactor.widget

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar

import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper
import com.lorlavio.classroom.data.OpenPageParams
import com.lorlavio.classroom.data.OpenSchemeParams
import com.lorlavio.classroom.data.PageResult
import com.lorlavio.classroom.data.isReplaceTruthy
import com.lorlavio.classroom.refactor.manager.WebAppManager
import com.lorlavio.classroom.refactor.ui.activity.AncientPoemReciteListActivity
import com.lorlavio.classroom.refactor.ui.activity.SignUpPlanDetailActivity
import com.lorlavio.classroom.refactor.ui.activity.VideoCenterActivity
import com.lorlavio.classroom.refactor.ui.activity.VideoPlayActivity
import com.lorlavio.classroom.refactor.ui.activity.VideoWeekRecommendActivity
import com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity
import com.lorlavio.classroom.refactor.utils.WebViewSafeAreaInsetsInjector
import com.lorlavio.classroom.utils.SchemeRouter
import com.jeremyliao.liveeventbus.LiveEventBus

import org.json.JSONObject

import kotlin.math.abs

/**
 * All children are built in init, so the view can load pages right away, but bridgeHelper stays
 * null until setup() runs, and sendOpenPageResponse and onDestroy skip it until then.
 */
class LandingPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Public so hosts can reach the WebView directly as well as through the wrapper methods at the
     * bottom.
     */
    val webView: WebView
    private val loadingView: ProgressBar
    val emptyView: View
    /**
     * Created only in setup(); every use goes through a safe call, so calls made before setup() do
     * nothing.
     */
    private var bridgeHelper: H5BridgeHelper? = null

    init {
        loadingView = ProgressBar(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        }

        // Inflated against this view with attachToRoot false, so the layout root's params resolve
        // for a FrameLayout; it is added explicitly at the end of init and starts hidden.
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_content, this, false).apply {
            visibility = View.GONE
        }

        webView = WebView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            // JavaScript and DOM storage are on for the H5 pages, a wide viewport with overview
            // mode fits the page to the view width, and zoom controls are off.
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                builtInZoomControls = false
                displayZoomControls = false
                // The argument is the WebView's default user agent, read before the new value is
                // assigned.
                userAgentString = buildUserAgent(userAgentString)
            }
            // setup() later installs a client with the same behaviour, so spinner and inset
            // handling stay the same before and after it.
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    loadingView.visibility = View.VISIBLE
                }
                override fun onPageFinished(view: WebView?, url: String?) {
                    loadingView.visibility = View.GONE
                    // Runs after every finished load and passes this container along with the
                    // WebView to WebViewSafeAreaInsetsInjector.
                    view?.let { WebViewSafeAreaInsetsInjector.inject(it, this@LandingPageView) }
                }
                // Returning false lets the WebView load every navigation itself, so links stay
                // inside this view.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    return false
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Hides the spinner before onPageFinished once the page is mostly loaded:
                    // progress 80 hides it, 79 leaves it showing.
                    if (newProgress >= 80) {
                        loadingView.visibility = View.GONE
                    }
                }
            }
            // Decides once per gesture whether the drag is vertical, and if it is, keeps the
            // parent from intercepting, so vertical scrolling stays with the page while horizontal
            // drags remain open to the parent.
            setOnTouchListener(object : View.OnTouchListener {
                private var startX = 0f
                private var startY = 0f
                private var directionLocked = false
                private var isVertical = false

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            startX = event.x
                            startY = event.y
                            // Reset on every new gesture, so the previous gesture's direction
                            // never carries over.
                            directionLocked = false
                            isVertical = false
                        }
                        MotionEvent.ACTION_MOVE -> {
                            if (!directionLocked) {
                                val dx = abs(event.x - startX)
                                val dy = abs(event.y - startY)
                                val slop = ViewConfiguration.get(context).scaledTouchSlop.toFloat()
                                // The direction locks on the first move past the touch slop. With
                                // a slop of 16, dx 10 and dy 20 locks vertical, while dx 20 and dy
                                // 20 locks horizontal because ties do not count as vertical.
                                if (dx > slop || dy > slop) {
                                    directionLocked = true
                                    isVertical = dy > dx
                                }
                            }
                            // Repeated on each move after a vertical lock; horizontal gestures
                            // never make the request.
                            if (isVertical) {
                                v.parent?.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            // Hands interception back to the parent at the end of every gesture,
                            // whatever its direction.
                            v.parent?.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    // Always false, so the WebView still receives every event for its own
                    // scrolling and clicks.
                    return false
                }
            })
        }
        // Add order sets the drawing order: the page at the bottom, the spinner above it, and the
        // empty view on top.
        addView(webView)
        addView(loadingView)
        addView(emptyView)
    }

    /**
     * Appends an app tag with the installed versionName to the default agent. Versions from 2.3.1
     * give the default plus "/2.3.1" on the tag, and a null versionName or any lookup failure
     * falls back to "1.0".
     */
    private fun buildUserAgent(defaultUA: String): String {
        val appVersion = try {
            val pm = context.packageManager
            // API 33 and later use the PackageInfoFlags overload; older releases use the
            // deprecated int-flags call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pm.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0)).versionName
            } else {
                @Suppress("DEPRECATION")
                pm.getPackageInfo(context.packageName, 0).versionName
            } ?: "1.0"
        } catch (_: Exception) {
            "1.0"
        }
        val appTag = " ClasspalApp/$appVersion"
        // The contains check keeps the tag from being appended twice when the agent already
        // carries it.
        return if (defaultUA.contains("ClasspalApp")) defaultUA else "$defaultUA$appTag"
    }

    /**
     * Call once after construction. It builds the bridge with this view's context and WebView and
     * then reinstalls the WebView client.
     */
    fun setup() {
        // Create BridgeHelper with callback for business logic
        bridgeHelper = H5BridgeHelper.Builder()
            .setContext(context)
            .setWebView(webView)
            .setCallback(object : H5BridgeHelper.BridgeCallback {
                // Empty params yield null, so no page opens, but a response naming a null page is
                // still sent back under the callbackId.
                override fun onOpenPage(params: String, callbackId: String) {
                    val openPageParams = if (!TextUtils.isEmpty(params)) {
                        GsonUtils.fromJson(params, OpenPageParams::class.java)
                    } else null

                    // 执行默认 openPage 逻辑
                    openPageParams?.name?.let { pageName ->
                        runDefaultOpenPage(pageName, params)
                    }

                    // 发送 openPage 专用响应
                    sendOpenPageResponse(callbackId, openPageParams?.name)
                }

                // Ignores params and callbackId and sends no response.
                override fun onClosePage(params: String, callbackId: String) {
                    // 执行默认 closePage 逻辑
                    runDefaultClosePage()
                }

                // A non-empty schemeUrl wins over url. SchemeRouter.open gets a lambda that
                // reloads the current page, using an empty string when the WebView has no URL, and
                // a url alone is handed to the external browser.
                override fun onOpenScheme(params: String, callbackId: String) {
                    if (TextUtils.isEmpty(params)) return
                    val openSchemeParams = GsonUtils.fromJson(params, OpenSchemeParams::class.java)
                    val schemeUrl = openSchemeParams.schemeUrl
                    val url = openSchemeParams.url
                    if (!schemeUrl.isNullOrEmpty()) {
                        SchemeRouter.open(context, schemeUrl) {
                            val currentUrl = webView.url
                            webView.loadUrl(currentUrl ?: "")
                        }
                    } else if (!url.isNullOrEmpty()) {
                        SchemeRouter.openExternalBrowser(context, url)
                    }
                }

                override fun logout(params: String, callbackId: String) {
                    // Only posts the token_expiration event on LiveEventBus; whatever handles
                    // logout subscribes to that key.
                    LiveEventBus.get<String>("token_expiration").post("token_expiration")
                }

                // Every other bridge method is accepted and ignored here.
                override fun onCall(method: String, params: String, callbackId: String) {
                    // 其他自定义方法的拦截
                }
            }).build()

        // Replaces the client set in init with one of the same behaviour.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                loadingView.visibility = View.VISIBLE
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                loadingView.visibility = View.GONE
                view?.let { WebViewSafeAreaInsetsInjector.inject(it, this@LandingPageView) }
            }
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return false
            }
        }
    }


    /**
     * Parses rawParams again, independently of onOpenPage, and returns if that gives null. Names
     * match case-sensitively, some in two spellings, and names not listed fall through with
     * nothing done.
     */
    private fun runDefaultOpenPage(name: String, rawParams: String?) {
        val openPageParams = GsonUtils.fromJson(rawParams, OpenPageParams::class.java) ?: return
        val pageParams = openPageParams.params
        val replaceCurrent = resolveReplaceCurrent(openPageParams)

        when (name) {
            "WebApp", "webApp" -> openWebApp(pageParams, replaceCurrent)
            "videoTopic", "VideoTopic" -> openVideoTopic(pageParams)
            "VideoPlay" -> {
                // id takes precedence over businessId, and non-numeric values fall through: id
                // "abc" with businessId "42" gives 42, and both missing gives 0.
                val businessId = pageParams?.id?.toIntOrNull()
                    ?: pageParams?.businessId?.toIntOrNull()
                    ?: 0
                val playIndex = pageParams?.playIndex?.toIntOrNull() ?: 0
                // 130 is the same businessType that openVideoTopic always sends.
                val businessType = pageParams?.businessType?.toIntOrNull() ?: 130
                val videoName = pageParams?.videoName ?: ""
                val videoCount = pageParams?.videoCount
                val title = pageParams?.title ?: pageParams?.albumTitle
                val albumCover = pageParams?.albumCover
                val albumRemark = pageParams?.albumRemark

                val bundle = Bundle().apply {
                    putInt("businessId", businessId)
                    putInt("playIndex", playIndex)
                    putInt("businessType", businessType)
                    putString("videoName", videoName)
                    putString("DATA", VideoPlayActivity.VideoSource.WEB_H5.value)
                    // Optional extras are written only when present, so the receiving activity can
                    // tell absent from empty.
                    if (title != null) putString("title", title)
                    if (albumCover != null) putString("albumCover", albumCover)
                    if (albumRemark != null) putString("albumRemark", albumRemark)
                    if (videoCount != null) putInt("videoCount", videoCount)
                    // needVideoTVScreenRights：仅当 H5 显式传 false 时写入
                    if (pageParams?.needVideoTVScreenRights == false) {
                        putBoolean("needVideoTVScreenRights", false)
                    }
                    // videoList：序列化为 JSON 透传给 VideoPlayActivity
                    pageParams?.videoList?.let { list ->
                        try {
                            // The list travels as a JSON string, and a serialization failure just
                            // drops this extra.
                            putString("videoList", GsonUtils.toJson(list))
                        } catch (_: Exception) { /* ignore */ }
                    }
                }
                context.startActivity(Intent(context, VideoPlayActivity::class.java).putExtras(bundle))
            }
            "VideoCenter", "VideoAlbum" -> {
                context.startActivity(Intent(context, VideoCenterActivity::class.java))
            }
            "H5Page" -> {
                val linkUrl = pageParams?.linkUrl
                // Without a link nothing launches, while a missing title becomes an empty string.
                if (linkUrl.isNullOrEmpty()) return
                val title = pageParams?.title ?: ""
                context.startActivity(Intent(context, ContentActivity::class.java).apply {
                    putExtra("page_content", PageSignal.WEBVIEW.value)
                    putExtra("webUrl", linkUrl)
                    putExtra("title", title)
                })
            }
            "htmlPage", "HtmlPage" -> openHtmlContent(pageParams)
            "UserOrder" -> { /* no-op */ }
            "PoemRecitation" -> {
                context.startActivity(Intent(context, AncientPoemReciteListActivity::class.java))
            }
            "PointReading" -> { /* no-op */ }
            "VIPMember" -> {
                // A missing card type or code falls back to "memberCard" and
                // VipCommodityActivity.VIP_MEMBER_CARD_CODE.
                VipCommodityActivity.jumpVipCommodity(
                    context,
                    pageParams?.memberCardType ?: "memberCard",
                    pageParams?.memberCardCode ?: VipCommodityActivity.VIP_MEMBER_CARD_CODE
                )
            }
            "CheckInPlan" -> {
                // A missing or non-numeric planId still launches the detail screen, with id 0.
                val planId = pageParams?.planId?.toIntOrNull() ?: 0
                context.startActivity(Intent(context, SignUpPlanDetailActivity::class.java).apply {
                    putExtra("id", planId)
                })
            }
            // 以下页面名称识别但不做处理
            "MyBookshelf",
            "PersonalCenter",
            "MaterialList",
            "Evaluation",
            "WXMiniApp",
            "ExchangeCenter",
            "OrderDetail",
            "octopusCoin",
            "BookScanCode",
            "UserProfile",
            "MaterialDetail",
            "ErrorNotebook",
            "Settings",
            "MaterialsDownload",
            "MyOrder",
            "OrderList",
            "SyncCourse",
            "AudioAlbum",
            "BookDetail",
            "ReadAloud" -> { /* no-op */ }
        }
    }

    /**
     * Opens only with a non-empty itemValue, a numeric businessType and a positive id. Unlike
     * VideoPlay, businessId is checked before id: businessId "0" with id "5" gives 0, because "0"
     * parses, so nothing opens.
     */
    private fun openWebApp(pageParams: OpenPageParams.Params?, replaceCurrent: Boolean) {
        if (pageParams == null) return
        val itemValue = pageParams.itemValue ?: ""
        val businessType = pageParams.businessType?.toIntOrNull() ?: return
        val businessId = pageParams.businessId?.toIntOrNull() ?: pageParams.id?.toIntOrNull() ?: 0
        if (itemValue.isEmpty() || businessId <= 0) return

        val additionalParams = buildWebAppAdditionalParams(pageParams)
        // With replaceCurrent set, the flag is added to a copy of the extras, so a null extras map
        // becomes a map holding only replaceCurrent true.
        val finalParams = if (replaceCurrent) {
            (additionalParams ?: emptyMap()).toMutableMap().apply {
                put("replaceCurrent", true)
            }
        } else {
            additionalParams
        }
        WebAppManager.openByItemValue(
            context,
            itemValue,
            businessType,
            businessId,
            finalParams
        )
    }

    /**
     * Needs a positive numeric id, checking id before businessId, and uses a built-in title when
     * none is sent.
     */
    private fun openVideoTopic(pageParams: OpenPageParams.Params?) {
        val videoId = pageParams?.id?.toIntOrNull()
            ?: pageParams?.businessId?.toIntOrNull()
            ?: 0
        if (videoId <= 0) return
        val title = pageParams?.title ?: "视频专题"
        context.startActivity(Intent(context, VideoWeekRecommendActivity::class.java).apply {
            putExtra("id", videoId)
            putExtra("businessType", 130)
            putExtra("title", title)
        })
    }

    private fun openHtmlContent(pageParams: OpenPageParams.Params?) {
        val htmlContent = pageParams?.content ?: ""
        // Empty or missing content launches nothing.
        if (htmlContent.isEmpty()) return
        val title = pageParams?.title ?: ""
        context.startActivity(Intent(context, ContentActivity::class.java).apply {
            putExtra("page_content", PageSignal.DYNAMIC_HTML.value)
            putExtra("htmlContent", htmlContent)
            putExtra("title", title)
        })
    }

    /**
     * Round-trips the params through Gson into a JSONObject to collect every serialized field
     * except the three passed to WebAppManager as arguments. Nested values stay as JSONObject or
     * JSONArray, an empty result becomes null, and any exception gives null.
     */
    private fun buildWebAppAdditionalParams(params: OpenPageParams.Params): Map<String, Any>? {
        return try {
            val json = JSONObject(GsonUtils.toJson(params))
            val result = mutableMapOf<String, Any>()
            val keys = json.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                if (key == "itemValue" || key == "businessType" || key == "businessId") continue
                result[key] = json.opt(key)
            }
            result.takeIf { it.isNotEmpty() }
        } catch (expected: Exception) {
            null
        }
    }

    private fun resolveReplaceCurrent(openPageParams: OpenPageParams): Boolean {
        // Replace counts as set if either the top-level replace or params.replace is truthy by
        // isReplaceTruthy.
        return isReplaceTruthy(openPageParams.replace) ||
            isReplaceTruthy(openPageParams.params?.replace)
    }

    /**
     * Sends PageResult(name) as JSON through the bridge, using "" when callbackId is null.
     * Serialization or send failures are swallowed, and nothing is sent before setup().
     */
    private fun sendOpenPageResponse(callbackId: String?, name: String?) {
        try {
            val pageResult = PageResult(name)
            val resultJson = JSONObject(GsonUtils.toJson(pageResult))
            bridgeHelper?.sendResponse(
                callbackId ?: "",
                H5BridgeHelper.BridgeResponse.success(resultJson)
            )
        } catch (expected: Exception) {
            // ignore
        }
    }

    private fun runDefaultClosePage() {
        // Goes back only when this view's context is an Activity itself; a wrapped context makes
        // closePage do nothing.
        val activity = context as? android.app.Activity
        activity?.onBackPressed()
    }

    /**
     * Also hides the spinner, whereas showContent leaves it to the page callbacks.
     */
    fun showEmpty() {
        emptyView.visibility = View.VISIBLE
        webView.visibility = View.GONE
        loadingView.visibility = View.GONE
    }

    fun showContent() {
        emptyView.visibility = View.GONE
        webView.visibility = View.VISIBLE
    }

    fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    fun loadDataWithBaseURL(baseUrl: String?, data: String, mimeType: String, encoding: String, historyUrl: String?) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
    }

    fun onResume() {
        webView.onResume()
        // resumeTimers and pauseTimers act on all WebViews in the process, not just this one, so
        // both calls must stay paired with the host's lifecycle.
        webView.resumeTimers()
    }

    fun onPause() {
        webView.onPause()
        webView.pauseTimers()
    }

    fun onDestroy() {
        // The bridge is told first, while the WebView still exists; after destroy the view must
        // not be used again.
        bridgeHelper?.onWebViewDestroyed()
        webView.destroy()
    }

    fun canGoBack(): Boolean = webView.canGoBack()

    /**
     * Returns true only when it navigated back, so the host can fall back to its own back handling
     * on false.
     */
    fun goBack(): Boolean {
        return if (webView.canGoBack()) {
            webView.goBack()
            true
        } else false
    }
}
