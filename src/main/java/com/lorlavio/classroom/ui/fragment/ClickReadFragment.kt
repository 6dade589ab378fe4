/*
 * Shows a point-reading book as a ViewPager of chapter pages, with a chapter drawer, a bottom
 * toolbar of reading modes, and flows for locking, buying and paying for content. loadData reads
 * the navigation arguments and asks for the menu tree. The tree observer flattens the tree, builds
 * a locked copy and calls requestMenuAll. The menuModeData observer joins the previous, current
 * and next node's chapters into chapterList, rebuilds the pager and picks the page. Page changes
 * refresh the toolbar, the menu highlight and the study log, and drags at either end of the window
 * load the neighbouring node. Lock state comes from VIP status, unlock status and trial-page
 * config, and buy-status and sales-config results open the purchase, exchange or WeChat Pay flows.
 */
package com.lorlavio.classroom.ui.fragment

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import androidx.recyclerview.widget.LinearLayoutManager
import com.angcyo.dsladapter.elseNull
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.adapter.ClickReadPopAdapter
import com.lorlavio.classroom.adapter.PointReadImagePagerAdapter
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.helper.BottomAnimationHelper
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.BottomToolBarAction
import com.lorlavio.classroom.data.BuyType
import com.lorlavio.classroom.data.ChapterData
import com.lorlavio.classroom.data.ChapterParamData
import com.lorlavio.classroom.data.GoodsOrder
import com.lorlavio.classroom.data.LastStudyLogData
import com.lorlavio.classroom.data.OpenReadSource
import com.lorlavio.classroom.data.PayDetail
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.data.PaySuccessData
import com.lorlavio.classroom.data.PointReadAction
import com.lorlavio.classroom.data.PointReadData
import com.lorlavio.classroom.data.PointReadMenuMode
import com.lorlavio.classroom.data.PointReadingConfigData
import com.lorlavio.classroom.data.PointReadingMenu
import com.lorlavio.classroom.data.ReadAloudOpenBusinessType
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.data.SalesConfigInfo
import com.lorlavio.classroom.data.ShowBuyStatus
import com.lorlavio.classroom.data.VipRightsInfo
import com.lorlavio.classroom.databinding.FragmentClickReadBinding
import com.lorlavio.classroom.payment.PaymentHelper
import com.lorlavio.classroom.payment.WeChatPaymentState
import com.lorlavio.classroom.payment.listener.PaymentListener
import com.lorlavio.classroom.popup.BookExchangeDescPopup
import com.lorlavio.classroom.popup.BuyBookBottomPop
import com.lorlavio.classroom.popup.ClickReadGuidePop
import com.lorlavio.classroom.popup.PermissionType
import com.lorlavio.classroom.popup.PermissionsPop
import com.lorlavio.classroom.popup.PointReadDrawerPopupView
import com.lorlavio.classroom.popup.PointReadSpeedPop
import com.lorlavio.classroom.popup.showConfirmBuyPopup
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.entity.DictCodeEnum
import com.lorlavio.classroom.refactor.entity.FootPrintBean
import com.lorlavio.classroom.refactor.entity.SkuRights
import com.lorlavio.classroom.refactor.ui.popup.ContentUnavailablePop
import com.lorlavio.classroom.refactor.ui.popup.ErrorPop
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewBackRouteHelper
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewEntryRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewGrayRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewScanReturnHelper
import com.lorlavio.classroom.refactor.utils.FootPrintManager
import com.lorlavio.classroom.utils.CropImagePopup
import com.lorlavio.classroom.utils.JumpUtils
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.utils.startStayReporter
import com.lorlavio.classroom.utils.supportsContinuousPlayback
import com.lorlavio.classroom.viewmodel.OrderViewModel
import com.lorlavio.classroom.viewmodel.PointReadViewModel
import com.lorlavio.classroom.viewmodel.ProfileViewModel
import com.lorlavio.classroom.viewmodel.SysDictType
import com.lorlavio.classroom.viewmodel.SysDictViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import kotlin.random.Random

/**
 * One fragment instance owns the page window, the menu lists and every pending-request flag, so
 * each observer below reads and writes the same fields.
 */
class ClickReadFragment : BaseFragment<FragmentClickReadBinding>() {

