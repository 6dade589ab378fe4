package com.lorlavio.classroom.refactor.ui.activity

import androidx.lifecycle.LiveData
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.BuyType
import com.lorlavio.classroom.data.DialogBuyStatus
import com.lorlavio.classroom.data.GoodsOrder
import com.lorlavio.classroom.data.PayDetail
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.databinding.ActivityVideoPlayBinding
import com.lorlavio.classroom.payment.PaymentHelper
import com.lorlavio.classroom.payment.listener.PaymentListener
import com.lorlavio.classroom.popup.BuyInfoLandscapeRightPop
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.entity.PayInfoBean
import com.lorlavio.classroom.refactor.request.PayRequest
import com.lorlavio.classroom.refactor.ui.viewmodel.VideoViewModel
import org.greenrobot.eventbus.EventBus

// This file is an excerpt of a larger class. It holds the purchase, coin, receive,
// wallet and payment-result handling of the video play screen.
// Members used here but declared in the rest of the class:
//   private fun getBusinessId(): Int
//   private fun getFromWhere(): String
//   private fun fetchData(justRefreshVideoList: Boolean)
//   private fun requestPracticeList()
//   private fun modifyLocalDataToUnlock()
//   private fun getCourseReceivePop(): BasePopupView
class VideoPlayActivity : BaseActivity<ActivityVideoPlayBinding, VideoViewModel>() {

    private var orderId = 0

    // 回到页面时是否需要刷新练习列表
    var shouldRefreshPracticeListOnResume = false


    // 播放页面的入口来源
    enum class VideoSource(val value: String) {
        WEB_H5("H5"), COURSE("course"), TASK("sign"), VIDEO_CENTER("video"),
        BOOK("books"), BOOK_LIST("book_list"), BOOK_ALBUM("book_album")
    }

//======================================================= 购买相关 START =======================================================

    var albumTempInfo: AudioAlbumInfo? = null
    private var appAlbumId = 0
    private var dialogStatus = 0
    private var materialExchangeCharge = 0.0
    private var userBalance = 0.0 // 用户余额

    // 弹出横屏购买信息
    private fun goToPurchaseCourses(data: AudioAlbumInfo) {
        // The member discount price applies only when the video centre is the source. Every other
        // source pays the sales price even when the member has a discount.
        val isVideoSource = getFromWhere() == VideoSource.VIDEO_CENTER.value

        // 视频中心来源且会员有折扣时使用会员折扣价，否则使用售价
        val actualPrice =
            if ((data.vipStatus == 2 && (data.vipDiscount ?: 0.0) > 0) && isVideoSource) {
                data.vipDiscountPrice ?: 0.0
            } else {
                data.salesPrice ?: 0.0
            }

        BuyInfoLandscapeRightPop(
            this,
            data.albumTitle,
            data.albumCover,
            actualPrice,
            data.originalPrice,
            data.salesType == 1
        ).apply {
            setBuyListener {
                // A price of 0 or below, which includes a missing price, takes the free receive
                // path instead of payment.
                if (actualPrice > 0) {
                    pay(data)
                } else {
                    fetchReceive()
                }
            }
        }.show()
    }

    private fun fetchElementBuyType(albumInfo: AudioAlbumInfo) {
        appAlbumId = albumInfo.appAlbumId ?: 0
        // Unlike goToPurchaseCourses and pay, this price ignores the entry source, so it can
        // differ from the price shown in the popup.
        materialExchangeCharge = if (albumInfo.vipStatus == 2 && (albumInfo.vipDiscount ?: 0.0) > 0) {
            albumInfo.vipDiscountPrice ?: 0.0
        } else {
            albumInfo.salesPrice ?: 0.0
        }
        albumTempInfo = albumInfo
        // A missing dialogStatus keeps the previous value instead of resetting it.
        dialogStatus = albumInfo.dialogStatus ?: dialogStatus
    }

    // 免费领取
    private fun fetchReceive() {
        // A false or null result changes nothing and shows no message.
        mViewModel.albumElementFreeReceive(appAlbumId).observe(this) {
            it?.let { success ->
                if (success) {
                    // These steps run in the same order as after a paid order: unlock locally,
                    // mark the album as owned, reload only the video list, then notify other
                    // screens with events 10006 and 10005.
                    getCourseReceivePop().show()
                    modifyLocalDataToUnlock()
                    dialogStatus = DialogBuyStatus.DIALOG_HAVE_PRODUCT.dialogStatus
                    fetchData(true)
                    EventBus.getDefault().post(MessageEvent(10006))
                    EventBus.getDefault().post(MessageEvent(10005))
                }
            }
        }
    }

    // 钱包信息
    private fun fetchWalletInfo() {
        mViewModel.getWalletInfo().observe(this) {
            it?.let {
                userBalance = it.balance ?: 0.0
            }
        }
    }

    private fun getPopupBuyTypeByDialogStatus(): BuyType {
        return DialogBuyStatus.getBuyType(dialogStatus)
    }


