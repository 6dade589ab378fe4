/*
 * Vertical scrolling stays off until scrollEnabled is set to true, and the flag is read each time
 * RecyclerView asks.
 */
package com.lorlavio.classroom.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ToggleScrollLinearLayoutManager(
    context: Context
) : LinearLayoutManager(context) {
    var scrollEnabled: Boolean = false

    override fun canScrollVertically() = scrollEnabled
}
