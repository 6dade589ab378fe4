/*
 * Smooth scroller that decides where a time tag lands. The first tag aligns to the start, the last
 * tag aligns to the end, and any other tag is centered. With a single tag, position 0 is matched
 * first, so it aligns to the start.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.recyclerview.widget.LinearSmoothScroller
import com.lorlavio.classroom.refactor.entity.TimeTagInfoBean

class TagCenterScroller(
    activity: VideoPlayActivity,
    private val position: Int,
    private val tags: List<TimeTagInfoBean>,
) : LinearSmoothScroller(activity) {

    override fun getHorizontalSnapPreference(): Int = SNAP_TO_ANY

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        var viewAnchor = viewStart
        var boxAnchor = boxStart
        when (position) {
            0 -> {}
            tags.lastIndex -> return boxEnd - viewEnd
            else -> {
                // The midpoints give the centering offset; for example, a view at 100..200 in a
                // box at 0..400 yields 200 - 150 = 50.
                viewAnchor = (viewStart + viewEnd) / 2
                boxAnchor = (boxStart + boxEnd) / 2
            }
        }
        return boxAnchor - viewAnchor
    }
}
