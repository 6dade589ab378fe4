/*
 * Shows one video album and sells or unlocks it. loadData starts a chain of view-model requests:
 * the albumInfo observer stores the album and asks for its buy type, that observer stores buyType
 * and asks whether the user owns the album, and that last observer renders everything through
 * setData and then setPurchaseStatus. The bottom bar is chosen from buyType and leads to WeChat
 * payment, the VIP page or a free-receive popup. After a payment is launched, isLinkPay and
 * orderId make onResume poll the order status when the user returns. The status observer then
 * opens the success page and reloads the album.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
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
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.Constants
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.core.EmptyDataItem
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.data.updateData
import com.lorlavio.classroom.data.BuyType
import com.lorlavio.classroom.data.GoodsOrder
import com.lorlavio.classroom.data.PayData
import com.lorlavio.classroom.data.PayDetail
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.data.PaySuccessData
import com.lorlavio.classroom.data.PurchaseStatus
import com.lorlavio.classroom.data.VideoAlbum
import com.lorlavio.classroom.databinding.FragmentCommonVideoAlbumBinding
import com.lorlavio.classroom.event.MessageCommonEvent
import com.lorlavio.classroom.payment.PaymentHelper
import com.lorlavio.classroom.payment.listener.PaymentListener
import com.lorlavio.classroom.popup.CommonBuyNoticePopup
import com.lorlavio.classroom.popup.CommonContentPop
import com.lorlavio.classroom.popup.CommonReceiveSuccessPop
import com.lorlavio.classroom.popup.PayPop
import com.lorlavio.classroom.refactor.core.extension.*
import com.lorlavio.classroom.refactor.ui.activity.CommonVideoDetailActivity
import com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.BlurUtils
import com.lorlavio.classroom.utils.CalculateUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import com.lorlavio.classroom.viewmodel.OrderViewModel
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
   公用视频专辑
*/
@Deprecated("废弃")
class CommonVideoAlbumFragment : BaseFragment<FragmentCommonVideoAlbumBinding>() {
    internal val viewModel: BookResourcesViewModel by viewModels()
    /**
     * The navigation arguments name, businessId and businessType feed the title, every
     * getAlbumData reload and the bundle handed to the video player.
     */
    internal val args by navArgs<CommonVideoAlbumFragmentArgs>()

    private var videoAlbum: VideoAlbum? = null
    /**
     * Holds the videos from the last setData. The play-all header reads only its first entry to
     * decide between the player and the purchase popup.
     */
    private var tempList: List<AudioAlbum> = emptyList()
    private var purchaseStatus: PurchaseStatus? = null
    /**
     * Copied from albumInfo before the buy-type request. It keys the buy-type, ownership and
     * free-receive requests, so it must be set before any of them runs.
     */
    internal var appAlbumId = 0
    /**
     * Set by the ownership observer before setData runs. It is forwarded to the video player, so
     * it reflects the latest ownership answer.
     */
    internal var isHave = false
    private var inCodesContentsId = 0 // 兑换码的内容id
    /**
     * Holds the raw buy code that setPurchaseStatus maps to a state. It falls back to 0 when the
     * server sends no type, and 0 lands in the HIDE branch.
     */
    private var buyType = 0
    private val orderViewModel: OrderViewModel by viewModels()
    /**
     * Taken from the pay info when payment starts. onResume uses it to poll the order, and it is
     * also copied into the success-page data.
     */
    private var orderId = 0
    /**
     * Set to true just before WeChat pay is launched, so the next onResume, usually on return from
     * WeChat, polls the order. The status observer clears it, so later resumes do not poll again.
     */
    private var isLinkPay = false

    /**
     * Holds the latest album info from the albumInfo observer. The ownership observer renders it,
     * and the popups read it when they are clicked or first built.
     */
    internal var albumInfo: AudioAlbumInfo? = null

    internal var isClickVideoAlbumItem = false
    /**
     * Stays null until setPurchaseStatus maps a buy code. Codes 5 and unknown codes leave it at
     * its previous value. The play-all header shows the buy popup only when it is non-null.
     */
    internal var courseType: BuyType? = null

