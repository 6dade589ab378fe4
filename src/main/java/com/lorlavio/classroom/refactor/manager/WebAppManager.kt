/*
 * Opens H5 pages in an in-app WebView screen. Some requests go to a per-type strategy held in a
 * map that is filled once, when the object is first used. Others look up a base URL in the system
 * dictionary, append business query parameters and start ContentActivity or
 * LandscapeContentActivity. Answer pages pass through a 500 ms main-thread debounce keyed on
 * business type and id, so only the last of a burst of identical requests opens. Dictionary
 * lookups are asynchronous and need a LifecycleOwner context, so URL building and navigation
 * happen inside the callback.
 */
package com.lorlavio.classroom.refactor.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.LandscapeContentActivity
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.utils.WebScreenSettings
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.SysDictType
import com.lorlavio.classroom.viewmodel.SysDictViewModel

/**
 * WebApp 统一管理器
 * 
 * 管理所有 WebApp 功能的打开逻辑，通过策略模式实现不同类型的 WebApp 打开
 */
object WebAppManager {
    
    /**
     * Holds one strategy per WebAppType. A later register call for the same type replaces the
     * earlier one. This map is declared above the init block, so it already exists when init
     * registers the defaults; property initializers and init blocks run in textual order.
     */
    private val strategies = mutableMapOf<WebAppType, WebAppStrategy>()
    
    /** 用于 debounce：短时间内重复调用时，只执行最后一次 */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Maps a debounce key to the Runnable still waiting on the main-thread handler. The entry is
     * removed when that Runnable runs or when a newer call for the same key replaces it.
     */
    private val pendingCalls = mutableMapOf<String, Runnable>()
    private const val DEBOUNCE_DELAY_MS = 500L  // 确保只执行最后一次点击
    
    /**
     * Volatile so that a read on any thread sees the latest write. navigateToWebView sets it on
     * every call, and clearNavigatingFromCast is the only place in this object that resets it.
     */
    @Volatile
    private var isNavigatingFromCast = false
    
    fun markNavigatingFromCast() {
        Log.d("WebAppManager", "markNavigatingFromCast: true")
        isNavigatingFromCast = true
    }
    
    fun clearNavigatingFromCast() {
        Log.d("WebAppManager", "clearNavigatingFromCast: false")
        isNavigatingFromCast = false
    }
    
    fun isNavigatingFromCast(): Boolean {
        return isNavigatingFromCast
    }
    
    /**
     * 注册 WebApp 策略
     */
    fun register(strategy: WebAppStrategy) {
        // Keys the strategy by its own appType, so registering a second strategy of the same type
        // silently overwrites the first.
        strategies[strategy.appType] = strategy
    }
    
    /**
     * 初始化默认策略
     */
    init {
        // Runs on first access to WebAppManager, so the four default strategies are always present
        // before any open call can look them up.
        registerDefaultStrategies()
    }
    
    private fun registerDefaultStrategies() {
        register(AnswerWebAppStrategy())
        register(WordDictationWebAppStrategy())
        register(SchulteWebAppStrategy())
        register(ENWordDictationWebAppStrategy())
    }
    
    /**
     * 打开答案解析 WebApp（S）
     * 使用 debounce 机制，避免短时间内重复调用时执行多次
     */
    fun openAnswer(
        context: Context,
        businessType: Int,
        businessId: Int,
        additionalParameters: Map<String, Any?>? = null
    ) {
        // Calls debounce only against the same type and id pair, so "3_42" and "3_43" never cancel
        // each other.
        val key = "${businessType}_${businessId}"
        // Cancels the still-pending Runnable for this key. Example: calls at 0 ms and 300 ms with
        // key "3_42" leave only the second, which runs at 800 ms using the second call's context
        // and parameters.
        pendingCalls[key]?.let { handler.removeCallbacks(it) }
        val runnable = Runnable {
            // Drops its own map entry before opening, so the next call for this key starts a fresh
            // wait instead of cancelling a Runnable that has already run.
            pendingCalls.remove(key)
            // If no ANSWER strategy is registered, the safe call does nothing and shows no
            // message.
            strategies[WebAppType.ANSWER]?.open(context, businessType, businessId, additionalParameters)
        }
        pendingCalls[key] = runnable
        handler.postDelayed(runnable, DEBOUNCE_DELAY_MS)
    }
    
