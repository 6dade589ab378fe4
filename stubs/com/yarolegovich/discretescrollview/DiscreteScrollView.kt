// Stand-in for discrete-scrollview (com.yarolegovich.discretescrollview), written for this project:
// a horizontal RecyclerView that snaps one item to its centre, knows which item is centred, and hands
// each item's offset from the centre (in item widths) to an item transformer.
package com.yarolegovich.discretescrollview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class DiscreteScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var snapHelper: SnapHelper = PagerSnapHelper()
    private var transformer: ((View, Float) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = transformItems()
        })
    }

    /** The adapter position of the item nearest the centre. */
    val currentItem: Int
        get() = snapHelper.findSnapView(layoutManager)?.let { getChildAdapterPosition(it) }?.takeIf { it != NO_POSITION } ?: 0

    /** Keeps this many items beyond the screen laid out and cached. */
    fun setOffscreenItems(count: Int) {
        setItemViewCacheSize(count)
    }

    /** With true a fling can pass several items; with false it moves one at a time. */
    fun setSlideOnFling(slide: Boolean) {
        snapHelper.attachToRecyclerView(null)
        snapHelper = if (slide) LinearSnapHelper() else PagerSnapHelper()
        snapHelper.attachToRecyclerView(this)
    }

    fun setItemTransformer(transformer: (view: View, position: Float) -> Unit) {
        this.transformer = transformer
        transformItems()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        transformItems()
    }

    private fun transformItems() {
        val apply = transformer ?: return
        val centre = width / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.width == 0) continue
            apply(child, ((child.left + child.right) / 2f - centre) / child.width)
        }
    }
}
