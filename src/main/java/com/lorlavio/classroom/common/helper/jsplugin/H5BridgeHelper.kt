/*
 * Connects a WebView page to native plugins in both directions. The page calls callNative with a
 * JSON request, which is parsed on the main thread and then either resolves a pending
 * native-initiated call or is routed through fixed method cases, a URL permission check and the
 * plugin registry. Answers go back through window.ClasspalJsBridge.receiveMessage. Builder.build
 * must supply the WebView and context before the settings are applied and the plugins registered,
 * because both steps read them. The registry, the pending-callback map, the main-thread handler
 * and the destroyed flag are shared by every path, and onWebViewDestroyed stops all later script
 * calls.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.utils.ImagePickerHelper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/**
 * H5 与原生通信的桥接类
 */
class H5BridgeHelper {

    /**
     * Assigned only in Builder.build before anything reads it; postToActiveWebView still checks
     * isInitialized before each use.
     */
    private lateinit var webView: WebView

    /**
     * May be null; every hook call goes through a safe call, so with no callback the native side
     * just answers the page.
     */
    private var callback: BridgeCallback? = null

    /**
     * Held weakly so the helper does not keep the context alive; once it is collected the context
     * getter returns null and registerPlugin skips binding.
     */
    private var weakContext: WeakReference<Context>? = null

    private var appStateObserverManager: AppStateObserverManager? = null


    // WebView 是否已销毁（防止 Activity 销毁后 JS 回调崩溃）
    @Volatile
    private var isWebViewDestroyed = false

    /**
     * 当 WebView 销毁时调用，解绑所有插件
     */
    fun onWebViewDestroyed() {
        // Set before the plugins are unbound so that script calls already queued through
        // postToActiveWebView see it when they run and are skipped.
        isWebViewDestroyed = true
        // distinct() is needed because one instance can sit under several method names (the audio
        // and video interactive plugins), so each instance is unbound once.
        pluginRegistry.values.distinct().forEach { plugin ->
            plugin.unbindContext()
        }
    }

    /**
     * 强制停止音频播放
     */
    fun stopPlayAudioPlayback() {
        // The audio plugin is registered under seven names, so without distinct()
        // forceStopPlayback would run seven times on the same instance.
        pluginRegistry.values.distinct()
            .filterIsInstance<PlayAudioPlugin>()
            .forEach { plugin ->
                plugin.forceStopPlayback()
            }
    }

    /**
     * 检查 WebView 是否已销毁
     */
    fun isDestroyed(): Boolean = isWebViewDestroyed

    /**
     * Resolves the weak reference on each read, so callers must handle null after the context is
     * gone.
     */
    val context: Context?
        get() = weakContext?.get()

    /**
     * 安全地在主线程执行 WebView JS 调用（通过 WebView.post 保证线程安全）
     */
    private fun postToActiveWebView(action: WebView.() -> Unit) {
        // The outer catch covers failures while scheduling the post; the inner one covers failures
        // of the script action itself.
        try {
            // Checked once before posting and again inside the runnable, because the WebView can
            // be destroyed between scheduling and the main thread running the action.
            if (::webView.isInitialized && !isWebViewDestroyed) {
                webView.post {
                    if (::webView.isInitialized && !isWebViewDestroyed) {
                        try {
                            // Exceptions from the action are logged and not passed on, so one
                            // failed script call does not break the message loop.
                            webView.action()
                        } catch (e: Exception) {
                            LogUtils.e("H5BridgeHelper", "WebView JS 调用失败: ${e.message}")
                        }
                    } else {
                        LogUtils.w("H5BridgeHelper", "WebView 已销毁，跳过 JS 调用")
                    }
                }
            } else {
                LogUtils.w("H5BridgeHelper", "WebView 已销毁，跳过 JS 调用")
            }
        } catch (e: Exception) {
            LogUtils.e("H5BridgeHelper", "WebView JS 调度失败: ${e.message}")
        }
    }