    /**
     * 打开默写 WebApp（S）
     */
    fun openWordDictation(
        context: Context,
        businessType: Int,
        businessId: Int,
        additionalParameters: Map<String, Any?>? = null
    ) {
        // Opens immediately, with no debounce, and does nothing when no strategy is registered for
        // the type. The same holds for the English dictation and Schulte methods below.
        strategies[WebAppType.WORD_DICTATION]?.open(context, businessType, businessId, additionalParameters)
    }
    
    /**
     * 打开英语默写 WebApp（S）
     */
    fun openENWordDictation(
        context: Context,
        businessType: Int,
        businessId: Int,
        additionalParameters: Map<String, Any?>? = null
    ) {
        strategies[WebAppType.EN_WORD_DICTATION]?.open(context, businessType, businessId, additionalParameters)
    }
    
    /**
     * 打开舒尔特 WebApp（S）
     */
    fun openSchulte(
        context: Context,
        businessType: Int,
        businessId: Int,
        additionalParameters: Map<String, Any?>? = null
    ) {
        strategies[WebAppType.SCHULTE]?.open(context, businessType, businessId, additionalParameters)
    }
    
    /**
     * 通过 WebAppType 枚举的 itemValue 打开对应页面
     * 
     * @param context 上下文
     * @param itemValue WebAppType 枚举的 itemValue
     * @param businessId 业务ID
     * @param businessType 业务类型
     * @param additionalParameters 额外参数（H5 页面参数）
     * @param title 页面标题
     */
    fun openByItemValue(
        context: Context,
        itemValue: String,
        businessType: Int,
        businessId: Int,
        additionalParameters: Map<String, Any?>? = null,
        title: String = "WebApp"
    ) {
        // Blank values and non-positive ids are rejected with a toast before any lookup starts.
        if (itemValue.isBlank()) {
            com.lorlavio.classroom.utils.ToastCustomer.show("\u672a\u627e\u5230\u9875\u9762\u914d\u7f6e")
            return
        }
        if (businessId <= 0) {
            com.lorlavio.classroom.utils.ToastCustomer.show("\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d")
            return
        }
        
        // 如果是答题页面，使用统一方法
        if (itemValue == WebAppType.ANSWER.itemValue) {
            // Answer pages skip the dictionary and go through the debounced strategy path, so the
            // title argument is not used for them.
            openAnswer(context, businessType, businessId, additionalParameters)
            return
        }
        
        // 其他页面需要从 SysDict 获取配置
        getUrlFromDict(context, itemValue) { baseUrl ->
            if (baseUrl.isNullOrEmpty()) {
                // Also reached synchronously when the context is not a LifecycleOwner, because
                // getUrlFromDict then calls back with null. Otherwise the URL gets businessType,
                // businessId, webApp=1 and the extras, with no paperId, and opens with the given
                // title. Landscape is chosen only from the screenSettings query value.
                com.lorlavio.classroom.utils.ToastCustomer.show("\u672a\u627e\u5230\u9875\u9762\u914d\u7f6e")
                return@getUrlFromDict
            }

            
            // 构建完整 URL
            val fullUrl = appendUrlParams(baseUrl, businessType, businessId, null, additionalParameters)
            
            // 打开 WebView
            navigateToWebView(context, fullUrl, title)
        }
    }
    
