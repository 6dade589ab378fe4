package com.lorlavio.classroom.refactor.ui.activity

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityVideoPlayBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.entity.TimeTagInfoBean
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoTagDslItem
import com.lorlavio.classroom.refactor.ui.video.VideoInteractiveQuestionManager
import com.lorlavio.classroom.refactor.ui.viewmodel.VideoViewModel
import com.lorlavio.classroom.refactor.utils.FootPrintManager
import com.lorlavio.classroom.refactor.utils.VideoLearnProgressCache

class VideoPlayActivity : BaseActivity<ActivityVideoPlayBinding, VideoViewModel>() {

    private var exoPlayer: ExoPlayer? = null
    private var interactiveQuestionManager: VideoInteractiveQuestionManager? = null
    private var isProgrammaticTagScroll = false
    private var isUserDraggingTags = false
    private var isUserSeekingVideo = false
    private var playerDurationMs = 0L
    private var suppressAutoCenterOnTagPlaybackSync = false
    private var wasPlayingBeforeUserSeek = false
    private var tagList : List<TimeTagInfoBean> = emptyList()
    private val zeroLengthTagActivationToleranceMs: Long
    private var lastPlaybackPositionMs = 0L
    private val tagDslAdapter = DslAdapter()
    private var currentActiveTagIndex = -1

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

