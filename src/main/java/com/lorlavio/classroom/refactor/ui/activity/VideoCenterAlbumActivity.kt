/*
 * Shows one video album and lets the user watch, claim or buy it. Every onResume, after purchases,
 * after free claims and on an UPDATE_VIDEO_ALBUM_LIST event, fetchAlbumData asks VideoViewModel
 * for the album and stores the result in shared fields such as albumInfo, appAlbumId and tempList.
 * It then calls setData to fill the header, the unit list, the rating row and the introduction,
 * and setPurchaseStatus to build the bottom purchase bar from the album's DialogBuyStatus. Buying
 * goes one of two ways: coin albums (salesType 1) are paid through payCoin, and other albums
 * through pay and payAction, which hands off to WeChat. Before the hand-off, payAction sets
 * isLinkPay and orderId so the next onResume can query the order status.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding

import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.gone
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.data.updateData
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.Constants
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.DialogBuyStatus
import com.lorlavio.classroom.data.GoodsOrder
import com.lorlavio.classroom.data.PayData
import com.lorlavio.classroom.data.PayDetail
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.data.VipRightsInfo
import com.lorlavio.classroom.databinding.ActivityVideoCenterAlbumBinding
import com.lorlavio.classroom.payment.PaymentHelper
import com.lorlavio.classroom.payment.listener.PaymentListener
import com.lorlavio.classroom.popup.BuyBookBottomPop
import com.lorlavio.classroom.popup.CommonContentPop
import com.lorlavio.classroom.popup.CommonReceiveSuccessPop
import com.lorlavio.classroom.popup.PayPop
import com.lorlavio.classroom.popup.PaySuccessPop
import com.lorlavio.classroom.popup.showConfirmBuyPopup
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.getId
import com.lorlavio.classroom.refactor.core.extension.getIntTyped
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.setPlayText
import com.lorlavio.classroom.refactor.core.extension.toCleanString
import com.lorlavio.classroom.refactor.core.extension.toDiscountString
import com.lorlavio.classroom.refactor.core.extension.toPrice2
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.CardType
import com.lorlavio.classroom.refactor.entity.PayInfoBean
import com.lorlavio.classroom.refactor.entity.UserVipInfo
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle
import com.lorlavio.classroom.refactor.request.PayRequest
import com.lorlavio.classroom.refactor.ui.popup.ContentUnavailablePop
import com.lorlavio.classroom.refactor.ui.viewmodel.VideoViewModel
import com.lorlavio.classroom.refactor.utils.AlbumPurchaseStatusHelper
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.BlurUtils
import com.lorlavio.classroom.utils.CalculateUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.utils.stayActivityReporter
import com.lxj.xpopup.XPopup

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * mBinding and mViewModel, used throughout, are not declared here and come from BaseActivity
 * through the two type arguments.
 */
