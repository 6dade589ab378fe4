/*
 * Maps gestures on the player area to activity actions: a confirmed single tap clicks the video
 * area, and a double tap plays or pauses the video or offers purchase.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.view.GestureDetector
import android.view.MotionEvent

class PlayerAreaGestureListener(
    private val activity: VideoPlayActivity
) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        activity.mBinding.csVideoArea.performClick()
        return true
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val current = activity.currentVideoList.getOrNull(activity.currentPlayIndex)
        // A null item from an out-of-range index counts as locked, so the buy popup is shown.
        if (current?.isLock == false) {
            activity.togglePlayPause()
        } else {
            activity.showBuyPopup()
        }
        activity.resetControllerAutoHideDelay()
        return true
    }
}
