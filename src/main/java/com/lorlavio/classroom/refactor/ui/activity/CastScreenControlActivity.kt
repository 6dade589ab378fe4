/*
 * Drives a cast session on another device from this screen. It reads a CastDeliver from the
 * intent, seeks the target to the handed-over position and starts polling through the view model.
 * Each connected poll result redraws the time labels, seek bar and play/pause icon. The buttons
 * send play, pause, five-second skips, device or audio-track switches and exit back through the
 * same view model. When the exit result arrives, the last polled position is posted on EventBus
 * and the screen closes.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.widget.SeekBar
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.ActivityCastScreenControlBinding
import com.lorlavio.classroom.popup.CommonPop
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.formatMs
import com.lorlavio.classroom.refactor.core.extension.getSerializable
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.toast
import com.lorlavio.classroom.refactor.entity.CastDeliver
import com.lorlavio.classroom.refactor.entity.HlsAudioTrack
import com.lorlavio.classroom.refactor.ui.popup.CastDeviceListPop
import com.lorlavio.classroom.refactor.ui.viewmodel.VideoViewModel
import com.lorlavio.classroom.refactor.utils.DateUtils
import org.greenrobot.eventbus.EventBus

class CastScreenControlActivity : BaseActivity<ActivityCastScreenControlBinding, VideoViewModel>() {
    /**
     * Indexes both mediaUrls and hlsAudioTrackList, so the two lists must line up position by
     * position.
     */
    var trackIndex = 0
    /**
     * Last position reported by polling; it is used to resume after a track switch and is sent
     * with the exit event.
     */
    var currentMs = 0L
    /**
     * Stays null until loadAudioTracks emits, and the track toggle does nothing while it is null.
     */
    private var hlsAudioTrackList: List<HlsAudioTrack>? = null

    override fun getLayoutId() = R.layout.activity_cast_screen_control
    override fun isPortrait() = false
    override fun isDarkStatusBar() = false
    override fun isImmerse() = true

    private fun getCastDeliver(): CastDeliver? {
        return intent?.getSerializable() as? CastDeliver
    }

    override fun initView() {
        // Resets any result left in the view model; empty values are skipped by the observer at
        // 105, so no stale toast appears.
        mViewModel.castControlResult.value = ""
        val castDeliver = getCastDeliver()
        castDeliver?.let {
            mBinding.tvAudioName.text = it.mediaName
            mBinding.tvDeviceName.text = it.dlnaDevice.name
            // Tracks are only looked up when more than one URL exists, so the track toggle stays
            // hidden for single-URL media.
            if (it.mediaUrls.size > 1) {
                loadAudioTracks(it.mediaUrls.first())
            }
            mViewModel.seekToCast(it.currentMs, 1)
            mViewModel.startCastControlPolling()
            // Shows the handed-over total until the first connected poll overwrites it at 95.
            mBinding.tvDuration.text = it.totalMs.formatMs()
        }
    }

    override fun bindListener() {
        mBinding.ivBack.click { finish() }
        mBinding.tvExchangeDevice.click {
            val castDeliver = getCastDeliver()
            castDeliver?.let {
                val pop = CastDeviceListPop(
                    context = this@CastScreenControlActivity,
                    mediaName = it.mediaName,
                    lifecycleOwner = this@CastScreenControlActivity,
                    mViewModel = mViewModel,
                    mediaUrls = it.mediaUrls,
                    deviceId = it.dlnaDevice.id,
                    fromCast = true
                )
                // Stores the newly chosen device on the deliver object obtained in this click.
                pop.onCaseSuccessListener = { newDevice -> it.dlnaDevice = newDevice }
                pop.showT(hasShadowBg = true)
            }
        }
        mBinding.llExchangeTrack.click {
            val castDeliver = getCastDeliver()
            castDeliver?.let {
                // Only flips between indexes 0 and 1, so with three or more tracks the later ones
                // are never chosen.
                trackIndex = if (trackIndex == 1) 0 else 1
                val hlsAudioTrackList = hlsAudioTrackList ?: return@click
                val castToDevice = mViewModel.castToDevice(
                    target = it.dlnaDevice,
                    url = it.mediaUrls[trackIndex],
                    title = it.mediaName
                )
                // Each tap observes a fresh LiveData, and a non-null result counts as a successful
                // cast of the new URL.
                castToDevice.observe(this@CastScreenControlActivity) {
                    if (it != null) {
                        toast("已切换至" + hlsAudioTrackList[trackIndex].name + "模式")
                        mBinding.tvTrackName.text = hlsAudioTrackList[trackIndex].name
                        // Moves the new stream to the last polled position so playback does not
                        // jump.
                        mViewModel.seekToCast(this@CastScreenControlActivity.currentMs, 0)
                    } else {
                        toast("切换失败~")
                    }
                }
            }
        }
        // States that are not connected are ignored, so the screen keeps its last values.
        mViewModel.castControlState.observe(this) { state ->
            if (state.isConnected) {
                currentMs = state.currentMs
                mBinding.tvCurrentTime.text = state.currentMs.formatMs()
                mBinding.tvDuration.text = state.totalMs.formatMs()
                // The floor of 1 keeps the max valid when the total is 0. With current 7000 and
                // total 6000, max becomes 6000 and progress is clamped to 6000.
                mBinding.seekBar.max = state.totalMs.toInt().coerceAtLeast(1)
                mBinding.seekBar.progress =
                    state.currentMs.toInt().coerceAtMost(mBinding.seekBar.max)
                mBinding.ivPlayPause.setImageResource(
                    if (state.isPlaying) R.drawable.ic_cast_pause else R.drawable.ic_cast_play
                )
            }
        }
        mViewModel.castControlResult.observe(this) {
            if (it.isNullOrEmpty()) return@observe
            toast(it)

            // Only this exact message ends the screen; every other result is just toasted.
            if (it == "已退出投屏") {
                EventBus.getDefault().post(MessageEvent(EventBusCode.EXIT_CAST_SUCCESS, currentMs))
                finish()
            }
        }
        mBinding.ivPlayPause.click {
            // Taps before the first polled state are ignored, because the toggle direction depends
            // on isPlaying.
            val state = mViewModel.castControlState.value ?: return@click
            if (state.isPlaying) {
                mViewModel.pauseCast()
            } else {
                mViewModel.playCast()
            }
        }
        // Relative skips of 5000 ms forward or back.
        mBinding.ivForward.click { mViewModel.seekByCast(+5000) }
        mBinding.ivBackward.click { mViewModel.seekByCast(-5000) }
        mBinding.tvExit.click {
            val pop = CommonPop(
                context = this,
                title = "结束投屏？断开后将回到手机继续播放，电视端将退出显示。",
                tips = "",
                cancelStr = "取消",
                confirmStr = "确认断开",
                confirmBg = -1
            )
            // Exiting needs confirmation, and the screen closes only when exitCast reports the
            // exit message handled at 108.
            pop.confirmListener = {
                mViewModel.exitCast()
            }
            pop.showT(false, false, false, false)
        }
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // While the user drags, only the label follows the thumb; the seek is sent once on
                // release.
                if (fromUser) {
                    mBinding.tvCurrentTime.text = DateUtils.formatMs(progress.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // A null SeekBar sends position 0.
                mViewModel.seekToCast(seekBar?.progress?.toLong() ?: 0, 1)
            }
        })
    }

    private fun loadAudioTracks(mediaUrl: String) {
        val loadAudioTracks = mViewModel.loadAudioTracks(mediaUrl)
        loadAudioTracks.observe(this) {
            hlsAudioTrackList = it
            // An empty or null result leaves the toggle hidden and the track name unset.
            if (hlsAudioTrackList.isNullOrEmpty()) return@observe
            if (hlsAudioTrackList!!.size > 1) {
                // If several tracks are flagged default, the last one wins. If none is flagged,
                // trackIndex and the name stay unchanged.
                for ((index, track) in hlsAudioTrackList!!.withIndex()) {
                    if (track.isDefault) {
                        trackIndex = index
                        mBinding.tvTrackName.text = track.name
                    }
                }
                mBinding.llExchangeTrack.makeVisible()
            }
        }
    }
}
