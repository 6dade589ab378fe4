/*
 * Shows a right-side drawer that searches for DLNA devices through VideoViewModel and casts the
 * first media URL to the device the user taps. startSearch drives each search: it resets the
 * shared flags and the view model's LiveData and shows a loading state. It then observes the
 * environment check, the device list and the completion signal, switching between loading, device
 * list, continuing-search and empty views. A tap on a listed device passes checks on deviceId,
 * isCasting and currentDevices before castToDevice runs; on success onCaseSuccessListener receives
 * the device and the drawer dismisses.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.lorlavio.classroom.refactor.ui.viewmodel.VideoViewModel
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopupCastDeviceListBinding
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.toast
import com.lorlavio.classroom.refactor.core.extension.unInVisible
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.DlnaDevice
import com.lorlavio.classroom.refactor.manager.WebAppManager
import com.lorlavio.classroom.refactor.utils.CastEnvironmentChecker
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.yinnho.upnpcast.DLNACast

/**
 * Builds the drawer and runs the popup lambda on it, so callers can set fields such as
 * onCaseSuccessListener before it is shown. It then shows the drawer destroyed on dismiss, without
 * a shadow and not in view mode.
 */
fun showCastDeviceListPop(
    context: Context,
    mediaName: String,
    lifecycleOwner: LifecycleOwner,
    mViewModel: VideoViewModel,
    mediaUrls: List<String>,
    deviceId: String = "",
    fromCast: Boolean = false,
    popup: (CastDeviceListPop.() -> Unit)
) {
    CastDeviceListPop(context, mediaName, lifecycleOwner, mViewModel, mediaUrls, deviceId, fromCast).apply {
        popup()
    }.showT(isDestroyOnDismiss = true, hasShadowBg = false, isViewMode = false)
}

