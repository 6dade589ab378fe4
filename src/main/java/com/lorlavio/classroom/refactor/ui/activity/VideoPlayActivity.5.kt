package com.lorlavio.classroom.refactor.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.visible
import com.angcyo.dsladapter.data.updateData
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.HotspotChapterData
import com.lorlavio.classroom.data.VipRightsInfo
import com.lorlavio.classroom.databinding.ActivityVideoPlayBinding
import com.lorlavio.classroom.popup.BookExchangeDescPopup
import com.lorlavio.classroom.popup.showConfirmBuyPopup
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.setDrawableRight
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.SkuRights
import com.lorlavio.classroom.refactor.entity.TimeTagInfoBean
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle
import com.lorlavio.classroom.refactor.ui.popup.ContentUnavailablePop
import com.lorlavio.classroom.refactor.ui.video.VideoInteractiveQuestionManager
import com.lorlavio.classroom.refactor.ui.viewmodel.VideoViewModel
import org.greenrobot.eventbus.EventBus

class VideoPlayActivity : BaseActivity<ActivityVideoPlayBinding, VideoViewModel>() {
    lateinit var currentVideoList: MutableList<AudioAlbum> //当前播放的列表
    var currentPlayIndex = 0 //当前播放的索引

    var albumTempInfo: AudioAlbumInfo? = null //当前点击的专辑

    private lateinit var tagList :MutableList<TimeTagInfoBean>
    
    private var interactiveQuestionManager: VideoInteractiveQuestionManager? = null

