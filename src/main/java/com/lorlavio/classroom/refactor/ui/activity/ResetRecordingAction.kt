/*
 * Delegates the re-record reset to RecordManager; the object holds no state of its own.
 */
package com.lorlavio.classroom.refactor.ui.activity

import com.lorlavio.classroom.refactor.utils.RecordManager

/** 重置录音状态以便重新录制 */
internal object ResetRecordingAction : () -> Unit {
    override fun invoke() {
        RecordManager.resetForReRecord()
    }
}