    /**
     * 初始化 WebView 设置
     * 配置 WebView 的基本设置，包括启用 JavaScript 和 DOM 存储
     * 添加 JS 接口并设置安全的 WebViewClient
     * @param context 上下文对象
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebSettings(context: Context?) {
        // 获取 WebView 设置
        val settings: WebSettings = webView.settings
        // 启用 JavaScript
        settings.javaScriptEnabled = true
        // 启用 DOM 存储
        settings.domStorageEnabled = true

        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // 混合内容最终使用兼容模式
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // 添加 JS 接口
        webView.addJavascriptInterface(JsBridge(), "ClasspalAndroidBridge")

        // 设置 WebViewClient，继承安全的 WebViewClient
        webView.webViewClient = SafeWebViewClient()
    }

    /**
     * params must be JSON object text; it is parsed and re-serialized, so a method "show" with
     * params {"a":1} becomes receiveMessage('show', {"a":1}), and non-object text ends in
     * handleException.
     */
    fun callH5Method(method: String, params: String) {
        try {
            val paramsJson = JSONObject(params)
            val jsCode = String.format(
                "window.ClasspalJsBridge.receiveMessage('%s', %s)",
                method,
                paramsJson.toString()
            )
            // Goes through the main looper and then WebView.post, so the script runs two message
            // turns after this call.
            Handler(Looper.getMainLooper()).post {
                // 添加WebView可用性检查
                postToActiveWebView {
                    // The page's return value is only logged here; nothing is passed back to the
                    // caller.
                    evaluateJavascript(jsCode, object : ValueCallback<String?> {
                        override fun onReceiveValue(value: String?) {
                            // 可添加回调处理
                            LogUtils.e("Android", "H5返回结果: $value")
                        }
                    })
                }
            }
        } catch (e: Exception) {
            // Reports parse or scheduling failures under the method name; the page receives
            // nothing in that case.
            handleException(method, e.message)
        }
    }

    /**异常统一处理*/
    private fun handleException(where: String, msg: String?) {
        // Only logs; callers that must answer the page send their own error response.
        Log.e("H5Bridge", "$where 异常: $msg")
    }

    /**
     * 获取支持的API列表，包括动态注册的插件和静态注册的插件
     * @return 返回一个已排序且去重的API名称字符串列表
     */
    private fun getSupportedApiList(): List<String> {
        // 预定义的静态API列表，这些API不是通过插件动态注册的
        val staticApis = listOf(
            "getSupportedApiList",  // 获取API列表本身
            "cancelFullScreen",     // 取消全屏
            "CheckInPlanAnswerTaskPost",
            "CheckInPlanAnswerTaskShare",
            "CheckInPlanAnswerFinish",
            "CheckInPlanAnswerTaskBack",
            "CheckInPlanAnswerTaskRecheck"
        )
        // 合并注册表里的插件和静态API
        return (pluginRegistry.keys + staticApis).distinct().sorted()
    }

    /**
     * 调用 H5 方法并返回结果
     * @param method -- 方法名
     * @param params -- 参数
     * @param callback -- 回调
     */
    fun callH5MethodWithCallback(
        method: String, params: String = "{}", callback: (BridgeResponse<Any?>) -> Unit
    ) {
        // The id uses the native_ prefix plus nanoTime so that, when the page answers through
        // callNative with the same callbackId, the lookup in tempCallbacks can match it.
        val request = BridgeRequest(method, "native_${System.nanoTime()}", params)

        // Removing first makes the timeout and a late page answer exclusive: whichever removes the
        // entry fires the callback, and the other finds nothing.
        val timeoutRunnable = Runnable {
            if (tempCallbacks.remove(request.callbackId) != null) {
                callback(BridgeResponse.error("408", "Timeout", request.callbackId))
            }
        }

        // Stored before the script is posted so that even a fast page answer finds the pending
        // entry.
        tempCallbacks[request.callbackId] = CallbackWrapper(callback, timeoutRunnable)
        // Fires after callbackTimeout (30000 ms) on the main handler unless callNative removes it
        // when the answer arrives.
        handler.postDelayed(timeoutRunnable, callbackTimeout)

        // Unlike sendResponse this passes three arguments, and params is inserted as raw script
        // text, so the default "{}" yields receiveMessage('getX',  'native_123',  {}) for a method
        // getX.
        val jsCode = "window.ClasspalJsBridge.receiveMessage('" + request.method + "',  '" + request.callbackId + "',  " + request.params + ")"
        postToActiveWebView { evaluateJavascript(jsCode, null) }
    }