    /**
     * Shows the title passed in the arguments before any data arrives. It also installs the
     * empty-state item that the list shows when it has no videos.
     */
    override fun initView(savedInstanceState: Bundle?) {
        //初始值
        binding.tvVideoTitle.text = args.name

        binding.rvVideoAlbum.dslAdapter.dslAdapterStatusItem =
            EmptyDataItem("暂无视频~", R.mipmap.ic_empty_course_detail)
    }

    /**
     * Starts the request chain that ends in a full render. The same three arguments are used by
     * every reload in this class.
     */
    override fun loadData() {
        viewModel.getAlbumData(args.businessId, args.businessType, 4)
    }

    /**
     * Refills the shared payList instead of creating a new one, so repeated taps on csPay never
     * stack duplicate entries. After the call the list holds exactly one entry, WeChat pay.
     */
    private fun initPayList(): ArrayList<PayData> {
        payList.clear()
        val wxPay = PayData("微信支付", "wxPay", false)
        payList.add(wxPay)
        return payList
    }

    override fun bindListener() {
        //跳转用户协议
        ClickUtils.applySingleDebouncing(binding.payAgreement.tvPayAgreement) {
            findNavController().navigate(
                CommonVideoAlbumFragmentDirections.actionGlobalWebViewFragment(
                    "${Constants.WEB_URL}agreement?type=1", "示例课堂用户服务协议"
                )
            )
        }

        // Pops the back stack when there is a previous destination. When this fragment is the
        // first one in the graph, it finishes the host activity instead.
        binding.imgBack.click {
            if (findNavController().previousBackStackEntry != null) {
                findNavController().popBackStack()
            } else {
                requireActivity().finish()
            }
        }

        //触发视频播放第一个
        binding.llVideoTop.click {
            // With no videos there is nothing to play, so the tap is ignored.
            if (tempList.isListEmpty()) {
                return@click
            }
            // A locked first video shows the purchase popup, but only after setPurchaseStatus has
            // set courseType. Otherwise the player opens at index 0 with the current ownership
            // flag.
            if (tempList.first().isLock == true) {
                if (courseType != null) {
                    coursePopup.show()
                }
            } else {
                jump(CommonVideoDetailActivity::class.java, Bundle().apply {
                    putId(args.businessId)
                    putIntTyped(args.businessType)
                    putIndex(0)
                    putBoolean(isHave)
                })
            }
        }

        binding.csPay.click {
            // Shows the payment-method popup anchored to csPay, listing the entries built by
            // initPayList.
            PayPop(requireActivity(), initPayList()).apply {
                selectTypeListener = {
                    //支付方式
                }
            }.showT(binding.csPay)
        }
    }

    val payList = arrayListOf<PayData>()

    /**
     * Runs on every resume, including the return from WeChat after payment. The isRegistered check
     * is needed because greenrobot EventBus throws if the same subscriber registers twice. The
     * subscriber stays registered until onDestroyView.
     */
    override fun onResume() {
        super.onResume()
        // Forces the screen back to portrait whenever this screen comes to the front.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Polls the order only when this screen launched a payment. The status observer then
        // decides between the success page and a plain reload.
        if (isLinkPay) {
            orderViewModel.getPayOrderStatus(orderId)
        }
    }

