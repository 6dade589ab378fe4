/*
 * Keeps horizontal drags on this list from being taken by its ancestors, such as an enclosing
 * ViewPager2. When a touch goes down, it asks every ancestor not to intercept and turns off user
 * input on each ViewPager2 above it that still had it enabled. It lists those pagers in
 * lockedViewPagers. On up, cancel or detach it lifts the request and turns input back on only for
 * the listed pagers, so a pager disabled by other code stays disabled.
 */
package com.lorlavio.classroom.refactor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import androidx.viewpager2.widget.ViewPager2

class HorizontalExclusiveRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : XRecyclerView(context, attrs, defStyleAttr) {

    private val lockedViewPagers = mutableListOf<ViewPager2>()

    init {
        // With nested scrolling off, scroll deltas are not passed up to nested-scrolling parents.
        isNestedScrollingEnabled = false
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> lockParentHorizontalScroll()
            // The request is repeated on every move so it stays in force for the whole gesture.
            MotionEvent.ACTION_MOVE -> requestDisallowParentIntercept(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> unlockParentHorizontalScroll()
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        // Detaching during a gesture would otherwise leave the listed pagers without user input.
        unlockParentHorizontalScroll()
        super.onDetachedFromWindow()
    }

    private fun lockParentHorizontalScroll() {
        requestDisallowParentIntercept(true)
        lockedViewPagers.clear()

        var parent: ViewParent? = parent
        while (parent != null) {
            // Only pagers that are enabled now are disabled and recorded, which keeps unlock from
            // enabling a pager it did not switch off.
            if (parent is ViewPager2 && parent.isUserInputEnabled) {
                parent.isUserInputEnabled = false
                lockedViewPagers.add(parent)
            }
            parent.requestDisallowInterceptTouchEvent(true)
            parent = parent.parent
        }
    }

    private fun unlockParentHorizontalScroll() {
        requestDisallowParentIntercept(false)
        lockedViewPagers.forEach { pager ->
            pager.isUserInputEnabled = true
        }
        lockedViewPagers.clear()
    }

    private fun requestDisallowParentIntercept(disallowIntercept: Boolean) {
        var parent: ViewParent? = parent
        while (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept)
            parent = parent.parent
        }
    }
}