    /**
     * 发送响应给客户端
     * @param callbackId 回调ID，用于识别哪个回调需要接收此响应
     * @param response 响应对象
     */
    fun <T> sendResponse(callbackId: String, response: BridgeResponse<T>) {
        // The callbackId goes in as the first argument and the serialized response as the second,
        // so the page matches the answer to its request by id.
        val jsCode = String.format(
            "window.ClasspalJsBridge.receiveMessage('%s', %s)", callbackId, response.toJson()
        )
        postToActiveWebView { evaluateJavascript(jsCode, null) }
    }

    /**
     * 发送错误响应给客户端
     * @param callbackId 回调ID，用于匹配请求和响应
     * @param errorCode 错误码，标识错误的类型
     * @param errorMsg 错误消息，提供错误的具体描述
     */
    fun <T> sendErrorResponse(callbackId: String, errorCode: String, errorMsg: String) {
        // 构造JSON响应代码，包括回调ID和响应对象
        val jsCode = String.format(
            "window.ClasspalJsBridge.receiveMessage('%s', %s)",
            callbackId,
            BridgeResponse.error<T?>(errorCode, errorMsg, callbackId).toJson()
        )
        // 在活动的WebView中执行JSON响应代码
        postToActiveWebView { evaluateJavascript(jsCode, null) }
    }

    /**
     * 解析请求参数
     * 将传入的JSON字符串转换为BridgeRequest对象
     * @param json 传入的JSON字符串
     * @return 解析后的BridgeRequest对象
     */
    private fun parseRequest(json: String): BridgeRequest {
        // 解析JSON字符串
        val obj = JSONObject(json)
        // All three fields start empty, so a missing key leaves an empty method or callbackId; an
        // empty method matches no case and no plugin.
        var method = ""
        var callbackId = ""
        var params = ""

        // 检查是否包含方法、回调ID和参数，并相应地提取它们
        if (json.contains("method")) method = obj.getString("method")

        // The tests look at the raw text, not at the keys, so a word that only appears inside a
        // value passes and getString then throws; callNative catches this and drops the request
        // without replying.
        if (json.contains("callbackId")) callbackId = obj.getString("callbackId")

        if (json.contains("params")) {
            // 安全处理params，避免转换异常
            val paramsValue = obj.opt("params")
            // Object params are re-serialized; any other value is taken as its string form, for
            // example params [1,2] gives "[1,2]", and a missing params key leaves the empty
            // string.
            if (paramsValue is JSONObject) params = paramsValue.toString()
            else params = obj.optString("params", "{}")
        }

        // 创建并返回BridgeRequest对象
        return BridgeRequest(method, callbackId, params)
    }