    /**
     * Pairs with the registration in onResume, so no events arrive after the view and binding are
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Sticky, so an event posted before this fragment registers in onResume is still delivered.
     * Event code UPDATE_COMMON_VIDEO_DATA reloads the album.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: MessageCommonEvent) {
        // Other event codes are ignored. A sticky event stays stored in EventBus, so it is
        // delivered again and reloads the album each time this fragment registers anew after its
        // view is recreated.
        when (event.what) {
            Constants.EventBusCode.UPDATE_COMMON_VIDEO_DATA -> {
                viewModel.getAlbumData(args.businessId, args.businessType, 4)
            }
        }
    }

    override fun initObserver() {
        LiveEventBus.get("receive_common_success", String::class.java).observe(this@CommonVideoAlbumFragment) {
        }

        // 返回领取免费
        viewModel.albumElementFreeReceive.observe(this) {
            // A null result is ignored. Only true triggers the 34dp bottom padding and a reload,
            // which re-runs the chain so the bar reflects the newly received album.
            if (it != null) {
                if (it) {
                    binding.rvVideoAlbum.setPadding(0, 0, 0, dp2px(34f))
                    viewModel.getAlbumData(args.businessId, args.businessType, 4)
                }
            }
        }
        viewModel.albumElementBuyType.observe(this) {
            if (it != null) {
                // buyType must be stored before the ownership request is sent, because that
                // request's observer calls setPurchaseStatus, which reads it.
                buyType = it.type ?: 0
                viewModel.haveAlbumElements(appAlbumId)
            }
        }
        viewModel.haveAlbumElements.observe(this) {
            if (it != null) {
                isHave = it.isHave ?: false
                // albumInfo is already set at this point because this request is only sent from
                // the albumInfo chain. The guard skips rendering if it is missing.
                albumInfo?.let { data ->
                    setData(data)
                    setPurchaseStatus(data)
                }
            }
        }
        // First link of the chain: albumInfo, then buy type, then ownership, then render. Each
        // reload through getAlbumData runs the whole chain again.
        viewModel.albumInfo.observe(this) {
            if (it != null) {
                albumInfo = it
                inCodesContentsId = it.id ?: 0
                appAlbumId = it.appAlbumId ?: 0
                viewModel.albumElementBuyType(appAlbumId)
            }
        }
        // 支付订单状态
        orderViewModel.payOrderStatus.observe(this) {
            // Cleared for every result, null included, so a failed poll does not repeat on the
            // next resume.
            isLinkPay = false
            if (it != null) {
                // Status 2 is treated as paid. Both branches reload the album, so the page shows
                // the new purchase state when the user comes back from the success page.
                if (it.payStatus == 2) {
                    //支付成功
                    findNavController().navigate(
                        CommonVideoAlbumFragmentDirections.actionCommonVideoAlbumFragmentToPaySuccessFragment(
                            PaySuccessData(
                                "video",
                                it.orderNo.orEmpty(),
                                it.createTime.orEmpty(),
                                "wxPay",
                                it.totalAmount ?: 0f,
                                orderId,
                                "CommonVideoAlbumFragment", ""
                            ),
                            null,
                            ""
                        )
                    )
                    viewModel.getAlbumData(args.businessId, args.businessType, 4)
                } else {
                    viewModel.getAlbumData(args.businessId, args.businessType, 4)
                }
            }
        }
    }

    /**
     * The popup is built on first use. courseType is read once at that moment and kept by the
     * popup. Its click handler reads albumInfo at click time and starts the same WeChat purchase
     * as the bottom bar.
     */
    internal val coursePopup by lazy {
        XPopup.Builder(requireActivity()).hasNavigationBar(false)
            .asCustom(
                activity?.let {
                    CommonBuyNoticePopup(
                        mContext = it,
                        buyType = courseType,
                        clickListener = { albumInfo?.let { info -> goToPurchaseCourses(info) } }
                    )
                }
            )
    }

    /**
     * The cover and title are captured when the popup is first shown. Its start-learning button
     * requests a free receive for the current appAlbumId, and the freeReceive observer reloads the
     * page afterwards.
     */
    internal val courseReceivePop by lazy {
        XPopup.Builder(requireContext()).hasNavigationBar(false)
            .asCustom(
                activity?.let {
                    CommonReceiveSuccessPop(
                        mContext = it,
                        coverUrl = albumInfo?.albumCover,
                        name = albumInfo?.albumTitle,
                        onStartLearning = { viewModel.albumElementFreeReceive(appAlbumId) }
                    )
                }
            )
    }

