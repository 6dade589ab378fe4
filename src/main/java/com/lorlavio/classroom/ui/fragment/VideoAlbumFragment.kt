/*
 * Shows one video album: every resume re-requests the album for the business id and type from the
 * navigation arguments, then fills the header, a blurred cover background, the item list and a
 * two-line introduction that opens the full text in a popup. Scan-purchase values read from the
 * arguments decide whether a locked item plays or instead requests a sales configuration, whose
 * popup leads to the exchange center. A WeChat payment started from `payInfo` sets `isLinkPay` so
 * the next resume polls the order status, and every status result reloads the album. Back handling
 * depends on the screen the fragment was opened from.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.Constants
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.PayData
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.data.PaySuccessData
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.databinding.FragmentVideoAlbumBinding
import com.lorlavio.classroom.payment.PaymentHelper
import com.lorlavio.classroom.payment.listener.PaymentListener
import com.lorlavio.classroom.popup.BookExchangeDescPopup
import com.lorlavio.classroom.popup.CommonContentPop
import com.lorlavio.classroom.popup.PayPop
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.toStudyTimeText
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.ui.activity.VideoPlayActivity
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewBackRouteHelper
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewEntryRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewGrayRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewScanReturnHelper
import com.lorlavio.classroom.ui.dslitem.VideoAlbumDslItem
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.BlurUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.JumpUtils
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.utils.startStayReporter
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import com.lorlavio.classroom.viewmodel.OrderViewModel
import com.gyf.immersionbar.ImmersionBar

class VideoAlbumFragment : BaseFragment<FragmentVideoAlbumBinding>() {

    private val viewModel: BookResourcesViewModel by viewModels()
    private val orderViewModel: OrderViewModel by viewModels()
    private val bookDetailNewGrayRouter: BookDetailNewGrayRouter by viewModels()
    /**
     * Built lazily around the gray router, so the `viewModels` delegate is first read when the
     * entry router is first used.
     */
    private val bookDetailNewEntryRouter: BookDetailNewEntryRouter by lazy { BookDetailNewEntryRouter(bookDetailNewGrayRouter) }
    /**
     * Rebuilt by `initPayList` on each pay tap rather than appended to.
     */
    val payList = ArrayList<PayData>()
    private val args by navArgs<VideoAlbumFragmentArgs>()

    /**
     * Set by `payAction` before the payment app opens and read in `onResume` to poll the order
     * once the user returns. The `payOrderStatus` observer clears it, so each payment is polled
     * until a status arrives.
     */
    private var isLinkPay = false
    private var inCodesContentsId = 0
    /**
     * Order id from the latest `payInfo`, used for the status query and copied into the
     * pay-success data.
     */
    private var orderId: Int = 0

    /**
     * Items of the current album, used by the play-all lock check. `showEmptyState` empties it so
     * play-all does nothing.
     */
    private var tempList = listOf<AudioAlbum>()
    /**
     * Last rendered album, handed to the player and modified there by `prepareAlbumInfoForPlayer`.
     */
    private var albumInfoTemp: AudioAlbumInfo? = null
    private var scanPermissionStatus: Int = 0
    /**
     * Is 10 only when the argument detail has scan buy status 5 and scan buy type 10, otherwise 0,
     * so a value of 10 always comes with `scanPermissionStatus` 5.
     */
    private var scanPermissionBuyType: Int = 0
    private var scanBookId: Int = 0
    /**
     * Kept so the next `setData` can detach the previous pre-draw listener before adding a new
     * one.
     */
    private var introPreDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Runs first so the scan values are set before any click or lock check can read them.
        initScanPermissionFromArgs()
        applyBottomNavigationInset()
        binding.tvVideoTitle.text = args.name
        ClickUtils.applySingleDebouncing(binding.payAgreement.tvPayAgreement) {
            val controller = findNavController()
            // Navigates only while this fragment is still the current destination, so a tap that
            // arrives after navigation has already left it is ignored.
            if (controller.currentDestination?.id == R.id.videoAlbumFragment) {
                val action = VideoAlbumFragmentDirections.actionGlobalWebViewFragment(
                    Constants.WEB_URL + "agreement?type=1",
                    "知行课堂用户服务协议"
                )
                controller.navigate(action)
            }
        }
        // The `!= true` check treats a missing service or player as not playing, so the stay
        // reporter starts in that case too.
        val shouldStartStay = ServiceManager.exoPlayerService?.exoPlayer?.isPlaying != true
        if (shouldStartStay) {
            startStayReporter(this, args.businessId) {
                val reportList = arrayListOf<ReportStudyRequest>()
                reportList.add(ReportStudyRequest(args.businessId, it.toInt()))
                // Each callback reports one entry of the album's business id with the elapsed
                // value converted to Int.
                viewModel.reportStudyDuration(reportList)
            }
        }
    }

    /**
     * Adds the navigation bar height to the existing bottom padding and margins, so calling it
     * twice would add the height twice. With a height of 0 or less nothing changes.
     */
    private fun applyBottomNavigationInset() {
        val navHeight = AppSystemUtils.getNavigationBarHeight(requireActivity())
        if (navHeight <= 0) return
        binding.rvVideoAlbum.apply {
            // Lets the list scroll under its enlarged bottom padding instead of clipping there.
            clipToPadding = false
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + navHeight)
        }
        (binding.clBottomView.layoutParams as? RelativeLayout.LayoutParams)?.let { params ->
            params.bottomMargin += navHeight
            binding.clBottomView.layoutParams = params
        }
        binding.clBottomView.setPadding(
            binding.clBottomView.paddingLeft,
            binding.clBottomView.paddingTop,
            binding.clBottomView.paddingRight,
            binding.clBottomView.paddingBottom + navHeight
        )
        (binding.clBottomAction.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            params.bottomMargin += navHeight
            binding.clBottomAction.layoutParams = params
        }
    }

    override fun loadData() {
        super.loadData()
        // The study record is saved unless the album was opened with `from` set to "study".
        if (args.from != "study") {
            viewModel.saveStudy(args.businessId)
        }
    }

    /**
     * 初始化支付 集合
     */
    private fun initPayList(): ArrayList<PayData> {
        // Clearing first keeps repeated pay taps from stacking duplicate entries. The list holds
        // only the WeChat option.
        payList.clear()
        //微信
        val pay1Data = PayData("微信支付", "wxPay")
        payList.add(pay1Data)
        return payList
    }

    override fun bindListener() {
        binding.imgBack.click {
            handleGrayTemplateBack()
        }
        binding.llVideoTop.click {
            if (!tempList.isListEmpty()) {
                // Play-all is blocked as a whole if any single item would be blocked, and
                // otherwise starts from target video id 0.
                val isLock = tempList.any { item ->
                    shouldBlockLockedAccess(item.isLock)
                }
                interceptIfLocked(isLock) { jumpToVideoPlay(0) }
            }
        }
        binding.csPay.click {
            PayPop(requireActivity(), initPayList()).apply {
                selectTypeListener = {}
            }.showT(binding.csPay)
        }
    }

    override fun onResume() {
        super.onResume()
        // Portrait orientation is requested again every time the fragment resumes.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (isLinkPay) {
            // Status is polled before the album reload, and the status observer reloads the album
            // again once the result arrives.
            orderViewModel.getPayOrderStatus(orderId)
        }
        viewModel.getAlbumData(
            args.businessId,
            args.businessType,
            4
        )
    }

    override fun initObserver() {
        viewModel.albumInfo.observe(this) {
            // A null album or an album without items switches to the empty state and leaves the
            // previous list cleared.
            if (it == null || it.refBusinessList.isNullOrEmpty()) {
                showEmptyState()
                return@observe
            }
            inCodesContentsId = it.id ?: 0
            setData(it)
        }
        orderViewModel.payOrderStatus.observe(this) {
            // Cleared before the status is inspected, so the next resume does not poll the same
            // order again.
            isLinkPay = false
            it?.let {
                when (it.payStatus) {
                    3 -> {
                        viewModel.getAlbumData(
                            args.businessId,
                            args.businessType,
                            4
                        )
                    }

                    2 -> {
                        // Status 2 opens the pay-success screen only while this fragment is
                        // current, then reloads the album in every case. Statuses 3 and all others
                        // only reload.
                        val nav = findNavController()
                        if (nav.currentDestination?.id == R.id.videoAlbumFragment) {
                            // Fields missing from the status response become "" or 0F, and the
                            // order id comes from the last `payAction`.
                            val paySuccessBean = PaySuccessData(
                                "video",
                                it.orderNo ?: "",
                                it.createTime ?: "",
                                "wxPay",
                                it.totalAmount ?: 0F,
                                orderId,
                                "VideoAlbumFragment",
                                ""
                            )
                            val action =
                                VideoAlbumFragmentDirections.actionVideoAlbumFragmentToPaySuccessFragment(
                                    paySuccessBean,
                                    null,
                                    ""
                                )
                            nav.navigate(action)
                        }
                        viewModel.getAlbumData(
                            args.businessId,
                            args.businessType,
                            4
                        )
                    }

                    else -> {
                        viewModel.getAlbumData(
                            args.businessId,
                            args.businessType,
                            4
                        )
                    }
                }
            }
        }
        //支付信息获取
        orderViewModel.payInfo.observe(this) {
            // A non-null payment info starts the WeChat payment at once.
            it?.let { info ->
                payAction(info)
            }
        }
        viewModel.salesConfig.observe(this) { salesConfig ->
            salesConfig ?: return@observe
            // The exchange popup appears only for scan buy type 10. Confirming it navigates to the
            // exchange center confirm screen.
            when (scanPermissionBuyType) {
                10 -> {
                    BookExchangeDescPopup.show(
                        requireActivity(),
                        salesConfig
                    ) {
                        findNavController().navigate(R.id.action_videoAlbumFragment_to_exchangeCenterConfirmFragment)
                    }
                }
            }
        }
    }

    /**
     * Caches the album, switches to the content state, fills the header and list, starts the
     * blurred background load and re-arms the introduction truncation. Called on every non-empty
     * album result.
     */
    private fun setData(albumInfo: AudioAlbumInfo) {
        albumInfoTemp = albumInfo
        showContentState()
        binding.rvVideoAlbum.clearItems()//清理adapter旧数据列表
        binding.tvVideoAlbumName.text = albumInfo.albumTitle
        binding.tvVideoIntroduction.text = albumInfo.albumRemark
        binding.tvVideoDurationTitle.text =
            (albumInfo.materialDurations ?: 0).toStudyTimeText()
        binding.csTop.makeVisible()
        binding.llVideoTop.makeVisible()
        binding.imgTop.makeVisible()
        binding.tvVideoAll.makeVisible()
        // The count is the size of the item list, which the observer has already checked is
        // non-empty.
        binding.tvVideoAll.text = "播放全部（${albumInfo.refBusinessList?.size}）"
        binding.clBottomView.makeGone()

        //list
        albumInfo.refBusinessList?.let { tempList = it }

        //设置背景
        ImageLoader.loadRadius(
            requireContext(),
            albumInfo.albumCover,
            binding.imgVideoAlbumCover,
            12F,
            R.mipmap.ic_album_default
        )

        // Loads the cover as a bitmap at three times the screen width by 1125 and blurs it
        // asynchronously into the background view. A null cover is loaded as an empty string.
        Glide.with(this)
            .asBitmap()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .override(ScreenUtils.getScreenWidth() * 3, 1125)
            .load(albumInfo.albumCover ?: "")
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The load can finish after the fragment is detached, so the blur is skipped
                    // then, before `requireContext` could throw.
                    if (!isAdded) return // 检查 Fragment 是否依然附着
                    val context = requireContext() // 非空安全
                    BlurUtils.blurBitmapAsync(
                        context, resource,
                        50f, 1080, false, true
                    ) { blurredBitmap ->
                        binding.imgVideoBlur.setImageBitmap(blurredBitmap)
                    }
                }

                // Nothing is done on clear, so the background view keeps the last blurred bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })

        //列表数据
        val rvVideoAlbum = binding.rvVideoAlbum
        val dataList = albumInfo.refBusinessList
        // Page size `Int.MAX_VALUE` puts the whole list on one page. With `pageIndex` 1,
        // `updatePage` is 0 and old items are cleared first.
        if (rvVideoAlbum.pageIndex == 1) {
            rvVideoAlbum.dslAdapter.clearItems()
            rvVideoAlbum.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
        }
        rvVideoAlbum.dslAdapter.updateData {
            updatePage = (rvVideoAlbum.pageIndex - 1) * Int.MAX_VALUE
            pageSize = Int.MAX_VALUE
            updateDataList = dataList
            // Each item checks its own lock before playing its id, or 0 when the id is null.
            updateOrCreateItem = { oldItem, _, _ ->
                updateOrCreateItemByClass(VideoAlbumDslItem::class.java, oldItem) {
                    (this as VideoAlbumDslItem).videoClickActionListener = { album, _ ->
                        interceptIfLocked(album.isLock) {
                            jumpToVideoPlay(album.id ?: 0)
                        }
                    }
                }
            }
        }
        // Example: 12 items gives 12 < `Int.MAX_VALUE`, so `noLoadMore` is true and the adapter
        // shows its no-more state.
        rvVideoAlbum.noLoadMore = (dataList?.size ?: 0) < Int.MAX_VALUE
        if (rvVideoAlbum.noLoadMore) {
            rvVideoAlbum.dslAdapter.toLoadNoMore()
        } else {
            rvVideoAlbum.dslAdapter.toLoadMoreEnd()
        }
        if (rvVideoAlbum.pageIndex == 1) {
            rvVideoAlbum.scrollToPosition(0)
        }

        // The listener from the previous setData call is removed before this one is added. It recomputes the
        // truncation on each pre-draw, which picks up the real width once layout has happened.
        // Returning true lets the draw proceed.
        val observer = binding.tvVideoIntroduction.viewTreeObserver
        introPreDrawListener?.let { if (observer.isAlive) observer.removeOnPreDrawListener(it) }
        val listener = ViewTreeObserver.OnPreDrawListener {
            // A null remark is measured as an empty string.
            handleTextDisplay1(albumInfo.albumRemark ?: "")
            true
        }
        introPreDrawListener = listener
        observer.addOnPreDrawListener(listener)
    }

    private fun showEmptyState() {
        // Resets the cached album and items so play-all and the player cannot use data from an
        // earlier album.
        inCodesContentsId = 0
        albumInfoTemp = null
        tempList = emptyList()
        binding.rvVideoAlbum.clearItems()
        binding.coordinator.makeGone()
        binding.clBottomView.makeGone()
        binding.csEmpty.makeVisible()
        // Raises the empty view above its siblings in drawing order.
        binding.csEmpty.bringToFront()
    }

    private fun showContentState() {
        binding.csEmpty.makeGone()
        binding.coordinator.makeVisible()
    }

    /**
     * <pre>
     * 将显示文本末尾的“更多”设置为可点击样式，点击后弹窗展示完整文本
     * </pre>
     *
     * @param displayText  截断后带“...更多”的显示文本
     * @param originalText 完整的原始文本
     */
    private fun setClickableExpandText(displayText: String, originalText: String) {
        // The span covers the last three characters. For "abc...更多" (length 8) it runs from 5 to
        // 8, so the final dot and "更多" are clickable.
        val spannableString = SpannableString(displayText)
        val clickableStart = displayText.length - 3
        val clickableEnd = displayText.length

        // 创建 ClickableSpan 处理“更多”的点击事件
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // 点击后，弹窗展示完整文本
                CommonContentPop(
                    requireActivity(),
                    originalText
                ).showT(true)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // 设置“更多”的文本样式
                ds.color =
                    ContextCompat.getColor(requireActivity(), R.color.color_FFA8A8A8) // 点击文本的颜色
                ds.isUnderlineText = false // 去掉下划线
                // Keeps the clickable part at the same size as the rest of the introduction.
                ds.textSize = binding.tvVideoIntroduction.textSize
            }
        }
        spannableString.setSpan(
            clickableSpan,
            clickableStart,
            clickableEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置 TextView 显示文本，并启用点击功能
        binding.tvVideoIntroduction.text = spannableString
        // Without a link movement method the `ClickableSpan` would not receive taps.
        binding.tvVideoIntroduction.movementMethod =
            LinkMovementMethod.getInstance() // 允许点击
        binding.tvVideoIntroduction.setTextIsSelectable(false) // 防止文本选中
    }

    /**
     * 判断是否需要省略。
     *
     * @param tv       文本框实例。
     * @param fullText 原始文本。
     * @return 如果需要省略，返回 true；否则返回 false。
     */
    private fun needShowExpand(tv: AppCompatTextView, fullText: String): Boolean {
        // True when the text runs past the end of the second laid-out line. Before layout the
        // width is unknown, the maximum is `Int.MAX_VALUE`, and the result is false.
        val maxMainTextLength = getMaxMainTextLength(tv, fullText)
        return fullText.length > maxMainTextLength
    }

    /**
     * 处理文本的显示逻辑，判断是否需要展开按钮并应用样式。
     *
     * @param textIntroduce 原始文本。
     */
    private fun handleTextDisplay1(textIntroduce: String) {
        // Measures and truncates the normalized text, but shows the original text when nothing
        // needs truncating. Example: a maximum of 41 on a 100-character text shows its first 41
        // characters plus "...更多".
        val fullText = getCollapsedIntroductionText(textIntroduce)
        if (needShowExpand(binding.tvVideoIntroduction, fullText)) {
            val maxMainTextLength =
                getMaxMainTextLength(binding.tvVideoIntroduction, fullText)
            val truncatedText = fullText.substring(
                0,
                maxMainTextLength
            )
            setClickableExpandText(
                displayText = "$truncatedText...更多",
                originalText = textIntroduce
            )
        } else {
            binding.tvVideoIntroduction.text = textIntroduce
        }
    }

    /**
     * 生成多行简介的折叠预览文本。只做换行字符归一化。
     *
     * @param text 原始简介文本。
     * @return 折叠预览文本。
     */
    private fun getCollapsedIntroductionText(text: String): String {
        // Turns the written escape sequences `\r\n`, `\n` and `\r`, the text "/n", and each run of
        // real CR/LF characters into one space. Example: "A\r\nB" with real line breaks becomes "A
        // B".
        return text.replace(Regex("(\\\\r\\\\n|\\\\n|\\\\r|/n|[\\r\\n]+)"), " ")
    }

    /**
     * 根据文本视图的宽度和文本内容，计算出最多能容纳的主要文本长度。
     *
     * @param tv       文本框实例。
     * @param fullText 原始文本。
     * @return 最大主要文本长度。
     */
    private fun getMaxMainTextLength(tv: AppCompatTextView, fullText: String): Int {
        // Uses the view's content width. A width of 0 before the first layout returns
        // `Int.MAX_VALUE`, and the next pre-draw pass measures again with the real width.
        val maxWidth = tv.width - tv.paddingLeft - tv.paddingRight
        if (maxWidth <= 0) return Int.MAX_VALUE
        // The suffix width is taken from every line, not only the last. Example: a 300 px content
        // width with a 60 px suffix lays the text out at 240 px.
        val availableWidth = maxWidth - tv.paint.measureText("...更多")
        // When the suffix alone fills the width, the result is 0, so any non-empty text is shown
        // as just "...更多".
        if (availableWidth <= 0) return 0
        val layout = StaticLayout.Builder.obtain(
            fullText, 0, fullText.length, tv.paint, availableWidth.toInt()
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(tv.lineSpacingExtra, tv.lineSpacingMultiplier)
            .setIncludePad(tv.includeFontPadding)
            .build()

        var endOffset = 0
        // Keeps the end offset of the second line, or of the only line. Later lines are ignored.
        // Example: line ends 20 and 41 give 41, and text that fits in two lines returns its full
        // length.
        for (i in 0 until layout.lineCount) {
            if (i < 2) {
                endOffset = layout.getLineEnd(i)
            }
        }
        return endOffset.coerceAtMost(fullText.length)
    }

    override fun backAction() {
        handleGrayTemplateBack()
    }

    /**
     * Without a book detail argument all scan values stay 0, and then no item is ever blocked.
     */
    private fun initScanPermissionFromArgs() {
        val bookDetail = args.bookResourceDetailData ?: return
        scanPermissionStatus = bookDetail.scanBuyStatus ?: 0
        scanPermissionBuyType =
            if (bookDetail.scanBuyStatus == 5 && bookDetail.scanBuyType == 10) {
                10
            } else {
                0
            }
        scanBookId = bookDetail.bookId
    }

    /**
     * An item with `isLock` false always plays. Buy type 10 with status 5 blocks a lock of true or
     * null. Otherwise an item is blocked only when `isLock` is true and the status is non-zero.
     * Example: `isLock` null, status 5, buy type 0 is allowed.
     */
    private fun shouldBlockLockedAccess(isLock: Boolean?): Boolean {
        if (isLock == false) return false
        if (scanPermissionBuyType == 10 &&
            scanPermissionStatus == 5
        ) {
            return true
        }
        return isLock == true && scanPermissionStatus != 0
    }

    private fun interceptIfLocked(isLock: Boolean?, onAllowed: () -> Unit) {
        // A nullable argument resolves to this overload, while a non-null Boolean argument binds
        // to the `shouldBlock` overload below and is taken as the block decision itself.
        interceptIfLocked(shouldBlockLockedAccess(isLock), onAllowed)
    }

    private fun interceptIfLocked(shouldBlock: Boolean, onAllowed: () -> Unit) {
        if (shouldBlock) {
            // A blocked tap only fetches the sales configuration for buy type 10 with a positive
            // book id, and otherwise has no effect here.
            showLockedPermissionAction()
        } else {
            onAllowed()
        }
    }

    private fun resolveVideoBuyType(): Int {
        return if (scanPermissionBuyType == 10) {
            10
        } else {
            4
        }
    }

    /**
     * Changes the cached album in place: the scanned book id replaces `appAlbumId`, and a
     * non-empty book name replaces the title. Repeated calls give the same result.
     */
    private fun prepareAlbumInfoForPlayer(): AudioAlbumInfo? {
        val albumInfo = albumInfoTemp ?: return null
        if (scanBookId > 0) {
            albumInfo.appAlbumId = scanBookId
            val scanBookName = args.bookResourceDetailData?.name
            if (!scanBookName.isNullOrEmpty()) {
                albumInfo.albumTitle = scanBookName
            }
        }
        return albumInfo
    }

    /**
     * Albums opened from the camera screen or with buy type 10 go to the player typed 27 with the
     * book-album source, and only when an album is cached. All others use the argument business
     * type and the book source. The album is attached when one is cached.
     */
    fun jumpToVideoPlay(targetVideoId: Int) {
        val albumInfo = prepareAlbumInfoForPlayer()
        val shouldUseScannedResource =
            args.from == "CameraFragment" || scanPermissionBuyType == 10
        val bundle = Bundle().apply {
            putId(args.businessId)
            putInt("targetVideoId", targetVideoId)
            putInt("videoBuyType", resolveVideoBuyType())
            if (shouldUseScannedResource && albumInfo != null) {
                putIntTyped(27)
                putString(VideoPlayActivity.VideoSource.BOOK_ALBUM.value)
                putBean(albumInfo)
            } else {
                putIntTyped(args.businessType)
                putString(VideoPlayActivity.VideoSource.BOOK.value)
                if (albumInfo != null) putBean(albumInfo)
            }
        }
        jump(VideoPlayActivity::class.java, bundle)
    }

    private fun showLockedPermissionAction() {
        if (scanPermissionBuyType == 10 && scanBookId > 0) {
            viewModel.getSalesConfig(scanBookId)
        }
    }

    private fun handleGrayTemplateBack() {
        if (args.from == "CameraFragment") {
            // Coming from the camera screen without a book detail argument, the back action does
            // nothing.
            val bookDetail = args.bookResourceDetailData ?: return
            bookDetailNewEntryRouter.reopenFromScanSecondary(this, bookDetail) { detail ->
                val action =
                    VideoAlbumFragmentDirections.actionVideoAlbumFragmentToBookResourceDetailFragment(
                        detail
                    )
                // The helper's navigation is tried first, and `JumpUtils` is used only when the
                // helper reports it did not navigate.
                if (!BookDetailNewScanReturnHelper.navigateOldDetailAfterScan(
                        this,
                        R.id.videoAlbumFragment,
                        action
                    )
                ) {
                    JumpUtils.jump(this, R.id.videoAlbumFragment, action, true)
                }
            }
            return
        }
        val nav = findNavController()
        val previousEntry = nav.previousBackStackEntry
        if (previousEntry != null) {
            // Pops the back stack when there is an earlier entry. If the pop fails, the code falls
            // through to finishing the activity.
            if (nav.popBackStack()) return
        }
        if (!BookDetailNewBackRouteHelper.shouldHandleGrayBack(
                args.from,
                args.bookResourceDetailData
            )
        ) {
            if (isAdded) requireActivity().finish()
            return
        }
        if (!isAdded) return
        val activity = activity ?: return
        // The activity is finished only when it is not already finishing or destroyed.
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.finish()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentVideoAlbumBinding {
        return FragmentVideoAlbumBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()

        // The navigation bar is made transparent. The inset added in `applyBottomNavigationInset`
        // keeps the list end and bottom bar clear of the navigation bar area.
        val im = ImmersionBar.with(this)
        im.statusBarDarkFont(true)
        im.transparentNavigationBar()
        im.init()
    }

    /**
     * 支付
     */
    private fun payAction(it: PayInfo) {
        // Set before the payment app opens. The listener callbacks are empty, so the result is
        // learned only through the status poll in `onResume`.
        isLinkPay = true
        orderId = it.orderId ?: 0
        val timestamp = it.data?.timestamp
        PaymentHelper.toWechatPay(
            requireActivity(),
            it.data?.noncestr ?: "",
            it.data?.partnerId ?: "",
            it.data?.prepayId ?: "",
            it.data?.sign ?: "",
            it.data?.packageValue ?: "",
            if (timestamp.isNullOrEmpty()) 0L else timestamp.toLong(),
            object : PaymentListener {
                override fun onSuccess() = Unit
                override fun onCancel() = Unit
                override fun onFailure(e: Exception) = Unit
            }
        )
    }

    /**
     * Routes the system back press to `backAction`, and so to `handleGrayTemplateBack`.
     */
    override fun shouldEnableBackPressHandler(): Boolean = true

}
