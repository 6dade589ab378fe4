package com.lorlavio.classroom.ui.fragment

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.os.SystemClock
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.audio.AudioPlayerController
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.common.helper.GlideEngine
import com.lorlavio.classroom.common.helper.jsplugin.H5BridgeHelper
import com.lorlavio.classroom.common.helper.jsplugin.URLConfigManager
import com.lorlavio.classroom.data.BookResourceDetailData
import com.lorlavio.classroom.data.BusinessType
import com.lorlavio.classroom.data.ConfigParams
import com.lorlavio.classroom.data.OpenPageParams
import com.lorlavio.classroom.data.OpenSchemeParams
import com.lorlavio.classroom.data.PageResult
import com.lorlavio.classroom.data.ReadAloudOpenBusinessType
import com.lorlavio.classroom.data.ReadAloudOpenParameters
import com.lorlavio.classroom.data.ScanCallbackResult
import com.lorlavio.classroom.data.ScanParams
import com.lorlavio.classroom.data.ScanResult
import com.lorlavio.classroom.data.resolveReplaceCurrent
import com.lorlavio.classroom.databinding.FragmentWebviewBinding
import com.lorlavio.classroom.popup.JsPluginMorePop
import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.putBoolean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIndex
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.core.network.RetrofitHelper
import com.lorlavio.classroom.refactor.manager.WebAppManager
import com.lorlavio.classroom.refactor.ui.activity.AncientPoemReciteListActivity
import com.lorlavio.classroom.refactor.ui.activity.PublishDynamicActivity
import com.lorlavio.classroom.refactor.ui.activity.SettingsActivity
import com.lorlavio.classroom.refactor.ui.activity.ShareEmptyActivity
import com.lorlavio.classroom.refactor.ui.activity.SignUpPlanDetailActivity
import com.lorlavio.classroom.refactor.ui.activity.StudentProfileActivity
import com.lorlavio.classroom.refactor.ui.activity.VideoCenterActivity
import com.lorlavio.classroom.refactor.ui.activity.VideoCenterAlbumActivity
import com.lorlavio.classroom.refactor.ui.activity.VideoPlayActivity
import com.lorlavio.classroom.refactor.ui.activity.VideoWeekRecommendActivity
import com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity
import com.lorlavio.classroom.refactor.ui.popup.LoadingPop
import com.lorlavio.classroom.refactor.ui.viewmodel.ReadAlongTaskViewModel
import com.lorlavio.classroom.refactor.ui.viewmodel.SignupViewModel
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewEntryRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewGrayRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewRouteMode
import com.lorlavio.classroom.refactor.utils.WebScreenSettings
import com.lorlavio.classroom.refactor.utils.float_.FloatManager
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ImagePickerHelper
import com.lorlavio.classroom.utils.JumpUtils
import com.lorlavio.classroom.utils.SchemeRouter
import com.lorlavio.classroom.utils.exitClearCache
import com.lorlavio.classroom.utils.shareToWechat
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.utils.validLogin
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import com.lorlavio.classroom.viewmodel.WebViewModel
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.launch

import org.json.JSONObject

import unnamed.goToWeChatMiniProgram

import kotlin.comparisons.maxOf

/**
 * Overrides the BaseFragment hooks initView, loadData, initImmersionBar, backAction and
 * shouldEnableBackPressHandler. The rest of its state is private flags, debounce clocks and cached
 * insets, which these overrides and the WebView callbacks read and write.
 */
class WebViewFragment : BaseFragment<FragmentWebviewBinding>() {
    /**
     * Navigation arguments for this destination. webUrl is parsed again on every isWebApp,
     * parseBusinessInfoFromUrl and screenSettings check instead of being cached, so those answers
     * always describe the entry URL and never the page the WebView has since navigated to. title
     * is the header fallback when the document has no title.
     */
    internal val argument by navArgs<WebViewFragmentArgs>()
    /**
     * Fragment-scoped model whose getUrls looks up server-side configuration for a URL. loadWeb
     * and the openScheme bridge call both read only the first entry's schemeRuleUrl from its
     * result.
     */
    private val webViewModel: WebViewModel by viewModels()

    //添加新书点读卡片灰度路由器（用于新书点读详情页路由）
    private val bookDetailNewGrayRouter: BookDetailNewGrayRouter by viewModels()
    /**
     * Built on first use around the gray router, so both share the same fragment-scoped router.
     * Only the BookDetail branch of openPageFromH5 touches it, and it settles the detail route
     * before it hands the final data to the callback that navigates.
     */
    private val bookDetailNewEntryRouter: BookDetailNewEntryRouter by lazy {
        BookDetailNewEntryRouter(bookDetailNewGrayRouter)
    }

    // H5 可能直接传 bookResourceDetailData（URL 查询参数），用于补齐 BookDetail 路由所需 BookResourceDetailData
    private val bookResourceDetailDataFromUrl: BookResourceDetailData? by lazy {
        // Parsed once, on first access, from the entry URL's bookResourceDetailData query value.
        // It is null when that value is missing, blank or not valid JSON. It fills in missing
        // bookId and rankId in buildBookDetailRouteData and is attached to WebApp extra params
        // when the H5 params lack it.
        parseBookResourceDetailDataFromUrl(argument.webUrl)
    }
    /**
     * Null until initH5BridgeHelper runs in loadData. onResume builds a fresh helper when this is
     * null or reports isDestroyed. While it is null, handleSendResponse,
     * notifyWebViewLifecycleEvent and sendKeyboardEvent send nothing and raise no error.
     */
    private var bridge: H5BridgeHelper? = null
    /**
     * Holds the callbackId of the latest openScanQRCode call so the SCAN_RESULT observer can
     * answer it later. Each scan request overwrites it, so only the most recent request can
     * receive the barcode. When no scan was requested, a reply goes out with an empty id.
     */
    private var callbackId: String? = null
    /**
     * Feature flags from the most recent config call with non-empty params. They are read by the
     * more-options popup and decide swipe back and fullscreen. The field stays null until such a
     * call arrives, and the popup then receives null as is.
     */
    private var features: List<String>? = null
    
    /**
     * 是否启用滑动返回功能
     */
    private var isSwipeBackEnabled: Boolean = true

    //  打卡计划防抖：记录上次处理打卡回调的时间（毫秒）
    private var lastCheckInHandleTime: Long = 0L
    /**
     * One clock is shared by all four check-in bridge calls, so they also debounce each other. A
     * Share at uptime 1000 ms followed by a Post at 1200 ms drops the Post, since 200 is below
     * 300, while a Post at 1300 ms passes. Uptime is monotonic, so changes to the wall clock do
     * not affect the gap.
     */
    private val CHECK_IN_DEBOUNCE_MS = 300L

    //  学习日志防抖：记录上次保存学习日志的时间（毫秒）
    private var lastSaveStudyLogTime: Long = 0L
    /**
     * Minimum gap between two study-log attempts in saveStudyLogIfNeeded. The clock is stamped
     * only when a request actually starts, not when a call is dropped early.
     */
    private val SAVE_STUDY_LOG_DEBOUNCE_MS = 1000L

    //  标记学习日志是否已经保存成功（用于实现 onPause 时失败重试机制）
    private var hasSavedStudyLog: Boolean = false

    //  使用 ReadAlongTaskViewModel 上报打卡任务完成
    private val readAlongTaskViewModel: ReadAlongTaskViewModel by lazy {
        // Taken from the activity's ViewModelStore, so this instance is shared with every fragment
        // of the same activity and outlives this fragment. The lazy wrapper delays requireActivity
        // until the first check-in finish arrives.
        ViewModelProvider(requireActivity())[ReadAlongTaskViewModel::class.java]
    }

    //  使用 SignupViewModel 上报打卡计划时长
    private val signupViewModel: SignupViewModel by lazy {
        // Activity-scoped like the task model above. reportPlanDuration is called on it right
        // after clockTaskComplete in the CheckInPlanAnswerFinish branch.
        ViewModelProvider(requireActivity())[SignupViewModel::class.java]
    }

    //  使用 BookResourcesViewModel 保存学习日志
    private val bookResourcesViewModel: BookResourcesViewModel by lazy {
        // Activity-scoped. saveStudy is called from a coroutine in saveStudyLogIfNeeded, and any
        // exception it throws keeps hasSavedStudyLog false so a later pause retries.
        ViewModelProvider(requireActivity())[BookResourcesViewModel::class.java]
    }

    /** 记录进入 WebView 前的屏幕方向（退出 WebView 时恢复，用于 screenSettings=0 竖屏控制） */
    private var previousPageOrientation: Int = -1
    
    /**
     * 图片选择器助手
     * 用于处理 H5 页面的图片选择请求
     */
    private var picker: ImagePickerHelper? = null
    
    /**
     * 标记是否已经在第一个页面加载完成后显示过 header 栏
     */
    private var hasShownHeaderAfterFirstPageLoad = false

    /**
     * WebApp 加载动画弹窗
     * 用于在 WebApp 页面加载时显示
     */
    private var webAppLoadingPop: BasePopupView? = null
    /**
     * Limits each page load to one hide. onPageStarted resets it to false, and whichever of
     * onPageFinished or onReceivedError comes first sets it and dismisses the popup, so the other
     * callback skips the hide.
     */
    private var isWebAppLoadingHidden: Boolean = false

    /** 缓存的安全区域（上、下、左、右） */
    private var cachedSafeAreaTop: Int = 0
    /**
     * All four cached insets are stored in dp, truncated to whole numbers. Top and bottom are
     * written both by refreshSafeAreaCache and by the insets listener, left and right only by the
     * listener. injectSafeAreaInsets sends whatever was written last.
     */
    private var cachedSafeAreaBottom: Int = 0
    private var cachedSafeAreaLeft: Int = 0
    private var cachedSafeAreaRight: Int = 0
    
    /**
     * 键盘状态跟踪
     * 用于记录当前键盘是否显示
     */
    private var keyboardVisible: Boolean = false
    
    /**
     * 挂载状态跟踪
     * 用于标记 Fragment 是否已经挂载过（首次挂载 = false，重新挂载 = true）
     * 用于区分是首次挂载还是重新挂载，从而发送不同的 isInitialShow 参数
     */
    private var hasAppeared: Boolean = false
    /**
     * Set to true once onReady has been sent, and cleared with the other per-instance flags in
     * onDestroy.
     */
    private var hasReady: Boolean = false

    /**
     * The inflated root is what every ConstraintSet clone and applyTo call in this class works on,
     * so the layout root is a ConstraintLayout.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWebviewBinding {
        return FragmentWebviewBinding.inflate(inflater)
    }

    /**
     * 初始化 ImmersionBar
     * WebApp 资源只设置状态栏字体和导航栏颜色，其余使用基类的默认实现
     */
    override fun initImmersionBar() {
        // WebApp pages keep dark status-bar text and a white navigation bar with no titleBar
        // offset, because they never show the header. Other pages use the base class setup until
        // applyHeaderImmersionBarAfterShown replaces it.
        if (isWebApp()) {
            // WebApp 资源：只设置状态栏和导航栏
            ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init()
        } else {
            // 非 WebApp 资源：调用基类的默认实现
            super.initImmersionBar()
        }
    }

    /**
     * 初始化头部栏后的 immersionBar 设置
     * 在标题栏显示后重新设置 titleBar
     */
    private fun applyHeaderImmersionBarAfterShown() {
        // Called once the header is visible. titleBar hands the header root to ImmersionBar so it
        // is offset for the status bar, which did not matter while the header was hidden in
        // full-screen mode.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .titleBar(binding.commonTitle.root)
            .init()
    }

