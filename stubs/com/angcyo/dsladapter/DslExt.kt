// Stand-in for the outside library DslAdapter (com.angcyo.dsladapter), written for this project
// from its callers: the helper functions around DslAdapter.
package com.angcyo.dsladapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Current status of the adapter: 0 none, 1 empty, 2 loading, 3 error. */
fun DslAdapter.adapterStatus(): Int = dslAdapterStatusItem.itemState

/** Paging may go on: the load-more row shows and asks for the next page when reached. */
fun DslAdapter.toLoadMoreEnd() = setLoadMore(DslLoadMoreItem.LOAD_MORE_NORMAL)

/** The last page is in: the load-more row shows its "no more" state. */
fun DslAdapter.toLoadNoMore() = setLoadMore(DslLoadMoreItem.LOAD_MORE_NO_MORE)

/** Grid rows take one span; the status and load-more rows take the whole width. */
fun GridLayoutManager.dslSpanSizeLookup(dslAdapter: DslAdapter?): GridLayoutManager {
    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // Only status and load-more rows take the full width here, while the library reads each
        // item's own span count.
        override fun getSpanSize(position: Int): Int =
            if (dslAdapter?.getItemData(position) is DslAdapterStatusItem) spanCount else 1
    }
    return this
}

fun gridLayout(
    context: Context?,
    dslAdapter: DslAdapter? = null,
    spanCount: Int = 4,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
): GridLayoutManager =
    GridLayoutManager(context, spanCount, orientation, reverseLayout).dslSpanSizeLookup(dslAdapter)

@JvmName("gridLayoutOf")
fun Context?.gridLayout(
    dslAdapter: DslAdapter? = null,
    spanCount: Int = 4,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
): GridLayoutManager = gridLayout(this, dslAdapter, spanCount, orientation, reverseLayout)

/** Single selection on this RecyclerView's DslAdapter. */
fun RecyclerView.singleModel() {
    (adapter as? DslAdapter)?.itemSelectorHelper?.selectorModel = ItemSelectorHelper.MODEL_SINGLE
}

/** Multiple selection on this RecyclerView's DslAdapter. */
fun RecyclerView.multiModel() {
    (adapter as? DslAdapter)?.itemSelectorHelper?.selectorModel = ItemSelectorHelper.MODEL_MULTI
}

/** Removes the rows of [item]'s class from every DslAdapter in this view. */
fun View.removeDslItem(item: DslAdapterItem) {
    val adapter = (this as? RecyclerView)?.adapter as? DslAdapter
    if (adapter != null) {
        val found = (adapter.headerItems + adapter.dataItems + adapter.footerItems)
            .filter { it.javaClass == item.javaClass }
        found.forEach { adapter.removeItem(it) }
    }
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).removeDslItem(item)
}

fun isListEmpty(list: Collection<*>?): Boolean = list == null || list.isEmpty()

@JvmName("isListEmptyExt")
fun Collection<*>?.isListEmpty(): Boolean = this == null || isEmpty()

val Collection<*>?.isListEmpty: Boolean
    @JvmName("isListEmptyProperty") get() = this == null || isEmpty()

/** Runs [action] when the receiver is null (the end of a `?.let { }` chain). */
fun Any?.elseNull(action: () -> Unit) {
    if (this == null) action()
}

fun <T : View> T.visible(value: Boolean = true): T {
    visibility = if (value) View.VISIBLE else View.GONE
    return this
}

fun <T : View> T.gone(value: Boolean = true): T {
    visibility = if (value) View.GONE else View.VISIBLE
    return this
}

fun <T : View> T.invisible(value: Boolean = true): T {
    visibility = if (value) View.INVISIBLE else View.VISIBLE
    return this
}

fun View.setWidthHeight(width: Int, height: Int) {
    val lp = layoutParams ?: ViewGroup.LayoutParams(width, height)
    lp.width = width
    lp.height = height
    layoutParams = lp
}

fun View.setHeight(height: Int) {
    val lp = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
    lp.height = height
    layoutParams = lp
}

/** Simple class name of the receiver. */
fun Any.className(): String = javaClass.simpleName
