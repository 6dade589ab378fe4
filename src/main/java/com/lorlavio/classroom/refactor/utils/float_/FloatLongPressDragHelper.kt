/*
 * Makes a floating view draggable around the activity window by rewriting its left and top margins
 * from raw touch offsets, then animates it horizontally to the left or right edge on release.
 * enable keeps the gesture state in local variables captured by one touch listener. Dragging
 * starts either from a delayed long-press runnable or from movement past touch slop. A release
 * without a drag clicks whichever registered target was under the finger at ACTION_DOWN. Drag
 * limits and snapping both use the decor view size and the insets from SafeAreaHelper.getBarsOnly.
 */
package com.lorlavio.classroom.refactor.utils.float_

import android.animation.ValueAnimator
import android.app.Activity
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

object FloatLongPressDragHelper {

    // 贴边吸附时的边距（dp）
    private const val EDGE_MARGIN_DP = 0

    /**
     * 为悬浮元素启用长按拖动能力。
     */
    fun enable(
        view: View,
        activity: Activity,
        longPressMs: Long = 260,
        clickTargets: List<View> = emptyList(),
        onClick: ((View) -> Unit)? = null
    ) {
        val density = activity.resources.displayMetrics.density
        // With EDGE_MARGIN_DP at 0, this is 0 at any density, so the snap lands flush against the
        // bar insets.
        val edgeMarginPx = (EDGE_MARGIN_DP * density).toInt()

        val touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
        var downRawX = 0f
        var downRawY = 0f
        var startLeft = 0
        var startTop = 0
        var dragging = false
        var longPressTriggered = false
        var pendingTarget: View? = null

        // Runs only if it is not removed before longPressMs. It turns the gesture into a drag even
        // without movement, and stops the parent from intercepting later events.
        val longPressRunnable = Runnable {
            longPressTriggered = true
            dragging = true
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            (view.parent as? ViewGroup)?.requestDisallowInterceptTouchEvent(true)
        }

        view.setOnTouchListener { v, event ->
            val lp = v.layoutParams as? ViewGroup.MarginLayoutParams ?: return@setOnTouchListener false
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downRawX = event.rawX
                    downRawY = event.rawY
                    startLeft = lp.leftMargin
                    startTop = lp.topMargin
                    dragging = false
                    longPressTriggered = false
                    // The click target is fixed at down time, so lifting the finger anywhere still
                    // clicks it when no drag began.
                    pendingTarget = findTouchedChild(clickTargets, event.rawX, event.rawY)
                    // Removing any runnable left from an earlier gesture keeps at most one pending
                    // long press.
                    cancelLongPress(view, longPressRunnable)
                    view.postDelayed(longPressRunnable, longPressMs)
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downRawX
                    val dy = event.rawY - downRawY
                    // Offsets are measured from the down point, so once slop is passed the view
                    // jumps to the finger's full offset rather than starting from zero.
                    if ((abs(dx) > touchSlop || abs(dy) > touchSlop) && !dragging) {
                        dragging = true
                        cancelLongPress(view, longPressRunnable)
                        (v.parent as? ViewGroup)?.requestDisallowInterceptTouchEvent(true)
                    }
                    if (dragging) {
                        val bounds = currentBounds(activity, v)
                        // For example, startLeft 100 and dx 50.7 truncate to 150, which is then
                        // clamped into the current bounds.
                        val newLeft = (startLeft + dx.toInt()).coerceIn(bounds.minLeft, bounds.maxLeft)
                        val newTop = (startTop + dy.toInt()).coerceIn(bounds.minTop, bounds.maxTop)
                        // Layout is reassigned only on a real change, so moves that round or clamp
                        // to the same spot cost nothing.
                        if (lp.leftMargin != newLeft || lp.topMargin != newTop) {
                            lp.leftMargin = newLeft
                            lp.topMargin = newTop
                            v.layoutParams = lp
                        }
                    }
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Removing the runnable here stops a long press from firing after the finger
                    // has lifted.
                    cancelLongPress(view, longPressRunnable)
                    if (dragging) {
                        snapToEdge(v, lp, activity, edgeMarginPx)
                        dragging = false
                        longPressTriggered = false
                        pendingTarget = null
                    } else {
                        val target = pendingTarget
                        pendingTarget = null
                        dragging = false
                        longPressTriggered = false
                        // ACTION_CANCEL only resets state. A click needs ACTION_UP, and it runs
                        // onClick before performClick.
                        if (event.actionMasked == MotionEvent.ACTION_UP && target != null) {
                            onClick?.invoke(target)
                            target.performClick()
                        }
                    }
                    true
                }

                else -> true
            }
        }
    }

    private fun cancelLongPress(target: View, runnable: Runnable) {
        target.removeCallbacks(runnable)
    }

    private fun findTouchedChild(children: List<View>, rawX: Float, rawY: Float): View? {
        for (child in children) {
            // Hidden targets are skipped. Edges count as inside, and the first match in list order
            // wins.
            if (!child.isShown) continue
            val loc = IntArray(2)
            child.getLocationOnScreen(loc)
            val left = loc[0].toFloat()
            val top = loc[1].toFloat()
            val right = left + child.width
            val bottom = top + child.height
            if (rawX in left..right && rawY in top..bottom) {
                return child
            }
        }
        return null
    }

    data class DragBounds(
        val minLeft: Int,
        val maxLeft: Int,
        val minTop: Int,
        val maxTop: Int
    )

    private fun currentBounds(activity: Activity, view: View): DragBounds {
        val decor = activity.window.decorView as ViewGroup
        val padding = SafeAreaHelper.getBarsOnly(activity)
        /**
         * Before the first layout the decor size is 0, so the display metrics are used instead.
         */
        val screenWidth = decor.width.takeIf { it > 0 } ?: activity.resources.displayMetrics.widthPixels
        val screenHeight = decor.height.takeIf { it > 0 } ?: activity.resources.displayMetrics.heightPixels
        val minLeft = padding.left
        /**
         * The floor keeps max at or above min, so coerceIn never gets an empty range when the view
         * is wider than the free space.
         */
        val maxLeft = (screenWidth - view.width - padding.right).coerceAtLeast(minLeft)
        val minTop = padding.top
        val maxTop = (screenHeight - view.height - padding.bottom).coerceAtLeast(minTop)
        return DragBounds(minLeft, maxLeft, minTop, maxTop)
    }

    private fun snapToEdge(view: View, lp: ViewGroup.MarginLayoutParams, activity: Activity, edgeMarginPx: Int) {
        val decor = activity.window.decorView as ViewGroup
        val padding = SafeAreaHelper.getBarsOnly(activity)
        val screenWidth = decor.width.takeIf { it > 0 } ?: activity.resources.displayMetrics.widthPixels

        val minLeft = padding.left + edgeMarginPx
        val maxLeft = (screenWidth - view.width - padding.right - edgeMarginPx).coerceAtLeast(minLeft)
        val center = lp.leftMargin + view.width / 2
        // The choice compares the view's centre with the screen midpoint: width 1080, view 200,
        // leftMargin 300 gives centre 400, which is below 540, so it snaps to minLeft.
        val target = if (center < screenWidth / 2) minLeft else maxLeft

        // Only leftMargin is animated, so the vertical position stays where the drag left it.
        ValueAnimator.ofInt(lp.leftMargin, target).apply {
            duration = 200
            addUpdateListener { anim ->
                lp.leftMargin = anim.animatedValue as Int
                view.layoutParams = lp
            }
            start()
        }
    }
}
