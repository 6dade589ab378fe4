/*
 * Shows an audio album screen: a header, a two-line introduction whose tail opens the full text in
 * a popup, the track list, and a bottom purchase bar laid out for the album's purchase state. Each
 * onResume either reloads the album or, after a WeChat payment was launched, asks for that order's
 * status. Loading runs as a chain of view-model calls: album info, then buy type, then ownership.
 * The last observer in the chain renders the data and the purchase bar from the cached
 * albumInfoTemp and buyType. Purchase-bar taps lead to a WeChat order, a VIP purchase screen or a
 * free claim, and a sticky EventBus event can force a reload. While the fragment is started, a
 * player listener keeps the isSelect and isPlaying flags in currentDatas in step with the shared
 * audio player.
 */
package com.lorlavio.classroom.ui.fragment

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.angcyo.dsladapter.isListEmpty
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.ui.dlsitem.AudioDetailDslItem
import com.lorlavio.classroom.audio.AudioPlayerController
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.Constants
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.core.EmptyDataItem
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.BuyType
import com.lorlavio.classroom.data.DialogBuyStatus
import com.lorlavio.classroom.data.GoodsOrder
import com.lorlavio.classroom.data.PayData
import com.lorlavio.classroom.data.PayDetail
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.data.PaySuccessData
import com.lorlavio.classroom.data.PurchaseStatus
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.databinding.FragmentCommonAudioAlbumBinding
import com.lorlavio.classroom.event.MessageCommonEvent
import com.lorlavio.classroom.payment.PaymentHelper
import com.lorlavio.classroom.payment.listener.PaymentListener
import com.lorlavio.classroom.popup.BuyBookBottomPop
import com.lorlavio.classroom.popup.CommonContentPop
import com.lorlavio.classroom.popup.CommonReceiveSuccessPop
import com.lorlavio.classroom.popup.PayPop
import com.lorlavio.classroom.popup.showConfirmBuyPopup
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.core.extension.setTimeText
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle
import com.lorlavio.classroom.refactor.ui.activity.AudioPlayerActivity
import com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity
import com.lorlavio.classroom.refactor.ui.popup.ContentUnavailablePop
import com.lorlavio.classroom.refactor.utils.AlbumPurchaseStatusHelper
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.BlurUtils
import com.lorlavio.classroom.utils.CalculateUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.utils.startStayReporter
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import com.lorlavio.classroom.viewmodel.OrderViewModel
import com.lorlavio.classroom.widget.append
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fields below are filled asynchronously by the observers in initObserver or by payAction.
 * Click handlers that read them (albumInfoTemp, courseType, buyType) see null or 0 until the first
 * album load has finished.
 */
class CommonAudioAlbumFragment : BaseFragment<FragmentCommonAudioAlbumBinding>() {
    internal val viewModel: BookResourcesViewModel by viewModels()

    private val orderViewModel: OrderViewModel by viewModels()
    internal val args: CommonAudioAlbumFragmentArgs by navArgs()
    /**
     * Backing list of the track rows. setData replaces it from refBusinessList. onStart and the
     * player listener change it in place by toggling isSelect and isPlaying, then redraw the whole
     * adapter.
     */
    internal var currentDatas = arrayListOf<AudioAlbum>()
    /**
     * Copied from the album info's id on every albumInfo emission; it is 0 when the server sends
     * none.
     */
    private var inCodesContentsId: Int = 0
    /**
     * App-side album id from the latest albumInfo. It is the key passed to albumElementBuyType and
     * haveAlbumElements, so those calls follow the album of the most recent response.
     */
    private var appAlbumId: Int = 0
    /**
     * Buy type from albumElementBuyType, defaulting to 0. setPurchaseStatus hands it to
     * AlbumPurchaseStatusHelper.resolve, and applyPurchaseStatusByLegacyBuyType maps the values 1
     * to 7 onto purchase states.
     */
    private var buyType = 0
    /**
     * Ownership flag from haveAlbumElements; a null field is stored as false.
     */
    internal var isHave = false
    /**
     * True from the moment payAction starts WeChat pay until payOrderStatus answers. While it is
     * true, onResume queries the order instead of reloading the album.
     */
    private var isLinkPay = false
    /**
     * Order id returned by getPayInfo. It is used for the status query on resume and is also
     * placed in the PaySuccessData sent to the success screen.
     */
    private var orderId = 0
    /**
     * Latest album info, kept so the later buy-type and ownership callbacks can render it. The VIP
     * jump, the free-receive click, the receive popup and the locked-content flow also read it.
     */
    internal var albumInfoTemp: AudioAlbumInfo? = null
    /**
     * Both values come from the last setPurchaseStatus call. courseType feeds
     * getPopupBuyTypeByDialogStatus, so the locked-content popup depends on the purchase bar
     * having been rendered at least once.
     */
    private var purchaseStatus: PurchaseStatus? = null
    private var courseType: BuyType? = null
    var currentClickPosition = 0
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentCommonAudioAlbumBinding {
        return FragmentCommonAudioAlbumBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.albumName.text = args.name
        // The adapter shows this item when the list has no rows.
        binding.rvAlbum.dslAdapter.dslAdapterStatusItem =
            EmptyDataItem("暂无音频~", R.mipmap.ic_empty_course)
        // The study-time reporter starts only when no audio is playing. That includes the case
        // where the player service or its player is absent, because isPlaying is then null.
        if (ServiceManager.exoPlayerService?.exoPlayer?.isPlaying == null || ServiceManager.exoPlayerService?.exoPlayer?.isPlaying == false) {
            startStayReporter(args.businessId) { spendTime ->
                val reportStudyRequests = ArrayList<ReportStudyRequest>()
                // Each callback sends a single-entry list that pairs the album's businessId with
                // the reported time, truncated to Int.
                reportStudyRequests.add(ReportStudyRequest(args.businessId, spendTime.toInt()))
                viewModel.reportStudyDuration(reportStudyRequests)
            }
        }
    }

