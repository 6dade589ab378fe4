/*
 * Spins one bound view endlessly at one linear turn per 3 seconds, keeping the angle and the play
 * flag across rebinds. bind cancels the previous animation and starts the new one from the saved
 * angle, so a replacement view continues the turn, and it starts only if play was last requested.
 */
package com.lorlavio.classroom.refactor.utils.float_

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

object DiskAnimator {
    private var animator: ObjectAnimator? = null

    private var currentRotation = 0f
    /**
     * Defaults to true, so the first bind starts spinning.
     */
    private var isPlaying = true

    fun bind(target: View) {
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(
            target,
            View.ROTATION,
            currentRotation,
            currentRotation + 360f
        ).apply {
            duration = 3000
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            addUpdateListener {
                currentRotation = it.animatedValue as Float
            }
            if (isPlaying) start()
        }
    }

    fun play() {
        isPlaying = true
        animator?.start()
    }

    fun pause() {
        isPlaying = false
        animator?.pause()
    }
}