    private fun pay(data: AudioAlbumInfo) {
        val isVideoSource = getFromWhere() == VideoSource.VIDEO_CENTER.value

        // 视频中心来源且会员有折扣时使用会员折扣价，否则使用售价
        val actualPrice =
            if ((data.vipStatus == 2 && (data.vipDiscount ?: 0.0) > 0) && isVideoSource) {
                data.vipDiscountPrice ?: 0.0
            } else {
                data.salesPrice ?: 0.0
            }
        val goodsOrderList = ArrayList<com.lorlavio.classroom.refactor.request.GoodsOrder>()
        val payDetailList = ArrayList<com.lorlavio.classroom.refactor.request.PayDetail>()

        goodsOrderList.add(
            com.lorlavio.classroom.refactor.request.GoodsOrder(
                actualPrice,
                1,
                data.albumTitle ?: "",
                data.appAlbumId ?: 0,
                when (getFromWhere()) {
                    VideoSource.COURSE.value -> getFromWhere()
                    VideoSource.BOOK.value -> getFromWhere()
                    VideoSource.BOOK_LIST.value -> VideoSource.BOOK.value
                    VideoSource.BOOK_ALBUM.value -> VideoSource.BOOK.value
                    else -> VideoSource.VIDEO_CENTER.value
                }
            )
        )
        payDetailList.add(
            com.lorlavio.classroom.refactor.request.PayDetail(
                0, "wxPay", actualPrice, 1, null
            )
        )
        val infoLiveData: LiveData<PayInfoBean> = mViewModel.pay(
            PayRequest(
                payType = 1,
                type = when (getFromWhere()) {
                    VideoSource.COURSE.value -> getFromWhere()
                    VideoSource.BOOK.value -> getFromWhere()
                    VideoSource.BOOK_LIST.value -> VideoSource.BOOK.value
                    VideoSource.BOOK_ALBUM.value -> VideoSource.BOOK.value
                    else -> VideoSource.VIDEO_CENTER.value
                },
                deviceType = "Android",
                amount = actualPrice,
                payChannel = "wxPay",
                coinId = "",
                goodsOrderList = goodsOrderList,
                payDetailList = payDetailList,
                sourceId = if (isVideoSource) getBusinessId() else null,
                sourceType = if (isVideoSource) 600 else null
            )
        )

        infoLiveData.observe(this@VideoPlayActivity) {
            it?.let { payActionInfo ->
                payAction(payActionInfo)
            }
        }
    }


    // 金币支付
    private fun payCoin(data: AudioAlbumInfo) {
        // Coin payment uses the discount price whenever the member has one, whatever the source.
        // virtualShare is sent to the server from the source check below, not from this value.
        val virtualShare = data.vipStatus == 2 && (data.vipDiscount ?: 0.0) > 0
        val goodsOrderList = ArrayList<GoodsOrder>()
        val payDetailList = ArrayList<PayDetail>()

        val actualPrice = if (virtualShare) {
            data.vipDiscountPrice ?: 0.0
        } else {
            data.salesPrice ?: 0.0
        }

        goodsOrderList.add(
            GoodsOrder(
                actualPrice, 1, data.albumTitle ?: "", data.appAlbumId ?: 0, "video"
            )
        )
        payDetailList.add(
            PayDetail(
                0, "iOctopusCoinPay", actualPrice, 1, null
            )
        )

        val infoLiveData: LiveData<PayInfo> = mViewModel.getPayCoinInfo(
            type = "video",
            coinId = "iOctopusCoinPay",
            amount = actualPrice,
            goodsOrderList = goodsOrderList,
            payDetailList = payDetailList,
            virtualShare = getFromWhere() == VideoSource.VIDEO_CENTER.value,
            sourceId = getBusinessId(),
            callback = {}
        )

        // Any emitted value, null included, is treated as a completed payment and unlocks the
        // album locally.
        infoLiveData.observe(this@VideoPlayActivity) {
            //  刷新对应课程列表的课程状态 视频中心或者书籍音频
            EventBus.getDefault().post(MessageEvent(10006))
            EventBus.getDefault().post(MessageEvent(10005))
            modifyLocalDataToUnlock()
            dialogStatus = DialogBuyStatus.DIALOG_HAVE_PRODUCT.dialogStatus
            fetchData(true)
        }
    }

    private var isLinkPay = false
    private fun payAction(payAction: PayInfoBean) {
        isLinkPay = true
        // A missing orderId becomes 0, and the status query in onResume is then made for order 0.
        orderId = payAction.orderId ?: 0
        PaymentHelper.toWechatPay(
            this,
            payAction.data?.noncestr ?: "",
            payAction.data?.partnerId ?: "",
            payAction.data?.prepayId ?: "",
            payAction.data?.sign ?: "",
            payAction.data?.packageValue ?: "",
            if (!payAction.data?.timestamp.isNullOrEmpty()) payAction.data?.timestamp?.toLong() ?: 0L else 0L,
            // 支付结果在 onResume 中通过订单状态查询
            object : PaymentListener {
                override fun onSuccess() {}
                override fun onFailure() {}
                override fun onCancel() {}
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the request, so the practice list refreshes once per time it
        // is set.
        if (shouldRefreshPracticeListOnResume) {
            shouldRefreshPracticeListOnResume = false
            requestPracticeList()
        }
        // isLinkPay is set only by payAction, so this status query runs once per payment launch
        // when the screen comes back from the payment app. The order status, not the listener
        // callbacks, decides whether the album unlocks.
        if (isLinkPay) {
            mViewModel.getPayOrderStatus(orderId).observe(this@VideoPlayActivity) {
                // The flag is cleared when the first result arrives, not when the query starts, so
                // a resume before that result would start a second query for the same order.
                isLinkPay = false
                it?.let {
                    // Only payStatus 2 unlocks the album. Any other status leaves the screen as it
                    // was, with no message.
                    if (it.payStatus == 2) {
                        modifyLocalDataToUnlock()
                        dialogStatus = DialogBuyStatus.DIALOG_HAVE_PRODUCT.dialogStatus
                        fetchData(true)
                        EventBus.getDefault().post(MessageEvent(10006))
                        EventBus.getDefault().post(MessageEvent(10005))
                    }
                }
            }
        }
    }


}
