/*
 * Shows a book's study resources: the book detail answer decides whether the take-down mask stays
 * up or the tabs, share link, study record and resource list are loaded. The list rows are the
 * entries of allDataList whose isSelected is set. They are rendered by material type through item
 * configurers that call back into this fragment for lock checks, buy types and audio album data. A
 * purchase runs from the sales config popup through pay and payAction. onResume then queries the
 * order status while isLinkPay is set. Audio rows keep their isSelect and isPlaying flags in step
 * with the player through an observer, a Player.Listener and onStart.
 */
package com.lorlavio.classroom.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.airbnb.lottie.LottieAnimationView
import com.angcyo.dsladapter.isListEmpty
import com.lorlavio.classroom.R
import com.lorlavio.classroom.audio.AudioPlayerController
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.BookResourceTopInfo
import com.lorlavio.classroom.data.GoodsOrder
import com.lorlavio.classroom.data.PayDetail
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.data.PaySuccessData
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.data.SalesConfigInfo
import com.lorlavio.classroom.databinding.FragmentBookResourceListTempBinding
import com.lorlavio.classroom.payment.PaymentHelper
import com.lorlavio.classroom.payment.listener.PaymentListener
import com.lorlavio.classroom.popup.BookExchangeDescPopup
import com.lorlavio.classroom.popup.BuyBookBottomPop
import com.lorlavio.classroom.popup.PermissionType
import com.lorlavio.classroom.popup.PermissionsPop
import com.lorlavio.classroom.popup.SharePop
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.decodeIfUrlEncoded
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.manager.BookAnnouncementHelper
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewBackRouteHelper
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewEntryRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewGrayRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewScanReturnHelper
import com.lorlavio.classroom.ui.dslitem.BookResourceAudioDslItem
import com.lorlavio.classroom.ui.dslitem.BookResourcePdfDslItem
import com.lorlavio.classroom.ui.dslitem.BookResourcePictureDslItem
import com.lorlavio.classroom.ui.dslitem.BookResourceVideoDslItem
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.JumpUtils
import com.lorlavio.classroom.utils.PlayListTempStatusManager
import com.lorlavio.classroom.utils.PlayerManager
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.utils.startStayReporter
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import kotlinx.coroutines.launch

import net.center.blurview.ShapeBlurView

class BookResourceListFragmentTemp : BaseFragment<FragmentBookResourceListTempBinding>() {


    /**
     * Navigation arguments: id keys the resource, study and share queries, while bookId keys the
     * book detail and the announcements.
     */
    internal val args by navArgs<BookResourceListFragmentTempArgs>()
    private val tabTitles = ArrayList<String>()
    private val viewModel: BookResourcesViewModel by viewModels()
    private val bookDetailNewGrayRouter: BookDetailNewGrayRouter by viewModels()
    private val bookDetailNewEntryRouter: BookDetailNewEntryRouter by lazy {
        BookDetailNewEntryRouter(bookDetailNewGrayRouter)
    }
    /**
     * Set by payAction and cleared as soon as any order status arrives, so onResume queries the
     * order at most once per payment launch.
     */
    private var isLinkPay = false
    private var orderId = 0
    /**
     * Scan permission fields start at 0 and only initScanPermissionFromArgs sets them; buy type
     * becomes 10 only for a scan with buy status 5 and buy type 10.
     */
    private var scanPermissionStatus = 0
    private var scanPermissionBuyType = 0
    private var scanBookId = 0
    private var shareUrl = ""
    private var contentName = ""
    private var audioPicUrl = ""

    /**
     * allDataList holds the last full list from the view model; datas holds the rendered subset,
     * and its items' isSelect and isPlaying flags are changed in place.
     */
    var allDataList = listOf<AudioAlbum>()
    var datas = ArrayList<AudioAlbum>()

