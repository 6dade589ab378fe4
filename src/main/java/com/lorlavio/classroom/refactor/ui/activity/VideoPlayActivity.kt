/*
 * Runs a landscape video player for one album's video list. fetchData builds currentVideoList and
 * currentPlayIndex from one of three places: a JSON list in the intent, an album object passed in,
 * or a view-model album query. playVideo loads the chosen item into a single ExoPlayer. A 100 ms
 * main-thread tick moves the seek bar, the time labels and the active time tag along, and stops
 * playback at pause points and interactive-question markers. The same tick saves learning progress
 * to two caches. Side lists open in "shrink" mode, and buy, exchange, VIP and free-receive flows
 * unlock videos. Those flows reload the list with fetchData(true) or a similar refresh, then
 * resume the video that was locked.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.core.view.doOnNextLayout
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.media3.exoplayer.ExoPlayer
import com.angcyo.dsladapter.DslAdapter
import com.lorlavio.classroom.audio.AudioPlayerController
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.databinding.ActivityVideoPlayBinding
import com.lorlavio.classroom.popup.CommonReceiveSuccessPop
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.getBoolean
import com.lorlavio.classroom.refactor.core.extension.getId
import com.lorlavio.classroom.refactor.core.extension.getIntTyped
import com.lorlavio.classroom.refactor.core.extension.getSerializable
import com.lorlavio.classroom.refactor.core.extension.getString
import com.lorlavio.classroom.refactor.entity.TimeTagInfoBean
import com.lorlavio.classroom.refactor.entity.VideoPlayMode
import com.lorlavio.classroom.refactor.manager.VideoInteractiveQuestionStrategy
import com.lorlavio.classroom.refactor.ui.video.VideoInteractiveQuestionManager
import com.lorlavio.classroom.refactor.ui.viewmodel.VideoViewModel
import com.lorlavio.classroom.refactor.utils.FootPrintManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import androidx.lifecycle.Observer
import com.angcyo.dsladapter.visible
import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.refactor.core.extension.getIndex
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.ui.popup.ErrorPop
import com.lorlavio.classroom.refactor.utils.VideoLearnProgressCache
import com.google.gson.reflect.TypeToken
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.data.HomeAdInfoData
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.utils.ImageLoader
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.media3.common.Player
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.entity.CastDeliver
import com.lorlavio.classroom.refactor.entity.DictCodeEnum
import com.lorlavio.classroom.refactor.ui.popup.VideoSpeedRatePop
import com.lorlavio.classroom.refactor.ui.popup.VideoSpeedRatePopManager
import com.lorlavio.classroom.refactor.utils.CastDebugHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import android.app.Activity
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.data.HotspotChapterData
import com.lorlavio.classroom.data.VipRightsInfo
import com.lorlavio.classroom.popup.BookExchangeDescPopup
import com.lorlavio.classroom.popup.showConfirmBuyPopup
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import com.lorlavio.classroom.refactor.core.extension.setDrawableRight
import com.lorlavio.classroom.refactor.entity.SkuRights
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle
import com.lorlavio.classroom.refactor.ui.popup.ContentUnavailablePop
import org.greenrobot.eventbus.EventBus
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorlavio.classroom.data.MaterialDetailInfo
import androidx.recyclerview.widget.LinearSmoothScroller
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoTagDslItem
import com.angcyo.dsladapter.gone
import kotlin.math.ceil
import kotlin.math.max
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewVideoLastStudyProvider
import android.os.Build
import android.view.WindowInsets
import androidx.core.content.ContextCompat
import com.lorlavio.classroom.refactor.ui.video.VideoInteractiveQuestionOverlayHost
import com.lorlavio.classroom.utils.ToastCustomer
import androidx.lifecycle.LiveData
import com.lorlavio.classroom.data.BuyType
import com.lorlavio.classroom.data.DialogBuyStatus
import com.lorlavio.classroom.data.GoodsOrder
import com.lorlavio.classroom.data.PayDetail
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.payment.PaymentHelper
import com.lorlavio.classroom.payment.listener.PaymentListener
import com.lorlavio.classroom.popup.BuyInfoLandscapeRightPop
import com.lorlavio.classroom.refactor.entity.PayInfoBean
import com.lorlavio.classroom.refactor.request.PayRequest
import com.lorlavio.classroom.data.CurseTabListInfoData
import com.lorlavio.classroom.refactor.core.extension.formatMs
import com.lorlavio.classroom.refactor.core.extension.toast
import com.lorlavio.classroom.refactor.entity.FootPrintBean
import com.google.gson.Gson
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity holds all playback, layout and purchase state in mutable fields. Most methods read
 * currentVideoList[currentPlayIndex] as "the current video" and do nothing when that index is out
 * of range.
 */
class VideoPlayActivity : BaseActivity<ActivityVideoPlayBinding, VideoViewModel>() {
    /** 视频来源 */
    enum class VideoSource(val value: String) {
        /**
         * Each value is compared with the intent's source string in fetchData. WEB_H5 decodes a
         * JSON list from the intent. COURSE, TASK, BOOK_LIST and BOOK_ALBUM read the album passed
         * in. Every other string, VIDEO_CENTER and BOOK included, goes through the view-model
         * album query.
         */
        WEB_H5("H5"),
        COURSE("course"),
        TASK("sign"),
        /** 视频中心 */
        VIDEO_CENTER("video"),
        /** 书籍 */
        BOOK("books"),
        /** 书籍列表 */
        BOOK_LIST("book_list"),
        /** 书籍专辑列表 */
        BOOK_ALBUM("book_album")
    }

    /**
     * Becomes 0 when the intent has no id. It is used as the album id for the view-model queries
     * and as the default for albumId.
     */
    private val businessId by lazy { intent.getId() ?: 0 }
    /**
     * A value of -1 is replaced by 600 both in fetchData's album query and in the footprint extra
     * info.
     */
    private val businessType by lazy { intent.getIntTyped() }
    /**
     * Defaults to the VIDEO_CENTER value, so an intent without a source takes the album-query
     * branch of fetchData.
     */
    private val fromWhere by lazy { intent.getString() ?: VideoSource.VIDEO_CENTER.value }
    /**
     * Holds the album handed over by the caller. It is null when the extra is missing or is not an
     * AudioAlbumInfo. Only the list-based sources in fetchData and modifyLocalDataToUnlock read
     * it.
     */
    private val infoTemp by lazy { intent.getSerializable() as? AudioAlbumInfo }
    /**
     * -1 means no target. indexOfFirst then finds nothing, and fetchData falls back to index 0.
     */
    private val targetVideoId by lazy { intent.getIntExtra("targetVideoId", -1) }
    /**
     * Master switch for the last-study save and resume. When false, saveVideoLastStudyIfNeeded and
     * prepareVideoLastStudyResumeIfNeeded return at once.
     */
    private val videoLastStudyEnabled by lazy {
        intent.getBooleanExtra("BOOK_DETAIL_NEW_VIDEO_LAST_STUDY_ENABLED", false)
    }
    /**
     * A blank identifier or "0" makes saveVideoLastStudyIfNeeded skip every save.
     */
    private val videoLastStudyAlbumIdentifier by lazy {
        intent.getStringExtra("BOOK_DETAIL_NEW_VIDEO_LAST_STUDY_ALBUM_IDENTIFIER") ?: ""
    }
    /**
     * Compared with currentVideoLastStudyMediaId(), so the resume position applies only when that
     * exact media is loaded.
     */
    private val videoLastStudyInitialMediaId by lazy {
        intent.getStringExtra("BOOK_DETAIL_NEW_VIDEO_LAST_STUDY_MEDIA_ID") ?: ""
    }
    /**
     * The resume target in ms. A value of 0 or less disables the resume in
     * prepareVideoLastStudyResumeIfNeeded.
     */
    private val videoLastStudyInitialPlaybackTimeMs by lazy {
        intent.getLongExtra("BOOK_DETAIL_NEW_VIDEO_LAST_STUDY_INITIAL_PLAYBACK_TIME_MS", 0L)
    }
    /**
     * Saving can be enabled without resuming. This flag alone decides whether the initial position
     * is sought back to.
     */
    private val videoLastStudyShouldResume by lazy {
        intent.getBooleanExtra("BOOK_DETAIL_NEW_VIDEO_LAST_STUDY_RESUME", false)
    }
    /**
     * Built on first use. It keeps whatever cover and title albumTempInfo holds at that moment, so
     * later album changes do not reach an already built popup.
     */
    private val courseReceivePop: BasePopupView by lazy {
        XPopup.Builder(this)
            .hasNavigationBar(false)
            .isViewMode(true)
            .asCustom(
                CommonReceiveSuccessPop(this, albumTempInfo?.albumCover, albumTempInfo?.albumTitle) {}
            )
    }
    /**
     * The album currently shown. It is filled from infoTemp, from the album query, by
     * refreshAfterExchangeSuccess and by fetchElementBuyType. The buy popups, pricing and
     * getFootPrintBean read it.
     */
    internal var albumTempInfo: AudioAlbumInfo? = null
    // 回到页面时是否需要刷新练习列表
    internal var shouldRefreshPracticeListOnResume: Boolean = false
    /**
     * Created once by initPlayer and released in onDestroy, where it is set back to null. Most
     * playback helpers return early when it is null.
     */
    internal var exoPlayer: ExoPlayer? = null
    // 列表模式/退出列表前的返回按钮位置缓存（px）
    private var ivBackStartMarginForShrinkPx: Int = 0
    /**
     * Kept so a new list transition can cancel one still running before it starts.
     */
    private var listTransitionAnimator: ValueAnimator? = null
    /**
     * Order id from the last payment request. onResume queries its status when isLinkPay is set.
     */
    private var orderId: Int = 0
    /**
     * Read from the intent and passed to loadDetail when a course-sourced video list needs its
     * dialog status refreshed.
     */
    private var synchronousId: Int = -1
    /**
     * Time of the last learning-progress save. It throttles persistVideoLearnProgress to one save
     * per 5 s unless forced.
     */
    private var progressCacheLastSaveAtMs: Long = 0L
    /**
     * Material id whose cached progress has already been restored. It makes the restore run once
     * per load, and playVideo resets it to null.
     */
    private var progressCacheRestoredMaterialId: Long? = null
    /**
     * Duration the tag axis was last built for. -1 forces a rebuild, and an equal duration skips
     * one.
     */
    private var timelineDurationAppliedMs: Long = -1L
    /**
     * Album id sent with the free-receive request.
     */
    private var appAlbumId: Int = 0

    /**
     * True while the thumb is being dragged. The tick then leaves the seek bar and time label
     * alone, and the play button keeps the state captured at touch start.
     */
    private var isUserSeekingVideo: Boolean = false
    /**
     * Whether playback was running when the drag began. Only then can dropping the thumb exactly
     * on a pause tag pause the video.
     */
    private var wasPlayingBeforeUserSeek: Boolean = false
    private var playButtonStateBeforeUserSeek: Boolean = false
    /**
     * Set in onStop so onStart resumes only a video that was playing when the activity left the
     * foreground.
     */
    private var wasPlayingBeforeStop: Boolean = false
    /** Width pattern last applied to the current time label; skips re-measuring when unchanged. */
    private var currentTimeTextWidthPattern: String? = null
    /**
     * Width of the title and controller bars: the screen's short side times 16/9, capped at the
     * long side. restoreFromShrink reapplies it.
     */
    private var targetWidth = 0
    internal var userBalance: Double = 0.0
    private var currentPlayMode: VideoPlayMode = VideoPlayMode.LIST_PLAY
    internal var materialExchangeCharge = 0.0
    /**
     * Set when a payment is handed off. The next onResume polls the order status and clears it.
     */
    private var isLinkPay = false
    /**
     * Mapped to a BuyType by DialogBuyStatus.getBuyType. A null result makes showBuyPopup show the
     * "coming soon" popup instead of a buy offer.
     */
    private var dialogStatus: Int = 0
    /**
     * Set when playVideo loads a locked video. After a refresh that unlocks it, the same video
     * starts by itself.
     */
    private var pendingUnlockAutoPlay = false
    /**
     * Id of the video waiting for unlock, or -1. A refresh that lands on a different id drops the
     * pending state.
     */
    private var pendingUnlockAutoPlayVideoId: Int = -1

    /** In-video interactive questions, axis thumb bubble coloring, etc. */
    private var interactiveQuestionManager: VideoInteractiveQuestionManager? = null
    /**
     * Mirrors the seek bar's axis-point bubble. While it shows, a tap on the video hides the
     * controllers instead of toggling them.
     */
    private var isAxisPointPopupShowing = false
    /**
     * Set by setInteractiveQuestionMode. While true, taps on the video area are ignored.
     */
    private var isInteractiveQuestionMode = false
    /**
     * Marks a smooth scroll started by centerTagItem. The IDLE state that ends it then clears the
     * flag instead of restarting the auto-hide timer.
     */
    private var isProgrammaticTagScroll = false
    /**
     * True while a side list is open. Many controller methods return early in this mode.
     */
    internal var isShrinkMode = false
    private var isUserDraggingTags = false
    /**
     * Set when the user drags the tag row, so tick-driven syncs stop re-centering the active tag.
     * A manual tag choice or a rebind of the tags clears it.
     */
    private var suppressAutoCenterOnTagPlaybackSync = false
    /**
     * Last positive duration the player reported, 0 until known. It serves as fallback when
     * player.duration is not yet positive.
     */
    private var playerDurationMs: Long = 0L

    /**
     * Media id of the last last-study save. A change of media bypasses the 10 s throttle.
     */
    private var lastVideoLastStudyMediaId: String? = null
    private var lastVideoLastStudySaveAt: Long = 0L
    /**
     * Resume target staged by prepareVideoLastStudyResumeIfNeeded and applied on the next READY
     * state. Both fields are null when nothing is pending.
     */
    private var pendingVideoLastStudyMediaId: String? = null
    private var pendingVideoLastStudyPlaybackTimeMs: Long? = null
    private val videoLastStudySaveIntervalMs = 10000L

