// Stand-in for flowlayout's TagAdapter (com.zhy.view.flowlayout), written for this project: the tag
// data, the view of each tag and the positions chosen before display.
package com.zhy.view.flowlayout

import android.view.View

abstract class TagAdapter<T>(private val data: List<T?>) {

    internal val preselected = LinkedHashSet<Int>()
    internal var onChanged: (() -> Unit)? = null

    val count: Int get() = data.size

    fun getItem(position: Int): T? = data[position]

    abstract fun getView(parent: FlowLayout, position: Int, t: T?): View

    /** Marks these positions selected; positions outside the data are ignored. */
    fun setSelectedList(vararg positions: Int) {
        preselected.clear()
        positions.filterTo(preselected) { it in data.indices }
        onChanged?.invoke()
    }
}