    /**
     * Built once, on first use; its confirm callback does nothing and its cancel callback
     * dismisses the popup, which is shown after the exchange description popup.
     */
    val permissionsPop: BasePopupView by lazy {
        XPopup.Builder(requireContext())
            .asCustom(PermissionsPop(requireContext(), PermissionType.REQUEST_PIC,
                { },
                { permissionsPop.dismiss() }))
    }

    /**
     * Reads the scan permission before anything else, because the lock checks depend on those
     * fields.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initScanPermissionFromArgs()
        binding.tvName.decodeIfUrlEncoded(args.name ?: "")
        binding.rvResource.enablePageState(false)
        val navigationBarHeight =
            AppSystemUtils.getNavigationBarHeight(requireActivity())
        val padding = resources.getDimensionPixelSize(R.dimen.dp_16)
        binding.rvResource.apply {
            clipToPadding = false
            // Adds dp_16 plus the navigation bar height to the bottom padding, and with
            // clipToPadding off the last row can scroll above the transparent navigation bar set
            // in initImmersionBar.
            setPadding(paddingLeft,
                paddingTop,
                paddingRight,
                paddingBottom + padding + navigationBarHeight)
        }
        binding.blurviewTakeDown.refreshView(ShapeBlurView.build(requireActivity())
            .setBlurMode(0)
            .setOverlayColor(ContextCompat.getColor(requireContext(), R.color.color_B0FFFFFF))
            .setBlurRadius(5f.dp2px()))
        // Takes every touch, so while the take-down overlay is visible nothing beneath it can be
        // tapped.
        binding.csTakeDown.setOnTouchListener { _, _ -> true }
        // 启动时长统计
        if (ServiceManager.exoPlayerService?.getExoPlayer()?.isPlaying != null) {
            if (ServiceManager.exoPlayerService?.getExoPlayer()
                    ?.isPlaying != false
            ) {
                return
            }
        }
        // Each callback value is turned into an Int and sent as a one-item list keyed by args.id.
        startStayReporter(args.id) {
            val reportStudyRequest = arrayListOf(
                ReportStudyRequest(args.id, it.toInt())
            )
            viewModel.reportStudyDuration(reportStudyRequest)
        }
    }

    /**
     * bookDetail starts the observer chain in initObserver, while the announcements are fetched
     * first and only then shown as a popup and a banner.
     */
    override fun loadData() {
        viewModel.bookDetail(args.bookId)
        lifecycleScope.launch {
            BookAnnouncementHelper.fetch(args.bookId)
            BookAnnouncementHelper.showPopupIfNeeded(requireContext(), args.bookId)
            BookAnnouncementHelper.showBannerIfNeeded(binding.bannerContainer, args.bookId, true)
        }
    }

    override fun bindListener() {
        binding.imgBack.click {
            handleBookDetailGrayBack()
        }
        binding.imgShare.click {
            val sharePop =
                SharePop(requireActivity(), shareUrl, contentName, args.thumbUrl ?: "")
            sharePop.showT(enableDrag = false)
        }
    }

