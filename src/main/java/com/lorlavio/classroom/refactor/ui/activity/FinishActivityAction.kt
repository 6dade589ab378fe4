/*
 * Callback that closes the video play activity when it is invoked.
 */
package com.lorlavio.classroom.refactor.ui.activity

private class FinishActivityAction(private val activity: VideoPlayActivity) :
    () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