@SuppressLint("CheckResult")
class CastDeviceListPop(
    context: Context,
    val mediaName: String,
    val lifecycleOwner: LifecycleOwner,
    val mViewModel: VideoViewModel,
    val mediaUrls: List<String>,
    val deviceId: String = "",
    val fromCast: Boolean = false
) : DrawerPopupView(context) {
    /**
     * Set in onCreate from the drawer's content view; every view access goes through it, so
     * nothing that uses it may run before onCreate.
     */
    private lateinit var mBinding: PopupCastDeviceListBinding
    /**
     * Called with the tapped device after a successful cast, just before the drawer dismisses; the
     * default does nothing.
     */
    var onCaseSuccessListener: (DlnaDevice) -> Unit = {}
    /**
     * True from a device tap until that cast's result arrives; while it is set, further taps only
     * show a toast.
     */
    var isCasting = false  // 投屏中状态
    /**
     * True while a search cycle runs; startSearch returns at once while it is set. It is cleared
     * on an environment failure, an empty list or the completion signal.
     */
    private var isSearching = false  // 搜索中状态
    /**
     * The latest shown device list; a tapped device that is absent from it is treated as offline.
     */
    var currentDevices: List<DlnaDevice> = emptyList()
    /**
     * Reset for each search so that a first emission which is empty is skipped rather than shown
     * as the empty state.
     */
    private var hasReceivedSearchResult = false

    override fun getImplLayoutId(): Int {
        return R.layout.popup_cast_device_list
    }

    override fun onCreate() {
        super.onCreate()
        // The drawer's layout sits inside drawerContentContainer, so its first child is bound
        // here. This must come before initView, which uses mBinding; the !! throws if that child
        // has no data binding.
        mBinding = DataBindingUtil.bind(drawerContentContainer.getChildAt(0))!!
        initView()
    }

    private fun initView() {
        ensureDlnaInitialized()
        startSearch()
        // Tapping ivClose starts a new search instead of dismissing the drawer; it does nothing
        // while a search is running.
        mBinding.ivClose.click {
            startSearch()
        }
        mBinding.tvHelp.click {
            openHelpH5()
        }
    }

    fun showT(
        isDismissOnTouchOutside: Boolean = true,
        isDismissOnBackPressed: Boolean = true,
        isDestroyOnDismiss: Boolean = false,
        moveUpToKeyboard: Boolean = true,
        hasShadowBg: Boolean = true,
        hasStatusBar: Boolean = false,
        isLightStatusBar: Boolean = false,
        enableDrag: Boolean = true,
        isViewMode: Boolean = false
    ) {
        // Always opens from the right with the navigation bar kept; the remaining flags pass
        // straight through to XPopup.Builder.
        val asCustom = XPopup.Builder(context)
            .popupPosition(PopupPosition.Right)
            .dismissOnTouchOutside(isDismissOnTouchOutside)
            .dismissOnBackPressed(isDismissOnBackPressed)
            .isDestroyOnDismiss(isDestroyOnDismiss)
            .hasNavigationBar(true)
            .isLightStatusBar(isLightStatusBar)
            .hasStatusBar(hasStatusBar)
            .moveUpToKeyboard(moveUpToKeyboard)
            .hasShadowBg(hasShadowBg)
            .enableDrag(enableDrag)
            .isViewMode(isViewMode)
            .asCustom(this)
        asCustom.show()
    }


    /**
     * Shows a separate centered popup built from popup_cast_help; tv_ok and iv_close both dismiss
     * only that popup and leave the drawer open.
     */
    fun showHelpPop() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(object :
                CenterPopupView(context) {
                override fun onCreate() {
                    super.onCreate()
                    findViewById<View>(R.id.tv_ok).setOnClickListener { dismiss() }
                    findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
                }

                override fun getImplLayoutId(): Int {
                    return R.layout.popup_cast_help
                }
            })
            .show()
    }


    private fun openHelpH5() {
        // The URL is looked up by the key screenMirroring and arrives in a callback.
        // markNavigatingFromCast is called before the null check, so it runs even when no page
        // opens.
        WebAppManager.getUrlFromDict(context, "screenMirroring") { url ->
            Log.d("CastPanelView", "打开帮助 H5 链接: $url")
            WebAppManager.markNavigatingFromCast()
            url?.let { WebAppManager.navigateToWebView(context, it, "帮助") }
        }
    }

    /**
     * 开始搜索设备
     */
    @SuppressLint("SetTextI18n", "CheckResult")
    fun startSearch() {
        // 搜索中不允许再次搜索
        if (isSearching) {
            return
        }
        // Initialisation is repeated on every search; a failure is only logged, so the search goes
        // ahead regardless.
        ensureDlnaInitialized()
        isSearching = true
        hasReceivedSearchResult = false
        // Both view model values are reset before the observers below attach, so a completion flag
        // or failed environment result from an earlier search is not replayed. The null
        // environment value is ignored by result?.let.
        mViewModel.searchCompletedLiveData.value = false
        mViewModel.castEnvironmentResult.value = null
        mBinding.tvTitle.text = "正在寻找设备"
        mBinding.includeEmpty.llSearchNoDevice.visibility = View.GONE
        mBinding.includeScrollContent.scrollContent.visibility = View.GONE
        mBinding.includeScrollContent.llSearchContinue.visibility = View.GONE

        // 显示初始加载动画
        mBinding.includeLoading.llSearchLoading.visibility = View.VISIBLE
        mBinding.includeLoading.ivLoading.playAnimation()
        // 观察投屏环境检测结果
        // Observed with the popup's own lifecycle, so the observers go when it is destroyed; those of
        // an earlier search are removed first, so each result is handled once.
        mViewModel.castEnvironmentResult.removeObservers(this)
        mViewModel.castEnvironmentResult.observe(this) { result ->
            result?.let { envResult ->
                if (!envResult.isOk) {
                    // An explicit message from the checker wins; otherwise the error type picks
                    // the text, with a generic retry message for any other type.
                    val message = envResult.message ?: when (envResult.errorType) {
                        CastEnvironmentChecker.ErrorType.NOT_WIFI -> "当前网络不支持投屏，请切换到 WiFi"
                        CastEnvironmentChecker.ErrorType.WIFI_NOT_CONNECTED -> "WiFi 未连接，请检查网络"
                        CastEnvironmentChecker.ErrorType.NETWORK_NOT_VALIDATED -> "WiFi 未连接互联网，请确认网络可用"
                        CastEnvironmentChecker.ErrorType.MULTICAST_DISABLED -> "多播功能被禁用，请开启后重试"
                        else -> "搜索失败，请重试"
                    }
                    context.toast(message)
                    // Clearing isSearching here lets the close button or the refresh link start a
                    // new search after this failure.
                    isSearching = false
                    stopLoading()
                    mBinding.tvTitle.text = "未找到设备"
                    stopSmallLoadingAnim()
                    mBinding.includeScrollContent.llSearchContinue.visibility = View.GONE
                }
            }
        }
        val devicesLiveData = mViewModel.searchDevices()
        // 观察搜索结果
        devicesLiveData.observe(this) { devices ->
            if (!hasReceivedSearchResult && devices.isEmpty()) {
                hasReceivedSearchResult = true
                return@observe
            }
            hasReceivedSearchResult = true
            // 停止加载动画
            stopLoading()

            currentDevices = devices
            updateDeviceList(devices)
            // When devices are found the list is shown. While the cycle is still running, a small
            // spinner row shows that the search continues, and startSmallLoadingAnim ignores
            // repeated calls.
            if (devices.isNotEmpty()) {
                // 显示设备列表
                mBinding.includeScrollContent.scrollContent.visibility = View.VISIBLE

                if (isSearching) {
                    mBinding.includeScrollContent.llSearchContinue.visibility = View.VISIBLE
                    startSmallLoadingAnim()
                }
            }
            if (devices.isEmpty()) {
                stopSmallLoadingAnim()
                mBinding.includeScrollContent.llSearchContinue.visibility = View.GONE
                // 没有找到设备
                mBinding.includeEmpty.llSearchNoDevice.visibility = View.VISIBLE
                val tvTip = mBinding.includeEmpty.tvTip
                val htmlText =
                    "抱歉，暂未搜索到任何可投屏设备<br/>点击<a href='refresh'>刷新重试</a>，或尝试<a href='help'>手机投屏</a>"
                val styledText =
                    SpannableString(HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_LEGACY))
                // Each URLSpan from the HTML is swapped for a ClickableSpan over the same range,
                // keyed on its href. refresh starts a new search, help opens the help popup, and
                // any other href does nothing.
                val urlSpans = styledText.getSpans(0, styledText.length, URLSpan::class.java)
                for (span in urlSpans) {
                    val start = styledText.getSpanStart(span)
                    val end = styledText.getSpanEnd(span)
                    val url = span.url
                    styledText.removeSpan(span)
                    styledText.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            if (url == "refresh") {
                                startSearch()
                            } else if (url == "help") {
                                showHelpPop()
                            }
                        }

                        // Link text is drawn without an underline in a fixed opaque color.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                            ds.color = 0xFFFF8A00.toInt()
                        }
                    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // LinkMovementMethod delivers taps to the spans; the transparent highlight stops a
                // colored box from appearing on press.
                tvTip.highlightColor = Color.TRANSPARENT
                tvTip.text = styledText
                tvTip.movementMethod = LinkMovementMethod.getInstance()
                // The empty result ends this search, so the refresh link can start another one.
                isSearching = false
            }
        }

        mViewModel.searchCompletedLiveData.removeObservers(this)
        // Completion ends the cycle: the spinner row goes away and a new search is allowed. A
        // false value, such as the reset above, changes nothing.
        mViewModel.searchCompletedLiveData.observe(this) { isCompleted ->
            if (isCompleted) {
                // Search cycle finished
                stopSmallLoadingAnim()
                mBinding.includeScrollContent.llSearchContinue.visibility = View.GONE
                isSearching = false
            }
        }
    }

    /**
     * 停止加载
     */
    private fun stopLoading() {
        mBinding.includeLoading.ivLoading.cancelAnimation()
        mBinding.includeLoading.llSearchLoading.visibility = View.GONE
    }


    private fun startSmallLoadingAnim() {
        // Returns if an animation is already attached, so repeated device updates do not restart
        // the spin; stopSmallLoadingAnim clears it so that the next call starts again.
        if (mBinding.includeScrollContent.ivSmallLoading.animation != null) return
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // One full turn per second around the view's center, repeated until cleared.
        rotateAnimation.duration = 1000
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.interpolator = LinearInterpolator()
        mBinding.includeScrollContent.ivSmallLoading.startAnimation(rotateAnimation)
    }


    private fun stopSmallLoadingAnim() {
        mBinding.includeScrollContent.ivSmallLoading.clearAnimation()
    }


    private fun ensureDlnaInitialized() {
        try {
            // Called on each search as well as in initView; any exception is logged at debug level
            // and swallowed.
            DLNACast.init(context)
            Logger.d("CastDeviceListPop", "DLNACast 已初始化")
        } catch (e: Exception) {
            Logger.d("CastDeviceListPop", "DLNACast 可能已初始化: ${e.message}")
        }
    }

    private fun updateDeviceList(devices: List<DlnaDevice>) {
        mBinding.tvTitle.text = if (devices.isEmpty()) "未找到设备" else "请选择投屏设备"
        val mRecyclerView = mBinding.includeScrollContent.rvDevice
        // On page 1 the old items are cleared first, so the list holds exactly the latest devices.
        if (mRecyclerView.pageIndex == 1) {
            mRecyclerView.dslAdapter.clearItems()
            mRecyclerView.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
        }
        // pageSize is Int.MAX_VALUE, so the whole list is one page; on pageIndex 1, requestPage is
        // (1 - 1) * Int.MAX_VALUE = 0.
        val requestPage = (mRecyclerView.pageIndex - 1) * Int.MAX_VALUE
        mRecyclerView.dslAdapter.updateData {
            updatePage = requestPage
            pageSize = Int.MAX_VALUE
            updateDataList = devices
            updateOrCreateItem = { oldItem, _, _ ->
                updateOrCreateItemByClass(DslAdapterItem::class.java, oldItem) {
                    itemLayoutId = R.layout.item_cast_device
                    // Binds each row from itemData cast to DlnaDevice. Only the row whose id
                    // equals deviceId gets the highlight background and the selected icon state;
                    // all other rows get no background.
                    itemBindOverride = { itemHolder, _, _, _ ->
                        val device = itemData as DlnaDevice
                        // 更新设备信息
                        itemHolder.img(R.id.iv_icon)
                            ?.setImageResource(if (device.isTV) R.drawable.ic_device_tv else R.drawable.ic_device_other)
                        itemHolder.tv(R.id.tv_device_name)?.text = device.name
                        val llContainer = itemHolder.v<LinearLayoutCompat>(R.id.container)
                        llContainer?.setBackgroundResource(if (deviceId == device.id) R.drawable.shape_bg_2ef_8 else 0)
                        itemHolder.img(R.id.iv_selected)?.let {
                            it.unInVisible(deviceId == device.id)
                        }
                        itemHolder.clickItem {
                            // The checks run in order: the device matching deviceId is ignored, a
                            // cast in progress only shows a toast, and a device missing from
                            // currentDevices shows a toast and restarts the search before any cast
                            // is sent.
                            if (deviceId == device.id) return@clickItem
                            if (isCasting) {
                                context.toast("正在投屏中，请稍候...")
                                return@clickItem
                            }
                            if (currentDevices.none { it.id == device.id }) {
                                context.toast("设备已离线，请重新搜索")
                                startSearch()
                                return@clickItem
                            }
                            isCasting = true
                            // Casts the first entry of mediaUrls, so the list must not be empty;
                            // first() throws otherwise.
                            val castToDevice = mViewModel.castToDevice(
                                device,
                                url = mediaUrls.first(),
                                title = mediaName
                            )
                            // The result is observed with the caller's lifecycleOwner, not the
                            // popup. Any result clears isCasting, and a failure shows errorMessage
                            // or a generic message while the drawer stays open.
                            castToDevice.observe(lifecycleOwner) { result ->
                                isCasting = false
                                if (result.isSuccess) {
                                    // 投屏成功
                                    context.toast(if (fromCast) "投屏设备切换成功" else "投屏成功")
                                    onCaseSuccessListener(device)
                                    dismiss()
                                } else {
                                    result.errorMessage?.let {
                                        context.toast(it)
                                    } ?: context.toast("投屏失败，请重试~")
                                }

                            }
                        }
                    }
                }
            }
        }
        // A list shorter than Int.MAX_VALUE turns loading more off and puts the adapter in the
        // no-more state.
        mRecyclerView.noLoadMore = devices.size < Int.MAX_VALUE
        if (mRecyclerView.noLoadMore) mRecyclerView.dslAdapter.toLoadNoMore()
        else mRecyclerView.dslAdapter.toLoadMoreEnd()
        if (mRecyclerView.pageIndex == 1) {
            // On page 1 the list scrolls back to the top after the refresh.
            mRecyclerView.scrollToPosition(0)
        }
    }
}