    /**
     * Runs on every completed chain, so it must fully overwrite the header, list, images and
     * introduction without relying on earlier state.
     */
    private fun setData(data: AudioAlbumInfo) {
        binding.tvVideoAlbumName.text = data.albumTitle
        binding.tvVideoIntroduction.text = data.albumRemark
        binding.tvVideoDurationTitle.setTimeText(data.materialDurations ?: 0)

        // clBottomView is hidden in both branches because setPurchaseStatus runs right after and
        // decides whether the bar shows. For example, an album with 5 videos shows 播放全部（5）.
        if (data.refBusinessList.isListEmpty()) {
            binding.imgTop.makeGone()
            binding.tvVideoAll.makeGone()
            binding.csTop.makeGone()
            binding.clBottomView.makeGone()
        } else {
            binding.csTop.makeVisible()
            binding.imgTop.makeVisible()
            binding.tvVideoAll.makeVisible()
            binding.tvVideoAll.text = "播放全部（${data.refBusinessList?.size}）"
            binding.clBottomView.makeGone()
        }
        // A null video list keeps the previous tempList, while an empty list replaces it.
        data.refBusinessList?.let {
            tempList = it
        }
        // Draws the cover with 12-pixel rounded corners, falling back to the default album image.
        ImageLoader.loadRadius(
            requireActivity(),
            data.albumCover,
            binding.imgVideoAlbumCover,
            12f,
            R.mipmap.ic_album_default
        )

        // Loads the same cover again as a full-colour bitmap sized three screen widths by 1125. On
        // a 1080px-wide screen that is 3240×1125. The bitmap is then blurred off the main thread.
        Glide.with(requireActivity())
            .asBitmap()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .override(ScreenUtils.getScreenWidth() * 3, 1125)
            .load(data.albumCover.orEmpty())
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The Glide and blur callbacks arrive asynchronously. The isAdded and view
                    // checks stop them from touching requireContext or binding after the fragment
                    // is detached or its view is destroyed.
                    if (!isAdded) return
                    // 处理加载的位图资源
                    BlurUtils.blurBitmapAsync(
                        requireContext(),
                        resource,
                        50f,
                        1080,
                        false,
                        true
                    ) { bitmap ->
                        if (!isAdded || view == null) return@blurBitmapAsync
                        // One blurred bitmap serves both as the header image and as the list
                        // background.
                        binding.imgVideoBlur.setImageBitmap(bitmap)
                        binding.rvVideoAlbum.background =
                            BitmapDrawable(requireActivity().resources, bitmap)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                }
            })
        // Each album video is a CommentVideoAlbumDslItem; CommonVideoAlbumVideoClickAction opens
        // the player, or the course popup for a locked video.
        binding.rvVideoAlbum.dslAdapter.updateData(
            CommonVideoAlbumUpdateConfigAction(
                1, Int.MAX_VALUE, data.refBusinessList, RecyclerView.NO_POSITION, data.refBusinessList, this
            )
        )

        // This runs once, on the next pre-draw, and removes itself, so repeated setData calls do
        // not pile up listeners. By then the view has a width, so getMaxMainTextLength can measure it.
        binding.tvVideoIntroduction.doOnPreDraw {
            handleTextDisplay1(data?.albumRemark ?: "")
        }
    }

    // 设置可点击的展开全文Span
    private fun setClickableExpandText(displayText: String, originalText: String) {
        // displayText always ends with the five-character suffix ...更多, so the span on the last
        // three characters covers the final dot and 更多.
        val spannableString = SpannableString(displayText)
        val start = displayText.length - 3
        val end = displayText.length

        // 添加可点击效果
        spannableString.setSpan(object : ClickableSpan() {
            // The popup shows the original text with its line breaks, not the flattened text used
            // for measuring.
            override fun onClick(widget: View) {
                CommonContentPop(
                    context = requireActivity(),
                    content = originalText
                ).showT(true)
            }

            override fun updateDrawState(ds: android.text.TextPaint) {
                super.updateDrawState(ds)
                ds.color =
                    ContextCompat.getColor(requireActivity(), R.color.color_FFA8A8A8)
                ds.isUnderlineText = false // 下划线
                // Uses the body text size so the link does not change the line height.
                ds.textSize = binding.tvVideoIntroduction.textSize // 与正文字体大小一致
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvVideoIntroduction.text = spannableString
        // Without a movement method a ClickableSpan receives no taps.
        binding.tvVideoIntroduction.movementMethod = LinkMovementMethod.getInstance()
        binding.tvVideoIntroduction.setTextIsSelectable(false)
    }

    /**
     * The text needs expanding when it has more characters than fit in two lines. For example, 120
     * characters with 48 fitting gives true. An unmeasured view gives Int.MAX_VALUE, so the result
     * is false.
     */
    private fun needShowExpand(textView: AppCompatTextView, fullText: String): Boolean {
        val maxMainTextLength = getMaxMainTextLength(textView, fullText)
        return fullText.length > maxMainTextLength
    }

    /**
     * The text is measured after newlines are flattened, since real breaks would waste the two
     * lines. When it does not fit, the first fitting characters plus ...更多 are shown. Otherwise
     * the untouched original text is shown, line breaks included.
     */
    private fun handleTextDisplay1(originalText: String) {
        val collapsedIntroductionText = getCollapsedIntroductionText(originalText)
        if (needShowExpand(binding.tvVideoIntroduction, collapsedIntroductionText)) {
            val maxMainTextLength =
                getMaxMainTextLength(binding.tvVideoIntroduction, collapsedIntroductionText)
            val displayText = collapsedIntroductionText.substring(0, maxMainTextLength) + "...更多"
            setClickableExpandText(displayText, originalText)
        } else {
            // 不需要展开折叠
            binding.tvVideoIntroduction.text = originalText
        }
    }

    /**
     * Replaces escaped newline sequences that arrive as literal backslash text, such as a
     * backslash followed by n, and /n, with a space. Each run of real CR or LF characters also
     * becomes one space, so "a\r\n\r\nb" becomes "a b".
     */
    private fun getCollapsedIntroductionText(text: String): String {
        val regex = "(\\\\r\\\\n|\\\\n|\\\\r|/n|[\\r\\n]+)".toRegex()
        return text.replace(regex, " ")
    }

    /**
     * Wraps the text with the TextView's own paint, spacing and font padding at the content width
     * minus the suffix width. It returns the offset where line index 1 ends, or where the last
     * line ends if there are fewer lines. For lines ending at 20, 41 and 60 it returns 41. Zero
     * width means not yet measured and gives Int.MAX_VALUE. A suffix wider than the content gives
     * 0.
     */
    private fun getMaxMainTextLength(textView: AppCompatTextView, fullText: String): Int {
        val textWidth = textView.width - textView.paddingLeft - textView.paddingRight
        if (textWidth <= 0) return Int.MAX_VALUE

        val expandSuffixWidth = textView.paint.measureText("...更多")
        val availableWidth = textWidth - expandSuffixWidth

        if (availableWidth <= 0) return 0

        val staticLayout = StaticLayout.Builder.obtain(
            fullText,
            0,
            fullText.length,
            textView.paint,
            availableWidth.toInt()  // 使用减去后缀宽度的可用宽度
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()

        val maxLines = 2
        val lineCount = staticLayout.lineCount

        var endOffset = 0
        for (i in 0 until lineCount) {
            if (i >= maxLines) break
            endOffset = staticLayout.getLineEnd(i)
        }

        return endOffset.coerceAtMost(fullText.length)
    }


    /**
     * Inflates with the fragment's own layoutInflater and no parent, so the view is not attached
     * to container here.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentCommonVideoAlbumBinding.inflate(layoutInflater)


    /**
     * Dark status-bar icons suit the light header, and the navigation bar is made transparent.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .transparentNavigationBar()
            .init()
    }

    /**
     * Works in two steps. The first maps buy codes 1 to 7 to a purchase state and, except for 5,
     * to a course type. Any other code, including 0, becomes HIDE. The second lays out the bottom
     * bar for that state. For example, code 4 gives ALL_PAY, a priced buy bar with the agreement
     * and 144dp list padding.
     */
    private fun setPurchaseStatus(data: AudioAlbumInfo) {
        LogUtils.e("purchaseStatus=${purchaseStatus}")
        when (buyType) {
            1 -> {
                purchaseStatus = PurchaseStatus.PAY_VIP_FREE
                courseType = BuyType.VIP
            }

            2 -> {
                courseType = BuyType.VIP
                purchaseStatus = PurchaseStatus.VIP_FREE
            }

            3 -> {
                purchaseStatus = PurchaseStatus.ALL_FREE
                courseType = BuyType.FREE
            }

            4 -> {
                purchaseStatus = PurchaseStatus.ALL_PAY
                courseType = BuyType.PAY
            }

            5 -> {
                purchaseStatus = PurchaseStatus.PRODUCT_DELISTING
            }

            6 -> {
                courseType = BuyType.VIP
                purchaseStatus = PurchaseStatus.PAY_VIP_EXPIRED
            }

            7 -> {
                courseType = BuyType.VIP
                purchaseStatus = PurchaseStatus.VIP_EXPIRED
            }

            else -> {
                purchaseStatus = PurchaseStatus.HIDE
            }
        }
        // The first log shows the state left from the previous render, and this one shows the new
        // state.
        LogUtils.e("purchaseStatus=${purchaseStatus}")
        when (purchaseStatus) {
            PurchaseStatus.HIDE -> {
                // With no bar, only 34dp of bottom padding is kept under the list.
                binding.clBottomView.isGone = true
                binding.rvVideoAlbum.setPadding(dp2px(16f), 0, dp2px(16f), dp2px(34f))
            }

            // The bottom padding tracks the bar height: 144dp when the price and agreement rows
            // show, 72dp for a single button.
            PurchaseStatus.ALL_PAY -> {
                binding.clBottomView.isVisible = true
                binding.purchaseStatusStyle1.isVisible = true
                binding.payAgreement.root.isVisible = true
                binding.purchaseStatusStyle1.setGradientColor(
                    color = 0,
                    startColor = ContextCompat.getColor(requireContext(), R.color.color_FFFFA431),
                    endColor = ContextCompat.getColor(requireContext(), R.color.color_ffff8912)
                )
                binding.rvVideoAlbum.setPadding(dp2px(16f), 0, dp2px(16f), dp2px(144f))
                binding.purchaseStatusStyle1.isVisible = true
                binding.priceLeftViewH.root.isVisible = true
                binding.priceLeftViewH.apply {
                    root.isVisible = true

                    handleCoursePrice(
                        tvCoursePrices,
                        tvUnderlinedPrices,
                        data
                    )
                }
                binding.buyRight1.tvBuyNow.isVisible = true
                // applySingleDebouncing sets the view's click listener, which replaces the
                // previous one. After several renders only the handler with the latest data stays
                // bound.
                ClickUtils.applySingleDebouncing(binding.purchaseStatusStyle1) {
                    goToPurchaseCourses(data)
                }
            }

            PurchaseStatus.VIP_FREE -> {
                // With channelReview on, the VIP-related states hide the bar completely and bind
                // no click action.
                if (ConfigHelper.channelReview) {
                    binding.clBottomView.isGone = true
                    binding.purchaseStatusStyle1.setVisibility(View.GONE)
                } else {
                    binding.rvVideoAlbum.setPadding(dp2px(16f), 0, dp2px(16f), dp2px(72f))
                    binding.clBottomView.setVisibility(View.VISIBLE)
                    binding.purchaseStatusStyle1.setVisibility(View.VISIBLE)
                    binding.payAgreement.root.setVisibility(View.GONE)
                    binding.purchaseStatusStyle1.setGradientColor(
                        color = 0,
                        startColor = ContextCompat.getColor(
                            requireContext(),
                            R.color.color_FFFDDFBA
                        ),
                        endColor = ContextCompat.getColor(
                            requireContext(),
                            R.color.color_FFF2BF85
                        )
                    )
                    binding.tvBuyMiddleView.setVisibility(View.VISIBLE)
                    binding.csPay.makeGone()
                    binding.tvBuyMiddleView.setText("VIP免费使用")
                    binding.tvBuyMiddleView.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_FF724117
                        )
                    )
                    ClickUtils.applySingleDebouncing(binding.purchaseStatusStyle1) {
                        goToPurchaseVIP()
                    }
                }
            }

            // Two-button layout: slVipFree opens the VIP page, and buyLeftView buys this album at
            // the price shown in the vertical price view.
            PurchaseStatus.PAY_VIP_FREE -> {
                if (ConfigHelper.channelReview) {
                    binding.clBottomView.setVisibility(View.GONE)
                    binding.purchaseStatusStyle2.setVisibility(View.GONE)
                    binding.payAgreement.root.setVisibility(View.GONE)
                } else {
                    binding.clBottomView.setVisibility(View.VISIBLE)
                    binding.purchaseStatusStyle2.setVisibility(View.VISIBLE)
                    binding.payAgreement.root.setVisibility(View.VISIBLE)
                    binding.tvVipState.setText("VIP免费")
                    binding.rvVideoAlbum.setPadding(dp2px(16f), 0, dp2px(16f), dp2px(144f))
                    binding.priceLeftViewV.apply {
                        handleCoursePrice(
                            tvCoursePrices,
                            tvUnderlinedPrices,
                            data
                        )
                    }
                    ClickUtils.applySingleDebouncing(binding.slVipFree) {
                        goToPurchaseVIP()
                    }
                    ClickUtils.applySingleDebouncing(binding.buyLeftView) {
                        goToPurchaseCourses(data)
                    }
                }
            }

            // Unlike the VIP states, this branch does not check channelReview. The button opens
            // the receive popup, which in turn triggers the free-receive request.
            PurchaseStatus.ALL_FREE -> {
                binding.rvVideoAlbum.setPadding(dp2px(16f), 0, dp2px(16f), dp2px(72f))
                binding.clBottomView.setVisibility(View.VISIBLE)
                binding.purchaseStatusStyle1.setVisibility(View.VISIBLE)
                binding.payAgreement.root.setVisibility(View.GONE)
                binding.purchaseStatusStyle1.setGradientColor(
                    color = 0,
                    startColor = ContextCompat.getColor(requireContext(), R.color.color_FFFFA431),
                    endColor = ContextCompat.getColor(requireContext(), R.color.color_ffff8912)
                )
                binding.tvBuyMiddleView.setVisibility(View.VISIBLE)
                binding.tvBuyMiddleView.setText("免费领取")
                binding.tvBuyMiddleView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.csPay.makeGone()
                ClickUtils.applySingleDebouncing(binding.purchaseStatusStyle1) {
                    courseReceivePop.show()
                }
            }

            PurchaseStatus.VIP_EXPIRED -> {
                if (ConfigHelper.channelReview) {
                    binding.clBottomView.setVisibility(View.GONE)
                    binding.purchaseStatusStyle1.setVisibility(View.GONE)
                } else {
                    binding.clBottomView.setVisibility(View.VISIBLE)
                    binding.purchaseStatusStyle1.setVisibility(View.VISIBLE)
                    binding.payAgreement.root.setVisibility(View.GONE)
                    binding.purchaseStatusStyle1.setGradientColor(
                        color = 0,
                        startColor = ContextCompat.getColor(
                            requireContext(),
                            R.color.color_FFFDDFBA
                        ),
                        endColor = ContextCompat.getColor(
                            requireContext(),
                            R.color.color_FFF2BF85
                        )
                    )
                    binding.tvBuyMiddleView.setVisibility(View.VISIBLE)
                    // Same gold style as VIP_FREE, but with renewal wording. The tap still leads
                    // to the VIP page.
                    binding.tvBuyMiddleView.setText("会员已过期  续费享受完整内容")
                    binding.rvVideoAlbum.setPadding(dp2px(16f), 0, dp2px(16f), dp2px(72f))
                    binding.csPay.makeGone()
                    binding.tvBuyMiddleView.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_FF724117
                        )
                    )
                    ClickUtils.applySingleDebouncing(binding.purchaseStatusStyle1) {
                        goToPurchaseVIP()
                    }
                }
            }

            // Same layout and handlers as PAY_VIP_FREE, with only the VIP label changed to the
            // expired text.
            PurchaseStatus.PAY_VIP_EXPIRED -> {
                if (ConfigHelper.channelReview) {
                    binding.clBottomView.setVisibility(View.GONE)
                    binding.purchaseStatusStyle2.setVisibility(View.GONE)
                    binding.payAgreement.root.setVisibility(View.GONE)
                } else {
                    binding.clBottomView.setVisibility(View.VISIBLE)
                    binding.purchaseStatusStyle2.setVisibility(View.VISIBLE)
                    binding.payAgreement.root.setVisibility(View.VISIBLE)
                    binding.tvVipState.setText("会员过期")
                    binding.rvVideoAlbum.setPadding(dp2px(16f), 0, dp2px(16f), dp2px(144f))
                    binding.priceLeftViewV.apply {
                        handleCoursePrice(
                            tvCoursePrices,
                            tvUnderlinedPrices,
                            data
                        )
                    }
                    ClickUtils.applySingleDebouncing(binding.slVipFree) {
                        goToPurchaseVIP()
                    }
                    ClickUtils.applySingleDebouncing(binding.buyLeftView) {
                        goToPurchaseCourses(data)
                    }
                }
            }

            PurchaseStatus.PRODUCT_DELISTING -> {
                binding.clBottomView.isVisible = true
                binding.purchaseStatusStyle1.isVisible = true
                binding.payAgreement.root.isGone = true
                // The delisted album gets a grey bar and grey 已下架 text, with the pay row and
                // agreement hidden.
                binding.purchaseStatusStyle1.setLayoutBackground(
                    ContextCompat.getColor(requireContext(), R.color.color_FFEBEBEB)
                )
                binding.csPay.makeGone()
                binding.tvBuyMiddleView.isVisible = true
                binding.rvVideoAlbum.setPadding(dp2px(16f), 0, dp2px(16f), dp2px(72f))
                binding.tvBuyMiddleView.text = "已下架"
                binding.tvBuyMiddleView.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.color_59000000)
                )
            }

            else -> Unit
        }
    }

    /**
     * The sale price is always set. The struck-through original price is made visible only when
     * originalPrice is non-null and is prefixed with ¥.
     */
    private fun handleCoursePrice(
        tvCoursePrices: TextView,
        tvUnderlinedPrices: TextView,
        data: AudioAlbumInfo?
    ) {
        tvCoursePrices.text = CalculateUtils.formatSalePrice(data?.salesPrice)
        data?.originalPrice?.let {
            tvUnderlinedPrices.isVisible = true
            tvUnderlinedPrices.text = "¥${CalculateUtils.formatSalePrice(it)}"
        }
        tvUnderlinedPrices.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    internal fun goToPurchaseCourses(data: AudioAlbumInfo) {
        // Only WeChat pay is offered, so no order is created when WeChat is missing.
        if (!AppSystemUtils.isWeChatInstalled(requireContext())) {
            ToastCustomer.show("尚未安装微信，请安装后重试")
            return
        }
        pay(data)
    }

    private fun goToPurchaseVIP() {
        VipCommodityActivity.jumpVipCommodity(requireContext())
    }

    /**
     * Builds an order of one album at its sale price and one WeChat payment detail for the same
     * amount, so the total equals the unit price. A missing price becomes 0.0. payAction runs only
     * when the server returns pay info.
     */
    private fun pay(data: AudioAlbumInfo) {
        val orderList = arrayListOf<GoodsOrder>()
        val payDetails = arrayListOf<PayDetail>()
        GoodsOrder(
            unitPrice = data.salesPrice ?: 0.0,
            goodsNum = 1,
            goodsName = data.albumTitle ?: "",
            goodsId = data.appAlbumId ?: 0,
            goodsType = "video"
        ).let {
            orderList.add(it)
        }
        PayDetail(
            payMethod = "wxPay", amount = data.salesPrice ?: 0.0
        ).let {
            payDetails.add(it)
        }
        viewModel.getPayInfo(
            "video",
            "wxPay",
            data.salesPrice ?: 0.00,
            orderList,
            payDetails
        ) { payInfo -> payInfo?.let { payAction(it) } }
    }

    private fun payAction(payInfo: PayInfo) {
        // Both fields must be set before WeChat opens, because the return trip triggers onResume,
        // which polls orderId.
        isLinkPay = true
        orderId = payInfo.orderId ?: 0
        PaymentHelper.toWechatPay(
            requireActivity(),
            payInfo.data?.noncestr.orEmpty(),
            payInfo.data?.partnerId.orEmpty(),
            payInfo.data?.prepayId.orEmpty(),
            payInfo.data?.sign.orEmpty(),
            payInfo.data?.packageValue.orEmpty(),
            if (payInfo.data?.timestamp.isNullOrEmpty()) 0L else payInfo.data?.timestamp?.toLong() ?: 0L,
            object : PaymentListener {
                // The outcome is read from the order-status poll in onResume, not from these
                // callbacks.
                override fun onSuccess() {
                }

                override fun onFailure(e: Exception) {
                }

                override fun onCancel() {
                }
            }
        )
    }

}
