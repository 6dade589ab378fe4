/*
 * Arbitrates touch gestures between a scrollable first child and an enclosing horizontal
 * ViewPager2. Interception and touch callbacks both feed one handler, which never consumes events
 * itself and only toggles the parent chain's disallow-intercept flag. On touch down the pager is
 * blocked. The first move past the touch slop locks the gesture to horizontal or vertical. A
 * horizontal gesture releases the pager only once the child can no longer scroll that way. The
 * start point and the lock are shared state, reset on every down, up and cancel, and an optional
 * callback reports these phases and edge pulls.
 */
package com.lorlavio.classroom.refactor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 一个辅助我们在支持嵌套垂直/水平方向可以滚动的子View与父级ViewPager2之间进行滚动的容器。
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Minimum movement in pixels before the gesture direction is decided.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f
    private var directionLocked: Boolean? = null // true 水平, false 垂直, null 未知
    /**
     * Receives 0 with the masked action on down, up and cancel, and 1 or -1 on each move that
     * pushes against an edge the child cannot scroll past.
     */
    var onHorizontalEdgeAttempt: ((direction: Int, action: Int) -> Unit)? = null

    /**
     * 查找父级ViewPager2
     */
    private val viewPager2 by lazy(LazyThreadSafetyMode.NONE) {
        // Starts at this view and walks up through View parents; the first result, possibly null,
        // is cached for the view's lifetime.
        var v: View? = this
        while (v != null) {
            val p = v.parent
            if (p is ViewPager2) return@lazy p
            v = p as? View
        }
        null
    }

    /**
     * Only the first child is checked for scrollability.
     */
    private val scrollableChild: View? get() = if (childCount > 0) getChildAt(0) else null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        handleTouchEvent(ev)
        // Returns the superclass result, so the host observes events without intercepting them.
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        handleTouchEvent(ev)
        return super.onTouchEvent(ev)
    }

    private fun handleTouchEvent(ev: MotionEvent) {
        val pager = viewPager2
        val child = scrollableChild ?: return

        // 存在父级ViewPager2时，只有在其水平滚动时才需要处理
        if (pager != null && pager.orientation != ViewPager2.ORIENTATION_HORIZONTAL) return

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialX = ev.x
                initialY = ev.y
                directionLocked = null
                // Blocks the pager until the direction is known;
                // requestDisallowInterceptTouchEvent is passed up the ViewGroup chain, so it
                // reaches the pager even through intermediate parents.
                parent.requestDisallowInterceptTouchEvent(true)
                onHorizontalEdgeAttempt?.invoke(0, ev.actionMasked)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                directionLocked = null
                parent.requestDisallowInterceptTouchEvent(false)
                onHorizontalEdgeAttempt?.invoke(0, ev.actionMasked)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - initialX
                val dy = ev.y - initialY
                val adx = abs(dx)
                val ady = abs(dy)

                val isHorizontal = when {
                    // Once locked, the direction holds for the rest of the gesture. Example with
                    // slop 16: dx -20 and dy 5 exceed the slop and lock horizontal; equal
                    // magnitudes lock vertical; moves still within the slop return early, leaving
                    // the pager blocked.
                    directionLocked != null -> directionLocked!!
                    adx > touchSlop || ady > touchSlop -> {
                        val horizontal = adx > ady
                        directionLocked = horizontal
                        horizontal
                    }
                    else -> return
                }

                if (!isHorizontal) {
                    // 竖向：完全交给子View，不转给 ViewPager
                    parent.requestDisallowInterceptTouchEvent(false)
                    return
                }

                // 水平：判断子View是否还能往该方向滚动
                val direction = if (dx < 0) 1 else -1
                val childCanScroll = ViewCompat.canScrollHorizontally(child, direction)

                // 只有当子View不能再滚动时，才允许ViewPager2拦截
                parent.requestDisallowInterceptTouchEvent(childCanScroll)

                // 通知外部当前尝试方向及手势阶段（仅在不能再滚动时触发）
                if (!childCanScroll) {
                    onHorizontalEdgeAttempt?.invoke(direction, ev.actionMasked)
                }
            }
        }
    }
}
