/*
 * Resumes read-along recording: it sets the button to RESUME, calls startRecordEvaluate(true),
 * then resumes the timer, skipping a null timer.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.widget.RecordVoiceButton

class ResumeReadAlongRecordAction(private val activity: ReadAlongTaskActivity) : (() -> Unit) {
    override fun invoke() {
        activity.mBinding.followReadButton.state = RecordVoiceButton.State.RESUME
        activity.startRecordEvaluate(true)
        activity.timer?.resume()
    }
}