    /**
     * 从首页"各种功能"进入点读相关页面（readpointv2）
     *
     * 参数说明：
     * - businessType：默认 FUNCTIONS
     * - nodeId：固定 0
     */
    fun openReadPointV2FromHomeFunction(
        context: Context,
        businessId: Int,
        rankClassifyId: Int,
        businessTypeQuery: String = "FUNCTIONS"
    ) {
        // The dictionary key is fixed, so only businessId is checked here.
        if (businessId <= 0) {
            com.lorlavio.classroom.utils.ToastCustomer.show("\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d")
            return
        }
        getUrlFromDict(context, "readpointv2") { baseUrl ->
            if (baseUrl.isNullOrEmpty()) {
                com.lorlavio.classroom.utils.ToastCustomer.show("\u672a\u627e\u5230\u70b9\u8bfb\u4e66\u9875\u9762\u914d\u7f6e")
                return@getUrlFromDict
            }
            // Values passed to appendQueryParameter are encoded. Order is businessId,
            // businessType, nodeId fixed at 0, rankClassifyId, webApp=1.
            val fullUrl = try {
                val uri = Uri.parse(baseUrl)
                val builder = uri.buildUpon()
                builder.appendQueryParameter("businessId", businessId.toString())
                builder.appendQueryParameter("businessType", businessTypeQuery)
                builder.appendQueryParameter("nodeId", "0")
                builder.appendQueryParameter("rankClassifyId", rankClassifyId.toString())
                builder.appendQueryParameter("webApp", "1")
                builder.build().toString()
            } catch (e: Exception) {
                // Fallback when parsing or building throws. It picks "&" if the base already has a
                // query, e.g. "page?a=1" becomes "page?a=1&businessId=…", and it inserts the
                // values without encoding.
                val separator = if (baseUrl.contains("?")) "&" else "?"
                "$baseUrl${separator}businessId=$businessId&businessType=$businessTypeQuery&nodeId=0&rankClassifyId=$rankClassifyId&webApp=1"
            }
            navigateToWebView(context, fullUrl, "\u70b9\u8bfb\u4e66")
        }
    }

    /**
     * 从业务数据构建完整的点读页面 URL
     * 
     * @param context 上下文
     * @param businessId 业务ID（必须）
     * @param businessTypeQuery 业务类型（必须）
     * @param nodeId 节点ID（可选）
     * @param chapterId 章节ID（可选）
     * @param bookId 书籍ID（可选）
     * @param rankClassifyId 等级分类ID（可选）
     * @param title 页面标题
     * @param additionalParameters 额外参数（可选）
     */
    fun openReadPointV2(
        context: Context,
        businessId: Int,
        businessTypeQuery: String,
        nodeId: Int? = null,
        chapterId: Int? = null,
        bookId: Int? = null,
        rankClassifyId: Int? = null,
        title: String = "\u70b9\u8bfb\u4e66",
        additionalParameters: Map<String, Any?>? = null
    ) {
        // Checks both required values before the asynchronous lookup, so a failure shows its toast
        // at once.
        if (businessId <= 0) {
            com.lorlavio.classroom.utils.ToastCustomer.show("\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d")
            return
        }
        
        if (businessTypeQuery.isEmpty()) {
            com.lorlavio.classroom.utils.ToastCustomer.show("\u672a\u627e\u5230\u70b9\u8bfb\u4e66\u9875\u9762\u914d\u7f6e")
            return
        }
        
        getUrlFromDict(context, "readpointv2") { baseUrl ->
            if (baseUrl.isNullOrEmpty()) {
                com.lorlavio.classroom.utils.ToastCustomer.show("\u672a\u627e\u5230\u70b9\u8bfb\u4e66\u9875\u9762\u914d\u7f6e")
                return@getUrlFromDict
            }
            
            val fullUrl = try {
                val uri = Uri.parse(baseUrl)
                val builder = uri.buildUpon()
                
                // 必须参数
                builder.appendQueryParameter("businessId", businessId.toString())
                builder.appendQueryParameter("businessType", businessTypeQuery)
                
                // 可选参数（从业务数据映射）
                if (nodeId != null) {
                    // nodeId is sent whenever it is non-null, including 0, unlike chapterId below.
                    builder.appendQueryParameter("nodeId", nodeId.toString())
                }
                // chapterId：仅大于 0 时传递
                if (chapterId != null && chapterId > 0) {
                    // A chapterId of 0 or less is left out entirely rather than sent.
                    builder.appendQueryParameter("chapterId", chapterId.toString())
                }
                if (bookId != null) {
                    builder.appendQueryParameter("bookId", bookId.toString())
                }
                if (rankClassifyId != null) {
                    builder.appendQueryParameter("rankClassifyId", rankClassifyId.toString())
                }
                
                // 额外参数
                appendAdditionalUrlParameters(builder, additionalParameters)
                
                // 标识请求来自APP
                builder.appendQueryParameter("webApp", "1")
                
                builder.build().toString()
            } catch (e: Exception) {
                // Uri.parse 或 build 失败时，回退到字符串拼接
                val separator = if (baseUrl.contains("?")) "&" else "?"
                // Mirrors the builder path's key order. Only the extra parameters are
                // percent-encoded here, through the StringBuilder overload.
                val params = StringBuilder()
                params.append(baseUrl).append(separator)
                params.append("businessId=$businessId")
                params.append("&businessType=$businessTypeQuery")
                if (nodeId != null) {
                    params.append("&nodeId=$nodeId")
                }
                // chapterId：仅大于 0 时传递
                if (chapterId != null && chapterId > 0) {
                    params.append("&chapterId=$chapterId")
                }
                if (bookId != null) {
                    params.append("&bookId=$bookId")
                }
                if (rankClassifyId != null) {
                    params.append("&rankClassifyId=$rankClassifyId")
                }
                // Extras come before webApp=1 on both paths, so webApp is always the last
                // parameter.
                appendAdditionalUrlParameters(additionalParameters, params)
                params.append("&webApp=1")
                params.toString()
            }
            
            navigateToWebView(context, fullUrl, title)
        }
    }
    
