package com.lorlavio.classroom.refactor.ui.activity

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

class VideoPlayActivity : BaseActivity<ActivityVideoPlayBinding, VideoViewModel>() {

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
     * A missing id falls back to 0, so later code sees 0 rather than null.
     */
    private val businessId by lazy { getId(intent) ?: 0 }
    private val businessType by lazy { getIntTyped(intent) }
    /**
     * Callers that pass no source are treated as the video centre.
     */
    private val fromWhere by lazy { getString(intent) ?: VideoSource.VIDEO_CENTER.value }
    private val infoTemp by lazy { getSerializable(intent) as? AudioAlbumInfo }
    /**
     * -1 means no specific video was requested.
     */
    private val targetVideoId by lazy { intent.getIntExtra("targetVideoId", -1) }
    private val videoLastStudyEnabled by lazy {
        intent.getBooleanExtra("BOOK_DETAIL_NEW_VIDEO_LAST_STUDY_ENABLED", false)
    }
    private val videoLastStudyAlbumIdentifier by lazy {
        // An empty string means no album or media identifier was passed.
        intent.getStringExtra("BOOK_DETAIL_NEW_VIDEO_LAST_STUDY_ALBUM_IDENTIFIER") ?: ""
    }
    private val videoLastStudyInitialMediaId by lazy {
        intent.getStringExtra("BOOK_DETAIL_NEW_VIDEO_LAST_STUDY_MEDIA_ID") ?: ""
    }
    private val videoLastStudyInitialPlaybackTimeMs by lazy {
        intent.getLongExtra("BOOK_DETAIL_NEW_VIDEO_LAST_STUDY_INITIAL_PLAYBACK_TIME_MS", 0L)
    }
    private val videoLastStudyShouldResume by lazy {
        intent.getBooleanExtra("BOOK_DETAIL_NEW_VIDEO_LAST_STUDY_RESUME", false)
    }
    /**
     * Built on first access, so the cover and title come from whatever albumTempInfo holds at that
     * moment; later changes to albumTempInfo do not reach an already created popup.
     */
    private val courseReceivePop: BasePopupView by lazy {
        XPopup.Builder(this)
            .hasNavigationBar(false)
            .isViewMode(true)
            .asCustom(
                CommonReceiveSuccessPop(this, albumTempInfo?.albumCover, albumTempInfo?.albumTitle) {}
            )
    }
    internal var albumTempInfo: AudioAlbumInfo? = null
    internal var shouldRefreshPracticeListOnResume: Boolean = false
    internal var exoPlayer: ExoPlayer? = null
    private var ivBackStartMarginForShrinkPx: Int = 0
    private var listTransitionAnimator: ValueAnimator? = null
    private var orderId: Int = 0
    private var synchronousId: Int = -1
    private var progressCacheLastSaveAtMs: Long = 0L
    private var progressCacheRestoredMaterialId: Long? = null
    /**
     * -1 marks that no timeline duration has been applied yet.
     */
    private var timelineDurationAppliedMs: Long = -1L
    private var appAlbumId: Int = 0

    private var isUserSeekingVideo: Boolean = false
    private var wasPlayingBeforeUserSeek: Boolean = false
    private var playButtonStateBeforeUserSeek: Boolean = false
    private var wasPlayingBeforeStop: Boolean = false
    private var currentTimeTextWidthPattern: String? = null
    private var targetWidth = 0
    internal var userBalance: Double = 0.0
    private var currentPlayMode: VideoPlayMode = VideoPlayMode.LIST_PLAY
    internal var materialExchangeCharge = 0.0
    private var isLinkPay = false
    private var dialogStatus: Int = 0
    private var pendingUnlockAutoPlay = false
    private var pendingUnlockAutoPlayVideoId: Int = -1

