/*
 * Shows one course's detail page and sells it. The page fills the cover, title, duration, episode
 * list and a two-line introduction that can expand, all from the view model's detail data. For
 * each detail it loads, setPurchaseStatus turns the data into a PurchaseStatus and a courseType,
 * then sets up the bottom purchase bar and its click handlers for that status. A purchase calls
 * requestPay, and payInfo then opens WeChat Pay and sets isLinkPay and orderId, so the next
 * onResume asks for the order status; payOrderStatus then opens the pay-success screen or reloads
 * the detail. Locked episodes open a confirm popup whose buy type comes from the dialog status,
 * falling back to the courseType that setPurchaseStatus left from the latest detail.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import com.lorlavio.classroom.payment.WeChatPaymentState
import com.lorlavio.classroom.ui.dslitem.CurseDetailListIDslItem
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Paint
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
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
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
import com.lorlavio.classroom.data.BuyType
import com.lorlavio.classroom.data.CurseTabListInfoData
import com.lorlavio.classroom.data.DialogBuyStatus
import com.lorlavio.classroom.data.PayData
import com.lorlavio.classroom.data.PaySuccessData
import com.lorlavio.classroom.data.PurchaseStatus
import com.lorlavio.classroom.data.VideoAlbum
import com.lorlavio.classroom.data.VipRightsInfo
import com.lorlavio.classroom.databinding.FragmentSynchronousCoursesDetailBinding
import com.lorlavio.classroom.payment.PaymentHelper
import com.lorlavio.classroom.payment.listener.PaymentListener
import com.lorlavio.classroom.popup.CommonContentPop
import com.lorlavio.classroom.popup.CommonReceiveSuccessPop
import com.lorlavio.classroom.popup.PayPop
import com.lorlavio.classroom.popup.showConfirmBuyPopup
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.dp2px
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.core.extension.setTimeText
import com.lorlavio.classroom.refactor.entity.PayInfoBean
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle
import com.lorlavio.classroom.refactor.ui.activity.VideoPlayActivity
import com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity
import com.lorlavio.classroom.refactor.ui.popup.ContentUnavailablePop
import com.lorlavio.classroom.refactor.ui.popup.ErrorPop
import com.lorlavio.classroom.refactor.ui.viewmodel.SynchronousCourseDetailViewModel
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.CalculateUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.JumpUtils
import com.lorlavio.classroom.utils.ToastCustomer
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @Description : 课程详情页
 */
class SynchronousCurseDetailFragment : BaseFragment<FragmentSynchronousCoursesDetailBinding>() {

    override val analyticsPageId: String = "course_detail"

    /**
     * attachToParent is false because a fragment returns its root view to the framework rather
     * than adding it to container itself.
     */
    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentSynchronousCoursesDetailBinding {
        return FragmentSynchronousCoursesDetailBinding.inflate(inflater, container, false)
    }

    /**
     * Scoped to this fragment. initObserver watches its LiveData, and many paths call its
     * loadDetail to refresh the page with the course id from the navigation arguments.
     */
    internal val mViewModel by viewModels<SynchronousCourseDetailViewModel>()

    /**
     * id is the course id passed to loadDetail and to the play screen. backCenter decides whether
     * back goes to the course list or just pops this page.
     */
    internal val detailFragmentArgs by navArgs<SynchronousCurseDetailFragmentArgs>()

    /**
     * One list reused for the payment popup; initPayList clears it before refilling, so opening
     * the popup again never adds duplicate entries.
     */
    private val payList = ArrayList<PayData>()
    /**
     * Must be set by the curseDetailData observer before anything reads it. The top-bar click
     * reads it only after tempData, which is set in the same observer, is non-empty.
     */
    lateinit var curseTabListInfoData: CurseTabListInfoData

    // 领取来源
    private var from = ""

    var isTextHandled = false

    var videoAlbumIndex = 0
    var videoAlbum: VideoAlbum? = null

    /**
     * Episodes of the last valid detail. The top play bar checks it for emptiness and checks
     * whether the first episode is locked.
     */
    private var tempData: List<VideoAlbum> = emptyList()
    /**
     * Navigation bar height in pixels, measured once in applyBottomInset. It is added to every
     * bottom padding of the album list so the last item clears the system bar.
     */
    private var navigationBottomInset = 0
    /**
     * Last introduction text that was laid out. A reload that brings the same text skips measuring
     * again, so the collapsed text is not rebuilt on every refresh.
     */
    private var lastIntroductionRaw: String? = null

    /**
     * Bottom bar state worked out by setPurchaseStatus. It is reset to null at the start of each
     * pass and stays null when no branch matches, in which case no bar layout is applied.
     */
    private var purchaseStatus: PurchaseStatus? = null
    /**
     * Order id from the latest payInfo; onResume passes it to checkPayStatus while a payment is
     * pending.
     */
    private var orderId = 0
    /**
     * True from the moment WeChat Pay opens until the next payOrderStatus result. While it is set,
     * onResume asks for the order status before reloading.
     */
    private var isLinkPay = false
    /**
     * Set when the order reports status 2, so that the resume after the pay-success screen clears
     * it and triggers another detail reload.
     */
    private var needRefreshAfterPaySuccess = false
    private var buyType = 0
    /**
     * Chosen together with purchaseStatus. showBuyPopup falls back to it when the ordinal of the
     * dialog status has no fixed mapping, and null there means content not yet open.
     */
    private var courseType: BuyType? = null

