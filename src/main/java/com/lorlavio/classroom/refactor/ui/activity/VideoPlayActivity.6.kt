package com.lorlavio.classroom.refactor.ui.activity

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.MaterialDetailInfo
import com.lorlavio.classroom.databinding.ActivityVideoPlayBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.entity.TimeTagInfoBean
import com.lorlavio.classroom.refactor.ui.viewmodel.VideoViewModel

class VideoPlayActivity : BaseActivity<ActivityVideoPlayBinding, VideoViewModel>() {
    //标签列表刷新相关
    private var tagList: List<TimeTagInfoBean> = emptyList()
    private var playerDurationMs: Long = 0L
    private var timelineDurationAppliedMs: Long = 0L
    //标签列表适配器
    private val tagDslAdapter: DslAdapter = DslAdapter()
    private var currentActiveTagIndex: Int = 0
    private var suppressAutoCenterOnTagPlaybackSync: Boolean = false

    /**
     * Runs every 200 ms on the main thread while a player exists, keeping the time text and the
     * active tag in step with playback.
     */
    private val videoProgressRunnable = object : Runnable {
        override fun run() {
            updateVideoProgressUi()
            syncActiveTagByPlaybackPosition(exoPlayer?.currentPosition ?: 0L, true, true)
            // The loop stops on its own once exoPlayer is null, so clearing the player is enough
            // to end it.
            if (exoPlayer != null) {
                mainHandler.postDelayed(this, 200L)
            }
        }
    }

    //播放器相关
    var exoPlayer: ExoPlayer? = null
    var currentVideoList: List<AudioAlbum> = emptyList()
    var currentPlayIndex: Int = 0

    //视频控制浮层
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    private val autoHideRunnable: Runnable = Runnable { hideControllers() }
    private val controllerAnimDurationMs: Long = 200L
    private var targetWidth: Int = 0
    private var isUserSeekingVideo: Boolean = false
    var isControllersVisible: Boolean = true
    var isShrinkMode: Boolean = false
    private var isAxisPointPopupShowing: Boolean = false
    private var isProgrammaticTagScroll: Boolean = false
    private var isUserDraggingTags: Boolean = false