    override fun initObserver() {
        viewModel.bookDetailInfo.observe(this) { it ->
            it?.let {
                // A launchStatus of 0 keeps the mask up and loads no resources; any other value
                // hides the mask and starts the four resource queries.
                if (it.launchStatus != 0) {
                    binding.csTakeDown.makeGone()
                    binding.blurviewTakeDown.makeGone()
                    viewModel.getResourceTopData(args.id)
                    viewModel.shareLinkInfo(args.id)
                    viewModel.saveStudy(args.id)
                    viewModel.getResourceListData(args.id, 0)
                } else {
                    binding.csTakeDown.makeVisible()
                    binding.blurviewTakeDown.makeVisible()
                }
                audioPicUrl = it.picUrl.orEmpty()
            }
        }
        viewModel.bookResourceTopInfo.observe(this) { it ->
            if ((it ?: emptyList()).isListEmpty()) {
                binding.tabLayout.makeGone()
                binding.imgShare.makeGone()
            } else {
                binding.imgShare.makeVisible()
                binding.tabLayout.makeVisible()
                tabTitles.clear()
                // Copies the observed list before prepending a synthetic entry of type 0, so the
                // view model's list is left unchanged and the synthetic entry becomes the first
                // tab.
                val temp = ArrayList(it)
                temp.add(0, BookResourceTopInfo(0, "全部", null))
                tabTitles.addAll(temp.mapNotNull { it.appMaterialTypeStr })
                loadTabAndFragment(tabTitles, temp)
            }
        }
        viewModel.shareLinkInfo.observe(this) {
            it?.let {
                shareUrl = it.h5PageUrl ?: ""
                contentName = it.contentName ?: ""
            }
        }
        viewModel.bookResourceListInfo.observe(this) {
            // A null list becomes empty, and initRv then shows the empty state.
            allDataList = it ?: emptyList()
            initRv()
        }
        viewModel.payInfo.observe(this) { payInfo ->
            payInfo?.let { payAction(it) }
        }
        viewModel.salesConfig.observe(this) { salesConfig ->
            salesConfig?.let {
                // For the exchange case the description popup is shown and then leads to
                // permissionsPop; any other case opens the buy sheet, whose buy button starts pay.
                if (scanPermissionBuyType == 10) {
                    BookExchangeDescPopup.show(requireActivity(), it) {
                        permissionsPop.show()
                    }
                } else {
                    val buyBookPop = BuyBookBottomPop(
                        requireActivity(),
                        it.bookName,
                        it.picUrl,
                        it.salesPrice,
                        it.originalPrice
                    )
                    buyBookPop.buyListener = {
                        pay(it)
                    }
                    buyBookPop.showT(enableDrag = true)
                }
            }
        }
        viewModel.payOrderStatus.observe(this) {
            // Cleared before the null check, so even a null status stops further queries in
            // onResume.
            isLinkPay = false
            it?.let {
                when (it.payStatus) {
                    // Status 2 opens the payment success page with the stored orderId; every
                    // status, 2 included, reloads the resource list.
                    2 -> {
                        findNavController().navigate(
                            BookResourceDetailFragmentDirections.actionBookResourceDetailFragmentToPaySuccessFragment(
                                PaySuccessData(
                                    "books", it.orderNo ?: "",
                                    it.createTime ?: "", "wxPay",
                                    it.totalAmount ?: 0f, orderId,
                                    "BookResourceDetailFragment", ""
                                ),
                                null,
                                ""
                            )
                        )
                        viewModel.getResourceListData(args.id, 0)
                    }

                    3 -> {
                        viewModel.getResourceListData(args.id, 0)
                    }
                    else -> {
                        viewModel.getResourceListData(args.id, 0)
                    }
                }
            }
        }

        PlayListTempStatusManager.state.observe(this) { state ->
            datas.filter { it.appMaterialType == 3 }.find { it.isSelect }?.isSelect = false
            datas.filter { it.appMaterialType == 3 }
                .find { it.materialPath == "${PlayerManager.getCurrentPlayItem()?.playbackProperties?.uri}" }
                ?.let {
                    it.isPlaying = state.isPlaying
                    it.isSelect = true
                }
            binding.rvResource.dslAdapter.notifyDataSetChanged()
        }
    }