    /**
     * 注册所有插件
     */
    private fun register(picker: ImagePickerHelper?) {

        // registerPlugin stores each plugin under its pluginId, so a later plugin with the same
        // pluginId replaces the earlier entry.
        registerPlugin(ConfigInfoPlugin())

        registerPlugin(UserPlugin())

        registerPlugin(LocationPlugin())

        registerPlugin(EnvironmentInfoPlugin())

        registerPlugin(PlatformPlugin())

        registerPlugin(ShareGeneralPlugin())

        registerPlugin(PlatformPlugin())

        registerPlugin(ShareGeneralPlugin())

        registerPlugin(ShareToSystemPlugin())

        registerPlugin(ShareToWechatFriendPlugin())

        registerPlugin(ShareToWechatTimelinePlugin())

        registerPlugin(OpenPagePlugin())

        registerPlugin(ClosePagePlugin())

        registerPlugin(QueryPermissionsPlugin())

        registerPlugin(RequestPermissionPlugin())

        registerPlugin(CheckPermissionPlugin())

        registerPlugin(ScanQRCodePlugin())

        // Only this plugin gets the picker; the others receive null through the default argument,
        // which the default bindContext ignores.
        registerPlugin(ChooseImagePlugin(), picker)

        registerPlugin(OpenSchemePlugin())

        registerPlugin(LoginOutPlugin())

        registerPlugin(SaveImagePlugin())

        registerPlugin(FileBase64Plugin())

        registerPlugin(SetFullScreenPlugin())

        registerPlugin(SetShareDataPlugin())

        registerPlugin(UploadVoicePlugin())

        registerPlugin(UploadFileToOssPlugin())

        registerPlugin(GetShareInfoPlugin())

        registerPlugin(DownloadFilePlugin())

        registerPlugin(SaveFilePlugin())

        registerPlugin(SetScreenOrientationPlugin())

        registerPlugin(VibratePlugin())

        registerPlugin(PlaySoundPlugin())

        registerPlugin(StartRecordPlugin())

        registerPlugin(StopRecordPlugin())

        // 播放音频插件，设置支持的音频方法名
        val playAudioPlugin = PlayAudioPlugin()
        // Registered under its own pluginId first; the extra names below point to the same
        // instance, and invoke receives the method name so the plugin can tell the commands apart.
        registerPlugin(playAudioPlugin)

        // Direct registry writes skip registerPlugin, so these names do not trigger a second
        // bindContext or setWebView on the instance.
        listOf("pauseAudio", "resumeAudio", "stopAudio", "seekAudio", "setAudioPlaybackRate", "stopAllAudios").forEach { pluginRegistry[it] = playAudioPlugin }

        registerPlugin(StopAllSoundPlugin())

        registerPlugin(PayPlugin())

        registerPlugin(VConsoleNetworkLogPlugin())

        registerPlugin(TrackPlugin())

        registerPlugin(AppStateChangePlugin())

        registerPlugin(PlayVoicePlugin())

        registerPlugin(PauseVoicePlugin())

        registerPlugin(StopVoicePlugin())

        registerPlugin(PreviewImagePlugin())

        registerPlugin(UploadImagePlugin())

        // 视频互动插件
        registerVideoInteractivePlugins()

    }

    /**
     * 注册视频互动插件（单例模式）
     */
    private fun registerVideoInteractivePlugins() {
        // 创建单个视频互动插件实例，处理所有视频互动相关方法
        val videoInteractivePlugin = VideoInteractiveBridgePlugin()
        // One instance serves all the video interactive methods, so state the plugin keeps between
        // save and get calls stays in one place.
        registerPlugin(videoInteractivePlugin)

        // 将所有视频互动相关的方法都映射到同一个插件实例
        listOf("AnswerFinish", "saveVideoInteractiveResult", "getVideoInteractiveResult")
            .forEach { pluginRegistry[it] = videoInteractivePlugin }
    }

