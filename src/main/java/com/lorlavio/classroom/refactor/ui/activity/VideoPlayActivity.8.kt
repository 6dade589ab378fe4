package com.lorlavio.classroom.refactor.ui.activity

import android.view.View
import androidx.media3.common.Player
import com.angcyo.dsladapter.gone
import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityVideoPlayBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.ui.popup.VideoSpeedRatePopManager
import com.lorlavio.classroom.refactor.ui.video.VideoInteractiveQuestionManager
import com.lorlavio.classroom.refactor.ui.viewmodel.VideoViewModel
import com.lorlavio.classroom.refactor.utils.VideoLearnProgressCache
import kotlin.math.ceil
import kotlin.math.max

class VideoPlayActivity : BaseActivity<ActivityVideoPlayBinding, VideoViewModel>() {

    private companion object {
        /** Milliseconds per second. */
        const val MILLISECONDS_PER_SECOND = 1_000L
        /** One hour, used when choosing hh:mm:ss vs mm:ss. */
        const val ONE_HOUR_MS = 3_600_000L
        /** Measure width for [mBinding.tvCurrentPlayVideoTime] (hour format). */
        const val WIDEST_CURRENT_TIME_PATTERN = "88:88:88"
    }

    /** Width pattern last applied to the current time label; skips re-measuring when unchanged. */
    private var currentTimeTextWidthPattern: String? = null

    /** In-video interactive questions, axis thumb bubble coloring, etc. */
    private var interactiveQuestionManager: VideoInteractiveQuestionManager? = null

    /**
     * Gives the current time label a fixed width wide enough for the widest time text,
     * so the layout does not jump while the digits change.
     */
    private fun applyCurrentTimeTextFixedWidth(durationMs: Long) {
        // The pattern only changes at the one-hour boundary, so repeated calls with the same
        // duration class return early and skip measuring.
        val widthPattern = if (durationMs >= ONE_HOUR_MS) WIDEST_CURRENT_TIME_PATTERN else "88:88"
        if (currentTimeTextWidthPattern == widthPattern) return
        // Both the all-8 and all-0 samples are measured and the wider kept, since digit widths can
        // differ in a proportional font.
        val samples = if (durationMs >= ONE_HOUR_MS) {
            arrayOf(WIDEST_CURRENT_TIME_PATTERN, "00:00:00")
        } else {
            arrayOf("88:88", "00:00")
        }
        val textWidth = samples.maxOf { ceil(mBinding.tvCurrentPlayVideoTime.paint.measureText(it)).toInt() }
        // Compound padding is added so the text area, not the whole view, fits the widest sample.
        val targetWidth = textWidth +
            mBinding.tvCurrentPlayVideoTime.compoundPaddingLeft +
            mBinding.tvCurrentPlayVideoTime.compoundPaddingRight
        // Without layout params there is nothing to size; the pattern is then not recorded, so a
        // later call retries.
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
        // When the player has no known duration yet (unset or non-positive), the cached duration
        // is used; if that is also not positive, only the lower bound 0 is enforced.
        val durationMs = player.duration.takeIf { it > 0 } ?: playerDurationMs
        val safePosition = if (durationMs > 0) {
            targetPositionMs.coerceIn(0L, durationMs)
        } else {
            targetPositionMs.coerceAtLeast(0L)
        }
        player.seekTo(safePosition)
        // Recording the seek target keeps the next tick's crossing window starting here, so
        // markers between the old and new position are not treated as crossed.
        lastPlaybackPositionMs = safePosition
        if (pauseAfterSeek) player.pause()
    }

