/*
 * Starts a fresh recording: it sets the button to RECORDING, calls startRecordEvaluate(false),
 * then resets the timer, skipping a null timer.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.widget.RecordVoiceButton

class StartReadAlongRecordAction(private val activity: ReadAlongTaskActivity) : (() -> Unit) {
    override fun invoke() {
        activity.mBinding.followReadButton.state = RecordVoiceButton.State.RECORDING
        activity.startRecordEvaluate(false)
        activity.timer?.reset()
    }
}