    /** 权益系统会员开通页：通过 [VipCommodityActivity.createIntent] 启动 */
    private val vipCommodityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) refreshAfterVipPurchase()
        }

    /**
     * 视频 来源
     */
    enum class VideoSource(val value: String) {
        WEB_H5("H5"),
        COURSE("course"),
        TASK("sign"),
        VIDEO_CENTER("video"),
        BOOK("books"),
        BOOK_LIST("book_list"),
        BOOK_ALBUM("book_album")
    }

    /**
     * 设置投屏按钮UI
     */
    private fun initCastButtonUI(vipData: SkuRights) {
        val tvCast = mBinding.tvCast
        val style = VipRightsUiStyle.fromAvailable(vipData.funcSkuData)
        // A themed cast button needs both a SKU function and a style resolved from its data;
        // otherwise the plain free-cast background with empty text is used.
        if (vipData.isSkuFunction && style != null) {
            mBinding.llVipCast.visible()
            // The branches are checked in order: available rights win, then SVIP, then VIP, then
            // the generic rights label.
            tvCast.text = when {
                vipData.checkAvailable() -> {
                    getString(R.string.cast)
                }

                vipData.isSvipRights -> {
                    getString(R.string.svip_cast)
                }

                vipData.isVipRights -> {
                    getString(R.string.vip_cast)
                }

                else -> {
                    getString(R.string.rights_cast)
                }
            }
            tvCast.setBackgroundResource(style.castButtonBg)
            tvCast.setDrawableRight(
                style.castIcon,
                tvCast.resources.getDimensionPixelSize(R.dimen.dp_2)
            )
            tvCast.setTextColor(getColor(style.textColor))
            tvCast.setTextSize(
                0,
                tvCast.resources.getDimension(
                    when {
                        vipData.checkAvailable() -> R.dimen.sp_12

                        else -> R.dimen.sp_10
                    }
                )
            )
        } else {
            //创建card的背景
            mBinding.llVipCast.visible()
            tvCast.text = ""
            tvCast.setBackgroundResource(R.drawable.ic_free_cast)
        }
    }

    /**
     * 根据购买状态显示购买弹窗
     */
    private fun showBuyPopup() {
        // Buy type 10 takes the exchange description popup instead of any buy popup.
        if (getVideoBuyType() == 10) {
            showBookExchangeDescPopup()
            return
        }
        val buyType = getPopupBuyTypeByDialogStatus()
        // A null buy type for the current dialog status means nothing can be bought yet, so the
        // "coming soon" popup is shown instead.
        if (buyType == null) {
            ContentUnavailablePop(
                this,
                "内容即将开放",
                "内容正在准备中，敬请期待~"
            ).showT(isKeyBoardEnable = true)
        } else {
            showConfirmBuyPopup(
                activity = this,
                buyType = buyType,
                functionalRights = albumTempInfo?.userVipRightsApiDTO,
                commodityModel = albumTempInfo?.vipOrSvipRights?.formatVipRightsInfo(),
                isPaperFlag = false,
                isPointsInexchangeables = albumTempInfo?.salesType == 1,
                isCompanionSvip = true,
                payAction = {
                    albumTempInfo?.let {
                        goToPurchaseCourses(it)
                    }
                },
                vipInfoAction = { launchVipCommodity(it); true },
                buyPopupCallback = showBuyPopupCallback(buyType, this)
            )
        }
    }

    /**
     * 启动权益系统会员页（用于视频播放内部跳转）。
     */
    private fun launchVipCommodity(vipRightsInfo: VipRightsInfo?) {
        vipCommodityLauncher.launch(
            VipCommodityActivity.createIntent(
                context = this,
                memberCardType = vipRightsInfo?.memberCardType,
                memberCardCode = vipRightsInfo?.memberCardCode
            )
        )
    }

    /**
     * 会员购买后刷新：课程来源时更新同步弹窗状态，否则刷新视频列表，并发送刷新事件。
     */
    private fun refreshAfterVipPurchase() {
        // Course sources only refresh the sync dialog status; every other source reloads the video
        // list with fetchData(true).
        if (getFromWhere() == VideoSource.COURSE.value) {
            updateSyncDialogStatus()
        } else {
            fetchData(true)
        }
        // Both refresh events are posted whichever branch ran above.
        EventBus.getDefault().post(MessageEvent(10006))
        EventBus.getDefault().post(MessageEvent(10005))
    }

    private fun showBookExchangeDescPopup() {
        val appAlbumId = albumTempInfo?.appAlbumId ?: 0
        // A null album or a non-positive appAlbumId skips the popup, since sales config cannot be
        // requested without a valid id.
        if (appAlbumId <= 0) return
        mViewModel
            .getSalesConfig(appAlbumId)
            .observe(this) { data ->
                if (data == null) return@observe
                BookExchangeDescPopup.show(
                    activity = this,
                    data = data,
                    callback = { openExchangeCenterAfterPopupDismissed() },
                )
            }
    }

    private fun openExchangeCenterAfterPopupDismissed() {
        // Controllers are hidden first, and the jump is posted to the root view so it runs after
        // the current frame, once the popup has dismissed.
        hideControllers(true)
        mBinding.root.post {
            jump<ContentActivity>(
                Bundle().apply {
                    putString("page_content", PageSignal.EXCHANGE_CENTER.value)
                }
            )
        }
    }

    private fun requestTimeTags(video: AudioAlbum?) {
        // Also returns when video is null, because null != false is true.
        if (video?.isLock != false) return

        // Only unlocked materials (isLock explicitly false) with a positive appMaterialId fetch
        // time tags; a null video or null isLock returns early.
        if ((video?.appMaterialId ?: 0) > 0) {
            mViewModel
                .getMaterialBusinessDetail(video?.appMaterialId ?: 0)
                .observe(this) {
                    // 时间标签类
                    val timeTags = it.appMaterialTimeTagsDetailDTOS
                    // When the detail carries no time tags, tagList and the question manager keep
                    // their previous state, but the practice and materials panels are still
                    // toggled from the video flags.
                    if (timeTags != null) {
                        tagList = timeTags
                        // The playback UI is reset before the manager receives the new material id
                        // and tags, so warmup runs against the new material and the current
                        // playback position.
                        this.resetPlaybackUiForNewMaterial()
                        interactiveQuestionManager?.updatePlaybackMaterialId(video?.appMaterialId ?: 0)
                        interactiveQuestionManager?.warmupIfNeeded(timeTags, getCurrentPlaybackPositionMs())
                    }
                    mBinding.clPractice.visible(video?.isExistVideoRelatedBusiness?: false)
                    mBinding.clMaterials.visible(video?.isExistVideoRelatedInformationBusiness?: false)
                    Logger.i(
                        TAG,
                        "requestTimeTags tagList.size=${tagList?.size}, 是否有答题练习：${video?.isExistVideoRelatedBusiness}，是否有资料： ${video?.isExistVideoRelatedInformationBusiness}"
                    )
                    if (video?.isExistVideoRelatedBusiness == true) requestPracticeList()
                    if (video?.isExistVideoRelatedInformationBusiness == true) requestMaterialsList()

                    mBinding.rvVideoList.notifyUpdateItem()
                }
        }
    }

    /**
     * 练习列表
     */
    private fun requestPracticeList() {
        // getOrNull makes an out-of-range currentPlayIndex or a null material id skip the request
        // instead of throwing.
        currentVideoList.getOrNull(currentPlayIndex)?.appMaterialId?.let {
            mViewModel.getVideoRelatedBusinessList(it).observe(this) { list ->
                Logger.i(TAG, "requestPracticeList 答题练习数据=${list}")
                initPracticeList(list)
            }
        }
    }

    private fun initPracticeList(list: MutableList<HotspotChapterData.PointReadingHotspot.QuestionSettings>?) {
        mBinding.rvPractice.apply {
            // Evaluates to 0 when pageIndex is 1. Int.MAX_VALUE is used as the page size, so
            // everything after the first page would overflow Int.
            val start = (pageIndex - 1) * Int.MAX_VALUE
            // 第一次更新全部
            if (pageIndex == 1) {
                dslAdapter.clearItems()
                dslAdapter.updateAllDataItem(
                    FilterParams(
                        overAllChanged = 300
                    )
                )
            }
            dslAdapter.updateData(
                practiceAppendAction(
                    start = start,
                    pageSize = Int.MAX_VALUE, sourceList = list,
                    index = -1, allSourceList = list
                )
            )
            // A list can never reach Int.MAX_VALUE items, so this is always true and the adapter
            // always ends in the no-more state; a null list counts as size 0.
            noLoadMore = (list?.size ?: 0) < Int.MAX_VALUE
            if (noLoadMore) dslAdapter.toLoadNoMore()
            else dslAdapter.toLoadMoreEnd()
            if (pageIndex == 1) scrollToPosition(0)
        }
        // A null list is shown as "null" inside the parentheses, not as 0.
        mBinding.tvPracticeCount.text = "练习（${list?.size}）"
    }

    /**
     * 资料列表
     */
    private fun requestMaterialsList() {
        currentVideoList.getOrNull(currentPlayIndex)?.appMaterialId?.let {
            mViewModel.getVideoRelatedInformationBusinessList(it).observe(this) { list ->
                Logger.i(TAG, "requestMaterialsList 资料数据=${list}")
                initMaterialList(list)
            }
        }
    }

}