class VideoCenterAlbumActivity :
    BaseActivity<ActivityVideoCenterAlbumBinding, VideoViewModel>() {
    /**
     * Order id returned by the WeChat pay request, or 0 if the response has none; onResume reads
     * it to query the payment result after the user comes back.
     */
    internal var orderId = 0
    /**
     * Copied from the album response's id on each fetch, or 0 when the response has none.
     */
    private var inCodesContentsId = 0
    /**
     * Navigation bar height in pixels. It is added as bottom padding to the purchase bar and, when
     * that bar is hidden, to the unit list.
     */
    private var navigationBottomInset = 0

    /* 是否是功能中心内容 */
    private var fromFunction = false

    /* 是否是视听中心内容 */
    private var fromVideoCenter = false

    /**
     * Latest album response, or null until the first fetch delivers. The click handlers read it
     * null-safely, so a tap before loading does nothing or falls back to defaults.
     */
    internal var albumInfo: AudioAlbumInfo? = null
    /**
     * Key sent to albumElementFreeReceive when the user claims a free album. It is 0 until data
     * arrives.
     */
    private var appAlbumId = 0
    /**
     * Raw dialogStatus from the latest response. handleLockedContentClick declares its own local
     * of the same name.
     */
    private var buyType = 0
    /**
     * Effective price shown in BuyBookBottomPop. It is the VIP discount price when vipStatus is 2
     * and vipDiscount is above 0, otherwise salesPrice. For example, vipStatus 2, vipDiscount 80
     * and vipDiscountPrice 16 give 16, while vipStatus 1 gives salesPrice.
     */
    internal var materialExchangeCharge = 0.0
    /**
     * True from the moment payAction hands off to WeChat until the first order-status result
     * arrives in onResume. It makes sure the status query runs only once per payment.
     */
    private var isLinkPay = false
    /**
     * Holds the same list object as the response's refBusinessList, not a copy. The isLock flags
     * that setData sets later on those items are therefore visible here when the top row is
     * tapped.
     */
    private var tempList: List<AudioAlbum> = listOf()

    /**
     * Both values are read lazily from the launching intent through the getId/getIntTyped
     * extensions; businessId may be null and is replaced by 0 wherever it is used.
     */
    internal val businessId by lazy { intent.getId() }
    internal val businessType by lazy { intent.getIntTyped() }

    /**
     * gradeCode and volumeCode may be null. They are only passed through to getAlbumData.
     */
    private val gradeCode by lazy {
        intent.getStringExtra("gradeCode")
    }
    private val volumeCode by lazy {
        intent.getStringExtra("volumeCode")
    }
    /**
     * Wallet balance from fetchWalletInfo, 0.0 until it loads or when the response carries none.
     */
    internal var userBalance: Double = 0.0


    override fun getLayoutId(): Int = R.layout.activity_video_center_album
    /**
     * Caches 20 off-screen item views and removes the change animator so refreshed data redraws
     * without animation. clipToPadding false lets items scroll into the bottom padding that
     * updateAlbumListBottomPadding sets.
     */
    override fun initView() {
        fromFunction = intent.getBooleanExtra("fromFunction", false)
        fromVideoCenter = intent.getBooleanExtra("fromVideoCenter", false)
        mBinding.rvVideoAlbum.apply {
            setStatusItem("暂无数据")
            setHasFixedSize(true)
            itemAnimator = null
            setItemViewCacheSize(20)
            clipToPadding = false
        }
        applyBottomInset()
        // Study time is reported only when the player is not currently playing. A null player
        // service also passes, because null != true is true. The reporter's callback value becomes
        // one ReportStudyRequest for businessId, or 0 when that is null.
        if (
            ServiceManager.exoPlayerService?.exoPlayer?.isPlaying !=
            true || ServiceManager.exoPlayerService?.exoPlayer?.isPlaying == false
        )
            stayActivityReporter(this, businessId ?: 0) {
                val reportStudy = arrayListOf<ReportStudyRequest>(
                    ReportStudyRequest(businessId ?: 0, it.toInt())
                )
                mViewModel.reportStudyDuration(reportStudy)
            }
    }

    /**
     * Reads the navigation bar height once and applies it to the purchase bar, then paints the
     * navigation bar white. From Android Q on, turning off contrast enforcement stops the system
     * from laying a translucent scrim over that white.
     */
    private fun applyBottomInset() {
        navigationBottomInset = AppSystemUtils.getNavigationBarHeight(this)
        updateBottomActionInset()
        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
    }

    private fun updateBottomActionInset() {
        mBinding.clBottomView.updatePadding(bottom = navigationBottomInset)
    }

    /**
     * Must run after the render methods, because it reads whether they made the agreement row
     * visible. The button padding is dp_12 when the agreement is shown or the status is
     * DIALOG_CHARGE_VIP_FIRST, and dp_34 otherwise. The early return skips a layout pass when the
     * padding would not change.
     */
    private fun updateBottomActionPaddingByAgreementVisible() {
        val agreementVisible = mBinding.payAgreement.root.visibility == View.VISIBLE
        val buttonPaddingId = if (agreementVisible) {
            R.dimen.dp_12
        } else if (DialogBuyStatus.getStatus(albumInfo?.dialogStatus ?: 0) == DialogBuyStatus.DIALOG_CHARGE_VIP_FIRST) {
            R.dimen.dp_12
        } else {
            R.dimen.dp_34
        }
        val buttonPadding = resources.getDimensionPixelSize(buttonPaddingId)
        if (mBinding.clBottomAction.paddingBottom == buttonPadding) return
        mBinding.clBottomAction.updatePadding(bottom = buttonPadding)
    }

    /**
     * The padding is buttonPadding plus the navigation inset only when the bottom bar and both
     * discount views are all not VISIBLE; otherwise the list gets 0. For example, renderHidden
     * with a 120px inset and dp_34 = 102px gives 222px, but renderSinglePurchase on a non-empty
     * album leaves clBottomView visible and so gives 0.
     */
    private fun updateAlbumListBottomPadding(buttonPadding: Int) {
        val bottomActionHeight = if (
            !mBinding.clBottomView.isVisible &&
            !mBinding.csVipDiscount.isVisible &&
            !mBinding.llVipDiscount.isVisible
        ) {
            buttonPadding + navigationBottomInset
        } else {
            0
        }
        mBinding.rvVideoAlbum.updatePadding(bottom = bottomActionHeight)
    }

    /**
     * Only the wallet is loaded here; the album itself is loaded from onResume, which the Android
     * lifecycle runs after creation.
     */
    override fun initData() {
        fetchWalletInfo()
    }

    /**
     * Each call observes the LiveData that getAlbumData returns. A null emission is ignored. The
     * fields must be stored before setData and setPurchaseStatus run, because
     * updateBottomActionPaddingByAgreementVisible reads albumInfo.
     */
    private fun fetchAlbumData() {
        mViewModel.getAlbumData(businessId ?: 0, businessType, 4, gradeCode, volumeCode)
            .observe(this@VideoCenterAlbumActivity) {
                it?.let { data ->
                    albumInfo = data
                    materialExchangeCharge =
                        if (data.vipStatus == 2 && (data.vipDiscount ?: 0.0) > 0.0) {
                            data.vipDiscountPrice ?: 0.0
                        } else {
                            data.salesPrice ?: 0.0
                        }
                    inCodesContentsId = data.id ?: 0
                    appAlbumId = data.appAlbumId ?: 0
                    buyType = data.dialogStatus ?: 0
                    setData(data)
                    setPurchaseStatus(data)
                }
            }
    }

    /**
     * 入口：
     * 1、本页
     */
    internal fun fetchReceive() {
        // Only a true result has any effect. It tells other screens to refresh, pads the list,
        // shows the claim-success popup and refetches so the bar switches to the owned state. A
        // false or null result does nothing.
        mViewModel.albumElementFreeReceive(appAlbumId).observe(this) { result ->
            result?.let {
                if (it) {
                    EventBus.getDefault().post(MessageEvent(EventBusCode.UPDATE_VIDEO_LIST))
                    updateAlbumListBottomPadding(resources.getDimensionPixelSize(R.dimen.dp_34))
                    courseReceivePop.show()
                    fetchAlbumData()
                }
            }
        }
    }

    private fun fetchWalletInfo() {
        mViewModel.getWalletInfo().observe(this) {
            it?.let {
                userBalance = it.balance ?: 0.0
            }
        }
    }

    /**
     * Uses the same price rule as materialExchangeCharge. It builds one goods line with quantity 1
     * and one coin PayDetail covering the whole price. Every emission of the returned LiveData is
     * handled the same way: toast, UPDATE_VIDEO_LIST broadcast and refetch.
     */
    internal fun payCoin(data: AudioAlbumInfo) {
        val price = if (data.vipStatus == 2 && (data.vipDiscount ?: 0.0) > 0.0) {
            data.vipDiscountPrice ?: 0.0
        } else {
            data.salesPrice ?: 0.0
        }
        val goodsOrder = arrayListOf<GoodsOrder>()
        val payDetail = arrayListOf<PayDetail>()
        goodsOrder.add(
            GoodsOrder(
                price,
                1,
                data.albumTitle ?: "", data.appAlbumId ?: 0,
                "video"
            )
        )
        payDetail.add(
            PayDetail(
                0,
                "iOctopusCoinPay",
                price
            )
        )
        mViewModel.getPayCoinInfo(
            "video", "iOctopusCoinPay",
            price, goodsOrder, payDetail, fromVideoCenter, businessId, {}
        ).observe(this) {
            ToastCustomer.show("恭喜，您已兑换成功", R.mipmap.ic_white_success_tips)
            EventBus.getDefault().post(MessageEvent(EventBusCode.UPDATE_VIDEO_LIST))
            // 重新拉取一遍数据
            fetchAlbumData()
        }
    }

    override fun bindListener() {
        // Single debouncing drops repeated taps that arrive close together, so the agreement page
        // opens once; ContentActivity receives the page kind, the agreement URL and a title in the
        // bundle.
        ClickUtils.applySingleDebouncing(mBinding.payAgreement.tvPayAgreement) {
            val intent = Bundle().apply {
                putString("page_content", PageSignal.WEBVIEW.value)
                putString("webUrl", "${Constants.WEB_URL}agreement?type=1")
                putString("title", "星桥用户服务协议")
            }
            jump(ContentActivity::class.java, intent)
        }
        // imgBack is nullable in the binding, so the back handler is attached only when that view
        // exists.
        mBinding.imgBack?.click { finish() }
        // Nothing happens while tempList is empty. If the first unit is locked, the tap goes to
        // the purchase or coming-soon flow. Otherwise the player opens with the album id, type,
        // the first unit's id as the starting video, and the whole album bean.
        mBinding.llVideoTop.click {
            if (tempList.isListEmpty().not()) {
                if (tempList.first().isLock == true) {
                    handleLockedContentClick()
                } else {
                    Bundle().run {
                        putId(businessId ?: 0)
                        putIntTyped(businessType)
                        putInt("targetVideoId", albumInfo?.refBusinessList?.first()?.id ?: 0)
                        albumInfo?.let { putBean(it) }
                        jump(VideoPlayActivity::class.java, this)
                    }
                }
            }
        }

        // The pay-method popup lists only WeChat, from initPayList, and its selection listener
        // does nothing.
        mBinding.csPay.click {
            val payList = initPayList()
            PayPop(this, payList).apply {
                selectTypeListener = { }
            }.showT(mBinding.csPay)
        }

        // The unowned-discount banner opens the VIP store with the discount card code from
        // vipOrSvipRights.
        mBinding.csVipDiscount.click {
            goToPurchaseDiscountVIP()
        }
    }

    /**
     * Refetches on every resume. If a WeChat hand-off is pending, it also queries the order once.
     * payStatus 2 shows the success popup at 3/4 of the screen height, for example 1800px on a
     * 2400px screen; any other status only refreshes. Both branches broadcast UPDATE_VIDEO_LIST
     * and refetch again so the bar reflects the order.
     */
    override fun onResume() {
        super.onResume()
        fetchAlbumData()
        if (isLinkPay) {
            mViewModel.getPayOrderStatus(orderId).observe(this) {
                isLinkPay = false
                it?.let { orderInfo ->
                    if (orderInfo.payStatus != 2) {
                        EventBus.getDefault().post(MessageEvent(EventBusCode.UPDATE_VIDEO_LIST))
                        fetchAlbumData()
                    } else {
                        val paySuccessPop = PaySuccessPop(this, orderInfo, "wxPay", true)
                        paySuccessPop.apply {
                            leftActionListener = { paySuccessPop.dismiss() }
                            rightActionListener = { paySuccessPop.dismiss() }
                        }.showT(false, false, true, false, false, ScreenUtils.getScreenHeight() * 3 / 4)
                        EventBus.getDefault().post(MessageEvent(EventBusCode.UPDATE_VIDEO_LIST))
                        fetchAlbumData()
                    }
                }
            }
        }
    }

    /**
     * Fills the header texts and playable duration. An album with no units hides the play-all row,
     * the top section and the bottom bar. Otherwise the label shows the unit count, for example
     * "播放全部（12）".
     */
    private fun setData(data: AudioAlbumInfo) {
        mBinding.tvVideoAlbumName.text = data.albumTitle
        mBinding.tvVideoIntroduction?.text = data.albumRemark
        mBinding.tvVideoDurationTitle?.setPlayText(data.materialDurations ?: 0)

        if (data.refBusinessList.isListEmpty()) {
            mBinding.imgTop?.makeGone()
            mBinding.tvVideoAll?.makeGone()
            mBinding.csTop.makeGone()
            mBinding.clBottomView.makeGone()
        } else {
            mBinding.csTop.makeVisible()
            mBinding.imgTop?.makeVisible()
            mBinding.tvVideoAll?.makeVisible()
            mBinding.tvVideoAll?.text = "播放全部（${data.refBusinessList?.size}）"
            mBinding.clBottomView.makeVisible()
        }
        data.refBusinessList?.let {
            tempList = it
        }
        // salesType 1 labels the buy buttons as an exchange; every other value labels them as a
        // purchase.
        data.salesType?.let {
            mBinding.buyRight2?.tvBuyNow?.text = if (it == 1) "立即兑换" else "立即购买"
            mBinding.buyRight1?.tvBuyNow?.text = if (it == 1) "立即兑换" else "立即购买"
        }
        ImageLoader.loadRadiusFast(
            this,
            data.albumCover,
            mBinding.imgVideoAlbumCover,
            12f,
            R.mipmap.ic_album_default
        )
        // The blurred list background is built in steps. The cover is decoded as ARGB_8888 at
        // twice the screen width (kept at least 1 so the size is positive) by 750. It is then
        // blurred off the main path, wrapped as a drawable and loaded through a second Glide
        // request tied to the list. Clearing that request restores the placeholder.
        Glide.with(this)
            .asBitmap()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .override((ScreenUtils.getScreenWidth() * 2).coerceAtLeast(1), 750)
            .load(data.albumCover ?: "")
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The blur is started from a runnable posted to the list, so it begins after
                    // the list's pending work has run.
                    mBinding.rvVideoAlbum.post {
                        BlurUtils.blurBitmapAsync(
                            this@VideoCenterAlbumActivity,
                            resource,
                            40f,
                            600,
                            false,
                            true
                        ) { blurImage ->
                            blurImage?.let {
                                Glide.with(mBinding.rvVideoAlbum)
                                    .load(it.toDrawable(mBinding.rvVideoAlbum.resources))
                                    .into(object : CustomTarget<Drawable>() {
                                        override fun onResourceReady(
                                            resource: Drawable,
                                            transition: Transition<in Drawable>?
                                        ) {
                                            if (appAlbumId != 0)
                                                Logger.d("内容校验：3")
                                            mBinding.rvVideoAlbum.background = resource
                                        }

                                        override fun onLoadCleared(placeholder: Drawable?) {
                                            mBinding.rvVideoAlbum.background = placeholder
                                        }
                                    })
                            }

                        }
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // 加载失败调用方法
                    super.onLoadFailed(errorDrawable)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })

        // 专辑状态为0且不是已拥有状态时，标识所有单元为锁定
        if (data.albumStatus == 0 &&
            data.dialogStatus != DialogBuyStatus.DIALOG_HAVE_PRODUCT.dialogStatus
        ) {
            // The lock flag is written into the response objects themselves. It is therefore seen
            // by tempList, by albumInfo and by the adapter items built below.
            data.refBusinessList?.forEach { it.isLock = true }
        }

        // On the first page the adapter is cleared before the update. With pageIndex 1 the offset
        // is 0 and the page size is Int.MAX_VALUE, so all units go in as a single page. noLoadMore
        // is then true for any list shorter than Int.MAX_VALUE, which puts the adapter in its
        // no-more-data state.
        mBinding.rvVideoAlbum.apply albumRv@{
            val existingData = data.refBusinessList
            if (pageIndex == 1) {
                this@albumRv.dslAdapter.clearItems()
                this@albumRv.dslAdapter.updateAllDataItem(FilterParams(enableFilter = false) {
                    animDuration = 300
                })
            }
            this@albumRv.dslAdapter.updateData(
                UpdateDataAction(
                    (pageIndex - 1) * Int.MAX_VALUE,
                    Int.MAX_VALUE,
                    existingData,
                    -1,
                    existingData,
                    this@VideoCenterAlbumActivity,
                    data
                )
            )
            noLoadMore = (existingData?.size ?: 0) < Int.MAX_VALUE

            if (noLoadMore) this@albumRv.dslAdapter.toLoadNoMore()
            else this@albumRv.dslAdapter.toLoadMoreEnd()
            if (pageIndex == 1) scrollToPosition(0)

        }

        // This listener runs once, on the next pre-draw, and rebuilds the introduction text from
        // albumRemark. It removes itself after running, so repeated setData calls do not pile up.
        mBinding.tvVideoIntroduction?.doOnPreDraw {
            handleTextDisplay1(data.albumRemark.orEmpty())
        }

        // The rating row is shown only when difficultyLevel is present. The rating list below has
        // one entry per level, for example level 3 gives [1, 2, 3].
        mBinding.llRating.unGone(data.difficultyLevel != null)
        mBinding.rvRating.apply ratingRv@{
            val listRating = setRating(data.difficultyLevel ?: 0)
            if (pageIndex == 1) {
                this@ratingRv.dslAdapter.clearItems()
                this@ratingRv.dslAdapter.updateAllDataItem(FilterParams(enableFilter = false) {
                    animDuration = 300
                })
            }
            this@ratingRv.dslAdapter.updateData(
                VideoCenterAlbumUpdateDataLambda(
                    (pageIndex - 1) * Int.MAX_VALUE,
                    Int.MAX_VALUE,
                    listRating.toMutableList(),
                    -1,
                    null
                )
            )
            noLoadMore = listRating.size < Int.MAX_VALUE

            if (noLoadMore) this@ratingRv.dslAdapter.toLoadNoMore()
            else this@ratingRv.dslAdapter.toLoadMoreEnd()
            if (pageIndex == 1) scrollToPosition(0)

        }
        // 设置难度标签显示
        mBinding.tvDifficultyLevel?.apply {
            // Levels 1 and 2 show "基础", 3 shows "进阶" and 4 and 5 show "提升", each in its own color.
            // Any other value, including null, hides the label.
            when (data.difficultyLevel) {
                1, 2 -> {
                    makeVisible()
                    setTextColor(this@VideoCenterAlbumActivity.color(R.color.colorFFFFB114))  // 设置文字颜色
                    text = "基础"
                }

                3 -> {
                    makeVisible()
                    setTextColor(this@VideoCenterAlbumActivity.color(R.color.colorFFFF8000))
                    text = "进阶"
                }

                4, 5 -> {
                    makeVisible()
                    setTextColor(this@VideoCenterAlbumActivity.color(R.color.colorFFFF7559))
                    text = "提升"
                }

                else -> {
                    makeGone()  // 默认不显示
                }
            }
        }
    }

    /**
     * Returns 1..value in order, or an empty list when value is 0 or negative, because that range
     * is empty.
     */
    private fun setRating(value: Int): List<Int> {
        val list = mutableListOf<Int>()
        for (i in 1..value) {
            list.add(i)
        }
        return list
    }

    private fun setClickableExpandText(
        displayText: String,    // 带"...更多"的文本
        originalText: String    // 完整原文
    ) {
        // The span covers the last three characters. For "abc...更多" (length 8), start is 5 and end
        // is 8, so ".更多" is the tappable part, and tapping it opens the full original text in
        // CommonContentPop.
        val spannable = SpannableString(displayText)
        val start = displayText.length - 3  // 末尾".更多"的起始位置
        val end = displayText.length         // "更多"的结束位置

        // 设置点击事件（弹窗）
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                CommonContentPop(this@VideoCenterAlbumActivity, originalText).showT(true) // 弹窗显示原文
            }

            // Overrides the default link look: grey, no underline, and the introduction's own text
            // size so the suffix matches the body text.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(
                    this@VideoCenterAlbumActivity,
                    R.color.color_FFA8A8A8
                )
                ds.isUnderlineText = false
                ds.textSize = mBinding.tvVideoIntroduction?.textSize ?: ds.textSize
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBinding.tvVideoIntroduction?.text = spannable
        mBinding.tvVideoIntroduction?.movementMethod = LinkMovementMethod.getInstance() // 使"更多"可点击
        mBinding.tvVideoIntroduction?.setTextIsSelectable(false)  // 关闭默认文本选择
    }

    // 判断是否需要显示"展开"按钮
    private fun needShowExpand(textView: AppCompatTextView, text: String): Boolean {
        val maxMainTextLength = getMaxMainTextLength(textView, text)
        return text.length > maxMainTextLength
    }

    /**
     * Line breaks are flattened before measuring, and the cut is taken from the flattened text, so
     * the cut index matches the measured string. Text that fits is shown as the original,
     * unflattened remark. For example, if two lines fit 40 characters of a 100-character remark,
     * the view shows those 40 characters plus "...更多".
     */
    private fun handleTextDisplay1(originalText: String) {
        val text = getCollapsedIntroductionText(originalText)
        val introView = mBinding.tvVideoIntroduction ?: return
        if (needShowExpand(introView, text)) {
            // 截断到两行可容纳的长度
            val cutIndex = getMaxMainTextLength(introView, text)
            val displayMainText = text.substring(0, cutIndex)
            // 拼接截断内容和"...更多"
            val displayText = "$displayMainText..."
            val collapsedText = "${displayText}更多"
            setClickableExpandText(collapsedText, originalText)
        } else {
            mBinding.tvVideoIntroduction?.text = originalText
        }
    }

    private fun getCollapsedIntroductionText(text: String): String {
        // Replaces typed escape sequences (a backslash followed by r or n, including the pair
        // \r\n), the two characters "/n", and runs of real CR/LF with a single space. The pair is
        // listed first so it becomes one space, not two. For example, "a\\r\\nb" becomes "a b".
        return text.replace(Regex("(\\\\r\\\\n|\\\\n|\\\\r|/n|[\\r\\n]+)"), " ")
    }

    /**
     * Returns how many characters fit in two lines when each line is narrowed by the width of
     * "...more". An unmeasured view returns Int.MAX_VALUE, meaning "do not truncate". If the
     * suffix alone fills the width, it returns 0.
     */
    private fun getMaxMainTextLength(textView: AppCompatTextView, fullText: String): Int {
        val maxWidth = textView.width - textView.paddingLeft - textView.paddingRight
        if (maxWidth <= 0) return Int.MAX_VALUE

        val expandText = "...更多"
        val expandWidth = textView.paint.measureText(expandText)
        val mainWidth = maxWidth - expandWidth
        if (mainWidth <= 0f) return 0

        // The layout copies the view's paint, line spacing and font padding, so its line breaks
        // follow what the TextView itself would draw at the narrower width.
        val staticLayout = StaticLayout.Builder
            .obtain(fullText, 0, fullText.length, textView.paint, mainWidth.toInt())
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()

        val maxLines = 2
        val lines = staticLayout.lineCount
        var cutIndex = 0

        for (line in 0 until lines) {
            if (line >= maxLines) break
            cutIndex = staticLayout.getLineEnd(line)
        }

        return cutIndex.coerceAtMost(fullText.length)
    }

    /**
     * The helper decides the buy type from the album; null means nothing can be bought yet, so
     * only the coming-soon popup appears. Otherwise the confirm popup gets the user's current
     * rights, the formatted discount rights and the coin flag. Its buy-now path goes through
     * BuyBookBottomPop, and its confirm path is given LockedContentClickAction with the buy type
     * and this activity.
     */
    internal fun handleLockedContentClick() {
        val buyType = AlbumPurchaseStatusHelper.getLockedContentBuyType(albumInfo, null)

        if (buyType == null) {
            ContentUnavailablePop(
                this,
                title = "内容即将开放",
                tips = "内容正在准备中，敬请期待~",
            ).showT(true, false, false, false, false, true, true)
            return
        }

        val rights = albumInfo?.userVipRightsApiDTO
        val confirmRights = albumInfo?.vipOrSvipRights?.formatVipRightsInfo()
        showConfirmBuyPopup(
            mContext = this,
            courseType = buyType,
            vipRightsInfo = rights,
            discountVipRightsInfo = confirmRights,
            isCoin = albumInfo?.salesType == 1,
            buyNowListener = {
                albumInfo?.let {
                    goToPurchaseCourses(it, true)
                }
            },
            onConfirm = LockedContentClickAction(buyType, this)
        )
    }

    /**
     * Resetting first means every status starts from the same all-hidden bar, so views from an
     * earlier status do not linger after a refetch. Statuses not listed keep that hidden baseline.
     * The padding adjustment runs last because it depends on what the render methods made visible.
     */
    private fun setPurchaseStatus(data: AudioAlbumInfo) {
        resetPurchaseBar()
        val buttonStatus = DialogBuyStatus.getStatus(data.dialogStatus ?: 0)
        when (buttonStatus) {
            DialogBuyStatus.DIALOG_HAVE_PRODUCT,
            DialogBuyStatus.DIALOG_FREE_USE,
            DialogBuyStatus.DIALOG_BOOK_NOT_OPEN,
            DialogBuyStatus.DIALOG_NOT_SALE_NO_VIP_RIGHTS -> renderHidden()

            DialogBuyStatus.DIALOG_NOT_SHELF,
            DialogBuyStatus.DIALOG_PLAN_END -> renderDelisted(data)

            DialogBuyStatus.DIALOG_FREE_RECEIVE -> renderFreeReceive(data)

            DialogBuyStatus.DIALOG_CHARGE_VIP_FREE_RECEIVE ->
                renderVipSingleAction(data, "立即领取") { fetchReceive() }

            DialogBuyStatus.DIALOG_CHARGE_BUY_FIRST ->
                renderSplitPurchase(data, isExpired = false)

            DialogBuyStatus.DIALOG_CHARGE_BUY_FIRST_VIP_EXPIRE ->
                renderSplitPurchase(data, isExpired = true)

            DialogBuyStatus.DIALOG_CHARGE_VIP_FIRST ->
                renderVipSingleAction(data, "免费使用") { goToPurchaseVIP() }

            DialogBuyStatus.DIALOG_CHARGE_VIP_FIRST_VIP_EXPIRE ->
                renderVipSingleAction(data, "已过期  续费享受完整内容") {
                    goToPurchaseVIP()
                }

            DialogBuyStatus.DIALOG_VIDEO_NO_VIP_DISCOUNT -> renderSinglePurchase(data)
            DialogBuyStatus.DIALOG_VIDEO_VIP_DISCOUNT ->
                renderSinglePurchase(data, showOwnedDiscount = true)

            DialogBuyStatus.DIALOG_VIDEO_NOT_BUY ->
                renderSinglePurchase(data, showUnownedDiscount = true)

            DialogBuyStatus.DIALOG_EXPIRE_HAS_DISCOUNT ->
                renderSplitPurchase(
                    data,
                    isExpired = true,
                    showOwnedDiscount = true
                )

            DialogBuyStatus.DIALOG_NOT_BUY_HAS_DISCOUNT ->
                renderSplitPurchase(
                    data,
                    isExpired = false,
                    showOwnedDiscount = true
                )

            DialogBuyStatus.DIALOG_NOT_BUY_NO_DISCOUNT ->
                renderSplitPurchase(data, isExpired = false, showUnownedDiscount = true)

            DialogBuyStatus.DIALOG_EXPIRE_NO_DISCOUNT ->
                renderSplitPurchase(data, isExpired = true, showUnownedDiscount = true)

            else -> Unit
        }
        updateBottomActionPaddingByAgreementVisible()
    }

    /**
     * Baseline for every render: discounts, both button styles, the agreement, the pay area and
     * the horizontal price layout are hidden. The vertical price layout is shown, and the action
     * row has no top padding.
     */
    private fun resetPurchaseBar() {
        mBinding.csVipDiscount.makeGone()
        mBinding.llVipDiscount.makeGone()
        mBinding.purchaseStatusStyle1.makeGone()
        mBinding.purchaseStatusStyle2.makeGone()
        mBinding.payAgreement.root.makeGone()
        mBinding.priceLeftViewH.root.makeGone()
        mBinding.priceLeftViewV.root.makeVisible()
        mBinding.buyRight1?.tvBuyNow?.makeGone()
        mBinding.tvBuyMiddleView.makeGone()
        mBinding.clBottomView.gone()
        mBinding.csPay.makeGone()
        mBinding.llBottomAction.updatePadding(top = 0)
    }

    /**
     * The list padding takes effect here because the bar and the discount views are all hidden.
     */
    private fun renderHidden() {
        mBinding.clBottomView.makeGone()
        updateAlbumListBottomPadding(resources.getDimensionPixelSize(R.dimen.dp_34))
    }

    /**
     * Shows a grey "已下架" label. The dp_72 list padding applies only when the album has no units,
     * since otherwise the bar stays visible and updateAlbumListBottomPadding sets 0.
     */
    private fun renderDelisted(data: AudioAlbumInfo) {
        mBinding.clBottomView.unGone(!data.refBusinessList.isListEmpty())
        mBinding.purchaseStatusStyle1.makeVisible()
        mBinding.purchaseStatusStyle1.setLayoutBackground(
            ContextCompat.getColor(this, R.color.color_FFEBEBEB)
        )
        mBinding.tvBuyMiddleView.makeVisible()
        mBinding.tvBuyMiddleView.text = "已下架"
        mBinding.tvBuyMiddleView.setTextColor(
            ContextCompat.getColor(this, R.color.color_59000000)
        )
        updateAlbumListBottomPadding(resources.getDimensionPixelSize(R.dimen.dp_72))
    }

    /**
     * Orange gradient button labelled "免费领取". The debounced tap calls fetchReceive, which
     * refetches on success and so moves the bar to another status.
     */
    private fun renderFreeReceive(data: AudioAlbumInfo) {
        mBinding.clBottomView.unGone(!data.refBusinessList.isListEmpty())
        mBinding.purchaseStatusStyle1.makeVisible()
        mBinding.purchaseStatusStyle1.setGradientColor(
            0,
            ContextCompat.getColor(this, R.color.color_FFFFA431),
            ContextCompat.getColor(this, R.color.color_ffff8912)
        )
        mBinding.tvBuyMiddleView.makeVisible()
        mBinding.tvBuyMiddleView.text = "免费领取"
        mBinding.tvBuyMiddleView.setTextColor(ContextCompat.getColor(this, R.color.white))
        updateAlbumListBottomPadding(resources.getDimensionPixelSize(R.dimen.dp_96))
        ClickUtils.applySingleDebouncing(mBinding.purchaseStatusStyle1) { fetchReceive() }
    }

    /**
     * The label is the rights display name followed by the suffix. For example, null rights with
     * "免费使用" give "VIP免费使用". The whole button runs the given action, debounced.
     */
    private fun renderVipSingleAction(
        data: AudioAlbumInfo,
        suffix: String,
        clickAction: () -> Unit
    ) {
        mBinding.clBottomView.unGone(!data.refBusinessList.isListEmpty())
        mBinding.purchaseStatusStyle1.makeVisible()
        applyVipRightsSingleButtonStyle(data.userVipRightsApiDTO, suffix)
        updateAlbumListBottomPadding(resources.getDimensionPixelSize(R.dimen.dp_84))
        ClickUtils.applySingleDebouncing(mBinding.purchaseStatusStyle1) { clickAction() }
    }

    /**
     * Single-button purchase with the horizontal price layout and the agreement row. The list
     * padding grows from dp_140 to dp_180 when a discount flag is requested. The whole button
     * starts the direct purchase without the confirm sheet.
     */
    private fun renderSinglePurchase(
        data: AudioAlbumInfo,
        showOwnedDiscount: Boolean = false,
        showUnownedDiscount: Boolean = false
    ) {
        mBinding.clBottomView.unGone(!data.refBusinessList.isListEmpty())
        mBinding.purchaseStatusStyle1.makeVisible()
        mBinding.payAgreement.root.makeVisible()
        mBinding.purchaseStatusStyle1.setGradientColor(
            0,
            ContextCompat.getColor(this, R.color.color_FFFFA431),
            ContextCompat.getColor(this, R.color.color_ffff8912)
        )
        applySalesType(data, false)
        mBinding.priceLeftViewH.root.makeVisible()
        mBinding.priceLeftViewH.root.makeVisible()
        handleCoursePrice(
            mBinding.priceLeftViewH.tvCoursePrices,
            mBinding.priceLeftViewH.tvUnderlinedPrices,
            data
        )
        mBinding.buyRight1?.tvBuyNow?.makeVisible()
        applyDiscount(data, showOwnedDiscount, showUnownedDiscount)
        updateAlbumListBottomPadding(
            resources.getDimensionPixelSize(
                if (showOwnedDiscount || showUnownedDiscount) R.dimen.dp_180 else R.dimen.dp_140
            )
        )
        ClickUtils.applySingleDebouncing(mBinding.purchaseStatusStyle1) { goToPurchaseCourses(data) }
    }

    /**
     * Two buttons side by side: slVipFree opens the VIP store and buyLeftView buys the album. The
     * vertical price layout that the baseline left visible shows the prices.
     */
    private fun renderSplitPurchase(
        data: AudioAlbumInfo,
        isExpired: Boolean,
        showOwnedDiscount: Boolean = false,
        showUnownedDiscount: Boolean = false
    ) {
        mBinding.clBottomView.unGone(!data.refBusinessList.isListEmpty())
        mBinding.purchaseStatusStyle2.makeVisible()
        mBinding.payAgreement.root.makeVisible()
        applySalesType(data, true)
        applyVipRightsSplitButtonStyle(data.userVipRightsApiDTO, isExpired)
        handleCoursePrice(
            mBinding.priceLeftViewV.tvCoursePrices,
            mBinding.priceLeftViewV.tvUnderlinedPrices,
            data
        )
        applyDiscount(data, showOwnedDiscount, showUnownedDiscount)
        updateAlbumListBottomPadding(resources.getDimensionPixelSize(R.dimen.dp_180))
        ClickUtils.applySingleDebouncing(mBinding.slVipFree) { goToPurchaseVIP() }
        ClickUtils.applySingleDebouncing(mBinding.buyLeftView) { goToPurchaseCourses(data) }
    }

    /**
     * salesType 0 is a money sale: it shows the currency unit and the WeChat pay area. salesType 1
     * is a coin sale: it shows the coin icon and hides the pay area. Any other value changes
     * nothing, so the baseline's hidden pay area stays.
     */
    private fun applySalesType(data: AudioAlbumInfo, vertical: Boolean) {
        when (data.salesType) {
            0 -> {
                if (vertical) {
                    mBinding.priceLeftViewV.tvUnitV.makeVisible()
                    mBinding.priceLeftViewV.imgCoinV.makeGone()
                } else {
                    mBinding.priceLeftViewH.tvUnit.makeVisible()
                    mBinding.priceLeftViewH.imgCoinH.makeGone()
                }
                mBinding.csPay.makeVisible()
            }

            1 -> {
                if (vertical) {
                    mBinding.priceLeftViewV.tvUnitV.makeGone()
                    mBinding.priceLeftViewV.imgCoinV.makeVisible()
                } else {
                    mBinding.priceLeftViewH.tvUnit.makeGone()
                    mBinding.priceLeftViewH.imgCoinH.makeVisible()
                }
                mBinding.csPay.makeGone()
            }
        }
    }

    /**
     * A discount view appears only when its flag is requested and afterDiscountCheapPrice is not
     * 0.0. Owned discounts use llVipDiscount and unowned ones the tappable csVipDiscount banner.
     * The extra dp_6 top padding applies only to an owned discount with the pay area gone. That is
     * why the callers run applySalesType before this.
     */
    private fun applyDiscount(
        data: AudioAlbumInfo,
        showOwnedDiscount: Boolean,
        showUnownedDiscount: Boolean
    ) {
        val canShowOwnedDiscount = showOwnedDiscount && data.afterDiscountCheapPrice != 0.0
        val canShowUnownedDiscount = showUnownedDiscount && data.afterDiscountCheapPrice != 0.0
        if (!canShowOwnedDiscount && !canShowUnownedDiscount) return

        applyDiscountValues(data)
        applyDiscountStyle(data.vipOrSvipRights)
        mBinding.llVipDiscount.unGone(canShowOwnedDiscount)
        mBinding.csVipDiscount.unGone(canShowUnownedDiscount)

        val payAreaGone = mBinding.csPay.visibility == View.GONE
        val topPadding = resources.getDimensionPixelSize(
            if (canShowOwnedDiscount && payAreaGone) R.dimen.dp_6 else R.dimen.dp_0
        )
        mBinding.llBottomAction.updatePadding(
            top = topPadding,
        )
        mBinding.clBottomAction.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = resources.getDimensionPixelSize(
                if (canShowOwnedDiscount) R.dimen.dp_4 else R.dimen.dp_2_
            )
        }
    }

    /**
     * Both discount layouts get the same values. The saving is shown in yuan via toPrice2 for
     * salesType 0 and in coins via toCleanString otherwise.
     */
    private fun applyDiscountValues(data: AudioAlbumInfo) {
        mBinding.tvVipDiscount.text = "${data.vipDiscount?.toDiscountString()}折"
        mBinding.tvVipSave.text = when (data.salesType) {
            0 -> "${data.afterDiscountCheapPrice?.toPrice2()}元"
            else -> "${data.afterDiscountCheapPrice?.toCleanString()}币"
        }
        mBinding.tvDiscount.text = "${data.vipDiscount?.toDiscountString()}折"
        mBinding.tvSavePrice.text = when (data.salesType) {
            0 -> "${data.afterDiscountCheapPrice?.toPrice2()}元"
            else -> "${data.afterDiscountCheapPrice?.toCleanString()}币"
        }
    }

    /**
     * All colors and backgrounds come from the style that VipRightsUiStyle derives from the
     * discount rights. The name falls back to "VIP", so the prefix reads "开通VIP享" when no name is
     * given. The arrow icon turns white only when displayStyle equals the SVIP card type.
     */
    private fun applyDiscountStyle(vipInfo: UserVipInfo?) {
        val style = VipRightsUiStyle.from(vipInfo)
        val displayName = vipInfo?.displayName ?: "VIP"

        mBinding.discountVipName.text = displayName
        mBinding.discountVipName.setBackgroundResource(style.discountNameBg)
        mBinding.discountVipName.setTextColor(this.color(style.discountNameTextColor))
        mBinding.discountDetail.setBackgroundResource(style.discountDetailBg)
        mBinding.tvVipDiscount.setTextColor(this.color(style.discountDetailTextColor))
        mBinding.tvVipSavePrefix.setTextColor(this.color(style.discountDetailTextColor))
        mBinding.tvVipSave.setTextColor(this.color(style.discountDetailTextColor))
        mBinding.csVipDiscount.setBackgroundResource(style.discountBannerBg)
        mBinding.imgBell?.setImageResource(style.bellIcon)

        mBinding.tvDiscountPrefix.text = "开通${displayName}享"
        mBinding.tvDiscountPrefix.setTextColor(this.color(style.textColor))
        mBinding.tvDiscount.setTextColor(this.color(style.textColor))
        mBinding.tvSavePrefix.setTextColor(this.color(style.textColor))

        mBinding.tvSavePrice.setTextColor(this.color(style.textColor))
        mBinding.ivDiscountArrow.setImageResource(
            if (CardType.SVIP.type == vipInfo?.displayStyle)
                R.drawable.ic_white_right_arrow_12dp
            else R.drawable.ic_album_buy_vip_right
        )
    }

    private fun applyVipRightsSingleButtonStyle(
        vipRightsInfo: VipRightsInfo?,
        suffix: String,
    ) {
        // The label falls back to "VIP" when the rights have no display name. The gradient and
        // text color come from the derived style.
        val style = VipRightsUiStyle.from(vipRightsInfo)
        mBinding.tvBuyMiddleView.text = "${vipRightsInfo?.displayName ?: "VIP"}$suffix"
        mBinding.tvBuyMiddleView.makeVisible()
        mBinding.purchaseStatusStyle1.setGradientColor(
            0,
            this.color(style.startColor),
            this.color(style.endColor)
        )
        mBinding.tvBuyMiddleView.setTextColor(this.color(style.textColor))
    }

    private fun applyVipRightsSplitButtonStyle(
        vipRightsInfo: VipRightsInfo?,
        isExpired: Boolean
    ) {
        // fromAvailable returning null hides the VIP button and skips the label. Otherwise the
        // label reads, for example, "VIP过期" when expired with no display name.
        val style = VipRightsUiStyle.fromAvailable(vipRightsInfo) ?: run {
            mBinding.slVipFree.makeGone()
            return
        }
        mBinding.tvVipState.text =
            "${vipRightsInfo?.displayName ?: "VIP"}${if (isExpired) "过期" else "免费"}"
        mBinding.slVipFree.setGradientColor(
            0,
            this.color(style.startColor),
            this.color(style.endColor)
        )
        mBinding.tvVipState.setTextColor(this.color(style.textColor))
    }

    /**
     * The main price is vipDiscountPrice for a VIP (vipStatus 2) with vipDiscount above 0,
     * otherwise salesPrice. The struck-through line appears only when originalPrice exists. For a
     * VIP discount it shows "非会员" plus salesPrice, unless vipDiscount is 100.0 or
     * afterDiscountCheapPrice is 0.0, in which case it shows originalPrice. For example, prices
     * 8/10/20 with discount 80 and saving 2 show 8 and "非会员 10".
     */
    private fun handleCoursePrice(
        tvCoursePrices: TextView,
        tvUnderlinedPrices: TextView,
        data: AudioAlbumInfo?
    ) {
        val isVip = data?.vipStatus == 2
        val isVipDiscount = isVip && (data?.vipDiscount ?: 0.0) > 0.0
        val result = !(data?.vipDiscount == 100.0 || data?.afterDiscountCheapPrice == 0.0)
        val totalCoursePrice: Double? = if (isVipDiscount) {
            data?.vipDiscountPrice
        } else {
            data?.salesPrice
        }
        tvCoursePrices.text = CalculateUtils.formatSalePrice(totalCoursePrice)

        val originalPrice = data?.originalPrice
        if (originalPrice != null) {
            tvUnderlinedPrices.makeVisible()
            if (isVipDiscount) {
                tvUnderlinedPrices.text = if (result) {
                    "非会员 ${CalculateUtils.formatSalePrice(data?.salesPrice)}"
                } else {
                    CalculateUtils.formatSalePrice(originalPrice)
                }
            } else {
                tvUnderlinedPrices.text = CalculateUtils.formatSalePrice(originalPrice)
            }
        }
        tvUnderlinedPrices.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * salesType 1 pays with coins and every other value pays through WeChat. From a locked unit,
     * the confirm sheet is built from albumInfo rather than data. It shows materialExchangeCharge
     * and starts the purchase only when the user taps buy.
     */
    internal fun goToPurchaseCourses(data: AudioAlbumInfo, isClickContent: Boolean = false) {
        val toBuyProcess: () -> Unit = {
            if (data.salesType == 1) payCoin(data) else pay(data)
        }

        if (isClickContent) {
            albumInfo?.let {
                BuyBookBottomPop(
                    this, it.albumTitle, it.albumCover,
                    materialExchangeCharge,
                    it.originalPrice, it.salesType == 1
                ).apply {
                    // 点击购买时执行购买流程
                    buyListener = { toBuyProcess() }
                }.showT(false, false, true, false, false, 0)
            }
        } else {
            toBuyProcess()
        }
    }

    /**
     * Opens the VIP store for the user's own card type and code, falling back to "memberCard" and
     * the default VIP card code.
     */
    private fun goToPurchaseVIP() {
        VipCommodityActivity.jumpVipCommodity(
            this,
            albumInfo?.userVipRightsApiDTO?.memberCardType ?: "memberCard",
            albumInfo?.userVipRightsApiDTO?.memberCardCode ?: VipCommodityActivity.VIP_MEMBER_CARD_CODE,
        )
    }


    private fun goToPurchaseDiscountVIP() {
        VipCommodityActivity.jumpVipCommodity(
            this,
            memberCardCode = albumInfo?.vipOrSvipRights?.memberCardCode ?: VipCommodityActivity.VIP_MEMBER_CARD_CODE
        )
    }


    /**
     * Uses the same price rule as payCoin, with a single WeChat PayDetail covering the whole
     * price. businessId and businessType are attached to the request only when the page was opened
     * from the video center. A null pay response is ignored.
     */
    internal fun pay(data: AudioAlbumInfo) {
        val price = if (data.vipStatus == 2 && (data.vipDiscount ?: 0.0) > 0.0) {
            data.vipDiscountPrice ?: 0.0
        } else {
            data.salesPrice ?: 0.0
        }
        val goodsOrder = arrayListOf<com.lorlavio.classroom.refactor.request.GoodsOrder>()
        val payDetail = arrayListOf<com.lorlavio.classroom.refactor.request.PayDetail>()
        goodsOrder.add(
            com.lorlavio.classroom.refactor.request.GoodsOrder(
                price,
                1,
                data.albumTitle ?: "", data.appAlbumId ?: 0,
                "video"
            )
        )
        payDetail.add(
            com.lorlavio.classroom.refactor.request.PayDetail(
                0,
                "wxPay",
                price
            )
        )
        val payLiveData = mViewModel.pay(
            PayRequest(
                1, "video", "Android", price, "wxPay",
                "", goodsOrder, payDetail,
                businessId = if (fromVideoCenter) businessId else null,
                businessType = if (fromVideoCenter) 600 else null
            )
        )
        payLiveData.observe(this) { info ->
            info ?: return@observe
            payAction(info)
        }
    }

    /**
     * isLinkPay and orderId are set before WeChat opens, so the onResume that follows the return
     * can query this order. The empty PaymentListener means the outcome is picked up only by that
     * query. A missing or empty timestamp is sent as 0.
     */
    private fun payAction(info: PayInfoBean) {
        isLinkPay = true
        orderId = info.orderId ?: 0
        PaymentHelper.toWechatPay(
            this,
            info.data?.noncestr ?: "",
            info.data?.partnerId ?: "",
            info.data?.prepayId ?: "",
            info.data?.sign ?: "",
            info.data?.packageValue ?: "",
            if (info.data?.timestamp.isNullOrEmpty()
            ) 0L
            else info.data?.timestamp!!.toLong(),
            object : PaymentListener {}
        )
    }

    // 领取成功弹窗（懒加载，复用实例）
    private val courseReceivePop by lazy {
        XPopup.Builder(this)
            .hasNavigationBar(false)
            .asCustom(
                CommonReceiveSuccessPop(
                    this,
                    albumInfo?.albumCover,
                    albumInfo?.albumTitle ?: ""
                ) {}
            )
    }

    /**
     * The shared list is cleared before filling, so repeated taps on the pay area never stack
     * duplicate entries; it always holds just the WeChat option.
     */
    val payList = ArrayList<PayData>()
    private fun initPayList(): ArrayList<PayData> {
        payList.clear()
        payList.add(PayData("微信支付", "wxPay"))
        return payList
    }

    /**
     * Because the subscription is sticky, the last posted MessageEvent is delivered again when the
     * activity registers, on the main thread. Only UPDATE_VIDEO_ALBUM_LIST triggers a refetch;
     * every other code is left to the superclass.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(message: MessageEvent) {
        super.onMessageEvent(message)
        Logger.d("测试实施似乎四")
        when (message.what) {
            EventBusCode.UPDATE_VIDEO_ALBUM_LIST -> fetchAlbumData()
        }
    }

    override fun isImmerse() = true
    override fun isRegistered(): Boolean = true
}