    private fun initMaterialList(list: List<MaterialDetailInfo>?) {
        val mBinding = getMBinding()
        mBinding.tvMaterialsCount.text = "资料（${list?.size}）"
        mBinding.rvMaterials.let { recyclerView ->
            if (recyclerView.pageIndex == 1) {
                recyclerView.dslAdapter.clearItems()
                recyclerView.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
            }
            recyclerView.dslAdapter.updateData(initMaterialListAppend(
                dataIndexStart = (recyclerView.pageIndex - 1) * Int.MAX_VALUE,
                pageSize = Int.MAX_VALUE,
                isCanLoadMore = false,
                materialData = list
            ))
            // With a page size of Int.MAX_VALUE every list counts as the last page, so load-more
            // is always turned off here.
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

    private fun postInitStates() {
        applyControllerContentWidthByLandscapeHeight()
        applyCurrentTimeTextFixedWidth(0L)
        showControllers(withAnimation = false, scheduleAutoHide = true)
    }

    private fun initTagRecyclerView() {
        getMBinding().rvTags.apply {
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
                // Returning false lets RecyclerView still handle the touch for scrolling; this
                // listener only pauses and restarts the auto-hide timer.
                false
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            isUserDraggingTags = true
                            // Once the user has dragged the tag list, playback progress stops
                            // re-centering it, so the list is not pulled away from where the user
                            // left it.
                            suppressAutoCenterOnTagPlaybackSync = true
                            mainHandler.removeCallbacks(autoHideRunnable)
                        }

                        RecyclerView.SCROLL_STATE_SETTLING -> {
                            if (isUserDraggingTags) {
                                mainHandler.removeCallbacks(autoHideRunnable)
                            }
                        }

                        RecyclerView.SCROLL_STATE_IDLE -> {
                            // An idle state that ends a programmatic scroll only clears that flag;
                            // it must not restart the auto-hide timer as if the user had dragged.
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
        getMBinding().videoSeekBar.setOnAxisPointClick { axisPoint ->
            val tags = tagList
            // Prefer the axis point's own index when it is still in range; otherwise look the tag
            // up by id, and drop the click when neither matches.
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
        // The returned value is a delay in milliseconds: 0 in shrink mode or when the controllers
        // are already visible, otherwise the controller animation length, so the popup appears
        // after the bar has slid in.
        getMBinding().videoSeekBar.setOnRequestShowControllersBeforePopup { axisPoint ->
            if (isShrinkMode) {
                0L
            } else {
                val shouldAnimate = !isControllersVisible
                // A pause point (isPaused == 1) keeps the controllers up until the popup closes,
                // so no auto-hide is scheduled for it.
                val shouldScheduleAutoHide = axisPoint.isPaused != 1
                showControllers(
                    withAnimation = shouldAnimate,
                    scheduleAutoHide = shouldScheduleAutoHide,
                    syncPopup = false
                )
                // Cancel any auto-hide still pending from earlier so a pause-point popup is not
                // hidden underneath the user.
                if (!shouldScheduleAutoHide) {
                    mainHandler.removeCallbacks(autoHideRunnable)
                }
                if (shouldAnimate) controllerAnimDurationMs else 0L
            }
        }
        getMBinding().videoSeekBar.setOnPointPopupVisibilityChanged { isShowing ->
            isAxisPointPopupShowing = isShowing
            if (isShowing) {
                val isPausePoint = getMBinding().videoSeekBar.isCurrentPopupPausePoint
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
        getMBinding().videoSeekBar.setOnPointPopupClick {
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
        // Taking min and max makes the result the same in portrait and landscape.
        val height = maxOf(
            displayMetrics.widthPixels,
            displayMetrics.heightPixels
        )
        if (width <= 0 || height <= 0) {
            return
        }
        // Width for a 16:9 strip based on the short screen side, capped at the long side. Example:
        // 1080 x 2400 gives 1080 * 16 / 9 = 1920, which is kept; 1080 x 1800 would be capped at
        // 1800.
        targetWidth = (width * 16f / 9f).toInt().coerceAtMost(height)
        with(getMBinding()) {
            updateWidthIfNeeded(clTitleArea, targetWidth)
            updateWidthIfNeeded(clControllerArea, targetWidth)
        }
    }

    private fun updateWidthIfNeeded(view: View, targetWidth: Int) {
        val layoutParams = view.layoutParams ?: return
        // Skipping an equal width avoids reassigning layoutParams, which would request a new
        // layout pass.
        if (layoutParams.width == targetWidth) {
            return
        }
        layoutParams.width = targetWidth
        view.layoutParams = layoutParams
    }

    private fun initPlayer() {
        // Only one player is built; calling this again keeps the existing player and its listener.
        if (exoPlayer != null) {
            return
        }
        exoPlayer = ExoPlayer.Builder(this@VideoPlayActivity).build().apply {
            getMBinding().playerView.player = this@apply
            getMBinding().playerView.keepScreenOn = true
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
                    // The resume position is applied only once the player is READY, since seeking
                    // before the media is prepared may not take effect.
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

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    // While the user drags the seek bar the play button keeps its state, so the
                    // pause and resume around a seek do not make it flicker.
                    if (!isUserSeekingVideo) {
                        updatePlayButtonUi(isPlaying)
                    }
                    updateCurrentItemPlayingState(isPlaying)
                    if (isPlaying) {
                        if (!isShrinkMode && isControllersVisible && !isAxisPointPopupShowing) {
                            scheduleControllerAutoHide()
                        }
                    } else {
                        // Every stop of playback, including a pause, saves study progress at once.
                        saveVideoLastStudyIfNeeded(force = true)
                        mainHandler.removeCallbacks(autoHideRunnable)
                    }
                }
            })
        }
        updatePlayButtonUi(false)
        getMBinding().tvCurrentPlayVideoTime.text = formatVideoTime(0L)
        getMBinding().tvTotalPlayVideoTime.text = formatVideoTime(0L)
        // Remove any queued progress runnable before posting, so only one 200 ms loop runs.
        mainHandler.removeCallbacks(videoProgressRunnable)
        mainHandler.post(videoProgressRunnable)
    }

    private fun initTimeTagAxisData() {
        val timelineDurationMs = resolveTimelineDurationMs()
        // The seek bar max is at least 1 so an unknown duration never gives a zero-length bar.
        getMBinding().videoSeekBar.max = timelineDurationMs.coerceAtLeast(1L).toInt()
        rebuildTimeTagDerivedData(timelineDurationMs)
        bindTimeTags()
        updateAxisPointsFromTimeTags()
        syncActiveTagByPlaybackPosition(0L, centerIfChanged = false, fromPlaybackProgress = false)
        updateCurrentTimeBySeekProgress(getMBinding().videoSeekBar.progress)
    }

    private fun resolveTimelineDurationMs(): Long {
        val playerDurationMs = playerDurationMs
        // The player's duration takes priority; materialDuration, counted in seconds, is the
        // fallback. Example: 125 gives 125000 ms.
        if (playerDurationMs > 0L) {
            return playerDurationMs.coerceAtLeast(0L)
        }
        val videoDurationMs = currentVideoList.getOrNull(currentPlayIndex)?.materialDuration?.toLong()
            ?.times(1000L)
            ?: 0L
        return videoDurationMs.coerceAtLeast(0L)
    }

    private fun refreshTimeTagAxisDataByDurationIfNeeded(durationMs: Long) {
        if (durationMs <= 0L) {
            return
        }
        // Rebuilding only when the duration really changes keeps the 200 ms progress loop from
        // redoing axis points on every tick.
        if (timelineDurationAppliedMs == durationMs) {
            return
        }
        // durationMs.toInt() assumes the duration in milliseconds fits in an Int.
        getMBinding().videoSeekBar.max = durationMs.toInt().coerceAtLeast(1)
        rebuildTimeTagDerivedData(durationMs)
        updateAxisPointsFromTimeTags()
        syncActiveTagByPlaybackPosition(exoPlayer?.currentPosition ?: 0L, centerIfChanged = false, fromPlaybackProgress = false)
    }

    private fun rebuildTimeTagDerivedData(durationMs: Long) {
        val tags = tagList ?: emptyList()
        // The active tag is carried across a rebuild by id, not by position; if its id is gone,
        // the index becomes -1 and no tag is active.
        val previousActiveTagId = tags.getOrNull(currentActiveTagIndex)?.id
        timelineDurationAppliedMs = durationMs
        currentActiveTagIndex = previousActiveTagId?.let { tagId ->
            tags.indexOfFirst { it.id == tagId }
        } ?: -1
        tags.forEachIndexed { index, tag ->
            tag.isActive = index == currentActiveTagIndex
        }
    }

    private fun updateAxisPointsFromTimeTags() {
        val tags = tagList ?: emptyList()
        val timelineDurationMs = playerDurationMs.takeIf { it > 0L }
            ?: (currentVideoList.getOrNull(currentPlayIndex)?.materialDuration?.toLong()
                ?.times(1000L)
                ?: 0L)
        getMBinding().videoSeekBar.setAxisPointsByTimeTags(
            tags = tags,
            durationMs = timelineDurationMs
        )
    }
}
