package com.lorlavio.classroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Only downward-drag interception is added; all other cases defer to the ViewPager's own
 * interception, so horizontal paging still gets the gesture through the superclass handling.
 */
class BlockBackViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * 拖动进度 0f..1f。
     * 为 1f 时，向下拖动超过 touchSlop 的事件会被拦截。
     */
    var progress: Float = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                // Moves within the system touch slop in either direction are treated as taps, so
                // small jitter never triggers interception.
                if (abs(dy) < touchSlop) return super.onInterceptTouchEvent(ev)

                // Interception needs an exact 1f; any lower value, such as 0.99f, leaves downward
                // drags to the children.
                val p = progress
                // 进度为 1 且向下拖动：拦截事件
                if (p == 1f && dy > 0f) return true

                // 其余情况不拦截
                super.onInterceptTouchEvent(ev)
            }
            else -> super.onInterceptTouchEvent(ev)
        }
    }
}
