// Stand-in for the outside library DslAdapter (com.angcyo.dsladapter), written for this project
// from its callers: one row of a DslAdapter, carrying its layout, data and bind callbacks.
package com.angcyo.dsladapter

import android.view.View

open class DslAdapterItem {
    /** Layout inflated for this row. */
    var itemLayoutId: Int = -1

    /** Data the row shows; updateData sets it for every row it creates or reuses. */
    var itemData: Any? = null

    var itemTag: String? = null
        @JvmName("itemTagProp") set

    fun setItemTag(tag: String?) {
        itemTag = tag
    }

    /** Click on the whole row, set on every bind. */
    var itemClick: ((View) -> Unit)? = null

    /** Extra bind step run after [onItemBind]'s own work. */
    var itemBindOverride: ((DslViewHolder, Int, DslAdapterItem, List<Any>) -> Unit)? = null

    /** The first payload of the last bind (null for a full bind). */
    var payload: Any? = null

    /** The adapter that last bound this item. */
    var itemDslAdapter: DslAdapter? = null

    /** Selected state, kept by [ItemSelectorHelper]. */
    var itemIsSelected: Boolean = false

    /** View type of the row: the layout id unless set. */
    var itemViewType: Int? = null
        get() = field ?: itemLayoutId

    /** Width of the row's view in px, applied on every bind; null keeps the layout's width. */
    var itemWidth: Int? = null

    /** Layout to inflate now (status rows change it with their state). */
    open fun currentLayoutId(): Int = itemLayoutId

    open fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        itemClick?.let { click -> itemHolder.itemView.setOnClickListener { click(it) } }
        itemWidth?.let { w -> itemHolder.itemView.layoutParams?.let { it.width = w; itemHolder.itemView.layoutParams = it } }
        itemBindOverride?.invoke(itemHolder, itemPosition, adapterItem, payloads)
    }

    /** Re-binds this row, handing [payload] to [onItemBind]. */
    fun updateAdapterItem(payload: Any? = null) {
        val adapter = itemDslAdapter ?: return
        val index = adapter.adapterItems.indexOf(this)
        if (index >= 0) adapter.notifyItemChanged(index, payload)
    }

    /** Re-binds every row of the adapter (rows may depend on this one's state). */
    fun updateItemDepend() {
        itemDslAdapter?.updateItemDepend()
    }
}

/** The holder showing this row now, if it is on screen. */
fun DslAdapterItem.findViewHolder(): DslViewHolder? {
    val adapter = itemDslAdapter ?: return null
    val index = adapter.adapterItems.indexOf(this)
    if (index < 0) return null
    return adapter._recyclerView?.findViewHolderForAdapterPosition(index) as? DslViewHolder
}

/**
 * The row shown instead of the data while the adapter is in a state other than
 * [ADAPTER_STATUS_NONE] (1 = empty, 2 = loading, 3 = error).
 */
open class DslAdapterStatusItem : DslAdapterItem() {
    companion object {
        const val ADAPTER_STATUS_NONE = 0
        const val ADAPTER_STATUS_EMPTY = 1
    }

    /** false: the status row is never shown. */
    var itemStateEnable: Boolean = true

    var itemState: Int = ADAPTER_STATUS_NONE

    /** Layout per state; [itemLayoutId] for states not in the map. */
    val itemStateLayoutMap: MutableMap<Int, Int> = mutableMapOf()

    override fun currentLayoutId(): Int = itemStateLayoutMap[itemState] ?: itemLayoutId

    fun isShown(): Boolean = itemStateEnable && itemState != ADAPTER_STATUS_NONE
}

/**
 * The last row while paging: in state [LOAD_MORE_NORMAL] binding it asks for the next page
 * through [onLoadMore]; [LOAD_MORE_NO_MORE] shows the end of the list.
 */
open class DslLoadMoreItem : DslAdapterStatusItem() {
    companion object {
        const val LOAD_MORE_NORMAL = 0
        const val LOAD_MORE_LOADING = 1
        const val LOAD_MORE_NO_MORE = 2
    }

    var onLoadMore: ((DslViewHolder) -> Unit)? = null

    init {
        itemStateEnable = false
        itemState = LOAD_MORE_NORMAL
    }

    override fun onItemBind(
        itemHolder: DslViewHolder,
        itemPosition: Int,
        adapterItem: DslAdapterItem,
        payloads: List<Any>
    ) {
        super.onItemBind(itemHolder, itemPosition, adapterItem, payloads)
        if (itemState == LOAD_MORE_NORMAL && onLoadMore != null) {
            itemState = LOAD_MORE_LOADING
            // Posted: the request must not start inside the RecyclerView's layout pass.
            itemHolder.itemView.post { onLoadMore?.invoke(itemHolder) }
        }
    }
}
