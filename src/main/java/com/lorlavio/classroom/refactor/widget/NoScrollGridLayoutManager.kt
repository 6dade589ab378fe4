/*
 * Grid layout manager that reports neither axis as scrollable, so a RecyclerView using it lays
 * items out as a grid but never scrolls them.
 */
package com.lorlavio.classroom.refactor.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

class NoScrollGridLayoutManager @JvmOverloads constructor(
    context: Context,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean = false
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {
    override fun canScrollVertically(): Boolean {
        return false // 竖直禁止滚动
    }

    override fun canScrollHorizontally(): Boolean {
        return false // 水平禁止滚动
    }
}
