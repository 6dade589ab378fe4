/*
 * Bottom popup that runs a record, stop, play and pause cycle for one voice clip, while the host
 * does the actual audio work through the listener properties. Each tap on csRecord advances
 * currentState with IconState.next(), switches the icon, Lottie animation, background and hint
 * text to match, and calls the listener for the new state. Reset and cancel ask for confirmation
 * through CommonConfirmPop before setting the state back to DEFAULT. The upload button is enabled
 * only when RecordManager reports a logical duration greater than 1.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import com.airbnb.lottie.LottieAnimationView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.PopRecordAudioBinding
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setBtnEnabled
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.refactor.utils.RecordManager
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.utils.ToastCustomer

/**
 * 录音弹窗
 */
class RecordAudioPop(context: Context) : BaseBottomPopupView<PopRecordAudioBinding>(context) {

    /**
     * Receives the popup's own views so the host can update the timer, icon, animation, upload
     * button, hint and reset row while recording. The default does nothing.
     */
    var startRecordListener: (tvTime: AppCompatTextView, imgRecord: AppCompatImageView, lottieView: LottieAnimationView, tvUpload: AppCompatTextView, tvStartTips: AppCompatTextView, llReset: LinearLayoutCompat) -> Unit =
        { _, _, _, _, _, _ ->
            //开始录音
        }
    var stopRecordListener: (tvTime: AppCompatTextView) -> Unit = {
        //结束录音
    }
    /**
     * Invoked after the PLAY branch has set its icon and hint, so anything the host writes to
     * these views overrides the popup's settings.
     */
    var playRecordListener: (imgRecord: AppCompatImageView, tvTime: AppCompatTextView, llReset: LinearLayoutCompat) -> Unit =
        { _, _, _ ->
            //播放录音
        }
    var pauseRecordListener: (imgRecord: AppCompatImageView, tvTime: AppCompatTextView) -> Unit =
        { _, _ ->
            //暂停播放
        }
    var resetRecordListener: () -> Unit = {
        //重录录音
    }
    /**
     * Invoked after currentState is set to DEFAULT. The upload handler does not dismiss the popup
     * itself.
     */
    var uploadRecord: () -> Unit = {}

    override fun getLayoutId(): Int = R.layout.pop_record_audio

    /**
     * Public and mutable. Each csRecord tap advances it, and reset, cancel and upload set it back
     * to DEFAULT so the next tap starts recording again.
     */
    var currentState: IconState = IconState.DEFAULT