    /**
     * Time tags of the current video. playVideo empties it and requestTimeTags refills it, and the
     * axis, the tag row and crossing detection all read it.
     */
    internal var tagList: List<TimeTagInfoBean> = emptyList()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Hides the controllers when it runs. scheduleControllerAutoHide posts it with a 3 s delay,
     * and many paths cancel it.
     */
    private val autoHideRunnable = Runnable { hideControllers() }
    /**
     * Built on first use with a listener that overrides nothing. The touch listeners in
     * bindListener return what this detector returns.
     */
    private val playerAreaGestureDetector by lazy(LazyThreadSafetyMode.NONE) {
        GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {})
    }

    // Refreshes the progress UI and last-study record every 100 ms while posted
    private val videoProgressRunnable = object : Runnable {
        // Reposts itself after each run, so it loops until removed. initPlayer removes it before
        // posting to keep a single loop, and onDestroy clears all callbacks.
        override fun run() {
            updateVideoProgressUi()
            saveVideoLastStudyIfNeeded(false)
            mainHandler.postDelayed(this, 100L)
        }
    }
    /**
     * A tag whose end equals its begin counts as active within this window. A tag at 5000 ms is
     * active from 4850 to 5150 ms.
     */
    private val zeroLengthTagActivationToleranceMs = 150L
    internal var isControllersVisible = true
    /**
     * Playback position seen at the last tick, in ms; -1 means unknown. maybePauseOnTagCrossing
     * looks for tags crossed between this value and the current position, so every seek updates
     * it.
     */
    private var lastPlaybackPositionMs: Long = -1L
    internal val interactiveLateCatchUpGraceMs = 3000L
    private val videoInteractiveTag = "VideoInteractiveManager"
    private val tagDslAdapter = DslAdapter()
    /**
     * Index into tagList of the highlighted tag, or -1 when none matches the position.
     */
    private var currentActiveTagIndex = -1
    /**
     * Remembers whether the controllers were up before shrink mode, so restoreFromShrink can
     * restore the same state.
     */
    private var wasControllersVisibleBeforeShrink = true
    internal var currentVideoList: List<AudioAlbum> = emptyList()
    /**
     * -1 until fetchData picks an index. It must stay within currentVideoList's indices for the
     * current-video helpers to act.
     */
    internal var currentPlayIndex = -1
    /**
     * Speed id 3, which updateRateUi labels "1X". The rate popup opens with this id.
     */
    internal var currentSpeedId = 3
    private val controllerAnimDurationMs = 250L
    private val listAnimDurationMs = 250L

    /**
     * Registered while the activity is built, as the result API requires before the activity
     * starts. The refresh runs only when the result is OK and carries the purchase-success flag.
     */
    private val vipCommodityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK &&
                result.data?.getBooleanExtra("extra_vip_purchase_success", false) == true
            ) {
                refreshAfterVipPurchase()
            }
        }

    /**
     * A value of 10 sends showBuyPopup to the book-exchange description instead of the buy dialog.
     */
    private val videoBuyType by lazy { intent.getIntExtra("videoBuyType", 0) }
    /**
     * Album id for the study-log calls. It falls back to businessId when the intent has none.
     */
    private val albumId by lazy { intent.getIntExtra("albumId", businessId) }
    /**
     * When true, fetchData and the cast button skip the rights query and show the free-cast style.
     */
    private val notRequestCastSku by lazy { intent.getBoolean() }

    /**
     * Sets up the screen in order. Any audio playback is paused. The player is created before the
     * interactive overlay and the tag row, so later controller and axis calls can read its state.
     * postInitStates lays out the bars, and initTimeTagAxisData draws an empty axis until tags
     * arrive. The footprint task gets a supplier that is evaluated when the manager asks.
     */
    override fun initView() {
        if (AudioPlayerController.isPlaying()) {
            AudioPlayerController.pause(this)
        }
        dialogStatus = intent.getIntExtra("dialogStatus", 0)
        synchronousId = intent.getIntExtra("synchronousId", -1)
        hideStatusBar()
        initPlayer()
        initInteractiveQuestionOverlay()
        initTagRecyclerView()
        postInitStates()
        initTimeTagAxisData()
        VideoInteractiveQuestionStrategy.primeInteractiveBaseUrl(this)
        FootPrintManager.startUpdateTask(cacheTaskId) { getFootPrintBean() }
    }

    /**
     * Gives 0 when there is no current item or its material id is missing. Negative ids are
     * clamped to 0, so callers treat 0 as "no material".
     */
    fun resolveCurrentVideoMaterialId(): Long {
        val materialId = currentVideoList.getOrNull(currentPlayIndex)?.appMaterialId ?: 0
        return materialId.toLong().coerceAtLeast(0L)
    }

    fun currentPlaybackPositionMs(): Long {
        return exoPlayer?.currentPosition?.coerceAtLeast(0L) ?: 0L
    }

    /**
     * Saves the position under the user and material, but only with the cache enabled, a signed-in
     * user, a material and a non-negative position. Unforced saves are throttled: the 100 ms tick
     * reaches the cache about once every 5 s, while onPause and onDestroy force a save.
     */
    private fun persistVideoLearnProgress(positionMs: Long, force: Boolean) {
        if (!VideoLearnProgressCache.isLearnCacheEnabled()) return
        val userId = UserProvider.getUserId()
        val materialId = resolveCurrentVideoMaterialId()
        if (userId <= 0 || materialId <= 0L || positionMs < 0L) return

        val now = System.currentTimeMillis()
        if (!force && now - progressCacheLastSaveAtMs < 5_000L) return
        progressCacheLastSaveAtMs = now
        VideoLearnProgressCache.saveProgressMs(userId, materialId, positionMs)
    }

    /**
     * Restores cached progress once per material. The material is marked as restored before the
     * cache is read, so a cache miss is not retried on every tick. It waits for a known duration.
     */
    private fun tryRestoreVideoLearnProgress() {
        if (!VideoLearnProgressCache.isLearnCacheEnabled()) return
        val userId = UserProvider.getUserId()
        val materialId = resolveCurrentVideoMaterialId()
        if (userId <= 0 || materialId <= 0L) return
        if (progressCacheRestoredMaterialId == materialId) return
        progressCacheRestoredMaterialId = materialId

        val cachedMs = VideoLearnProgressCache.getProgressMs(userId, materialId) ?: return
        val durationMs = exoPlayer?.duration?.takeIf { it > 0 } ?: playerDurationMs
        if (durationMs <= 0L) return

        // Stays 1 s short of the end so the restore does not land on the end state. Example:
        // duration 120000 and cached 125000 give a seek to 119000. A cached 0 causes no seek.
        val maxSeekMs = (durationMs - 1_000L).coerceAtLeast(0L)
        val targetMs = cachedMs.coerceIn(0L, maxSeekMs)
        if (targetMs > 0L) {
            seekPlayerToPosition(targetMs)
        }
    }

    /**
     * Starts loading the video list and the wallet balance. The balance feeds the purchase flows.
     */
    override fun initData() {
        Logger.i(
            TAG,
            "businessId=${businessId} , targetVideoId=${targetVideoId} , onlyPlayVideoList=${infoTemp}"
        )
        fetchData()
        fetchWalletInfo()
    }

    /**
     * Pending is set only for a real id above 0. A missing current item stores -1 with pending
     * false.
     */
    private fun rememberPendingUnlockAutoPlayForCurrentVideo() {
        val currentVideoId = currentVideoList.getOrNull(currentPlayIndex)?.id ?: -1
        pendingUnlockAutoPlay = currentVideoId > 0
        pendingUnlockAutoPlayVideoId = currentVideoId
    }

    private fun clearPendingUnlockAutoPlay() {
        pendingUnlockAutoPlay = false
        pendingUnlockAutoPlayVideoId = -1
    }

    /**
     * After a refresh the same video may sit at a new index, so the index follows its id. When the
     * id is no longer in the list, the old index is kept.
     */
    private fun alignCurrentIndexToPendingUnlockVideo() {
        val pendingId = pendingUnlockAutoPlayVideoId
        if (!pendingUnlockAutoPlay || pendingId <= 0 || currentVideoList.isEmpty()) return
        val matchedIndex = currentVideoList.indexOfFirst { it.id == pendingId }
        if (matchedIndex >= 0) {
            currentPlayIndex = matchedIndex
        }
    }

    /**
     * Returns true only when the refreshed item is the pending video and is now unlocked, and then
     * clears the pending state. A different video clears it and returns false. A video still
     * locked keeps it, so a later refresh can retry.
     */
    private fun consumePendingUnlockAutoPlayIfNeeded(video: AudioAlbum): Boolean {
        if (!pendingUnlockAutoPlay) return false
        if (video.id != pendingUnlockAutoPlayVideoId) {
            clearPendingUnlockAutoPlay()
            return false
        }

        return (video.isLock != true).also { shouldPlay ->
            if (shouldPlay) {
                clearPendingUnlockAutoPlay()
            }
        }
    }

    /**
     * With justRefreshVideoList false it picks the start index and starts playback. With true it
     * keeps the current video, realigned by id, and starts playback only if a pending unlock is
     * consumed. Every call adds a new LiveData observer for its request.
     */
    private fun fetchData(justRefreshVideoList: Boolean = false) {
        when (fromWhere) {
            // Each parsed item is rebuilt with only id, name, both paths, duration and lock flag;
            // the second constructor argument is passed as null.
            VideoSource.WEB_H5.value -> {
                try {
                    val videos = GsonUtils
                        .fromJson<MutableList<AudioAlbum>?>(
                            intent.getStringExtra("videoList"), object : TypeToken<List<AudioAlbum>>() {}
                                .type
                        )
                        ?.map {
                            AudioAlbum(
                                id = it.id,
                                null,
                                businessName = it.businessName,
                                materialPath = it.materialPath,
                                materialPath2 = it.materialPath2,
                                materialDuration = it.materialDuration,
                                isLock = it.isLock
                            )
                        }?.toMutableList() ?: mutableListOf<AudioAlbum>()

                    Logger.i(TAG, "初始化H5跳转播放参数 videos=${videos}")
                    // The count label shows every parsed video, but the play list keeps only items
                    // whose isLock is exactly false.
                    if (videos.isNotEmpty()) {
                        mBinding.tvTitle.text =
                            intent.getStringExtra("title") ?: getString(R.string.app_name)
                        mBinding.tvVideoCount.text = "共${videos.size}个视频"
                        this.currentVideoList =
                            videos.filter { it.isLock == false }.toMutableList()
                        // The intent index is clamped into the filtered list's range.
                        currentPlayIndex =
                            intent.getIndex().coerceIn(0, this.currentVideoList.size - 1)
                        initVideoList()
                        this.currentVideoList.getOrNull(currentPlayIndex)?.materialPath?.let {
                            this.currentVideoList.getOrNull(currentPlayIndex)?.let { video ->
                                playVideo(it, video.isLock == true)
                            }
                        }
                    }
                    // Skips the rights query and shows the free-cast background with no text.
                    if (notRequestCastSku) {
                        mBinding.tvCast.apply {
                            mBinding.llVipCast.visible()
                            text = ""
                            setBackgroundResource(R.drawable.ic_free_cast)
                        }
                    } else {
                        requestCastSku()
                    }
                } catch (e: Exception) {
                    Logger.e(TAG, "videoList 解析失败: ${e.message}")
                }
            }

            VideoSource.COURSE.value, VideoSource.TASK.value, VideoSource.BOOK_LIST.value, VideoSource.BOOK_ALBUM.value -> {
                Logger.i(
                    TAG,
                    "初始化同步课程/打卡计划跳转播放参数 businessId=${businessId},fromWhere=${fromWhere}, onlyPlayVideoList=${infoTemp}"
                )
                infoTemp?.let { info ->
                    albumTempInfo = info
                    // In this branch appAlbumId comes from the album's id field.
                    // fetchElementBuyType uses appAlbumId instead.
                    appAlbumId = info.id ?: 0
                    // On a refresh the dialog status keeps the value set by the purchase flow
                    // rather than the one from the passed-in album.
                    if (!justRefreshVideoList) {
                        dialogStatus = info.dialogStatus ?: dialogStatus
                    }
                    info.refBusinessList?.let {
                        this.currentVideoList = it
                    }
                    if (!justRefreshVideoList) {
                        // First load: the target id's index, or 0 when it is absent.
                        // initCurrentVideoInfo then marks and plays that item.
                        currentPlayIndex =
                            this.currentVideoList.indexOfFirst { it.id == targetVideoId }
                                .let { if (it <= -1) 0 else it }
                        initCurrentVideoInfo()
                    } else {
                        alignCurrentIndexToPendingUnlockVideo()
                    }
                    requestCastSku()
                    initVideoList()
                    this.currentVideoList.getOrNull(currentPlayIndex)?.let {
                        mBinding.tvTitle.text = it.appMaterialName
                        // Each list source sends a fixed id to the related-business query. The
                        // fallback uses the item's own businessType.
                        requestBusinessData(
                            when (fromWhere) {
                                VideoSource.COURSE.value -> 21
                                VideoSource.TASK.value -> 205
                                VideoSource.BOOK_LIST.value -> 503
                                VideoSource.BOOK_ALBUM.value -> 27
                                else -> it.businessType ?: 0
                            }
                        )
                        if (justRefreshVideoList) {
                            if (consumePendingUnlockAutoPlayIfNeeded(it)) {
                                playVideo(it.materialPath ?: "", false)
                            }
                        }
                    }
                }
            }

            else -> {
                // The album query uses businessType, with -1 replaced by 600.
                val businessType =
                    if (businessType == -1) 600 else businessType
                Logger.i(
                    TAG,
                    "初始化视频中心跳转播放参数 businessId=${businessId},businessType=${businessType}"
                )
                mViewModel.getAlbumData(
                    businessId,
                    businessType,
                    4
                )
                    .observe(this, Observer {
                        // A null album or an empty video list shows an error popup whose button
                        // closes the activity.
                        if (it != null && !it.refBusinessList.isNullOrEmpty()) {
                            albumTempInfo = it
                            dialogStatus = it.dialogStatus ?: dialogStatus
                            this.currentVideoList = it.refBusinessList
                            mBinding.tvTitle.text = it.albumTitle
                            if (!justRefreshVideoList) {
                                currentPlayIndex =
                                    if (currentVideoList.isEmpty()) -1 else // -1 表示未进行初始化
                                        this.currentVideoList.indexOfFirst { it.id == targetVideoId }
                                            .let { if (it <= -1) 0 else it }
                                initCurrentVideoInfo()
                                fetchElementBuyType(it)
                                initAdData(it.advertisementAppDTO) //广告数据
                                // Only an unlocked start video waits for the study-log response to
                                // start playback. A locked one was already set up, paused, by
                                // initCurrentVideoInfo.
                                currentVideoList.getOrNull(currentPlayIndex)?.takeIf { it.isLock == false }
                                    ?.let { video ->
                                        mViewModel.studyLogs(
                                            albumId,
                                            video.appMaterialId ?: 0
                                        ).observe(
                                            this@VideoPlayActivity,
                                            Observer {
                                                // The time tags, asked for beside the study log, may
                                                // have come first: playVideo drops them, so they are
                                                // asked for again.
                                                val tagsCame = tagList.isNotEmpty()
                                                playVideo(video.materialPath ?: "", false)
                                                if (tagsCame) requestTimeTags(video)
                                            }
                                        )
                                    }
                            } else {
                                // A refresh updates pricing and dialog status and realigns the
                                // index to any pending unlock, without re-running the start-up
                                // playback.
                                fetchElementBuyType(it)
                                alignCurrentIndexToPendingUnlockVideo()
                            }
                            requestCastSku()
                            initVideoList()
                            requestBusinessData(businessType)
                            currentVideoList.getOrNull(currentPlayIndex)?.let {
                                if (justRefreshVideoList) {
                                    if (consumePendingUnlockAutoPlayIfNeeded(it)) {
                                        playVideo(it.materialPath ?: "", false)
                                    }
                                }
                            }
                        } else {
                            // The message differs between a missing album and an album without
                            // videos.
                            ErrorPop(
                                this@VideoPlayActivity, if (null == it) "视频专辑不存在" else
                                    "视频不存在", "返回上一页"
                            )
                                .apply {
                                    onNextListener = {
                                        this@VideoPlayActivity.finish()
                                    }
                                }.showT(false, false, true, false, true, true, false)
                        }
                    })
            }
        }
    }

    // 来源为教材专辑时，兑换成功后刷新当前专辑数据
    private fun refreshAfterExchangeSuccess() {
        if (fromWhere != VideoSource.BOOK_ALBUM.value) {
            return
        }
        rememberPendingUnlockAutoPlayForCurrentVideo()
        val observer = mViewModel.getAlbumData(businessId, 27, 4)
        observer.observe(this) {
            if (it == null) {
                return@observe
            }
            // A known appAlbumId is copied onto the new album, so later buy and exchange calls
            // keep the same id.
            val oldAppAlbumId = albumTempInfo?.appAlbumId ?: infoTemp?.appAlbumId ?: 0
            if (oldAppAlbumId > 0) {
                it.appAlbumId = oldAppAlbumId
            }
            albumTempInfo = it
            currentVideoList = it.refBusinessList ?: emptyList()
            alignCurrentIndexToPendingUnlockVideo()
            initVideoList()
            requestBusinessData(27)
            val currentVideo = currentVideoList.getOrNull(currentPlayIndex)
            if (currentVideo != null) {
                mBinding.tvTitle.text = currentVideo.appMaterialName
                if (consumePendingUnlockAutoPlayIfNeeded(currentVideo)) {
                    playVideo(currentVideo.materialPath ?: "", false)
                }
            }
        }
    }

    /** 请求视频是否存在关联业务 */
    private fun requestBusinessData(appId: Int) {
        // Copies two related-business flags from the server list onto local items. Server videoId
        // is matched with local appMaterialId, and items without a match keep their flags. It then
        // requests the current video's time tags and redraws the video list.
        val observer = mViewModel.getAlbumVideoRelatedList(businessId, appId, 4)
        observer.observe(this) {  list ->
            Logger.i(TAG, "requestBusinessData 接口请求结果 视频id集合： ${list.map { info -> "${info.videoId}," }}")
            Logger.i(TAG, "requestBusinessData 本地携带数据 视频id集合： ${currentVideoList.map { info -> "${info.appMaterialId}," }}")
            currentVideoList.forEach { local ->
                list.find { server -> server.videoId == local.appMaterialId }?.let { server ->
                    local.isExistVideoRelatedBusiness = server.isExistVideoRelatedBusiness
                    local.isExistVideoRelatedInformationBusiness = server.isExistVideoRelatedInformationBusiness
                }
            }
            requestTimeTags(currentVideoList.getOrNull(currentPlayIndex))
            mBinding.rvVideoList.notifyUpdateItem()
        }
    }

    /** 初始化当前播放视频相关信息 */
    private fun initCurrentVideoInfo() {
        Logger.i(TAG, "currentVideoList.getOrNull(currentPlayIndex)=${currentVideoList.getOrNull(currentPlayIndex)}")
        // 设置当前选中项状态
        currentVideoList.forEachIndexed { index, audioAlbum ->
            audioAlbum.isSelect = index == currentPlayIndex
        }

        // 播放当前视频
        currentVideoList.getOrNull(currentPlayIndex)?.let { playVideoInfo ->
            playVideoInfo.isPlaying =true
            mBinding.tvVideoCount.text = "共${currentVideoList.size}节"
            if (fromWhere == VideoSource.COURSE.value || fromWhere == VideoSource.TASK.value) {
                mBinding.tvTitle.text = currentVideoList.getOrNull(currentPlayIndex)?.materialName
            }
            // 只有当前video的isLock是true才禁止播放，其他字段都不禁止播放
            var disablePlay: Boolean = playVideoInfo.isLock ?: false
            playVideo(playVideoInfo.materialPath ?: "", disablePlay)
        }
    }

    /** 初始化视频播放列表 */
    private fun initVideoList() {
        // 设置列表中各项的播放状态
        currentVideoList.forEachIndexed { index, it ->
            it.isSelect = index == currentPlayIndex
            it.isPlaying = index == currentPlayIndex
        }

        mBinding.rvVideoList.run {

            val videoList = currentVideoList
            if (pageIndex == 1) {
                dslAdapter.clearItems()
                dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
            }
            dslAdapter.updateData {
                // Page 1 gives an offset of 0, so the whole list replaces the data from the start.
                updatePage = (pageIndex - 1) * Int.MAX_VALUE
                pageSize = Int.MAX_VALUE
                updateDataList = videoList
                updateOrCreateItem = VideoListItemCreator(this@VideoPlayActivity)
            }

            noLoadMore = videoList.size < Int.MAX_VALUE
            if (noLoadMore) {
                dslAdapter.toLoadNoMore()
            } else {
                dslAdapter.toLoadMoreEnd()
            }
            if (pageIndex == 1) {
                scrollToPosition(0)
            }
        }
    }

    /** 广告相关信息 */
    private fun initAdData(adInfo: HomeAdInfoData?) {
        adInfo?.let { ad ->
            mBinding.tvAdTitle.text = ad.title
            ImageLoader.loadRadius(
                this,
                ad.coverUrl ?: "",
                mBinding.ivAd,
                resources.getDimension(R.dimen.dp_2),
                R.drawable.ic_course_placeholder
            )
            mBinding.llAd.visible()
            // The empty handler only makes the row take taps.
            mBinding.llAd.click { }
        }
    }

    /**
     * Picks which side panel enterShrinkWithList shows. VIDEO also scrolls the list to the current
     * item.
     */
    enum class RightListMode {
        VIDEO,
        PRACTICE,
        MATERIAL,
        CAST
    }

    override fun bindListener() {
        // 监听兑换码使用成功
        LiveEventBus.get("exchange_code_redeem_success", String::class.java)
            .observe(this) { refreshAfterExchangeSuccess() }

        mBinding.playerView.setOnTouchListener { view, event ->
            playerAreaGestureDetector.onTouchEvent(event)
        }
        mBinding.llListenModeMask.setOnTouchListener { view, event ->
            playerAreaGestureDetector.onTouchEvent(event)
        }

        // In interactive-question mode taps on the video area do nothing. In shrink mode a tap
        // closes the list. Otherwise an open axis bubble is hidden first, and without one the
        // controllers toggle.
        mBinding.csVideoArea.setOnClickListener {
            if (isInteractiveQuestionMode) return@setOnClickListener
            if (isShrinkMode) {
                restoreFromShrink()
            } else {
                if (isAxisPointPopupShowing) {
                    hideControllers(true)
                    return@setOnClickListener
                }
                if (isControllersVisible) {
                    hideControllers(true)
                } else {
                    showControllers(true, true)
                }
            }
        }
        // A tap on the root outside the video area hides the controllers. In shrink mode this does
        // nothing, because hideControllers is called without force.
        mBinding.rootContainer.setOnClickListener {
            if (isAxisPointPopupShowing) {
                hideControllers(true)
                return@setOnClickListener
            }
            hideControllers(true)
        }
        mBinding.tvSelectEpisode.setOnClickListener {
            if (isShrinkMode) return@setOnClickListener
            enterShrinkWithList(RightListMode.VIDEO)
        }
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        // Only an item whose isLock is exactly false toggles playback. A null or true flag opens
        // the buy popup. Each tap restarts the auto-hide countdown.
        mBinding.imgControllerPlay.setOnClickListener {
            val currentItem = currentVideoList.getOrNull(currentPlayIndex) ?: return@setOnClickListener
            if (currentItem.isLock == false) {
                togglePlayPause()
            } else {
                showBuyPopup()
            }
            resetControllerAutoHideDelay()
        }
        mBinding.imgPlayMode.setOnClickListener {
            togglePlayMode()
        }
        mBinding.clProgressArea.setOnClickListener {
            resetControllerAutoHideDelay()
        }
        mBinding.ivPracticeClose.click {
            restoreFromShrink()
        }
        mBinding.ivMaterialsClose.click {
            restoreFromShrink()
        }
        mBinding.videoSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // 拖动中的实时 seek 由 setOnTrackingProgressChanged 处理
            }

            // A player with playWhenReady set and not ended counts as playing, so a drag started
            // while buffering still pauses on a hit tag. Auto-hide is cancelled for the whole
            // drag, and the loading view shows.
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isUserSeekingVideo = true
                wasPlayingBeforeUserSeek =
                    (exoPlayer?.isPlaying == true) || (exoPlayer?.playWhenReady == true && exoPlayer?.playbackState != Player.STATE_ENDED)
                playButtonStateBeforeUserSeek = wasPlayingBeforeUserSeek
                updatePlayButtonUi(playButtonStateBeforeUserSeek)
                mainHandler.removeCallbacks(autoHideRunnable)
                updateLoadingUi(true)
            }

            // The steps run in order. Interactive triggers at or after the drop point are cleared
            // first, so markers ahead can fire again. Then comes the seek, then a possible pause
            // on an exact pause tag, then the tag highlight and bubble. lastPlaybackPositionMs is
            // set to the target, so the next tick looks for crossings from the new position and
            // not the old one.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    val progressValue = it.progress
                    val targetPositionMs = seekbarProgressToPositionMs(progressValue)
                    // 基于目标进度重新同步交互卡点的触发状态
                    clearInteractiveAutoTriggersAfterSeek(targetPositionMs)
                    // 拖动结束时完成最终 seek
                    seekPlayerToPosition(targetPositionMs)
                    // seek 后按目标进度更新互动点命中与暂停状态
                    maybePauseAfterUserSeekToTag(targetPositionMs)
                    syncActiveTagByPlaybackPosition(targetPositionMs, true, false)
                    // seek 完成后强制同步当前点位气泡显隐
                    mBinding.videoSeekBar.refreshPointPopupByProgress()
                    updateCurrentTimeBySeekProgress(progressValue)
                    lastPlaybackPositionMs = targetPositionMs
                    isUserSeekingVideo = false
                    wasPlayingBeforeUserSeek = false
                    // The button is set from the player's real state after the seek, not the state
                    // captured at touch start.
                    val resumePlaying =
                        (exoPlayer?.isPlaying == true) || (exoPlayer?.playWhenReady == true && exoPlayer?.playbackState != Player.STATE_ENDED)
                    // seek 完毕后立即按真实播放态更新播放按钮
                    updatePlayButtonUi(resumePlaying)
                    // 进入 loading 并等待播放器下一状态（缓冲/就绪）
                    updateLoadingUi(true)
                    if (!isShrinkMode && isControllersVisible) {
                        scheduleControllerAutoHide()
                    }
                }
            }
        })

        // 拖动过程中实时更新下方时间和播放器预览
        mBinding.videoSeekBar.setOnTrackingProgressChanged { progressValue ->
            if (isUserSeekingVideo) {
                // Each drag step seeks the player live and moves the highlight without pausing. It
                // also updates lastPlaybackPositionMs, so the jump is not seen as a crossing.
                updateCurrentTimeBySeekProgress(progressValue)
                val targetPositionMs = seekbarProgressToPositionMs(progressValue)
                seekPlayerToPosition(targetPositionMs)
                // 拖动过程中根据目标进度更新互动点命中状态（不暂停）
                syncActiveTagByPlaybackPosition(targetPositionMs, true, false)
                mBinding.videoSeekBar.refreshPointPopupByProgressDuringTouch()
                lastPlaybackPositionMs = targetPositionMs
            }
        }

        mBinding.clPractice.click {
            enterShrinkWithList(RightListMode.PRACTICE)
        }
        mBinding.clMaterials.click {
            enterShrinkWithList(RightListMode.MATERIAL)
        }
        // A second tap on the rate button closes an open popup. While the popup is open, auto-hide
        // is cancelled.
        mBinding.tvRate.click {
            if (VideoSpeedRatePopManager.isShowing()) {
                VideoSpeedRatePopManager.dismiss()
                return@click
            }
            mainHandler.removeCallbacks(autoHideRunnable)
            val activity = this
            val speedId = this.currentSpeedId
            val anchor = mBinding.tvRate
            val pop = VideoSpeedRatePop(activity, speedId)
            VideoSpeedRatePopManager.addPopup(pop)
            // Unknown rates fall back to speed 1f and id 1. Outside shrink mode the controllers
            // are shown again with animation and a fresh auto-hide.
            pop.selectSpeedListener = { rate ->
                val speed = SpeedRateConstant.RATE_MAP[rate] ?: 1f
                exoPlayer?.setPlaybackSpeed(speed)
                currentSpeedId = SpeedRateConstant.RATE_ID_MAP[rate] ?: 1
                VideoSpeedRatePopManager.dismiss()
                if (!isShrinkMode) {
                    // 未缩放：选择倍速后让控制条显示一会儿
                    isControllersVisible = false
                    showControllers(true, true, true)
                } else {
                    // 缩放态下选完仍然重置隐藏延迟
                    scheduleControllerAutoHide()
                }
            }
            // On dismiss the manager forgets the popup, and the auto-hide restarts only if the
            // controllers are still up outside shrink mode.
            pop.onDismissListener = {
                VideoSpeedRatePopManager.clearPopup()
                if (!isShrinkMode && isControllersVisible) {
                    scheduleControllerAutoHide()
                }
            }
            // Anchored to the rate button, without a shadow or the system bars. Touches outside
            // pass through to the player and also dismiss the popup.
            XPopup.Builder(activity)
                .atView(anchor)
                .hasShadowBg(false)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .moveUpToKeyboard(false)
                // 弹框外的事件穿透给底层
                .isTouchThrough(true)
                .dismissOnTouchOutside(true)
                .asCustom(pop)
                .show()
        }

        // Switches the overlay to listen mode: the listen mask and its actions show, and the
        // controller bar, top bar and top-right actions are hidden.
        mBinding.ivListenMode.click {
            mBinding.llListenModeMask.visibility = View.VISIBLE
            mBinding.llControllerBar.visibility = View.GONE
            mBinding.llVideoTop.visibility = View.GONE
            mBinding.llTopRightActions.visibility = View.GONE
            mBinding.llListenModeActions.visibility = View.VISIBLE
            mBinding.llListenModeTop.visibility = View.VISIBLE
        }

        // Free-cast intents start casting at once. Otherwise the rights query runs first, and
        // CastAvailabilityListener handles its result.
        mBinding.llVipCast.click {
            if (notRequestCastSku) {
                startCast()
            } else {
                mViewModel.querySkuUserRights(DictCodeEnum.videoTVScreen).observe(this@VideoPlayActivity) { vipData ->
                    mBinding.llVipCast.visibility = View.VISIBLE
                    // The observer assumes the query always delivers data; a null value throws
                    // here. CastAvailabilityListener refreshes the button, then casts or offers VIP.
                    CastAvailabilityListener(this@VideoPlayActivity)(vipData!!)
                }
            }
        }
    }

    /**
     * A locked video opens the buy popup instead. The H5 source adds a second URL built from
     * materialPath2. The cast panel opens in shrink mode and starts searching. Picking a device
     * opens the control screen with the current position and duration, and pauses local playback
     * if it was playing.
     */
    fun startCast() {
        val video = currentVideoList.getOrNull(currentPlayIndex) ?: return
        if (video.isLock == true) {
            showBuyPopup()
            return
        }

        val videoName = video.businessName ?: video.materialName ?: "视频"
        val h5Url = CastDebugHelper.getCastUrl(video.materialPath ?: "")

        val playList = arrayListOf<String>()
        if (fromWhere == VideoSource.WEB_H5.value) {
            playList.add(h5Url)
            val backupUrl = CastDebugHelper.getCastUrl(video.materialPath2 ?: "")
            playList.add(backupUrl)
        } else {
            playList.add(h5Url)
        }

        if (!isShrinkMode) {
            enterShrinkWithList(RightListMode.CAST)
        }
        mBinding.castPanelView.setup(mViewModel, this)
        mBinding.castPanelView.onDeviceSelected = { device ->
            this.jump(CastScreenControlActivity::class.java, Bundle().putBean(
                CastDeliver(
                    device,
                    videoName,
                    playList,
                    exoPlayer?.currentPosition ?: 0L,
                    playerDurationMs
                )
            ))
            if (exoPlayer?.isPlaying == true) {
                togglePlayPause()
            }
        }
        mBinding.castPanelView.startSearch(videoName, playList)
    }

    /**
     * 查询投屏权益并刷新投屏按钮
     */
    private fun requestCastSku() {
        mViewModel.querySkuUserRights(DictCodeEnum.videoTVScreen)
            .observe(this) { vipData ->
                initCastButtonUI(vipData!!)
            }
    }

    

    /**
     * 设置投屏按钮UI
     */
    internal fun initCastButtonUI(vipData: SkuRights) {
        val tvCast = mBinding.tvCast
        val style = VipRightsUiStyle.fromAvailable(vipData.funcSkuData)
        if (vipData.isSkuFunction() && style != null) {
            mBinding.llVipCast.visible()
            tvCast.text = when {
                vipData.checkAvailable() -> {
                    getString(R.string.cast)
                }

                vipData.isSvipRights() -> {
                    getString(R.string.svip_cast)
                }

                vipData.isVipRights() -> {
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
    internal fun showBuyPopup() {
        if (videoBuyType == 10) {
            showBookExchangeDescPopup()
            return
        }
        val buyType = getPopupBuyTypeByDialogStatus()
        if (buyType == null) {
            ContentUnavailablePop(
                this,
                "内容即将开放",
                "内容正在准备中，敬请期待~"
            ).showT(moveUpToKeyboard = true)
        } else {
            showConfirmBuyPopup(
                mContext = this,
                courseType = buyType,
                vipRightsInfo = albumTempInfo?.userVipRightsApiDTO,
                discountVipRightsInfo = albumTempInfo?.vipOrSvipRights?.formatVipRightsInfo(),
                isCoin = albumTempInfo?.salesType == 1,
                buyNowListener = {
                    albumTempInfo?.let {
                        goToPurchaseCourses(it)
                    }
                },
                vipBuyListener = { launchVipCommodity(it); true },
                onConfirm = ShowBuyPopupAction(buyType, this)
            )
        }
    }

    /**
     * 启动权益系统会员页（用于视频播放内部跳转）。
     */
    internal fun launchVipCommodity(vipRightsInfo: VipRightsInfo?) {
        vipCommodityLauncher.launch(
            VipCommodityActivity.createIntent(
                context = this,
                memberCardType = vipRightsInfo?.memberCardType ?: "memberCard",
                memberCardCode = vipRightsInfo?.memberCardCode ?: VipCommodityActivity.VIP_MEMBER_CARD_CODE
            )
        )
    }

    /**
     * 会员购买后刷新：课程来源时更新同步弹窗状态，否则刷新视频列表，并发送刷新事件。
     */
    private fun refreshAfterVipPurchase() {
        if (fromWhere == VideoSource.COURSE.value) {
            updateSyncDialogStatus()
        } else {
            fetchData(true)
        }
        EventBus.getDefault().post(MessageEvent(EventBusCode.UPDATE_VIDEO_ALBUM_LIST))
        EventBus.getDefault().post(MessageEvent(EventBusCode.UPDATE_VIDEO_LIST))
    }

    /**
     * Needs an appAlbumId above 0 and a non-null sales config. Otherwise nothing is shown.
     */
    private fun showBookExchangeDescPopup() {
        val appAlbumId = albumTempInfo?.appAlbumId ?: 0
        if (appAlbumId <= 0) return
        mViewModel
            .getSalesConfig(appAlbumId)
            .observe(this) { data ->
                if (data == null) return@observe
                BookExchangeDescPopup.show(
                    context = this,
                    info = data,
                    onGoExchange = { openExchangeCenterAfterPopupDismissed() },
                )
            }
    }

    /**
     * The controllers are hidden first. The jump is posted to the root view so it runs after the
     * current frame.
     */
    internal fun openExchangeCenterAfterPopupDismissed() {
        hideControllers(true)
        mBinding.root.post {
            jump(
                ContentActivity::class.java,
                Bundle().apply {
                    putString("page_content", PageSignal.EXCHANGE_CENTER.value)
                }
            )
        }
    }

    /**
     * Returns when the video is null or its lock flag is true or null, and when its material id is
     * 0 or less. On a reply, new tags replace tagList, and the playback UI is reset and rebuilt
     * from them. The interactive manager is then told the material id and warmed up at the current
     * position.
     */
    private fun requestTimeTags(video: AudioAlbum?) {
        if (video?.isLock != false) return

        if ((video?.appMaterialId ?: 0) > 0) {
            mViewModel
                .getMaterialBusinessDetail(video?.appMaterialId ?: 0)
                .observe(this) {
                    // 时间标签类
                    val timeTags = it.appMaterialTimeTagsDetailDTOS
                    if (timeTags != null) {
                        tagList = timeTags
                        this.resetPlaybackUiForNewMaterial()
                        interactiveQuestionManager?.updatePlaybackMaterialId(video?.appMaterialId ?: 0)
                        interactiveQuestionManager?.warmupIfNeeded(timeTags, getCurrentPlaybackPositionMs())
                    }
                    // The practice and materials entries follow the video's related-business
                    // flags, even when the reply has no tags. The matching lists are loaded for
                    // each flag that is true.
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
        currentVideoList.getOrNull(currentPlayIndex)?.appMaterialId?.let {
            mViewModel.getVideoRelatedBusinessList(it).observe(this) { list ->
                Logger.i(TAG, "requestPracticeList 答题练习数据=${list}")
                initPracticeList(list)
            }
        }
    }

    /**
     * Uses the same one-page pattern as initVideoList: a page size of Int.MAX_VALUE, so the
     * no-more footer shows. On page 1 the adapter is cleared and scrolled to the top.
     */
    private fun initPracticeList(list: List<HotspotChapterData.PointReadingHotspot.QuestionSettings>?) {
        mBinding.rvPractice.apply {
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
                PracticeConfigurer(
                    start,
                    Int.MAX_VALUE, list.orEmpty(),
                    -1, list, this@VideoPlayActivity
                )
            )
            noLoadMore = (list?.size ?: 0) < Int.MAX_VALUE
            if (noLoadMore) dslAdapter.toLoadNoMore()
            else dslAdapter.toLoadMoreEnd()
            if (pageIndex == 1) scrollToPosition(0)
        }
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

    /**
     * Same one-page update as the practice list, fed through MaterialUpdateConfig.
     */
    private fun initMaterialList(list: List<MaterialDetailInfo>?) {
        val mBinding = mBinding
        mBinding.tvMaterialsCount.text = "资料（${list?.size}）"
        mBinding.rvMaterials.let { recyclerView ->
            if (recyclerView.pageIndex == 1) {
                recyclerView.dslAdapter.clearItems()
                recyclerView.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
            }
            recyclerView.dslAdapter.updateData(MaterialUpdateConfig(
                (recyclerView.pageIndex - 1) * Int.MAX_VALUE,
                Int.MAX_VALUE,
                list,
                -1,
                list
            ))
            recyclerView.noLoadMore = (list?.size ?: 0) < Int.MAX_VALUE
            if (recyclerView.noLoadMore) {
                recyclerView.dslAdapter.toLoadNoMore()
            } else {
                recyclerView.dslAdapter.toLoadMoreEnd()
            }
            if (recyclerView.pageIndex == 1) {
                recyclerView.scrollToPosition(0)
            }
        }
    }

    /**
     * Sets the bar widths and a two-digit time label width, then shows the controllers without
     * animation. The auto-hide is only scheduled once the player is playing.
     */
    private fun postInitStates() {
        applyControllerContentWidthByLandscapeHeight()
        applyCurrentTimeTextFixedWidth(0L)
        showControllers(withAnimation = false, scheduleAutoHide = true)
    }

    /**
     * The touch listener returns false, so the list still scrolls; it only cancels auto-hide on
     * press and restarts it on release or cancel. A user drag sets the flags that stop tick-driven
     * re-centering.
     */
    private fun initTagRecyclerView() {
        mBinding.rvTags.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            itemAnimator = null
            layoutManager = LinearLayoutManager(
                this@VideoPlayActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = tagDslAdapter
            setOnClickListener {
                resetControllerAutoHideDelay()
            }
            setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        mainHandler.removeCallbacks(autoHideRunnable)
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        resetControllerAutoHideDelay()
                    }
                }
                false
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            isUserDraggingTags = true
                            suppressAutoCenterOnTagPlaybackSync = true
                            mainHandler.removeCallbacks(autoHideRunnable)
                        }

                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            if (isUserDraggingTags) {
                                mainHandler.removeCallbacks(autoHideRunnable)
                            }
                        }

                        // The IDLE after a programmatic scroll only clears its flag. The IDLE
                        // after a user drag restarts auto-hide.
                        // suppressAutoCenterOnTagPlaybackSync stays set after a drag.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            if (isProgrammaticTagScroll) {
                                isProgrammaticTagScroll = false
                                return
                            }
                            if (isUserDraggingTags) {
                                isUserDraggingTags = false
                                resetControllerAutoHideDelay()
                            }
                        }
                    }
                }
            })
        }
        // The point's own index is used when it is valid in tagList. Otherwise the tag is looked
        // up by id, and nothing happens when neither finds it.
        mBinding.videoSeekBar.setOnAxisPointClick { axisPoint ->
            val tags = tagList
            val tagIndex = axisPoint.index.takeIf { index ->
                index in tags.indices
            } ?: tags.indexOfFirst { tag ->
                tag.id == axisPoint.tag.id
            }.takeIf { index ->
                index >= 0
            } ?: -1
            if (tagIndex in tags.indices) {
                handleManualTagSelection(tags[tagIndex], tagIndex, centerTag = true)
            }
        }
        // Returns how many ms the seek bar waits before showing the bubble. That is 0 in shrink
        // mode or when the controllers are already up, otherwise the 250 ms slide-in. For a pause
        // point (isPaused 1) the controllers stay up without an auto-hide.
        mBinding.videoSeekBar.setOnRequestShowControllersBeforePopup { axisPoint ->
            if (isShrinkMode) {
                0L
            } else {
                val shouldAnimate = !isControllersVisible
                val shouldScheduleAutoHide = axisPoint.isPaused != 1
                showControllers(
                    withAnimation = shouldAnimate,
                    scheduleAutoHide = shouldScheduleAutoHide,
                    syncPopup = false
                )
                if (!shouldScheduleAutoHide) {
                    mainHandler.removeCallbacks(autoHideRunnable)
                }
                if (shouldAnimate) controllerAnimDurationMs else 0L
            }
        }
        // While a bubble shows, the controllers stay up, with no auto-hide for pause points. When
        // it closes, the auto-hide restarts if the controllers are visible outside shrink mode.
        mBinding.videoSeekBar.setOnPointPopupVisibilityChanged { isShowing ->
            isAxisPointPopupShowing = isShowing
            if (isShowing) {
                val isPausePoint = mBinding.videoSeekBar.isCurrentPopupPausePoint
                showControllers(
                    withAnimation = !isControllersVisible,
                    scheduleAutoHide = !isPausePoint,
                    syncPopup = false
                )
                if (isPausePoint) {
                    mainHandler.removeCallbacks(autoHideRunnable)
                }
            } else {
                if (!isShrinkMode && isControllersVisible) {
                    scheduleControllerAutoHide()
                }
            }
        }
        mBinding.videoSeekBar.setOnPointPopupClick {
            exoPlayer?.pause()
        }
    }

    /**
     * 让顶部栏和底部栏按照 16:9 的比例显示
     */
    private fun applyControllerContentWidthByLandscapeHeight() {
        val displayMetrics = resources.displayMetrics
        val width = minOf(
            displayMetrics.widthPixels,
            displayMetrics.heightPixels
        )
        val height = maxOf(
            displayMetrics.widthPixels,
            displayMetrics.heightPixels
        )
        if (width <= 0 || height <= 0) {
            return
        }
        targetWidth = (width * 16f / 9f).toInt().coerceAtMost(height)
        with(mBinding) {
            updateWidthIfNeeded(clTitleArea, targetWidth)
            updateWidthIfNeeded(clControllerArea, targetWidth)
        }
    }

    /**
     * Skips the layout pass when the width already matches.
     */
    private fun updateWidthIfNeeded(view: View, targetWidth: Int) {
        val layoutParams = view.layoutParams ?: return
        if (layoutParams.width == targetWidth) {
            return
        }
        layoutParams.width = targetWidth
        view.layoutParams = layoutParams
    }

    /**
     * Runs once; later calls return while the player exists. The listener maps buffering to the
     * loading view. READY refreshes the progress and applies any staged last-study resume. ENDED
     * saves the last study and runs the play-mode logic.
     */
    private fun initPlayer() {
        if (exoPlayer != null) {
            return
        }
        exoPlayer = ExoPlayer.Builder(this@VideoPlayActivity).build().apply {
            mBinding.playerView.player = this@apply
            mBinding.playerView.keepScreenOn = true
            applyPlayModeToPlayer()
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            updateLoadingUi(true)
                        }

                        Player.STATE_READY -> {
                            updateLoadingUi(false)
                        }

                        Player.STATE_ENDED -> {
                            updateLoadingUi(false)
                        }
                    }
                    if (playbackState == Player.STATE_READY) {
                        updateVideoProgressUi()
                        applyVideoLastStudyResumeIfNeeded()
                    }
                    if (playbackState == Player.STATE_ENDED) {
                        saveVideoLastStudyIfNeeded(force = true)
                        updatePlayButtonUi(false)
                        updateCurrentItemPlayingState(false)
                        handlePlayModeOnCompletion()
                    }
                }

                // During a drag the button keeps the state captured at touch start. A pause forces
                // a last-study save and cancels auto-hide. Starting playback schedules auto-hide
                // unless a list or bubble is open.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    if (!isUserSeekingVideo) {
                        updatePlayButtonUi(isPlaying)
                    }
                    updateCurrentItemPlayingState(isPlaying)
                    if (isPlaying) {
                        if (!isShrinkMode && isControllersVisible && !isAxisPointPopupShowing) {
                            scheduleControllerAutoHide()
                        }
                    } else {
                        saveVideoLastStudyIfNeeded(force = true)
                        mainHandler.removeCallbacks(autoHideRunnable)
                    }
                }
            })
        }
        // Any earlier tick loop is removed before posting, so exactly one progress loop runs.
        updatePlayButtonUi(false)
        mBinding.tvCurrentPlayVideoTime.text = formatVideoTime(0L)
        mBinding.tvTotalPlayVideoTime.text = formatVideoTime(0L)
        mainHandler.removeCallbacks(videoProgressRunnable)
        mainHandler.post(videoProgressRunnable)
    }

    /**
     * The seek bar works in ms, with a max of at least 1. The axis, tag row and highlight are
     * rebuilt, and the highlight is set for position 0.
     */
    private fun initTimeTagAxisData() {
        val timelineDurationMs = resolveTimelineDurationMs()
        mBinding.videoSeekBar.max = timelineDurationMs.coerceAtLeast(1L).toInt()
        rebuildTimeTagDerivedData(timelineDurationMs)
        bindTimeTags()
        updateAxisPointsFromTimeTags()
        syncActiveTagByPlaybackPosition(0L, autoCenter = false, fromTick = false)
        updateCurrentTimeBySeekProgress(mBinding.videoSeekBar.progress)
    }

    /**
     * Uses the player's duration once known, else the item's materialDuration in seconds times
     * 1000. Example: 95 gives 95000. With neither it returns 0.
     */
    private fun resolveTimelineDurationMs(): Long {
        val playerDurationMs = playerDurationMs
        if (playerDurationMs > 0L) {
            return playerDurationMs.coerceAtLeast(0L)
        }
        val videoDurationMs = currentVideoList.getOrNull(currentPlayIndex)?.materialDuration?.toLong()
            ?.times(1000L)
            ?: 0L
        return videoDurationMs.coerceAtLeast(0L)
    }

    /**
     * Runs from the tick once the real duration arrives. It rebuilds only when the duration
     * differs from the last one applied, and it rescales the seek bar and axis points to the new
     * length.
     */
    private fun refreshTimeTagAxisDataByDurationIfNeeded(durationMs: Long) {
        if (durationMs <= 0L) {
            return
        }
        if (timelineDurationAppliedMs == durationMs) {
            return
        }
        mBinding.videoSeekBar.max = durationMs.toInt().coerceAtLeast(1)
        rebuildTimeTagDerivedData(durationMs)
        updateAxisPointsFromTimeTags()
        syncActiveTagByPlaybackPosition(exoPlayer?.currentPosition ?: 0L, autoCenter = false, fromTick = false)
    }

    /**
     * The highlighted tag is kept by id across the rebuild. resetPlaybackUiForNewMaterial sets the
     * index to -1 before calling this, so new material starts with nothing highlighted.
     */
    private fun rebuildTimeTagDerivedData(durationMs: Long) {
        val tags = tagList ?: emptyList()
        val previousActiveTagId = tags.getOrNull(currentActiveTagIndex)?.id
        timelineDurationAppliedMs = durationMs
        currentActiveTagIndex = previousActiveTagId?.let { tagId ->
            tags.indexOfFirst { it.id == tagId }
        } ?: -1
        tags.forEachIndexed { index, tag ->
            tag.isActive = index == currentActiveTagIndex
        }
    }

    /**
     * Axis points are placed against the player duration, or the item's stated duration while the
     * player has none.
     */
    private fun updateAxisPointsFromTimeTags() {
        val tags = tagList ?: emptyList()
        val timelineDurationMs = playerDurationMs.takeIf { it > 0L }
            ?: (currentVideoList.getOrNull(currentPlayIndex)?.materialDuration?.toLong()
                ?.times(1000L)
                ?: 0L)
        mBinding.videoSeekBar.setAxisPointsByTimeTags(
            tags = tags,
            durationMs = timelineDurationMs
        )
    }

    /**
     * Builds one row item per tag. Tapping an item restarts auto-hide and seeks to the tag. The
     * tag row shows only when tags exist, and the active tag is centered without animation after
     * the row is laid out.
     */
    private fun bindTimeTags(){
        suppressAutoCenterOnTagPlaybackSync = false
        tagDslAdapter.clearItems()

        tagList.forEach {
            tagDslAdapter.addLastItem(VideoTagDslItem().apply {
                itemData = it
                onTagClick = { model, index ->
                    resetControllerAutoHideDelay()
                    handleManualTagSelection(model, index, true)
                }
            })
        }
        tagDslAdapter.notifyDataChanged()
        mBinding.rvTags.visible(tagList.isNotEmpty())

        if (tagList.isNotEmpty()) {
            mBinding.rvTags.post {
                if (currentActiveTagIndex in tagList.indices) {
                    centerTagItem(currentActiveTagIndex, smooth = false)
                }
            }
        }
    }

    /**
     * Picks the last tag whose range holds the time, so later tags win where ranges overlap.
     * Example: tags [0,10000] and [5000,8000] at 6000 ms pick index 1. A missing end counts as a
     * zero-length tag. An unchanged index only re-centers. A change redraws the old and new items.
     */
    private fun syncActiveTagByPlaybackPosition(
        timeMs: Long,
        autoCenter: Boolean,
        fromTick: Boolean
    ) {
        val matchedIndex = tagList.indexOfLast { tag ->
            val start = (tag.beginTime ?: 0L).coerceAtLeast(0L)
            val end = (tag.endTime ?: start).coerceAtLeast(start)
            if (end == start) {
                // Zero-length tags stay active within a tolerance window around their begin time.
                val lowerBound = (start - zeroLengthTagActivationToleranceMs).coerceAtLeast(0L)
                val upperBound = start + zeroLengthTagActivationToleranceMs
                timeMs.coerceAtLeast(0L) in lowerBound..upperBound
            } else {
                timeMs.coerceAtLeast(0L) in start..end
            }
        }
        // Re-centering is skipped while the user drags, and on ticks after a user drag.
        if (matchedIndex == currentActiveTagIndex) {
            if (
                autoCenter &&
                matchedIndex in tagList.indices &&
                !isUserDraggingTags &&
                !(fromTick && suppressAutoCenterOnTagPlaybackSync)
            ) {
                centerTagItem(matchedIndex, smooth = true)
            }
            return
        }

        val oldIndex = currentActiveTagIndex
        currentActiveTagIndex = matchedIndex

        if (oldIndex in tagList.indices) {
            tagList[oldIndex].isActive = false
            tagDslAdapter.notifyItemChanged(oldIndex)
        }

        if (matchedIndex in tagList.indices) {
            tagList[matchedIndex].isActive = true
            tagDslAdapter.notifyItemChanged(matchedIndex)
            if (
                autoCenter &&
                !isUserDraggingTags &&
                !(fromTick && suppressAutoCenterOnTagPlaybackSync)
            ) {
                centerTagItem(matchedIndex, smooth = true)
            }
        }
    }

    /**
     * The first tag lines up with the row's left edge, the last with its right edge, and the
     * others with its center. A laid-out child is scrolled by its offset. Example: left 300, width
     * 100, row 1000 gives 350 - 500 = -150, a scroll 150 px to the left. A child not yet on screen
     * is jumped to and refined on the next frame, or reached with a smooth scroller.
     */
    private fun centerTagItem(index: Int, smooth: Boolean) {
        val safeList = tagList ?: emptyList()
        if (index !in safeList.indices) return
        val recycler = mBinding.rvTags
        val lm = recycler.layoutManager as? LinearLayoutManager ?: return
        // Before layout the width is 0 and the offsets below would be meaningless, so the call is
        // retried once the list is laid out.
        if (recycler.width <= 0) {
            recycler.doOnNextLayout { centerTagItem(index, smooth) }
            return
        }

        val child = lm.findViewByPosition(index)
        if (child != null) {
            // 精确对齐到“第一个显示点跟时间轴第一个点对齐；最后一个点跟时间轴最后一个点对齐”。
            val targetScrollX = when (index) {
                0 -> child.left
                safeList.lastIndex -> child.right - recycler.width
                else -> (child.left + child.width / 2) - (recycler.width / 2)
            }

            val dx = targetScrollX
            if (dx == 0) return

            isProgrammaticTagScroll = smooth
            if (smooth) {
                recycler.smoothScrollBy(dx, 0)
            } else {
                recycler.scrollBy(dx, 0)
            }
        } else {
            if (!smooth) {
                when (index) {
                    0 -> lm.scrollToPositionWithOffset(index, 0)
                    safeList.lastIndex -> {
                        lm.scrollToPosition(index)
                        recycler.post { centerTagItem(index, smooth = false) }
                    }
                    else -> {
                        lm.scrollToPositionWithOffset(index, 0)
                        recycler.post { centerTagItem(index, smooth = false) }
                    }
                }
                return
            }
            isProgrammaticTagScroll = true
            // calculateDtToFit returns the shift that puts the view's anchor on the box's anchor,
            // with the same first, last and center rules as above. The snap preference is not
            // used.
            val scroller = object : LinearSmoothScroller(this) {
                override fun getHorizontalSnapPreference(): Int = 0

                override fun calculateDtToFit(
                    viewStart: Int,
                    viewEnd: Int,
                    boxStart: Int,
                    boxEnd: Int,
                    snapPreference: Int
                ): Int {
                    val anchorViewCenter = when (index) {
                        0 -> viewStart
                        safeList.lastIndex -> viewEnd - 1
                        else -> viewStart + (viewEnd - viewStart) / 2
                    }
                    val anchorBoxCenter = when (index) {
                        0 -> boxStart
                        safeList.lastIndex -> boxEnd - 1
                        else -> boxStart + (boxEnd - boxStart) / 2
                    }
                    return anchorBoxCenter - anchorViewCenter
                }
            }
            scroller.targetPosition = index
            lm.startSmoothScroll(scroller)
        }
    }

    /**
     * Gives the tag's begin time, clamped to [0, duration], as seek-bar progress. Progress is in
     * ms, so 12500 ms becomes 12500. A bad index gives null.
     */
    private fun tagProgressByIndex(
        index: Int,
        durationMs: Long = resolveTimelineDurationMs()
    ): Int? {
        val tag = tagList.getOrNull(index) ?: return null
        return (tag.beginTime ?: 0L).coerceAtLeast(0L)
            .coerceIn(0L, durationMs.coerceAtLeast(0L))
            .toInt()
    }

    /**
     * One progress unit is one ms; negative progress becomes 0.
     */
    private fun seekbarProgressToPositionMs(progress: Int): Long {
        return progress.coerceAtLeast(0).toLong()
    }

    /**
     * An interactive marker is sought to and paused on, and its overlay opens. Other tags seek and
     * pause only when the tag is a pause point and playback is running. Tags with a non-zero type
     * also force the axis bubble open. Re-centering on playback is allowed again.
     */
    private fun handleManualTagSelection(model: TimeTagInfoBean, index: Int, centerTag: Boolean) {
        suppressAutoCenterOnTagPlaybackSync = false
        val tagTimeMs = (model.beginTime ?: 0L).coerceAtLeast(0L)
        tagProgressByIndex(index, resolveTimelineDurationMs())?.let { mBinding.videoSeekBar.progress = it }

        if (VideoLearnProgressCache.isInteractiveQuestionMarker(model)) {
            seekPlayerToPosition(
                targetPositionMs = tagTimeMs,
                pauseAfterSeek = true
            )
            mBinding.videoSeekBar.syncThumbToAxisPointByProgress(tagTimeMs)
            syncActiveTagByPlaybackPosition(
                timeMs = tagTimeMs,
                autoCenter = centerTag,
                fromTick = false
            )
            interactiveQuestionManager?.openMarkerOverlay(model)
            return
        }

        seekPlayerToPosition(
            targetPositionMs = tagTimeMs,
            pauseAfterSeek = shouldPauseByTag(model)
        )
        mBinding.videoSeekBar.syncThumbToAxisPointByProgress(tagTimeMs)
        syncActiveTagByPlaybackPosition(
            timeMs = tagTimeMs,
            autoCenter = centerTag,
            fromTick = false
        )
        if ((model.type ?: 0) != 0) {
            mBinding.videoSeekBar.forceShowPointPopupByProgress()
        }
    }

    private fun isPointForPlaybackPause(tag: TimeTagInfoBean): Boolean = tag.isPaused == 1

    private fun shouldPauseByTag(tag: TimeTagInfoBean): Boolean {
        if (tag.isPaused != 1) return false
        val player = exoPlayer ?: return false
        return player.isPlaying || (player.playWhenReady && player.playbackState != Player.STATE_ENDED)
    }

    /**
     * Only when playback was running before the drag, and the drop lands exactly on a pause tag's
     * begin time. A pause tag at 30000 pauses for a drop at 30000 but not at 30001.
     */
    private fun maybePauseAfterUserSeekToTag(targetPositionMs: Long) {
        if (!wasPlayingBeforeUserSeek) return

        val tagHitMs = targetPositionMs.coerceAtLeast(0L)
        val hitTags = tagList.filter { (it.beginTime ?: 0L).coerceAtLeast(0L) == tagHitMs }
        val shouldPause = hitTags.any { it.isPaused == 1 }
        if (!shouldPause) return

        exoPlayer?.pause()
    }

    private fun clearInteractiveAutoTriggersAfterSeek(targetPositionMs: Long) {
        interactiveQuestionManager?.clearSessionAutoTriggersAtOrAfter(targetPositionMs, tagList)
    }

    /**
     * At the end, the video restarts from 0 with all auto-triggers cleared, so interactive points
     * fire again. Otherwise playback toggles.
     */
    internal fun togglePlayPause() {
        val player = exoPlayer ?: return
        if (player.playbackState == Player.STATE_ENDED) {
            interactiveQuestionManager?.clearAllSessionAutoTriggers()
            player.seekTo(0L)
            player.playWhenReady = true
            player.play()
            return
        }
        if (player.isPlaying) {
            player.pause()
        } else {
            player.play()
        }
    }

    /**
     * Also pauses the footprint timer while stopped and resumes it while playing.
     */
    private fun updatePlayButtonUi(isPlaying: Boolean) {
        mBinding.imgControllerPlay.setImageResource(
            if (isPlaying) R.drawable.ic_video_pause else R.drawable.ic_video_play
        )
        if (isPlaying) {
            FootPrintManager.resumeUpdateTask(cacheTaskId)
        } else {
            FootPrintManager.pauseUpdateTask(cacheTaskId)
        }
    }

    /**
     * Runs on every tick and on READY. Once a duration is known, it updates the axis, the label
     * width and the total time. Outside a drag it runs crossing detection, and the player may be
     * moved to a tag. It then sets the seek bar, highlight, time label and last position from the
     * returned time, saves progress and tries the one-time restore.
     */
    private fun updateVideoProgressUi() {
        val player = exoPlayer ?: return
        val durationMs = player.duration.takeIf { it > 0L } ?: playerDurationMs
        if (durationMs > 0L) {
            playerDurationMs = durationMs
            refreshTimeTagAxisDataByDurationIfNeeded(durationMs)
            applyCurrentTimeTextFixedWidth(durationMs)
            mBinding.tvTotalPlayVideoTime.text = formatVideoTime(durationMs)
        }

        val currentMs = player.currentPosition.coerceAtLeast(0L)
        if (!isUserSeekingVideo) {
            val playbackMs = maybePauseOnTagCrossing(currentMs)
            val targetProgress =
                playbackMs.coerceIn(0, mBinding.videoSeekBar.max.coerceAtLeast(1).toLong()).toInt()
            if (mBinding.videoSeekBar.progress != targetProgress) {
                mBinding.videoSeekBar.progress = targetProgress
            }
            syncActiveTagByPlaybackPosition(
                timeMs = playbackMs,
                autoCenter = true,
                fromTick = true
            )
            updateCurrentTimeBySeekProgress(targetProgress)
            lastPlaybackPositionMs = playbackMs
            persistVideoLearnProgress(playbackMs, force = false)
            if (durationMs > 0L){
                tryRestoreVideoLearnProgress()
            }
        }

        // With no duration yet, the label shows the raw position, during a drag as well.
        if (durationMs <= 0L) {
            mBinding.tvCurrentPlayVideoTime.text = formatVideoTime(currentMs)
        }
    }

    private companion object {
        /** Milliseconds per second. */
        const val MILLISECONDS_PER_SECOND = 1_000L
        /** One hour, used when choosing hh:mm:ss vs mm:ss. */
        const val ONE_HOUR_MS = 3_600_000L
        /** Measure width for [mBinding.tvCurrentPlayVideoTime] (hour format). */
        const val WIDEST_CURRENT_TIME_PATTERN = "88:88:88"
    }

    /**
     * Gives the current time label a fixed width wide enough for the widest time text,
     * so the layout does not jump while the digits change.
     */
    private fun applyCurrentTimeTextFixedWidth(durationMs: Long) {
        val widthPattern = if (durationMs >= ONE_HOUR_MS) WIDEST_CURRENT_TIME_PATTERN else "88:88"
        if (currentTimeTextWidthPattern == widthPattern) return
        val samples = if (durationMs >= ONE_HOUR_MS) {
            arrayOf(WIDEST_CURRENT_TIME_PATTERN, "00:00:00")
        } else {
            arrayOf("88:88", "00:00")
        }
        val textWidth = samples.maxOf { ceil(mBinding.tvCurrentPlayVideoTime.paint.measureText(it)).toInt() }
        val targetWidth = textWidth +
            mBinding.tvCurrentPlayVideoTime.compoundPaddingLeft +
            mBinding.tvCurrentPlayVideoTime.compoundPaddingRight
        val layoutParams = mBinding.tvCurrentPlayVideoTime.layoutParams ?: return
        if (layoutParams.width != targetWidth) {
            layoutParams.width = targetWidth
            mBinding.tvCurrentPlayVideoTime.layoutParams = layoutParams
        }
        mBinding.tvCurrentPlayVideoTime.maxLines = 1
        mBinding.tvCurrentPlayVideoTime.setSingleLine(true)
        currentTimeTextWidthPattern = widthPattern
    }

    /**
     * Uses [exoPlayer.duration]; fallback [playerDurationMs] when duration is not positive.
     * Keeps typical range [0, duration]; prevents seeking to negative time.
     */
    private fun seekPlayerToPosition(targetPositionMs: Long, pauseAfterSeek: Boolean = false) {
        val player = exoPlayer ?: return
        val durationMs = player.duration.takeIf { it > 0 } ?: playerDurationMs
        val safePosition = if (durationMs > 0) {
            targetPositionMs.coerceIn(0L, durationMs)
        } else {
            targetPositionMs.coerceAtLeast(0L)
        }
        player.seekTo(safePosition)
        lastPlaybackPositionMs = safePosition
        if (pauseAfterSeek) player.pause()
    }

    /**
     * One crossing in a progress tick: interactive point, late interactive catch-up, or pause point.
     * Returns the position the player was moved to, or [currentPositionMs] when nothing was hit.
     */
    private fun maybePauseOnTagCrossing(currentPositionMs: Long): Long {
        val player = exoPlayer ?: return currentPositionMs
        if (!player.isPlaying && (!player.playWhenReady || player.playbackState == Player.STATE_ENDED)) {
            return currentPositionMs
        }

        val previousPositionMs = lastPlaybackPositionMs.takeIf { it >= 0L } ?: 0L
        if (currentPositionMs <= previousPositionMs) {
            return currentPositionMs
        }
        // The earliest interactive marker crossed this tick. It stops playback only if the manager
        // allows it to present.
        val interactiveHit = tagList.asSequence()
            .filter { VideoLearnProgressCache.isInteractiveQuestionMarker(it) }
            .map { tag -> tag to (tag.beginTime ?: -1L) }
            .filter { (_, timeMs) -> previousPositionMs < timeMs && timeMs <= currentPositionMs }
            .minByOrNull { (_, timeMs) -> timeMs }
        if (interactiveHit != null) {
            val (tag, targetMs) = interactiveHit
            // Only intercept playback when the manager allows auto-presenting this point.
            val canAutoPresent = interactiveQuestionManager?.canAutoPresent(tag) == true
            if (!canAutoPresent) {
                Logger.d(
                    videoInteractiveTag,
                    "interactive crossed skipped canAutoPresent=false markerId=${tag.id ?: -1} " +
                        "prev=$previousPositionMs cur=$currentPositionMs"
                )
            } else {
                Logger.d(
                    videoInteractiveTag,
                    "interactive crossed markerId=${tag.id ?: -1} prev=$previousPositionMs cur=$currentPositionMs"
                )
                player.seekTo(targetMs)
                mBinding.videoSeekBar.syncThumbToAxisPointByProgress(targetMs)
                player.pause()
                interactiveQuestionManager?.handleMarkerReached(tag)
                return targetMs
            }
        }

        // Catch up on the earliest interactive point at or before [currentPositionMs] that is still open.
        val lateInteractive = tagList.asSequence()
            .filter { VideoLearnProgressCache.isInteractiveQuestionMarker(it) }
            .map { tag -> tag to (tag.beginTime ?: -1L) }
            .filter { (tag, timeMs) ->
                timeMs >= 0L &&
                    timeMs <= currentPositionMs &&
                    interactiveQuestionManager?.isQuestionCompleted(tag) != true
            }
            .minByOrNull { (_, timeMs) -> timeMs }
        if (lateInteractive != null) {
            val (tag, targetMs) = lateInteractive
            if (interactiveQuestionManager?.canAutoPresent(tag) == true) {
                Logger.d(
                    videoInteractiveTag,
                    "interactive late catch-up markerId=${tag.id ?: -1} time=$targetMs cur=$currentPositionMs"
                )
                player.seekTo(targetMs)
                mBinding.videoSeekBar.syncThumbToAxisPointByProgress(targetMs)
                player.pause()
                interactiveQuestionManager?.handleMarkerReached(tag)
                return targetMs
            }
            Logger.d(
                videoInteractiveTag,
                "interactive late catch-up skipped canAutoPresent=false markerId=${tag.id ?: -1} " +
                    "cur=$currentPositionMs"
            )
        }

        // Pause on the first pause point crossed since the last tick.
        val pauseHit = tagList.asSequence()
            .filter { isPointForPlaybackPause(it) }
            .map { tag -> tag to (tag.beginTime ?: -1L) }
            .filter { (_, timeMs) -> previousPositionMs < timeMs && timeMs <= currentPositionMs }
            .minByOrNull { (_, timeMs) -> timeMs }
        if (pauseHit != null) {
            val (tag, targetMs) = pauseHit
            player.seekTo(targetMs)
            mBinding.videoSeekBar.syncThumbToAxisPointByProgress(targetMs)
            player.pause()
            if (VideoLearnProgressCache.isInteractiveQuestionMarker(tag)) {
                interactiveQuestionManager?.handleMarkerReached(tag)
            } else if ((tag.type ?: 0) == 0) {
                showControllers(withAnimation = !isControllersVisible, scheduleAutoHide = false)
                mainHandler.removeCallbacks(autoHideRunnable)
            }
            return targetMs
        }

        return currentPositionMs
    }

    /** Shows the seek bar [progress] (ms) as the current time label. */
    private fun updateCurrentTimeBySeekProgress(progress: Int) {
        mBinding.tvCurrentPlayVideoTime.text = formatVideoTime(progress.coerceAtLeast(0).toLong())
    }

    /** Current time: under one hour `mm:ss`, else `hh:mm:ss`; inputs ms, output with leading zeros. */
    private fun formatVideoTime(milliseconds: Long): String {
        val totalSeconds = (milliseconds / MILLISECONDS_PER_SECOND).coerceAtLeast(0L)
        val hours = totalSeconds / 3600L
        val minutes = totalSeconds % 3600L / 60L
        val seconds = totalSeconds % 60L
        return if (hours > 0L) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    /**
     * Restarts the controller auto-hide countdown.
     */
    fun resetControllerAutoHideDelay() {
        scheduleControllerAutoHide()
    }

    /**
     * Schedules [autoHideRunnable] while playing; cancels it when paused or ended.
     */
    private fun scheduleControllerAutoHide() {
        if (isShrinkMode || !isControllersVisible) return
        val player = exoPlayer
        val shouldAutoHide = player?.isPlaying == true ||
            (player?.playWhenReady == true && player.playbackState != Player.STATE_ENDED)
        if (!shouldAutoHide) {
            mainHandler.removeCallbacks(autoHideRunnable)
            return
        }
        mainHandler.removeCallbacks(autoHideRunnable)
        mainHandler.postDelayed(autoHideRunnable, 3000L)
    }

    /**
     * Shows the top background, title area and bottom controller.
     * Shrink mode does nothing; [withAnimation] animates; [syncPopup] restores [videoSeekBar.showAxisPointListFloat] after.
     */
    private fun showControllers(
        withAnimation: Boolean,
        scheduleAutoHide: Boolean,
        syncPopup: Boolean = true
    ) {
        if (isShrinkMode) return
        isControllersVisible = true
        mBinding.vTopBg.visible()
        mBinding.clTitleArea.visible()
        mBinding.clBottomController.visible()
        animateTopBar(show = true, withAnimation = withAnimation)
        animateBottomBar(
            show = true,
            withAnimation = withAnimation,
            onEnd = {
                if (syncPopup &&
                    isControllersVisible &&
                    !isShrinkMode &&
                    isAxisPointPopupShowing
                ) {
                    mBinding.videoSeekBar.showAxisPointListFloat()
                }
            }
        )
        if (scheduleAutoHide) {
            scheduleControllerAutoHide()
        }
    }

    /**
     * Hides the top and bottom bars, speed popup and interactive axis bubble.
     * Skips when [isShrinkMode] unless [force]; [force] forces hide (including shrink).
     */
    private fun hideControllers(force: Boolean = false) {
        if (isShrinkMode && !force) return
        mainHandler.removeCallbacks(autoHideRunnable)
        isControllersVisible = false
        VideoSpeedRatePopManager.dismiss()
        mBinding.videoSeekBar.collapseAxisPointPopup()
        isAxisPointPopupShowing = false
        animateTopBar(show = false, withAnimation = true)
        animateBottomBar(show = false, withAnimation = true)
    }

    /** Slides the top background and [clTitleArea] in or out, along with the right action row. */
    private fun animateTopBar(show: Boolean, withAnimation: Boolean) {
        mBinding.vTopBg.post {
            val topBgHeight = mBinding.vTopBg.height.toFloat()
            val targetY = if (show) 0f else -topBgHeight
            if (withAnimation) {
                mBinding.vTopBg.animate()
                    .translationY(targetY)
                    .setDuration(controllerAnimDurationMs)
                    .start()
                mBinding.clTitleArea.animate()
                    .translationY(targetY)
                    .setDuration(controllerAnimDurationMs)
                    .start()
            } else {
                mBinding.vTopBg.translationY = targetY
                mBinding.clTitleArea.translationY = targetY
            }
            val rightActionView = mBinding.llRightAction
            animateTopRightAction(rightActionView, show, withAnimation)
        }
    }

    /**
     * The slide distance is the largest of the view's width, its measured width, and 52dp, so a
     * view not yet laid out still leaves the screen. Any running animation is cancelled first. A
     * hide ends with the view gone and alpha reset to 1.
     */
    private fun animateTopRightAction(
        rightActionView: View,
        show: Boolean,
        withAnimation: Boolean
    ) {
        val fallbackWidth = resources.getDimension(R.dimen.dp_52).toInt()
        val rightOutsideDistance = max(
            rightActionView.width,
            max(rightActionView.measuredWidth, fallbackWidth)
        ).toFloat()
        rightActionView.animate().cancel()
        if (show) {
            rightActionView.visible()
            if (withAnimation) {
                rightActionView.translationX = rightOutsideDistance
                rightActionView.alpha = 0f
                rightActionView.animate()
                    .translationX(0f)
                    .alpha(1f)
                    .setDuration(controllerAnimDurationMs)
                    .start()
            } else {
                rightActionView.translationX = 0f
                rightActionView.alpha = 1f
            }
        } else {
            if (withAnimation) {
                rightActionView.animate()
                    .translationX(rightOutsideDistance)
                    .alpha(0f)
                    .setDuration(controllerAnimDurationMs)
                    .withEndAction {
                        rightActionView.gone()
                        rightActionView.alpha = 1f
                    }
                    .start()
            } else {
                rightActionView.translationX = rightOutsideDistance
                rightActionView.alpha = 0f
                rightActionView.gone()
                rightActionView.alpha = 1f
            }
        }
    }

    /**
     * Posted so the bar's height is known; hidden means pushed down by that height. onEnd runs
     * after the slide, or at once without animation.
     */
    private fun animateBottomBar(show: Boolean, withAnimation: Boolean, onEnd: (() -> Unit)? = null) {
        mBinding.clBottomController.post {
            val hiddenTranslationY = mBinding.clBottomController.height.toFloat()
            val targetTranslationY = if (show) 0f else hiddenTranslationY
            if (!withAnimation) {
                mBinding.clBottomController.translationY = targetTranslationY
                onEnd?.invoke()
                return@post
            }
            mBinding.clBottomController.animate()
                .translationY(targetTranslationY)
                .setDuration(controllerAnimDurationMs)
                .withEndAction { onEnd?.invoke() }
                .start()
        }
    }

    /**
     * Does nothing if already in shrink mode. The back button's screen x is read before the title
     * layout changes, so it can be pinned there. Controllers and the axis bubble are switched off,
     * the title stretches, one list panel is chosen, and the list slides in. In VIDEO mode the
     * list scrolls to the current item.
     */
    private fun enterShrinkWithList(mode: RightListMode) {
        if (isShrinkMode) return
        ivBackStartMarginForShrinkPx = resolveIvBackStartFromScreenLeft()
        wasControllersVisibleBeforeShrink = isControllersVisible
        isShrinkMode = true
        isControllersVisible = false
        mainHandler.removeCallbacks(autoHideRunnable)
        mBinding.videoSeekBar.setPointPopupEnabled(false)
        isAxisPointPopupShowing = false
        // 隐藏标题/按钮/进度，显示并扩展列表（列表区域可整体切换显示）
        mBinding.tvTitle.gone()
        mBinding.clTitleArea.visible()
        mBinding.vTopBg.visible()
        mBinding.llTopRightButton.gone()
        mBinding.clBottomController.gone()
        mBinding.llRightAction.gone()
        // 顶部标题区铺满宽度
        val titleLp = mBinding.clTitleArea.layoutParams
        titleLp.width = ViewGroup.LayoutParams.MATCH_PARENT
        mBinding.clTitleArea.layoutParams = titleLp
        // 返回按钮保持进入列表模式前在屏幕上的水平位置
        applyIvBackStartMargin(ivBackStartMarginForShrinkPx)
        mBinding.llVideoList.visible(RightListMode.VIDEO == mode)
        mBinding.llPracticeList.visible(RightListMode.PRACTICE == mode)
        mBinding.llMaterialsList.visible(RightListMode.MATERIAL == mode)
        mBinding.llCastList.visible(RightListMode.CAST == mode)

        showList(true)

        if (mode == RightListMode.VIDEO) {
            val scrollTarget = currentPlayIndex
            if (scrollTarget in 0 until currentVideoList.size) {
                mBinding.rvVideoList.post { mBinding.rvVideoList.scrollToPosition(scrollTarget) }
            }
        }
    }

    /**
     * Point popups come back and the normal title layout returns. If the controllers were up
     * before shrink, they show without animation and with a new auto-hide. Otherwise the bars are
     * set hidden at once and the bubble is collapsed or dismissed. A bubble due to show again is
     * synced only after the list finishes sliding out.
     */
    private fun restoreFromShrink() {
        if (!isShrinkMode) return
        isShrinkMode = false

        // 列表模式的返回按钮 margin 调回正常
        applyIvBackStartMargin(0)

        mBinding.videoSeekBar.setPointPopupEnabled(true)
        mainHandler.removeCallbacks(autoHideRunnable)

        // 显示标题和右上按钮；列表隐藏单独走 showList(false)
        mBinding.tvTitle.visibility = View.VISIBLE
        mBinding.llTopRightButton.visibility = View.VISIBLE

        // 恢复顶部标题区宽度
        updateWidthIfNeeded(mBinding.clTitleArea, targetWidth)

        // 恢复进入列表前的控制器显示状态
        val shouldShowPointPopup = mBinding.videoSeekBar.shouldShowPointPopupAtCurrentProgress()
        val wasControllersVisible = wasControllersVisibleBeforeShrink
        val restorePointPopup = wasControllersVisible && shouldShowPointPopup
        if (wasControllersVisible) {
            showControllers(false, false, false)
            scheduleControllerAutoHide()
        } else {
            isControllersVisible = false
            animateTopBar(false, false)
            animateBottomBar(false, false)
            if (shouldShowPointPopup) {
                mBinding.videoSeekBar.collapseAxisPointPopup()
            } else {
                mBinding.videoSeekBar.dismissAxisPointPopup(true)
                isAxisPointPopupShowing = false
            }
        }

        showList(false, afterListCollapsed = {
            // 列表收起后再同步进度点弹窗
            if (restorePointPopup) {
                showControllers(false, false, true)
            }
        })
    }

    /**
     * 计算 ivBack 距离屏幕最左侧的距离（px），作为起始边距使用。
     */
    private fun resolveIvBackStartFromScreenLeft(): Int {
        val loc = IntArray(2)
        mBinding.ivBack.getLocationOnScreen(loc)
        return loc[0].coerceAtLeast(0)
    }

    /**
     * Only ConstraintLayout params are handled, and only a changed margin is written.
     */
    private fun applyIvBackStartMargin(startMarginPx: Int) {
        val lp = mBinding.ivBack.layoutParams as? ConstraintLayout.LayoutParams ?: return
        if (lp.marginStart == startMarginPx) return
        lp.marginStart = startMarginPx
        mBinding.ivBack.layoutParams = lp
    }

    /**
     * Main content width is animated between the root width and the root width minus the list
     * width. The list slides in from the right by its own width. Example: root 2400 and list 800
     * take the video from 2400 to 1600 px. A root of width 0 aborts. Collapsing ends with the list
     * gone and a weighted layout, so later size changes follow the parent.
     */
    private fun showList(show: Boolean, afterListCollapsed: (() -> Unit)? = null) {
        // 列表未展开前宽度可能为 0，依次回退到测量宽度和布局参数宽度
        mBinding.csList.post {
            val targetListWidthPx = mBinding.csList.width
                .takeIf { it > 0 }
                ?: mBinding.csList.measuredWidth.takeIf { it > 0 }
                ?: mBinding.csList.layoutParams.width

            val workspaceWidthPx = mBinding.rootContainer.width.takeIf { it > 0 }
                ?: return@post

            val baseWorkspaceWidthPx = workspaceWidthPx
            val listHidden = baseWorkspaceWidthPx
            val listVisible = (baseWorkspaceWidthPx - targetListWidthPx).coerceAtLeast(0)
            val listOffsetX = targetListWidthPx.toFloat()

            val mainLp = mBinding.llMainContent.layoutParams as? LinearLayout.LayoutParams ?: return@post
            val fromWidth = mBinding.llMainContent.width
                .takeIf { it > 0 }
                ?: baseWorkspaceWidthPx
            val toWidth = if (show) listVisible else listHidden

            val interpolator = AccelerateDecelerateInterpolator()
            listTransitionAnimator?.cancel()
            mBinding.csList.animate().cancel()

            if (show) {
                mBinding.csList.setVisibility(View.VISIBLE)
                mBinding.csList.translationX = listOffsetX

                // 动画起点取当前主内容宽度，取不到时用根布局宽度
                applyVideoAreaWidth(mainLp, fromWidth)
                val animator = ValueAnimator.ofInt(fromWidth, toWidth).apply {
                    duration = listAnimDurationMs
                    setInterpolator(interpolator)
                    addUpdateListener { valueAnim ->
                        val width = valueAnim.animatedValue as Int
                        applyVideoAreaWidth(mainLp, width)
                    }
                }
                listTransitionAnimator = animator
                animator.start()

                mBinding.csList.animate()
                    .translationX(0f)
                    .setDuration(listAnimDurationMs)
                    .setInterpolator(interpolator)
                    .start()
            } else {
                // 收起：视频区恢复到整屏宽度，列表向右滑出屏幕
                applyVideoAreaWidth(mainLp, fromWidth)
                val animator = ValueAnimator.ofInt(fromWidth, toWidth).apply {
                    duration = listAnimDurationMs
                    setInterpolator(interpolator)
                    addUpdateListener { valueAnim ->
                        val width = valueAnim.animatedValue as Int
                        applyVideoAreaWidth(mainLp, width)
                    }
                }
                listTransitionAnimator = animator
                animator.start()
                mBinding.csList.animate()
                    .translationX(listOffsetX)
                    .setDuration(listAnimDurationMs)
                    .setInterpolator(interpolator)
                    .withEndAction {
                        mBinding.csList.setVisibility(View.GONE)

                        val endMainLp = mBinding.llMainContent.layoutParams as? LinearLayout.LayoutParams
                            ?: return@withEndAction
                        endMainLp.width = 0
                        endMainLp.weight = 1f
                        mBinding.llMainContent.layoutParams = endMainLp

                        val videoLp = mBinding.csVideoArea.layoutParams ?: return@withEndAction
                        videoLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                        mBinding.csVideoArea.layoutParams = videoLp
                        afterListCollapsed?.invoke()
                    }
                    .start()
            }
        }
    }

    /**
     * Fixes the main content at a width with weight 0, and writes layout params only when
     * something changed.
     */
    private fun applyVideoAreaWidth(
        mainLp: LinearLayout.LayoutParams,
        widthPx: Int
    ) {
        val safeWidth = widthPx.coerceAtLeast(0)
        if (mainLp.width != safeWidth || mainLp.weight != 0f) {
            mainLp.width = safeWidth
            mainLp.weight = 0f
            mBinding.llMainContent.layoutParams = mainLp
        }

        val videoLp = mBinding.csVideoArea.layoutParams ?: return
        if (videoLp.width != safeWidth) {
            videoLp.width = safeWidth
            mBinding.csVideoArea.layoutParams = videoLp
        }
    }

    /**
     * Empty URLs are ignored. Resume staging and the restore marker are reset before the new media
     * is set. A disabled video is loaded paused, remembered for auto-play after unlock, and has
     * its tag row hidden. Tags and side entries are cleared here, and requestTimeTags refills them
     * later. The UI is reset for the new material, and a locked load ends with the buy popup.
     */
    private fun playVideo(url: String, disablePlay: Boolean) {
        if (url.isEmpty()) return
        initPlayer()
        updateLoadingUi(true)
        updatePlayButtonUi(false)
        lastPlaybackPositionMs = -1L
        prepareVideoLastStudyResumeIfNeeded()
        progressCacheRestoredMaterialId = null
        val mediaItem = MediaItem.fromUri(url)
        exoPlayer?.apply {
            setMediaItem(mediaItem)
            prepare()
            playWhenReady = !disablePlay
            if (disablePlay) {
                pause()
            } else {
                play()
            }
        }
        if (disablePlay) {
            rememberPendingUnlockAutoPlayForCurrentVideo()
        } else {
            clearPendingUnlockAutoPlay()
        }
        mBinding.videoSeekBar.isEnabled = !disablePlay
        mBinding.rvTags.gone(disablePlay)
        mBinding.clPractice.gone()
        mBinding.clMaterials.gone()
        tagList = emptyList()
        resetPlaybackUiForNewMaterial()
        updateCurrentItemPlayingState(!disablePlay)
        if (disablePlay) {
            showBuyPopup()
        }
    }

    /**
     * Prefers appMaterialId and falls back to id only when it is null. Example: appMaterialId null
     * and id 42 give "42". Any value of 0 or less gives "".
     */
    private fun currentVideoLastStudyMediaId(): String {
        val album = currentVideoList.getOrNull(currentPlayIndex) ?: return ""
        val mediaId = album.appMaterialId ?: album.id ?: 0
        return if (mediaId > 0) mediaId.toString() else ""
    }

    /**
     * Saves only for an unlocked item with a path, a media id and a position above 0. Unforced
     * saves happen at most every 10 s per media, but a new media id saves at once.
     */
    private fun saveVideoLastStudyIfNeeded(force: Boolean) {
        if (!videoLastStudyEnabled) return
        val identifier = videoLastStudyAlbumIdentifier
        if (identifier.isBlank() || identifier == "0") return
        val currentMaterial = currentVideoList.getOrNull(currentPlayIndex) ?: return
        if (currentMaterial.isLock == true) return
        if (currentMaterial.materialPath.isNullOrBlank()) return
        val mediaId = currentVideoLastStudyMediaId()
        if (mediaId.isBlank()) return
        val player = exoPlayer ?: return
        val timeMs = player.currentPosition.coerceAtLeast(0L)
        if (timeMs <= 0L) return

        val now = System.currentTimeMillis()
        val mediaChanged = lastVideoLastStudyMediaId != mediaId
        if (!force && !mediaChanged && now - lastVideoLastStudySaveAt < videoLastStudySaveIntervalMs) {
            return
        }

        BookDetailNewVideoLastStudyProvider.save(identifier, mediaId, timeMs)
        lastVideoLastStudyMediaId = mediaId
        lastVideoLastStudySaveAt = now
    }

    /**
     * Cleared on every load. It is staged again whenever the loaded item is the intent's initial
     * media, so coming back to that video seeks to the same initial time.
     */
    private fun prepareVideoLastStudyResumeIfNeeded() {
        pendingVideoLastStudyMediaId = null
        pendingVideoLastStudyPlaybackTimeMs = null
        if (!videoLastStudyEnabled || !videoLastStudyShouldResume) {
            return
        }
        if (videoLastStudyInitialMediaId.isBlank() || videoLastStudyInitialPlaybackTimeMs <= 0L) {
            return
        }
        if (currentVideoLastStudyMediaId() != videoLastStudyInitialMediaId) {
            return
        }
        pendingVideoLastStudyMediaId = videoLastStudyInitialMediaId
        pendingVideoLastStudyPlaybackTimeMs = videoLastStudyInitialPlaybackTimeMs
    }

    /**
     * Runs on READY. The staged values are cleared before the seek, so the resume happens at most
     * once per load. A time the provider rejects for this duration is dropped without seeking.
     */
    private fun applyVideoLastStudyResumeIfNeeded() {
        val pendingMediaId = pendingVideoLastStudyMediaId ?: return
        val pendingTimeMs = pendingVideoLastStudyPlaybackTimeMs ?: return
        if (currentVideoLastStudyMediaId() != pendingMediaId) {
            return
        }
        val player = exoPlayer ?: return
        val durationMs = player.duration.coerceAtLeast(0L)
        if (!BookDetailNewVideoLastStudyProvider.isPlaybackTimeValid(pendingTimeMs, durationMs)) {
            pendingVideoLastStudyMediaId = null
            pendingVideoLastStudyPlaybackTimeMs = null
            return
        }
        pendingVideoLastStudyMediaId = null
        pendingVideoLastStudyPlaybackTimeMs = null
        player.seekTo(pendingTimeMs)
    }

    /**
     * Shows the loading animation and text together, and hides them together. The animation is
     * started only if not already running.
     */
    private fun updateLoadingUi(isLoading: Boolean) {
        mBinding.lottieLoading.apply {
            if (isLoading) {
                visible()
                if (!isAnimating) {
                    playAnimation()
                }
            } else {
                cancelAnimation()
                gone()
            }
        }
        mBinding.tvLoading.apply {
            if (isLoading) {
                visible()
            } else {
                gone()
            }
        }
    }

    /**
     * Cycles LIST_PLAY, LIST_LOOP, SINGLE_LOOP, then back to LIST_PLAY. SINGLE_PLAY also moves on
     * to LIST_PLAY.
     */
    private fun togglePlayMode() {
        currentPlayMode = when (currentPlayMode) {
            VideoPlayMode.LIST_PLAY -> VideoPlayMode.LIST_LOOP
            VideoPlayMode.LIST_LOOP -> VideoPlayMode.SINGLE_LOOP
            VideoPlayMode.SINGLE_LOOP, VideoPlayMode.SINGLE_PLAY -> VideoPlayMode.LIST_PLAY
        }

        applyPlayModeToPlayer()
        updatePlayModeUi()
        ToastCustomer.show(getPlayModeText())
    }

    /**
     * Only SINGLE_LOOP uses the player's repeat-one mode, so the player loops that item by itself.
     * The other modes handle the end in handlePlayModeOnCompletion.
     */
    private fun applyPlayModeToPlayer() {
        val player = exoPlayer ?: return
        player.repeatMode = when (currentPlayMode) {
            VideoPlayMode.SINGLE_LOOP -> Player.REPEAT_MODE_ONE
            else -> Player.REPEAT_MODE_OFF
        }
    }

    private fun updatePlayModeUi() {
        val iconRes = when (currentPlayMode) {
            VideoPlayMode.LIST_PLAY, VideoPlayMode.SINGLE_PLAY -> R.drawable.ic_play_mode_in_order
            VideoPlayMode.LIST_LOOP -> R.drawable.ic_play_mode_list_cycle
            VideoPlayMode.SINGLE_LOOP -> R.drawable.ic_play_mode_single_cycle
        }
        mBinding.imgPlayMode.setImageResource(iconRes)
    }

    private fun getPlayModeText(): String {
        return when (currentPlayMode) {
            VideoPlayMode.LIST_PLAY -> "顺序播放"
            VideoPlayMode.LIST_LOOP -> "列表循环"
            VideoPlayMode.SINGLE_LOOP -> "单曲循环"
            VideoPlayMode.SINGLE_PLAY -> "单曲播放"
        }
    }

    /**
     * Redraws the list item only when its playing flag actually changes.
     */
    private fun updateCurrentItemPlayingState(isPlaying: Boolean) {
        if (currentPlayIndex !in currentVideoList.indices) return
        val currentItem = currentVideoList[currentPlayIndex]
        if (currentItem.isPlaying == isPlaying) return
        currentItem.isPlaying = isPlaying
        mBinding.rvVideoList.dslAdapter.notifyItemChanged(currentPlayIndex)
    }

    /**
     * Redraws only the items whose selection changed.
     */
    private fun updateCurrentItemSelectedState(selectedIndex: Int) {
        currentVideoList.forEachIndexed { index, video ->
            val isSelected = index == selectedIndex
            if (video.isSelect != isSelected) {
                video.isSelect = isSelected
                mBinding.rvVideoList.dslAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * LIST_PLAY stops after the last item. LIST_LOOP wraps: with 3 items, index 2 moves to 0. A
     * single item is replayed directly, since switchToVideo ignores the current index. The single
     * modes do nothing here.
     */
    private fun handlePlayModeOnCompletion() {
        if (currentVideoList.isEmpty()) return
        when (currentPlayMode) {
            VideoPlayMode.LIST_PLAY -> {
                if (currentPlayIndex + 1 in currentVideoList.indices) {
                    switchToVideo(currentPlayIndex + 1)
                }
            }

            VideoPlayMode.LIST_LOOP -> {
                if (currentVideoList.size == 1) {
                    replayCurrentVideoAfterCompletion()
                } else {
                    switchToVideo((currentPlayIndex + 1).mod(currentVideoList.size))
                }
            }

            VideoPlayMode.SINGLE_LOOP, VideoPlayMode.SINGLE_PLAY -> Unit
        }
    }

    /**
     * Clears the auto-triggers and resets the bar, highlight and time to 0 before playing, so
     * interactive points fire again on the replay.
     */
    private fun replayCurrentVideoAfterCompletion() {
        val player = exoPlayer ?: return
        if (currentPlayIndex !in currentVideoList.indices) return
        interactiveQuestionManager?.clearAllSessionAutoTriggers()
        player.seekTo(0L)
        mBinding.videoSeekBar.progress = 0
        mBinding.videoSeekBar.syncThumbToAxisPointByProgress(0L)
        syncActiveTagByPlaybackPosition(0L, autoCenter = true, fromTick = false)
        updateCurrentTimeBySeekProgress(0)
        lastPlaybackPositionMs = 0L
        player.playWhenReady = true
        player.play()
    }

    /**
     * Ignores bad indexes and the current item. The last study is saved before the index moves, so
     * it is stored under the old media. Pending unlock is dropped, playing and selected marks
     * move, and the video loads. Unlocked targets also request their tags and log a study.
     */
    internal fun switchToVideo(nextIndex: Int) {
        if (nextIndex !in currentVideoList.indices) return
        val targetVideo = currentVideoList[nextIndex]
        if (nextIndex == currentPlayIndex && currentVideoList.getOrNull(currentPlayIndex) == targetVideo) {
            return
        }
        saveVideoLastStudyIfNeeded(true)
        clearPendingUnlockAutoPlay()
        if (currentPlayIndex in currentVideoList.indices) {
            currentVideoList[currentPlayIndex].isPlaying = false
            mBinding.rvVideoList.dslAdapter.notifyItemChanged(currentPlayIndex)
        }
        currentPlayIndex = nextIndex
        updateCurrentItemSelectedState(nextIndex)
        playVideo(targetVideo.materialPath.orEmpty(), targetVideo.isLock == true)
        targetVideo.isPlaying = targetVideo.isLock == false
        mBinding.rvVideoList.dslAdapter.notifyItemChanged(currentPlayIndex)
        if (targetVideo.isLock == false) {
            requestTimeTags(targetVideo)
            mViewModel.studyLogs(albumId, targetVideo.appMaterialId ?: 0)
                .observe(this@VideoPlayActivity) { }
        }
    }

    /**
     * The seek bar asks the manager whether a marker's question is done when it draws interactive
     * markers.
     */
    private fun initInteractiveQuestionOverlay() {
        val manager = VideoInteractiveQuestionManager(
            this,
            this,
            VideoInteractiveQuestionOverlayHost(
                activity = this,
                lifecycleOwner = this,
                overlayContainer = mBinding.flVideoInteractiveOverlay
            )
        )
        manager.prepareForPlayback()
        interactiveQuestionManager = manager
        mBinding.videoSeekBar.setOnInteractiveQuestionCompleted { tag ->
            interactiveQuestionManager?.isQuestionCompleted(tag) == true
        }
    }

    /**
     * Lets the overlay manager redraw the seek bar markers, for example after a question is
     * answered.
     */
    fun refreshInteractiveQuestionMarkers() {
        mBinding.videoSeekBar.refreshInteractiveMarkers()
    }

    /**
     * Entering the mode closes the speed popup and force-hides the controllers, shrink mode
     * included.
     */
    fun setInteractiveQuestionMode(active: Boolean) {
        isInteractiveQuestionMode = active
        if (active) {
            VideoSpeedRatePopManager.dismiss()
            hideControllers(true)
            mainHandler.removeCallbacks(autoHideRunnable)
        }
    }

    fun pauseVideoForInteractive() {
        exoPlayer?.pause()
        updatePlayButtonUi(false)
    }

    /**
     * Does nothing once playback has ended; otherwise playback resumes and the button shows pause.
     */
    fun resumeVideoAfterInteractive() {
        val player = exoPlayer ?: return
        if (player.playbackState == Player.STATE_ENDED) return
        player.playWhenReady = true
        player.play()
        updatePlayButtonUi(true)
    }

    fun getCurrentTagList(): List<TimeTagInfoBean>? = tagList

    fun getCurrentPlaybackPositionMs(): Long {
        return exoPlayer?.currentPosition?.coerceAtLeast(0L) ?: 0L
    }

    /**
     * Clears all duration and position data for new material. The time label goes back to wrap
     * width so the fixed width is measured again. It ends with initTimeTagAxisData, which rebuilds
     * the axis from whatever tagList holds now.
     */
    private fun resetPlaybackUiForNewMaterial() {
        interactiveQuestionManager?.resetSession(true)
        VideoInteractiveQuestionStrategy.primeInteractiveBaseUrl(this)
        playerDurationMs = 0L
        lastPlaybackPositionMs = -1L
        timelineDurationAppliedMs = -1L
        currentActiveTagIndex = -1
        isUserSeekingVideo = false
        currentTimeTextWidthPattern = null
        mBinding.tvCurrentPlayVideoTime.layoutParams?.let { params ->
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            mBinding.tvCurrentPlayVideoTime.layoutParams = params
        }
        mBinding.videoSeekBar.progress = 0
        mBinding.tvCurrentPlayVideoTime.text = formatVideoTime(0L)
        mBinding.tvTotalPlayVideoTime.text = formatVideoTime(0L)
        initTimeTagAxisData()
    }

    /**
     * Ids 1 to 5 map to the labels shown, and any other id shows the generic speed text. The
     * highlight color is applied in every case.
     */
    internal fun updateRateUi(rateId: Int) {
        val rateLabel = when (rateId) {
            1 -> "0.5X"
            2 -> "0.75X"
            3 -> "1X"
            4 -> "1.5X"
            5 -> "2X"
            else -> "倍速"
        }
        mBinding.tvRate.text = rateLabel
        mBinding.tvRate.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.color_ffff8912
            )
        )
    }

    /**
     * From API 30 it hides status and navigation bars through the insets controller, on older
     * versions through immersive-sticky flags. showStatusBar undoes this in onDestroy.
     */
    private fun hideStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ 使用新的隐藏方式
            window.insetsController?.hide(
                WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
            )
        } else {
            // Android 10 及以下使用旧方式
            window.decorView.systemUiVisibility = (
                    window.decorView.systemUiVisibility
                            or View.SYSTEM_UI_FLAG_FULLSCREEN // 全屏，即隐藏状态栏
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // 隐藏导航栏
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // 沉浸式，滑出后自动隐藏
                    )
        }
    }

    private fun showStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+ 使用新的显示方式
            window.insetsController?.show(
                WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
            )
        } else {
            // Android 10 及以下使用旧方式
            window.decorView.systemUiVisibility = (
                    window.decorView.systemUiVisibility
                            and View.SYSTEM_UI_FLAG_FULLSCREEN.inv()
                            and View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY.inv()
                            and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION.inv()
                    )
        }
    }