    /**
     * 在 H5 第一次页面加载完成后显示 header 栏（与 onPageFinished 对齐）。
     * WebApp 资源不显示。
     */
    private fun showHeaderBarAfterFirstPageLoadIfNeeded() {
        // Runs only once. WebApp pages never get the header, and the flag makes later
        // onPageFinished calls, for example after in-page navigation, return at once, so a header
        // hidden later by a fullscreen config is not brought back.
        if (isWebApp()) return
        if (hasShownHeaderAfterFirstPageLoad) return
        hasShownHeaderAfterFirstPageLoad = true
        // Shows the title bar and re-anchors the WebView below it. initView started in full-screen
        // mode, so until this point the page filled the whole fragment.
        cancelFullScreenMode()
        binding.commonTitle.imageLeft.visibility = View.VISIBLE
        binding.commonTitle.tvMiddleTitle.visibility = View.VISIBLE
        val title = binding.vWeb.title
        // Prefers the document title. A null or blank title, common before the first title event,
        // falls back to the navigation argument.
        binding.commonTitle.tvMiddleTitle.text =
            if (title.isNullOrBlank()) argument.title else title
        applyHeaderImmersionBarAfterShown()
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            // Every page starts with the header hidden and the WebView pinned to the top.
            // Non-WebApp pages get the header back after their first onPageFinished, and WebApp
            // pages keep it hidden unless the page calls cancelFullScreen or sends a config
            // without fullscreen.
            applyFullScreenMode()
            val isWebAppResource = isWebApp()
            if (isWebAppResource) {
                // Entering a WebApp pauses any native audio and hides the floating window. The
                // loading popup stays until the first page finishes or errors. onDestroyView shows
                // the floating window again but does not resume the audio.
                if (AudioPlayerController.isPlaying()) {
                    AudioPlayerController.pause(requireContext())
                }
                // 隐藏悬浮窗
                FloatManager.hide()
                // 显示 WebApp 加载动画
                showWebAppLoading()
                LogUtils.d("WebViewFragment", "WebApp 加载，显示 loadingView")
            }

            ClickUtils.applySingleDebouncing(commonTitle.imageLeft) {
                // The left header button walks WebView history first. When there is no history it
                // swaps to the grey icon and closes through closePageAction, which pops the nav
                // back stack or finishes the activity.
                if (vWeb.canGoBack()) {
                    vWeb.goBack()
                    commonTitle.imageRightNext.makeVisible()
                    commonTitle.imageLeft.setImageResource(R.drawable.ic_return)
                } else {
                    commonTitle.imageRightNext.makeGone()
                    commonTitle.imageLeft.setImageResource(R.mipmap.ic_turn_gray)
                    this@WebViewFragment.closePageAction()
                }
            }

            // Forward works only when history has a forward entry. Otherwise the icon turns grey
            // and a toast says there is no next page.
            ClickUtils.applySingleDebouncing(commonTitle.imageRightNext) {
                if (vWeb.canGoForward()) {
                    vWeb.goForward()
                    commonTitle.imageRightNext.setImageResource(R.mipmap.ic_turn_next)
                } else {
                    commonTitle.imageRightNext.setImageResource(R.mipmap.ic_turn_next_gray)
                    ToastCustomer.show("没有下一个页面了")
                }
            }

            //点击更多按钮
            ClickUtils.applySingleDebouncing(commonTitle.ivCapsuleMore) {
                showJsPluginMorePop()
            }

            //点击关闭按钮
            ClickUtils.applySingleDebouncing(commonTitle.ivCapsuleClose) {
                this@WebViewFragment.closePageAction()
            }
        }
    }

    override fun loadData() {
        // The bridge is built first because notifyWebViewLifecycleEvent returns early while bridge
        // is null, and onLoad is sent at the very end. The keyboard listener is installed after
        // the WebView is configured, since its first insets dispatch already injects into the
        // WebView.
        super.loadData()
        //初始化桥
        initH5BridgeHelper()
        observePayCancelOpenOrderDetail()
        initWebView()
        setupKeyboardListener()
        setScanQRCodeForResult()

        // 发送生命周期事件：onLoad
        notifyWebViewLifecycleEvent("onLoad")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The picker is created here, before loadData builds the bridge, because the builder takes
        // whatever picker holds at that moment, including null.
        super.onCreate(savedInstanceState)
        //初始化 ImagePickerHelper（必须在 Fragment 创建时初始化）
        initImagePickerHelper()
        // Orientation is recorded and screenSettings applied only on first creation. After a
        // recreation from saved state the field keeps its initial -1, so
        // restorePreviousPageOrientation later does nothing.
        if (savedInstanceState == null) {
            savePreviousPageOrientation()
            handleScreenSettingsFromURL()
        }
    }

    
    /**
     * 初始化 ImagePickerHelper
     * 引擎为空时不创建
     */
    private fun initImagePickerHelper() {
        //获取图片加载引擎
        val imageEngine = GlideEngine.createGlideEngine()
        // When GlideEngine returns no engine, picker stays null and the bridge is built without
        // one.
        if (imageEngine != null) {
            picker = ImagePickerHelper(this, requireContext(), imageEngine)
            LogUtils.e("picker=${picker}")
        }
    }

    /**
     * 初始化 H5BridgeHelper
     * 用于处理 H5 页面发送的 JSBridge 消息
     */
    private fun initH5BridgeHelper() {
        // Each call builds a new helper and replaces the field. onResume calls this again when the
        // previous helper was destroyed, so the callback below can be attached to several helpers
        // over the fragment's life.
        bridge = H5BridgeHelper.Builder()
                .setPicker(picker)
                .setContext(requireContext())
                .setWebView(binding.vWeb)
                .setCallback(object : H5BridgeHelper.BridgeCallback {
                    // Generic dispatch for method names that have no dedicated callback. Names not
                    // matched below are ignored with no reply, and among the check-in calls only
                    // Recheck ever answers the page.
                    override fun onCall(
                            method: String,
                            params: String,
                            callbackId: String
                    ) {
                        when (method) {
                            "config" -> {
                                // Any config call shows the capsule buttons, even one with empty
                                // params. In that case features, swipe back and fullscreen stay as
                                // they were.
                                binding.commonTitle.llCapsuleBtn.visibility = View.VISIBLE

                                // 解析 features，用于控制更多按钮弹框的功能
                                if (params.isNotEmpty()) {
                                    val configParams = GsonUtils.fromJson(params, ConfigParams::class.java)
                                    // The new list replaces the earlier one completely. A missing
                                    // list parses as null, which re-enables swipe back, because
                                    // the check below compares against true.
                                    this@WebViewFragment.features = configParams.features

                                    // 解析 disabledSwipeBack，控制是否禁用滑动返回
                                    this@WebViewFragment.isSwipeBackEnabled =
                                        this@WebViewFragment.features?.contains("disabledSwipeBack") != true

                                    // 如果包含 fullscreen，启用全屏模式
                                    if (!this@WebViewFragment.features.isNullOrEmpty() && features.orEmpty().contains("fullscreen")) {
                                        // Each config call decides fullscreen again. When features
                                        // lacks fullscreen, the header comes back, even if an
                                        // earlier setFullScreen call hid it.
                                        applyFullScreenMode()
                                    } else {
                                        cancelFullScreenMode()
                                    }
                                }
                            }

                            // MARK: - CheckInPlanAnswerTaskRecheck - 重新打卡回调(含防抖)
                            "CheckInPlanAnswerTaskRecheck" -> {
                                // Unlike the other check-in calls, a debounced Recheck still
                                // answers result false, so the page's callback always completes.
                                val now = SystemClock.uptimeMillis()
                                if (now - lastCheckInHandleTime < CHECK_IN_DEBOUNCE_MS) {
                                    handleSendResponse(JSONObject().apply { put("result", false) }, callbackId)
                                    return
                                }
                                lastCheckInHandleTime = now

                                // 解析参数
                                if (params.isNotEmpty()) {
                                    try {
                                        val jsonObject = JSONObject(params)
                                        // optInt gives 0 for a missing or non-numeric clockTaskId.
                                        // Any id not above zero gets result false instead of a
                                        // server query.
                                        val clockTaskId = jsonObject.optInt("clockTaskId", 0)

                                        if (clockTaskId > 0) {
                                            //  请求真实数据
                                            lifecycleScope.launch {
                                                // The lookup suspends on the network inside
                                                // lifecycleScope, so the reply is sent later from
                                                // the coroutine and not from this callback.
                                                this@WebViewFragment.checkInPlanAnswerTaskRecheck(clockTaskId, callbackId)
                                            }
                                        } else {
                                            this@WebViewFragment.handleSendResponse(JSONObject().apply { put("result", false) }, callbackId)
                                        }
                                    } catch (e: Exception) {
                                        LogUtils.e("解析 CheckInPlanAnswerTaskRecheck 参数失败: ${e.message}")
                                        this@WebViewFragment.handleSendResponse(JSONObject().apply { put("result", false) }, callbackId)
                                    }
                                } else {
                                    this@WebViewFragment.handleSendResponse(JSONObject().apply { put("result", false) }, callbackId)
                                }
                            }

                            // MARK: - CheckInPlanAnswerTaskShare - 点击分享按钮
                            "CheckInPlanAnswerTaskShare" -> {
                                val now = SystemClock.uptimeMillis()
                                // A debounced Share returns with no reply, and the Share branch
                                // never answers the page, even when it succeeds.
                                if (now - lastCheckInHandleTime < CHECK_IN_DEBOUNCE_MS) return
                                lastCheckInHandleTime = now

                                // 解析参数
                                if (params.isNotEmpty()) {
                                    try {
                                        val jsonObject = JSONObject(params)
                                        val clockPlanId = jsonObject.optInt("clockPlanId", 0)
                                        val clockTaskId = jsonObject.optInt("clockTaskId", 0)
                                        val questionResult = jsonObject.optJSONArray("questionResult")

                                        // The share screen opens only when both ids parse as
                                        // positive. The question results travel as the JSON
                                        // array's text and are left out when the array is absent.
                                        if (clockPlanId > 0 && clockTaskId > 0) {
                                            val intent = Intent(requireContext(), ShareEmptyActivity::class.java).apply{
                                                putExtra("clockPlanId", clockPlanId)
                                                putExtra("clockTaskId", clockTaskId)
                                                if (questionResult != null) {
                                                    putExtra("questionResult", questionResult.toString())
                                                }
                                            }
                                            startActivity(intent)
                                        }
                                    } catch (e: Exception) {
                                        LogUtils.e("解析 CheckInPlanAnswerTaskShare 参数失败: ${e.message}")
                                    }
                                }
                            }

                            // MARK: - CheckInPlanAnswerTaskBack - 返回计划
                            "CheckInPlanAnswerTaskBack" -> {
                                LogUtils.d("reopen WebViewFragment CheckInPlanAnswerTaskBack received, finishing activity")
                                // Finishes the whole host activity rather than popping this
                                // destination, so any other fragments on the same activity's back
                                // stack close too.
                                requireActivity().finish()
                            }

                            // MARK: - CheckInPlanAnswerTaskPost - 打卡结束
                            "CheckInPlanAnswerTaskPost" -> {
                                //  防抖检查（300ms）
                                val now = SystemClock.uptimeMillis()
                                if (now - lastCheckInHandleTime < CHECK_IN_DEBOUNCE_MS) {
                                    return
                                }
                                lastCheckInHandleTime = now

                                // 解析参数并跳转
                                if (params.isNotEmpty()) {
                                    try {
                                        val jsonObject = JSONObject(params)
                                        val clockPlanId = jsonObject.optInt("clockPlanId", 0)
                                        val clockTaskId = jsonObject.optInt("clockTaskId", 0)
                                        val questionResult = jsonObject.optJSONArray("questionResult")

                                        if (clockPlanId > 0 && clockTaskId > 0) {
                                            // Same parsing and id rules as Share, but it opens the
                                            // publish screen with the question flag set. Nothing
                                            // is sent back to the page.
                                            val intent = Intent(requireContext(), PublishDynamicActivity::class.java).apply {
                                                putExtra("clockPlanId", clockPlanId)
                                                putExtra("clockTaskId", clockTaskId)
                                                putExtra("question", true)
                                                if (questionResult != null) {
                                                    putExtra("questionResult", questionResult.toString())
                                                }
                                            }
                                            startActivity(intent)
                                        }
                                    } catch (e: Exception) {
                                        LogUtils.e("解析 CheckInPlanAnswerTaskPost 参数失败: ${e.message}")
                                    }
                                }
                            }

                            // MARK: - CheckInPlanAnswerFinish - 打卡任务完成并上报打卡计划时长
                            "CheckInPlanAnswerFinish" -> {
                                //  防抖检查（300ms）
                                val now = SystemClock.uptimeMillis()
                                if (now - lastCheckInHandleTime < CHECK_IN_DEBOUNCE_MS) {
                                    return
                                }
                                lastCheckInHandleTime = now

                                // 解析参数并处理
                                if (params.isNotEmpty()) {
                                    try {
                                        val jsonObject = JSONObject(params)
                                        val clockPlanId = jsonObject.optInt("clockPlanId", 0)
                                        val clockTaskId = jsonObject.optInt("clockTaskId", 0)

                                        if (clockPlanId > 0 && clockTaskId > 0) {

                                            // Marks the task complete and then reports the plan
                                            // duration, both through activity-scoped models.
                                            // Neither result reaches the page.
                                            readAlongTaskViewModel.clockTaskComplete(clockTaskId)
                                            // The start time is read only when CacheManager
                                            // reports the currentTime key, but the value comes
                                            // from the default MMKV instance as JSON text decoded
                                            // to Long. A stored "12345" yields 12345, and an
                                            // absent key or a null decode falls back to 0 through
                                            // the elvis operator.
                                            val currentTime :Long = if(CacheManager.getInstance().hasKey("currentTime")){
                                                val data = MMKV.defaultMMKV().decodeString("currentTime")
                                                Gson().fromJson(data, Long::class.javaObjectType)
                                            }else{
                                                null
                                            } ?:0L
                                            //上报打卡计划时长
                                            signupViewModel.reportPlanDuration(
                                                clockPlanId = clockPlanId,
                                                clockTaskId = clockTaskId,
                                                startTime = currentTime
                                            )

                                        }
                                    } catch (e: Exception) {
                                        LogUtils.e("解析 CheckInPlanAnswerFinish 参数失败: ${e.message}")
                                    }
                                }
                            }

                        }
                    }

                    override fun onOpenPage(params: String, callbackId: String) {
                        super.onOpenPage(params, callbackId)
                        if (params.isNotEmpty()) {
                            // Empty params get no reply at all. Otherwise the page is told success
                            // with the requested name right after openPageFromH5 returns, even
                            // when that call stopped at the login check or on missing parameters.
                            val params1 = GsonUtils.fromJson(params, OpenPageParams::class.java)
                            //打开页面
                            this@WebViewFragment.openPageFromH5(params1)
                            //成功回调
                            val pageResult = PageResult(params1.name)
                            val jsonObject = JSONObject(GsonUtils.toJson(pageResult))
                            this@WebViewFragment.handleSendResponse(jsonObject, callbackId)
                        }
                    }


                    override fun onClosePage(params: String, callbackId: String) {
                        // Closing takes the same path as the header back button when history is
                        // empty, and no reply is sent to the page.
                        super.onClosePage(params, callbackId)
                        //点击返回按钮
                        this@WebViewFragment.closePageAction()
                    }

                    override fun onOpenScanQRCode(params: String, callbackId: String) {
                        super.onOpenScanQRCode(params, callbackId)
                        //打开扫码
                        this@WebViewFragment.callbackId = callbackId
                        // 解析参数并跳转到扫码页面
                        if (params.isNotEmpty()) {
                            // Empty params store the callbackId but open no scanner. The first
                            // camera argument is the same 1 the BookScanCode route passes, and the
                            // barcode comes back through the SCAN_RESULT observer set up in
                            // setScanQRCodeForResult.
                            val scanParams = GsonUtils.fromJson(params, ScanParams::class.java)
                            this@WebViewFragment.findNavController()
                                .navigate(
                                    WebViewFragmentDirections.actionWebViewFragmentToCameraFragment(
                                        1,
                                        scanParams
                                    )
                                )
                        }
                    }

                    override fun onOpenScheme(params: String, callbackId: String) {
                        super.onOpenScheme(params, callbackId)
                        if (params.isNotEmpty()) {
                            val openSchemeParams =
                                GsonUtils.fromJson(params, OpenSchemeParams::class.java)
                            // schemeUrl wins when both are present. A url alone triggers a server
                            // lookup whose first schemeRuleUrl is opened, and that url is never
                            // loaded into the WebView here.
                            val schemeUrl = openSchemeParams.schemeUrl
                            val url = openSchemeParams.url
                            when {
                                !schemeUrl.isNullOrEmpty() -> {
                                    SchemeRouter.open(
                                        requireContext(),
                                        schemeUrl
                                    ) {
                                        if (isAdded) {
                                            LogUtils.d("WebViewFragment", "SchemeRouter.open: $it")
                                        }
                                    }
                                }

                                !url.isNullOrEmpty() -> {
                                    // getUrls answers asynchronously, so nothing opens when the
                                    // lookup returns null, an empty list or an entry with no
                                    // schemeRuleUrl.
                                    webViewModel.getUrls(url) { urls ->
                                        // 处理 schemeRuleUrl（用于唤端）
                                        val schemeRuleUrl = urls?.firstOrNull()?.schemeRuleUrl
                                        if (!schemeRuleUrl.isNullOrEmpty()) {
                                            SchemeRouter.open(requireContext(), schemeRuleUrl) {
                                                LogUtils.d("WebViewFragment", "SchemeRouter.open: $it, url=$url")
                                            }
                                        }
                                    }
                                }
                            }
                            // The success reply goes out right after a branch is chosen, before
                            // any scheme has opened and whether or not one will.
                            handleSendResponse("success", callbackId)
                        }
                    }

                    override fun logout(params: String, callbackId: String) {
                        super.logout(params, callbackId)
                        // Clears the local session data and posts token_expiration on LiveEventBus
                        // for observers elsewhere. This page stays open and sends no reply.
                        exitClearCache()
                        LiveEventBus.get<String>("token_expiration").post("token_expiration")
                    }

                    // Fullscreen toggles from the page hide or show the header and re-anchor the
                    // WebView. A later config call decides fullscreen again and overrides them.
                    override fun onSetFullScreen(params: String, callbackId: String) {
                        super.onSetFullScreen(params, callbackId)
                        // 启用全屏
                        applyFullScreenMode()
                    }

                    override fun onCancelFullScreen(params: String, callbackId: String) {
                        super.onCancelFullScreen(params, callbackId)
                        // 取消全屏
                        cancelFullScreenMode()
                    }

                })
                .build()
    }

    /**
     * 从 URL 查询参数 bookResourceDetailData 中解析 BookResourceDetailData，失败返回 null
     */
    private fun parseBookResourceDetailDataFromUrl(url: String?): BookResourceDetailData? {
        return try {
            // A null url becomes an empty string before parsing. getQueryParameter returns the
            // value percent-decoded, so ?bookResourceDetailData=%7B%22bookId%22%3A5%7D hands Gson
            // the text {"bookId":5}. Any parse failure is caught and yields null.
            val uri = Uri.parse(url ?: "")
            val jsonStr = uri.getQueryParameter("bookResourceDetailData")
            if (jsonStr.isNullOrBlank()) null
            else GsonUtils.fromJson(jsonStr, BookResourceDetailData::class.java)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * 构建新书点读详情页路由所需的 BookResourceDetailData
     * - bookId/rankId 优先使用 OpenPage.params 中的值，其次使用 URL 中的 bookResourceDetailData
     * - URL 中存在 bookResourceDetailData 时基于它复制，否则新建
     */
    private fun buildBookDetailRouteData(openPageParams: OpenPageParams): BookResourceDetailData {
        val fromUrl = bookResourceDetailDataFromUrl
        val params = openPageParams.params
        // Each id is taken from the H5 params first, then from the URL data, then from a default.
        // With params bookId "12" and URL bookId 7 the result is 12; with "abc" toIntOrNull fails
        // and 7 is used; with neither it is 0. rankId falls back the same way to an empty string.
        val bookId = params?.bookId?.toIntOrNull()
            ?: fromUrl?.bookId
            ?: 0
        val rankId = params?.rankId ?: fromUrl?.rankId ?: ""

        // With URL data, the copy keeps all its other fields and forces precisionReading on.
        // Without it, a fresh record is built with zero and empty defaults and precisionReading
        // off.
        return if (fromUrl != null) {
            val copyData = fromUrl.copy(
                bookId = bookId,
                rankId = rankId,
                precisionReading = true
            )
            copyData
        } else {
            BookResourceDetailData(bookId, rankId, 0, "", "", "", false)
        }
    }

    /**
     * 处理 H5 页面跳转
     */
    private fun openPageFromH5(openPageParams: OpenPageParams) {
        // 根据 name 判断目标页面
        val pageType = openPageParams.name ?: ""
        // Routes an openPage request to a native screen by its name. Names in the login set return
        // early when validLogin fails, and unknown or empty names fall through the when and do
        // nothing. The replaceCurrent value is handed to the navigation helpers, which either
        // stack the target or remove this WebView.
        val replaceCurrent = openPageParams.resolveReplaceCurrent()
        // 需要登录拦截的页面：视频中心、视频专题、订单
        val requiresLogin = pageType in setOf(
            "VideoCenter", "videoTopic", "VideoTopic",
            "OrderList", "MyOrder", "UserOrder", "OrderDetail"
        )
        if (requiresLogin && !validLogin()) {
            return
        }
        when (pageType) {
            // 跳转 VIP 页面
            "VIPMember" -> {
                // Card type and code default to memberCard and the activity's own constant when
                // the page leaves them out. replaceCurrent is not applied, so this page stays
                // underneath.
                VipCommodityActivity.jumpVipCommodity(
                    requireContext(),
                    openPageParams.params?.memberCardType ?: "memberCard",
                    openPageParams.params?.memberCardCode ?: VipCommodityActivity.VIP_MEMBER_CARD_CODE
                )
            }
            // 跳转扫码/拍照批改页面
            "BookScanCode" -> {
                // Opens the camera with no scan params. JumpUtils.jump receives this destination's
                // id and the replaceCurrent choice.
                JumpUtils.jump(
                    this,
                    R.id.webViewFragment,
                    WebViewFragmentDirections.actionWebViewFragmentToCameraFragment(1, null),
                    replaceCurrent
                )
            }
            // 跳转新书详情页
            // 灰度路由：根据灰度配置决定跳转到旧版还是新版详情页
            "BookDetail" -> {
                val bookData = buildBookDetailRouteData(openPageParams)
                // The router may call back later. The data it hands back is navigated with
                // detailRouteMode set to OLD whenever the router left it null.
                bookDetailNewEntryRouter.open(this, bookData) { routeData ->
                    navigateOpenPage(
                        WebViewFragmentDirections.actionWebFragmentToBookResourceDetailFragment(
                            routeData.copy(
                                detailRouteMode = routeData.detailRouteMode ?: BookDetailNewRouteMode.OLD
                            )
                        ),
                        replaceCurrent
                    )
                }
            }
            // 跳转视频中心
            "VideoCenter" -> {
                jumpOpenPage(VideoCenterActivity::class.java, replaceCurrent = replaceCurrent)
            }
            // 跳转视频专题详情页
            "videoTopic", "VideoTopic" -> {
                // The topic id comes from id, then businessId. A value of zero or less, which
                // includes unparsable text, is logged and opens nothing.
                val videoProjectId = openPageParams.params?.id?.toIntOrNull()
                    ?: openPageParams.params?.businessId?.toIntOrNull() ?: 0
                if (videoProjectId <= 0) {
                    LogUtils.e("videoTopic/VideoTopic 缺少必要参数 - 需要 id 或 businessId")
                    return
                }
                val bookName = openPageParams.params?.title ?: "视频专题"
                val businessType = openPageParams.params?.businessType?.toIntOrNull()
                    ?: BusinessType.HOME_REDIRECT_VIDEO_PROJECT_BUSINESS.type
                val bundle = Bundle().apply {
                    putId(videoProjectId)
                    putIntTyped(businessType)
                    putString(bookName)
                }
                jumpOpenPage(VideoWeekRecommendActivity::class.java, bundle, replaceCurrent)
            }
            "OrderList", "MyOrder", "UserOrder" -> {
                // 跳转订单列表
                try {
                    // Navigating by destination id throws when the current graph cannot reach that
                    // id, so the failure is logged instead. With replaceCurrent, the overload also
                    // pops this WebView.
                    navigateOpenPage(R.id.myOrderFragment, replaceCurrent)
                } catch (e: Exception) {
                    LogUtils.e("跳转订单列表失败: ${e.message}")
                }
            }
            "OrderDetail" -> {
                // 跳转订单详情
                val orderId = openPageParams.params?.orderId?.toIntOrNull()
                    ?: openPageParams.params?.id?.toIntOrNull() ?: 0
                // orderId comes from orderId, then id. openOrderDetailPage rejects anything not
                // positive, so a missing or non-numeric value only logs.
                openOrderDetailPage(orderId, replaceCurrent)
            }
            "PointReading", "ReadAloud" -> {
                // 跳转点读书页面
                // ReadAloud 作为 PointReading 的别名
                
                // 获取必要参数
                val businessId = openPageParams.params?.businessId?.toIntOrNull() 
                    ?: openPageParams.params?.id?.toIntOrNull() 
                    ?: 0
                
                // businessId, with id as fallback, is the only required value. bookId and nodeId
                // stay null when they are absent or unparsable.
                if (businessId <= 0) {
                    LogUtils.e("ReadAloud/PointReading 缺少必要参数 - 需要 businessId 或 id")
                    return
                }
                
                // 可选参数
                val bookId = openPageParams.params?.bookId?.toIntOrNull()
                val nodeId = openPageParams.params?.nodeId?.toIntOrNull()
                val normalizedBusinessType =
                    ConfigHelper.normalizePointReadingBusinessType(openPageParams.params?.businessType)

                // 将 H5 传入的 businessType 映射到原生 ReadAloudOpenBusinessType，明确点读子模式来源。
                // 默认兜底为 H5_POINT_READING。
                val businessTypeEnum = when (normalizedBusinessType) {
                    "BOOK_IN_CODES" -> {
                        // BOOK_IN_CODES is kept only when inCodeContentsId parses as an integer;
                        // with "x" or no value the mode becomes FUNCTIONS. The id itself is not
                        // forwarded in the parameters built below. Any type not listed becomes
                        // H5_POINT_READING.
                        openPageParams.params?.inCodeContentsId?.toIntOrNull()
                            ?.let { ReadAloudOpenBusinessType.BOOK_IN_CODES }
                            ?: ReadAloudOpenBusinessType.FUNCTIONS
                    }
                    "FUNCTIONS" -> ReadAloudOpenBusinessType.FUNCTIONS
                    "BOOK_RANK_CLASSIFY" -> ReadAloudOpenBusinessType.BOOK_RANK_CLASSIFY
                    "H5_POINT_READING" -> ReadAloudOpenBusinessType.H5_POINT_READING
                    "ADVERTISEMENT" -> ReadAloudOpenBusinessType.ADVERTISEMENT
                    else -> ReadAloudOpenBusinessType.H5_POINT_READING
                }
                
                val args = ReadAloudOpenParameters(
                    booksId = bookId,
                    businessId = businessId,
                    businessType = businessTypeEnum,
                    chapterId = nodeId
                )
                
                // Uses the global action from the main graph. If it cannot be resolved from here,
                // the exception is logged and nothing opens.
                try {
                    navigateOpenPage(
                        MainFragmentDirections.actionGlobalClickReadFragment(args, "", null),
                        replaceCurrent
                    )
                } catch (e: Exception) {
                    LogUtils.e("跳转到点读书页面失败: ${e.message}")
                }
            }
            // 跳转 WebApp
            "WebApp", "webApp" -> {
                // 从 OpenPageParams.params 获取 itemValue 和 businessType/businessId
                val itemValue = openPageParams.params?.itemValue ?: ""
                val businessType = openPageParams.params?.businessType?.toIntOrNull() ?: null
                val businessId = openPageParams.params?.businessId?.toIntOrNull() 
                    ?: openPageParams.params?.id?.toIntOrNull() ?: 0
                
                // All three values are required: a non-empty itemValue, a businessType that parses
                // as an integer, and a positive businessId, with id as fallback.
                if (itemValue.isNotEmpty() && businessType != null && businessId > 0) {
                    // 构建额外参数，并补充 bookResourceDetailData 兜底
                    val extraParams = try {
                        // Extra params are the H5 params minus the three routing keys. For params
                        // itemValue a, businessType 3, businessId 9 and title T the map holds only
                        // title, plus bookResourceDetailData as JSON text when the entry URL
                        // carried it and the params did not. An empty map becomes null, and so
                        // does any serialisation failure.
                        val paramsJson = GsonUtils.toJson(openPageParams.params)
                        val original = JSONObject(paramsJson)
                        val filtered = mutableMapOf<String, Any?>()
                        original.keys().forEach { key ->
                            // 不携带 businessType/businessId/itemValue
                            if (key != "businessType" && key != "businessId" && key != "itemValue") {
                                filtered[key] = original.opt(key)
                            }
                        }
                        // bookResourceDetailData：如果 params 缺失但 URL 有，则补齐
                        val bookRes = bookResourceDetailDataFromUrl
                        if (bookRes != null && !filtered.containsKey("bookResourceDetailData")) {
                            filtered["bookResourceDetailData"] = GsonUtils.toJson(bookRes)
                        }
                        filtered.takeIf { it.isNotEmpty() }
                    } catch (e: Exception) {
                        null
                    }
                    // replaceCurrent = true 时追加标记
                    val finalExtraParams: Map<String, Any?>? = if (replaceCurrent) {
                        (extraParams ?: emptyMap<String, Any?>()).toMutableMap().apply {
                            // replaceCurrent adds a replaceCurrent true entry and creates the map
                            // when extraParams was null. This branch does not close the current
                            // page itself; the flag goes to WebAppManager instead.
                            put("replaceCurrent", true)
                        }
                    } else {
                        extraParams
                    }
                    // 打开 WebApp
                    WebAppManager.openByItemValue(
                        requireContext(),
                        itemValue,
                        businessType,
                        businessId,
                        finalExtraParams
                    )
                } else {
                    LogUtils.e("WebApp openPage 缺少必要参数 - itemValue/businessType/businessId")
                }
            }
            // 跳转打卡计划
            "CheckInPlan" -> {
                val planId = openPageParams.params?.planId
                jumpOpenPage(
                    SignUpPlanDetailActivity::class.java,
                    Bundle().apply {
                        // A missing or empty planId becomes 0 before it is stored as the id.
                        putId(if (planId.isNullOrEmpty()) 0 else planId.toInt())
                    },
                    replaceCurrent
                )
            }

            // 跳转视频专辑（VideoAlbum）
            "VideoAlbum" -> {
                val businessId = openPageParams.params?.businessId?.toIntOrNull() ?: 0
                val bundle = Bundle().apply {
                    putId(businessId)
                    putIntTyped(BusinessType.HOME_CENTER_VIDEO_BUSINESS.type)
                    putTyped(openPageParams.params?.title ?: "视频专辑")
                }
                // Opened with a plain jump, so this page stays on the stack whatever
                // replaceCurrent says.
                this.jump(VideoCenterAlbumActivity::class.java, bundle)
            }

            // 跳转音频专辑（AudioAlbum）
            "AudioAlbum" -> {
                // The last argument names this fragment as the caller. A missing or non-numeric
                // businessId becomes 0.
                JumpUtils.jump(
                    this,
                    R.id.webViewFragment,
                    WebViewFragmentDirections.actionWebFragmentToCommonAudioAlbumFragment(
                        openPageParams.params?.businessId?.toIntOrNull() ?: 0,
                        BusinessType.HOME_CENTER_AUDIO_BUSINESS.type,
                        openPageParams.params?.title,
                        openPageParams.params?.linkUrl,
                        "webFragment"
                    ),
                    replaceCurrent
                )
            }

            // 跳转视频播放页面（VideoPlay）
            "VideoPlay" -> {
                // The video id comes from id, then businessId, and defaults to 0 with no check.
                // playIndex defaults to 0 and businessType to the home-center video type.
                val videoId = openPageParams.params?.id?.toIntOrNull()
                    ?: openPageParams.params?.businessId?.toIntOrNull() ?: 0
                val playIndex = openPageParams.params?.playIndex?.toIntOrNull() ?: 0
                val businessType = openPageParams.params?.businessType?.toIntOrNull()
                    ?: BusinessType.HOME_CENTER_VIDEO_BUSINESS.type
                val videoName = openPageParams.params?.videoName ?: ""
                val title = openPageParams.params?.title ?: openPageParams.params?.albumTitle
                val albumCover = openPageParams.params?.albumCover
                val albumRemark = openPageParams.params?.albumRemark
                val videoCount = openPageParams.params?.videoCount
                val videoList = openPageParams.params?.videoList

                val bundle = Bundle().apply {
                    putId(videoId)
                    putIndex(playIndex)
                    putString(VideoPlayActivity.VideoSource.WEB_H5.value)
                    // The boolean extra is written only when needVideoTVScreenRights is explicitly
                    // false. Null or true leaves it out.
                    if (openPageParams.params?.needVideoTVScreenRights == false) {
                        putBoolean(true)
                    }
                    putIntTyped(businessType)
                    putString("videoName", videoName)
                    title?.let { putString("title", it) }
                    albumCover?.let { putString("albumCover", it) }
                    albumRemark?.let { putString("albumRemark", it) }
                    videoCount?.let { putInt("videoCount", it) }
                    // videoList is passed as its Gson JSON text. A serialisation error drops only
                    // this one extra.
                    videoList?.let {
                        try {
                            putString("videoList", GsonUtils.toJson(it))
                        } catch (e: Exception) {
                            LogUtils.e("VideoPlay videoList 序列化失败: ${e.message}")
                        }
                    }
                }
                jumpOpenPage(VideoPlayActivity::class.java, bundle, replaceCurrent)
            }

            // 跳转背诵跟读
            "PoemRecitation" -> {
                jumpOpenPage(AncientPoemReciteListActivity::class.java, replaceCurrent = replaceCurrent)
            }

            // 跳转 Evaluation、
            "Evaluation" -> {
            }

            "PersonalCenter" -> {
            }

            "ErrorNotebook" -> {
            }

            // 跳转我的书库（MyBookshelf）
            "MyBookshelf" -> {
                JumpUtils.jump(
                    this,
                    R.id.webViewFragment,
                    WebViewFragmentDirections.actionWebFragmentToMyBookShelfFragment(),
                    replaceCurrent
                )
            }

            // 跳转 VIP 兑换券页面（VipCoinFragment）
            "octopusCoin" -> {
                JumpUtils.jump(
                    this,
                    R.id.webViewFragment,
                    WebViewFragmentDirections.actionWebFragmentToVipCoinFragment(),
                    replaceCurrent
                )
            }

            // 跳转素材下载（MaterialsDownload）
            "MaterialsDownload" -> {
                JumpUtils.jump(
                    this,
                    R.id.webViewFragment,
                    WebViewFragmentDirections.actionWebFragmentToDataCenterMenuFragment("", ""),
                    replaceCurrent
                )
            }

            // 跳转同步课程（SyncCourse）
            "SyncCourse" -> {
                // City and grade come from the cached user info. Names fall back to empty strings,
                // while cityCode and gradeId can be passed on as null.
                val userInfo = ConfigHelper.userDetailInfo
                val cityName = userInfo?.scanCity ?: ""
                val cityCode = userInfo?.scanCityCode
                val gradeName = userInfo?.gradeName ?: ""
                val gradeId = userInfo?.gradeId

                navigateOpenPage(
                    WebViewFragmentDirections.actionWebFragmentToSynchronousCoursesFragment(
                        cityName,
                        cityCode,
                        gradeName,
                        gradeId
                    ),
                    replaceCurrent
                )
            }

            // 跳转素材列表（MaterialList）
            // 1. 带 versionId 和 versionName -> DataCenterMenuFragment（主页面，无预选）
            // 2. 带 categoryId 和 categoryName -> DataCenterCategoryListFragment（分类列表页，有预选）
            "MaterialList" -> {
                val versionId = openPageParams.params?.versionId
                val versionName = openPageParams.params?.versionName
                val categoryId = openPageParams.params?.categoryId
                val categoryName = openPageParams.params?.categoryName
                val parentId = openPageParams.params?.parentId

                // The version pair only selects the first branch and is not forwarded, so the menu
                // receives two empty strings. The category branch passes parentId or an empty
                // string. With neither pair, the request is logged and dropped.
                when {
                    // 情况1：带 versionId 和 versionName -> 跳转 DataCenterMenuFragment（主页面）
                    !versionId.isNullOrEmpty() && !versionName.isNullOrEmpty() -> {
                        JumpUtils.jump(
                            this,
                            R.id.webViewFragment,
                            WebViewFragmentDirections.actionWebFragmentToDataCenterMenuFragment("", ""),
                            replaceCurrent
                        )
                    }
                    // 情况2：categoryId + categoryName -> 分类列表页（有预选）
                    !categoryId.isNullOrEmpty() && !categoryName.isNullOrEmpty() -> {
                        JumpUtils.jump(
                            this,
                            R.id.webViewFragment,
                            WebViewFragmentDirections.actionWebFragmentToDataCenterCategoryListFragment(
                                parentId ?: "",
                                categoryId,
                                categoryName ?: "",
                                false
                            ),
                            replaceCurrent
                        )
                    }
                    else -> {
                        LogUtils.e("MaterialList 缺少必要参数 - 需要 versionId/versionName 或 categoryId/categoryName")
                        return
                    }
                }
            }

            // 跳转素材详情（MaterialDetail）
            "MaterialDetail" -> {
                // 从 OpenPageParams.params 获取 id 或 materialId
                val materialId = openPageParams.params?.id?.toIntOrNull() 
                    ?: openPageParams.params?.materialId?.toIntOrNull() 
                    ?: 0
                // id is tried before materialId, and only a positive value opens the detail
                // screen.
                if (materialId > 0) {
                    JumpUtils.jump(
                        this,
                        R.id.webViewFragment,
                        WebViewFragmentDirections.actionWebFragmentToMaterialsDetailsFragment(materialId, false),
                        replaceCurrent
                    )
                } else {
                    LogUtils.e("MaterialDetail 缺少必要参数 - 需要 id 或 materialId")
                }
            }

            // 跳转个人资料页
            "UserProfile" -> {
                jumpOpenPage(StudentProfileActivity::class.java, replaceCurrent = replaceCurrent)
            }

            // 打开 H5 页面
            "H5Page" -> {
                // 从 OpenPageParams.params 获取 linkUrl 和 title
                val linkUrl = openPageParams.params?.linkUrl
                val title = openPageParams.params?.title
                // Opens a new WebViewFragment for the link instead of loading it here, so this
                // page stays in the back stack unless replaceCurrent applies.
                if (linkUrl.isNullOrEmpty()) {
                    LogUtils.e("H5Page 缺少必要参数 - linkUrl")
                    return
                }
                
                // 跳转 WebViewFragment 打开 H5Page
                try {
                    navigateOpenPage(
                        MainFragmentDirections.actionGlobalWebViewFragment(
                            linkUrl,
                            title ?: ""
                        ),
                        replaceCurrent
                    )
                } catch (e: Exception) {
                    // If the global action cannot be used, the link loads into this WebView
                    // through loadWeb, which runs the same privacy check and config lookup as the
                    // entry URL.
                    LogUtils.e("跳转 WebViewFragment 打开 H5Page 失败: ${e.message}")
                    // 降级方案：直接加载 URL
                    loadWeb(linkUrl)
                }
            }

            // 打开 HTML 内容页
            "htmlPage", "HtmlPage" -> {
                val content = openPageParams.params?.content ?: ""
                // Inline HTML goes to ContentActivity as the htmlContent extra under the
                // DYNAMIC_HTML page signal. Empty content is rejected before anything opens.
                if (content.isEmpty()) {
                    LogUtils.e("HtmlPage 缺少必要参数 - content")
                    return
                }
                val title = openPageParams.params?.title ?: ""
                val bundle = Bundle().apply {
                    putString("page_content", PageSignal.DYNAMIC_HTML.value)
                    putString("htmlContent", content)
                    putString("title", title)
                }
                jumpOpenPage(ContentActivity::class.java, bundle, replaceCurrent)
            }

            // 跳转微信小程序
            "WXMiniApp" -> {
                // servletId and servletPage go straight to goToWeChatMiniProgram, as null when
                // missing. replaceCurrent is not applied.
                goToWeChatMiniProgram(
                    requireContext(),
                    openPageParams.params?.servletId,
                    openPageParams.params?.servletPage
                )
            }

            // 跳转设置页
            "Settings" -> {
                jumpOpenPage(SettingsActivity::class.java, replaceCurrent = replaceCurrent)
            }

            // 跳转兑换中心（ExchangeCenter）
            "ExchangeCenter" -> {
                JumpUtils.jump(
                    this,
                    R.id.webViewFragment,
                    WebViewFragmentDirections.actionWebFragmentToExchangeCenterConfirmFragment(),
                    replaceCurrent
                )
            }
        }
    }

    private fun observePayCancelOpenOrderDetail() {
        // Subscribes with the fragment, not its view, as lifecycle owner, so events are delivered
        // while the fragment is at least started. LiveEventBus keys are global, so the event can
        // be posted from any screen.
        LiveEventBus.get("pay_cancel_open_order_detail", Int::class.java)
            .observe(this) { orderId ->
                if (!validLogin()) return@observe
                val currentDestinationId = findNavController().currentDestination?.id
                // The event is acted on only while this WebView is the current nav destination.
                // Opening the order detail then finishes the host activity.
                if (currentDestinationId != R.id.webViewFragment) {
                    LogUtils.w("WebViewFragment", "支付取消事件到达时当前页不是 WebViewFragment，忽略跳转")
                    return@observe
                }
                openOrderDetailPage(orderId, true)
            }
    }

    private fun openOrderDetailPage(orderId: Int, removeCurrentWebViewFromBackStack: Boolean = false) {
        // An orderId of zero or less only logs. A valid id opens ContentActivity with the
        // order-detail signal and the id under orderId.
        if (orderId <= 0) {
            LogUtils.e("OrderDetail 缺少必要参数 - 需要 orderId 或 id（正整数）")
            return
        }
        try {
            this.jump(ContentActivity::class.java,
                Bundle().apply {
                    putString("page_content", PageSignal.ORDER_DETAIL_FRAGMENT.value)
                    putInt("orderId", orderId)
                }
            )
            if (removeCurrentWebViewFromBackStack) {
                // The new activity is started first and the host activity finished afterwards, so
                // removing this WebView closes every other destination in the same activity as
                // well.
                requireActivity().finish()
            }
        } catch (e: Exception) {
            LogUtils.e("跳转订单详情失败: ${e.message}")
        }
    }

    /**
     * replaceCurrent 下的页面导航（Navigation Component NavDirections 版）：
     * 使用 JumpUtils.jump 替换当前 WebViewFragment，
     * 让后续关闭页面直接返回原宿主页面。
     */
    private fun navigateOpenPage(action: NavDirections, replaceCurrent: Boolean) {
        // With replaceCurrent, the action goes through JumpUtils.jump with this destination's id,
        // so the target takes this WebView's place. Otherwise it is pushed on top, and back
        // returns here.
        if (replaceCurrent) {
            JumpUtils.jump(this, R.id.webViewFragment, action, true)
        } else {
            findNavController().navigate(action)
        }
    }

    /**
     * replaceCurrent 下的页面导航（Navigation Component 普通 destinationId 版）
     */
    private fun navigateOpenPage(@IdRes destinationId: Int, replaceCurrent: Boolean) {
        if (replaceCurrent) {
            // popUpTo this destination, inclusive, removes the WebView entry in the same navigate
            // call, so back from the target skips it. The four slide animations are set only on
            // this path.
            val navOptions = NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_right)
                .setExitAnim(R.anim.slide_out_left)
                .setPopEnterAnim(R.anim.slide_in_left)
                .setPopExitAnim(R.anim.slide_out_right)
                .setPopUpTo(R.id.webViewFragment, inclusive = true)
                .build()
            findNavController().navigate(destinationId, null, navOptions)
        } else {
            findNavController().navigate(destinationId)
        }
    }

    /**
     * 跳转 Activity 并处理 replaceCurrent 关闭语义：
     * - replaceCurrent = false：普通跳转 Activity，WebViewFragment 保留在返回栈中
     * - replaceCurrent = true：跳转 Activity 后调用 [closePageAction] 关闭当前 WebView，
     *   后续从新页面返回时直接回到原宿主页面，避免 H5 页面栈无限叠加。
     */
    private fun <T : Any> jumpOpenPage(
        activity: Class<T>,
        intent: Bundle? = null,
        replaceCurrent: Boolean = false
    ) {
        // The activity starts before closePageAction runs, so even when closing finishes the host
        // activity, the launch has already been requested.
        this.jump(activity, intent)
        if (replaceCurrent) {
            closePageAction()
        }
    }

    /**
     * Listens for SCAN_RESULT in this destination's saved state while the fragment is at least
     * started. Only results with needResult true are answered, using the first result map's
     * barcodeValue and the stored callbackId. A null list sends a null result; an empty list makes
     * get(0) throw, the catch swallows it, and the page gets no reply.
     */
    private fun setScanQRCodeForResult() {
        // 监听扫码结果
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<ScanCallbackResult>("SCAN_RESULT")
            ?.observe(this) {
                try {
                    if (it.needResult == true) {
                        val jsonObject = JSONObject(
                            GsonUtils.toJson(
                                ScanResult(
                                    result = it.result?.get(0)?.get("barcodeValue"),
                                    scanType = it.scanType
                                )
                            )
                        )
                        this.handleSendResponse(jsonObject, callbackId)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
    }

    /**
     * 处理 JSBridge 响应并发送给 H5
     * @param result 返回结果数据
     * @param callbackId 回调ID（用于关联异步请求）
     */
    /** 重新打卡：asks the server for the clock-in task again and tells the page whether it is complete. */
    internal suspend fun checkInPlanAnswerTaskRecheck(clockTaskId: Int, callbackId: String?) {
        // runCatching turns a failed or throwing request into null, so the page is told false. It
        // is told true only when isComplete is exactly true.
        val detail = runCatching { RetrofitHelper.getInstance().querySignupTaskDetail(clockTaskId).data }.getOrNull()
        handleSendResponse(JSONObject().apply { put("result", detail?.isComplete == true) }, callbackId)
    }

    /**
     * A null callbackId is sent as an empty string. Without a bridge nothing is sent, and
     * exceptions from the bridge are logged rather than passed back to the bridge callback or
     * coroutine that called this.
     */
    internal fun handleSendResponse(result: Any?, callbackId: String?) {
        try {
            // 使用封装的 H5BridgeHelper 发送响应
            bridge?.sendResponse(callbackId ?: "", H5BridgeHelper.BridgeResponse.success(result))
        } catch (e: Exception) {
            LogUtils.e("调用失败: ${e.message}")
        }
    }

    /**
     * Configures the WebView once and then loads the entry URL. The soft-input mode is set on the
     * activity window, so it applies to every screen in that activity and is not reset when this
     * page leaves.
     */
    private fun initWebView() {
        // 键盘弹出时不调整页面布局，键盘高度通过键盘事件通知 H5
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        binding.vWeb.let { webView ->
            // 配置 WebView 设置
            val webSettings: WebSettings = webView.settings

            // 启用 JavaScript（JSBridge 必需）
            webSettings.javaScriptEnabled = true

            // 设置布局算法
            webSettings.useWideViewPort = true
            // Together these follow the page's viewport meta tag and, when there is none, zoom out
            // so the full page width fits the screen.
            webSettings.loadWithOverviewMode = true

            // 启用 DOM Storage
            webSettings.domStorageEnabled = true
            webSettings.databaseEnabled = true

            // 设置缓存模式
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            
            // 支持缩放，图片自适应屏幕
            webSettings.setSupportZoom(true)
            // Pinch zoom works while the on-screen zoom buttons stay hidden.
            webSettings.builtInZoomControls = true
            webSettings.displayZoomControls = false
            
            // 设置图片加载策略
            webSettings.loadsImagesAutomatically = true
            
            // 允许访问文件
            webSettings.allowFileAccess = true
            
            // 设置文本编码
            webSettings.defaultTextEncodingName = "UTF-8"
            
            // 设置混合内容模式
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            
            // 设置文本缩放比例（相对于 HTML 中设置的 font-size）
            // 100 表示原始大小
            webSettings.textZoom = 100

            // userAgent
            webSettings.userAgentString = setUserAgent()

            // 允许在没有用户手势的情况下播放媒体
            webSettings.mediaPlaybackRequiresUserGesture = false

            // 设置 WebViewClient 处理页面加载
            webView.webViewClient = object : WebViewClient() {

                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    when {
                        url != null && view != null -> {
                            // 在当前 WebView 中加载
                            view.loadUrl(url)
                        }
                    }
                    // 返回 false 表示让 WebView 继续处理，不拦截
                    return false
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Runs for every navigation, not only the first, so each new WebApp page shows
                    // the loading popup again and clears the hidden flag.
                    if (!isWebApp()) return

                    isWebAppLoadingHidden = false
                    showWebAppLoading()
                    LogUtils.d("WebViewPageStart", "onPageStarted - showLoading, url: $url")
                }

                // The steps run in this order: header for the first load, forward-button state,
                // WebApp cache mark and the one-time loading hide, then safe-area injection. The
                // injection repeats on every finish because a newly loaded document starts without
                // the CSS variables and window fields of the previous one.
                override fun onPageFinished(view: WebView, url: String) {
                    // 第一次页面加载完成后显示 header 栏（顺序：页面加载完成 → 显示 header → 隐藏 loading）
                    showHeaderBarAfterFirstPageLoadIfNeeded()

                    if (view.canGoForward()) {
                        binding.commonTitle.imageRightNext.makeVisible()
                    } else {
                        binding.commonTitle.imageRightNext.makeGone()
                    }
                    // 如果是 WebApp，标记资源已缓存并隐藏加载动画
                    if (isWebApp()) {
                        // Records the entry URL, not the URL that just finished, in the set shared
                        // by the whole process.
                        markWebAppAsCached()
                        if (!isWebAppLoadingHidden && webAppLoadingPop != null) {
                            isWebAppLoadingHidden = true
                            hideWebAppLoading()
                            LogUtils.d("WebViewPageFinished", "hideLoading called in onPageFinished")
                        }
                    }
                    // 页面加载完成后注入安全区域高度
                    injectSafeAreaInsets(view)
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // This overload also fires for failed subresources such as images, not only
                    // for the main document, so one broken resource hides the WebApp loading
                    // popup. The flag then keeps onPageFinished from hiding it a second time.
                    if (isWebApp() && !isWebAppLoadingHidden && webAppLoadingPop != null) {
                        isWebAppLoadingHidden = true
                        hideWebAppLoading()
                        LogUtils.d("WebViewPageFinished", "hideLoading called in onReceivedError")
                    }
                }

                /**
                 * 拦截网络请求，返回 null 表示不拦截，让 WebView 正常加载
                 */
                override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest?
                ): WebResourceResponse? {
                    // 返回 null 表示不拦截任何请求，所有资源正常加载
                    return null
                }

                /**
                 * API 24+，处理新版本的 shouldOverrideUrlLoading
                 */
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // 返回 false 表示让 WebView 继续处理，不拦截
                    return false
                }
            }

            // 设置 WebChromeClient（处理标题、进度等）
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    // Titles that arrive while the header is hidden are dropped.
                    // showHeaderBarAfterFirstPageLoadIfNeeded reads vWeb.title itself when it
                    // shows the header.
                    super.onReceivedTitle(view, title)
                    // 只有在导航栏显示时才更新标题
                    if (binding.commonTitle.root.visibility == View.VISIBLE) {
                        binding.commonTitle.tvMiddleTitle.text = title ?: argument.title
                    }
                }
            }
        }

        LogUtils.e("webUrl=${argument.webUrl}")
        // Loading is the last step, so both clients are attached before the first request.
        loadWeb()
    }

    /**
     * With privacy agreed, the URL loads only after the asynchronous getUrls answer, and any
     * schemeRuleUrl found is opened as well as the page loaded. Without agreement the URL loads at
     * once with no lookup. A null URL loads as an empty string on the failed-lookup and no-privacy
     * paths, but shows a toast on the success path.
     */
    private fun loadWeb(webUrl: String? = argument.webUrl) {
        if (ConfigHelper.agreePrivacy) {
            // 同时请求 URL 详情（用于唤端/分享）
            webViewModel.getUrls(webUrl ?: "") { it ->
                if (it == null) {
                    // 如果获取失败，仍然加载原 URL
                    binding.vWeb.loadUrl(webUrl ?: "")
                    return@getUrls
                }
                // 处理 schemeRuleUrl（用于唤端）
                val urlConfig = it.firstOrNull()
                val schemeUrl = urlConfig?.schemeRuleUrl
                if (!schemeUrl.isNullOrEmpty()) {
                    SchemeRouter.open(
                        requireContext(),
                        schemeUrl
                    ) {
                        if (isAdded) {
                            LogUtils.d("WebViewFragment", "SchemeRouter.open: $it, webUrl=$webUrl")
                        }
                    }
                }
                // 使用 WebView 加载原 URL
                if (!webUrl.isNullOrEmpty()) {
                    binding.vWeb.loadUrl(webUrl)
                } else {
                    ToastCustomer.show("无可用 URL")
                }

            }
        } else {
            binding.vWeb.loadUrl(webUrl ?: "")
        }

    }

    // 直链优先拉起，支持淘宝特殊处理
    private fun tryOpenScheme(context: Context, raw: String) {
        // Builds an ACTION_VIEW intent from the normalised link and starts it only when the
        // package manager lists an activity that can handle it. NEW_TASK is added because the
        // given context need not be an activity. Launch failures are logged, and a link with no
        // handler is ignored without a message.
        if (raw.isBlank()) return
        val pm = context.packageManager
        val uri = Uri.parse(normalizeScheme(raw))
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val resolved = pm.queryIntentActivities(intent, 0)
        if(resolved.isNotEmpty()){
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                LogUtils.e("SchemeOpenError", e)
            }
        }
    }

    private fun normalizeScheme(url: String): String {
        // Rewrites three families of prefixes before launch. Anything else, and blank input, is
        // returned unchanged.
        if (url.isBlank()) return url
        // 1) 淘宝：仅提取 id=... 改成 item.taobao.com 的 .htm 处理，再交给 tbopen 统一打开
        if (url.contains("taobao.com", true) || url.startsWith("taobao://", true)) {
            val uri = Uri.parse(url)
            val id = uri.getQueryParameter("id")
            // For the first family, a URL whose query has id 42 is reduced to the item page for
            // 42, and a URL without id is kept whole. Either way it is percent-encoded into the
            // h5Url parameter of the wrapper scheme.
            val h5 = if (!id.isNullOrEmpty()) "https://item.taobao.com/item.htm?id=$id" else url
            return "tbopen://m.taobao.com/tbopen/index.html?h5Url=${Uri.encode(h5)}"
        }
        // 2) 支付宝：将 alipay:// 归一化为 alipays://
        if (url.startsWith("alipay://", true)) {
            // replace with ignoreCase rewrites every occurrence of the old prefix in the string,
            // not only the leading one.
            return url.replace("alipay://", "alipays://", true)
        }
        // 3) 微信老/错误前缀：校正为 weixin:// 
        if (url.startsWith("wxp://", true)) {
            return url.replace("wxp://", "weixin://", true)
        }
        return url
    }

    /**
     * 获取当前页面的分享数据
     * 使用页面的 URL 从 URLConfigManager 中获取对应的分享信息
     * 如果没有配置，使用默认值（页面标题和 URL）
     */
    private fun getShareDataForCurrentPage(): URLConfigManager.ShareData {
        // Matching uses the page the WebView shows now, cut at the first ? and then at the first
        // #, so page?x=1#top and page#top both look up page. With no configured entry, the share
        // falls back to the document title, empty content, the full current URL and no image.
        val pageUrl = binding.vWeb.url ?: ""

        // 提取 URL 的基础部分（去掉查询参数和哈希）用于匹配
        val baseUrl = pageUrl.split("?")[0].split("#")[0]

        // 从管理器中获取分享数据
        return URLConfigManager.getShareData(baseUrl) ?: URLConfigManager.ShareData(
            binding.vWeb.title ?: "分享页面",
            "",
            pageUrl,
            null
        )
    }

    /**
     * 显示 JS 插件更多选项弹框
     * 根据 features 判断可用功能
     */
    private fun showJsPluginMorePop() {

        // features decide which options the popup offers. Copy link copies the entry URL from the
        // arguments, not the page shown now, while both share options build their data with
        // getShareDataForCurrentPage and check isWeChatInstalled first.
        XPopup.Builder(requireContext())
            .asCustom(
                JsPluginMorePop(
                    context = requireContext(),
                    features = features,
                    copyLink = {
                        ToastCustomer.show("复制成功")
                        ClipboardUtils.copyText(argument.webUrl)
                    },
                    shareWechatFriend = {
                        // 微信好友分享 - 使用封装的 shareToWechat
                        val shareData = getShareDataForCurrentPage()
                        if (AppSystemUtils.isWeChatInstalled(requireContext())) {
                            shareToWechat(
                                context = requireContext(),
                                imageUrl = shareData.shareUrl,
                                scene = "1",  // 1 = 好友，0 = 朋友圈
                                tit = shareData.title ,
                                desc = shareData.content,
                                thumbImageUrl = shareData.imageUrl ?:"",
                               type = "url"
                            )
                        } else {
                            ToastCustomer.show("尚未安装微信，请安装后重试")
                        }
                    },
                    shareWechatMoments = {
                        // 朋友圈分享 - 使用封装的 shareToWechat
                        val shareData = getShareDataForCurrentPage()
                        if (AppSystemUtils.isWeChatInstalled(requireContext())) {
                            shareToWechat(
                                context = requireContext(),
                                imageUrl = shareData.shareUrl,
                                scene = "0",  // 1 = 好友，0 = 朋友圈
                                tit = shareData.title,
                                desc = shareData.content,
                                thumbImageUrl = shareData.imageUrl ?:"",
                                type = "url"
                            )
                        } else {
                            ToastCustomer.show("尚未安装微信，请安装后重试")
                        }
                    },
                    refreshWeb = {
                        // 刷新页面
                        binding.vWeb.reload()
                    }
                )
            )
            .show()
    }

    /**
     * 启用全屏模式
     * 隐藏顶部标题栏，让 WebView 顶部对齐父布局
     */
    private fun applyFullScreenMode() {
        // 1. 隐藏顶部标题栏
        binding.commonTitle.root.visibility = View.GONE

        // 2. 动态更新 WebView 的约束，让它占据整个 Fragment（从顶部到底部）
        val constraintSet = ConstraintSet()
        // Cloning reads the current constraints from the root, so only the WebView's top anchor
        // changes, and a second call leaves the same layout.
        constraintSet.clone(binding.root)

        // 清除原来的顶部约束
        constraintSet.clear(binding.vWeb.id, ConstraintSet.TOP)

        // 设置新的顶部约束（父布局顶部）
        constraintSet.connect(
            binding.vWeb.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )

        // 应用约束更新
        constraintSet.applyTo(binding.root)
    }

    /**
     * 取消全屏模式
     * 动态设置：显示顶部标题栏
     */
    private fun cancelFullScreenMode() {
        binding.commonTitle.root.visibility = View.VISIBLE
        // 2. 恢复 WebView 的约束
        val constraintSet = ConstraintSet()
        // The reverse of applyFullScreenMode: the WebView's top goes back to the header's bottom.
        // onDestroy also calls this so the header is visible on the way out.
        constraintSet.clone(binding.root)

        // 清除原来的顶部约束
        constraintSet.clear(binding.vWeb.id, ConstraintSet.TOP)

        // 恢复到标题栏底部的约束
        constraintSet.connect(
            binding.vWeb.id,
            ConstraintSet.TOP,
            binding.commonTitle.root.id,
            ConstraintSet.BOTTOM
        )

        // 应用约束更新
        constraintSet.applyTo(binding.root)
    }

    /**
     * 刷新并缓存安全区域高度（上、下）
     * 从 WindowInsets 获取真实的安全区域高度，并缓存到成员变量
     * 当 WindowInsets 获取的值大于60时，从资源ID获取
     */
    private fun refreshSafeAreaCache() {
        // Reads insets from the decor view, on each resume and after rotation. A status-bar top
        // above 60 raw pixels is replaced by the platform status_bar_height dimension when that is
        // between 1 and 60, else by 48: a 120 px reading with a 72 px resource becomes 48, cached
        // at density 3 as 16 dp. Left and right are not changed here.
        try {
            // 从 WindowInsets 获取真实的安全区域高度
            val rootView = requireActivity().window.decorView
            val rootInsets = ViewCompat.getRootWindowInsets(rootView)
            LogUtils.d("WebViewFragment", "WindowInsets: $rootInsets")

            // 更新顶部安全区域缓存
            val statusBar = rootInsets?.getInsets(WindowInsetsCompat.Type.statusBars())
            var top = statusBar?.top ?: 0
            // 更新底部安全区域缓存
            val navigationBar = rootInsets?.getInsets(WindowInsetsCompat.Type.navigationBars())
            // The bottom inset counts only when the navigation bar is reported visible and has a
            // positive bottom, so a hidden bar gives 0.
            val hasVisibleNavigationBar = rootInsets
                ?.isVisible(WindowInsetsCompat.Type.navigationBars()) == true &&
                (navigationBar?.bottom ?: 0) > 0

            var bottom = if (hasVisibleNavigationBar) navigationBar?.bottom ?: 0 else 0
            
            // 规则1：当获取的状态栏高度大于60时，从资源ID获取
            if (top > 60) {
                val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
                val resourceHeight = if (resourceId > 0) {
                    resources.getDimensionPixelSize(resourceId)
                } else {
                    0
                }
                // 使用资源ID获取的值，如果资源ID也获取不到或仍然大于60，则使用默认值48px
                top = if (resourceHeight > 0 && resourceHeight <= 60) resourceHeight else 48
                
                LogUtils.w("WebViewFragment", "状态栏高度异常，使用默认值48px。WindowInsets值: ${statusBar?.top}, 资源ID值: $resourceHeight")
            }
            
            // 规则2：如果 WindowInsets 为空或者获取的值是0，则使用资源ID获取
            val needUseResourceId = (top == 0 && bottom == 0)
            
            // When both readings are zero, as happens before insets are attached, the status-bar
            // resource is used with the same 60 px cap, giving 48 when the resource is larger.
            if (needUseResourceId) {
                // 从资源ID获取状态栏高度
                val resourceStatusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
                val resourceStatusBarHeight = if (resourceStatusBarId > 0) {
                    resources.getDimensionPixelSize(resourceStatusBarId)
                } else {
                    0
                }
                top = if (resourceStatusBarHeight > 60) 48 else resourceStatusBarHeight
                
                // 从资源ID获取导航栏高度
                if (hasVisibleNavigationBar) {
                    val resourceNavBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    bottom = if (resourceNavBarId > 0) {
                        resources.getDimensionPixelSize(resourceNavBarId)
                    } else {
                        0
                    }
                }
            }
            
            // 缓存到成员变量
            val density = resources.displayMetrics.density
            // Pixels become whole dp by truncation: 83 px at density 2.75 is 30.18, stored as 30.
            cachedSafeAreaTop = (top / density).toInt()
            cachedSafeAreaBottom = (bottom / density).toInt()
            LogUtils.d("WebViewFragment", "refreshSafeAreaCache: top=$top, bottom=$bottom, hasVisibleBottomNavigationBar=$hasVisibleNavigationBar")
        } catch (e: Exception) {
            LogUtils.e("WebViewFragment", "refreshSafeAreaCache 失败: ${e.message}")
        }
    }

    /**
     * 注入安全区域高度到 H5 页面
     * 以 CSS 变量（--safe-area-inset-*）和 window.__safeAreaInsets 的形式注入，并派发 safeareainsetschange 事件
     * @param webView WebView 实例
     */
    private fun injectSafeAreaInsets(webView: WebView) {
        // Pushes the cached dp values into the current document. Each call sets the four CSS
        // variables on the root element's inline style, adds a style rule only the first time,
        // replaces window.__safeAreaInsets, calls window.onSafeAreaInsetsChange if the page
        // defined it, and dispatches safeareainsetschange with the same object.
        LogUtils.e("WebViewFragment","注入安全区域高度")
        try {
            val top = cachedSafeAreaTop
            val bottom = cachedSafeAreaBottom
            val left = cachedSafeAreaLeft
            // The values are written into the script as numbers, so the page sees the cache as it
            // is at this call. A later change to the cache needs another injection.
            val right = cachedSafeAreaRight

            // 在 H5 的根元素注入 CSS 变量
            val js = """
                (function() {
                    var root = document.documentElement;
                    if (!root) { return; }
                    root.style.setProperty('--safe-area-inset-top', '${top}px');
                    root.style.setProperty('--safe-area-inset-bottom', '${bottom}px');
                    root.style.setProperty('--safe-area-inset-left', '${left}px');
                    root.style.setProperty('--safe-area-inset-right', '${right}px');
                    if (!document.getElementById('safe-area-inset-vars')) {
                        var style = document.createElement('style');
                        style.id = 'safe-area-inset-vars';
                        style.textContent = ':root { --safe-area-inset-top: ${top}px; --safe-area-inset-bottom: ${bottom}px; --safe-area-inset-left: ${left}px; --safe-area-inset-right: ${right}px;-- }';
                        document.head.appendChild(style);
                    }
                     window.__safeAreaInsets = {
                       top: $top,
                       bottom: $bottom,
                       left: $left,
                       right: $right
                     };
                    // 3. 触发回调
                    if (typeof window.onSafeAreaInsetsChange === 'function') {
                       try {
                          window.onSafeAreaInsetsChange(window.__safeAreaInsets);
                       } catch (error) {
                         console.error('Error in onSafeAreaInsetsChange:', error);
                       }
                    }
                   var event = new CustomEvent('safeareainsetschange', {
                     detail: window.__safeAreaInsets
                    });
                   window.dispatchEvent(event);
                })();
            """.trimIndent()
            
            // 执行 JavaScript 代码
            webView.evaluateJavascript(js, null)
            LogUtils.e("WebViewFragment", "注入安全区域高度成功: $js")
        } catch (e: Exception) {
            LogUtils.e("WebViewFragment", "注入安全区域高度失败: ${e.message}")
        }
    }

    /**
     * Every resume undoes the pause from onPause, refreshes the inset cache and rebuilds a
     * destroyed bridge before sending events. The refreshed cache is not injected here; the page
     * gets it on the next page finish, insets change or rotation.
     */
    override fun onResume() {
        super.onResume()
        binding.vWeb.onResume()
        binding.vWeb.resumeTimers()
        refreshSafeAreaCache()
        // 确保 H5BridgeHelper 已初始化且未销毁
        if (bridge == null || bridge?.isDestroyed() == true) {
            initH5BridgeHelper()
        }
        val isInitialShow = !hasAppeared
        // The first resume sends onReady and then onShow with isInitialShow true. Later resumes,
        // such as a return from another screen, send only onShow with false.
        when {
            isInitialShow -> {
                notifyWebViewLifecycleEvent("onReady")
                hasReady = true
            }
        }
        val onShowOptions = JSONObject().apply {
            put("isInitialShow", isInitialShow)
        }
        notifyWebViewLifecycleEvent("onShow", onShowOptions)

        hasAppeared = true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // This runs only when the activity handles orientation changes itself instead of being
        // recreated. Landscape hides the status bar and portrait shows it, whatever screenSettings
        // asked for. The inset refresh is posted so it runs after the current message, once the
        // view has had a chance to lay out in the new orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hideStatusBar()
            LogUtils.d("WebViewFragment", "屏幕方向变为横屏，已隐藏状态栏")
        } else {
            showStatusBar()
            LogUtils.d("WebViewFragment", "屏幕方向变为竖屏，已显示状态栏")
        }
        binding.vWeb.post {
            refreshSafeAreaCache()
            injectSafeAreaInsets(binding.vWeb)
        }
    }

    override fun onPause() {
        super.onPause()
        // When the screen turns off, isInteractive is false, so the WebView and its timers keep
        // running and media continues; a normal move to the background pauses them. pauseTimers
        // applies to the whole process, stopping JavaScript timers in every WebView of the app
        // until resumeTimers.
        if (shouldPauseWebViewOnPause()) {
            binding.vWeb.onPause()
            binding.vWeb.pauseTimers()
        } else {
            LogUtils.d("WebViewFragment", "锁屏触发 onPause，保持 WebView 媒体播放与计时器运行")
        }

        //  onPause 时尝试保存学习日志（失败重试机制）
        // 如果之前没有保存成功，在后台或锁屏时再次尝试保存（带防抖）
        saveStudyLogIfNeeded()
    }

    /**
     * 判断 onPause 是否应按常规前后台语义暂停 WebView。
     * 锁屏触发 Activity onPause 时，保持 resumed 语义，避免音频/视频被中断。
     */
    private fun shouldPauseWebViewOnPause(): Boolean {
        // With no context or no PowerManager, the normal pause is chosen.
        val powerManager = context?.getSystemService(Context.POWER_SERVICE) as? PowerManager
            ?: return true
        return powerManager.isInteractive
    }

    /**
     * Sends onUnload while the bridge still works, then restores the entry orientation, clears the
     * flags, shows the header again, tells the bridge the WebView is gone and destroys the
     * WebView, all before the base class tears down.
     */
    override fun onDestroy() {
        // 发送生命周期事件：onUnload
        notifyWebViewLifecycleEvent("onUnload")

        //  恢复进入前的屏幕方向
        restorePreviousPageOrientation()

        // 重置挂载状态（WebViewFragment 销毁时重置）
        hasAppeared = false
        hasReady = false
        hasSavedStudyLog = false

        // 离开页面前取消全屏（确保标题栏恢复显示）
        cancelFullScreenMode()
        bridge?.onWebViewDestroyed()
        // The bridge is told about the teardown first, then the WebView is released.
        binding.vWeb.destroy()
        super.onDestroy()
    }

    /**
     * 在 onDestroyView 中清理资源
     */
    override fun onDestroyView() {
        // 发送生命周期事件：onHide
        notifyWebViewLifecycleEvent("onHide")

        // 清理窗口插入监听器，避免内存泄漏
        activity?.window?.decorView?.let { decorView ->
            ViewCompat.setOnApplyWindowInsetsListener(decorView, null)
        }

        // 隐藏 WebApp 加载动画
        hideWebAppLoading()

        // 如果是 WebApp 资源，恢复悬浮窗
        if (isWebApp()) {
            // Pairs with FloatManager.hide in initView, and only WebApp pages hid the window.
            FloatManager.show()
        }

        // The decor-view insets listener was cleared above because its lambda reads this
        // fragment's binding and cache fields. onHide is sent only here, when the view is
        // destroyed, not on each pause.
        super.onDestroyView()
    }


    /**
     * 处理返回键（包括手势返回和系统返回键）
     * 统一处理逻辑：如果 WebView 可以返回，则 WebView 返回；否则关闭页面
     */
    override fun backAction() {
        // 根据 disabledSwipeBack 配置决定是否处理返回
        if (!isSwipeBackEnabled) {
            // 滑动返回已禁用，不执行任何操作
            return
        }
        
        // When config has disabled swipe back, the method has already returned, so neither history
        // navigation nor closing happens. Otherwise history comes first, then closePageAction.
        if(binding.vWeb.canGoBack()) {
            binding.vWeb.goBack()
        } else {
            closePageAction()
        }
    }

    private fun closePageAction() {
        // popBackStack returns false when nothing is left to pop in this nav controller, and the
        // whole activity then finishes.
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    private fun getAppVersionForUserAgent(): String {
        return try {
            // API 33 and newer need the PackageInfoFlags overload. Any lookup failure or a null
            // versionName yields 1.0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireContext().packageManager
                    .getPackageInfo(requireContext().packageName, PackageManager.PackageInfoFlags.of(0))
                    .versionName ?: "1.0"
            } else {
                @Suppress("DEPRECATION")
                requireContext().packageManager
                    .getPackageInfo(requireContext().packageName, 0)
                    .versionName ?: "1.0"
            }
        } catch (e: Exception) {
            "1.0"
        }
    }

    private fun setUserAgent(): String {
        // 获取 WebView 默认的 userAgent
        val webView = WebView(requireContext())
        // A temporary WebView supplies the platform default user agent. The marker with the app
        // version is appended only when the default does not already contain the marker, so the
        // suffix is never doubled.
        val defaultUserAgent = webView.settings.userAgentString

        // 在 userAgent 后面拼接应用版本号（格式：ClasspalApp/版本号）
        // 避免重复添加：如果已经包含 ClasspalApp，则不再添加
        val appVersionSuffix = " ClasspalApp/${getAppVersionForUserAgent()}"
        return if (!defaultUserAgent.contains("ClasspalApp")) {
            defaultUserAgent + appVersionSuffix
        } else {
            defaultUserAgent
        }
    }

    /**
     * 设置键盘监听器，监听键盘高度变化并向 H5 页面发送键盘事件，
     * 同时更新安全区域缓存并注入 H5
     */
    private fun setupKeyboardListener() {
        // 获取窗口根视图
        val rootView = activity?.window?.decorView ?: return
        // The 150 dp threshold is turned into pixels here, 450 px at density 3. IME bottoms at or
        // below it count as a hidden keyboard.
        val displayMetrics = resources.displayMetrics
        
        // 键盘高度阈值：150dp
        val keyboardHeightThreshold = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            150f,
            displayMetrics
        ).toInt()
        
        // 使用 ViewCompat.setOnApplyWindowInsetsListener() 监听 WindowInsets 变化
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
            // ime insets 的 bottom 即键盘高度（物理像素）
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

            // Only changes of state are reported. The first dispatch above the threshold sends
            // show with the height in dp, for example 900 px at density 3 as 300, and the first
            // dispatch at or below it sends hide with 0. Repeated dispatches in the same state
            // send nothing.
            when {
                // 键盘显示：imeInsets.bottom > keyboardHeightThreshold
                imeInsets.bottom > keyboardHeightThreshold -> {
                    if (!keyboardVisible) {
                        keyboardVisible = true
                        // H5 期望的 height 是逻辑像素（dp），需要将物理像素除以 density
                        val density = displayMetrics.density
                        val keyboardHeightInDp = (imeInsets.bottom / density).toInt()
                        sendKeyboardEvent("show", keyboardHeightInDp)
                        LogUtils.d("WebViewFragment", "键盘显示，高度(px for H5): $keyboardHeightInDp (物理px: ${imeInsets.bottom})")
                    }
                }
                // 键盘隐藏：imeInsets.bottom <= keyboardHeightThreshold
                else -> {
                    if (keyboardVisible) {
                        keyboardVisible = false
                        sendKeyboardEvent("hide", 0)
                        LogUtils.d("WebViewFragment", "键盘隐藏")
                    }
                }
            }

            // 状态栏、导航条等的高度是物理像素，后面转换为 dp
            val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars()) // 状态栏
            val navigationBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars()) // 导航条
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars()) // 全部系统栏
            val cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout()) // 刘海屏等

            // Each side takes the largest of the status, navigation, system-bar and cutout insets
            // for that side, and in landscape the navigation bar's top also counts toward top.
            // There is no 60 px cap here as in refreshSafeAreaCache, and the result replaces
            // whatever that method cached.
            val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

            // 横屏时 navigationBars/statusBars 可能映射到 left/right，需要从 left/right 取值
            if (isLandscape) {
                cachedSafeAreaLeft = maxOf(navigationBar.left, systemBarsInsets.left, cutout.left)
                cachedSafeAreaRight = maxOf(navigationBar.right, systemBarsInsets.right, cutout.right)
                cachedSafeAreaTop = maxOf(statusBar.top, systemBarsInsets.top, navigationBar.top, cutout.top)
                cachedSafeAreaBottom = maxOf(navigationBar.bottom, systemBarsInsets.bottom, cutout.bottom)
            } else {
                cachedSafeAreaTop = maxOf(statusBar.top, systemBarsInsets.top, cutout.top)
                cachedSafeAreaBottom = maxOf(navigationBar.bottom, systemBarsInsets.bottom, cutout.bottom)
                cachedSafeAreaLeft = maxOf(navigationBar.left, systemBarsInsets.left, cutout.left)
                cachedSafeAreaRight = maxOf(navigationBar.right, systemBarsInsets.right, cutout.right)
            }

            // 转换为 dp
            val density = displayMetrics.density
            // The raw pixels are converted to whole dp in place, truncating, before injection.
            cachedSafeAreaTop = (cachedSafeAreaTop / density).toInt()
            cachedSafeAreaBottom = (cachedSafeAreaBottom / density).toInt()
            cachedSafeAreaLeft = (cachedSafeAreaLeft / density).toInt()
            cachedSafeAreaRight = (cachedSafeAreaRight / density).toInt()

            LogUtils.d("WebViewFragment", "安全区域更新: L=$cachedSafeAreaLeft, T=$cachedSafeAreaTop, R=$cachedSafeAreaRight, B=$cachedSafeAreaBottom, 横屏=$isLandscape")
            LogUtils.e("WebViewFragment", "注入安全区域高度成功111: $cachedSafeAreaBottom")

            // Injected on every insets dispatch, keyboard changes included, so the page always has
            // the newest values. Returning insets unconsumed lets the rest of the view tree
            // receive them too.
            injectSafeAreaInsets(binding.vWeb)
            insets
        }
    }

    /**
     * 判断当前 WebView 是否是 WebApp 资源
     * WebApp 资源的 URL 包含非空的 webApp 参数
     * @return 如果是 WebApp 资源返回 true，否则返回 false
     */
    private fun isWebApp(): Boolean {
        // True only when the entry URL has a non-empty webApp query value: ?webApp=1 is a WebApp,
        // while ?webApp= or no parameter is not. Parse errors count as false.
        val webUrl = argument.webUrl ?: return false
        return try {
            val uri = Uri.parse(webUrl)
            val webAppParam = uri.getQueryParameter("webApp")
            !webAppParam.isNullOrEmpty()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 从URL中解析businessType和businessId参数
     *
     * @return Pair<Int, Int> Pair(businessType, businessId)，如果解析失败则返回null
     */
    private fun parseBusinessInfoFromUrl(): Pair<Int, Int>? {
        val webUrl = argument.webUrl ?: return null
        return try {
            val uri = Uri.parse(webUrl)
            val businessTypeStr = uri.getQueryParameter("businessType")
            // businessId falls back to contentId and then contentsId only when the earlier
            // parameter is absent. A present but empty businessId ends the chain, and the method
            // returns null. Example: businessType=3&contentId=9 gives (3, 9), while
            // businessType=3&businessId=&contentId=9 gives null.
            val businessIdStr = uri.getQueryParameter("businessId")
                ?: uri.getQueryParameter("contentId")
                ?: uri.getQueryParameter("contentsId")

            if (!businessTypeStr.isNullOrEmpty() && !businessIdStr.isNullOrEmpty()) {
                val businessType = businessTypeStr.toIntOrNull()
                val businessId = businessIdStr.toIntOrNull()

                // Both values must parse as integers and the id must be positive; businessType may
                // be any integer.
                if (businessType != null && businessId != null && businessId > 0) {
                    Pair(businessType, businessId)
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            LogUtils.e("WebViewFragment", "解析businessType和businessId失败: ${e.message}")
            null
        }
    }

    /**
     * 判断是否需要保存学习日志
     * 通过businessType判断
     *
     * @param businessType 业务类型
     * @return 是否需要保存
     */
    private fun shouldSaveStudyLog(businessType: Int): Boolean {
        // Only these three business types record a study log. Every other type is skipped before
        // the debounce clock is stamped.
        return when (businessType) {
            BusinessType.QUESTION_BUSINESS.type -> true
            BusinessType.BOOKS_DICTATION_BUSINESS.type -> true
            BusinessType.BOOKS_SCHULTE_BUSINESS.type -> true
            else -> false
        }
    }

    /**
     * 保存学习日志（如果还没保存过）
     * 从URL中解析businessType和businessId，然后调用接口保存学习日志
     * 带防抖机制和成功标记，失败时能重试
     */
    private fun saveStudyLogIfNeeded() {
        // 防抖检查：1秒内只能调用一次
        val now = SystemClock.uptimeMillis()
        // Checks run cheapest first: the one-second debounce, the saved flag, then URL parsing and
        // the type check. A pause at uptime 5000 ms starts a request, a second at 5600 ms stops at
        // the debounce, and one at 6200 ms stops at the flag only if the first request has already
        // succeeded.
        if (now - lastSaveStudyLogTime < SAVE_STUDY_LOG_DEBOUNCE_MS) {
            return
        }
        
        // 如果已经保存成功，直接返回，避免重复调用
        if (hasSavedStudyLog) {
            return
        }
        
        // 从URL中解析businessType和businessId
        val businessInfo = parseBusinessInfoFromUrl() ?: return
        val (businessType, businessId) = businessInfo
        
        // 判断是否需要保存学习日志
        if (!shouldSaveStudyLog(businessType)) {
            return
        }

        // 记录本次调用时间（防抖用），实际标记在请求成功时更新
        lastSaveStudyLogTime = now

        // 调用接口保存学习日志
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycle scope, so the request is cancelled if the view is
            // destroyed first. Cancellation is an Exception, so it lands in the catch and leaves
            // the flag false like any other failure.
            try {
                bookResourcesViewModel.saveStudy(businessId)
                // 调用未抛出异常时标记已保存
                hasSavedStudyLog = true
            } catch (e: Exception) {
                // 失败时不标记为已保存，下次 onPause 时仍可重试
                hasSavedStudyLog = false
            }
        }
    }

    /**
     * 检查 WebApp 资源是否已经缓存
     * @return 如果是 WebApp 且已缓存返回 true，否则返回 false
     */
    private fun isWebAppResourceCached(): Boolean {
        // Answers for the entry URL: true only for a WebApp whose entry URL has finished loading
        // earlier in this process.
        if (!isWebApp()) return false
        val webUrl = argument.webUrl ?: return false
        return cachedWebAppUrls.contains(webUrl)
    }

    /**
     * 标记 WebApp 资源为已缓存
     */
    private fun markWebAppAsCached() {
        // Entries are added after each WebApp page finish and never removed in this class. The set
        // lives as long as the process and holds each entry URL once.
        if (isWebApp()) {
            argument.webUrl?.let {
                cachedWebAppUrls.add(it)
            }
        }
    }

    /**
     * 进入页面时保存调用方的屏幕方向，用于退出时恢复。
     */
    private fun savePreviousPageOrientation() {
        // Falls back to portrait when the requested orientation cannot be read, so leaving the
        // page then restores portrait.
        previousPageOrientation = try {
            requireActivity().requestedOrientation
        } catch (e: Exception) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * 离开页面时恢复进入前的屏幕方向。
     */
    private fun restorePreviousPageOrientation() {
        // -1 means nothing was recorded, as after a recreation from saved state. A failed restore
        // is ignored.
        if (previousPageOrientation == -1) return
        try {
            requireActivity().requestedOrientation = previousPageOrientation
        } catch (_: Exception) {
            // 恢复失败不影响主流程
        }
    }

    /**
     * 根据 webUrl 查询参数 screenSettings 设置横屏/竖屏。
     */
    private fun handleScreenSettingsFromURL() {
        val webUrl = argument.webUrl ?: return
        try {
            // "1" asks for landscape and hides the status bar, using the sensor variant, which can
            // turn to either landscape side, when the host activity's launch intent carries either
            // video flag. "0" forces portrait and shows the status bar. Any other value leaves the
            // orientation alone and only matches the status bar to the current orientation.
            val screenSettings = WebScreenSettings.extractScreenSettingsQueryParam(webUrl)
            when (screenSettings) {
                "1" -> {
                    val preferLandscapeFromVideo = requireActivity().intent.getBooleanExtra(
                        "webview_prefer_landscape_from_video",
                        false
                    )
                    val forceSensorLandscapeFromVideo = requireActivity().intent.getBooleanExtra(
                        "webview_force_sensor_landscape",
                        false
                    )
                    requireActivity().requestedOrientation = if (preferLandscapeFromVideo || forceSensorLandscapeFromVideo) {
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                    hideStatusBar()
                }
                "0" -> {
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    showStatusBar()
                }
                else -> {
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        hideStatusBar()
                    } else {
                        showStatusBar()
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e("WebViewFragment", "解析 screenSettings 失败: ${e.message}")
        }
    }

    private fun hideStatusBar() {
        val window = requireActivity()
        // API 30 and newer hide through the insets controller and let a swipe show the bar for a
        // moment. Older versions set the legacy full-screen flags, which replaces any other
        // systemUiVisibility flags on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.window.insetsController?.let {
                it.hide(WindowInsets.Type.statusBars())
                it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            @Suppress("DEPRECATION")
            val decorView = window.window.decorView
            @Suppress("DEPRECATION")
            decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
            )
        }
    }

    private fun showStatusBar() {
        val window = requireActivity()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The pre-30 path clears all systemUiVisibility flags, not only the full-screen ones
            // that hideStatusBar set.
            window.window.insetsController?.show(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    /**
     * 显示 WebApp 加载动画
     */
    private fun showWebAppLoading() {
        // Dismisses any earlier popup first, so at most one LoadingPop is held. initView and every
        // WebApp onPageStarted both call this.
        hideWebAppLoading() // 先隐藏之前的
        webAppLoadingPop = LoadingPop(requireContext(), null).apply { showT(false) }
    }

    /**
     * 隐藏 WebApp 加载动画
     */
    private fun hideWebAppLoading() {
        // With no popup this only clears the field. The null field then makes the finish and error
        // callbacks skip their hide.
        webAppLoadingPop?.dismiss()
        webAppLoadingPop = null
    }

    /**
     * Sends {"event": name, "options": {...}} as text to the page's onPageLifecycle method, with
     * missing options sent as an empty object. A first appearance therefore sends
     * {"event":"onShow","options":{"isInitialShow":true}}. Nothing is sent once the fragment is
     * detached or before the bridge exists.
     */
    private fun notifyWebViewLifecycleEvent(event: String, options: JSONObject? = null) {
        // 短路守卫：
        // - !isAdded/context == null: Fragment 已分离时不再发送
        // - bridge == null: bridge 尚未初始化时不发送
        if (!isAdded || context == null) return
        if (bridge == null) return

        try {
            val payload = JSONObject().apply {
                put("event", event)
                put("options", options ?: JSONObject())
            }

            bridge?.callH5Method(
                "onPageLifecycle",
                payload.toString()
            )
        } catch (e: Exception) {
            LogUtils.e("WebViewFragment", "发送生命周期事件失败: ${e.message}")
        }
    }

    /**
     * 向 H5 发送键盘事件
     *
     * @param eventType 事件类型：'show' 或 'hide'
     * @param keyboardHeight 键盘高度（逻辑px，UI 元素高度/dp）
     */
    private fun sendKeyboardEvent(eventType: String, keyboardHeight: Int) {
        // 添加多重检查，避免在回调中访问已销毁的对象
        if (!isAdded || context == null) return
        
        // The frame is built from the activity's display metrics in pixels and the keyboard height
        // in dp. With a 2400 px screen and 300 dp, the show frame has y 2100 and height 300, and
        // hide uses y equal to the full screen height with height 0. Duration 0.25 and curve 0 are
        // fixed.
        try {
            val activity = activity ?: return
            val displayMetrics = activity.resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            val screenHeight = displayMetrics.heightPixels
            
            // frame.y：键盘显示时为屏幕高度减去键盘高度，键盘隐藏时为屏幕高度
            val frameY = if (eventType == "show") {
                screenHeight - keyboardHeight
            } else {
                screenHeight
            }
            
            val keyboardData = JSONObject().apply {
                put("event", eventType)                                 // show/hide
                put("height", keyboardHeight)                           // 键盘高度
                put("animationDuration", 0.25)                          // 动画时长
                put("animationCurve", 0)                                // 动画曲线
                put("isLocal", true)                                    // 是否本地
                
                // 键盘的 frame（x, y, width, height）
                put("frame", JSONObject().apply {
                    put("x", 0)                                         // 键盘从屏幕左边缘开始
                    put("y", frameY)                                    // 键盘顶部 Y 坐标
                    put("width", screenWidth)                           // 屏幕全宽
                    put("height", keyboardHeight)                       // 与最外层的 height 字段相同
                })
            }
            
            // 通过 bridge 发送事件到 H5 页面
            bridge?.callH5Method("onKeyboardEvent", keyboardData.toString())
            LogUtils.d("WebViewFragment", "键盘事件已发送: $eventType, 高度: $keyboardHeight")
        } catch (e: Exception) {
            LogUtils.e("WebViewFragment", "发送键盘事件失败: ${e.message}")
        }
    }

    /**
     * Opts this fragment into the base class's back-press handling.
     */
    override fun shouldEnableBackPressHandler(): Boolean = true

    /**
     * Shared by every WebViewFragment in the process, so a WebApp URL that finished loading in one
     * instance counts as cached for the next.
     */
    companion object {
        /**
         * WebApp 资源缓存记录
         * 用于记录已经加载完成过的 WebApp URL
         */
        private val cachedWebAppUrls = mutableSetOf<String>()
    }
}
