/*
 * Stops recording, then writes RecordManager's logical duration into the label as an
 * uploadable-seconds message.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.appcompat.widget.AppCompatTextView
import com.lorlavio.classroom.refactor.utils.RecordManager

/** 停止录音并显示可上传的录音时长 */
internal object StopRecordingAction : (AppCompatTextView) -> Unit {
    override fun invoke(tvAudioCurrentTime: AppCompatTextView) {
        RecordManager.stop()
        // Read after stop(); a duration of 12 renders as 12秒录音可上传.
        tvAudioCurrentTime.text = "${RecordManager.getCurrentLogicDuration()}秒录音可上传"
    }
}