//======================================================= 购买相关 START =======================================================

    // 弹出横屏购买信息
    internal fun goToPurchaseCourses(data: AudioAlbumInfo) {
        val isVideoSource = fromWhere == VideoSource.VIDEO_CENTER.value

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
            buyListener = {
                if (actualPrice > 0) {
                    pay(data)
                } else {
                    fetchReceive()
                }
            }
        }.show()
    }

    /**
     * Unlike pay and goToPurchaseCourses, this uses the VIP discount price whenever the album has
     * one, whatever the source.
     */
    private fun fetchElementBuyType(albumInfo: AudioAlbumInfo) {
        appAlbumId = albumInfo.appAlbumId ?: 0
        materialExchangeCharge = if (albumInfo.vipStatus == 2 && (albumInfo.vipDiscount ?: 0.0) > 0) {
            albumInfo.vipDiscountPrice ?: 0.0
        } else {
            albumInfo.salesPrice ?: 0.0
        }
        albumTempInfo = albumInfo
        dialogStatus = albumInfo.dialogStatus ?: dialogStatus
    }

    // 免费领取
    internal fun fetchReceive() {
        mViewModel.albumElementFreeReceive(appAlbumId).observe(this) {
            it?.let { success ->
                if (success) {
                    courseReceivePop.show()
                    modifyLocalDataToUnlock()
                    dialogStatus = DialogBuyStatus.DIALOG_HAVE_PRODUCT.dialogStatus
                    fetchData(true)
                    EventBus.getDefault().post(MessageEvent(EventBusCode.UPDATE_VIDEO_ALBUM_LIST))
                    EventBus.getDefault().post(MessageEvent(EventBusCode.UPDATE_VIDEO_LIST))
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

    private fun getPopupBuyTypeByDialogStatus(): BuyType? {
        return DialogBuyStatus.getBuyType(dialogStatus)
    }

    /**
     * Uses the same price rule as goToPurchaseCourses. Book-list and book-album sources order as
     * "book", course and book keep their own value, and every other source orders as video center.
     * Only the video-center source sends businessId and business type 600. A non-null reply starts
     * the payment.
     */
    internal fun pay(data: AudioAlbumInfo) {
        val isVideoSource = fromWhere == VideoSource.VIDEO_CENTER.value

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
                when (fromWhere) {
                    VideoSource.COURSE.value -> fromWhere
                    VideoSource.BOOK.value -> fromWhere
                    VideoSource.BOOK_LIST.value -> VideoSource.BOOK.value
                    VideoSource.BOOK_ALBUM.value -> VideoSource.BOOK.value
                    else -> VideoSource.VIDEO_CENTER.value
                }
            )
        )
        payDetailList.add(
            com.lorlavio.classroom.refactor.request.PayDetail(
                0, "wxPay", actualPrice
            )
        )
        val infoLiveData: LiveData<PayInfoBean> = mViewModel.pay(
            PayRequest(
                payChannels = 1,
                orderType = when (fromWhere) {
                    VideoSource.COURSE.value -> fromWhere
                    VideoSource.BOOK.value -> fromWhere
                    VideoSource.BOOK_LIST.value -> VideoSource.BOOK.value
                    VideoSource.BOOK_ALBUM.value -> VideoSource.BOOK.value
                    else -> VideoSource.VIDEO_CENTER.value
                },
                type = "Android",
                totalAmount = actualPrice,
                payMethod = "wxPay",
                remark = "",
                orderDetailSaveBOList = goodsOrderList,
                orderPayDetailBOList = payDetailList,
                businessId = if (isVideoSource) businessId else null,
                businessType = if (isVideoSource) 600 else null
            )
        )

        infoLiveData.observe(this@VideoPlayActivity) {
            it?.let { payActionInfo ->
                payAction(payActionInfo)
            }
        }
    }

    // 金币支付
    internal fun payCoin(data: AudioAlbumInfo) {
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
                0, "iOctopusCoinPay", actualPrice
            )
        )

        val infoLiveData: LiveData<PayInfo> = mViewModel.getPayCoinInfo(
            orderType = "video",
            payMethod = "iOctopusCoinPay",
            totalAmount = actualPrice,
            goodsOrders = goodsOrderList,
            payList = payDetailList,
            isVideoCenter = fromWhere == VideoSource.VIDEO_CENTER.value,
            businessId = businessId,
            failed = {}
        )

        infoLiveData.observe(this@VideoPlayActivity) {
            //  刷新对应课程列表的课程状态 视频中心或者书籍音频
            EventBus.getDefault().post(MessageEvent(EventBusCode.UPDATE_VIDEO_ALBUM_LIST))
            EventBus.getDefault().post(MessageEvent(EventBusCode.UPDATE_VIDEO_LIST))
            modifyLocalDataToUnlock()
            dialogStatus = DialogBuyStatus.DIALOG_HAVE_PRODUCT.dialogStatus
            fetchData(true)
        }
    }

    /**
     * Stores the order id and marks a pending payment. The listener does nothing, because onResume
     * checks the outcome by order status. An empty timestamp is sent as 0.
     */
    private fun payAction(payAction: PayInfoBean) {
        isLinkPay = true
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
                override fun onFailure(e: Exception) {}
                override fun onCancel() {}
            }
        )
    }

    /**
     * A flag set elsewhere triggers one practice-list reload. After a payment hand-off, the order
     * status is queried once. A payStatus of 2 unlocks, refreshes and posts the update events.
     */
    override fun onResume() {
        super.onResume()
        if (shouldRefreshPracticeListOnResume) {
            shouldRefreshPracticeListOnResume = false
            requestPracticeList()
        }
        if (isLinkPay) {
            mViewModel.getPayOrderStatus(orderId).observe(this@VideoPlayActivity) {
                isLinkPay = false
                it?.let {
                    if (it.payStatus == 2) {
                        modifyLocalDataToUnlock()
                        dialogStatus = DialogBuyStatus.DIALOG_HAVE_PRODUCT.dialogStatus
                        fetchData(true)
                        EventBus.getDefault().post(MessageEvent(EventBusCode.UPDATE_VIDEO_ALBUM_LIST))
                        EventBus.getDefault().post(MessageEvent(EventBusCode.UPDATE_VIDEO_LIST))
                    }
                }
            }
        }
    }

    /**
     * A sticky subscription, so an event posted before this screen subscribed still arrives.
     * Leaving a cast session seeks to the cast position, moves the thumb and resumes local
     * playback. The list-refresh event follows the same course-or-reload rule as
     * refreshAfterVipPurchase.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            // 投屏播放进度同步
            EventBusCode.EXIT_CAST_SUCCESS -> {
                val p = event.data as Long
                exoPlayer?.seekTo(p)
                mBinding.videoSeekBar.syncThumbToAxisPointByProgress(p)
                exoPlayer?.play()
                toast("已同步投屏播放进度：${p.formatMs()}")
                mBinding.llTopRightButton.visible()
            }
            // 刷新视频数据
            EventBusCode.UPDATE_VIDEO_PLAY_ALBUM_LIST->{
                if (fromWhere == VideoSource.COURSE.value) {
                    updateSyncDialogStatus()
                } else {
                    fetchData(justRefreshVideoList = true)
                }
            }
        }
    }

    /**
     * 获取足迹数据
     */
    private fun getFootPrintBean(): FootPrintBean? {
        // 列表为空或没有解锁的数据时不记录足迹
        if (albumTempInfo?.refBusinessList.isNullOrEmpty()
            || albumTempInfo?.refBusinessList?.none { it.isLock == false } == true) {
            return null
        }
        return when {
            // 视频中心、同步课程
            fromWhere == VideoSource.VIDEO_CENTER.value ||
                    fromWhere == VideoSource.COURSE.value  -> {
                // 确保索引不越界
                val safeIndex = currentPlayIndex.coerceIn(0, currentVideoList.size - 1)

                val extraInfo = FootPrintBean.ExtraInfoBean(
                    duration = currentVideoList.size,
                    position = safeIndex + 1,
                    from =fromWhere,
                    businessId = businessId.toString(),
                    businessType = (if (businessType == -1) 600 else businessType).toString(),
                    currentId = currentVideoList[safeIndex].id
                )

                // The video-center source records appAlbumId; the course source, or a null
                // appAlbumId, records the album's id.
                FootPrintBean(
                    businessId = albumTempInfo?.appAlbumId.takeIf { fromWhere == VideoSource.VIDEO_CENTER.value } ?: albumTempInfo?.id,
                    businessType = cacheTaskId,
                    contentCoverUrl = albumTempInfo?.albumCover ?: "",
                    contentSubtitle = currentVideoList[safeIndex].businessName,
                    contentTitle = albumTempInfo?.albumTitle,
                    studySeconds = 0,
                    studyTimeStr = null,
                    extraInfo = Gson().toJson(extraInfo),
                    version = 1
                )
            }

            // 其他来源不记录足迹
            else -> null
        }
    }

    /**
     * 更新同步视频的弹窗状态
     */
    private fun updateSyncDialogStatus() {
        mViewModel.loadDetail(synchronousId).observe(this){
            it?.let { it1 -> setSynchronousDialogStatus(it1) }
        }
    }

    /**
     * Forces a progress save for any known position.
     */
    override fun onPause() {
        super.onPause()
        if (lastPlaybackPositionMs >= 0) {
            persistVideoLearnProgress(lastPlaybackPositionMs, force = true)
        }
    }

    /**
     * Saves progress, the footprint and the last study before the player is released, since each
     * needs the live position. Sources with no footprint type skip the footprint step.
     */
    override fun onDestroy() {
        // 先保存进度，再停止足迹更新任务
        val pos = lastPlaybackPositionMs
        if (pos >= 0) {
            persistVideoLearnProgress(pos, force = true)
        }
        if (cacheTaskId.isNotEmpty()) {
            FootPrintManager.updateFootPrintCache(
                cacheTaskId, getFootPrintBean()
            )
            FootPrintManager.stopUpdateTask(cacheTaskId)
        }

        saveVideoLastStudyIfNeeded(force = true)

        // Clears every pending callback, including the progress loop and auto-hide, so none runs
        // after the views are gone.
        mainHandler.removeCallbacksAndMessages(null)
        interactiveQuestionManager?.destroy()
        interactiveQuestionManager = null
        exoPlayer?.pause()
        exoPlayer?.release()
        exoPlayer = null
        showStatusBar()
        super.onDestroy()
    }

    /**
     * Video-center and course sources have a footprint type; all others give "".
     */
    private val cacheTaskId: String
        get() = when (fromWhere) {
            VideoSource.COURSE.value -> FootPrintManager.FootPrintType.SYNC_STUDY.value
            VideoSource.VIDEO_CENTER.value -> FootPrintManager.FootPrintType.VIDEO_ALBUM.value
            else -> ""
        }

    /**
     * 设置同步视频的弹窗状态
     */
    private fun setSynchronousDialogStatus(data: CurseTabListInfoData){
        data.dialogStatus?.let {
            dialogStatus = it
            modifyLocalDataToUnlock()
            fetchData(true)
        }

    }

    /**
     * 更新本地数据为解锁状态
     */
    private fun modifyLocalDataToUnlock(){
        if (fromWhere == VideoSource.COURSE.value
            || fromWhere == VideoSource.TASK.value
            || fromWhere == VideoSource.BOOK_LIST.value
            || fromWhere == VideoSource.BOOK_ALBUM.value) {
            infoTemp?.refBusinessList?.forEach { it.isLock = false }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_play
    }

    override fun isRegistered(): Boolean {
        return true
    }

    override fun isPortrait(): Boolean {
        return false
    }

    override fun isImmerse(): Boolean {
        return true
    }

    /**
     * Remembers whether the video was playing and pauses it. A finishing activity destroys the
     * question manager, and a backgrounded one only pauses it.
     */
    override fun onStop() {
        super.onStop()
        wasPlayingBeforeStop = exoPlayer?.isPlaying == true
        if (wasPlayingBeforeStop) {
            exoPlayer?.pause()
        }
        if (isFinishing) {
            interactiveQuestionManager?.destroy()
            interactiveQuestionManager = null
        } else {
            interactiveQuestionManager?.onPause()
        }
    }

    /**
     * Resumes only what onStop paused, then lets the question manager resume.
     */
    override fun onStart() {
        super.onStart()
        if (wasPlayingBeforeStop) {
            exoPlayer?.play()
        }
        if (!isFinishing) {
            interactiveQuestionManager?.onResume()
        }
    }
}