    /**
     * 注册一个 JS 插件
     * @param plugin JS 插件
     */
    private fun registerPlugin(plugin: JsPlugin, picker: ImagePickerHelper? = null) {
        // The pluginId becomes the registry key and therefore the method name the page must call.
        val actions: String = plugin.pluginId
        // 绑定context 到插件；插件可以自己缓存（或使用 WeakReference）
        context?.let { plugin.bindContext(it, picker) }

        // 特殊处理 ConfigInfoPlugin
        if (plugin is ConfigInfoPlugin) {
            // These plugins need the WebView itself; this works only because build assigns webView
            // before calling register.
            plugin.setWebView(webView)
        }
            // 特殊处理 GetShareInfoPlugin
        else if (plugin is GetShareInfoPlugin) {
            plugin.setWebView(webView)
        }
            // 特殊处理 SetShareDataPlugin
        else if (plugin is SetShareDataPlugin) {
            plugin.setWebView(webView)
        }
            // 特殊处理 PlayAudioPlugin
        else if (plugin is PlayAudioPlugin) {
            plugin.setWebView(webView)
        }

        // 将插件注册到 pluginRegistry 中
        pluginRegistry[actions] = plugin
    }

    /**
     * Strips the query and fragment, so /page/index?x=1#top becomes /page/index; a WebView with no
     * URL yields an empty string.
     */
    private fun getCurrentURL(): String {
        val urlString = webView.url ?: return ""
        // 移除查询参数和片段标识符
        return urlString.split("?")[0].split("#")[0]
    }

    /**
     * Inner so it shares the helper's lifetime; it is set once in initWebSettings.
     */
    private inner class SafeWebViewClient : WebViewClient() {
        /**
         * Returning true cancels the navigation; otherwise the default WebViewClient decision
         * applies.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            // 仅拦截明显的恶意请求，其他放行
            if (isUnsafeUrl(url)) {
                LogUtils.w("Blocked unsafe URL: $url")
                return true // 拦截
            }
            return super.shouldOverrideUrlLoading(view, request) // 默认行为
        }

        /**
         * Any URL beginning with blob: is never treated as unsafe; other URLs are blocked only if
         * they contain a fixed host substring.
         */
        private fun isUnsafeUrl(url: String): Boolean {
            // 需要根据实际业务定义
            return !url.startsWith("blob:") && url.contains("malicious.com")
        }
    }

    // 回调接口处理 Native -> H5 的返回参数
    interface BridgeCallback {
        /**
         * The only abstract member, called for every request that gets past the pending-callback
         * and getSupportedApiList checks, before the plugin lookup.
         */
        @Throws(JSONException::class)
        fun onCall(method: String, params: String, callbackId: String)

        /**
         * These hooks default to no-ops; the full-screen ones are called from the fixed cases in
         * callNative, and the rest are called through the plugin's methodCallback by method name.
         */
        fun onOpenScanQRCode(params: String, callbackId: String) {}
        fun logout(params: String, callbackId: String) {}
        fun onOpenPage(params: String, callbackId: String) {}
        fun onClosePage(params: String, callbackId: String) {}
        fun onOpenScheme(params: String, callbackId: String) {}
        fun onSetFullScreen(params: String, callbackId: String) {}
        fun onCancelFullScreen(params: String, callbackId: String) {}
    }

    // 供外部使用的构建器
    class Builder {
        /**
         * Holds the inputs until build; webView and context are checked there, and the other
         * fields may stay null.
         */
        private var webView: WebView? = null
        private var context: Context? = null
        private var callback: BridgeCallback? = null
        private var allowedDomains: List<String> = emptyList()
        private var picker: ImagePickerHelper? = null

        fun setWebView(webView: WebView) = apply { this.webView = webView }
        fun setContext(context: Context) = apply { this.context = context }
        fun setCallback(callback: BridgeCallback) = apply { this.callback = callback }
        fun setAllowedDomains(domains: List<String>) = apply { this.allowedDomains = domains }
        fun setPicker(picker: ImagePickerHelper?) = apply { this.picker = picker }

