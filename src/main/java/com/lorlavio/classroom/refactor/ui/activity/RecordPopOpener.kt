/*
 * Builds the recording popup for PublishDynamicActivity and wires its record, reset, upload, play
 * and pause actions. These actions share state through activity fields: lastRecordResult, player,
 * currentAudioPosition, audioPlayEnd, audioList and picList. They also share the SecondTimer
 * object. Pause saves the player position. Play checks that position and audioPlayEnd to decide
 * whether to resume or start over. A successful upload adds to audioList and refreshes the
 * activity's views on the main thread.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.toast
import com.lorlavio.classroom.refactor.core.utils.SecondTimer
import com.lorlavio.classroom.refactor.ui.popup.RecordAudioPop
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.refactor.utils.RecordManager
import com.lorlavio.classroom.refactor.utils.UploadUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 打开录音弹窗,并绑定录音、上传、播放、暂停等回调。
 */
internal class RecordPopOpener(private val activity: PublishDynamicActivity) {

    /**
     * 创建 RecordAudioPop,绑定各录音 listener 并弹出。
     */
    fun onGranted() {
        val recordAudioPop = RecordAudioPop(activity)
        // Stored on the activity so activity code can reach the popup that is currently open.
        activity.recordAudioPop = recordAudioPop
        recordAudioPop.startRecordListener = RecordingStarter(activity)
        recordAudioPop.stopRecordListener = StopRecordingAction
        recordAudioPop.resetRecordListener = ResetRecordingAction
        // The upload action captures the popup so it can use the popup's lifecycleScope and
        // dismiss it once the upload succeeds.
        recordAudioPop.uploadRecord = buildUploadRecordAction(recordAudioPop)
        recordAudioPop.playRecordListener = buildPlayRecordAction()
        recordAudioPop.pauseRecordListener = buildPauseRecordAction()

        recordAudioPop.showT()
    }

    /**
     * 构造"上传录音" 回调。
     *
     * 1. 先停掉正在播放的 player。
     * 2. 判断 audioList + picList 的总数,达到 9 条时提示,不再上传。
     * 3. 把 [activity.lastRecordResult] 提交给 [UploadUtils.uploadRecord],成功回调里维护
     *    audio 状态并刷新 UI,失败统一 toast 提示;没有可上传的录音时 toast 提示。
     */
    private fun buildUploadRecordAction(pop: RecordAudioPop): () -> Unit = {
        if (activity.player?.isPlaying == true) {
            // Playback is stopped before the count check, so it stops even when the upload is
            // refused.
            activity.player?.stop()
        }

        if (activity.audioList.size + activity.picList.size == 9) {
            activity.toast(
                "最多添加9条哦",
                com.lorlavio.classroom.R.drawable.ic_toast_warn
            )
        } else {
            val record = activity.lastRecordResult
            // An upload needs a finished recording with a non-empty path; a null result or blank
            // path falls through to the "nothing to upload" toast.
            if (record != null && !record.path.isNullOrEmpty()) {
                UploadUtils.uploadRecord(
                    record,
                    RecordAudioPopReset(pop),
                    { s ->
                        pop.lifecycleScope.launch(Dispatchers.Main) {
                            activity.toast("上传成功")
                            // The new entry pairs the string returned by the upload with the
                            // duration of the local recording.
                            activity.audioList.add(
                                RecordManager.RecordResult(
                                    s,
                                    record.duration
                                )
                            )
                            activity.setRvContainerVisible()
                            activity.mBinding.rvAudio.makeVisible()
                            // The popup is dismissed only after the new clip has been added and
                            // its list made visible.
                            pop.dismiss()
                            activity.setPicRecordAlpha()
                            activity.setSubmitButtonEnable()
                            activity.setAudioToRv()
                        }
                    }) { _ ->
                    pop.lifecycleScope.launch(Dispatchers.Main) {
                        // The failure argument is ignored; every failure shows the same toast.
                        activity.toast("上传失败")
                    }
                }
            } else {
                activity.toast("暂无可上传的录音")
            }
        }
    }

    /**
     * 构造"播放录音" 回调。
     *
     *   - 若 lastRecordResult 为空或 path 为空:toast"暂无可播放的录音"。
     *   - 若之前暂停过且未播放结束:恢复 [SecondTimer] + seekTo(currentAudioPosition) + play()。
     *   - 其他情况:播放 [activity.lastRecordResult.path]。
     */
    private fun buildPlayRecordAction(): (AppCompatImageView, AppCompatTextView, LinearLayoutCompat) -> Unit =
        { imPlayAudio, tvStartTime, llResetRecord ->
            activity.isClickAudioItem = false
            tvStartTime.makeVisible()
            val lastResult = activity.lastRecordResult
            if (lastResult == null || lastResult.path.isNullOrEmpty()) {
                // Nothing changes here except the flag and start-time view set above.
                activity.toast("暂无可播放的录音")
            } else {
                // Unless a paused session is resuming, the timer is started for the whole logical
                // duration; its second lambda runs at the end, swapping the icon and showing the reset control.
                if (!(activity.currentAudioPosition > 0 && !activity.audioPlayEnd)) SecondTimer.start(RecordManager.getCurrentLogicDuration(), { i ->
                    tvStartTime.setText(
                        "${DateUtils.formatPublishSeconds(i)}/${
                            DateUtils.formatSeconds(RecordManager.getCurrentLogicDuration())
                        }"
                    )
                }, {
                    imPlayAudio.setImageResource(com.lorlavio.classroom.R.drawable.ic_pause_record_audio)
                    llResetRecord.makeVisible()
                    tvStartTime.setText("${RecordManager.getCurrentLogicDuration()}秒录音可上传")
                })
                // A resume needs a saved position and playback that had not finished. For example,
                // pausing at 3000 ms seeks back to 3000 and resumes the paused timer instead of
                // restarting it.
                if (activity.currentAudioPosition > 0 && !activity.audioPlayEnd) {
                    SecondTimer.resume()
                    // If no player exists, only the timer resumes and no audio plays.
                    val player = activity.player
                    if (player != null) {
                        player.seekTo(activity.currentAudioPosition)
                        player.play()
                    }
                } else {
                    val audioPath = activity.lastRecordResult?.path ?: ""
                    // A fresh start plays the latest recording from its beginning.
                    activity.playAudio(audioPath)
                    // Clearing the end flag lets a later pause followed by play take the resume
                    // branch.
                    activity.audioPlayEnd = false
                }
            }
        }

    /**
     * 构造"暂停录音播放" 回调。
     * 记录当前 ExoPlayer 位置、刷新文本提示、暂停 Timer 计时并 pause 播放器。
     */
    private fun buildPauseRecordAction(): (AppCompatImageView, AppCompatTextView) -> Unit =
        { imPlayAudio, tvStartTime ->
            activity.currentAudioPosition = activity.player?.currentPosition ?: 0L
            tvStartTime.setText("${RecordManager.getCurrentLogicDuration()}秒录音可上传")
            SecondTimer.pause()
            activity.player?.pause()
        }
}
