package com.lorlavio.classroom.refactor.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.databinding.ActivityVideoPlayBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.entity.CastDeliver
import com.lorlavio.classroom.refactor.entity.DictCodeEnum
import com.lorlavio.classroom.refactor.ui.popup.VideoSpeedRatePop
import com.lorlavio.classroom.refactor.ui.popup.VideoSpeedRatePopManager
import com.lorlavio.classroom.refactor.ui.viewmodel.VideoViewModel
import com.lorlavio.classroom.refactor.utils.CastDebugHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

class VideoPlayActivity : BaseActivity<ActivityVideoPlayBinding, VideoViewModel>() {

    enum class RightListMode {
        VIDEO,
        PRACTICE,
        MATERIAL,
        CAST
    }

    enum class VideoSource(val value: String) {
        WEB_H5("H5"),
        COURSE("course"),
        TASK("sign"),
        VIDEO_CENTER("video"),
        BOOK("books"),
        BOOK_LIST("book_list"),
        BOOK_ALBUM("book_album")
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val autoHideRunnable = Runnable {
        if (isShrinkMode) {
            restoreFromShrink()
        }
        hideControllersByDelay()
    }

    var exoPlayer: ExoPlayer? = null // 播放器实例
    private var isUserSeekingVideo = false // 用户拖动进度条
    private var wasPlayingBeforeUserSeek = false // 记录开始拖动前是否在播放
    private var playButtonStateBeforeUserSeek = false // 记录开始拖动前的播放按钮图标状态
    private var playerDurationMs = 0L // 播放器的总时长
    private var lastPlaybackPositionMs = 0L // 记录上一次播放进度

    private var isAxisPointPopupShowing = false

    private var isInteractiveQuestionMode = false

    var isControllersVisible = false

    var isShrinkMode = false

    var currentVideoList = mutableListOf<AudioAlbum>()

    var currentSpeedId = 0 // 当前倍速
    var currentPlayIndex: Int = 0 // 当前播放位置

    override fun bindListener() {
        // 监听兑换码使用成功
        LiveEventBus.get("exchange_code_redeem_success", String::class.java)
            .observe(this) { refreshAfterExchangeSuccess() }

        mBinding.playerView.setOnTouchListener { view, event ->
            getPlayerAreaGestureDetector().onTouchEvent(event)
        }
        mBinding.llListenModeMask.setOnTouchListener { view, event ->
            getPlayerAreaGestureDetector().onTouchEvent(event)
        }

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

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isUserSeekingVideo = true
                // Treat playWhenReady as still playing unless playback has ended, so a drag that
                // starts while buffering resumes afterwards and the play button keeps its icon
                // through the drag.
                wasPlayingBeforeUserSeek =
                    (exoPlayer?.isPlaying == true) || (exoPlayer?.playWhenReady == true && exoPlayer?.playbackState != Player.STATE_ENDED)
                playButtonStateBeforeUserSeek = wasPlayingBeforeUserSeek
                updatePlayButtonUi(playButtonStateBeforeUserSeek)
                // Stop the controller auto-hide while the finger is on the seek bar; it is
                // scheduled again in onStopTrackingTouch only when the controllers are visible and
                // the screen is not shrunk.
                mainHandler.removeCallbacks(autoHideRunnable)
                updateLoadingUi(true)
            }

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
                    // Record the target as the last position so the next progress tick compares
                    // against where the user dropped the thumb, not where playback was before the
                    // drag.
                    lastPlaybackPositionMs = targetPositionMs
                    // The seeking flag is cleared only after the final seek and tag sync, so any
                    // tracking callback still arriving until this point is treated as part of the
                    // drag.
                    isUserSeekingVideo = false
                    wasPlayingBeforeUserSeek = false
                    // Read again after the seek instead of reusing wasPlayingBeforeUserSeek, which
                    // was already reset just above, so the icon reflects the player's real state.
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
            pop.setSelectSpeedListener { rate ->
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
            pop.setOnDismissListener {
                // The manager is cleared on every dismiss, whether from a selection or a touch
                // outside, so the next tap on tvRate opens a new popup instead of closing a stale
                // one.
                VideoSpeedRatePopManager.clear()
                if (!isShrinkMode && isControllersVisible) {
                    scheduleControllerAutoHide()
                }
            }
            XPopup.Builder(activity)
                .atView(anchor)
                .hasShadowBg(false)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .moveUpToKeyboard(false)
                // 弹框外的事件穿透给底层
                .isTouchThrough(true)
                .dismissOnTouchOutside(true)
                .asCustom(pop as BasePopupView)
                .show()
        }

        mBinding.ivListenMode.click {
            mBinding.llListenModeMask.visibility = View.VISIBLE
            mBinding.llControllerBar.visibility = View.GONE
            mBinding.llVideoTop.visibility = View.GONE
            mBinding.llTopRightActions.visibility = View.GONE
            mBinding.llListenModeActions.visibility = View.VISIBLE
            mBinding.llListenModeTop.visibility = View.VISIBLE
        }

        mBinding.llVipCast.click {
            // When no rights check is needed, cast right away; otherwise rights are queried first
            // and the button is shown and refreshed from the result.
            if (getNotRequestCastSku()) {
                startCast()
            } else {
                mViewModel.querySkuUserRights(DictCodeEnum.videoTVScreen).observe(this@VideoPlayActivity) { vipData ->
                    mBinding.llVipCast.visibility = View.VISIBLE
                    // The observer assumes the query always delivers data; a null value throws
                    // here.
                    initCastButtonUI(vipData!!)
                    // 是否已投屏码兑换过
                    if (vipData.isAvailableSuccess()) {
                        startCast()
                    } else {
                        // 判断是否已发放权益
                        if (vipData.isAvailable()) {
                            // 已发放直接使用
                            vipData.skuRightsTerminal()?.receive()
                        } else {
                            showBuyPopup()
                        }
                    }
                }
            }
        }
    }

    fun startCast() {
        val video = currentVideoList.getOrNull(currentPlayIndex) ?: return
        // A locked item opens the purchase popup rather than casting, the same as the play button.
        if (video.isLock == true) {
            showBuyPopup()
            return
        }

        // Display name falls back from businessName to materialName, and then to a fixed label.
        val videoName = video.businessName ?: video.materialName ?: "视频"
        val h5Url = CastDebugHelper.getCastUrl(video.materialPath ?: "")

        val playList = arrayListOf<String>()
        // Items from the H5 source also carry a second path that is added as a backup URL; every
        // other source casts a single URL.
        if (getFromWhere() == VideoSource.WEB_H5.value) {
            playList.add(h5Url)
            val backupUrl = CastDebugHelper.getCastUrl(video.materialPath2 ?: "")
            playList.add(backupUrl)
        } else {
            playList.add(h5Url)
        }

        // The device panel lives in the right-hand list, so enter shrink mode unless it is already
        // active.
        if (!isShrinkMode) {
            enterShrinkWithList(RightListMode.CAST)
        }
        mBinding.castPanelView.setup(mViewModel, this)
        // The current position and duration go to the control screen so it can continue from the
        // same point; local playback is then paused so both do not play at once.
        mBinding.castPanelView.setOnDeviceSelected { device ->
            jump(this, CastScreenControlActivity::class.java, Bundle().putBean(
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
        // Refreshes only the button state and never starts a cast, unlike the llVipCast click
        // handler.
        mViewModel.querySkuUserRights(DictCodeEnum.videoTVScreen)
            .observe(this) { vipData ->
                initCastButtonUI(vipData!!)
            }
    }
}