        /**
         * Throws IllegalArgumentException when the WebView or context is missing; the fields are
         * assigned before initWebSettings and register because both read them.
         */
        fun build(): H5BridgeHelper {
            require(webView != null) { "WebView must be set!" }
            require(context != null) { "Context must be set!" }
            return H5BridgeHelper().apply {
                this.webView = this@Builder.webView!!
                this.callback = this@Builder.callback
                // Only a weak reference is kept, so the helper itself does not hold the Activity
                // or other context alive.
                this.weakContext = WeakReference(this@Builder.context!!)
                initWebSettings(this.weakContext?.get())
                // Runs after the settings step, so each plugin is bound to the context and, where
                // needed, to the WebView before any page request can reach it.
                register(picker)
                // Set up last, on the same WebView the bridge was attached to.
                appStateObserverManager = AppStateObserverManager().apply{
                    setup(webView!!)
                }
            }
        }
    }

    /**
     * JsBridge 类用于处理来自 JavaScript 的调用
     */
    inner class JsBridge {
        /**
         * 从 JavaScript 调用的原生方法
         * @param jsonData -- 传递的 JSON 数据
         */
        @JavascriptInterface
        fun callNative(jsonData: String) {
            // 使用 Handler 将请求投递到主线程处理
            handler.post {
                // 解析 JSON 请求
                val request: BridgeRequest = try {
                    // On a parse failure the callbackId is unknown, so the failure is only logged
                    // and the page gets no reply.
                    parseRequest(jsonData)
                } catch (e: Exception) {
                    Log.e("JsBridge", "解析请求失败: ${e.message}")
                    return@post
                }
                // 页面对 callH5MethodWithCallback 的应答：按 callbackId 交回等待的回调并取消超时
                tempCallbacks.remove(request.callbackId)?.let {
                    // Cancels the pending timeout and hands the page's params string to the
                    // waiting callback as the success data.
                    handler.removeCallbacks(it.timeoutRunnable)
                    it.callback(BridgeResponse.success(request.params, request.callbackId))
                    return@post
                }
                try {

                    // 优先处理GetSupportedApiList
                    if (request.method == "getSupportedApiList") {
                        // Answered before onCall and before the URL check, so any page can ask for
                        // the list.
                        val response = JSONObject().apply {
                            put("apiList", JSONArray(getSupportedApiList()))
                        }
                        sendResponse(request.callbackId, BridgeResponse.success(response, request.callbackId))
                        return@post
                    }

                    //以上是Bridge原生
                    callback?.onCall(request.method, request.params, request.callbackId)

                    // 获取注册的插件
                    val plugin = pluginRegistry[request.method]

                    // Fixed methods answer with an empty success and return; the video interactive
                    // names fall through to their plugin; CheckInPlanAnswerTaskRecheck returns
                    // with no reply at all.
                    when (request.method) {
                        "setFullScreen" -> {
                            callback?.onSetFullScreen(request.params, request.callbackId)
                            sendResponse(request.callbackId, BridgeResponse.success(null, request.callbackId))
                            return@post
                        }

                        "cancelFullScreen" -> {
                            callback?.onCancelFullScreen(request.params, request.callbackId)
                            sendResponse(request.callbackId, BridgeResponse.success(null, request.callbackId))
                            return@post
                        }

                        "CheckInPlanAnswerTaskPost" -> {
                            sendResponse(request.callbackId, BridgeResponse.success(null, request.callbackId))
                            return@post
                        }

                        "CheckInPlanAnswerTaskShare" -> {
                            sendResponse(request.callbackId, BridgeResponse.success(null, request.callbackId))
                            return@post
                        }

                        "CheckInPlanAnswerFinish" -> {
                            sendResponse(request.callbackId, BridgeResponse.success(null, request.callbackId))
                            return@post
                        }

                        "CheckInPlanAnswerTaskBack" -> {
                            sendResponse(request.callbackId, BridgeResponse.success(null, request.callbackId))
                            return@post
                        }

                        "AnswerFinish", "saveVideoInteractiveResult", "getVideoInteractiveResult" -> {
                            // Handed on to the video interactive plugin below, which answers the page
                        }

                        "CheckInPlanAnswerTaskRecheck" -> {
                            // Ends handling with no response sent to the page.
                            return@post
                        }
                    }

                    // Names in this list skip the permission check; any other method must be
                    // allowed by URLConfigManager for the current URL without its query or
                    // fragment.
                    val supported = listOf("config", "getSupportedApiList", "logout", "vibrate", "playSound", "stopAllSound", "vConsoleNetworkLog", "CheckInPlanAnswerTaskPost", "CheckInPlanAnswerTaskShare", "CheckInPlanAnswerFinish", "CheckInPlanAnswerTaskBack", "CheckInPlanAnswerTaskRecheck", "viPageReady", "AnswerFinish", "saveVideoInteractiveResult", "getVideoInteractiveResult", "track")
                    // 未在上述分支处理的未知API，检查是否配置
                    if (!supported.contains(request.method) &&
                        !URLConfigManager.isAPIConfigured(getCurrentURL(), request.method)
                    ) {
                        // Sent when the check fails; the plugin, even if registered, is not
                        // invoked.
                        sendErrorResponse<Any?>(
                            request.callbackId,
                            "api:not_configured",
                            "接口未配置"
                        )
                        return@post
                    }

                    // Uses the five-argument invoke; the plugin replies through the first lambda
                    // and asks for host actions such as openPage through the second.
                    if (plugin != null) {
                        // 传递给插件处理
                        plugin.invoke(
                            request.method,
                            request.params,
                            { response -> sendResponse(request.callbackId, response) },
                            { method, _ ->
                                // 回调处理
                                when (method) {
                                    "openScheme" -> callback?.onOpenScheme(request.params, request.callbackId)
                                    "closePage" -> callback?.onClosePage(request.params, request.callbackId)
                                    "openPage" -> callback?.onOpenPage(request.params, request.callbackId)
                                    "scanQRCode" -> callback?.onOpenScanQRCode(request.params, request.callbackId)
                                    "logout" -> callback?.logout(request.params, request.callbackId)
                                }
                            },
                            request.callbackId
                        )
                    } else {
                        // 没有找到对应的插件，返回错误响应
                        sendErrorResponse<Any?>(
                            request.callbackId,
                            "500",
                            "Plugin not initialized"
                        )
                    }
                } catch (e: Exception) {
                    // Catches exceptions from onCall, from plugin invoke (BridgeException,
                    // JSONException) and from sending, and answers the page with a "400" error.
                    Log.e("JsBridge", "解析请求失败: ${e.message}")
                    sendErrorResponse<Any?>(
                        request.callbackId,
                        "400",
                        "Invalid Request"
                    ) // 处理异常，返回 Bad Request
                }
            }
        }
    }