    private var interactiveQuestionManager: VideoInteractiveQuestionManager? = null
    private var isAxisPointPopupShowing = false
    private var isInteractiveQuestionMode = false
    private var isProgrammaticTagScroll = false
    internal var isShrinkMode = false
    private var isUserDraggingTags = false
    private var suppressAutoCenterOnTagPlaybackSync = false
    private var playerDurationMs: Long = 0L

    private var lastVideoLastStudyMediaId: String? = null
    private var lastVideoLastStudySaveAt: Long = 0L
    private var pendingVideoLastStudyMediaId: String? = null
    private var pendingVideoLastStudyPlaybackTimeMs: Long? = null
    /**
     * Last-study saves are rate-limited to one per 10 s, even though the progress runnable ticks
     * every 100 ms.
     */
    private val videoLastStudySaveIntervalMs = 10000L

    private var tagList: List<TimeTagInfoBean> = emptyList()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val autoHideRunnable = Runnable { hideControllers() }
    /**
     * NONE skips locking, so this must only be touched from the main thread.
     */
    private val playerAreaGestureDetector by lazy(LazyThreadSafetyMode.NONE) {
        GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {})
    }

    // Refreshes the progress UI and last-study record every 100 ms while posted
    private val videoProgressRunnable = object : Runnable {
        override fun run() {
            updateVideoProgressUi()
            saveVideoLastStudyIfNeeded(false)
            // Re-posts itself every time it runs, so it keeps running until it is removed from
            // mainHandler.
            mainHandler.postDelayed(this, 100L)
        }
    }
    /**
     * A tag whose start and end are equal still counts as active when playback is within 150 ms of
     * it.
     */
    private val zeroLengthTagActivationToleranceMs = 150L
    internal var isControllersVisible = true
    /**
     * -1 means no position has been recorded yet.
     */
    private var lastPlaybackPositionMs: Long = -1L
    /**
     * Interactive questions reached up to 3 s late are still shown.
     */
    internal val interactiveLateCatchUpGraceMs = 3000L
    private val videoInteractiveTag = "VideoInteractiveManager"
    private val tagDslAdapter = DslAdapter()
    private var currentActiveTagIndex = -1
    private var wasControllersVisibleBeforeShrink = true
    internal var currentVideoList: List<AudioAlbum> = emptyList()
    internal var currentPlayIndex = -1
    internal var currentSpeedId = 3
    private val controllerAnimDurationMs = 250L
    private val listAnimDurationMs = 250L

    /**
     * Registered while the activity is being constructed, which the Activity Result API requires
     * before the activity is started. A refresh only happens when the result is RESULT_OK and the
     * purchase-success extra is true; cancelled or failed purchases leave the state unchanged.
     */
    private val vipCommodityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK &&
                result.data?.getBooleanExtra("extra_vip_purchase_success", false) == true
            ) {
                refreshAfterVipPurchase()
            }
        }

    private val videoBuyType by lazy { intent.getIntExtra("videoBuyType", 0) }
    /**
     * Falls back to businessId when no album id is passed.
     */
    private val albumId by lazy { intent.getIntExtra("albumId", businessId) }
    private val notRequestCastSku by lazy { getBoolean(intent) }

    override fun initView() {
        // Pauses background audio so it does not play alongside the video.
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
        // The lambda is passed instead of a value, so each update builds a fresh footprint bean.
        FootPrintManager.startUpdateTask(getCacheTaskId()) { getFootPrintBean() }
    }

    /**
     * Gives 0 when the list is empty or currentPlayIndex is out of range, as it is at its initial
     * -1. Negative ids are clamped to 0.
     */
    fun resolveCurrentVideoMaterialId(): Long {
        val materialId = currentVideoList.getOrNull(currentPlayIndex)?.appMaterialId ?: 0
        return materialId.toLong().coerceAtLeast(0L)
    }

    /**
     * Gives 0 when there is no player yet, and never a negative position.
     */
    fun currentPlaybackPositionMs(): Long {
        return exoPlayer?.currentPosition?.coerceAtLeast(0L) ?: 0L
    }
}
