/*
 * Draws a countdown ring driven by a ValueAnimator. startCountdown() animates remaining from 1 to
 * 0 over totalMillis and redraws on each frame, and onDraw() turns remaining into the arc's sweep.
 * Cancelling, by stopCountdownImmediately() or by detaching, marks that animator so its end does
 * not reach the listener.
 */
package com.lorlavio.classroom.utils

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd

/**
 * Ring that empties over totalMillis while recording; tells the listener when time is up
 * (not when stopped early).
 */
class CircleCountDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnCountDownFinishListener {
        fun onFinish()
    }

    /**
     * Read when startCountdown() runs, so a change affects only the next start.
     */
    var totalMillis = 60_000L
    private var listener: OnCountDownFinishListener? = null
    private var animator: ValueAnimator? = null
    /**
     * Fraction of the ring still shown, from 1 (full) to 0 (empty).
     */
    private var remaining = 1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density * 3
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()

    fun setOnCountDownFinishListener(listener: OnCountDownFinishListener?) {
        this.listener = listener
    }

    fun startCountdown() {
        // A running countdown is cancelled first, so its end is not reported.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = totalMillis
            interpolator = LinearInterpolator()
            addUpdateListener {
                remaining = it.animatedValue as Float
                invalidate()
            }
            // Per-animator flag: ValueAnimator also calls its end listeners after a cancel, so
            // this tells a finished countdown from a stopped one.
            var cancelled = false
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: android.animation.Animator) {
                    cancelled = true
                }
            })
            doOnEnd { if (!cancelled) listener?.onFinish() }
            start()
        }
    }

    fun stopCountdownImmediately() {
        animator?.cancel()
        animator = null
        // Resets the ring to full, unlike a detach cancel, which leaves the ring where it was.
        remaining = 1f
        invalidate()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Insets by the stroke width so the stroke is not cut off at the view edge.
        val inset = paint.strokeWidth
        oval.set(inset, inset, width - inset, height - inset)
        paint.color = Color.parseColor("#33FF8912")
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = Color.parseColor("#FFFF8912")
        // Starts at the top and sweeps clockwise over the full track; remaining 0.25 draws a 90°
        // arc.
        canvas.drawArc(oval, -90f, 360f * remaining, false, paint)
    }
}
