/*
 * Starts a recording through RecordManager and wires its four callbacks to the record popup's
 * views: elapsed time updates a counter label, the result is stored on the activity as
 * lastRecordResult, errors raise a toast, and the finish callback switches the popup into its
 * playback state. The caller passes the popup's views on each invoke, so the class keeps only the
 * activity.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.airbnb.lottie.LottieAnimationView
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setBtnEnabled
import com.lorlavio.classroom.refactor.core.extension.toast
import com.lorlavio.classroom.refactor.ui.popup.RecordAudioPop
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.refactor.utils.RecordManager

/**
 * 开始录音，并把计时、录音结果、错误和录音结束状态反映到弹窗界面。
 */
internal class RecordingStarter(
    private val activity: PublishDynamicActivity,
) : (
    AppCompatTextView, AppCompatImageView,
    LottieAnimationView, AppCompatTextView,
    AppCompatTextView, LinearLayoutCompat,
) -> Unit {
    override fun invoke(
        tvAudioCurrentTime: AppCompatTextView,
        imgRecord: AppCompatImageView,
        lotiti: LottieAnimationView,
        upLoad: AppCompatTextView,
        tvstartTips: AppCompatTextView,
        llReset: LinearLayoutCompat,
    ) {
        // The label's total is fixed as formatSeconds(60), the same 60 passed here; e.g. curTime 5
        // renders formatSeconds(5)/formatSeconds(60).
        RecordManager.start(
            activity,
            60,
            1,
            { curTime ->
                tvAudioCurrentTime.text = "${DateUtils.formatSeconds(curTime)}/${DateUtils.formatSeconds(60)}"
            },
            { result ->
                activity.lastRecordResult = result
            },
            { e ->
                activity.toast("录音出现错误")
            },
            {
                // 录音结束：切换为可播放、可上传状态
                activity.recordAudioPop?.currentState = RecordAudioPop.IconState.PAUSE
                // Swaps the Lottie animation for the static image, which then shows the pause
                // icon.
                lotiti.makeGone()
                lotiti.pauseAnimation()
                imgRecord.makeVisible()
                imgRecord.setImageResource(R.drawable.ic_pause_record_audio)
                tvstartTips.text = "点击播放录音"
                upLoad.setBtnEnabled(true)
                llReset.makeVisible()
            },
        )
    }
}
