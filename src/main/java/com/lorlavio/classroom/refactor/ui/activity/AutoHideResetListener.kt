/*
 * No-argument callback that asks the video activity to restart its controller auto-hide delay.
 */
package com.lorlavio.classroom.refactor.ui.activity

private class AutoHideResetListener(private val activity: VideoPlayActivity) :
    () -> Unit {
    override fun invoke() {
        activity.resetControllerAutoHideDelay()
    }
}