    /**
     * Holds the pending debounce runnable that is posted on the fragment view; a new schedule or
     * onDestroyView removes it first.
     */
    private var lockedSwipeBuySectionDebounceRunnable: Runnable? = null
    /**
     * One-shot flag set after a node reload moves the pager; the next idle scroll state or page
     * selection consumes it, so that move does not start another boundary load.
     */
    private var suppressBoundaryRequestOnce: Boolean = false
    /**
     * Together with isBookUnlocked this decides filterAndLockNodes: if either is true, every menu
     * node is unlocked.
     */
    private var isUserVip = false
    private var isBookUnlocked = false
    /**
     * Cleared in onResume when this screen shows again, and in the navigation catch block, so a
     * failed navigate does not block later taps.
     */
    private var isNavigatingToFollowReadCorrection = false  //防抖 防止跟读纠音页面重复点击
    /**
     * Menu node id to open or currently requested; set from the arguments, overwritten by
     * requestMenuAll and kept across an exchange refresh.
     */
    private var menuId: Int? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentClickReadBinding {
        // The inflater and container passed in are ignored; the binding is inflated from the
        // fragment's own layoutInflater without a parent.
        return FragmentClickReadBinding.inflate(layoutInflater);
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            // titleBar makes ImmersionBar offset the title layout below the transparent status
            // bar, and dark status-bar icons are requested for a light background.
            titleBar(binding.clickReadLayout.clClickReadTitle)
                .statusBarColor(R.color.transparent)
            init()
        }
    }

    //  关闭录音权限请求弹窗
    fun back() {
        requestPermissionPop.dismiss()
    }

    /**
     * Storage reads are requested up to API 32; from API 33 the granular READ_MEDIA_AUDIO
     * permission is requested instead, alongside RECORD_AUDIO in both cases.
     */
    private fun getRequiredPermissions(): Array<String> {
        val permissions = mutableListOf<String>()
        permissions.add(Manifest.permission.RECORD_AUDIO)
        if (Build.VERSION.SDK_INT <= 32) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
        }
        return permissions.toTypedArray()
    }

    /**
     * If any permission is missing, the system request runs and the answer arrives in
     * onRequestPermissionsResult; otherwise the correction screen opens at once.
     */
    fun checkRecordAudioPermissions(activity: FragmentActivity) {
        if (!hasPermissions(activity)) {
            requestPermissions(getRequiredPermissions(), permissionsRequestCode)
        } else {
            startFollowReadCorrection()
        }
    }

    private var isPermissionHandled = false

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        isPermissionHandled = true
        activity?.let {
            // Only a result carrying this instance's random request code with every permission now
            // granted opens the screen; any other result shows the rejection popup and a toast.
            if (requestCode == permissionsRequestCode && hasPermissions(it)) {
                permissionsPop.dismiss()
                startFollowReadCorrection()
            } else {
                permissionsPop.show()
                ToastCustomer.show("录音权限已禁用,请在系统设置中开启录音权限")
            }
        }
    }

    /**
     * Navigates to follow-read correction with the whole chapter window and the current page
     * index, returning early on an empty window, an in-progress navigation, another current
     * destination or an index outside the window.
     */
    fun startFollowReadCorrection() {
        if (chapterList.isEmpty()) {
            return
        }
        if (isNavigatingToFollowReadCorrection) {
            return
        }
        val navController = findNavController()
        // Navigating with this action from another destination would throw, and repeated callbacks
        // from the permission popups could otherwise stack a second correction screen.
        if (navController.currentDestination?.id != R.id.clickReadFragment) {
            return
        }
        val chapters = chapterList
        val itemsSize = chapters.size
        if (currentPageIndex !in 0 until itemsSize) {
            return
        }
        // Set before navigate, so a second tap during the transition hits the guard above.
        isNavigatingToFollowReadCorrection = true
        try {
            val chapterParamData = ChapterParamData(
                chapterDataList = chapters,
                index = currentPageIndex
            )
            navController.navigate(
                ClickReadFragmentDirections.actionClickReadFragmentToFragmentCorrectPronunciation(
                    chapterParamData
                )
            )
        } catch (e: IllegalArgumentException) {
            // navigate throws IllegalArgumentException when the action cannot be resolved;
            // resetting the flag lets the user try again.
            isNavigatingToFollowReadCorrection = false
        }
    }

    /**
     * Each required permission must be granted; on API 33, for example, that means both
     * RECORD_AUDIO and READ_MEDIA_AUDIO.
     */
    fun hasPermissions(context: Context): Boolean = getRequiredPermissions().all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    private var currentVipRightsInfo: VipRightsInfo? = null
    /**
     * Bottom margin taken from the layout once, before insets arrive, so each inset pass adds the
     * navigation bar to the original value instead of to the last result.
     */
    private var bottomBarBaseMarginBottom: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        // 底部工具栏外边距 = 布局原始外边距 + 导航栏高度
        run {
            // Example: layout margin 12px and navigation bar 48px give a margin of 60px; a second
            // inset dispatch computes 60 again and changes nothing.
            bottomBarBaseMarginBottom = (binding.clickReadLayout.clRecyclerView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            val fragmentRef = this
            ViewCompat.setOnApplyWindowInsetsListener(binding.clickReadLayout.clRecyclerView) { view, insets ->
                val nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                    val targetBottomMargin = (fragmentRef.bottomBarBaseMarginBottom + nav.bottom)
                    // layoutParams is reassigned only when the margin really changes, because each
                    // assignment requests a new layout pass.
                    if (lp.bottomMargin != targetBottomMargin) {
                        lp.bottomMargin = targetBottomMargin
                        view.layoutParams = lp
                    }
                }
                // The insets are returned unconsumed so child views can still react to them.
                insets
            }
            // Forces an inset dispatch now, so the margin is correct before the first page loads.
            ViewCompat.requestApplyInsets(binding.clickReadLayout.clRecyclerView)
        }
        // Starts with an empty pager adapter; loadChapterData replaces it whenever the page count
        // changes.
        imagePagerAdapter = PointReadImagePagerAdapter(childFragmentManager)
        binding.clickReadLayout.viewPager.adapter = imagePagerAdapter
        binding.clickReadLayout.viewPager.addOnPageChangeListener(onPageChangeListener())
        // The toolbar adapter is null when the fragment has no activity; each click plays a click
        // sound on the fragment's player, which replaces any audio already loaded there.
        clickReadPopAdapter = activity?.let { ClickReadPopAdapter(it) }
        clickReadPopAdapter?.setOnItemClickListener { _, view, position ->
            playSingleAudio("asset:///sound/click_on_sound.mp3")
            when (clickReadPopAdapter?.data?.get(position)?.actionType) {
                // Continuous playback gets only the current page's menu node, plus the id of the
                // last menu in the leading run of unlocked menus.
                PointReadAction.CONTINUOUS_PLAYBACK -> {
                    val menuList =
                        if (isFunctionsOrAdvertisement()) {
                            pointReadMenuLockList
                        } else {
                            pointReadMenuList
                        }
                    // 取开头连续未加锁目录中的最后一个 id
                    var maxId = 0
                    // Example: menus [5 unlocked, 7 unlocked, 9 locked, 11 unlocked] give maxId 7;
                    // menu 11 follows a lock and does not count. A null isLock also stops the
                    // scan, and a locked first menu leaves 0.
                    for (item in menuList) {
                        if (item.isLock != false) break
                        maxId = item.id ?: 0
                    }

                    // Example: menuIds [3,3,4,4,4] with the current index 3 give a sublist of the
                    // three chapters of menu 4 and an index of 1 within it.
                    val itemId = chapterList[currentPageIndex].id
                    val menuId = chapterList[currentPageIndex].menuId
                    val list = chapterList.filter { it.menuId == menuId }
                    val index = list.indexOfFirst { it.id == itemId }
                    // Page audio is stopped before each navigation so it does not keep playing
                    // under the next screen.
                    stopCurrentPointReadPagePlayback()
                    findNavController().navigate(
                        ClickReadFragmentDirections.actionClickReadFragmentToFragmentTurnPageContinuousPlay(
                            ChapterParamData(
                                chapterDataList = list,
                                index = index,
                                lastUnLockId = maxId
                            )
                        )
                    )
                }
                PointReadAction.FILL_BLANK -> {
                    stopCurrentPointReadPagePlayback()
                    val navController = findNavController()
                    val data = ChapterParamData(chapterDataList = chapterList, index = currentPageIndex)
                    navController.navigate(
                        ClickReadFragmentDirections.actionClickReadFragmentToFragmentFillBlankHotspot(
                            data
                        )
                    )
                }

                PointReadAction.FOLLOW_PRONUNCIATION -> {
                    stopCurrentPointReadPagePlayback()
                    // The rights result is stored first, then the permission check runs, which
                    // navigates once audio access is granted.
                    funcSkuViewModel.querySkuUserRights(DictCodeEnum.pointFollowReadPronuncia)
                        .observe(
                            this@ClickReadFragment
                        ) {
                            followReadCorrectionSkuInfo = it
                            activity?.let { act -> checkRecordAudioPermissions(act) }
                        }
                }

                // This action is listed only when pointReadNoteConfigData has code POINT_READ, so
                // the config is present when the button exists.
                PointReadAction.POINT_READ -> {
                    stopCurrentPointReadPagePlayback()
                    findNavController().navigate(
                        ClickReadFragmentDirections.actionClickReadFragmentToFragmentPointReadNote(
                            pointReadNoteConfigData!!
                        )
                    )
                }

                else -> {}
            }
        }

        binding.clickReadLayout.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = clickReadPopAdapter
        }
        // applySingleDebouncing drops repeated taps in quick succession, so one tap opens one
        // drawer, popup or back action.
        ClickUtils.applySingleDebouncing(binding.clickReadLayout.slMulu) {
            showPointReadDrawerPopupView()
        }
        ClickUtils.applySingleDebouncing(binding.clickReadLayout.icBack) {
            handleBookDetailGrayBack()
        }

        ClickUtils.applySingleDebouncing(binding.clickReadLayout.slSetting) {
            pointReadSpeedPop.show()
        }
        // 全局播放器正在播放时不统计停留时长
        if (ServiceManager.exoPlayerService?.exoPlayer?.isPlaying == null ||
            ServiceManager.exoPlayerService?.exoPlayer?.isPlaying == false
        ) {
            // Stay time is reported against the argument business id, 0 when absent, as one
            // ReportStudyRequest. The reporter is not started while the global player is playing,
            // and a null player or service also counts as not playing.
            startStayReporter(clickReadFragmentArgs.readAloudOpenParameters?.businessId ?: 0) { stayDurationSec ->
                val list = mutableListOf<ReportStudyRequest>()
                list.add(ReportStudyRequest(clickReadFragmentArgs.readAloudOpenParameters?.businessId ?: 0, stayDurationSec.toInt() ))
                pointReadViewModel.reportStudyDuration(list)
            }
        }
    }

    /**
     * Stops the fragment's own player, closes the crop popup and tells every child
     * FragmentPointRead page to stop. Called before each navigation and on each page change.
     */
    private fun stopCurrentPointReadPagePlayback() {
        exoPlayer?.pause()
        exoPlayer?.clearMediaItems()
        exoPlayer?.playWhenReady = false
        CropImagePopup.dismissPopup()
        childFragmentManager.fragments.filterIsInstance<FragmentPointRead>().forEach { fragment ->
            fragment.stopPlayback()
        }
    }

    /**
     * Rebuilds the toolbar from the current chapter's hotspots and the server mode configs. It
     * does nothing until pointReadingActionsConfig has arrived. Buttons are added in a fixed
     * order: continuous play, follow-read, fill-blank, note mode.
     */
    fun dynamicConfigBottomAction() {
        val continuousHotspots = chapterData?.hotspotList?.pointReadingHotspots?.filter {
            it.supportsContinuousPlayback
        }
        val followRead = chapterData?.hotspotList?.pointReadingHotspots?.filter {
            it?.followRead == 1
        }
        val fillBlankHotspots = chapterData?.hotspotList?.fillBlankHotspots

        pointReadingActionsConfig?.let { configs ->
            val dto = configs.find { it?.configDictCode == "FILL_BLANK" }
            val readConfig = configs.find { it?.configDictCode == "POINT_READ" }
            pointReadNoteConfigData = readConfig
            bottomToolBarActions.clear()
            if (!continuousHotspots.isNullOrEmpty()) {
                bottomToolBarActions.add(BottomToolBarAction("连播", PointReadAction.CONTINUOUS_PLAYBACK))
            }
            if (!followRead.isNullOrEmpty()) {
                bottomToolBarActions.add(BottomToolBarAction("跟读纠音", PointReadAction.FOLLOW_PRONUNCIATION,followReadCorrectionSkuInfo))
            }
            // A status of 0 hides fill-blank. A missing FILL_BLANK config compares null to 0, so
            // the button still appears when the chapter has fill-blank hotspots.
            if (dto?.status != 0) {
                if (!fillBlankHotspots.isNullOrEmpty()) {
                    bottomToolBarActions.add(BottomToolBarAction("填空模式", PointReadAction.FILL_BLANK))
                }
            }
            // Note mode needs the POINT_READ config with a status other than 0, which also
            // guarantees that the POINT_READ click handler has its config.
            if (pointReadNoteConfigData?.configDictCode == "POINT_READ"
                && pointReadNoteConfigData?.status != 0
            ) {
                // A null or empty displayName falls back to the default label.
                val displayName = pointReadNoteConfigData?.displayName?.takeIf { it.isNotEmpty() } ?: "笔记模式"
                bottomToolBarActions.add(BottomToolBarAction(displayName,PointReadAction.POINT_READ))
            }
            // The adapter gets the shared bottomToolBarActions instance, which is cleared and
            // refilled in place on the next rebuild.
            clickReadPopAdapter?.setList(bottomToolBarActions)
        }
    }

    /**
     * Clears every isSelect, then marks one entry and returns its index, or -1 for an empty list.
     */
    private fun applyMenuSelectedState(menuList: List<PointReadData>, menuId: Int?): Int {
        if (menuList.isEmpty()) return -1
        menuList.forEach { it.isSelect = false }
        // The index is chosen in this order: the matching id, then the first type-2 entry, then 0.
        // Example: ids [10,11,12] with types [1,2,2] and menuId 99 give index 1.
        val targetIndex = menuId
            ?.let { id -> menuList.indexOfFirst { it.id == id } }
            ?.takeIf { it >= 0 }
            ?: menuList.indexOfFirst { it.type == 2 }.takeIf { it >= 0 }
            ?: 0
        if (targetIndex !in menuList.indices) return -1
        menuList[targetIndex].isSelect = true
        return targetIndex
    }

    /**
     * Both lists are marked because the locked list holds separate copies. menuSelectIndex follows
     * the list that the drawer shows for this entry type.
     */
    private fun updateMenuSelected(menuId: Int?) {
        val normalIndex = applyMenuSelectedState(pointReadMenuList, menuId)
        val lockIndex = applyMenuSelectedState(pointReadMenuLockList, menuId)
        menuSelectIndex = if (isFunctionsOrAdvertisement()) lockIndex else normalIndex
        Log.i(TAG, "updateMenuSelected normalIndex=$normalIndex lockIndex=$lockIndex")
    }

    /**
     * Index-guarded, so an empty or out-of-range window leaves the toolbar unchanged.
     */
    private fun updatePointReadAction() {
        val itemsSize = chapterList.size
        if (currentPageIndex !in 0 until itemsSize) return
        val currentChapterId = chapterList[currentPageIndex].id
        // The page flagged by the point_read_no_resource event keeps only the note-mode action;
        // every other page gets the full action list.
        if (currentChapterId == pointReadNoResourceId) {
            clickReadPopAdapter?.setList(
                clickReadPopAdapter?.data?.filter { it.actionType == PointReadAction.POINT_READ }
            )
        } else {
            clickReadPopAdapter?.setList(bottomToolBarActions)
        }
    }

    var booksId: Int? = null  //当前书籍id
    var courseType: BuyType? = null  //购买类型

    // 记录章节菜单ID 避免重复请求同一节点
    private var pendingRequestedNodeId: Int? = null
    //加锁页面走购买流程，未加锁直接打开
    fun onPageClick(isLock: Boolean?, openPageContent: () -> Unit = { }) {
        // A null isLock counts as unlocked and runs openPageContent. For a locked page, the VIP
        // requirement from the trial config decides between the VIP confirm popup and a buy-status
        // request.
        if (isLock == true) {
            if (requiresVip) {
                courseType = BuyType.VIP
                // onConfirm only sets pendingRefreshAfterVipPurchase; onResume then refreshes
                // locks quietly after the purchase screen returns.
                showConfirmBuyPopup(
                        requireContext(), courseType, currentVipRightsInfo,
                        onConfirm = {
                            pendingRefreshAfterVipPurchase = true
                        }
                    )
            } else {
                // The buySectionStatusData observer decides which popup to show from the server
                // reply.
                pointReadViewModel.getBuySectionStatus(booksId)
            }
        } else {
           openPageContent.invoke()
        }
    }

    private var exoPlayer: ExoPlayer? = null

    /**
     * Does nothing before loadData creates the player; otherwise it replaces the loaded item and
     * starts playback as soon as the player is prepared.
     */
    private fun playSingleAudio(url: String) {
        exoPlayer?.apply {
            pause()
            clearMediaItems()
            val mediaItem = MediaItem.fromUri(Uri.parse(url))
            setMediaItem(mediaItem)
            prepare()
            playWhenReady = true
        }
    }

    private fun showPointReadDrawerPopupView() {
        // Function and ad entries show the lock-aware copy; other entries show the plain flattened
        // list.
        val menuList = if (isFunctionsOrAdvertisement()) pointReadMenuLockList else pointReadMenuList
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .popupPosition(PopupPosition.Left)
            .asCustom(
                PointReadDrawerPopupView(
                    requireContext(),
                    getPointReadingMenu()?.pointReadingBook?.name,
                    menuList
                ) { position, item ->
                    Log.i(TAG, "onDrawerItemClick position=$position,itemId=${item.id},item.isLock=${item.isLock}")
                    LogUtils.i("=" + pointReadMenuList.map { "onDrawerItemClick pointReadMenuList menuId=${it.id}" })
                    // Function and ad entries check the lock through onPageClick before jumping to
                    // a loaded menu. Other entries send a locked menu straight to the buy-status
                    // request. A menu whose chapters are not in the window is fetched as a new
                    // node.
                    when (businessType) {
                        ReadAloudOpenBusinessType.FUNCTIONS, ReadAloudOpenBusinessType.ADVERTISEMENT -> {
                            if (chapterList.none { it.menuId == item.id }) {
                                // Without restore mode, resolveMenuModeTargetIndex places the page
                                // by chapterId or the tab target instead of by the boundary
                                // anchor.
                                shouldRestoreIndex = false
                                requestMenuAll(item.id)
                            } else {
                                // Jumps to the first page of the chosen menu within the current
                                // window.
                                val jumpTargetPage = {
                                    menuSelectIndex = position
                                    navigateToNextPage(chapterList.indexOfFirst { it.menuId == item.id })
                                }
                                onPageClick(item.isLock) { jumpTargetPage() }
                            }
                        }

                        else -> {
                            // For these entries a locked menu asks for buy status before any
                            // chapter load.
                            if (item.isLock == true) {
                                pointReadViewModel.getBuySectionStatus(booksId)
                            } else if (chapterList.any { it.menuId == item.id }) {
                                menuSelectIndex = position
                                navigateToNextPage(chapterList.indexOfFirst { it.menuId == item.id })
                            } else {
                                shouldRestoreIndex = false
                                requestMenuAll(item.id)
                            }
                        }
                    }
                }
            ).show()
    }

    private fun onPageChangeListener(): ViewPager.OnPageChangeListener {
        return object : ViewPager.OnPageChangeListener {

            /**
             * Guesses the page the swipe is heading to from the scroll offset, so a locked
             * neighbour can be refused before it settles.
             */
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Example: position 3 with offset 0.7 gives 4, offset 0.2 gives 2, and exactly 0.5
                // stays at 3. At position 0 a small offset stays at 0.
                val aboutToPosition = when {
                    positionOffset > 0.5f -> position + 1
                    positionOffset < 0.5f -> if (position > 0) position - 1 else position
                    else -> position
                }
                if (aboutToPosition != position) {
                    val nextChapterMenuId = chapterList.getOrNull(aboutToPosition)?.menuId
                    val targetMenuItem = nextChapterMenuId?.let { menuId ->
                        val list = if (isFunctionsOrAdvertisement()) pointReadMenuLockList else pointReadMenuList
                        list.find { it.id == menuId }
                    }

                    // The lock is looked up on the menu that owns the predicted page, in the same
                    // list the drawer uses.
                    val isLocked = targetMenuItem?.isLock == true
                    if (isLocked) {
                        // Snaps back to the page before the predicted one without animation.
                        // Example: a predicted index of 4 returns to 3, and 0 stays at 0.
                        val safeBackIndex = (aboutToPosition - 1).coerceAtLeast(0)
                        binding.clickReadLayout.viewPager.setCurrentItem(safeBackIndex, false)
                        // Function and ad entries prompt at once; other entries wait for the idle
                        // state so a fast series of swipes sends one debounced buy-status request.
                        if (isFunctionsOrAdvertisement()) {
                            onPageClick(targetMenuItem?.isLock)
                        } else {
                            pendingLockedNeighborBuyPromptAfterIdle = true
                        }
                    } else {
                        pendingTargetIndex = aboutToPosition
                    }
                }
            }

            /**
             * The order matters: stop audio, move the index and chapterData, broadcast the chapter
             * id, update the toolbar and highlight, save the study log, then rebuild the toolbar
             * from the new hotspots.
             */
            override fun onPageSelected(position: Int) {
                stopCurrentPointReadPagePlayback()
                currentPageIndex = position
                val itemsSize = chapterList.size
                // An index outside the window keeps the previous chapterData.
                if (currentPageIndex in 0 until itemsSize) {
                    chapterData = chapterList[currentPageIndex]
                }
                val itemId = chapterData?.id
                val menuId = chapterData?.menuId
                // The id is posted on switch_point_read_page for whatever listens to page
                // switches.
                LiveEventBus.get<Any>("switch_point_read_page").post(itemId)
                updatePointReadAction()
                updateMenuSelected(menuId)
                pointReadViewModel.saveStudyLog(itemId)
                Log.i(TAG, "保存学习记录 chapterItemId=$itemId")

                dynamicConfigBottomAction()

                // A page selection also consumes the one-shot suppression.
                if (suppressBoundaryRequestOnce) {
                    suppressBoundaryRequestOnce = false
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // The state is kept so resolveMenuModeTargetIndex restores the anchor only while
                // the pager is idle.
                viewPagerScrollState = state
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    // After a reload has moved the pager, the first idle state skips boundary
                    // loading and clears the drag flag.
                    if (suppressBoundaryRequestOnce) {
                        suppressBoundaryRequestOnce = false
                        isUserDraggingViewPager = false
                        return
                    }
                    // Boundary windows load only after a user drag, not after programmatic
                    // setCurrentItem calls.
                    if (isUserDraggingViewPager) {
                        tryLoadBoundaryWindow()
                    }
                    // The locked-neighbour prompt deferred by onPageScrolled is sent now that
                    // scrolling has stopped.
                    if (pendingLockedNeighborBuyPromptAfterIdle) {
                        pendingLockedNeighborBuyPromptAfterIdle = false
                        scheduleLockedSwipeBuySectionRequestCoalesced()
                    }
                    isUserDraggingViewPager = false
                } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isUserDraggingViewPager = true
                }
            }

        }
    }
    //记录当前页码
    private var currentPageIndex: Int = 0
    // 添加标志来跟踪是否是首次加载
    private var isPageLoaded: Boolean = false
    // 用户是否处于拖拽状态
    private var isUserDraggingViewPager: Boolean = false
    // 当前滚动状态
    private var viewPagerScrollState: Int = ViewPager.SCROLL_STATE_IDLE
    // 是否存在可加载的上一节点 / 下一节点
    private var hasPrevNode: Boolean = false
    /**
     * Set from each menuModeData reply, and true only when the neighbour node reports chapters and
     * its sorted list is non-empty.
     */
    private var hasNextNode: Boolean = false
    // 需要回到的章节目录ID（来源于当前位置附近的章节）
    private var anchorChapterIdForReload: Int? = null
    // 记录待定目标的索引
    private var pendingTargetIndex: Int = -1
    // 滑到菜单被锁的相邻页：停止滚动且非拖拽时统一请求一次购买状态（去抖）
    private var pendingLockedNeighborBuyPromptAfterIdle = false
    /**
     * Uses elapsedRealtime, so the 800ms throttle is unaffected by wall-clock changes.
     */
    private var lastLockedNeighborBuySectionElapsedMs: Long = 0L
    /** 购书弹窗：需看到兑换说明；置位时抑制随后的销售配置自动弹购买书 */
    private var pendingOpenExchangeDescFromBuyStatus: Boolean = false
    /**
     * The exchange description popup opens at most once per 1200ms of elapsedRealtime.
     */
    private var lastExchangeDescPopupShownElapsedMs: Long = 0L
    /** 本页发起暂无可用资源→拉销售配置购买书 的链路互斥，避免 getBookSalesConfig 重复请求 */
    private var exchangeSalesPipelineBusy: Boolean = false
    /** 在此时刻之前，销售配置结果不弹购买书 */
    private var suppressShowBuyBookUntilElapsedMs: Long = 0L

    /**
     * The gray router is a fragment-scoped ViewModel; the entry router wraps it and is created on
     * first use in the back handling.
     */
    private val bookDetailNewGrayRouter by viewModels<BookDetailNewGrayRouter>()
    private val bookDetailNewEntryRouter by lazy { BookDetailNewEntryRouter(bookDetailNewGrayRouter) }
    private val clickReadFragmentArgs: ClickReadFragmentArgs by navArgs()
    internal val pointReadViewModel by viewModels<PointReadViewModel>()
    private val profileViewModel by viewModels<ProfileViewModel>()
    /**
     * A plain BaseViewModel instance is used only for the SKU user-rights queries.
     */
    private val funcSkuViewModel by viewModels<BaseViewModel>()

    private var chapterData: ChapterData? = null //当页数据
    var lastStudyLogData: LastStudyLogData? = null //最近学习记录
    private val orderViewModel by viewModels<OrderViewModel>()

    private var chapterId: Int? = null // 章节id
    private var pointReadingBookId: Int? = null // 点读书id
    private var businessId: Int? = null // 业务id
    private var rankClassifyId: Int? = null // classifyId id
    private var activityId: Int? = null // activityId id
    /**
     * Holds the previous, current and next node's chapters, each part sorted by sortNum. It is
     * replaced as a whole on each accepted menuModeData reply and read by index everywhere.
     */
    var chapterList: List<ChapterData> = emptyList() //当前资源列表
    var followReadCorrectionSkuInfo: SkuRights? = null  //跟读纠音权益信息
    private var hasVipPointFollowRead: Boolean = false
    private var orderId: Int? = null  //订单Id
    private var isLinkPay: Boolean = false  //是否去支付

    /** 从学习书籍 tab 进入点读时的目标目录 ID，用于初装目录后打开指定 menuId 的朗读页 */
    private var pendingOpenMenuIdForTabMenu: Int? = null

    /** 从 tab 进入时记录，目录加载完成后立即上报一次学习记录 */
    private var pendingInitialStudyLogForTabMenu: Boolean = false

    private val sysDictViewModel by viewModels<SysDictViewModel>()
    /**
     * Defaults to the rank-classify type until loadData overwrites it from the arguments, where it
     * can become null.
     */
    private var businessType: ReadAloudOpenBusinessType? = ReadAloudOpenBusinessType.BOOK_RANK_CLASSIFY //业务类型 区分功能、分级读、广告
    /**
     * One list is reused: dynamicConfigBottomAction clears and refills it, and the toolbar adapter
     * receives the same instance.
     */
    private var bottomToolBarActions: ArrayList<BottomToolBarAction> = arrayListOf()

    /**
     * The flattened menu, with each node carrying its level and no children; the drawer, lookups
     * and the lock copy are all derived from it.
     */
    var pointReadMenuList: List<PointReadData> = emptyList()
    /** [pointReadMenuList] 按试读/解锁状态加锁后的副本 */
    private var pointReadMenuLockList: List<PointReadData> = emptyList()

    /**
     * 非 VIP 且未解锁时仅前 [trialPages] 个页面目录可读，其余加锁；否则全部解锁。
     * @param nodes 节点列表
     * @param trialPages 试读页数
     */
    fun filterAndLockNodes(
        nodes: List<PointReadData>?,
        trialPages: Int? = null
    ): List<PointReadData> {
        // Null or empty input gives an empty list; every returned node is a copy, so the input
        // list is not changed.
        if (nodes.isNullOrEmpty()) return emptyList()
        // A null trialPages unlocks everything even for non-VIP users, while a trialPages of 0
        // locks every page menu.
        if (!isUserVip && !isBookUnlocked && trialPages != null) {
            // The counter is shared across the recursion. Children are traversed before their
            // parent is counted, and on the flattened list the count follows list order.
            var unlockedCount = 0
            fun traverse(list: List<PointReadData>): List<PointReadData> = list.map { node ->
                val newChildren = traverse(node.children ?: emptyList())
                when (node.type) {
                    2 -> {
                        // Example: with trialPages 2 and type-2 page menus A, B, C, A and B stay
                        // open and C is locked. A type-2 node without chapterIndex is locked, and
                        // nodes of other types keep their isLock.
                        val isPageMenu = node.chapterIndex != null
                        if (isPageMenu) unlockedCount++
                        val isLocked = !isPageMenu || unlockedCount > trialPages
                        node.copy(children = newChildren, isLock = isLocked)
                    }
                    else -> node.copy(children = newChildren)
                }
            }
            return traverse(nodes)
        }
        return unlockNodes(nodes)
    }

    /**
     * Every node at every depth is copied with isLock false.
     */
    private fun unlockNodes(nodes: List<PointReadData>?): List<PointReadData> {
        if (nodes.isNullOrEmpty()) return emptyList()
        return nodes.map { node ->
            node.copy(children = unlockNodes(node.children), isLock = false)
        }
    }

    /**
     * Rebuilt from the plain list whenever VIP status, unlock status or the trial config changes,
     * so the two lists stay the same length and order.
     */
    private fun refreshPointReadMenuLocks() {
        pointReadMenuLockList = filterAndLockNodes(pointReadMenuList, trialPages)
    }

    private var pointReadingActionsConfig: List<PointReadingConfigData>? = null
    private var pointReadNoteConfigData: PointReadingConfigData? = null   //配置点读笔记
    private var pointReadNoResourceId: Int? = null        //当前点读资源无内容
    /**
     * Random per fragment instance, from 0 up to but excluding 10000; onRequestPermissionsResult
     * compares against it.
     */
    private val permissionsRequestCode = Random.nextInt(0, 10000) // 0~9999随机数
    // 是否已执行过“空资源→回退首项重试”
    private var hasRetriedFirstMenuAfterEmpty: Boolean = false
    //日志TAG
    val TAG = "ClickReadFragment"
    // 录音权限弹窗
    internal val requestPermissionPop by lazy {
        // Lazy, so requireContext runs on first use. Confirming starts follow-read correction and
        // dismissing calls back.
        XPopup.Builder(requireContext())
            .asCustom(
                PermissionsPop(
                    requireContext(),
                    PermissionType.REQUEST_RECORD_AUDIO,
                    { this.startFollowReadCorrection() },
                    { this.back() }
                )
            )
    }
    // 录音权限被拒绝弹窗
    private val permissionsPop by lazy {
        // Its confirm action reruns the full permission check, which asks the system again when
        // access is still missing.
        XPopup.Builder(requireContext())
            .asCustom(
                PermissionsPop(
                    requireContext(),
                    PermissionType.RECORD_AUDIO_REJECT,
                    { activity?.let { checkRecordAudioPermissions(it) } },
                    { this.back() }
                )
            )
    }

    /**
     * The guide can be closed only by its own controls; it is shown while
     * ConfigHelper.clickReadGuide is false.
     */
    private val clickReadGuidePop by lazy {
        XPopup.Builder(requireContext())
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(ClickReadGuidePop(requireContext()))
    }
    private val pointReadSpeedPop by lazy {
        XPopup.Builder(requireContext()).asCustom(PointReadSpeedPop(requireContext()))
    }

    /**
     * Reads the latest tree reply straight from the LiveData, so the result is null before the
     * first response.
     */
    private fun getPointReadingMenu(): PointReadingMenu? {
        return pointReadViewModel.muLuListData.value
    }

    /**
     * An index into whichever menu list the drawer shows; -1 means nothing selected yet.
     */
    var menuSelectIndex: Int = -1

    /**
     * 递归打平嵌套节点列表。
     *
     * - 不修改 [nodes]，返回新的打平列表
     * - 每个节点的 [PointReadData.children] 清空，[PointReadData.level] 按层级设置（顶层=1）
     */
    private fun flattenNodes(nodes: List<PointReadData>?): List<PointReadData> {
        // A pre-order walk adds the parent before its children. Example: A{B{C}}, D becomes [A
        // level 1, B level 2, C level 3, D level 1].
        fun walk(data: PointReadData, level: Int, result: MutableList<PointReadData>) {
            result.add(data.copy(children = emptyList(), level = level))
            data.children?.forEach { child -> walk(child, level + 1, result) }
        }

        val result = mutableListOf<PointReadData>()
        nodes?.forEach { node -> walk(node, 1, result) }
        return result
    }

    // 获取指定id的节点在原始嵌套树中的顶层索引，找不到返回 -1
    fun List<PointReadData>?.findTopLevelIndexById(targetId: Int?): Int {
        // Searches whole subtrees, so a deeply nested id maps to the index of its top-level
        // ancestor; a null list or id gives -1.
        val list = this
        if (list.isNullOrEmpty() || targetId == null) return -1
        // Example: tree [X{Y}, Z] with target Y returns 0.
        return list.indexOfFirst { topNode -> topNode.containsId(targetId) }
    }

    /**
     * Recursive check of this node and all its descendants; a null node contains nothing.
     */
    private fun PointReadData?.containsId(targetId: Int): Boolean {
        if (this == null) return false
        if (this.id == targetId) return true
        return this.children.orEmpty().any { it.containsId(targetId) }
    }

    /**
     * True only for a boundary load; the next accepted menuModeData reply uses it and resets it to
     * false.
     */
    var shouldRestoreIndex: Boolean = false
    private var requiresVip: Boolean = false
    /**
     * Trial page count parsed from the HOME_READ_ALOUD dictionary entry for this book; null until
     * that config arrives.
     */
    private var trialPages: Int? = null
    private var clickReadPopAdapter: ClickReadPopAdapter? = null
    private var imagePagerAdapter: PointReadImagePagerAdapter? = null

    override fun loadData() {
        super.loadData()
        // Reset on each load, so every load may retry an empty reply once with the first menu.
        hasRetriedFirstMenuAfterEmpty = false
        // The VIP observer reads this flag: when true, a VIP result does not auto-start
        // follow-read, and a non-VIP result on function or ad entries fetches the trial config.
        isPageLoaded = true
        businessId = clickReadFragmentArgs.readAloudOpenParameters?.businessId
        rankClassifyId = clickReadFragmentArgs.readAloudOpenParameters?.rankClassifyId
        businessType = clickReadFragmentArgs.readAloudOpenParameters?.businessType
        // The argument named chapterId is stored as the menu node id (menuId), and pageId as the
        // page id (chapterId).
        menuId = clickReadFragmentArgs.readAloudOpenParameters?.chapterId
        chapterId = clickReadFragmentArgs.readAloudOpenParameters?.pageId
        booksId = clickReadFragmentArgs.readAloudOpenParameters?.booksId
        openReadSource = clickReadFragmentArgs.readAloudOpenParameters?.openReadSource
        activityId = clickReadFragmentArgs.readAloudOpenParameters?.activityId
        // The tab-menu target and the one-time study-log flag are set only when opened from
        // BOOK_RESOURCE_TAB_MENU, and the log also needs a menu id.
        pendingOpenMenuIdForTabMenu = if (openReadSource == OpenReadSource.BOOK_RESOURCE_TAB_MENU) {
            menuId
        } else {
            null
        }
        pendingInitialStudyLogForTabMenu = openReadSource == OpenReadSource.BOOK_RESOURCE_TAB_MENU && menuId != null
        // 获取目录树
        if (isFunctionsOrAdvertisement()) {
            // Function and ad entries load the tree by activityId, other entries by businessId,
            // and the business type is sent by name.
            pointReadViewModel.getMenuListData(activityId, businessType?.name)
        } else {
            pointReadViewModel.getMenuListData(businessId, businessType?.name)
        }

        // A new player at normal speed and pitch for each load; onDestroy releases it.
        exoPlayer = ExoPlayer.Builder(requireContext()).build()
        exoPlayer?.playbackParameters = PlaybackParameters(1f, 1f)
        exoPlayer?.addListener(playerListener)
        // Posts an empty payload on update_my_shelf so listeners refresh their shelf.
        LiveEventBus.get<Any>("update_my_shelf").post("")

        // getFootPrintBean is handed to the footprint task; onDestroy writes a final bean and
        // stops the task.
        FootPrintManager.startUpdateTask(FootPrintManager.FootPrintType.POINT_READING.value) {
            getFootPrintBean()
        }
    }

    /**
     * A null id is ignored, and the id is also stored as menuId so later lookups and retries
     * target it.
     */
    fun requestMenuAll(menuId: Int?) {
        if (menuId == null) return
        // Duplicate requests are dropped while one is in flight. Example: two quick taps on menu
        // 12 send one request until the reply clears pendingRequestedNodeId; callers set it to
        // null to force a repeat.
        if (pendingRequestedNodeId == menuId) return
        pendingRequestedNodeId = menuId
        this@ClickReadFragment.menuId = menuId
        pointReadViewModel.getMenuAllList(menuId)
    }

    /** 章节资源为空时，用第一页菜单重试一次 */
    private fun retryLoadFirstMenuWhenEmpty(): Boolean {
        if (hasRetriedFirstMenuAfterEmpty) {
            return false
        }

        // The fallback is the first menu with a chapterIndex, then the first type-2 menu, then the
        // first menu.
        val fallbackMenuId = pointReadMenuList.firstOrNull { it.chapterIndex != null }?.id
            ?: pointReadMenuList.firstOrNull { it.type == 2 }?.id
            ?: pointReadMenuList.firstOrNull()?.id
        if (fallbackMenuId == null) {
            return false
        }
        // Set before the request, so a second empty reply shows the empty state instead of
        // retrying again; the page and anchor state are cleared so the retry opens from the top.
        hasRetriedFirstMenuAfterEmpty = true
        pendingRequestedNodeId = null
        shouldRestoreIndex = false
        anchorChapterIdForReload = null
        chapterData = null
        chapterId = null
        requestMenuAll(fallbackMenuId)
        Log.i(TAG, "首次返回空资源，自动回退重试目录第一页 menuId=$fallbackMenuId")
        return true
    }

    /**
     * 边界翻页窗加载：命中首/末页时按方向触发邻页目录请求。
     */
    private fun tryLoadBoundaryWindow() {
        // 未完成上一次目录窗口加载，跳过本轮
        if (chapterList.isEmpty() || pendingRequestedNodeId != null) return
        // Reads the pager's own currentItem; an empty window or a request in flight has already
        // returned above.
        val currentIndex = binding.clickReadLayout.viewPager.currentItem
        val lastIndex = chapterList.lastIndex
        val currentChapterData = chapterList.getOrNull(currentIndex) ?: return
        val currentMenuId = currentChapterData.menuId ?: return

        // 首页 → 加载上一节点
        if (currentIndex == 0 && hasPrevNode) {
            // Requesting the edge page's own menu id recenters the window, because that node
            // becomes the current node and its neighbours arrive as preNode and nextNode. Example:
            // window nodes [4,5,6] at the first page of node 4 become [3,4,5].
            shouldRestoreIndex = true
            anchorChapterIdForReload = currentChapterData.id
            Log.i(TAG, "onPageBoundary 开始请求上一节点数据 menuId=$currentMenuId")
            requestMenuAll(currentMenuId)
            return
        }

        // 末页 → 加载下一节点
        if (currentIndex == lastIndex && hasNextNode) {
            shouldRestoreIndex = true
            anchorChapterIdForReload = currentChapterData.id
            Log.i(TAG, "onPageBoundary 开始请求下一节点数据 menuId=$currentMenuId")
            requestMenuAll(currentMenuId)
        }
    }

    /**
     * 拖拽滑到被锁相邻页后，等翻页稳定再请求购书状态，合并快速连滑。
     */
    private fun scheduleLockedSwipeBuySectionRequestCoalesced() {
        // Nothing is scheduled once the view is gone.
        val anchor = view ?: return
        // Each call within 220ms cancels the earlier runnable, so a burst of swipes sends one
        // request.
        lockedSwipeBuySectionDebounceRunnable?.let { anchor.removeCallbacks(it) }
        val r = Runnable {
            lockedSwipeBuySectionDebounceRunnable = null
            maybeRequestBuySectionAfterViewPagerIdleLockedSwipe()
        }
        lockedSwipeBuySectionDebounceRunnable = r
        anchor.postDelayed(r, 220L)
    }

    /**
     * 功能/广告入口不请求；距上次请求不足 800ms 则跳过。
     */
    private fun maybeRequestBuySectionAfterViewPagerIdleLockedSwipe() {
        if (isFunctionsOrAdvertisement()) return
        val bid = booksId ?: return
        val now = SystemClock.elapsedRealtime()
        // Example: requests at 1000ms and 1500ms send only the first; one at 1900ms goes through.
        if (now - lastLockedNeighborBuySectionElapsedMs < 800L) return
        lastLockedNeighborBuySectionElapsedMs = now
        pointReadViewModel.getBuySectionStatus(bid)
    }

    /**
     * 目录切换后的锚点接管：
     * 1) 解析重建目录后的目标页；
     * 2) 首帧仅应用一次，后续翻页不再干预。
     */
    private fun resolveMenuModeTargetIndex(restoreChapterId: Int?): Int? {
        if (chapterList.isEmpty()) return null

        // Restore mode acts only while the pager is idle. Mid-drag, or with no anchor, it returns
        // null and the pager is left where it is.
        if (shouldRestoreIndex && viewPagerScrollState == ViewPager.SCROLL_STATE_IDLE) {
            restoreChapterId ?: return null
            return chapterList.indexOfFirst { it.id == restoreChapterId }.takeIf { it >= 0 }
        }

        // On a fresh load, chapterId wins: its lookup result is returned even when not found, and
        // the tab target menu is consulted only when chapterId is null.
        if (!shouldRestoreIndex && anchorChapterIdForReload == null) {
            // tab 重进目录：优先按传入的 chapterId 精确恢复页码
            chapterId?.let { targetId ->
                return chapterList.indexOfFirst { it.id == targetId }.takeIf { it >= 0 }
            }
            pendingOpenMenuIdForTabMenu?.let { targetMenuId ->
                return chapterList.indexOfFirst { it.menuId == targetMenuId }.takeIf { it >= 0 }
            }
        }

        return null
    }

    /**
     * Fallback page choice for a tab entry without a page id: the earliest page, by sortNum, of
     * the first candidate menu that has pages in the window.
     */
    private fun resolveTabMenuFallbackChapterIndex(mode: PointReadMenuMode?): Int? {
        if (chapterList.isEmpty()) return null
        val currentNode = mode?.currentNode ?: return null

        // Candidates keep this priority, with nulls and repeats removed. Example: [7, 7, 9, null]
        // becomes [7, 9]; if menu 7 has no pages and menu 9 has pages with sortNum 3 and 1, the
        // sortNum 1 page is chosen.
        val candidateMenuIds = listOf(
            pendingOpenMenuIdForTabMenu,
            menuId,
            mode.matchedMenuId,
            mode.queryMenuId,
            currentNode.menuId
        ).filterNotNull().distinct()
        candidateMenuIds.forEach { candidateMenuId ->
            val index = chapterList.withIndex()
                .filter { it.value.menuId == candidateMenuId }
                .minByOrNull { it.value.sortNum ?: Int.MAX_VALUE }
                ?.index
            if (index != null && index >= 0) {
                return index
            }
        }

        // If no candidate matches, the current node's lowest-sortNum chapter is looked up in the
        // window; a null sortNum sorts last.
        val fallbackChapterId = currentNode.chapterList
            .orEmpty()
            .filterNotNull()
            .sortedBy { it.sortNum ?: Int.MAX_VALUE }
            .firstOrNull()
            ?.id
        return fallbackChapterId?.let { fid ->
            chapterList.indexOfFirst { it.id == fid }.takeIf { it >= 0 }
        }
    }

    override fun initObserver() {
        super.initObserver()

        // 树结构目录：拉树后 UI 始终用带 menuLevel、children 为空的打平列表；
        // 锁/高亮/定位在打平数据上完成，服务端原始树不参与二次遍历。
        pointReadViewModel.muLuListData.observe(this) { menu ->
            val rawTree = menu?.menuList
            // An empty tree for a tab entry with a menu id still loads that menu's chapters, after
            // clearing the duplicate guard.
            if (rawTree.isNullOrEmpty()) {
                if (openReadSource == OpenReadSource.BOOK_RESOURCE_TAB_MENU && menuId != null) {
                    pendingRequestedNodeId = null
                    requestMenuAll(menuId)
                    return@observe
                }
                // Any other empty tree shows a blocking error popup whose button leaves this
                // screen.
                ErrorPop(requireContext(), "目录不存在", "返回上一页").apply {
                    onNextListener = { handleBookDetailGrayBack() }
                }.showT(false, false, true, false, true, true)
                return@observe
            }

            // The UI uses only the flattened list; the lock copy and the highlight are derived
            // before chapters load.
            pointReadMenuList = flattenNodes(rawTree)
            // The book id comes from the reply's book, or from the first menu node when the book
            // is absent.
            pointReadingBookId = menu?.pointReadingBook?.id ?: pointReadMenuList.firstOrNull()?.bookId
            refreshPointReadMenuLocks()
            val targetMenuIdForHighlight = menuId ?: chapterData?.menuId
            updateMenuSelected(targetMenuIdForHighlight)
            // With a target menu, it is fetched directly. Otherwise the last study log is loaded
            // first and the menu at menuSelectIndex is fetched; that index is valid for the plain
            // list because the lock copy matches it one to one.
            if (menuId != null) {
                // 打开第一次加载
                shouldRestoreIndex = false
                requestMenuAll(menuId)
            } else {
                // 按当前选中的目录加载
                val useMenuListId = {
                    shouldRestoreIndex = false
                    requestMenuAll(pointReadMenuList.getOrNull(menuSelectIndex)?.id)
                }
                // 重新打开 获取 lastStudyLogData
                booksId = menu?.pointReadingBook?.id ?: pointReadMenuList.firstOrNull()?.bookId
                // Each study-log emission stores the log and fetches the selected menu.
                booksId?.let { bookIdValue ->
                    pointReadViewModel.getLastStudyLog(bookIdValue).observe(viewLifecycleOwner) { data ->
                        lastStudyLogData = data
                        useMenuListId()
                    }
                }.elseNull {
                    useMenuListId()
                }
            }
        }

        // Decides the popup for a buy-status reply; a null reply is ignored.
        pointReadViewModel.buySectionStatusData.observe(this) { data ->
            if (data == null) return@observe
            // VIP 购买后的静默刷新：只更新解锁状态，不弹窗
            if (suppressNextBuySectionStatusPopup) {
                // A reply consumed by a silent refresh only marks the book unlocked when
                // showStatus is NOT_SHOW, and never shows a popup.
                suppressNextBuySectionStatusPopup = false
                if (data.showStatus == ShowBuyStatus.NOT_SHOW) {
                    isBookUnlocked = true
                    refreshPointReadMenuLocks()
                }
                return@observe
            }
            // The VIP rights from each reply are kept for later VIP confirm popups in onPageClick.
            currentVipRightsInfo = data.appUserVipRightsRemoteApiDTO
            // With status 5 no buy popup is shown and the book stays locked. When isNeedExchange
            // is set, the sales config is fetched and tagged so its reply opens the exchange
            // description.
            if (data.status == 5) {
                if (data.isNeedExchange) {
                    // The busy flag lets only one sales-config request run per exchange chain.
                    if (exchangeSalesPipelineBusy) {
                        return@observe
                    }
                    exchangeSalesPipelineBusy = true
                    pendingOpenExchangeDescFromBuyStatus = true
                    pointReadViewModel.getBookSalesConfig(booksId)
                }
                isBookUnlocked = false
                return@observe
            }
            courseType = data.buyType
            // Without a buy type, a "coming soon" popup is shown; otherwise the confirm-buy popup
            // opens and the locks are recomputed.
            if (courseType == null) {
                ContentUnavailablePop(requireContext(), "内容即将开放", "内容正在准备中，敬请期待~")
                    .showT(true, false, false, false, false, true, true)
            } else {
                showConfirmBuyPopup(
                    requireContext(),
                    courseType,
                    data.appUserVipRightsRemoteApiDTO,
                    onConfirm = { pendingRefreshAfterVipPurchase = true }
                )
                refreshPointReadMenuLocks()
            }
        }
        // The latest config is stored and any result ends the exchange chain. An
        // exchange-triggered result opens the description, while a plain result opens the buy
        // popup unless it falls inside the suppression window.
        pointReadViewModel.bookSalesConfigData.observe(this) { result ->
            Log.i(TAG, "bookSalesConfigData observe result $result")
            bookSalesConfigData = result
            if (result != null) {
                if (pendingOpenExchangeDescFromBuyStatus) {
                    // Example: an exchange result at 10000ms blocks buy popups until 10800ms, so a
                    // plain result at 10500ms shows nothing.
                    pendingOpenExchangeDescFromBuyStatus = false
                    // 不管兑换说明弹不弹，都要抑制购买书
                    suppressShowBuyBookUntilElapsedMs = SystemClock.elapsedRealtime() + 800L
                    if (isAdded) {
                        val now = SystemClock.elapsedRealtime()
                        // A repeated exchange result within 1200ms of the last popup shows no
                        // second popup; isAdded is checked before requireActivity.
                        if (now - lastExchangeDescPopupShownElapsedMs >= 1200L) {
                            lastExchangeDescPopupShownElapsedMs = now
                            BookExchangeDescPopup.show(requireActivity(), result) { }
                        }
                    }
                } else if (SystemClock.elapsedRealtime() >= suppressShowBuyBookUntilElapsedMs) {
                    // 普通模式：满足条件才弹购买书
                    showBuyBook(result)
                }
            }
            // 这一轮链路结束 → 解锁
            exchangeSalesPipelineBusy = false
        }
        // 监听配置列表  点读笔记 填空模式
        pointReadViewModel.pointReadingConfigData.observe(this) { result ->
            Log.i(TAG, "pointReadingConfigData observe result $result")
            pointReadingActionsConfig = result
            dynamicConfigBottomAction()
        }
        // 目录节点数据：拼接上/当前/下节点章节并定位页码
        pointReadViewModel.menuModeData.observe(this) { result ->
            Log.i(TAG, "chapterId=$chapterId, menuId=$menuId chapterData?.id=${chapterData?.id}")
            Log.i(
                TAG,
                "menuAllData pendingRequestedNodeId=$pendingRequestedNodeId , currentNodeId=${result?.currentNode?.menuId}" +
                    ",queryMenuId=${result?.queryMenuId},matchedMenuId=${result?.matchedMenuId}" +
                    ",preNodeId=${result?.preNode?.menuId},nextNodeId=${result?.nextNode?.menuId}"
            )
            // While a request is pending, only a reply naming that id as the current, queried or
            // matched menu is accepted. Others are ignored and the request stays pending; with no
            // pending request, any reply is accepted.
            val requestedNodeId = pendingRequestedNodeId
            if (requestedNodeId != null) {
                // Example: pending 12 and a reply whose current and queried id are 11 is ignored.
                val responseMenuIds = listOfNotNull(
                    result?.currentNode?.menuId,
                    result?.queryMenuId,
                    result?.matchedMenuId
                )
                // 不是正在等待的节点，忽略
                if (responseMenuIds.none { it == requestedNodeId }) {
                    return@observe
                }
                pendingRequestedNodeId = null
            }

            val currentNode = result?.currentNode
            if (result != null && currentNode != null) {
                // The guide opens on each accepted reply while its ConfigHelper flag is still
                // false.
                if (!ConfigHelper.clickReadGuide) {
                    clickReadGuidePop.show()
                }
                // A boundary load restores the anchor page; otherwise the page shown before the
                // reload is used.
                val currentChapterId = anchorChapterIdForReload ?: chapterData?.id
                val preList = result.preNode?.chapterList.orEmpty().sortedBy { it.sortNum }
                val currentList = currentNode.chapterList.orEmpty().sortedBy { it.sortNum }
                val nextList = result.nextNode?.chapterList.orEmpty().sortedBy { it.sortNum }
                // Example: 2 previous, 3 current and 2 next chapters give 7 pages, with the
                // current node at indices 2 to 4.
                chapterList = preList + currentList + nextList
                hasPrevNode = result.preNode?.hasChapters == true && preList.isNotEmpty()
                hasNextNode = result.nextNode?.hasChapters == true && nextList.isNotEmpty()
                Log.i(
                    TAG,
                    "preList.size=${preList.size},currentList.size=${currentList.size},nextList.size=${nextList.size}" +
                        ",chapterList.size=${chapterList.size},hasPrevNode=$hasPrevNode,hasNextNode=$hasNextNode"
                )
                Log.i(
                    TAG,
                    "preIdList=${preList.map { "id=${it.id},menuId=${it.menuId}" }}" +
                        ",currentIdList=${currentList.map { "id=${it.id},menuId=${it.menuId}" }}" +
                        ",nextIdList=${nextList.map { "id=${it.id},menuId=${it.menuId}" }}"
                )
                // An empty window retries once with the first menu. If that fails, it toasts,
                // clears the window state and shows the empty view.
                if (chapterList.isEmpty()) {
                    if (retryLoadFirstMenuWhenEmpty()) {
                        return@observe
                    }
                    ToastCustomer.show("暂无配置资源")
                    pendingRequestedNodeId = null
                    hasPrevNode = false
                    hasNextNode = false
                    anchorChapterIdForReload = null
                    shouldRestoreIndex = false
                    binding.clickReadLayout.clClickReadEmpty.isVisible = true
                    return@observe
                }
                // The adapter is rebuilt before positioning, so setCurrentItem works against the
                // new page count.
                loadChapterData()

                // A tab entry opened without a page id may use the tab fallback when the normal
                // resolution finds nothing.
                val isTabMenuWithoutPage = openReadSource == OpenReadSource.BOOK_RESOURCE_TAB_MENU &&
                    clickReadFragmentArgs.readAloudOpenParameters?.pageId == null
                var targetIndex = resolveMenuModeTargetIndex(currentChapterId)
                if (targetIndex == null && isTabMenuWithoutPage) {
                    targetIndex = resolveTabMenuFallbackChapterIndex(result)
                }
                if (targetIndex != null) {
                    // Moves without animation. The ViewPager still calls onPageSelected, which
                    // stops audio and saves the study log for the new page.
                    if (targetIndex != binding.clickReadLayout.viewPager.currentItem) {
                        binding.clickReadLayout.viewPager.setCurrentItem(targetIndex, false)
                        currentPageIndex = targetIndex
                    }
                    if (shouldRestoreIndex) {
                        // After a boundary reposition, the next idle state must not start another
                        // boundary load.
                        suppressBoundaryRequestOnce = true
                        Log.i(TAG, "请求上/下节点数据，重新分配page index  $targetIndex currentChapterId=$currentChapterId")
                    } else if (openReadSource == OpenReadSource.BOOK_RESOURCE_TAB_MENU && chapterId == null) {
                        Log.i(TAG, "图书资源目录跳转，定位到目标目录首章节 targetMenuId=$pendingOpenMenuIdForTabMenu targetIndex=$targetIndex")
                    }
                } else if (isTabMenuWithoutPage) {
                    Log.i(
                        TAG,
                        "TAB_MENU unresolved chapter index: pendingOpenMenuIdForTabMenu=$pendingOpenMenuIdForTabMenu" +
                            " menuId=$menuId currentNodeMenuId=${currentNode.menuId} matched=${result.matchedMenuId}" +
                            " query=${result.queryMenuId} chapterListMenuIds=${chapterList.map { it.menuId }}"
                    )
                }

                // The page actually shown, clamped into the window, becomes chapterId and
                // chapterData, so later reloads anchor to it.
                val safeIndex = binding.clickReadLayout.viewPager.currentItem.coerceIn(0, chapterList.lastIndex)
                val currentChapter = chapterList[safeIndex]
                chapterId = currentChapter.id
                chapterData = currentChapter
                Log.i(TAG, " chapterData id=${chapterData?.id}, menuId=${chapterData?.menuId}")
                // The tab target is cleared once a page of that menu is showing.
                if (chapterData?.menuId == pendingOpenMenuIdForTabMenu) {
                    pendingOpenMenuIdForTabMenu = null
                }
                // For tab entries, the study log is saved once, when the landed page belongs to
                // the requested menu.
                if (pendingInitialStudyLogForTabMenu && chapterData?.menuId == menuId) {
                    pointReadViewModel.saveStudyLog(chapterData?.id)
                    Log.i(TAG, "目录跳转初始化完成后保存学习记录 chapterItemId=${chapterData?.id}")
                    pendingInitialStudyLogForTabMenu = false
                }

                // 单次生效后立即退出接管模式
                shouldRestoreIndex = false
                anchorChapterIdForReload = null
                updateMenuSelected(currentChapter.menuId ?: menuId)
                // Mode configs are fetched per book on each accepted reply. Entries from the book
                // detail screen then jump to the last studied page, fetching the log if it is not
                // cached.
                getPointReadingMenu()?.pointReadingBook?.id?.let { bookId ->
                    pointReadViewModel.grtPointReadingModeConfig(bookId)
                    if (openReadSource == OpenReadSource.BOOK_RESOURCE_DETAIL) {
                        if (lastStudyLogData != null) {
                            loadLastStudyData(lastStudyLogData)
                        } else {
                            pointReadViewModel.getLastStudyLog(bookId).observe(viewLifecycleOwner) { data ->
                                lastStudyLogData = data
                                loadLastStudyData(data)
                            }
                        }
                    }
                }
                // Each accepted reply also refreshes VIP status and follow-read rights; the rights
                // result rebuilds the toolbar.
                profileViewModel.getAppUserVip()
                funcSkuViewModel.querySkuUserRights(DictCodeEnum.pointFollowReadPronuncia)
                    .observe(this) { skuRights ->
                        followReadCorrectionSkuInfo = skuRights
                        dynamicConfigBottomAction()
                    }
            } else {
                // A reply without a current node takes the same retry-or-empty path and also
                // clears the window.
                if (retryLoadFirstMenuWhenEmpty()) {
                    return@observe
                }
                ToastCustomer.show("暂无配置资源")
                chapterList = emptyList()
                pendingRequestedNodeId = null
                hasPrevNode = false
                hasNextNode = false
                anchorChapterIdForReload = null
                shouldRestoreIndex = false
                binding.clickReadLayout.clClickReadEmpty.isVisible = true
            }
        }
        // 监听点读资源无内容
        LiveEventBus.get("point_read_no_resource", Int::class.java).observe(this) { chapterItemId ->
            pointReadNoResourceId = chapterItemId
        }
        // 兑换成功后刷新点读目录，避免仍用过期 sections 走点读权限弹窗
        LiveEventBus.get("exchange_code_redeem_success", String::class.java)
            .observeSticky(viewLifecycleOwner) {
                // observeSticky also delivers a redeem event posted before this observer
                // registered, so returning here after redeeming still reloads the tree.
                refreshPointReadingAfterExchangeSuccess()
            }
        LiveEventBus.get("update_book_resource_detail_data", String::class.java)
            .observe(viewLifecycleOwner) {
                // 详情数据更新后刷新解锁状态
                pendingRefreshAfterVipPurchase = false
                refreshUnlockStatusAfterVipPurchase()
            }
        // 订阅支付 处理data
        orderViewModel.payInfo.observe(this) { data ->
            data?.let {
                // A null orderId is stored as 0 before WeChat Pay is launched.
                orderId = it.orderId ?: 0
                payAction(it)
            }
        }
        orderViewModel.payOrderStatus.observe(this) { data ->
            isLinkPay = false
            data?.let {
                LiveEventBus.get<Any>("update_resource_child_fragment").post("")
                // With payStatus 2 it opens the success screen with the order details, reloads the
                // tree and broadcasts that the book detail data changed.
                if (data.payStatus == 2) {
                    val navController = findNavController()
                    navController.navigate(
                        ClickReadFragmentDirections.actionClickReadFragmentToPaySuccessFragment(
                            PaySuccessData(
                                "books",
                                it.orderNo ?: "",
                                it.createTime ?: "",
                                "wxPay",
                                it.totalAmount?.toFloat() ?: 0F,
                                orderId ?: 0,
                                "",
                                ""
                            ),
                            null,
                            ""
                        )
                    )
                    pointReadViewModel.getMenuListData(businessId, businessType?.name)
                    LiveEventBus.get<Any>("update_book_resource_detail_data").post("")
                }
            }
        }
        // 监听用户Vip会员信息
        profileViewModel.userVipData.observe(this) { userVipData ->
            userVipData?.let {
                // vipStatus 2 marks the user as VIP and unlocks every menu. Follow-read starts
                // automatically only when isPageLoaded is still false, and asks for the recording
                // permission first if needed.
                if (it.vipStatus == 2) {
                    isUserVip = true
                    refreshPointReadMenuLocks()
                    if (!isPageLoaded) {
                        activity?.let { ying ->
                            if (!hasPermissions(ying)) {
                                requestPermissionPop.show()
                            } else {
                                startFollowReadCorrection()
                            }
                        }
                    }
                } else {
                    isUserVip = false
                    // For non-VIP users on function or ad entries, the trial-page dictionary is
                    // fetched; its observer below applies it.
                    if (isPageLoaded) {
                        // 功能、广告入口查询试读配置
                        if (isFunctionsOrAdvertisement()) {
                            sysDictViewModel.getSysDictInfoAll(SysDictType.HOME_READ_ALOUD)
                        }
                    }
                }
            }
        }
        // The label lets the early exit below leave only this lambda, and the try keeps a
        // malformed entry from crashing the observer.
        sysDictViewModel.homeReadAloudData.observe(this) exception@{ itemArray ->
            try {
                // VIP or unlocked users ignore the trial config; recomputing the locks unlocks
                // everything.
                if (isUserVip || isBookUnlocked) {
                    refreshPointReadMenuLocks()
                    return@exception
                }
                // itemValue 格式：书籍id_试读页数_是否需要VIP
                val item =
                    itemArray?.find { it.itemValue?.split("_")?.getOrNull(0)?.toIntOrNull() == pointReadingBookId }
                // Example: an entry "123_5_1" for book 123 gives trialPages 5 and requiresVip
                // true. Fewer than three parts leaves the config unchanged, and a non-numeric page
                // count becomes 0, which locks every page menu.
                item?.itemValue?.split("_")?.let {
                    if (it.size < 3) return@let
                    trialPages = it[1].toIntOrNull() ?: 0
                    requiresVip = it[2] == "1"
                    refreshPointReadMenuLocks()
                }
            } catch (e: Exception) {
                // Parse errors are printed and swallowed, so the lock state keeps its previous
                // values.
                e.printStackTrace()
            }
        }
    }

    /** 定位到最近学习的章节页 */
    fun loadLastStudyData(it: LastStudyLogData?) {
        // A chapter missing from the window gives -1, and navigateToNextPage answers with the
        // bounce animation instead of a jump.
        val targetItemIndex =
            chapterList.indexOfFirst { item -> item.id == it?.pointReadingChapterId }
        LogUtils.e("lastStudyLogData targetItemIndex=$targetItemIndex")
        navigateToNextPage(targetItemIndex)
    }

    fun loadChapterData() {
        try {
            if (chapterList.isNotEmpty()) {
                val pager = binding.clickReadLayout.viewPager
                // Clamping keeps the pager in range when the window shrinks. Example: the pager at
                // 8 with a new 5-page list moves to 4.
                val clamped = pager.currentItem.coerceIn(0, chapterList.lastIndex)
                if (clamped != pager.currentItem) {
                    pager.setCurrentItem(clamped, false)
                    currentPageIndex = clamped
                }
                val adapter = imagePagerAdapter
                // The adapter is replaced only when the page count changes; for an equal count,
                // submitList updates the pages in place.
                if (adapter == null || adapter.count != chapterList.size) {
                    // 页数变化时重建 Adapter
                    imagePagerAdapter = PointReadImagePagerAdapter(
                        childFragmentManager, chapterList.toMutableList()
                    )
                    pager.adapter = imagePagerAdapter
                    // A new adapter resets the pager, so the clamped position is applied again.
                    pager.setCurrentItem(clamped, false)
                    currentPageIndex = clamped
                } else {
                    adapter.submitList(chapterList)
                }
                binding.clickReadLayout.apply {
                    viewPager.isVisible = true
                    recyclerView.isVisible = true
                    clClickReadEmpty.isVisible = false
                }
            } else {
                binding.clickReadLayout.apply {
                    viewPager.isVisible = false
                    recyclerView.isVisible = false
                    clClickReadEmpty.isVisible = true
                }
            }
        } catch (e: Exception) {
            // Errors while rebinding are printed and the views keep their previous visibility.
            e.printStackTrace()
        }
    }

    // 设置选中的菜单项并自动跳转到对应位置
    private fun setMenuSelectIndex(menuList: List<PointReadData>, menuId: Int?) {
        menuList.forEach { it.isSelect = false }
        var menuId = menuId
        Log.i(TAG, "setMenuSelectIndex  menuId=$menuId")
        val defaultIndex = menuId?.let { id ->
            menuList.indexOfFirst { it.id == id }
        }?.takeIf { it != -1 }
            ?: menuList.indexOfFirst { it.type == 2 }.takeIf { it != -1 }
            ?: 0
        if (defaultIndex !in menuList.indices) return
        val menuSelectIndexNow = menuSelectIndex
        menuList[defaultIndex].isSelect = true
        menuSelectIndex = defaultIndex
        if (menuSelectIndexNow != defaultIndex) {
            menuId = menuList[defaultIndex].chapterList
                ?.sortedBy { it.sortNum }
                ?.first()?.id
            navigateToNextPage(chapterList.indexOfFirst { it.id == menuId })
        }
    }

    /**
     * Jumps with animation to a valid index of the current adapter; a missing adapter or an
     * out-of-range index, -1 included, triggers the bounce.
     */
    fun navigateToNextPage(current: Int) {
        // 检查 Adapter 是否初始化
        val adapter = binding.clickReadLayout.viewPager.adapter

        // 边界检查
        if (adapter != null && current in 0 until adapter.count) {
            binding.clickReadLayout.viewPager.setCurrentItem(current, true)
        } else {
            // 页面已经到达 最后一页 的逻辑
            onLastPageReached()
        }

    }

    // 处理视图最后一页达到
    private fun onLastPageReached() {
        // Moves the pager 20px down over 300ms, then back up over 200ms, as feedback that no page
        // exists there.
        binding.clickReadLayout.viewPager.animate().translationYBy(20f).withEndAction {
            binding.clickReadLayout.viewPager.animate().translationYBy(-20f)
                .setDuration(200) // 恢复位置动画
        }.setDuration(300)
    }

    override fun onResume() {
        super.onResume()
        // Returning from the correction screen allows it to be opened again.
        isNavigatingToFollowReadCorrection = false
        BottomAnimationHelper.showFromBottom(binding.clickReadLayout.clRecyclerView)
        // A previous screen can set this key in the back-stack saved state. It is removed before
        // the refresh so it is handled only once.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            if (handle.get<Boolean>("refresh_book_resource_read_after_exchange") == true) {
                handle.remove<Boolean>("refresh_book_resource_read_after_exchange")
                refreshPointReadingAfterExchangeSuccess()
            }
        }
        //去支付之后查询支付状态
        if (isLinkPay) {
            // After returning from the payment app, the order status is queried; the status
            // observer clears isLinkPay.
            fetchPayOrderStatus(orderId)
        }
        // A pending VIP purchase prompt triggers a quiet unlock refresh on return.
        if (pendingRefreshAfterVipPurchase) {
            pendingRefreshAfterVipPurchase = false
            refreshUnlockStatusAfterVipPurchase()
        }
    }

    /** 兑换成功后标记解锁，并重新拉取目录 */
    private fun refreshPointReadingAfterExchangeSuccess() {
        // Clears the request and restore state so the reload is not dropped as a duplicate or
        // anchored to an old boundary.
        pendingRequestedNodeId = null
        shouldRestoreIndex = false
        anchorChapterIdForReload = null
        // The shown menu and page are kept, so the tree observer refetches this menu and
        // resolveMenuModeTargetIndex returns to this page.
        menuId = chapterData?.menuId ?: menuId
        chapterId = chapterData?.id ?: chapterId
        isBookUnlocked = true
        refreshPointReadMenuLocks()
        if (isFunctionsOrAdvertisement()) {
            pointReadViewModel.getMenuListData(activityId, businessType?.name)
        } else {
            pointReadViewModel.getMenuListData(businessId, businessType?.name)
        }
    }

    /**
     * The flag is set before the buy-status request, so its reply only updates the unlock state.
     * VIP status and the tree are reloaded alongside.
     */
    private fun refreshUnlockStatusAfterVipPurchase() {
        profileViewModel.getAppUserVip()
        booksId?.let {
            suppressNextBuySectionStatusPopup = true
            pointReadViewModel.getBuySectionStatus(it)
        }
        if (isFunctionsOrAdvertisement()) {
            pointReadViewModel.getMenuListData(activityId, businessType?.name)
        } else {
            pointReadViewModel.getMenuListData(businessId, businessType?.name)
        }
    }

    /**
     * 去支付，调起微信支付再去查询支付接口条状页面
     */
    private fun payAction(info: PayInfo) {
        // Set before the payment app opens, so onResume queries the order status.
        isLinkPay = true
        val noncestr = info.data?.noncestr ?: ""
        val partnerId = info.data?.partnerId ?: ""
        val prepayId = info.data?.prepayId ?: ""
        val sign = info.data?.sign ?: ""
        val packageValue = info.data?.packageValue ?: ""
        // A null or empty timestamp becomes 0; any other value is parsed as a number.
        val timeStamp =
            if ((info.data?.timestamp).isNullOrEmpty()) 0L else info.data?.timestamp?.toLong()
                ?: 0L
        PaymentHelper.toWechatPay(
            requireActivity(),
            noncestr,
            partnerId,
            prepayId,
            sign,
            packageValue,
            timeStamp,
            object : PaymentListener {
                override fun onPaymentCompleted(orderId: String?, status: WeChatPaymentState?) {
                    when (status) {
                        // Success needs no action here, because the order status is queried from
                        // the server in onResume.
                        WeChatPaymentState.PAYMENTSUCCESS -> {
                            // 支付结果在 onResume 中查询
                        }

                        WeChatPaymentState.USERCANCEL -> {
                            ToastUtils.showShort("用户取消支付！")
                        }

                        else -> {
                            ToastUtils.showLong("支付失败！")
                        }
                    }
                }
            })
    }

    private fun fetchPayOrderStatus(orderId: Int?) {
        orderViewModel.getPayOrderStatus(orderId ?: 0)
    }

    // 创建订单
    private fun pay(data: SalesConfigInfo?) {
        // Builds one book line and one WeChat payment at the sales price; null config fields
        // become 0 or empty.
        val goodsInfoList: ArrayList<GoodsOrder> = arrayListOf()
        val paymentList: ArrayList<PayDetail> = arrayListOf()
        goodsInfoList.add(
            GoodsOrder(
                unitPrice = data?.salesPrice ?: 0.0,
                goodsNum = 1,
                goodsName = data?.bookName ?: "",
                goodsId = data?.booksId ?: 0,
                goodsType = "books"
            )
        )
        paymentList.add(PayDetail(payMethod = "wxPay", amount = data?.salesPrice ?: 0.0))
        orderViewModel.getPayInfo(
            orderType = "books",
            payMethod = "wxPay",
            totalAmount = data?.salesPrice ?: 0.0,
            goodsOrders = goodsInfoList,
            payList = paymentList
        )
    }

    /**
     * Three entry types count as function or ad entries; they use activityId and the locked menu
     * copy.
     */
    fun isFunctionsOrAdvertisement(): Boolean {
        // 发布功能(FUNCTIONS)、功能链接(FUNCTIONS_LINK)或发布广告位(ADVERTISEMENT)
        if (businessType == ReadAloudOpenBusinessType.FUNCTIONS ||
            businessType == ReadAloudOpenBusinessType.ADVERTISEMENT ||
            businessType == ReadAloudOpenBusinessType.FUNCTIONS_LINK
        ) {
            return true
        }
        return false
    }

    private fun showBuyBook(salesConfigInfo: SalesConfigInfo) {
        // The bottom buy popup shows the name, cover and prices; its buy button creates the order
        // through pay.
        BuyBookBottomPop(
            requireActivity(),
            salesConfigInfo.bookName,
            salesConfigInfo.picUrl,
            salesConfigInfo.salesPrice,
            salesConfigInfo.originalPrice
        ).apply {
            buyListener = {
                pay(salesConfigInfo)
            }
        }.showT(false, false, true)
    }

    override fun backAction() {
        handleBookDetailGrayBack()
    }

    override fun shouldEnableBackPressHandler(): Boolean = true

    private fun handleBookDetailGrayBack() {
        // Entries from the camera screen reopen book detail through the entry router and return
        // without popping the back stack.
        if (clickReadFragmentArgs.from == "CameraFragment") {
            clickReadFragmentArgs.bookResourceDetailData?.let { bookResourceDetailData ->
                bookDetailNewEntryRouter.reopenFromScanSecondary(
                    this,
                    bookResourceDetailData
                ) { bridgeData ->
                    val args =
                        ClickReadFragmentDirections.actionClickReadFragmentToBookResourceDetailFragment(
                            bridgeData
                        )
                    // If the helper cannot open the old detail screen, JumpUtils navigates there
                    // instead.
                    if (!BookDetailNewScanReturnHelper.navigateOldDetailAfterScan(
                            this,
                            R.id.clickReadFragment,
                            args
                        )
                    ) {
                        JumpUtils.jump(this, R.id.clickReadFragment, args, true)
                    }
                }
            }
            return
        }

        val navController = findNavController()
        // popBackStack is tried only when a previous entry exists; the activity is finished only
        // when nothing could be popped.
        val popped = navController.previousBackStackEntry != null && navController.popBackStack()
        if (popped) {
            return
        }

        // When shouldHandleGrayBack is true, the activity is finished only if attached and not
        // already finishing or destroyed; otherwise it is finished whenever the fragment is added.
        if (BookDetailNewBackRouteHelper.shouldHandleGrayBack(
                clickReadFragmentArgs.from,
                clickReadFragmentArgs.bookResourceDetailData
            )
        ) {
            if (!isAdded) {
                return
            }
            val activity = activity
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                activity.finish()
            }
            return
        }
        if (isAdded) {
            requireActivity().finish()
        }
    }

    /**
     * Returns null without menu or page data, and for BOOK_IN_CODES and BOOK_RANK_CLASSIFY
     * entries, so those are not recorded.
     */
    private fun getFootPrintBean(): FootPrintBean? {
        val pmd = getPointReadingMenu() ?: return null
        val chapter = chapterData ?: return null
        if (businessType == ReadAloudOpenBusinessType.BOOK_IN_CODES ||
            businessType == ReadAloudOpenBusinessType.BOOK_RANK_CLASSIFY
        ) {
            return null
        }
        // The stored position is 1-based and falls back to 1. Example: a top-level index of 2 is
        // stored as 3, and duration holds the count of top-level menu nodes.
        val parentIndex = pmd.menuList.findTopLevelIndexById(chapter.menuId)
        // businessId is stringified after choosing activityId or businessId, so a null id is
        // stored as the text "null".
        return FootPrintBean(
            pmd.pointReadingBook?.id,
            FootPrintManager.FootPrintType.POINT_READING.value,
            pmd.pointReadingBook?.coverUrl,
            chapter.menuName,
            chapter.imageSourceTypeDesc,
            0,
            null,
            Gson().toJson(
                FootPrintBean.ExtraInfoBean(
                    duration = pmd.menuList?.size ?: 0,
                    position = if (parentIndex < 0) 1 else parentIndex + 1,
                    businessType = businessType?.name ?: "",
                    businessId = (if (isFunctionsOrAdvertisement()) {
                        activityId
                    } else {
                        businessId
                    }).toString(),
                    from = businessType?.name ?: "",
                    booksId = chapter.bookId,
                    chapterId = chapter.menuId,
                    pageId = chapter.id,
                    rankClassifyId = rankClassifyId
                )
            ),
            1
        )
    }

    override fun onDestroy() {
        // The player is released first; the final footprint is written before the update task
        // stops.
        exoPlayer?.release()
        FootPrintManager.updateFootPrintCache(
            FootPrintManager.FootPrintType.POINT_READING.value,
            getFootPrintBean()
        )
        FootPrintManager.stopUpdateTask(FootPrintManager.FootPrintType.POINT_READING.value)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The pending debounce is removed, because it would otherwise run against a destroyed
        // view.
        lockedSwipeBuySectionDebounceRunnable?.let { view?.removeCallbacks(it) }
        lockedSwipeBuySectionDebounceRunnable = null
        BottomAnimationHelper.hideToBottom(binding.clickReadLayout.clRecyclerView)
        super.onDestroyView()
    }

    /**
     * Set by VIP confirm popups and cleared by onResume or the book-detail update event, whichever
     * handles it first.
     */
    internal var pendingRefreshAfterVipPurchase: Boolean = false
    // 下一次购书状态结果只用于刷新解锁状态，不弹窗
    private var suppressNextBuySectionStatusPopup: Boolean = false
    private var openReadSource: OpenReadSource? = null

    /**
     * An empty listener registered on the player.
     */
    private val playerListener = object : Player.Listener {}

    /**
     * Holds the latest sales config reply; showBuyBook gets the value passed into the observer
     * instead.
     */
    private var bookSalesConfigData: SalesConfigInfo? = null

}