    override fun initView() {
        // Upload stays disabled until a state change finds a duration greater than 1.
        mBinding.tvUpload.setBtnEnabled(false)
        mBinding.llReset.click {
            //重录
            CommonConfirmPop(context, "重录后将不保存当前录音,确定重录吗？", "", "取消", "确认").run {
                // Runs only when the user confirms. It restores the initial look, including the
                // "00:00/" timer over 60 formatted seconds, before resetRecordListener is called.
                rightListener = {
                    mBinding.llReset.makeGone()
                    currentState = IconState.DEFAULT
                    mBinding.imgRecord.apply {
                        this?.makeVisible()
                        this?.setImageResource(R.drawable.ic_record_microphone)
                    }
                    mBinding.lottieRecord.makeGone()
                    mBinding.tvStartTips.text = "点击开始录音"
                    mBinding.tvAudioCurrentTime.text =
                        "00:00/" + DateUtils.formatSeconds(60)
                    mBinding.tvUpload.setBtnEnabled(false)
                    resetRecordListener.invoke()
                }
                showT(true, true)
            }
        }
        mBinding.csRecord.click {
            //停用其他的播放器
            ServiceManager.exoPlayerService?.stop()
            // The sequence is DEFAULT→RECORD→STOP→PLAY→PAUSE→PLAY→PAUSE and so on. Recording
            // cannot start again until something sets the state back to DEFAULT.
            currentState = currentState.next()
            Logger.d("currentState === $currentState")
            when (currentState) {
                IconState.RECORD -> {
                    currentState = IconState.RECORD
                    startRecordListener.invoke(
                        mBinding.tvAudioCurrentTime,
                        mBinding.imgRecord,
                        mBinding.lottieRecord,
                        mBinding.tvUpload,
                        mBinding.tvStartTips,
                        mBinding.llReset
                    )
                    // Read right after startRecordListener runs. A value of exactly 1 leaves
                    // upload disabled, and the button is never disabled here, only enabled.
                    if (RecordManager.getCurrentLogicDuration() > 1) {
                        mBinding.tvUpload.setBtnEnabled(true)
                    }
                    mBinding.csRecord.setBackgroundResource(R.drawable.shape_gradient_ffff8f57_ffff6a2f_bg)
                    mBinding.tvStartTips.text = "点击结束录音"
                    mBinding.llReset.makeGone()
                    mBinding.imgRecord.makeGone()
                    mBinding.lottieRecord.apply {
                        this?.makeVisible()
                        this?.playAnimation()
                    }
                }
                IconState.STOP -> {
                    currentState = IconState.STOP
                    stopRecordListener.invoke(mBinding.tvAudioCurrentTime)
                    // The reset row is shown only in STOP and PAUSE and is hidden while recording
                    // or playing.
                    mBinding.llReset.makeVisible()
                    mBinding.csRecord.setBackgroundResource(R.drawable.shape_ffffc467_ffff9631_bg)
                    mBinding.tvStartTips.text = "点击播放录音"
                    mBinding.imgRecord.apply {
                        this?.makeVisible()
                        this?.setImageResource(R.drawable.ic_pause_record_audio)
                    }

                    if (RecordManager.getCurrentLogicDuration() > 1) {
                        mBinding.tvUpload.setBtnEnabled(true)
                    }
                    mBinding.lottieRecord.apply {
                        this?.makeGone()
                        this?.pauseAnimation()
                    }
                }
                IconState.PLAY -> {
                    currentState = IconState.PLAY
                    mBinding.llReset.makeGone()
                    //播放
                    mBinding.imgRecord.apply {
                        this?.makeVisible()
                        this?.setImageResource(R.drawable.ic_start_record_audio)
                    }
                    mBinding.csRecord.setBackgroundResource(R.drawable.shape_ffffc467_ffff9631_bg)
                    mBinding.tvStartTips.text = "点击播放录音"
                    if (RecordManager.getCurrentLogicDuration() > 1) {
                        mBinding.tvUpload.setBtnEnabled(true)
                    }
                    mBinding.lottieRecord.apply {
                        this?.makeGone()
                        this?.pauseAnimation()
                    }
                    // 调用播放录音
                    playRecordListener.invoke(
                        mBinding.imgRecord,
                        mBinding.tvAudioCurrentTime,
                        mBinding.llReset
                    )
                }
                IconState.PAUSE -> {
                    currentState = IconState.PAUSE
                    pauseRecordListener.invoke(mBinding.imgRecord, mBinding.tvAudioCurrentTime)
                    mBinding.llReset.makeVisible()
                    mBinding.imgRecord.apply {
                        this?.makeVisible()
                        this?.setImageResource(R.drawable.ic_pause_record_audio)
                    }
                    mBinding.csRecord.setBackgroundResource(R.drawable.shape_ffffc467_ffff9631_bg)
                    if (RecordManager.getCurrentLogicDuration() > 1) {
                        mBinding.tvUpload.setBtnEnabled(true)
                    }
                    mBinding.lottieRecord.apply {
                        this?.makeGone()
                        this?.pauseAnimation()
                    }
                }
                else -> {}
            }
        }

        mBinding.tvCancel.click {
            // Cancel is refused while recording, so the user must tap once to stop first.
            if (currentState == IconState.RECORD) {
                ToastCustomer.show("录音过程中请完成录音")
                return@click
            }
            CommonConfirmPop(context, "取消后将不保存当前录音，确定取消吗", "", "取消", "确定").run {
                // Only confirming resets the state and closes the popup. Dismissing the dialog
                // leaves the popup as it is.
                rightListener = {
                    currentState = IconState.DEFAULT
                    this@RecordAudioPop.dismiss()
                }
                showT(true, true)
            }
        }

        mBinding.tvUpload.click {
            // The state is reset before the host's upload runs, so a later tap starts a new
            // recording.
            currentState = IconState.DEFAULT
            uploadRecord.invoke()
        }
    }

    /**
     * Lists the states of the csRecord tap cycle. next() defines the only allowed transitions.
     */
    enum class IconState {
        DEFAULT,      // 默认状态
        RECORD,       // 录音中
        STOP,         // 录音结束
        PLAY,         // 播放
        PAUSE;        // 暂停播放

        // 切换到下一个状态
        fun next(): IconState {
            return when (this) {
                DEFAULT -> RECORD
                RECORD -> STOP
                STOP -> PLAY
                PLAY -> PAUSE
                // PAUSE goes back to PLAY, so after the first recording further taps only toggle
                // playback.
                PAUSE -> PLAY
            }
        }
    }

}
