/*
 * Wraps the activity's back() call as a no-argument callback.
 */
package com.lorlavio.classroom.refactor.ui.activity

class PermissionsPopBackAction(private val activity: ReadAlongTaskActivity) : (() -> Unit) {
    override fun invoke() {
        activity.back()
    }
}