    /**
     * One crossing in a progress tick: interactive point, late interactive catch-up, or pause point.
     * Returns the position the player was moved to, or [currentPositionMs] when nothing was hit.
     */
    private fun maybePauseOnTagCrossing(currentPositionMs: Long): Long {
        val player = exoPlayer ?: return currentPositionMs
        // Only a player that is playing, or about to play and not ended, can cross a marker; a
        // paused or finished player leaves the position untouched.
        if (!player.isPlaying && (!player.playWhenReady || player.playbackState == Player.STATE_ENDED)) {
            return currentPositionMs
        }

        // A negative last position counts as 0, so a marker at 0 is never matched as crossed,
        // since the window below is open at the previous position.
        val previousPositionMs = lastPlaybackPositionMs.takeIf { it >= 0L } ?: 0L
        // A seek backwards or a stalled tick gives no forward window, so nothing is crossed and no
        // pause point fires.
        if (currentPositionMs <= previousPositionMs) {
            return currentPositionMs
        }
        // Markers whose time is missing or not a number map to -1 and never fall inside (previous,
        // current]; the earliest crossed marker wins when a tick skips several.
        val interactiveHit = tagList.asSequence()
            .filter { VideoLearnProgressCache.isInteractiveQuestionMarker(it) }
            .map { tag -> tag to (tag.time?.toLongOrNull() ?: -1L) }
            .filter { (_, timeMs) -> previousPositionMs < timeMs && timeMs <= currentPositionMs }
            .minByOrNull { (_, timeMs) -> timeMs }
        if (interactiveHit != null) {
            val (tag, targetMs) = interactiveHit
            // Only intercept playback when the manager allows auto-presenting this point.
            val canAutoPresent = interactiveQuestionManager?.canAutoPresent(tag) == true
            // A crossed interactive point that cannot auto-present does not return here; the late
            // catch-up and pause-point checks below still run for this tick.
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
                // Seek back to the exact marker time before pausing, so the question opens at its
                // point and not at the tick position past it.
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
            .map { tag -> tag to (tag.time?.toLongOrNull() ?: -1L) }
            .filter { (tag, timeMs) ->
                timeMs >= 0L &&
                    timeMs <= currentPositionMs &&
                    interactiveQuestionManager?.isClosed(tag.id) != true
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
            .map { tag -> tag to (tag.time?.toLongOrNull() ?: -1L) }
            .filter { (_, timeMs) -> previousPositionMs < timeMs && timeMs <= currentPositionMs }
            .minByOrNull { (_, timeMs) -> timeMs }
        // A pause point that is also an interactive marker opens its question; a plain pause point
        // of type 0 (null counts as 0) shows the controllers and keeps them from auto-hiding while
        // paused.
        if (pauseHit != null) {
            val (tag, targetMs) = pauseHit
            player.seekTo(targetMs)
            mBinding.videoSeekBar.syncThumbToAxisPointByProgress(targetMs)
            player.pause()
            if (VideoLearnProgressCache.isInteractiveQuestionMarker(tag)) {
                interactiveQuestionManager?.handleMarkerReached(tag)
            } else if ((tag.type ?: 0) == 0) {
                showControllers(withAnimation = !isControllersVisible, scheduleAutoHide = false)
                // showControllers may already have scheduled the hide; removing it here keeps the
                // controllers up at the pause point.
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
        // Whole seconds are truncated, e.g. 3_725_999 ms gives 3725 s, so 1 h, 2 min, 5 s, shown
        // as "01:02:05".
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
        // A player that is buffering with play requested still counts as playing, so the
        // controllers hide during a stall too.
        val shouldAutoHide = player?.isPlaying == true ||
            (player?.playWhenReady == true && player.playbackState != Player.STATE_ENDED)
        if (!shouldAutoHide) {
            mainHandler.removeCallbacks(autoHideRunnable)
            return
        }
        // The old callback is removed first so repeated calls restart the 3 second countdown
        // rather than stacking hides.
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
        // isControllersVisible is set before the animation so the end callback and auto-hide see
        // the new state.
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
        // The speed popup and axis popup are closed together with the bars so no floating view is
        // left over hidden controllers.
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
        // Posted so the top background has been laid out and its height is known; before layout
        // the height is 0 and the hide offset would be 0.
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

    private fun animateTopRightAction(
        rightActionView: View,
        show: Boolean,
        withAnimation: Boolean
    ) {
        // Before layout the width may be 0, so a dp_52 fallback keeps the slide distance non-zero.
        val fallbackWidth = resources.getDimension(R.dimen.dp_52).toInt()
        val rightOutsideDistance = max(
            rightActionView.width,
            max(rightActionView.measuredWidth, fallbackWidth)
        ).toFloat()
        // Cancelling first stops a running hide from calling gone() after this show.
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
                        // Alpha is reset once the view is gone, so the next show starts fully
                        // opaque when it is not animated.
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

}
