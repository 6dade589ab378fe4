package com.lorlavio.classroom.refactor.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid gaps: spacing px between columns and between rows; start px of margin on the outer left
 * and right; includeEdge also puts spacing above the first row and below every row.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val start: Int = 0,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Each cell gives up the same total width: (spanCount - 1) gaps plus both outer margins.
        val perCell = (2 * start + (spanCount - 1) * spacing) / spanCount
        outRect.left = start + column * spacing - column * perCell
        outRect.right = perCell - outRect.left
        if (includeEdge) {
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}
