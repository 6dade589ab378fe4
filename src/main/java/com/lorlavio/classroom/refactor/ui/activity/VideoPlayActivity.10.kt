package com.lorlavio.classroom.refactor.ui.activity

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.angcyo.dsladapter.gone
import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.databinding.ActivityVideoPlayBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.entity.TimeTagInfoBean
import com.lorlavio.classroom.refactor.entity.VideoPlayMode
import com.lorlavio.classroom.refactor.manager.VideoInteractiveQuestionStrategy
import com.lorlavio.classroom.refactor.ui.popup.VideoSpeedRatePopManager
import com.lorlavio.classroom.refactor.ui.video.VideoInteractiveQuestionManager
import com.lorlavio.classroom.refactor.ui.video.VideoInteractiveQuestionOverlayHost
import com.lorlavio.classroom.refactor.ui.viewmodel.VideoViewModel
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewVideoLastStudyProvider
import com.lorlavio.classroom.utils.ToastCustomer

class VideoPlayActivity : BaseActivity<ActivityVideoPlayBinding, VideoViewModel>() {

    //ExoPlayer 实例
    internal var exoPlayer: ExoPlayer? = null
    private val autoHideRunnable = Runnable { hideControllers(false) }
    private var tagList: List<TimeTagInfoBean>? = null
    private var currentActiveTagIndex = 0
    private var isInteractiveQuestionMode = false
    private var interactiveQuestionManager: VideoInteractiveQuestionManager? = null
    private var pendingVideoLastStudyMediaId: String? = null
    private var pendingVideoLastStudyPlaybackTimeMs: Long? = null
    private var isUserSeekingVideo = false
    private var lastPlaybackPositionMs: Long = 0L
    private var timelineDurationAppliedMs: Long = 0L
    private var currentTimeTextWidthPattern: String? = null
    private var playerDurationMs: Long = 0L
    private val mainHandler = Handler(Looper.getMainLooper())

    private var currentPlayMode: VideoPlayMode = VideoPlayMode.LIST_PLAY
    internal var currentPlayIndex: Int = 0
    internal lateinit var currentVideoList: MutableList<AudioAlbum>

    /**
     * Both pending fields are cleared first, so a resume prepared for an earlier video never
     * carries over. A resume is kept only when the feature is on, the saved media id is not blank,
     * the saved time is above zero and the saved id matches the current video.
     */
    private fun prepareVideoLastStudyResumeIfNeeded() {
        pendingVideoLastStudyMediaId = null
        pendingVideoLastStudyPlaybackTimeMs = null
        if (!getVideoLastStudyEnabled() || !getVideoLastStudyShouldResume()) {
            return
        }
        if (getVideoLastStudyInitialMediaId().isBlank() || getVideoLastStudyInitialPlaybackTimeMs() <= 0L) {
            return
        }
        if (currentVideoLastStudyMediaId() != getVideoLastStudyInitialMediaId()) {
            return
        }
        pendingVideoLastStudyMediaId = getVideoLastStudyInitialMediaId()
        pendingVideoLastStudyPlaybackTimeMs = getVideoLastStudyInitialPlaybackTimeMs()
    }

    /**
     * Runs once the player knows the duration. The pending values are cleared on every path past
     * the media id check, so the seek happens at most once per prepared resume. A time the
     * provider rejects for this duration is dropped rather than clamped. A duration not yet known
     * is passed as 0.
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
     * Cycles LIST_PLAY to LIST_LOOP to SINGLE_LOOP, then back to LIST_PLAY. The player's repeat
     * mode is updated together with the icon and the toast.
     */
    private fun togglePlayMode() {
        currentPlayMode = when (currentPlayMode) {
            VideoPlayMode.LIST_PLAY -> VideoPlayMode.LIST_LOOP
            VideoPlayMode.LIST_LOOP -> VideoPlayMode.SINGLE_LOOP
            VideoPlayMode.SINGLE_LOOP -> VideoPlayMode.LIST_PLAY
        }

        applyPlayModeToPlayer()
        updatePlayModeUi()
        ToastCustomer.show(getPlayModeText())
    }

    /**
     * Only SINGLE_LOOP uses the player's own repeat. Both list modes keep REPEAT_MODE_OFF, so the
     * player reaches the ended state and the activity advances the list itself.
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
            VideoPlayMode.LIST_PLAY -> R.drawable.ic_play_mode_in_order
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
        }
    }

    /**
     * Out-of-range indexes are ignored. A row is redrawn only when its flag actually changes, to
     * avoid needless list refreshes.
     */
    private fun updateCurrentItemPlayingState(isPlaying: Boolean) {
        if (currentPlayIndex !in currentVideoList.indices) return
        val currentItem = currentVideoList[currentPlayIndex]
        if (currentItem.isPlaying == isPlaying) return
        currentItem.isPlaying = isPlaying
        mBinding.rvVideoList.dslAdapter.notifyItemChanged(currentPlayIndex)
    }

