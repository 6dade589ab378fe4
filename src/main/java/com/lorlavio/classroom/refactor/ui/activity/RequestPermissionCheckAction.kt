/*
 * Callback that runs the activity's record-audio permission check on itself.
 */
package com.lorlavio.classroom.refactor.ui.activity

class RequestPermissionCheckAction(private val activity: ReadAlongTaskActivity) : (() -> Unit) {
    override fun invoke() {
        activity.checkRecordAudioPermissions(activity)
    }
}