    override fun bindListener() {
        binding.imgBack.click {
            // Pops within the nav graph when this screen has a predecessor. When it is the start
            // destination, finishing the activity is the only way back.
            if (findNavController().previousBackStackEntry != null) {
                findNavController().popBackStack()
            } else {
                requireActivity().finish()
            }
        }

        // Debounced so that a double tap does not open the agreement web page twice.
        ClickUtils.applySingleDebouncing(binding.payAgreement.tvPayAgreement) {
            findNavController().navigate(
                CommonVideoAlbumFragmentDirections.actionGlobalWebViewFragment(
                    Constants.WEB_URL + "agreement?type=1",
                    "知行课堂用户服务协议"
                )
            )
        }
        binding.llTop.click {
            // Play-all does nothing until the track list is loaded. Only the first track's lock
            // state is checked: if it is locked, the locked-content flow runs instead of opening
            // the player.
            if (!currentDatas.isListEmpty()) {
                if (currentDatas.first()?.isLock == true) {
                    handleLockedContentClick()
                } else {
                    // Opens the player activity for the whole album, passing the album id and type
                    // plus a source tag.
                    jump(
                        AudioPlayerActivity::class.java,
                        Bundle().apply {
                            putId(args.businessId)
                            putIntTyped(args.businessType)
                            putTyped("form_function_album")
                        }
                    )
                }
            }

        }
        binding.csPay.click {
            // Shows the payment-method popup, anchored on csPay, with the options built by
            // initPayList.
            PayPop(
                requireActivity(),
                initPayList()
            ).apply {
                selectTypeListener = {

                }
            }.showT(binding.csPay)

        }
    }

    /**
     * Shared and reused list. initPayList clears it first, so repeated taps rebuild it instead of
     * adding duplicate entries.
     */
    val payList: ArrayList<PayData> = arrayListOf()
    private fun initPayList(): ArrayList<PayData> {
        payList.clear()
        payList.add(
            PayData(
                "微信支付",
                "wxPay"
            )
        )
        return payList
    }

    /**
     * Starts a load. The albumInfo observer reacts to the result and begins the buy-type and
     * ownership chain. This is called from onResume, after a free claim and after each
     * order-status answer.
     */
    fun fetchData() {
        viewModel.getAlbumData(args.businessId, args.businessType, 3)
    }

    override fun initObserver() {

        //专辑元素购买类型
        viewModel.albumElementBuyType.observe(this) { albumData ->
            albumData?.let {
                // The buy type arrives second in the chain. It is stored before ownership is
                // requested, so setPurchaseStatus later sees the matching buyType. A null type
                // becomes 0.
                buyType = it.type ?: 0
                viewModel.haveAlbumElements(appAlbumId)
            }
        }
        //获取专辑元素是否已拥有
        viewModel.haveAlbumElements.observe(this) { album ->
            album?.let {
                // Last link of the load chain. Rendering happens here, not in the albumInfo
                // observer, so setData and setPurchaseStatus run only after both buy type and
                // ownership have answered. If albumInfoTemp is still null, nothing is drawn.
                isHave = it.isHave ?: false
                albumInfoTemp?.let { result ->
                    setData(result)
                    setPurchaseStatus(result)
                }
            }
        }
        viewModel.albumElementFreeReceive.observe(this) { isReceive ->
            isReceive?.apply {
                // Only a true result is acted on; false or null leave the screen unchanged.
                if (this) {
                    commonReceiveSuccessPop.show()
                    // Broadcasts the successful claim on LiveEventBus under this key with an empty
                    // payload.
                    LiveEventBus.get<String>("receive_common_success").post("")
                    // Sets the list's bottom padding to 34dp, the same value renderHidden uses,
                    // then reloads so the purchase bar reflects the new ownership.
                    binding.rvAlbum.setPadding(0, 0, 0, dp2px(34f))
                    fetchData()
                }
            }
        }
        //专辑信息数据
        viewModel.albumInfo.observe(this) { albumData ->
            albumData?.let {
                // First link of the load chain: it caches the info and its ids, then asks for the
                // buy type keyed by appAlbumId. Nothing is rendered yet.
                albumInfoTemp = albumData
                inCodesContentsId = albumData.id ?: 0
                appAlbumId = albumData.appAlbumId ?: 0
                viewModel.albumElementBuyType(appAlbumId)
            }
        }

        orderViewModel.payOrderStatus.observe(this) { it ->
            isLinkPay = false
            // isLinkPay is cleared before this check, so even a null answer ends polling mode and
            // the next resume reloads the album.
            if (it != null) {
                // Only payStatus 2 counts as paid. Null or any other value just reloads the album.
                if (it.payStatus == null || it.payStatus != 2) {
                    fetchData()
                } else {
                    // Opens the success screen with the order data. A missing order number, create
                    // time or amount falls back to an empty string or 0.
                    findNavController().navigate(
                        CommonAudioAlbumFragmentDirections.actionCommonAudioAlbumFragmentToPaySuccessFragment(
                            PaySuccessData(
                                "audio",
                                it.orderNo ?: "",
                                it.createTime ?: "",
                                "wxPay",
                                it.totalAmount ?: 0F,
                                orderId,
                                "CommonAudioAlbumFragment",
                                ""
                            ),
                            null,
                            ""
                        )
                    )
                    // Also reloads after navigating, so the album data is refreshed when the user
                    // comes back.
                    fetchData()
                }
            }
        }


    }

