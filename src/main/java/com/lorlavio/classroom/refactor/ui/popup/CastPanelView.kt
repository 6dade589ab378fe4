/*
 * A vertical panel that finds DLNA cast targets for one video, lists them, and casts the video to
 * the device the user taps. Callers must call setup with a VideoViewModel and LifecycleOwner
 * before startSearch, because every observer registration dereferences lifecycleOwner. startSearch
 * records the media, shows the large loading layer, and then observes three ViewModel LiveData
 * streams: the environment check result, the device list and the search-completed flag. Device
 * emissions flow into updateDeviceList, which rebuilds the adapter items. A tap on an item goes
 * through castToDevice, and a successful result reports the device through onDeviceSelected. The
 * isSearching, isCasting and hasReceivedSearchResult flags are shared by these callbacks and
 * decide which of the stacked layers is visible.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat

import com.airbnb.lottie.LottieAnimationView
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.toast
import com.lorlavio.classroom.refactor.core.extension.unInVisible
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.DlnaDevice
import com.lorlavio.classroom.refactor.manager.WebAppManager
import com.lorlavio.classroom.refactor.ui.viewmodel.VideoViewModel
import com.lorlavio.classroom.refactor.utils.CastEnvironmentChecker
import com.lorlavio.classroom.refactor.widget.XRecyclerView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.yinnho.upnpcast.DLNACast

/**
 * 投屏面板视图
 * 显示投屏设备列表和投屏状态
 */
class CastPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // 标题
    private lateinit var tvTitle: AppCompatTextView
    // 加载视图
    private lateinit var llSearchLoading: View
    /**
     * Lottie animation in the full-size loading layer; it is played in startSearch and cancelled
     * in stopLoading.
     */
    private lateinit var ivLoading: LottieAnimationView
    // 内容滚动容器
    private lateinit var scrollContent: View
    // 设备列表
    private lateinit var rvDevice: XRecyclerView
    // 搜索中继续搜索视图
    private lateinit var llSearchContinue: View
    /**
     * Icon that spins while more devices may still arrive after the first ones are shown; it is
     * rotated by a view animation, not Lottie.
     */
    private lateinit var ivSmallLoading: View
    // 无设备视图
    private lateinit var llSearchNoDevice: View
    /**
     * Holds the no-device message, whose links are rebuilt as clickable spans in the device
     * observer.
     */
    private lateinit var tvTip: AppCompatTextView

    // ViewModel（通过外部传入）
    private var mViewModel: VideoViewModel? = null
    /**
     * Owner for every observe call; it stays null until setup runs, so startSearch fails on the !!
     * if setup was skipped.
     */
    private var lifecycleOwner: androidx.lifecycle.LifecycleOwner? = null

    // 搜索状态
    private var isSearching = false
    // 投屏中状态（用于禁止重复点击）
    private var isCasting = false

    // 是否已收到搜索回调（用于标记结束搜索状态，而非隐藏视图）
    private var hasReceivedSearchResult = false

    // 环境校验与搜索完成监听只注册一次
    private var isObservingSearchState = false
    // 上次搜索返回的设备列表 LiveData
    private var devicesLiveData: androidx.lifecycle.LiveData<*>? = null

    // 当前设备列表（用于校验点击时设备是否仍然在列表中）
    private var currentDevices: List<DlnaDevice> = emptyList()

    // 当前视频信息（用于刷新重新搜索）
    private var currentMediaName: String = ""
    /**
     * The first entry of this list is the URL sent to castToDevice; the refresh button and the
     * refresh link pass the whole list back into startSearch.
     */
    private var currentMediaUrls: List<String> = emptyList()

    // 点击设备回调
    var onDeviceSelected: ((DlnaDevice) -> Unit)? = null

    /**
     * Builds the whole view tree in code: a 44dp title bar, then a FrameLayout with weight 1 that
     * stacks the loading, list and empty layers on top of each other. startSearch and the device
     * observer toggle visibility so that normally only one layer shows.
     */
    init {
        orientation = VERTICAL

        // 1. 添加标题栏
        val titleBar = LayoutInflater.from(context)
            .inflate(R.layout.view_cast_panel_title_bar, this, false)
        // Uses a fixed height from dp_44 rather than the height in the inflated layout, because
        // inflate was called with attachToRoot false.
        addView(titleBar, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            resources.getDimensionPixelSize(R.dimen.dp_44)
        ))

        // 刷新按钮：重新搜索
        titleBar.findViewById<View>(R.id.ivRefresh).click { startSearch(currentMediaName, currentMediaUrls, currentDeviceId) }

        // 标题视图
        tvTitle = titleBar.findViewById(R.id.tvTitle)

        // 帮助按钮点击事件，打开 H5 帮助页面
        titleBar.findViewById<View>(R.id.tvHelp).click { openHelpH5() }

        // 布局容器（通过 FrameLayout 层叠多个视图）
        val container = FrameLayout(context)
        // Height 0 with weight 1 makes the container take all vertical space left under the title
        // bar.
        addView(container, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            0,
            1f  // 填充剩余空间
        ))

        // 设备搜索中视图
        inflateWithMargins(container, R.layout.layout_cast_device_loading, resources.getDimensionPixelSize(R.dimen.dp_4))
        // 设备列表
        inflateWithMargins(container, R.layout.layout_cast_device_list_content, resources.getDimensionPixelSize(R.dimen.dp_4))
        // 无设备视图
        inflateWithMargins(container, R.layout.layout_cast_device_empty, resources.getDimensionPixelSize(R.dimen.dp_4))
    }

    /**
     * Inflates against the parent only so the layout resolves its params, then adds the view
     * filling the FrameLayout with a 12dp left margin, a 32dp right margin and the given top
     * margin.
     */
    private fun inflateWithMargins(parent: ViewGroup, layoutRes: Int, topMargin: Int) {
        val view = LayoutInflater.from(context).inflate(layoutRes, parent, false)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        params.setMargins(
            resources.getDimensionPixelSize(R.dimen.dp_12),
            topMargin,
            resources.getDimensionPixelSize(R.dimen.dp_32),
            0
        )
        parent.addView(view, params)
    }

    /**
     * Binds the lateinit child views by id; startSearch, stopLoading and updateDeviceList touch
     * these fields and so require this to have run first.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        llSearchLoading = findViewById(R.id.llSearchLoading)
        ivLoading = findViewById(R.id.ivLoading)
        scrollContent = findViewById(R.id.scrollContent)
        rvDevice = findViewById(R.id.rvDevice)
        llSearchContinue = findViewById(R.id.llSearchContinue)
        ivSmallLoading = findViewById(R.id.ivSmallLoading)
        llSearchNoDevice = findViewById(R.id.llSearchNoDevice)
        tvTip = findViewById(R.id.tvTip)
    }

    /**
     * 设置 ViewModel 和 LifecycleOwner
     */
    fun setup(viewModel: VideoViewModel, owner: androidx.lifecycle.LifecycleOwner) {
        // Must be called before startSearch, since the observers registered there use
        // lifecycleOwner!!.
        this.mViewModel = viewModel
        this.lifecycleOwner = owner
    }

    /**
     * 开始搜索设备
     */
    fun startSearch(mediaName: String, mediaUrls: List<String>, deviceId: String = "") {
        // Ignores the call while a search is running, so refresh taps and the refresh link do
        // nothing until the search ends, fails the environment check or completes.
        if (isSearching) return
        // 记录当前视频信息（供刷新重新搜索）
        currentMediaName = mediaName
        currentMediaUrls = mediaUrls
        // This is the only assignment of currentDeviceId, so the selected highlight in the list
        // always reflects the id passed to the latest accepted search.
        currentDeviceId = deviceId

        // 确保 DLNACast 已初始化
        ensureDlnaInitialized()

        isSearching = true
        hasReceivedSearchResult = false
        tvTitle.text = "正在寻找设备"

        // Resets the completion flag so that a true value left from the previous search cannot end
        // this one; the completion observer reacts only to true.
        mViewModel?.searchCompletedLiveData?.value = false
        // 清空上次的环境校验结果，避免重新搜索时读到旧的非法事件
        mViewModel?.castEnvironmentResult?.value = null

        // 显示加载中
        llSearchNoDevice.visibility = View.GONE
        // Hides the list and empty layers and shows only the large loading layer until the first
        // non-empty result or the second emission arrives.
        scrollContent.visibility = View.GONE
        llSearchContinue.visibility = View.GONE
        llSearchLoading.visibility = View.VISIBLE
        ivLoading.playAnimation()

        // 监听环境校验结果（校验不通过时吐司提示原因，并隐藏继续搜索小动画）
        if (!isObservingSearchState) mViewModel?.castEnvironmentResult?.observe(lifecycleOwner!!) { result ->
            if (result != null && !result.isOk) {
                // 映射错误类型到用户提示文案（优先用 result.message，fallback 按类型给默认文案）
                val message = result.message ?: when (result.errorType) {
                    CastEnvironmentChecker.ErrorType.NOT_WIFI -> "当前网络不支持投屏，请切换到 WiFi"
                    CastEnvironmentChecker.ErrorType.WIFI_NOT_CONNECTED -> "WiFi 未连接，请检查网络"
                    CastEnvironmentChecker.ErrorType.NETWORK_NOT_VALIDATED -> "WiFi 未连接互联网，请确认网络可用"
                    CastEnvironmentChecker.ErrorType.MULTICAST_DISABLED -> "多播功能被禁用，请开启后重试"
                    else -> "搜索失败，请重试"
                }
                // When the check fails, the toast shows result.message if present, otherwise the
                // mapped text; the flags and layers are then reset so a refresh can start a new
                // search.
                context.toast(message)
                // 校验不通过时重置搜索状态，隐藏继续搜索小动画
                isSearching = false
                stopLoading()
                tvTitle.text = "未找到设备"
                stopSmallLoadingAnim()
                llSearchContinue.visibility = View.GONE
            }
        }

        // 搜索设备
        devicesLiveData?.removeObservers(lifecycleOwner!!)
        // Observers on the previous search's LiveData are removed first so stale results cannot
        // overwrite the panel. For example, emissions [] then [A] leave the loading layer up on
        // the first, then show A; emissions [] then [] show the no-device layer on the second; [A]
        // first shows A at once.
        mViewModel?.searchDevices()?.also { devicesLiveData = it }?.observe(lifecycleOwner!!) { devices ->
            // 第一次回调可能是空列表（搜索刚开始时），不停止搜索状态
            if (hasReceivedSearchResult || devices.isNotEmpty()) {
                hasReceivedSearchResult = true

                // 第一次有设备，停止加载动画
                stopLoading()
                currentDevices = devices
                updateDeviceList(devices)
                val hasDevice = devices.isNotEmpty()

                if (hasDevice) {
                    // 显示设备列表
                    scrollContent.visibility = View.VISIBLE

                    // The small spinner appears only while the search is still marked running;
                    // once completion or an empty result clears isSearching, later emissions just
                    // refresh the list.
                    if (isSearching) {
                        // 显示继续搜索的小动画
                        llSearchContinue.visibility = View.VISIBLE
                        startSmallLoadingAnim()
                    }
                }

                if (devices.isEmpty()) {
                    // 搜索完后 暂无设备
                    stopSmallLoadingAnim()
                    llSearchContinue.visibility = View.GONE
                    llSearchNoDevice.visibility = View.VISIBLE
                    val content = SpannableString(
                        HtmlCompat.fromHtml(
                            "抱歉，暂未搜索到任何可投屏设备<br/>点击<a href='refresh'>刷新重试</a>，或尝试<a href='help'>手机投屏</a>",
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    )
                    // The HTML converter produces URLSpans whose url is the href text; each one is
                    // replaced over the same range by a ClickableSpan that routes 'refresh' to a
                    // new search and 'help' to the help popup, so neither opens a browser.
                    val urlLinks = content.getSpans(0, content.length, URLSpan::class.java)
                    for (link in urlLinks) {
                        val start = content.getSpanStart(link)
                        val end = content.getSpanEnd(link)
                        val url = link.url
                        // 移除原始 span
                        content.removeSpan(link)
                        // 自定义点击 span
                        content.setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                when (url) {
                                    "refresh" -> startSearch(currentMediaName, currentMediaUrls, currentDeviceId)
                                    "help" -> showHelpPop() // 显示帮助弹窗
                                }
                            }
                            // Overrides the default link style so the two links show in the
                            // panel's accent colour without underline.
                            override fun updateDrawState(ds: TextPaint) {
                                ds.color = 0xFFFF8A00.toInt() // 橙色
                                ds.isUnderlineText = false
                            }
                        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // A transparent highlight avoids a coloured block on tap, and
                    // LinkMovementMethod is what dispatches taps to the ClickableSpan onClick
                    // methods.
                    tvTip.highlightColor = Color.TRANSPARENT
                    tvTip.text = content
                    tvTip.movementMethod = LinkMovementMethod.getInstance()
                    isSearching = false
                }
            } else {
                hasReceivedSearchResult = true
            }
        }

        // 监听搜索完成事件
        if (!isObservingSearchState) mViewModel?.searchCompletedLiveData?.observe(lifecycleOwner!!) { completed ->
            if (completed == true) {
                stopSmallLoadingAnim()
                llSearchContinue.visibility = View.GONE
                isSearching = false
            }
        }
        // Set only when a ViewModel exists, so a search started before setup will register the
        // environment and completion observers on the next call instead of never.
        isObservingSearchState = mViewModel != null
    }

    /**
     * 停止加载动画
     */
    private fun stopLoading() {
        ivLoading.cancelAnimation()
        llSearchLoading.visibility = View.GONE
    }

    /**
     * 开始小动画（loading icon旋转）
     */
    private fun startSmallLoadingAnim() {
        // Returns early while a rotation is attached, so repeated device emissions do not restart
        // the spin; clearAnimation in stopSmallLoadingAnim detaches it and allows a new start.
        if (ivSmallLoading.animation != null) return
        val rotate = RotateAnimation(
            0f, 360f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            // One full 360-degree turn per 1000 ms; a repeatCount of -1 repeats forever, and the
            // linear interpolator keeps the speed even.
            duration = 1000
            repeatCount = -1
            interpolator = LinearInterpolator()
        }
        ivSmallLoading.startAnimation(rotate)
    }

    /**
     * 停止小动画
     */
    private fun stopSmallLoadingAnim() {
        ivSmallLoading.clearAnimation()
    }

    /**
     * 确保 DLNACast 已初始化
     */
    private fun ensureDlnaInitialized() {
        // Init runs on every search; any exception is logged at debug level and swallowed, so the
        // search goes on as if the library were already initialised.
        try {
            DLNACast.init(context)
            Logger.d("CastPanelView", "DLNACast 已初始化")
        } catch (e: Exception) {
            Logger.d("CastPanelView", "DLNACast 可能已初始化: ${e.message}")
        }
    }

    /**
     * 更新设备列表
     */
    private fun updateDeviceList(devices: List<DlnaDevice>) {
        // An empty list titles the panel as no device found; any device switches it to the prompt
        // to choose one.
        tvTitle.text =
            if (devices.isEmpty()) "未找到设备" else "请选择投屏设备"


        // 首次加载清空列表
        if (rvDevice.pageIndex == 1) {
            rvDevice.dslAdapter.clearItems()
            rvDevice.dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300L))
        }

        // 分页加载设备列表
        rvDevice.dslAdapter.updateData {
            // With the page size at Int.MAX_VALUE the whole device list is one page; at pageIndex
            // 1 the start offset is (1 - 1) * size = 0.
            val loadSize = Int.MAX_VALUE
            updatePage = (rvDevice.pageIndex - 1) * loadSize

            pageSize = loadSize
            updateDataList = devices
            // Each device becomes a DslAdapterItem using item_cast_device, with the DlnaDevice
            // held in itemData and read back when the item is bound.
            updateOrCreateItem = { oldItem, _, _ ->
                updateOrCreateItemByClass(DslAdapterItem::class.java, oldItem) {
                    itemLayoutId = R.layout.item_cast_device
                    // Selection is decided by comparing device.id with currentDeviceId; a
                    // background resource of 0 removes the selected background, and the selected
                    // icon stays in layout space while hidden.
                    itemBindOverride = { itemHolder, _, _, _ ->
                        val device = itemData as DlnaDevice

                        // 设备图标
                        itemHolder.img(R.id.iv_icon)?.setImageResource(
                            if (device.isTV) R.drawable.ic_device_tv else R.drawable.ic_device_other
                        )

                        // 设备名称
                        itemHolder.tv(R.id.tv_device_name)?.text = device.name

                        // 点选样式：选中态给 container 背景，选中图标仅在选中态显示，其余状态隐藏保占位
                        (itemHolder.v<LinearLayoutCompat>(R.id.container))?.setBackgroundResource(
                            if (currentDeviceId == device.id) R.drawable.shape_bg_2ef_8 else 0
                        )
                        itemHolder.img(R.id.iv_selected)?.unInVisible(currentDeviceId == device.id)

                        // 点击事件：点击后开始投屏
                        itemHolder.clickItem {
                            // 已选中不响应，避免无意义的重复投屏请求
                            if (currentDeviceId == device.id) return@clickItem

                            // 投屏中时禁止点击，避免重复投屏
                            if (isCasting) {
                                context.toast("正在投屏中，请稍候...")
                                return@clickItem
                            }

                            // 校验设备是否仍在最新搜索结果中（可能已断连/下线）
                            if (!currentDevices.any { it.id == device.id }) {
                                context.toast("设备已离线，请重新搜索")
                                // 主动重新搜索刷新列表
                                startSearch(currentMediaName, currentMediaUrls, currentDeviceId)
                                return@clickItem
                            }

                            // The checks run in order: already selected, cast in progress, device
                            // missing from the latest list. Only a tap that passes all three sets
                            // isCasting and sends the request.
                            isCasting = true
                            // isCasting is cleared on the first result, success or failure; on
                            // success onDeviceSelected gets the device, and on failure the error
                            // message or a default text is shown.
                            mViewModel?.castToDevice(
                                device,
                                currentMediaUrls.first(),
                                currentMediaName
                            )?.observe(lifecycleOwner!!) { result ->
                                isCasting = false
                                if (result.isSuccess) {
                                    context.toast("投屏成功")
                                    onDeviceSelected?.invoke(device)
                                } else {
                                    // 投屏失败后：已选中记录不刷新（保留上次选中态），无需重新搜索
                                    context.toast(result.errorMessage ?: "投屏失败，请重试~")
                                }
                            }
                        }
                    }
                }
            }
        }

        // With the size limit at Int.MAX_VALUE, any real list is smaller, so noLoadMore is true
        // and the adapter footer shows the no-more state.
        rvDevice.noLoadMore = devices.size < Int.MAX_VALUE
        if (rvDevice.noLoadMore) {
            rvDevice.dslAdapter.toLoadNoMore()
        } else {
            rvDevice.dslAdapter.toLoadMoreEnd()
        }

        // After a page-1 rebuild the list returns to the top so the first device is visible.
        if (rvDevice.pageIndex == 1) {
            rvDevice.scrollToPosition(0)
        }
    }

    // 当前选中设备
    private var currentDeviceId: String = ""

    /**
     * 打开帮助 H5 页面
     * 从字典获取 screenMirroring 对应的 H5 链接，并添加 webApp=1 参数
     */
    private fun openHelpH5() {
        // The dictionary lookup returns the URL asynchronously; the navigation mark is set before
        // the null check, and a null URL opens nothing.
        WebAppManager.getUrlFromDict(context, "screenMirroring") { url ->
            Log.d("CastPanelView", "打开帮助 H5 链接: $url")
            // 标记从 CastPanel 导航
            WebAppManager.markNavigatingFromCast()
            // appendQueryParameter keeps any query the dictionary URL already has and adds
            // webApp=1 to it.
            val finalUrl = url?.let {
                val uri = Uri.parse(it)
                uri.buildUpon()
                    .appendQueryParameter("webApp", "1")  // 添加 webApp=1 参数
                    .build()
                    .toString()
            }
            if (finalUrl != null) {
                WebAppManager.navigateToWebView(context, finalUrl, "帮助")
            }
        }
    }

    /**
     * Shows a centred XPopup with the cast help layout; a tap outside, the back key, the OK text
     * and the close icon all dismiss it.
     */
    fun showHelpPop() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(object : CenterPopupView(context) {
                override fun getImplLayoutId(): Int = R.layout.popup_cast_help

                override fun onCreate() {
                    super.onCreate()
                    findViewById<View>(R.id.tv_ok).setOnClickListener { dismiss() }
                    findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
                }
            }).show()
    }
}