    /**
     * 答题页面问题跳转
     * 根据 type 区分跳转：
     * - type=1：通过 practiceType 区分舒尔特、默写（中文默写 DICTATION / 英文默写 ENGLISH_DICTATION）（S）
     * - type=2：答题解析页面需要区分横竖屏，根据 screenSettings 参数判断（S）
     * 
     * @param context 上下文
     * @param businessId 业务id
     * @param businessType 业务类型
     * @param type 答题类型：1=舒尔特/默写，2=答题解析
     * @param practiceType 练习类型：DICTATION=默写，ENGLISH_DICTATION=英文默写，SCHULTE=舒尔特
     * @param screenSettings 横竖屏设置：0=竖屏，1=横屏
     * @param preferLandscapeFromVideo 视频侧触发时优先横屏全屏
     */
    fun commonQuestionJumpWeb(
        context: Context,
        businessId: Int?,
        businessType: Int?,
        type: Int?,
        practiceType: String?,
        screenSettings: Int,
        preferLandscapeFromVideo: Boolean = false
    ) {
        // screenSettings is put into the extras for every branch, so it reaches the strategy and
        // can end up as a query value that navigateToWebView reads to choose landscape.
        Logger.i("videoBusinessJumpWeb", "\u7b54\u9898\u7ec3\u4e60\u70b9\u51fb businessId=$businessId,businessType=$businessType,type=$type,practiceType=$practiceType,screenSettings=$screenSettings")
        
        // 准备额外参数，将 screenSettings 传递给各个 WebApp 方法
        val additionalParams = mapOf("screenSettings" to screenSettings)

        // A null id or type shows the failure toast. A type other than 1 or 2, or an unrecognised
        // or null practiceType, opens nothing and shows no message.
        if (businessId != null && businessType != null) {
            when (type){
                // type=1 用练习类型区分舒尔特/默写（字段 practiceType：DICTATION=默写，SCHULTE=舒尔特）
                1 -> {
                    if (practiceType != null) {
                        when (practiceType) {
                            "SCHULTE" -> {
                                openSchulte(context, businessType, businessId, additionalParams)
                            }
                            "DICTATION" -> {
                                openWordDictation(context, businessType, businessId, additionalParams)
                            }
                            "ENGLISH_DICTATION" -> {
                                openENWordDictation(context, businessType, businessId, additionalParams)
                            }
                        }
                    }
                }
                // type=2 是答题解析页面，直接打开，横竖屏由 screenSettings 控制；视频侧可强制横屏全屏
                2 -> {
                    // Map plus builds a new map and leaves additionalParams unchanged. This flag
                    // key is removed from URLs by every builder in this object, so it travels only
                    // in the map handed to the strategy.
                    val paramsForAnswer = if (preferLandscapeFromVideo) {
                        additionalParams + mapOf("webview_prefer_landscape_from_video" to true)
                    } else {
                        additionalParams
                    }
                    // Goes through the 500 ms debounce, so a quick repeat tap on the same business
                    // opens one page.
                    openAnswer(context, businessType, businessId, paramsForAnswer)
                }
            }
        }else{
            ToastCustomer.show("\u64cd\u4f5c\u5931\u8d25\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d")
        }

    }
    
    
    /**
     * 从 SysDict 获取 H5 地址
     */
    internal fun getUrlFromDict(
        context: Context,
        itemValue: String,
        callback: (String?) -> Unit
    ) {
        // Creates a new view model on each call, so each lookup issues its own request and
        // registers its own observer.
        val sysDictViewModel = SysDictViewModel()
        
        // 确保有 LifecycleOwner
        val lifecycleOwner = context as? LifecycleOwner
        // Without a LifecycleOwner there is nothing to observe with, so the callback gets null
        // synchronously and callers show their "not found" toast.
        if (lifecycleOwner == null) {
            // 没有 LifecycleOwner 时直接回调 null
            callback(null)
            return
        }
        
        // Starts the request before the observer is attached. The callback fires when the observed
        // data emits for the owner's lifecycle.
        sysDictViewModel.getSysDictInfoAll(SysDictType.APLICATION_H5_URL)
        sysDictViewModel.aplicationH5UrlData.observe(lifecycleOwner) { items ->
            val url = items?.firstOrNull { it.itemValue == itemValue }?.remark
            // Passes the remark of the first item whose itemValue matches exactly, or null when
            // the list is null or has no match.
            callback(url)
        }
    }
    
