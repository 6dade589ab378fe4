// Stand-in for flowlayout's TagFlowLayout (com.zhy.view.flowlayout), written for this project: a
// FlowLayout of the adapter's tag views; a tap toggles the tag's selected state and reports it.
package com.zhy.view.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View

class TagFlowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    fun interface OnTagClickListener {
        fun onTagClick(view: View, position: Int, parent: FlowLayout): Boolean
    }

    private var tagClickListener: OnTagClickListener? = null
    private val selected = LinkedHashSet<Int>()

    private var tagAdapter: TagAdapter<*>? = null

    /**
     * Reading adapter before one is set throws IllegalStateException here, while the library's
     * getAdapter returns null.
     */
    var adapter: TagAdapter<*>
        get() = tagAdapter ?: throw IllegalStateException("TagFlowLayout has no adapter yet")
        set(adapter) = show(adapter)

    private fun show(adapter: TagAdapter<*>) {
        tagAdapter = adapter
        adapter.onChanged = { selected.clear(); selected.addAll(adapter.preselected); refreshSelection() }
        removeAllViews()
        selected.clear()
        selected.addAll(adapter.preselected)
        for (position in 0 until adapter.count) {
            @Suppress("UNCHECKED_CAST")
            val view = (adapter as TagAdapter<Any?>).getView(this, position, adapter.getItem(position))
            view.setOnClickListener {
                if (!selected.remove(position)) selected.add(position)
                refreshSelection()
                tagClickListener?.onTagClick(view, position, this)
            }
            addView(view)
        }
        refreshSelection()
    }

    fun setOnTagClickListener(listener: OnTagClickListener?) {
        tagClickListener = listener
    }

    private fun refreshSelection() {
        for (i in 0 until childCount) getChildAt(i).isSelected = i in selected
    }
}