    /**
     * Exactly one index, or none if it is out of range, ends up selected. Only rows whose flag
     * changed are redrawn.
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
     * LIST_PLAY stops after the last item. LIST_LOOP wraps with mod, so with 3 items index 2 goes
     * to 0. A single-item list replays in place, because switchToVideo would ignore the same
     * index. SINGLE_LOOP needs nothing here, since the player repeats on its own through
     * REPEAT_MODE_ONE.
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

            VideoPlayMode.SINGLE_LOOP -> Unit
        }
    }

    /**
     * Session auto-triggers are cleared before seeking to 0, so questions already shown can fire
     * again on the replay. The seek bar, active tag, time text and last position are reset by
     * hand, because the item is not reloaded.
     */
    private fun replayCurrentVideoAfterCompletion() {
        val player = exoPlayer ?: return
        if (currentPlayIndex !in currentVideoList.indices) return
        interactiveQuestionManager?.clearAllSessionAutoTriggers()
        player.seekTo(0L)
        mBinding.videoSeekBar.progress = 0
        mBinding.videoSeekBar.syncThumbToAxisPointByProgress(0L)
        syncActiveTagByPlaybackPosition(0L, centerIfChanged = true, fromPlaybackProgress = false)
        updateCurrentTimeBySeekProgress(0)
        lastPlaybackPositionMs = 0L
        player.playWhenReady = true
        player.play()
    }

    internal fun switchToVideo(nextIndex: Int) {
        if (nextIndex !in currentVideoList.indices) return
        val targetVideo = currentVideoList[nextIndex]
        // Re-selecting the item already playing is a no-op, so tapping the current entry does not
        // restart playback or re-save progress.
        if (nextIndex == currentPlayIndex && currentVideoList.getOrNull(currentPlayIndex) == targetVideo) {
            return
        }
        // Progress of the outgoing video is saved before currentPlayIndex changes, so it is
        // recorded against the video being left.
        saveVideoLastStudyIfNeeded(true)
        clearPendingUnlockAutoPlay()
        // The previous item's playing flag is cleared and its row redrawn first, so two rows never
        // show as playing at once.
        if (currentPlayIndex in currentVideoList.indices) {
            currentVideoList[currentPlayIndex].isPlaying = false
            mBinding.rvVideoList.dslAdapter.notifyItemChanged(currentPlayIndex)
        }
        currentPlayIndex = nextIndex
        updateCurrentItemSelectedState(nextIndex)
        playVideo(targetVideo.materialPath.orEmpty(), targetVideo.isLock == true)
        // A locked item is never marked as playing, and only unlocked items fetch time tags and
        // send a study log below; isLock == null counts as neither locked for playVideo nor
        // unlocked here.
        targetVideo.isPlaying = targetVideo.isLock == false
        mBinding.rvVideoList.dslAdapter.notifyItemChanged(currentPlayIndex)
        if (targetVideo.isLock == false) {
            requestTimeTags(targetVideo)
            mViewModel.studyLogs(getAlbumId(), targetVideo.appMaterialId ?: 0)
                .observe(this@VideoPlayActivity) { }
        }
    }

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

    fun refreshInteractiveQuestionMarkers() {
        mBinding.videoSeekBar.refreshInteractiveMarkers()
    }

    /**
     * Entering question mode closes the speed popup and hides the controllers. The pending
     * auto-hide is removed so it cannot run while the question is up. Leaving the mode restores
     * nothing here.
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

    fun resumeVideoAfterInteractive() {
        val player = exoPlayer ?: return
        // After playback has ended, closing a question does not restart the video.
        if (player.playbackState == Player.STATE_ENDED) return
        player.playWhenReady = true
        player.play()
        updatePlayButtonUi(true)
    }

    fun getCurrentTagList(): List<TimeTagInfoBean>? = tagList

    fun getCurrentPlaybackPositionMs(): Long {
        return exoPlayer?.currentPosition?.coerceAtLeast(0L) ?: 0L
    }

    private fun resetPlaybackUiForNewMaterial() {
        interactiveQuestionManager?.resetSession(true)
        VideoInteractiveQuestionStrategy.primeInteractiveBaseUrl(this)
        playerDurationMs = 0L
        // The -1 sentinels differ from any real position, duration or tag index, so the first
        // progress update for new material is always seen as a change and gets applied.
        lastPlaybackPositionMs = -1L
        timelineDurationAppliedMs = -1L
        currentActiveTagIndex = -1
        isUserSeekingVideo = false
        // The width pattern is cleared and the width set back to WRAP_CONTENT, so a fixed width
        // sized for the previous video's time text does not carry over.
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
     * Rate ids 1 to 5 map to 0.5X through 2X. Any other id shows the generic speed label. The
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

    private fun hideStatusBar() {
        // From API 30 the window insets controller is used. Older versions OR flags into the
        // existing systemUiVisibility, so other flags are kept.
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
}