    internal fun initRv() {
        binding.rvResource.run {
            // The adapter and datas are rebuilt from allDataList on every call, so the rows always
            // follow the last list received.
            clearAllItems()
            resetAdapterStatus()
            datas.clear()
            datas.addAll(allDataList.filter {
                it.isSelected
            })
            // When no entry is selected, the list is hidden and rendering is skipped, since the
            // items were already cleared above.
            if (datas.isListEmpty()) {
                binding.rvResource.makeGone()
                binding.csEmpty.makeVisible()
                return@run
            } else {
                binding.rvResource.makeVisible()
                binding.csEmpty.makeGone()
            }


            // Moves the audio selection to the item that PlayerManager is playing, and copies its
            // play-or-pause state.
            datas.filter { it.appMaterialType == 3 }.firstOrNull { it.isSelect }?.isSelect = false
            datas.filter { it.appMaterialType == 3 }
                .find { it.materialPath == "${PlayerManager.getCurrentPlayItem()?.playbackProperties?.uri}" }
                ?.let {
                    it.isSelect = true
                    it.isPlaying = PlayerManager.isPlayOrPause()
                }

            dslAdapter.render {
                datas.forEach { album ->
                    if (album.isSelected) {
                        // Types 5, 3, 2 and 4 map to the PDF, audio, picture and video rows; any
                        // other type produces no row.
                        when (album.appMaterialType) {
                            5 -> BookResourcePdfDslItem()(PdfAlbumItemConfig(album, this@BookResourceListFragmentTemp))

                            3 -> BookResourceAudioDslItem()(AudioItemConfigurer(album, this@BookResourceListFragmentTemp))

                            2 -> BookResourcePictureDslItem()(PictureItemConfigurer(this@BookResourceListFragmentTemp, album))

                            4 -> BookResourceVideoDslItem()(VideoItemConfigurer(album, this@BookResourceListFragmentTemp))
                        }
                    }
                }
            }
        }
    }