    /**
     * 拼接 URL 参数
     */
    internal fun appendUrlParams(
        baseUrl: String,
        businessType: Int,
        businessId: Int,
        paperId: Int?,
        additionalParameters: Map<String, Any?>?
    ): String {
        // Builder path example: "page?x=1", type 3, id 42, no paperId, extras {screenSettings=1,
        // replaceCurrent=true, k=null} gives
        // "page?x=1&businessType=3&businessId=42&webApp=1&screenSettings=1". Null values and the
        // two excluded keys are skipped.
        try {
            val uri = Uri.parse(baseUrl)
            val builder = uri.buildUpon()
            
            // 添加 businessType
            builder.appendQueryParameter("businessType", businessType.toString())
            
            // 添加 businessId
            builder.appendQueryParameter("businessId", businessId.toString())
            
            // 添加标识标志
            builder.appendQueryParameter("webApp", "1")
            
            // 如果有 paperId，添加为补充参数
            if (paperId != null) {
                builder.appendQueryParameter("paperId", paperId.toString())
            }
            
            // 如果有其他参数，添加为补充参数（排除特殊的非H5参数）
            additionalParameters?.forEach { (key, value) ->
                if (key == "replaceCurrent" || key == "webview_prefer_landscape_from_video") {
                    return@forEach
                }
                value?.let {
                    builder.appendQueryParameter(key, it.toString())
                }
            }
            
            return builder.build().toString()
        } catch (e: Exception) {
            // 降级处理：直接拼接
            val separator = if (baseUrl.contains("?")) "&" else "?"
            // Fallback keeps the builder path's order. Unlike the StringBuilder overload, extra
            // values here are appended as plain toString() without Uri.encode.
            var finalUrl = "$baseUrl${separator}businessType=$businessType&businessId=$businessId&webApp=1"
            
            if (paperId != null) {
                finalUrl += "&paperId=$paperId"
            }
            
            // 如果有其他参数，添加为补充参数（排除特殊的非H5参数）
            additionalParameters?.forEach { (key, value) ->
                if (key == "replaceCurrent" || key == "webview_prefer_landscape_from_video") {
                    return@forEach
                }
                value?.let {
                    finalUrl += "&$key=$it"
                }
            }
            
            return finalUrl
        }
    }
    
