/*
 * Makes a view with margin layout params draggable within the screen area between the system bar
 * insets. After a drag, releasing slides the view horizontally to the nearer side edge. Bounds
 * come from display metrics rather than the parent size, and nothing is stored, so the position
 * lives only in the view's params.
 */
package com.lorlavio.classroom.refactor.utils.float_

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import kotlin.math.abs

object FloatDragHelper {

    /**
     * Gap from the side edge after snapping, converted to pixels with the screen density.
     */
    private const val EDGE_MARGIN_DP = 0

    @SuppressLint("ClickableViewAccessibility")
    fun enable(view: View, activity: Activity) {

        val edgeMarginPx =
            (EDGE_MARGIN_DP * activity.resources.displayMetrics.density).toInt()

        // Per-view gesture state captured by the listener and reset on each down.
        var downX = 0f
        var downY = 0f
        var left = 0
        var top = 0
        var dragging = false

        view.setOnTouchListener { v, event ->
            val params = v.layoutParams as ViewGroup.MarginLayoutParams

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    left = params.leftMargin
                    top = params.topMargin
                    dragging = false
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = (event.rawX - downX).toInt()
                    val dy = (event.rawY - downY).toInt()

                    // A 6-pixel move on either axis marks a drag, but the view follows the finger
                    // even below that threshold.
                    if (abs(dx) > 6 || abs(dy) > 6) {
                        dragging = true
                    }

                    val dm = activity.resources.displayMetrics
                    val safe = SafeAreaHelper.getBarsOnly(activity)

                    // Clamped so the whole view stays between the left and right bar insets, and
                    // likewise vertically below.
                    params.leftMargin =
                        (left + dx).coerceIn(
                            safe.left,
                            dm.widthPixels - v.width - safe.right
                        )

                    params.topMargin =
                        (top + dy).coerceIn(
                            safe.top,
                            dm.heightPixels - v.height - safe.bottom
                        )

                    v.layoutParams = params
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // A release without a drag does nothing here, leaving the tap to the view.
                    if (dragging) {
                        snapToEdge(v, params, activity, edgeMarginPx)
                    }
                }
            }

            // Events are consumed only once the gesture is a drag.
            dragging
        }
    }

    private fun snapToEdge(
        view: View,
        lp: ViewGroup.MarginLayoutParams,
        activity: Activity,
        edgeMarginPx: Int
    ) {
        val dm = activity.resources.displayMetrics
        val safe = SafeAreaHelper.getBarsOnly(activity)

        val leftX = safe.left + edgeMarginPx
        val rightX = dm.widthPixels - view.width - safe.right - edgeMarginPx

        // Snaps right when the view's center is at or past the screen middle. For example, a 384
        // px view at margin 200 on a 1080 px screen has its center at 392, which is below 540, so
        // it snaps left.
        val targetX =
            if (lp.leftMargin + view.width / 2 >= dm.widthPixels / 2) {
                rightX
            } else {
                leftX
            }

        ValueAnimator.ofInt(lp.leftMargin, targetX).apply {
            duration = 200
            addUpdateListener {
                lp.leftMargin = it.animatedValue as Int
                view.layoutParams = lp
            }
        }.start()
    }
}