    private fun loadTabAndFragment(
        tabTitles: ArrayList<String>,
        it: List<BookResourceTopInfo>
    ) {
        // Removes the old tabs and clears the ripple and the built-in indicator, because the
        // selected look comes from each tab's custom view.
        binding.tabLayout.removeAllTabs()
        binding.tabLayout.setTabRippleColor(null)
        binding.tabLayout.setSelectedTabIndicator(null)
        for (i in 0 until tabTitles.size) {
            val tab = binding.tabLayout.newTab()
            val view =
                LayoutInflater.from(requireActivity())
                    .inflate(R.layout.tab_order_layout, null)
            val tvTitle = view.findViewById<AppCompatTextView>(R.id.tab_text)
            tvTitle.text = tabTitles[i]
            tab.customView = view
            binding.tabLayout.addTab(tab)
        }
        // Asks for a layout again after the custom views have been added, so the tab widths are
        // measured with their text.
        binding.tabLayout.post {
            binding.tabLayout.requestLayout()
        }
        val getTabAt = binding.tabLayout.getTabAt(0)
        // Styles the first tab as selected by hand (18 sp, orange, bold, indicator animation
        // playing), because the listener is added only after selectTab and so does not run for
        // this first selection.
        getTabAt?.let {
            if (it.customView != null) {
                val tvTitle = it.customView?.findViewById<AppCompatTextView>(R.id.tab_text)
                tvTitle?.let {
                    it.textSize = 18f
                    it.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_ffff8912))
                    it.setTypeface(it.typeface, Typeface.BOLD)
                }
                val tabIndicator =
                    it.customView?.findViewById<LottieAnimationView>(R.id.tab_indicator)
                tabIndicator?.let {
                    it.makeVisible()
                    it.playAnimation()
                }
            }
            binding.tabLayout.selectTab(it)
        }
        // Restyles the tabs and keeps only the rows of the selected tab's material type.
        val tabSelectedListener = TabSwitchListener(it, this)

        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
    }


    override fun onResume() {
        super.onResume()
        // Runs when the user comes back from the payment app, and asks for the status of the order
        // that payAction stored.
        if (isLinkPay) {
            viewModel.getPayOrderStatus(orderId)
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBookResourceListTempBinding {
        return FragmentBookResourceListTempBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .transparentNavigationBar()
            .init()
    }

    /**
     * Builds one goods line of quantity 1 and one payment line for the full price; for example a
     * salesPrice of 9.9 gives a goods line of 9.9 × 1, a payment line of 9.9 and a total of 9.9,
     * and a null price gives 0.0 in all three places.
     */
    internal fun pay(it: SalesConfigInfo) {
        val goodsOrder = ArrayList<GoodsOrder>()
        val payDetail = ArrayList<PayDetail>()
        goodsOrder.add(
            GoodsOrder(
                it.salesPrice ?: 0.0, 1,
                it.bookName ?: "", it.booksId ?: 0, "books"
            )
        )
        payDetail.add(
            PayDetail(
                0, "wxPay", it.salesPrice ?: 0.0
            )
        )
        viewModel.getPayInfo("books", "wxPay", it.salesPrice ?: 0.0, goodsOrder, payDetail)
    }

    private fun payAction(result: PayInfo) {
        // The flag and orderId are set before the payment app opens, so onResume can query the
        // order once the user comes back.
        isLinkPay = true
        orderId = result.orderId ?: 0
        PaymentHelper.toWechatPay(
            requireActivity(),
            result.data?.noncestr ?: "",
            result.data?.partnerId ?: "",
            result.data?.prepayId ?: "",
            result.data?.sign ?: "",
            result.data?.packageValue ?: "",
            if (result.data?.timestamp.isNullOrEmpty()) 0 else result.data?.timestamp?.toLong()
                ?: 0,
            // the order status is queried in onResume
            object : PaymentListener {}
        )
    }

    override fun backAction() {
        handleBookDetailGrayBack()
    }

    /**
     * Hides the mask first so it cannot cover the next screen, then leaves in this order: back to
     * the scan detail when opened from the camera, then a pop of the back stack, then finishing
     * the activity.
     */
    private fun handleBookDetailGrayBack() {
        hideTakeDownMask()
        if (args.from == "CameraFragment") {
            // Coming from the camera without detail data, the method returns and does nothing
            // more; with detail data, the old-detail navigation is tried first and JumpUtils is
            // the fallback.
            args.bookResourceDetailData?.let {
                bookDetailNewEntryRouter.reopenFromScanSecondary(this, it) {
                    val entryAction = BookResourceListFragmentTempDirections
                        .actionBookResourceListFragmentToBookResourceDetailFragment(it)
                    if (!BookDetailNewScanReturnHelper.navigateOldDetailAfterScan(
                            this,
                            R.id.bookResourceListFragment,
                            entryAction
                        )
                    ) {
                        JumpUtils.jump(this, R.id.bookResourceListFragment, entryAction, true)
                    }
                }
            }
            return
        }

        val navigatedBack = findNavController().run {
            // Pops only when an earlier entry exists, so a fragment that sits at the root of the
            // graph moves on to the finish branches below.
            previousBackStackEntry != null && popBackStack()
        }
        if (navigatedBack) {
            return
        }
        val shouldFinish = BookDetailNewBackRouteHelper.shouldHandleGrayBack(
            args.from,
            args.bookResourceDetailData
        )
        // When the helper asks for the gray back route, the activity is finished only if it is
        // neither finishing nor destroyed; otherwise the activity is finished whenever the
        // fragment is still added.
        if (shouldFinish && isAdded) {
            val hostActivity = activity
            if (hostActivity != null && !hostActivity.isFinishing && !hostActivity.isDestroyed) {
                hostActivity.finish()
            }
            return
        }
        if (isAdded) {
            requireActivity().finish()
        }
    }

    private fun hideTakeDownMask() {
        binding.csTakeDown.run {
            // Takes the blur view out of its container and hides both, so the mask cannot show up
            // again on this view.
            removeView(binding.blurviewTakeDown)
            makeGone()
        }
        binding.blurviewTakeDown.makeGone()
    }

    /**
     * An isLock of false never blocks. An exchange scan (buy type 10, status 5) blocks whenever
     * isLock is null or true. In every other case, access is blocked only if isLock is true and
     * the scan status is not 0. For example, null with 5/10 gives true, and true with status 0
     * gives false.
     */
    private fun shouldBlockLockedAccess(isLock: Boolean?): Boolean {
        return when {
            isLock == false -> false
            scanPermissionBuyType == 10 && scanPermissionStatus == 5 -> true
            else -> isLock == true && scanPermissionStatus != 0
        }
    }

    /**
     * Runs onAllowed only when access is not blocked; a blocked call runs
     * showLockedPermissionAction and never calls onAllowed.
     */
    fun interceptIfLocked(
        isLock: Boolean?,
        onAllowed: () -> Unit
    ) {
        if (shouldBlockLockedAccess(isLock)) {
            showLockedPermissionAction()
            return
        }
        onAllowed()
    }

    /**
     * Gives 10 for the exchange scan case and 4 in every other case.
     */
    fun resolveVideoBuyType(): Int {
        return if (scanPermissionBuyType == 10) {
            10
        } else {
            4
        }
    }

    /**
     * Only the exchange case with a positive book id asks for the sales config, whose observer
     * then shows the exchange popup; other blocked cases show nothing here.
     */
    private fun showLockedPermissionAction() {
        if (scanPermissionBuyType == 10 && scanBookId > 0) {
            viewModel.getSalesConfig(scanBookId)
        }
    }

    private fun initScanPermissionFromArgs() {
        // Without scan data, all three fields stay 0. With data, scanBuyStatus 5 and scanBuyType
        // 10 give buy type 10, while status 5 with another type gives buy type 0.
        val scanData = args.bookResourceDetailData ?: return
        scanPermissionStatus = scanData.scanBuyStatus ?: 0
        scanPermissionBuyType = if (
            scanData.scanBuyStatus == 5 &&
            scanData.scanBuyType == 10
        ) {
            10
        } else {
            0
        }
        scanBookId = scanData.bookId
    }

    /**
     * Builds an album in which only the thumbnail, the name and the given list are set; every
     * other field is null.
     */
    fun toAudioAlbumInfo(datas: List<AudioAlbum>) = AudioAlbumInfo(
        null,
        null,
        null,
        args.thumbUrl,
        args.name,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        datas,
        null,
        null
    )

    private val listener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // Moves the selection to the last audio row whose id, as a string, equals the new
            // item's mediaId.
            datas.filter { it.appMaterialType == 3 }.find { it.isSelect }?.isSelect = false
            datas.filter { it.appMaterialType == 3 }
                .findLast { (("${it.id}" == mediaItem?.mediaId)) }?.isSelect = true
            // 通知下游更新
            binding.rvResource.dslAdapter.notifyDataSetChanged()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Changes only the row that is already selected, so if no row is selected the play
            // state is dropped.
            datas.filter { it.appMaterialType == 3 }.find { it.isSelect }?.isPlaying = isPlaying
            // 通知下游更新
            binding.rvResource.dslAdapter.notifyDataSetChanged()
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener is registered only when an audio id above 0 is set; onStop removes it each
        // time.
        if (AudioPlayerController.audioId() > 0) {
            AudioPlayerController.addListener(requireContext(), listener)
        }
        // Selects the audio row whose id equals the controller's audio id, and copies its playing
        // state, so any change made while the fragment was stopped is shown.
        datas.filter { it.appMaterialType == 3 }.find { it.isSelect }?.isSelect = false
        datas.filter { it.appMaterialType == 3 }.find { it.id == AudioPlayerController.audioId() }
            ?.apply {
                isSelect = true
                isPlaying = AudioPlayerController.isPlaying()
            }
        binding.rvResource.dslAdapter.notifyDataSetChanged()
    }

    override fun onStop() {
        // Removed before super.onStop, so no player callback touches the views once the fragment
        // has stopped.
        AudioPlayerController.removeListener(listener)
        super.onStop()
    }

    override fun shouldEnableBackPressHandler(): Boolean = true

}