    /**
     * Created lazily and enabled from the start. With backCenter it goes to the course list;
     * otherwise it pops this page or finishes the activity.
     */
    private val backCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (detailFragmentArgs.backCenter) {
                    onBackTriggered("system")
                } else {
                    doBack()
                }
            }
        }
    }

    /**
     * Registered against viewLifecycleOwner, so the back callback is removed when the view is
     * destroyed and is not added twice when the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 注册返回回调
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)
    }


    /**
     * Sets the empty-state item the album list shows when it has no items, applies the navigation
     * bar inset to the bottom bar, and switches the status bar to dark icons.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.rvAlbum.dslAdapter.setDslAdapterStatusItem(EmptyDataItem("暂无课程~", R.mipmap.ic_empty_course_detail))
        applyBottomInset()
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            init()
        }
    }

    /**
     * Keeps the other paddings of the bottom bar and replaces only the bottom one. It must run
     * before updateAlbumListBottomPadding, which reads navigationBottomInset.
     */
    private fun applyBottomInset() {
        navigationBottomInset = AppSystemUtils.getNavigationBarHeight(requireActivity())
        binding.clBottomView.setPadding(
            binding.clBottomView.paddingLeft,
            binding.clBottomView.paddingTop,
            binding.clBottomView.paddingRight,
            navigationBottomInset
        )
    }

    /**
     * Top padding is always reset to 0 and the bottom is baseBottom plus the navigation inset. For
     * example, baseBottom 144dp at density 3 is 432px, plus a 63px navigation bar gives 495px.
     */
    private fun updateAlbumListBottomPadding(start: Int, end: Int, baseBottom: Int) {
        binding.rvAlbum.setPadding(
            start,
            0,
            end,
            baseBottom + navigationBottomInset
        )
    }

    /**
     * Debounced. The web view opens only while this fragment is the current destination, because
     * navigating with this fragment's directions from another destination can throw.
     */
    override fun bindListener() {
        ClickUtils.applySingleDebouncing(binding.payAgreement.tvPayAgreement) {
            val navController = findNavController()
            if (navController.currentDestination?.id == R.id.synchronousCurseDetailFragment) {
                navController.navigate(SynchronousCurseDetailFragmentDirections.actionGlobalWebViewFragment(Constants.WEB_URL + "agreement?type=1", "知行课堂用户服务协议"))
            }
        }
        // Plays the whole course from the first episode, or shows the buy popup when that episode
        // is locked. Does nothing while no episodes are loaded.
        binding.llTop.click {
            if (!tempData.isListEmpty()) {
                if (tempData.first().isLock) {
                    showBuyPopup()
                } else {
                    jump(VideoPlayActivity::class.java, Bundle().apply {
                        putId(detailFragmentArgs.id)
                        putInt("targetVideoId", 0)
                        putString(VideoPlayActivity.VideoSource.COURSE.value)
                        putInt("dialogStatus", curseTabListInfoData.dialogStatus ?: 0)
                        putInt("synchronousId", detailFragmentArgs.id)
                        putBean(curseTabListInfoData.toAudioAlbumInfo() as Serializable)
                    })
                }
            }
        }
        // Opens the payment-method popup anchored at csPay. Its list comes from initPayList and
        // holds the single WeChat entry.
        binding.csPay.click {
            val pop = PayPop(requireActivity(), initPayList())
            pop.selectTypeListener = { }
            pop.showT(binding.csPay)
        }


        // Does the same as the system back callback but reports the source "ui" to
        // onBackTriggered.
        binding.imgBack.setOnClickListener {
            if (detailFragmentArgs.backCenter) {
                onBackTriggered("ui")
            } else {
                doBack()
            }
        }
    }

    /**
     * Every observer here is tied to viewLifecycleOwner, so each is dropped when the view is
     * destroyed and set up again on the next view.
     */
    override fun initObserver() {
        with(mViewModel) {
            // Each emission rebuilds the page. Null data or an empty episode list shows a blocking
            // error popup whose only action leaves the page, and the observer returns before
            // touching any other view.
            curseDetailData.observe(viewLifecycleOwner) { curseDetailData ->
                if (curseDetailData == null || curseDetailData.refBusinessList.isNullOrEmpty()) {
                    ErrorPop(requireContext(), "课程不存在", "返回上一页").apply {
                        onNextListener = {
                            doBack()
                        }
                        showT(false, false, true, false, true, true, false)
                    }
                    return@observe
                }

                // The list is non-empty after the check above, so tempData always receives the new
                // episodes.
                curseDetailData.refBusinessList?.let {
                    tempData = it
                }
                this@SynchronousCurseDetailFragment.curseTabListInfoData = curseDetailData
                ImageLoader.loadRadius(
                    requireContext(),
                    curseDetailData.coverUrl ?: "",
                    binding.imgCurseCover,
                    12f,
                    R.mipmap.ic_course_detail_default
                )
                binding.tvCurseName.text = curseDetailData.courseName
                binding.llDuration.makeVisible()
                binding.csPay.makeVisible()

                binding.tvDurationTitle.setTimeText(curseDetailData.materialDurations ?: 0)

                // Shows the number of episodes; for example, a list of 12 gives 播放全部（12）.
                binding.tvAll.text = "播放全部（${if (curseDetailData.refBusinessList.isNullOrEmpty()) 0 else curseDetailData.refBusinessList?.size}）"

                if (curseDetailData.refBusinessList.isNullOrEmpty()) {
                    binding.clBottomView.makeGone()
                    binding.imgVideoTop.makeGone()
                    binding.tvAll.makeGone()
                    binding.csTop.makeGone()
                } else {
                    binding.clBottomView.makeVisible()
                    binding.imgVideoTop.makeVisible()
                    binding.tvAll.makeVisible()
                    binding.csTop.makeVisible()
                    // Runs for each valid detail and works out purchaseStatus, courseType and the
                    // bottom bar again from the fresh data.
                    setPurchaseStatus(curseDetailData)
                }

                // 未上架时试看数量置为0
                if (curseDetailData.isList == false) {
                    // Changes the received object itself, so the list items built below, which get
                    // curseDetailData, see zero trial episodes for a course that is not listed. It
                    // has to run before the append call.
                    curseDetailData.trialTopNum = 0
                }

                // Removes the previous items before appending, so a reload does not show the
                // episodes twice.
                binding.rvAlbum.clearItems()
                binding.rvAlbum.apply {
                    setHasFixedSize(true)

                    val curseAlbum = curseDetailData.refBusinessList

                    // Appends one item per episode. UpdateCurseDetailItemAction sets up each item
                    // with its episode, the whole detail and this fragment.
                    append<CurseDetailListIDslItem>(curseAlbum, -1) { data ->
                        UpdateCurseDetailItemAction(data, curseDetailData, this@SynchronousCurseDetailFragment)(this)
                    }

                    // 简介
                    val remarkRaw = curseDetailData.albumRemark.orEmpty()
                    // The introduction can only be measured once tvIntroduction has a width. The
                    // one-shot global layout listener removes itself before handling the text, so
                    // it runs once for each new text.
                    if (remarkRaw != lastIntroductionRaw) {
                        lastIntroductionRaw = remarkRaw
                        isTextHandled = false
                        binding.tvIntroduction.viewTreeObserver.addOnGlobalLayoutListener(
                            object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    binding.tvIntroduction.viewTreeObserver.removeOnGlobalLayoutListener(
                                        this
                                    )
                                    handleTextDisplay(remarkRaw)
                                }
                            }
                        )
                    }

                    // Loads the cover as an ARGB_8888 bitmap requested at three screen widths by
                    // 1125px. It copies the top and bottom slices into a new bitmap of the same
                    // size and shows it stretched in imgCover.
                    Glide.with(this@SynchronousCurseDetailFragment)
                        .asBitmap()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .override(ScreenUtils.getScreenWidth() * 3, 1125)
                        .load(curseDetailData.coverUrl ?: "")
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val width = resource.width
                                val height = resource.height
                                // Integer division rounds the bottom slice down and the top slice
                                // takes the rest, so the two always add up to the full height. For
                                // example, a height of 1125 gives 632 for the bottom and 493 for
                                // the top.
                                val bottomHeight = height * 9 / 16
                                val topHeight = height - bottomHeight
                                val topBitmap = Bitmap.createBitmap(resource, 0, 0, width, topHeight)
                                val bottomBitmap =
                                    Bitmap.createBitmap(resource, 0, topHeight, width, bottomHeight)
                                val newBitmap = Bitmap.createBitmap(width, topHeight + bottomHeight, Bitmap.Config.ARGB_8888)

                                val canvas = android.graphics.Canvas(newBitmap)

                                // 绘制顶部原始图
                                canvas.drawBitmap(topBitmap, 0f, 0f, null)
                                // 绘制底部图
                                canvas.drawBitmap(bottomBitmap, 0f, topHeight.toFloat(), null)

                                // 展示拼接后的图像
                                val imageView = binding.imgCover
                                // FIT_XY stretches the stitched bitmap to the view bounds whatever
                                // its aspect ratio.
                                imageView.setImageBitmap(newBitmap)
                                imageView.scaleType = android.widget.ImageView.ScaleType.FIT_XY
                            }

                            // Left empty, so clearing the request does not change what imgCover
                            // shows.
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                }
            }



            // Any result ends the pending-payment state, so the next onResume does not ask again.
            // Status 2 opens the pay-success screen for this order and reloads; every other status
            // only reloads the detail.
            payOrderStatus.observe(viewLifecycleOwner) {
                isLinkPay = false
                if (it != null) {
                    when (it.payStatus) {
                        2 -> {
                            // Makes the resume after returning from the success screen load the
                            // detail again.
                            needRefreshAfterPaySuccess = true
                            JumpUtils.jump(
                                this@SynchronousCurseDetailFragment,
                                R.id.synchronousCurseDetailFragment,
                                SynchronousCurseDetailFragmentDirections.actionSynchronousCurseDetailFragmentToPaySuccessFragment(
                                    PaySuccessData(
                                        "course",
                                        it.orderNo ?: "",
                                        it.createTime ?: "",
                                        "wxPay",
                                        it.totalAmount ?: 0f,
                                        this@SynchronousCurseDetailFragment.orderId,
                                        "SynchronousCurseDetailFragment",
                                        ""
                                    ),
                                    null,
                                    ""
                                ),
                                false
                            )
                            mViewModel.loadDetail(detailFragmentArgs.id)

                        }

                        3 -> {
                            mViewModel.loadDetail(detailFragmentArgs.id)
                        }

                        else -> {
                            mViewModel.loadDetail(detailFragmentArgs.id)
                        }
                    }
                }
            }

            // A non-null payment payload starts WeChat Pay at once through payAction.
            payInfo.observe(viewLifecycleOwner) {
                if (it != null) {
                    payAction(it)
                }
            }

            // True means the course was saved for the user. The list padding drops to the
            // hidden-bar size, the detail reloads, and the success popup appears unless the save
            // came from the receive_success event.
            userCourse.observe(viewLifecycleOwner) {
                if (it == true) {
                    updateAlbumListBottomPadding(0, 0, dp2px(34f))
                    mViewModel.loadDetail(detailFragmentArgs.id)
                    if (from != "videoDetailPage") {
                        courseReceivePop.show()
                    }
                }
            }
        }

        // Marks the source so the success popup is skipped, then saves the current course.
        // curseTabListInfoData must already be loaded when this event arrives.
        LiveEventBus.get("receive_success", String::class.java).observe(viewLifecycleOwner) {
            from = "videoDetailPage"
            mViewModel.saveCourse(curseTabListInfoData.id ?: 0)
        }

        //刷新页面数据
        LiveEventBus.get("update_curse_detail", String::class.java).observe(viewLifecycleOwner) {
            mViewModel.loadDetail(detailFragmentArgs.id)
        }
    }

    /**
     * Rebuilds the shared payList with WeChat Pay as its only method and returns that same list.
     */
    private fun initPayList(): ArrayList<PayData> {
        payList.clear()
        payList.add(PayData("微信支付", "wxPay"))
        return payList
    }

    /**
     * Pops this page when there is a previous back-stack entry. Otherwise it is the first
     * destination, so the host activity is finished.
     */
    internal fun doBack() {
        val navController = findNavController()
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * Navigates to the course list with the scanned city, city code, grade name and grade id from
     * ConfigHelper.userDetailInfo. Missing names become empty strings; the code and id stay
     * nullable.
     */
    internal fun onBackTriggered(source: String) {
        JumpUtils.jump(
            this,
            R.id.synchronousCurseDetailFragment,
            SynchronousCurseDetailFragmentDirections.actionSynchronousCurseDetailFragmentToSynchronousCoursesFragment(
                ConfigHelper.userDetailInfo?.scanCity ?: "",
                ConfigHelper.userDetailInfo?.scanCityCode,
                ConfigHelper.userDetailInfo?.gradeName ?: "",
                ConfigHelper.userDetailInfo?.gradeId
            ),
            true
        )
    }

    /*处理展开收起*/
    internal fun handleTextDisplay(text: String) {
        // Measures on the IO dispatcher and switches to Main to set the text. If the flattened
        // text needs more than two lines, it shows the part that fits plus the suffix; otherwise
        // it shows the original text with its line breaks.
        lifecycleScope.launch(Dispatchers.IO) {
            val collapsedText = getCollapsedIntroductionText(text)
            if (needShowExpand(binding.tvIntroduction, collapsedText)) {
                val maxLength = getMaxMainTextLength(binding.tvIntroduction, collapsedText)
                // maxLength is below collapsedText.length here, because needShowExpand is true
                // only when the text is longer. When the suffix alone fills the width, maxLength
                // is 0 and only "...更多" is shown.
                val displayText = collapsedText.substring(0, maxLength) + "...更多"
                withContext(Dispatchers.Main) {
                    // The suffix opens the full original text, not the flattened one.
                    setClickableExpandText(displayText, text)
                }
            } else {
                withContext(Dispatchers.Main) {
                    binding.tvIntroduction.text = text
                }
            }
        }
    }

    /**
     * Replaces escaped break sequences (backslash-r-backslash-n, backslash-n, backslash-r and /n)
     * and each run of real CR/LF characters with one space. For example, "a\r\n\r\nb" becomes "a
     * b", so the measuring sees one paragraph.
     */
    private fun getCollapsedIntroductionText(text: String): String {
        return text.replace(Regex("(\\\\r\\\\n|\\\\n|\\\\r|/n|[\\r\\n]+)"), " ")
    }

    /**
     * Lays out fullText in the width left after reserving room for "...更多" and returns the index
     * where the second line ends. It returns Int.MAX_VALUE when the view has no width yet, which
     * makes needShowExpand false, and 0 when the suffix alone fills the width.
     */
    private fun getMaxMainTextLength(
        textView: AppCompatTextView,
        fullText: String
    ): Int {
        val availableWidth = textView.width - textView.paddingLeft - textView.paddingRight
        if (availableWidth <= 0) {
            return Int.MAX_VALUE
        }

        val expandText = "...更多"
        val mainTextWidth = availableWidth - textView.paint.measureText(expandText)
        if (mainTextWidth <= 0f) {
            return 0
        }

        // Uses the view's paint, line spacing and font padding, so the line breaks match what
        // tvIntroduction would draw.
        val staticLayout = StaticLayout.Builder.obtain(
            fullText,
            0,
            fullText.length,
            textView.paint,
            mainTextWidth.toInt()
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(
                textView.lineSpacingExtra,
                textView.lineSpacingMultiplier
            )
            .setIncludePad(textView.includeFontPadding)
            .build()

        // 取前两行末尾位置
        val maxLines = 2
        // The index ends up at the end of the last line among the first two. For example, a
        // one-line text gives its full length, and lines ending at 18, 37 and 50 give 37.
        var safeEndIndex = 0
        var lineIndex = 0
        while (lineIndex < staticLayout.lineCount && lineIndex < maxLines) {
            safeEndIndex = staticLayout.getLineEnd(lineIndex)
            lineIndex++
        }
        // Keeps the index within the text length.
        return safeEndIndex.coerceAtMost(fullText.length)
    }

    internal fun setClickableExpandText(displayText: String, originalText: String) {
        val spannableString = SpannableString(displayText)
        // The clickable span covers only the last three characters of displayText, which are "更多"
        // plus the final dot of the "...更多" suffix appended to the cut intro.
        val expandTextStart = displayText.length - 3
        val expandTextEnd = displayText.length

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonContentPop(requireActivity(), originalText).showT(true)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.color_FFA8A8A8)
                ds.isUnderlineText = false
                ds.textSize = binding.tvIntroduction.textSize
            }
        }

        spannableString.setSpan(
            clickableSpan,
            expandTextStart,
            expandTextEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvIntroduction.text = spannableString
        // The ClickableSpan needs LinkMovementMethod to receive taps. The span draws in grey with
        // no underline and at the view's text size.
        binding.tvIntroduction.movementMethod = LinkMovementMethod.getInstance()
        binding.tvIntroduction.setTextIsSelectable(false)
    }

    /**
     * True when the flattened text is longer than what fits in two lines beside the suffix. For
     * example, 60 characters against a limit of 37 needs the expand suffix.
     */
    private fun needShowExpand(
        textView: AppCompatTextView,
        fullText: String
    ): Boolean {
        val maxMainTextLength = getMaxMainTextLength(textView, fullText)
        return fullText.length > maxMainTextLength
    }

    /**
     * 根据课程信息动态设置底部购买按钮状态
     */
    private fun setPurchaseStatus(data: CurseTabListInfoData) {
        // Resets the state worked out last time first, so branches that set only purchaseStatus
        // don't keep buyType or courseType from an earlier emission.
        purchaseStatus = null
        courseType = null
        buyType = 0

        // A dialogStatus from the data takes precedence, and the sale flags are read only without
        // it. A null isHave falls to the owned branch and hides the bar, a null isSale counts as
        // not for sale, and a null saleMode leaves purchaseStatus null.
        if (data.dialogStatus != null) {
            // 按DialogBuyStatus枚举设置
            setPurchaseStatusByDialogStatus(data)
        } else if (data.isHave == false) {
            if (data.isList == false) {
                // 下架：按钮灰色显示，文案“已下架”
                buyType = 5
                purchaseStatus = PurchaseStatus.PRODUCT_DELISTING
            } else if (data.isSale == true) {
                // 可售
                if (data.saleMode == true) {
                    // 收费
                    when (data.lableShowType) {
                        // For a member course the flags are checked in order: isVip first, then
                        // isVipExpire. An active member therefore never gets the expired layout.
                        2 -> {
                            // 会员
                            if (data.isVip == true) {
                                // 开通会员：隐藏按钮
                                purchaseStatus = PurchaseStatus.HIDE
                            } else if (data.isVipExpire != null && data.isVipExpire == true) {
                                buyType = 6
                                // 会员过期：立即开通会员免费使用+原价购买
                                purchaseStatus = PurchaseStatus.PAY_VIP_EXPIRED
                                courseType = BuyType.VIP
                            } else {
                                buyType = 1
                                // 未开通会员：立即开通会员免费使用+原价购买
                                purchaseStatus = PurchaseStatus.PAY_VIP_FREE
                                courseType = BuyType.VIP
                            }
                        }

                        else -> {
                            // 原价购买：原有价格显示 底部按钮 立即支付
                            buyType = 4
                            purchaseStatus = PurchaseStatus.ALL_PAY
                            courseType = BuyType.PAY
                        }
                    }
                } else if (data.saleMode == false) {
                    // 免费
                    buyType = 3
                    purchaseStatus = PurchaseStatus.ALL_FREE
                    courseType = BuyType.FREE
                }
            } else {
                // 不可售
                when (data.lableShowType) {
                    2 -> {
                        // 会员
                        if (data.isVip == true) {
                            // 开通会员：隐藏按钮
                            purchaseStatus = PurchaseStatus.HIDE
                        } else if (data.isVipExpire != null && data.isVipExpire == true) {
                            buyType = 7
                            // 会员过期：续费会员
                            purchaseStatus = PurchaseStatus.VIP_EXPIRED
                            courseType = BuyType.VIP
                        } else {
                            buyType = 2
                            // 未开通会员：开通会员免费使用
                            purchaseStatus = PurchaseStatus.VIP_FREE
                            courseType = BuyType.VIP
                        }
                    }

                    else -> {
                        // 原价购买：隐藏按钮
                        purchaseStatus = PurchaseStatus.HIDE
                    }
                }
            }
        } else {
            // 已拥有课程：隐藏按钮
            purchaseStatus = PurchaseStatus.HIDE
        }
        // Each branch sets the bar's views, the bottom padding of the list and debounced click
        // handlers. The handlers are bound again on each call and so capture the current data.
        LogUtils.e("purchaseStatus=$purchaseStatus")
        when (purchaseStatus) {
            PurchaseStatus.ALL_FREE -> {
                //免费领取
                updateAlbumListBottomPadding(0, 0, dp2px(72f))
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
                binding.tvBuyMiddleView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
                binding.csPay.makeGone()
                // Saves the course for the user directly; the userCourse observer then reloads and
                // shows the success popup.
                ClickUtils.applySingleDebouncing(binding.purchaseStatusStyle1) {
                    mViewModel.saveCourse(curseTabListInfoData.id ?: 0)
                }
            }

            PurchaseStatus.VIP_EXPIRED -> {
                //续费vip
                binding.clBottomView.visibility = View.VISIBLE
                binding.purchaseStatusStyle1.visibility = View.VISIBLE
                binding.payAgreement.root.visibility = View.GONE
                binding.tvBuyMiddleView.visibility = View.VISIBLE
                updateAlbumListBottomPadding(0, 0, dp2px(72f))
                binding.csPay.makeGone()

                // When no VIP style is available, the style helper hides the button and its text,
                // and only the bar container stays visible.
                applyVipRightsSingleButtonStyle(getVipRightsInfo(), "已过期  续费享受完整内容")

                ClickUtils.applySingleDebouncing(binding.purchaseStatusStyle1) {
                    goToPurchaseVIP()
                }
            }

            PurchaseStatus.VIP_FREE -> {
                //开通VIP免费使用
                updateAlbumListBottomPadding(0, 0, dp2px(72f))
                binding.clBottomView.visibility = View.VISIBLE
                binding.purchaseStatusStyle1.visibility = View.VISIBLE
                binding.payAgreement.root.visibility = View.GONE
                binding.tvBuyMiddleView.visibility = View.VISIBLE
                binding.csPay.makeGone()

                // The receive variant of dialogStatus labels the button 立即领取 and saves the course
                // on tap. Every other route into VIP_FREE labels it 免费使用 and opens the VIP store.
                applyVipRightsSingleButtonStyle(
                    getVipRightsInfo(),
                    if (data.dialogStatus == DialogBuyStatus.DIALOG_CHARGE_VIP_FREE_RECEIVE.dialogStatus) {
                        "立即领取"
                    } else {
                        "免费使用"
                    }
                )

                ClickUtils.applySingleDebouncing(binding.purchaseStatusStyle1) {
                    if (data.dialogStatus == DialogBuyStatus.DIALOG_CHARGE_VIP_FREE_RECEIVE.dialogStatus) {
                        mViewModel.saveCourse(curseTabListInfoData.id ?: 0)
                    } else {
                        goToPurchaseVIP()
                    }
                }
            }

            // Full price: shows the sale price with the struck original price and the buy-now
            // button. A tap checks for WeChat and then requests payment.
            PurchaseStatus.ALL_PAY -> {
                //全付费
                binding.clBottomView.visibility = View.VISIBLE
                binding.purchaseStatusStyle1.visibility = View.VISIBLE
                binding.payAgreement.root.visibility = View.VISIBLE
                updateAlbumListBottomPadding(dp2px(16f), dp2px(16f), dp2px(144f))
                binding.purchaseStatusStyle1.setGradientColor(
                    0,
                    ContextCompat.getColor(requireContext(), R.color.color_FFFFA431),
                    ContextCompat.getColor(requireContext(), R.color.color_ffff8912)
                )
                binding.purchaseStatusStyle1.visibility = View.VISIBLE
                binding.priceLeftViewH.root.visibility = View.VISIBLE
                handleCoursePrice(
                    binding.priceLeftViewH.tvCoursePrices,
                    binding.priceLeftViewH.tvUnderlinedPrices,
                    data
                )
                binding.buyRight1.tvBuyNow.visibility = View.VISIBLE
                ClickUtils.applySingleDebouncing(binding.purchaseStatusStyle1) { view ->
                    goToPurchaseCourses(data)
                }
            }

            // Split bar: the VIP part opens the member store and the left part buys the course.
            // false labels the VIP part with 免费.
            PurchaseStatus.PAY_VIP_FREE -> {
                //开通VIP免费使用 + 购买
                binding.clBottomView.visibility = View.VISIBLE
                binding.purchaseStatusStyle2.visibility = View.VISIBLE
                binding.payAgreement.root.visibility = View.VISIBLE
                applyVipRightsSplitButtonStyle(getVipRightsInfo(), false)
                updateAlbumListBottomPadding(dp2px(16f), dp2px(16f), dp2px(144f))
                handleCoursePrice(
                    binding.priceLeftViewV.tvCoursePrices,
                    binding.priceLeftViewV.tvUnderlinedPrices,
                    data
                )
                ClickUtils.applySingleDebouncing(binding.slVipFree) {
                    goToPurchaseVIP()
                }
                ClickUtils.applySingleDebouncing(binding.buyLeftView) { view ->
                    goToPurchaseCourses(data)
                }
            }

            // Same split bar as PAY_VIP_FREE, but the VIP part is labelled 过期.
            PurchaseStatus.PAY_VIP_EXPIRED -> {
                //会员过期续费 + 购买
                binding.clBottomView.visibility = View.VISIBLE
                binding.purchaseStatusStyle2.visibility = View.VISIBLE
                binding.payAgreement.root.visibility = View.VISIBLE
                applyVipRightsSplitButtonStyle(getVipRightsInfo(), true)
                updateAlbumListBottomPadding(dp2px(16f), dp2px(16f), dp2px(144f))
                handleCoursePrice(
                    binding.priceLeftViewV.tvCoursePrices,
                    binding.priceLeftViewV.tvUnderlinedPrices,
                    data
                )
                ClickUtils.applySingleDebouncing(binding.slVipFree) {
                    goToPurchaseVIP()
                }
                ClickUtils.applySingleDebouncing(binding.buyLeftView) { view ->
                    goToPurchaseCourses(data)
                }
            }

            // Grey background and label; this branch sets no click handler.
            PurchaseStatus.PRODUCT_DELISTING -> {
                //商品下架
                binding.clBottomView.visibility = View.VISIBLE
                binding.purchaseStatusStyle1.visibility = View.VISIBLE
                binding.payAgreement.root.visibility = View.GONE
                binding.purchaseStatusStyle1.setLayoutBackground(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_FFEBEBEB
                    )
                )
                binding.csPay.makeGone()
                binding.tvBuyMiddleView.visibility = View.VISIBLE
                binding.tvBuyMiddleView.text = "已下架"
                binding.tvBuyMiddleView.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_59000000
                    )
                )
            }


            PurchaseStatus.HIDE -> {
                //隐藏
                binding.clBottomView.visibility = View.GONE
                updateAlbumListBottomPadding(0, 0, dp2px(34f))
            }

            PurchaseStatus.PAY_VIP_EXPIRED_DISCOUNT -> {
                //隐藏按钮
                binding.clBottomView.visibility = View.GONE
                updateAlbumListBottomPadding(0, 0, dp2px(34f))
            }

            else -> {}
        }
    }


    /**
     * 根据DialogStatus设置购买状态
     */
    private fun setPurchaseStatusByDialogStatus(data: CurseTabListInfoData) {
        // Maps the dialogStatus (0 when null) through DialogBuyStatus.getStatus, and statuses with
        // no case leave purchaseStatus null. DIALOG_CHARGE_VIP_FREE_RECEIVE and
        // DIALOG_CHARGE_VIP_FIRST both lead to VIP_FREE, and setPurchaseStatus tells them apart by
        // checking dialogStatus again.
        val status = DialogBuyStatus.getStatus(data.dialogStatus ?: 0)
        when (status) {
            DialogBuyStatus.DIALOG_FREE_RECEIVE -> {
                //免费领取
                buyType = 3
                purchaseStatus = PurchaseStatus.ALL_FREE
                courseType = BuyType.FREE
            }


            DialogBuyStatus.DIALOG_CHARGE_VIP_FREE_RECEIVE -> {
                //立即领取
                buyType = 2
                purchaseStatus = PurchaseStatus.VIP_FREE
                courseType = BuyType.VIP
            }

            DialogBuyStatus.DIALOG_CHARGE_VIP_FIRST -> {
                //开通VIP免费使用
                buyType = 2
                purchaseStatus = PurchaseStatus.VIP_FREE
                courseType = BuyType.VIP
            }

            DialogBuyStatus.DIALOG_CHARGE_VIP_FIRST_VIP_EXPIRE -> {
                //续费vip
                buyType = 7
                purchaseStatus = PurchaseStatus.VIP_EXPIRED
                courseType = BuyType.VIP
            }

            // The buy-first statuses set courseType to PAY, while the flag-based path sets VIP for
            // the same PurchaseStatus. showBuyPopup reads this only when the ordinal has no fixed
            // case.
            DialogBuyStatus.DIALOG_CHARGE_BUY_FIRST_VIP_EXPIRE -> {
                //会员过期 + 购买
                buyType = 6
                purchaseStatus = PurchaseStatus.PAY_VIP_EXPIRED
                courseType = BuyType.PAY
            }

            DialogBuyStatus.DIALOG_CHARGE_BUY_FIRST -> {
                //开通VIP免费使用 + 购买
                buyType = 1
                purchaseStatus = PurchaseStatus.PAY_VIP_FREE
                courseType = BuyType.PAY
            }

            DialogBuyStatus.DIALOG_VIDEO_NO_VIP_DISCOUNT -> {
                //原价购买
                buyType = 4
                purchaseStatus = PurchaseStatus.ALL_PAY
                courseType = BuyType.PAY
            }

            DialogBuyStatus.DIALOG_EXPIRE_HAS_DISCOUNT -> {
                //过期：有折扣
                purchaseStatus = PurchaseStatus.HIDE
            }

            DialogBuyStatus.DIALOG_EXPIRE_NO_DISCOUNT -> {
                //过期：无折扣
                purchaseStatus = PurchaseStatus.HIDE
            }

            DialogBuyStatus.DIALOG_NOT_BUY_HAS_DISCOUNT -> {
                //未购买：有折扣
                purchaseStatus = PurchaseStatus.HIDE
            }

            DialogBuyStatus.DIALOG_NOT_BUY_NO_DISCOUNT -> {
                //未购买：无折扣
                purchaseStatus = PurchaseStatus.HIDE
            }

            DialogBuyStatus.DIALOG_VIDEO_VIP_DISCOUNT -> {
                //会员折扣
                purchaseStatus = PurchaseStatus.HIDE
            }

            DialogBuyStatus.DIALOG_VIDEO_NOT_BUY -> {
                //课程视频未购买
                purchaseStatus = PurchaseStatus.HIDE
            }

            DialogBuyStatus.DIALOG_HAVE_PRODUCT -> {
                //已拥有商品直接隐藏按钮
                purchaseStatus = PurchaseStatus.HIDE
            }

            DialogBuyStatus.DIALOG_NOT_SALE_NO_VIP_RIGHTS -> {
                //不可售且无会员权益
                purchaseStatus = PurchaseStatus.HIDE
            }

            DialogBuyStatus.DIALOG_BOOK_NOT_OPEN -> {
                //未开放
                purchaseStatus = PurchaseStatus.HIDE
            }

            DialogBuyStatus.DIALOG_NOT_SHELF -> {
                //下架商品
                buyType = 5
                purchaseStatus = PurchaseStatus.PRODUCT_DELISTING
            }

            DialogBuyStatus.DIALOG_FREE_USE -> {
                //免费
                purchaseStatus = PurchaseStatus.HIDE
            }

            DialogBuyStatus.DIALOG_PLAN_END -> {
                //方案到期
                purchaseStatus = PurchaseStatus.HIDE
            }

            else -> {}
        }
    }

    /**
     * Colours the single bar from VipRightsUiStyle and labels it with the display name followed by
     * suffix; for example, a null displayName gives "VIP免费使用". Without an available style, both
     * the button and its text are hidden.
     */
    private fun applyVipRightsSingleButtonStyle(
        vipRightsInfo: VipRightsInfo?,
        suffix: String
    ) {
        val style = VipRightsUiStyle.fromAvailable(vipRightsInfo)
        if (style == null) {
            binding.purchaseStatusStyle1.makeGone()
            binding.tvBuyMiddleView.makeGone()
            return
        }
        val displayName = vipRightsInfo?.displayName ?: "VIP"
        binding.tvBuyMiddleView.text = "$displayName$suffix"
        binding.purchaseStatusStyle1.setGradientColor(
            0,
            ContextCompat.getColor(requireContext(), style.startColor),
            ContextCompat.getColor(requireContext(), style.endColor)
        )
        binding.tvBuyMiddleView.setTextColor(
            ContextCompat.getColor(requireContext(), style.textColor)
        )
    }

    /**
     * Works the same way for the VIP part of the split bar: expired gives e.g. "VIP过期" and not
     * expired "VIP免费". Without a style only slVipFree is hidden, so the course purchase part stays
     * usable.
     */
    private fun applyVipRightsSplitButtonStyle(
        vipRightsInfo: VipRightsInfo?,
        expired: Boolean
    ) {
        val style = VipRightsUiStyle.fromAvailable(vipRightsInfo)
        if (style == null) {
            binding.slVipFree.makeGone()
            return
        }
        val displayName = vipRightsInfo?.displayName ?: "VIP"
        binding.tvVipState.text = "$displayName${if (expired) "过期" else "免费"}"
        binding.slVipFree.setGradientColor(
            0,
            ContextCompat.getColor(requireContext(), style.startColor),
            ContextCompat.getColor(requireContext(), style.endColor)
        )
        binding.tvVipState.setTextColor(
            ContextCompat.getColor(requireContext(), style.textColor)
        )
    }

    /**
     * 处理课程价格显示逻辑
     * 1. 当前售价显示 salePrice
     * 2. 原价存在时显示原价
     * 3. 删除线应用于原价
     */
    private fun handleCoursePrice(
        tvCoursePrices: TextView,
        tvUnderlinedPrices: TextView,
        data: CurseTabListInfoData?
    ) {
        // 当前售价显示
        tvCoursePrices.text = CalculateUtils.formatSalePrice(data?.salePrice)

        // 原价处理（删除线）
        val originalPrice: Double? = data?.originalPrice?.toDouble()

        // The original price is set only when it is non-null. It is formatted by the same helper
        // as the sale price and prefixed with ¥.
        if (originalPrice != null) {
            // 有有效原价，显示
            tvUnderlinedPrices.visibility = View.VISIBLE
            tvUnderlinedPrices.text = "¥${CalculateUtils.formatSalePrice(originalPrice)}"
        }
        // 应用删除线
        tvUnderlinedPrices.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Only WeChat Pay is offered, so without WeChat installed a toast is shown and no order is
     * requested.
     */
    internal fun goToPurchaseCourses(data: CurseTabListInfoData) {
        if (!AppSystemUtils.isWeChatInstalled(requireContext())) {
            ToastCustomer.show("尚未安装微信，请安装后重试")
            return
        }
        pay(data)
    }

    /**
     * Opens the VIP store for the course's rights card, with the type defaulting to "memberCard"
     * and the code to the activity's default. Without rights info it opens the store with no card.
     */
    private fun goToPurchaseVIP() {
        val vipRightsInfo = getVipRightsInfo()
        if (vipRightsInfo != null) {
            VipCommodityActivity.jumpVipCommodity(
                requireContext(),
                vipRightsInfo.memberCardType ?: "memberCard",
                vipRightsInfo.memberCardCode ?: VipCommodityActivity.VIP_MEMBER_CARD_CODE
            )
        } else {
            VipCommodityActivity.jumpVipCommodity(requireContext())
        }
    }

    /**
     * Built lazily on the first successful receive, so its cover and name come from the course
     * loaded at that moment and later reloads do not update them.
     */
    private val courseReceivePop: BasePopupView by lazy {
        XPopup.Builder(requireContext())
            .hasNavigationBar(false)
            .asCustom(
                activity?.let {
                    CommonReceiveSuccessPop(
                        it,
                        curseTabListInfoData.coverUrl,
                        curseTabListInfoData.courseName
                    ) {

                    }
                }
            )
    }

    /**
     * Forces portrait on every resume. After WeChat Pay it asks for the order status, after a
     * successful payment it clears the flag and reloads, and it also reloads the detail on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (isLinkPay) {
            mViewModel.checkPayStatus(orderId)
        } else if (needRefreshAfterPaySuccess) {
            needRefreshAfterPaySuccess = false
            mViewModel.loadDetail(detailFragmentArgs.id)
        }
        mViewModel.loadDetail(detailFragmentArgs.id)
    }

    /**
     * Requests an order with the course name, the sale price (0.0 when missing) and the course id;
     * the result arrives through payInfo.
     */
    private fun pay(data: CurseTabListInfoData) {
        mViewModel.requestPay(data.courseName ?: "", data.salePrice?.toDouble() ?: 0.00, data.id ?: 0)
    }

    /**
     * Marks the payment as pending and stores the order id before WeChat opens, so onResume can
     * ask for the status when the user returns. Missing payload fields become empty strings, and
     * an empty or missing timestamp becomes 0. The completion callback is empty; the result is
     * read by onResume instead.
     */
    private fun payAction(payInfoBean: PayInfoBean) {
        isLinkPay = true
        orderId = payInfoBean.orderId ?: 0
        PaymentHelper.toWechatPay(
            requireActivity(),
            payInfoBean.data?.noncestr ?: "",
            payInfoBean.data?.partnerId ?: "",
            payInfoBean.data?.prepayId ?: "",
            payInfoBean.data?.sign ?: "",
            payInfoBean.data?.packageValue ?: "",
            payInfoBean.data?.timestamp?.takeIf { t -> t.isNotEmpty() }?.toLong() ?: 0L,
            object : PaymentListener {
                override fun onPaymentCompleted(orderId: String?, status: WeChatPaymentState?) {
                }
            }
        )
    }


    /**
     * 弹窗处理
     */
    internal fun showBuyPopup() {
        // Chooses the buy type by the enum's ordinal, so reordering DialogBuyStatus changes this
        // mapping. Ordinals without a case fall back to courseType, and a null result, from
        // ordinal 2 or 11 or from a null courseType, shows a coming-soon popup instead.
        val status = DialogBuyStatus.getStatus(curseTabListInfoData.dialogStatus ?: 0)
        // 按弹窗状态的枚举序号确定购买类型
        val buyTypeForDialog = when (status.ordinal) {
            2, 11 -> null
            3 -> BuyType.FREE
            4 -> BuyType.VIP_FREE
            8, 9 -> BuyType.VIP
            6, 7, 12 -> BuyType.PAY
            else -> courseType
        }
        if (buyTypeForDialog == null) {
            ContentUnavailablePop(
                requireContext(),
                "内容即将开放",
                "内容正在准备中，敬请期待~"
            ).showT(true, false, false, false, false, true, true)
            return
        }
        // After confirmation, FREE saves the course, VIP opens the VIP store, and both VIP_FREE
        // and PAY start a WeChat purchase of the course.
        showConfirmBuyPopup(
            requireContext(),
            buyTypeForDialog,
            getVipRightsInfo(),
            null,
            "内容",
            false,
            false,
            false,
            {},
            null
        ) {
            when (buyTypeForDialog) {
                BuyType.FREE -> {
                    //课程视频 免费领取
                    mViewModel.saveCourse(curseTabListInfoData.id ?: 0)
                }

                BuyType.VIP -> {
                    //购买VIP
                    goToPurchaseVIP()
                }

                BuyType.VIP_FREE -> {
                    //开通会员免费使用+购买
                    goToPurchaseCourses(curseTabListInfoData)
                }

                BuyType.PAY -> {
                    //购买课程
                    goToPurchaseCourses(curseTabListInfoData)
                }

                else -> {

                }
            }
        }
    }

    /**
     * The user's own VIP rights take precedence over the SKU's rights; the result is null when
     * neither is set.
     */
    private fun getVipRightsInfo(): VipRightsInfo? {
        return curseTabListInfoData.appUserVipRightsApiDTO
            ?: curseTabListInfoData.skuVipRightsApiDTO
    }
}