    /**
     * 拼接额外参数到 URL Builder
     * 排除特殊的非H5参数（如 replaceCurrent）
     */
    private fun appendAdditionalUrlParameters(
        builder: Uri.Builder,
        additionalParameters: Map<String, Any?>?
    ) {
        // Skips the two keys that only steer the app and never belong in the H5 query, and skips
        // null values. Non-null values go through toString and are encoded by the builder.
        additionalParameters?.forEach { (key, value) ->
            // 排除特殊的非H5参数
            if (key == "replaceCurrent" || key == "webview_prefer_landscape_from_video") {
                return@forEach
            }
            value?.let {
                builder.appendQueryParameter(key, it.toString())
            }
        }
    }
    
    /**
     * 拼接额外参数到 StringBuilder（降级处理）
     * 排除特殊的非H5参数（如 replaceCurrent）
     */
    private fun appendAdditionalUrlParameters(
        additionalParameters: Map<String, Any?>?,
        params: StringBuilder
    ) {
        additionalParameters?.forEach { (key, value) ->
            // 排除特殊的非H5参数
            if (key == "replaceCurrent" || key == "webview_prefer_landscape_from_video") {
                return@forEach
            }
            value?.let {
                // Each value is passed through Uri.encode because this path has no builder to
                // encode it.
                params.append("&$key=${Uri.encode(it.toString())}")
            }
        }
    }
    
    /**
     * 导航到 WebView 页面
     * @param preferLandscapeFromVideo 视频侧触发时优先横屏全屏
     */
    internal fun navigateToWebView(
        context: Context, 
        url: String, 
        title: String,
        preferLandscapeFromVideo: Boolean = false
    ) {
        // 标记正在从 Cast 场景导航到 WebView
        markNavigatingFromCast()
        
        // 横屏时使用 LandscapeContentActivity，否则使用 ContentActivity
        val isLandscape = preferLandscapeFromVideo || WebScreenSettings.extractScreenSettingsQueryParam(url) == "1"
        // Landscape is used when the caller asks for it or when extractScreenSettingsQueryParam
        // returns "1" for the URL. The same flag also adds the force-sensor-landscape extra below.
        val targetActivity = if (isLandscape) {
            LandscapeContentActivity::class.java
        } else {
            ContentActivity::class.java
        }
        val intent = Intent(context, targetActivity)
        
        // page_content tells the content screen to show a WebView, and webUrl and title carry the
        // built URL and label.
        val bundle = Bundle().apply {
            putString("page_content", PageSignal.WEBVIEW.value)
            putString("webUrl", url)
            putString("title", title)
            if (preferLandscapeFromVideo) {
                putBoolean("webview_prefer_landscape_from_video", true)
            }
            if (isLandscape) {
                putBoolean("webview_force_sensor_landscape", true)
            }
        }
        intent.putExtras(bundle)
        
        if (isLandscape) {
            // 横屏时无转场动画启动
            if (context !is Activity) {
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                // An Activity context starts it in its own task without the flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // makeCustomAnimation with 0 and 0 removes the enter and exit transition for the
            // landscape screen.
            ActivityCompat.startActivity(
                context,
                intent,
                ActivityOptionsCompat.makeCustomAnimation(context, 0, 0).toBundle()
            )
        } else {
            // Only the intent is passed here, so the context argument is not used to start the
            // portrait screen.
            ActivityUtils.startActivity(intent)
        }

    }
}