    /**
     * Pending native-initiated calls keyed by callbackId; entries are removed by either the
     * timeout or the page's answer.
     */
    private val tempCallbacks = ConcurrentHashMap<String, CallbackWrapper>()
    /**
     * Main-thread handler shared by callNative, which runs on a WebView thread, and by the timeout
     * runnables.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Maps method names to plugins; several keys can point to the same instance.
     */
    private val pluginRegistry = ConcurrentHashMap<String, JsPlugin>()
    /**
     * Timeout in milliseconds for callH5MethodWithCallback.
     */
    private val callbackTimeout: Long = 30000

    /**
     * 插件接口
     */
    interface JsPlugin {
        /**
         * Used as the registry key, so it is the method name that reaches this plugin.
         */
        val pluginId: String

        /**
         * 执行插件的处理逻辑，带回调
         * @param method 方法名
         * @param params 参数（JSON 字符串）
         * @param callback 响应回调
         * @param eventId 回调 ID
         */
        @Throws(BridgeException::class, JSONException::class)
        fun invoke(
            method: String,
            params: String,
            callback: (BridgeResponse<Any>) -> Unit,
            eventId: String = ""
        )

        /**
         * 绑定context到JS插件上
         *
         *
         * 用于将应用程序的上下文传递给JS插件，以便它们可以访问应用程序的上下文信息
         *
         * @param context 应用程序的上下文对象
         *
         * @see Context
         */
        fun bindContext(context: Context)

