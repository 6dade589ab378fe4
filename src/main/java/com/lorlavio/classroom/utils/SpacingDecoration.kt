/*
 * Gives every grid cell offsets that take the same total width from each cell while keeping the
 * gaps between columns equal.
 */
package com.lorlavio.classroom.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the cells of a grid: horizontalSpacing px between columns, verticalSpacing px
 * between rows, none on the outer edges.
 */
class SpacingDecoration(private val horizontalSpacing: Int, private val verticalSpacing: Int) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items without an adapter position, such as ones being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // Assumes each item takes one span. Example with 3 columns and 30 px: left/right offsets
        // are 0/20, 10/10 and 20/0.
        val column = position % spanCount
        outRect.left = column * horizontalSpacing / spanCount
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
        // Only rows after the first get a top gap; layout managers other than grids count as one
        // column.
        outRect.top = if (position >= spanCount) verticalSpacing else 0
    }
}
