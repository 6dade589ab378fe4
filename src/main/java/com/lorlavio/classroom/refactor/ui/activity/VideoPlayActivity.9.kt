package com.lorlavio.classroom.refactor.ui.activity

import android.animation.ValueAnimator
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.angcyo.dsladapter.gone
import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.databinding.ActivityVideoPlayBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.entity.TimeTagInfoBean
import com.lorlavio.classroom.refactor.ui.viewmodel.VideoViewModel
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewVideoLastStudyProvider

class VideoPlayActivity : BaseActivity<ActivityVideoPlayBinding, VideoViewModel>() {

    var exoPlayer: ExoPlayer? = null
    private var isAxisPointPopupShowing: Boolean = false
    private var lastVideoLastStudyMediaId: String? = null
    private var lastVideoLastStudySaveAt: Long = 0L
    private val videoLastStudySaveIntervalMs: Long = 0L
    private var progressCacheRestoredMaterialId: Long? = null
    private var tagList: List<TimeTagInfoBean> = emptyList()
    private lateinit var mainHandler: Handler
    var isControllersVisible = false
    private var lastPlaybackPositionMs: Long = -1L
    private var wasControllersVisibleBeforeShrink: Boolean = false

    private lateinit var autoHideRunnable: Runnable
    var currentVideoList: List<AudioAlbum> = emptyList()
    var currentPlayIndex: Int = 0

    var isShrinkMode: Boolean = false
    private var targetWidth: Int = 0
    private val controllerAnimDurationMs: Long = 0L
    private val listAnimDurationMs: Long = 0L
    private var listTransitionAnimator: ValueAnimator? = null
    // 列表模式/退出列表前的返回按钮位置缓存（px）
    private var ivBackStartMarginForShrinkPx: Int = 0

    enum class RightListMode { VIDEO, PRACTICE, MATERIAL, CAST }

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