    private fun syncActiveTagByPlaybackPosition(
        timeMs: Long,
        autoCenter: Boolean,
        fromTick: Boolean
    ) {
        // indexOfLast means that when tags overlap, the later one in the list wins. A tag with a
        // null endTime is treated as zero-length at its begin time.
        val matchedIndex = tagList.indexOfLast { tag ->
            val start = (tag.beginTime ?: 0L).coerceAtLeast(0L)
            // End is clamped to at least start, so an end before the start collapses the tag to
            // zero length rather than producing an empty range that could never match.
            val end = (tag.endTime ?: start).coerceAtLeast(start)
            if (end == start) {
                // Zero-length tags stay active within a tolerance window around their begin time.
                val lowerBound = (start - zeroLengthTagActivationToleranceMs).coerceAtLeast(0L)
                // For example, with a 500 ms tolerance, a tag at 10000 ms matches positions
                // 9500..10500. A tag at 200 ms matches 0..700, because the lower bound is clamped
                // at zero.
                val upperBound = start + zeroLengthTagActivationToleranceMs
                timeMs.coerceAtLeast(0L) in lowerBound..upperBound
            } else {
                timeMs.coerceAtLeast(0L) in start..end
            }
        }
        // Nothing changed, so no item is redrawn. Re-centering is still allowed because the user
        // may have scrolled the strip away from the active tag.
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

        // The old tag is cleared before the new one is set, so at most one tag carries isActive at
        // a time. When nothing matches, currentActiveTagIndex becomes -1 and no tag is
        // highlighted.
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

    private fun centerTagItem(index: Int, smooth: Boolean) {
        val safeList = tagList ?: emptyList()
        if (index !in safeList.indices) return
        val recycler = mBinding.rvTags
        val lm = recycler.layoutManager as? LinearLayoutManager ?: return
        // Before layout the width is 0 and the offsets below would be meaningless, so the call is
        // retried on the next frame.
        if (recycler.width <= 0) {
            recycler.post { centerTagItem(index, smooth) }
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

            // The flag is set only for smooth scrolls, whose scroll callbacks keep arriving after
            // this call. An instant scrollBy leaves it false.
            isProgrammaticTagScroll = smooth
            if (smooth) {
                recycler.smoothScrollBy(dx, 0)
            } else {
                recycler.scrollBy(dx, 0)
            }
        } else {
            // The child is not laid out, so its offset is unknown. The target is first brought on
            // screen, then the call is retried next frame so the branch above can align it
            // exactly.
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
            val scroller = object : LinearSmoothScroller(this) {
                // Snap preference is ignored because calculateDtToFit below computes its own
                // anchor for every index.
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
                        // The -1 is used because viewEnd and boxEnd are exclusive, so this aligns
                        // the last pixels of the view and the box.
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

    private fun tagProgressByIndex(
        index: Int,
        durationMs: Long = resolveTimelineDurationMs()
    ): Int? {
        val tag = tagList.getOrNull(index) ?: return null
        // The seek bar runs in milliseconds, so the progress value is the tag's begin time clamped
        // to 0..duration. A null begin time maps to 0.
        return (tag.beginTime ?: 0L).coerceAtLeast(0L)
            .coerceIn(0L, durationMs.coerceAtLeast(0L))
            .toInt()
    }

    private fun seekbarProgressToPositionMs(progress: Int): Long {
        // Progress already is a position in milliseconds, so only negatives are clamped.
        return progress.coerceAtLeast(0).toLong()
    }

    private fun handleManualTagSelection(model: TimeTagInfoBean, index: Int, centerTag: Boolean) {
        suppressAutoCenterOnTagPlaybackSync = false
        val tagTimeMs = (model.beginTime ?: 0L).coerceAtLeast(0L)
        // The seek bar moves before seeking so the thumb does not lag behind the tag the user
        // chose.
        tagProgressByIndex(index, resolveTimelineDurationMs())?.let { mBinding.videoSeekBar.progress = it }

        // Marker tags always pause after the seek and open their overlay, whatever their isPaused
        // value.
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
        // A null type counts as 0, and type 0 shows no point popup.
        if ((model.type ?: 0) != 0) {
            mBinding.videoSeekBar.forceShowPointPopupByProgress()
        }
    }

    private fun shouldPauseByTag(tag: TimeTagInfoBean): Boolean {
        if (tag.isPaused != 1) return false
        val player = exoPlayer ?: return false
        // The check covers a player that is buffering with playWhenReady set, not only one that is
        // actively playing. An ended player is never paused again.
        return player.isPlaying || (player.playWhenReady && player.playbackState != Player.STATE_ENDED)
    }

    private fun maybePauseAfterUserSeekToTag(targetPositionMs: Long) {
        if (!wasPlayingBeforeUserSeek) return

        val tagHitMs = targetPositionMs.coerceAtLeast(0L)
        // Only tags whose begin time equals the target exactly are hit. A seek that lands 1 ms off
        // will not pause.
        val hitTags = tagList.filter { (it.beginTime ?: 0L).coerceAtLeast(0L) == tagHitMs }
        val shouldPause = hitTags.any { it.isPaused == 1 }
        if (!shouldPause) return

        exoPlayer?.pause()
    }

    private fun clearInteractiveAutoTriggersAfterSeek(targetPositionMs: Long) {
        interactiveQuestionManager?.clearSessionAutoTriggersAtOrAfter(targetPositionMs, tagList)
    }

    internal fun togglePlayPause() {
        val player = exoPlayer ?: return
        // Pressing play after the end restarts from 0. The interactive triggers are cleared first
        // so questions already answered fire again on the replay.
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

    private fun updateVideoProgressUi() {
        val player = exoPlayer ?: return
        // The player reports a non-positive duration until the media is prepared, so the last
        // known duration is reused.
        val durationMs = player.duration.takeIf { it > 0L } ?: playerDurationMs
        if (durationMs > 0L) {
            playerDurationMs = durationMs
            refreshTimeTagAxisDataByDurationIfNeeded(durationMs)
            applyCurrentTimeTextFixedWidth(durationMs)
            mBinding.tvTotalPlayVideoTime.text = formatVideoTime(durationMs)
        }

        val currentMs = player.currentPosition.coerceAtLeast(0L)
        // While the user drags, the tick leaves the seek bar alone so it does not fight the thumb.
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
            persistVideoLearnProgress(playbackMs)
            if (durationMs > 0L){
                tryRestoreVideoLearnProgress()
            }
        }

        // Without a known duration, the progress text above is never updated, so the raw position
        // is shown directly.
        if (durationMs <= 0L) {
            mBinding.tvCurrentPlayVideoTime.text = formatVideoTime(currentMs)
        }
    }
}