    /**
     * Styles a truncated introduction. Everything before the last three characters gets the body
     * colour. The last three get the grey colour plus a ClickableSpan that opens the full original
     * text in CommonContentPop. displayText must be at least three characters long;
     * handleTextDisplay1 always appends a five-character suffix.
     */
    private fun setClickableExpandText(displayText: String, originalText: String) {
        val spannableString = SpannableString(displayText)
        val expandStart = displayText.length - 3
        val expandEnd = displayText.length

        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_FFA8A8A8)),
            expandStart,
            expandEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_59000000)),
            0,
            expandStart,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonContentPop(requireActivity(), originalText).showT(true)
            }

            // Draws the link as plain grey text: no underline, and the same size as the
            // introduction view.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.color_FFA8A8A8)
                ds.isUnderlineText = false
                ds.textSize = binding.tvIntroduction.textSize
            }
        }

        spannableString.setSpan(
            clickableSpan,
            expandStart,
            expandEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvIntroduction.text = spannableString
        // LinkMovementMethod is what lets the ClickableSpan receive taps; text selection is then
        // switched off.
        binding.tvIntroduction.movementMethod = LinkMovementMethod.getInstance()
        binding.tvIntroduction.setTextIsSelectable(false)
    }


    /**
     * True only when the text is longer than what fits in two lines at the narrowed width. Before
     * the view is measured, getMaxMainTextLength returns Int.MAX_VALUE, so this is false and the
     * full text is shown.
     */
    private fun needShowExpand(textView: AppCompatTextView, fullText: String): Boolean {
        val maxMainTextLength = getMaxMainTextLength(textView, fullText)
        return fullText.length > maxMainTextLength
    }

    /**
     * Runs after layout (see setData). Example: a 120-character text whose first two lines end at
     * offsets 40 and 82 shows the first 82 characters plus the suffix, and a tap on the tail shows
     * all 120.
     */
    private fun handleTextDisplay1(originalText: String) {
        if (needShowExpand(binding.tvIntroduction, originalText)) {
            val maxMainTextLength = getMaxMainTextLength(binding.tvIntroduction, originalText)
            val displayMainText = originalText.substring(0, maxMainTextLength)
            val displayText = "$displayMainText...更多"
            setClickableExpandText(displayText, originalText)
        } else {
            binding.tvIntroduction.text = originalText
        }
    }

    /**
     * Counts how many characters fit in two lines when every line is narrowed by the suffix's
     * width. It returns Int.MAX_VALUE if the view has no content width yet, and 0 if the suffix
     * alone is at least as wide as the view. Otherwise it returns the end offset of the second
     * line, or of the only line.
     */
    private fun getMaxMainTextLength(textView: AppCompatTextView, fullText: String): Int {
        val maxWidth =
            textView.width - textView.paddingLeft - textView.paddingRight
        if (maxWidth <= 0) {
            return Integer.MAX_VALUE
        }
        val expandText = "...更多"
        val expandTextWidth = textView.paint.measureText(expandText)
        val maxLineWidth = maxWidth - expandTextWidth
        // When nothing fits beside the suffix, returning 0 makes a non-empty text display only the
        // suffix.
        if (maxLineWidth <= 0) {
            return 0
        }
        // Copies the TextView's paint, line spacing and font-padding settings, so the measured
        // line breaks match what the view would draw at that width.
        val staticLayout =
            StaticLayout.Builder.obtain(fullText, 0, fullText.length, textView.paint, maxLineWidth.toInt())
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
                .setIncludePad(textView.includeFontPadding)
                .build()
        var totalLength = 0
        val lineCount = staticLayout.lineCount
        val maxLines = 2
        // The loop keeps the end offset of the last line among the first two. An empty text gives
        // 0, which needShowExpand treats as fitting.
        for (i in 0 until lineCount) {
            if (i < maxLines) {
                totalLength = staticLayout.getLineEnd(i)
            } else {
                break
            }
        }
        // The clamp keeps the later substring call inside the text's bounds.
        return totalLength.coerceAtMost(fullText.length)
    }

    /**
     * Binds the album header, the track list and the blurred cover backdrop from one info object.
     * It runs on every ownership answer, so each reload rebinds every view, refills the list and
     * adds a new layout listener.
     */
    private fun setData(data: AudioAlbumInfo) {
        binding.tvAlbumName.text = data.albumTitle
        // The plain remark goes in first; the truncated, clickable version replaces it once the
        // layout is known.
        binding.tvIntroduction.text = data.albumRemark
        binding.tvDurationTitle.setTimeText(data.materialDurations ?: 0)
        ImageLoader.loadRadius(
            requireActivity(),
            data.albumCover,
            binding.imgAlbumCover,
            12f,
            R.mipmap.ic_album_default
        )
        // A null or empty track list hides the play-all icon and count. Only the non-empty branch
        // makes csTop visible.
        if (data.refBusinessList == null || data.refBusinessList?.size == 0) {
            binding.imgAudioTop.makeGone()
            binding.tvAll.makeGone()
        } else {
            binding.imgAudioTop.makeVisible()
            binding.tvAll.makeVisible()
            binding.csTop.makeVisible()
            // The label ends with the track count in parentheses, for example 12 for a 12-track
            // album.
            binding.tvAll.text =
                "播放全部（${(data.refBusinessList?.size ?: "null")}）"
        }

        // Loads the cover a second time, as a bitmap sized three screen widths by 1125 px. It then
        // blurs it asynchronously and uses the result as csTop's background.
        Glide.with(this)
            .asBitmap()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .override(
                ScreenUtils.getScreenWidth() * 3,
                1125
            ) // 设置原始图片尺寸
            .load(data.albumCover ?: "")
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    // The fragment may be detached while Glide is loading, and requireContext
                    // would then throw. The blur callback repeats the check and adds view == null,
                    // because binding is only usable while the view exists.
                    if (!isAdded) return
                    BlurUtils.blurBitmapAsync(
                        requireContext(),
                        resource,
                        50f,
                        1080,
                        false,
                        true
                    ) { blurredBitmap ->
                        if (!isAdded || view == null) return@blurBitmapAsync
                        binding.csTop.background = BitmapDrawable(resources, blurredBitmap)
                    }
                }

                // A failed or cleared load leaves csTop's previous background in place.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        // The list is replaced only when refBusinessList is non-null; a null list keeps the
        // previous tracks in currentDatas.
        data.refBusinessList?.apply {
            currentDatas.clear()
            currentDatas.addAll(this)
        }
        // Each tap marks its row and opens the player at that track; locked items open the
        // purchase flow instead.
        binding.rvAlbum.append<AudioDetailDslItem>(currentDatas) { item ->
            val audio = item as AudioAlbum
            itemData = audio
            clickActionListener = AudioAlbumClickAction(this@CommonAudioAlbumFragment, this)
        }
        // tvIntroduction may not be measured yet, so truncation waits for the next global layout.
        // The listener removes itself on its first call, so it runs once per setData.
        binding.tvIntroduction.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.tvIntroduction.viewTreeObserver.removeOnGlobalLayoutListener(this)
                handleTextDisplay1(data.albumRemark ?: "")
            }
        })
    }

    /**
     * Renders the bottom purchase bar for the state resolved from the info and the cached buyType.
     * The list's bottom padding follows the bar: 144dp when the agreement row shows, 72dp for a
     * single button row, and 34dp when the bar is hidden.
     */
    private fun setPurchaseStatus(data: AudioAlbumInfo) {
        // Reset all UI elements to default visibility
        resetPurchaseBar()

        // Both results are stored; courseType is used again later by handleLockedContentClick.
        val purchaseResult = AlbumPurchaseStatusHelper.resolve(data, buyType)
        purchaseStatus = purchaseResult.purchaseStatus
        courseType = purchaseResult.buyType
        LogUtils.e("purchaseStatus=${purchaseStatus}")

        // A null state, or one with no branch here, leaves the bar fully reset and hidden. The
        // list padding from the previous render stays as it was.
        when (purchaseStatus) {
            PurchaseStatus.HIDE -> {
                renderHidden()
            }

            // Delisted: a greyed label with no price and no agreement. No click handler is set in
            // this branch.
            PurchaseStatus.PRODUCT_DELISTING -> {
                //商品已下架
                binding.clBottomView.visibility = View.VISIBLE
                binding.purchaseStatusStyle1.visibility = View.VISIBLE
                binding.payAgreement.root.visibility = View.GONE
                binding.purchaseStatusStyle1.setLayoutBackground(ContextCompat.getColor(requireContext(), R.color.color_FFEBEBEB))
                binding.csPay.makeGone()
                binding.tvBuyMiddleView.visibility = View.VISIBLE
                binding.rvAlbum.setPadding(dp2px(16f), 0, dp2px(16f), dp2px(72f))
                binding.tvBuyMiddleView.text = "已下架"
                binding.tvBuyMiddleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_59000000))
            }

            // Paid-only: an orange gradient button with the horizontal price view and the
            // agreement row. A tap starts the WeChat order directly, with no summary sheet.
            PurchaseStatus.ALL_PAY -> {
                binding.clBottomView.visibility = View.VISIBLE
                binding.purchaseStatusStyle1.visibility = View.VISIBLE
                binding.payAgreement.root.visibility = View.VISIBLE
                binding.purchaseStatusStyle1.setGradientColor(
                    0,
                    ContextCompat.getColor(requireContext(), R.color.color_FFFFA431),
                    ContextCompat.getColor(requireContext(), R.color.color_ffff8912)
                )
                binding.rvAlbum.setPadding(dp2px(16f), 0, dp2px(16f), dp2px(144f))
                binding.purchaseStatusStyle1.visibility = View.VISIBLE
                binding.priceLeftViewH.root.visibility = View.VISIBLE
                binding.priceLeftViewH.root.visibility = View.VISIBLE
                handleCoursePrice(
                    binding.priceLeftViewH.tvCoursePrices,
                    binding.priceLeftViewH.tvUnderlinedPrices,
                    data
                )
                binding.buyRight1.tvBuyNow.visibility = View.VISIBLE
                ClickUtils.applySingleDebouncing(binding.purchaseStatusStyle1) {
                    goToPurchaseCourses(data)
                }
            }

            PurchaseStatus.VIP_FREE -> {
                // In channel-review mode the VIP, free and VIP-expired bars are hidden entirely;
                // ALL_PAY and the delisted state have no such check.
                if (ConfigHelper.channelReview) {
                    binding.clBottomView.visibility = View.GONE
                    binding.purchaseStatusStyle1.visibility = View.GONE
                } else {
                    // In the VIP-free-receive dialog status the button reads as a claim and shows
                    // the receive popup. In any other status it sends the user to buy VIP.
                    val receiveShowPop =
                        DialogBuyStatus.getStatus(data.dialogStatus ?: 0) == DialogBuyStatus.DIALOG_CHARGE_VIP_FREE_RECEIVE
                    // Missing VIP style info hides the bar. The return inside run leaves
                    // setPurchaseStatus itself, because run is inline.
                    val uiStyle = VipRightsUiStyle.fromAvailable(data.userVipRightsApiDTO) ?: run {
                        renderHidden()
                        return
                    }
                    val vipPriceName =
                        data.userVipRightsApiDTO?.displayName ?: "VIP"
                    // A single button row without the agreement, hence 72dp of padding.
                    binding.rvAlbum.setPadding(dp2px(16f), 0, dp2px(16f), dp2px(72f))
                    binding.clBottomView.visibility = View.VISIBLE
                    binding.purchaseStatusStyle1.visibility = View.VISIBLE
                    binding.payAgreement.root.visibility = View.GONE
                    binding.purchaseStatusStyle1.setGradientColor(
                        0,
                        ContextCompat.getColor(requireContext(), uiStyle.startColor),
                        ContextCompat.getColor(requireContext(), uiStyle.endColor)
                    )
                    binding.tvBuyMiddleView.visibility = View.VISIBLE
                    binding.csPay.makeGone()
                    binding.tvBuyMiddleView.text =
                        if (receiveShowPop) "${vipPriceName}立即领取" else "${vipPriceName}免费使用"
                    binding.tvBuyMiddleView.setTextColor(ContextCompat.getColor(requireContext(), uiStyle.textColor))
                    ClickUtils.applySingleDebouncing(binding.purchaseStatusStyle1) {
                        if (receiveShowPop) {
                            commonReceiveSuccessPop.show()
                        } else {
                            goToPurchaseVIP()
                        }
                    }
                }
            }

            // Free: a tap claims the album through albumElementFreeReceive with the cached
            // appAlbumId, and that observer handles the result.
            PurchaseStatus.ALL_FREE -> {
                if (ConfigHelper.channelReview) {
                    binding.clBottomView.visibility = View.GONE
                    binding.purchaseStatusStyle1.visibility = View.GONE
                } else {
                    binding.rvAlbum.setPadding(dp2px(16f), 0, dp2px(16f), dp2px(72f))
                    binding.clBottomView.visibility = View.VISIBLE
                    binding.purchaseStatusStyle1.visibility = View.VISIBLE
                    binding.payAgreement.root.visibility = View.GONE
                    binding.purchaseStatusStyle1.setGradientColor(
                        0,
                        ContextCompat.getColor(requireContext(), R.color.color_FFFFA431),
                        ContextCompat.getColor(requireContext(), R.color.color_ffff8912)
                    )
                    binding.tvBuyMiddleView.visibility = View.VISIBLE
                    binding.tvBuyMiddleView.text = "免费领取"
                    binding.tvBuyMiddleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    binding.csPay.makeGone()
                    ClickUtils.applySingleDebouncing(binding.purchaseStatusStyle1) {
                        viewModel.albumElementFreeReceive(albumInfoTemp?.appAlbumId ?: 0)
                    }
                }
            }

            // VIP expired: a single renewal button styled from the VIP rights, leading to the VIP
            // purchase screen.
            PurchaseStatus.VIP_EXPIRED -> {
                if (ConfigHelper.channelReview) {
                    binding.clBottomView.visibility = View.GONE
                    binding.purchaseStatusStyle1.visibility = View.GONE
                } else {
                    val uiStyle = VipRightsUiStyle.fromAvailable(data.userVipRightsApiDTO) ?: run {
                        renderHidden()
                        return
                    }
                    val vipPriceName =
                        data.userVipRightsApiDTO?.displayName ?: "VIP"
                    binding.clBottomView.visibility = View.VISIBLE
                    binding.purchaseStatusStyle1.visibility = View.VISIBLE
                    binding.payAgreement.root.visibility = View.GONE
                    binding.purchaseStatusStyle1.setGradientColor(
                        0,
                        ContextCompat.getColor(requireContext(), uiStyle.startColor),
                        ContextCompat.getColor(requireContext(), uiStyle.endColor)
                    )
                    binding.tvBuyMiddleView.visibility = View.VISIBLE
                    binding.tvBuyMiddleView.text = "${vipPriceName}已过期  续费享受完整内容"
                    binding.rvAlbum.setPadding(dp2px(16f), 0, dp2px(16f), dp2px(72f))
                    binding.csPay.makeGone()
                    binding.tvBuyMiddleView.setTextColor(ContextCompat.getColor(requireContext(), uiStyle.textColor))
                    ClickUtils.applySingleDebouncing(binding.purchaseStatusStyle1) {
                        goToPurchaseVIP()
                    }
                }
            }

            // Two-choice layout (purchaseStatusStyle2). buyLeftView buys the album at the price
            // shown in the vertical price view, and slVipFree leads to VIP purchase. The agreement
            // row shows here, so the padding is 144dp.
            PurchaseStatus.PAY_VIP_EXPIRED -> {
                if (ConfigHelper.channelReview) {
                    binding.clBottomView.visibility = View.GONE
                    binding.purchaseStatusStyle2.visibility = View.GONE
                } else {
                    val uiStyle = VipRightsUiStyle.fromAvailable(data.userVipRightsApiDTO) ?: run {
                        renderHidden()
                        return
                    }
                    val vipPriceName =
                        data.userVipRightsApiDTO?.displayName ?: "VIP"
                    binding.clBottomView.visibility = View.VISIBLE
                    binding.purchaseStatusStyle2.visibility = View.VISIBLE
                    binding.payAgreement.root.visibility = View.VISIBLE
                    binding.tvVipState.text = "${vipPriceName}过期"
                    binding.slVipFree.setGradientColor(
                        0,
                        ContextCompat.getColor(requireContext(), uiStyle.startColor),
                        ContextCompat.getColor(requireContext(), uiStyle.endColor)
                    )
                    binding.tvVipState.setTextColor(ContextCompat.getColor(requireContext(), uiStyle.textColor))
                    binding.rvAlbum.setPadding(dp2px(16f), 0, dp2px(16f), dp2px(144f))
                    handleCoursePrice(
                        binding.priceLeftViewV.tvCoursePrices,
                        binding.priceLeftViewV.tvUnderlinedPrices,
                        data
                    )
                    ClickUtils.applySingleDebouncing(binding.slVipFree) { goToPurchaseVIP() }
                    ClickUtils.applySingleDebouncing(binding.buyLeftView) { goToPurchaseCourses(data) }
                }
            }

            // Same two-choice layout as PAY_VIP_EXPIRED; only the VIP label text differs.
            PurchaseStatus.PAY_VIP_FREE -> {
                if (ConfigHelper.channelReview) {
                    binding.clBottomView.visibility = View.GONE
                    binding.purchaseStatusStyle2.visibility = View.GONE
                    binding.payAgreement.root.visibility = View.GONE
                } else {
                    val uiStyle = VipRightsUiStyle.fromAvailable(data.userVipRightsApiDTO) ?: run {
                        renderHidden()
                        return
                    }
                    val vipPriceName =
                        data.userVipRightsApiDTO?.displayName ?: "VIP"
                    binding.clBottomView.visibility = View.VISIBLE
                    binding.purchaseStatusStyle2.visibility = View.VISIBLE
                    binding.payAgreement.root.visibility = View.VISIBLE
                    binding.tvVipState.text = "${vipPriceName}免费"
                    binding.slVipFree.setGradientColor(
                        0,
                        ContextCompat.getColor(requireContext(), uiStyle.startColor),
                        ContextCompat.getColor(requireContext(), uiStyle.endColor)
                    )
                    binding.tvVipState.setTextColor(ContextCompat.getColor(requireContext(), uiStyle.textColor))
                    binding.rvAlbum.setPadding(dp2px(16f), 0, dp2px(16f), dp2px(144f))
                    handleCoursePrice(
                        binding.priceLeftViewV.tvCoursePrices,
                        binding.priceLeftViewV.tvUnderlinedPrices,
                        data
                    )
                    ClickUtils.applySingleDebouncing(binding.slVipFree) { goToPurchaseVIP() }
                    ClickUtils.applySingleDebouncing(binding.buyLeftView) { goToPurchaseCourses(data) }
                }
            }

            else -> {}
        }
    }

    /**
     * The sale price is always written, and formatSalePrice receives null when the data or the
     * price is missing. The struck-through original price is shown only when originalPrice is
     * present; otherwise that view's visibility is left unchanged.
     */
    private fun handleCoursePrice(tvCoursePrices: TextView, tvUnderlinedPrices: TextView, data: AudioAlbumInfo?) {
        tvCoursePrices.text = CalculateUtils.formatSalePrice(data?.salesPrice)
        data?.originalPrice?.toDouble()?.let {
            tvUnderlinedPrices.visibility = View.VISIBLE
            tvUnderlinedPrices.text = "¥${CalculateUtils.formatSalePrice(it)}"
        }
        tvUnderlinedPrices.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Both paths end in the same WeChat check and order creation. With isClickContent true, a
     * BuyBookBottomPop summary appears first, and the order starts only from its buy callback;
     * salesType == 1 is passed to the popup as a flag.
     */
    fun goToPurchaseCourses(data: AudioAlbumInfo, isClickContent: Boolean = false) {
        // WeChat is the only payment method here, so without the WeChat app the flow stops at a
        // toast and no order is created.
        val action = {
            if (!AppSystemUtils.isWeChatInstalled(requireContext())) {
                ToastCustomer.show("尚未安装微信，请安装后重试")
            } else {
                pay(data)
            }
        }

        if (isClickContent) {
            BuyBookBottomPop(
                requireContext(),
                data.albumTitle,
                data.albumCover,
                data.salesPrice,
                data.originalPrice,
                data.salesType == 1
            ).apply {
                buyListener = {
                    action()
                }
            }.showT(false, false, true)
        } else {
            action()
        }
    }

    /**
     * Opens the VIP commodity screen for the card type and code in the album's VIP rights. They
     * fall back to "memberCard" and VipCommodityActivity.VIP_MEMBER_CARD_CODE.
     */
    private fun goToPurchaseVIP() {
        VipCommodityActivity.jumpVipCommodity(
            requireContext(),
            albumInfoTemp?.userVipRightsApiDTO?.memberCardType ?: "memberCard",
            albumInfoTemp?.userVipRightsApiDTO?.memberCardCode ?: VipCommodityActivity.VIP_MEMBER_CARD_CODE
        )
    }

    /**
     * Creates the server order from one GoodsOrder (quantity 1, the sale price, the title,
     * appAlbumId and the kind "audio") and one WeChat PayDetail for the same amount. A null sale
     * price becomes 0.0 everywhere, and a null PayInfo response ends the flow silently.
     */
    private fun pay(data: AudioAlbumInfo) {

        //微信支付参数
        val goodsOrders = ArrayList<GoodsOrder>()
        val goodsDetails = ArrayList<PayDetail>()
        goodsOrders.add(
            GoodsOrder(
                data.salesPrice?.toDouble() ?: 0.0,
                1,
                data.albumTitle ?: "",
                data.appAlbumId ?: 0,
                "audio"
            )
        )
        goodsDetails.add(
            PayDetail(
                0,
                "wxPay",
                data.salesPrice?.toDouble() ?: 0.0
            )
        )
        viewModel.getPayInfo(
            "audio",
            "wxPay",
            data.salesPrice?.toDouble() ?: 0.0,
            goodsOrders,
            goodsDetails
        ) {
            it?.let {
                payAction(it)
            }
        }
    }

    private fun payAction(it: PayInfo) {
        // The order is recorded before WeChat is called, so the next onResume polls payOrderStatus
        // for this orderId instead of reloading. Missing signing fields are passed as empty
        // strings, and an empty timestamp as 0.
        isLinkPay = true
        orderId = it.orderId ?: 0
        PaymentHelper.toWechatPay(
            requireActivity(),
            it.data?.noncestr ?: "",
            it.data?.partnerId ?: "",
            it.data?.prepayId ?: "",
            it.data?.sign ?: "",
            it.data?.packageValue ?: "",
            if (it.data?.timestamp.isNullOrEmpty()) 0L else it.data?.timestamp?.toLong() ?: 0,
            object : PaymentListener {}
        )
    }


    /**
     * Created on first use and then cached, so it keeps the cover and title that albumInfoTemp
     * held at that moment. The free-claim success path and the VIP-receive button share it.
     */
    private val commonReceiveSuccessPop by lazy {
        XPopup.Builder(requireContext())
            .hasNavigationBar(false)
            .asCustom(activity?.let {
                CommonReceiveSuccessPop(
                    it,
                    albumInfoTemp?.albumCover,
                    albumInfoTemp?.albumTitle
                ) {

                }
            })
    }


    /**
     * Registered in `onCreate` rather than per view, so the sticky event UPDATE_COMMON_AUDIO_DATA is
     * delivered even if it was posted before the fragment was created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().apply {
            if (!isRegistered(this@CommonAudioAlbumFragment)) {
                register(this@CommonAudioAlbumFragment)
            }
        }
    }

    /**
     * Counterpart of the registration in onCreate; both are tied to the fragment instance, not to
     * its view.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Every resume refreshes the screen. After a WeChat payment was launched it asks for that
        // order's status, and that observer then reloads; otherwise it reloads the album directly.
        if (isLinkPay) {
            orderViewModel.getPayOrderStatus(orderId)
        } else {
            fetchData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUpdateEvent(event: MessageCommonEvent) {
        // Other event codes are ignored.
        when (event.what) {
            // Event UPDATE_COMMON_AUDIO_DATA reloads the album with the same arguments as `fetchData`.
            Constants.EventBusCode.UPDATE_COMMON_AUDIO_DATA -> {
                viewModel.getAlbumData(args.businessId, args.businessType, 3)
            }
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Dark status bar text and a transparent navigation bar.
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true) //深色字体
            transparentNavigationBar()
        }.init()
    }

    /**
     * Resyncs the list highlight with the shared player each time the screen starts, because the
     * listener below is detached while the fragment is stopped.
     */
    override fun onStart() {
        super.onStart()
        val context = requireContext()
        // The listener is attached only when the controller reports a positive audio id; onStop
        // removes it in every case.
        if (AudioPlayerController.audioId()>0){
            AudioPlayerController.addListener(context, listener)
        }
        // Clears the old highlight, then marks the row whose id equals the current audio id and
        // copies the player's playing state onto it. With an id of 0, only a row whose id is 0
        // could match.
        currentDatas.firstOrNull { it.isSelect }?.isSelect = false
        AudioPlayerController.audioId().let { mediaId ->
            currentDatas.firstOrNull { it.id != null && it.id == mediaId }?.apply {
                isSelect = true
                isPlaying = AudioPlayerController.isPlaying()
            }
        }
        // Redraws the whole list, since up to two rows may have changed.
        binding.rvAlbum.dslAdapter.notifyDataSetChanged()
    }

    override fun onStop() {
        AudioPlayerController.removeListener(listener)
        super.onStop()
    }
    /**
     * Player callbacks while started. On a media transition, the highlight moves to the last row
     * whose id, as a string, equals the new mediaId; a null item selects nothing. isPlaying
     * changes are applied only to the highlighted row.
     */
    private val listener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            currentDatas.firstOrNull { it.isSelect }?.run {
                isSelect = false
            }
            currentDatas.lastOrNull { it.id.toString() == mediaItem?.mediaId }?.run {
                isSelect = true
            }
            binding.rvAlbum.dslAdapter.notifyDataSetChanged()

        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            currentDatas.firstOrNull { it.isSelect }?.run {
                this.isPlaying = isPlaying
            }
            binding.rvAlbum.dslAdapter.notifyDataSetChanged()
        }
    }

    private fun applyPurchaseStatusByDialogStatus(data: AudioAlbumInfo) {
        // Maps the server dialog status straight onto a purchase state and course type, resetting
        // courseType first. A null dialog status falls back to the numeric buyType mapping. A
        // status with no case below leaves purchaseStatus as it was.
        courseType = null
        val dialogStatus = data.dialogStatus
        if (dialogStatus == null) {
            applyPurchaseStatusByLegacyBuyType()
            return
        }
        // For example, DIALOG_FREE_RECEIVE gives ALL_FREE with BuyType.FREE, and
        // DIALOG_CHARGE_VIP_FIRST_VIP_EXPIRE gives VIP_EXPIRED with BuyType.VIP.
        when (DialogBuyStatus.getStatus(dialogStatus)) {
            DialogBuyStatus.DIALOG_HAVE_PRODUCT,
            DialogBuyStatus.DIALOG_FREE_USE,
            DialogBuyStatus.DIALOG_BOOK_NOT_OPEN,
            DialogBuyStatus.DIALOG_NOT_SALE_NO_VIP_RIGHTS -> {
                purchaseStatus = PurchaseStatus.HIDE
            }

            DialogBuyStatus.DIALOG_NOT_SHELF,
            DialogBuyStatus.DIALOG_PLAN_END -> {
                purchaseStatus = PurchaseStatus.PRODUCT_DELISTING
            }

            DialogBuyStatus.DIALOG_FREE_RECEIVE -> {
                purchaseStatus = PurchaseStatus.ALL_FREE; courseType = BuyType.FREE
            }

            DialogBuyStatus.DIALOG_CHARGE_VIP_FREE_RECEIVE -> {
                purchaseStatus = PurchaseStatus.VIP_FREE; courseType = BuyType.VIP_FREE
            }

            DialogBuyStatus.DIALOG_CHARGE_BUY_FIRST,
            DialogBuyStatus.DIALOG_NOT_BUY_HAS_DISCOUNT,
            DialogBuyStatus.DIALOG_NOT_BUY_NO_DISCOUNT -> {
                purchaseStatus = PurchaseStatus.PAY_VIP_FREE; courseType = BuyType.PAY
            }

            DialogBuyStatus.DIALOG_CHARGE_BUY_FIRST_VIP_EXPIRE,
            DialogBuyStatus.DIALOG_EXPIRE_HAS_DISCOUNT,
            DialogBuyStatus.DIALOG_EXPIRE_NO_DISCOUNT -> {
                purchaseStatus = PurchaseStatus.PAY_VIP_EXPIRED; courseType = BuyType.PAY
            }

            DialogBuyStatus.DIALOG_CHARGE_VIP_FIRST,
            DialogBuyStatus.DIALOG_VIDEO_NOT_BUY -> {
                purchaseStatus = PurchaseStatus.VIP_FREE; courseType = BuyType.VIP
            }

            DialogBuyStatus.DIALOG_CHARGE_VIP_FIRST_VIP_EXPIRE -> {
                purchaseStatus = PurchaseStatus.VIP_EXPIRED; courseType = BuyType.VIP
            }

            DialogBuyStatus.DIALOG_VIDEO_NO_VIP_DISCOUNT,
            DialogBuyStatus.DIALOG_VIDEO_VIP_DISCOUNT -> {
                purchaseStatus = PurchaseStatus.ALL_PAY; courseType = BuyType.PAY
            }

            else -> {}
        }
    }

    private fun resetPurchaseBar() {
        binding.purchaseStatusStyle1.makeGone()
        binding.purchaseStatusStyle2.makeGone()
        binding.payAgreement.root.makeGone()
        binding.priceLeftViewH.root.makeGone()
        // The vertical price view is the only element made visible here, so it shows whenever its
        // container is shown.
        binding.priceLeftViewV.root.makeVisible()
        binding.buyRight1.tvBuyNow.makeGone()
        binding.tvBuyMiddleView.makeGone()
        binding.clBottomView.makeGone()
        binding.csPay.makeGone()
    }

    /**
     * Hides the bar and sets the list's bottom padding to 34dp. It is used for HIDE and when the
     * VIP style info is missing.
     */
    private fun renderHidden() {
        binding.clBottomView.makeGone()
        binding.rvAlbum.setPadding(dp2px(16f), 0, dp2px(16f), dp2px(34f))
    }

    private fun applyPurchaseStatusByLegacyBuyType() {
        // Numeric mapping: 1 gives PAY_VIP_FREE, 2 VIP_FREE, 3 ALL_FREE, 4 ALL_PAY, 5
        // PRODUCT_DELISTING (courseType untouched), 6 PAY_VIP_EXPIRED and 7 VIP_EXPIRED. Any other
        // value hides the bar; for example, the default 0 from a null type gives HIDE.
        when (buyType) {
            1 -> {
                purchaseStatus = PurchaseStatus.PAY_VIP_FREE; courseType = BuyType.VIP
            }

            2 -> {
                purchaseStatus = PurchaseStatus.VIP_FREE; courseType = BuyType.VIP
            }

            3 -> {
                purchaseStatus = PurchaseStatus.ALL_FREE; courseType = BuyType.FREE
            }

            4 -> {
                purchaseStatus = PurchaseStatus.ALL_PAY; courseType = BuyType.PAY
            }

            5 -> {
                purchaseStatus = PurchaseStatus.PRODUCT_DELISTING
            }

            6 -> {
                purchaseStatus = PurchaseStatus.PAY_VIP_EXPIRED; courseType = BuyType.VIP
            }

            7 -> {
                purchaseStatus = PurchaseStatus.VIP_EXPIRED; courseType = BuyType.VIP
            }

            else -> {
                purchaseStatus = PurchaseStatus.HIDE
            }
        }
    }


    /**
     * Delegates to AlbumPurchaseStatusHelper with the cached album info and the course type from
     * the last render. A null result means no purchase route is offered for locked content.
     */
    private fun getPopupBuyTypeByDialogStatus(): BuyType? {
        return AlbumPurchaseStatusHelper.getLockedContentBuyType(
            albumInfoTemp,
            courseType
        )
    }

    /**
     * Entry for a locked track or a locked play-all. With no purchase route it shows a coming-soon
     * popup and stops. Otherwise the confirm popup offers the purchase, and its callback goes
     * through goToPurchaseCourses with the summary sheet.
     */
    fun handleLockedContentClick() {
        val popupBuyType = getPopupBuyTypeByDialogStatus()
        if (popupBuyType == null) {
            ContentUnavailablePop(
                requireContext(),
                "内容即将开放",
                "内容正在准备中，敬请期待~"
            ).showT(true, false, false, false, false, true, true)
            return
        }

        showConfirmBuyPopup(
            requireContext(),
            popupBuyType,
            albumInfoTemp?.userVipRightsApiDTO,
            albumInfoTemp?.vipOrSvipRights?.formatVipRightsInfo(),
            "内容",
            false,
            false,
            false,
            {
                // Does nothing if the album info has not loaded yet.
                albumInfoTemp?.let { goToPurchaseCourses(it, true) }
            },
            null,
            LockedContentClickAction(popupBuyType, this)
        )
    }


}