    private fun enterShrinkWithList(mode: RightListMode) {
        if (isShrinkMode) return
        // The back button's on-screen x is captured before any title-area change, so the margin
        // applied below keeps it visually in place.
        ivBackStartMarginForShrinkPx = resolveIvBackStartFromScreenLeft()
        // Remembered so restoreFromShrink can bring the controllers back in the same state.
        wasControllersVisibleBeforeShrink = isControllersVisible
        isShrinkMode = true
        isControllersVisible = false
        // A pending auto-hide must not fire while the list covers the controllers.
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
            // Only scrolls to a valid index. The post waits until the list has been laid out after
            // becoming visible.
            if (scrollTarget in 0 until currentVideoList.size) {
                mBinding.rvVideoList.post { mBinding.rvVideoList.scrollToPosition(scrollTarget) }
            }
        }
    }

    private fun restoreFromShrink() {
        // Guards against a double restore, which would replay the collapse and reset the margin
        // twice.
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
        // The point popup is re-shown only if the controllers were visible before and the current
        // progress sits on a point.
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

        // The popup is synced in the callback after the collapse, so it is positioned against the
        // final video width, not a mid-animation one.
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
        // getLocationOnScreen can report a negative x when the view is partly off screen, and a
        // negative margin is not wanted here.
        return loc[0].coerceAtLeast(0)
    }

    private fun applyIvBackStartMargin(startMarginPx: Int) {
        // Margins are only applied when ivBack sits in a ConstraintLayout. Otherwise this does
        // nothing.
        val lp = mBinding.ivBack.layoutParams as? ConstraintLayout.LayoutParams ?: return
        if (lp.marginStart == startMarginPx) return
        lp.marginStart = startMarginPx
        mBinding.ivBack.layoutParams = lp
    }

    private fun showList(show: Boolean, afterListCollapsed: (() -> Unit)? = null) {
        // 列表未展开前宽度可能为 0，依次回退到测量宽度和布局参数宽度
        mBinding.csList.post {
            val targetListWidthPx = mBinding.csList.width
                .takeIf { it > 0 }
                ?: mBinding.csList.measuredWidth.takeIf { it > 0 }
                ?: mBinding.csList.layoutParams.width

            // With no laid-out root width there is nothing to size against, so the whole
            // transition is skipped and afterListCollapsed is never called.
            val workspaceWidthPx = mBinding.rootContainer.width.takeIf { it > 0 }
                ?: return@post

            val baseWorkspaceWidthPx = workspaceWidthPx
            val listHidden = baseWorkspaceWidthPx
            // The main content shrinks by exactly the list width. For example, a 2400 px root with
            // an 800 px list animates the video to 1600 px. The result is clamped at 0 if the list
            // is wider than the root.
            val listVisible = (baseWorkspaceWidthPx - targetListWidthPx).coerceAtLeast(0)
            val listOffsetX = targetListWidthPx.toFloat()

            val mainLp = mBinding.llMainContent.layoutParams as? LinearLayout.LayoutParams ?: return@post
            val fromWidth = mBinding.llMainContent.width
                .takeIf { it > 0 }
                ?: baseWorkspaceWidthPx
            val toWidth = if (show) listVisible else listHidden

            val interpolator = AccelerateDecelerateInterpolator()
            // Any running width or slide animation is cancelled first, so a quick show/hide toggle
            // starts from the current width instead of fighting an older animator.
            listTransitionAnimator?.cancel()
            mBinding.csList.animate().cancel()

            if (show) {
                mBinding.csList.setVisibility(View.VISIBLE)
                // The list starts pushed right by its own width, off its final position, and
                // slides back to 0 as the video area narrows.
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
                        // Once collapsed, the fixed pixel width is handed back to weight 1 so the
                        // main content follows later root size changes. The pixel width and weight
                        // 0 were only needed while animating.
                        endMainLp.width = 0
                        endMainLp.weight = 1f
                        mBinding.llMainContent.layoutParams = endMainLp

                        val videoLp = mBinding.csVideoArea.layoutParams ?: return@withEndAction
                        videoLp.width = ViewGroup.LayoutParams.MATCH_PARENT
                        mBinding.csVideoArea.layoutParams = videoLp
                        // Runs only after the layout is restored, so callers can rely on final
                        // widths when it fires.
                        afterListCollapsed?.invoke()
                    }
                    .start()
            }
        }
    }

    private fun applyVideoAreaWidth(
        mainLp: LinearLayout.LayoutParams,
        widthPx: Int
    ) {
        val safeWidth = widthPx.coerceAtLeast(0)
        // layoutParams is reassigned only on a real change, since each assignment requests a
        // layout on every animation frame.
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

    private fun playVideo(url: String, disablePlay: Boolean) {
        // An empty url leaves the current player and UI untouched.
        if (url.isEmpty()) return
        initPlayer()
        updateLoadingUi(true)
        updatePlayButtonUi(false)
        // -1 marks that no position is known yet for the new media.
        lastPlaybackPositionMs = -1L
        prepareVideoLastStudyResumeIfNeeded()
        // This is cleared after the resume preparation, so the progress-cache restore can run
        // again for the new material.
        progressCacheRestoredMaterialId = null
        val mediaItem = MediaItem.fromUri(url)
        exoPlayer?.apply {
            setMediaItem(mediaItem)
            prepare()
            // When playback is disabled, playWhenReady is false and pause is called explicitly.
            // The seek bar is then disabled and the purchase popup is shown.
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
        // Tags from the previous material are dropped until the new material supplies its own.
        tagList = emptyList()
        resetPlaybackUiForNewMaterial()
        updateCurrentItemPlayingState(!disablePlay)
        if (disablePlay) {
            showBuyPopup()
        }
    }

    private fun currentVideoLastStudyMediaId(): String {
        // An out-of-range index returns "", which callers treat as having no id.
        val album = currentVideoList.getOrNull(currentPlayIndex) ?: return ""
        // appMaterialId takes precedence over id. Missing or non-positive ids give "".
        val mediaId = album.appMaterialId ?: album.id ?: 0
        return if (mediaId > 0) mediaId.toString() else ""
    }

    private fun saveVideoLastStudyIfNeeded(force: Boolean) {
        if (!videoLastStudyEnabled) return
        val identifier = videoLastStudyAlbumIdentifier
        // A blank identifier or "0" means there is no album to save progress under.
        if (identifier.isBlank() || identifier == "0") return
        val currentMaterial = currentVideoList.getOrNull(currentPlayIndex) ?: return
        if (currentMaterial.isLock == true) return
        if (currentMaterial.materialPath.isNullOrBlank()) return
        val mediaId = currentVideoLastStudyMediaId()
        if (mediaId.isBlank()) return
        val player = exoPlayer ?: return
        val timeMs = player.currentPosition.coerceAtLeast(0L)
        // Position 0 is never saved, so an unstarted video does not overwrite earlier progress.
        if (timeMs <= 0L) return

        val now = System.currentTimeMillis()
        val mediaChanged = lastVideoLastStudyMediaId != mediaId
        // Saves are throttled by the interval, but a forced save or a media change always writes.
        if (!force && !mediaChanged && now - lastVideoLastStudySaveAt < videoLastStudySaveIntervalMs) {
            return
        }

        BookDetailNewVideoLastStudyProvider.save(identifier, mediaId, timeMs)
        lastVideoLastStudyMediaId = mediaId
        lastVideoLastStudySaveAt = now
    }
}
