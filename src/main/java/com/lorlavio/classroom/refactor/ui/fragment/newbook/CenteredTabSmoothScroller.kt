/*
 * Smooth scroller for the tab list that aligns the first tab to the start, the last tab to the
 * end, and any other tab's centre to the list centre. It uses a fixed speed and keeps each scroll
 * between 140 and 220 ms.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * 用于让当前点击的 Tab 尽量滚动到列表视觉中心。
 */
class CenteredTabSmoothScroller(
    private val index: Int,
    private val fragment: BookDetailNewFragment,
    context: Context,
) : LinearSmoothScroller(context) {

    override fun getHorizontalSnapPreference(): Int {
        return SNAP_TO_ANY
    }

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int,
    ): Int {
        return when {
            index == 0 -> boxStart - viewStart
            index == fragment.tabAdapter.itemCount - 1 -> boxEnd - viewEnd
            else -> {
                // Example: a view at 300..400 in a box at 0..1000 has centres 350 and 500, so dt
                // is 150.
                val viewCenter = (viewStart + viewEnd) / 2
                val boxCenter = (boxStart + boxEnd) / 2
                boxCenter - viewCenter
            }
        }
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 40f / displayMetrics.densityDpi
    }

    override fun calculateTimeForScrolling(dx: Int): Int {
        return super.calculateTimeForScrolling(dx).coerceIn(140, 220)
    }

}