        /**
         * 绑定context到JS插件上
         *
         *
         * 用于将应用程序的上下文传递给JS插件，以便它们可以访问应用程序的上下文信息
         *
         * @param context 应用程序的上下文对象
         * @param picker 图片选择器
         *
         * @see Context
         */
        fun bindContext(context: Context, picker: ImagePickerHelper?) {
            // By default the picker is dropped and the one-argument bindContext is used.
            bindContext(context)
        }

        /**
         * 取消绑定，释放插件持有的资源（如回调引用）
         *
         * @see Context
         */
        fun unbindContext()

        /**
         * 执行插件的处理逻辑
         * @param method 方法名
         * @param params 参数（JSON 字符串）
         * @param callback 响应回调
         * @param methodCallback 回调
         * @param eventId 回调 ID
         */
        @Throws(BridgeException::class, JSONException::class)
        fun invoke(
            method: String,
            params: String,
            callback: (BridgeResponse<Any>) -> Unit,
            methodCallback: ((String, String) -> Unit)? = null,
            eventId: String = ""
        ) {
            // By default methodCallback is ignored; plugins that need host actions must override
            // this overload, since callNative always calls it.
            invoke(method, params, callback, eventId)
        }
    }

    /**
     * 异步响应回调及其超时任务
     */
    class CallbackWrapper(
        val callback: (BridgeResponse<Any?>) -> Unit,
        val timeoutRunnable: Runnable
    )

    object BridgeErrorCode {
        const val INVALID_PARAMS: Int = 400
        const val PERMISSION_DENIED: Int = 403
        const val METHOD_NOT_FOUND: Int = 404
    }

    // 请求数据类
    data class BridgeRequest(
        val method: String,
        val callbackId: String = "",
        var params: String = "{}"
    ) // 请求参数，默认为空 JSON 字符串

    // 统一响应结构
    data class BridgeResponse<out T>(
        val code: String,
        val success: Boolean,
        val message: String? = null,
        val data: T? = null,
        val timestamp: Long = System.currentTimeMillis(),
        val eventId: String = ""
    ) {

        // 序列化
        fun toJson(): String {
            // Null message and data are left out; if put throws, the fallback drops data and uses
            // code "error", keeping the eventId so the page can still match it.
            return try {
                JSONObject().apply {
                    put("code", code)
                    put("success", success)
                    message?.let { put("message", it) }
                    data?.let { put("data", it) }
                    put("timestamp", timestamp)
                    put("eventId", eventId)
                }.toString()
            } catch (e: Exception) {
                // Logged before the fallback JSON is built.
                Log.e("BridgeResponse", "序列化失败: ${e}")
                JSONObject().apply {
                    put("code", "error")
                    put("success", false)
                    put("message", message ?: "序列化失败")
                    put("timestamp", System.currentTimeMillis())
                    put("eventId", eventId)
                }.toString()
            }
        }

        companion object {
            // 工厂方法创建成功响应
            fun <T> success(data: T? = null, eventId: String = ""): BridgeResponse<T> {
                // Both code and message are "success", and data may be null, as in the
                // fixed-method replies.
                return BridgeResponse(
                    "success",
                    true,
                    "success",
                    data,
                    System.currentTimeMillis(),
                    eventId
                )
            }

            // 工厂方法创建错误响应
            fun <T> error(code: String, message: String, eventId: String = ""): BridgeResponse<T> {
                // data is always null, so an error carries only code, message, timestamp and
                // eventId.
                return BridgeResponse(
                    code,
                    false,
                    message,
                    null,
                    System.currentTimeMillis(),
                    eventId
                )
            }
        }
    }

    /**
     * Carries an integer code; plugin invoke may throw it, and callNative turns it into a "400"
     * response.
     */
    class BridgeException(val code: Int, message: String) : Exception(message)

    data class BridgeError(val code: Int, val message: String)

}
