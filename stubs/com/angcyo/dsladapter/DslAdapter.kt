// Stand-in for the outside library DslAdapter (com.angcyo.dsladapter), written for this project
// from its callers: a RecyclerView adapter whose rows are DslAdapterItem objects (header, data
// and footer rows, a status row and a load-more row). Every change is applied at once.
package com.angcyo.dsladapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

open class DslAdapter : RecyclerView.Adapter<DslViewHolder>() {

    val headerItems: MutableList<DslAdapterItem> = mutableListOf()
    val dataItems: MutableList<DslAdapterItem> = mutableListOf()
    val footerItems: MutableList<DslAdapterItem> = mutableListOf()

    /** Shown instead of the data rows while its state is not ADAPTER_STATUS_NONE. */
    var dslAdapterStatusItem: DslAdapterStatusItem = DslAdapterStatusItem()
        @JvmName("dslAdapterStatusItemProp") set(value) {
            value.itemState = field.itemState
            field = value
            notifyDataChanged()
        }

    fun setDslAdapterStatusItem(item: DslAdapterStatusItem) {
        dslAdapterStatusItem = item
    }

    val dslLoadMoreItem: DslLoadMoreItem = DslLoadMoreItem()

    val itemSelectorHelper: ItemSelectorHelper = ItemSelectorHelper(this)

    /** The RecyclerView this adapter is attached to. */
    var _recyclerView: RecyclerView? = null

    /** The rows as shown, rebuilt by [notifyDataChanged]. */
    var adapterItems: List<DslAdapterItem> = emptyList()
        private set

    private val onceAfterUpdates = mutableListOf<(DslAdapter) -> Unit>()
    private val layoutOfType = HashMap<Int, Int>()

    private fun buildAdapterItems(): List<DslAdapterItem> {
        val list = ArrayList<DslAdapterItem>(headerItems)
        if (dslAdapterStatusItem.isShown()) {
            list.add(dslAdapterStatusItem)
        } else {
            list.addAll(dataItems)
            if (dslLoadMoreItem.itemStateEnable && dataItems.isNotEmpty()) {
                list.addAll(footerItems)
                list.add(dslLoadMoreItem)
                return list
            }
        }
        list.addAll(footerItems)
        return list
    }

    override fun getItemCount(): Int = adapterItems.size

    fun getItemData(position: Int): DslAdapterItem? = adapterItems.getOrNull(position)

    override fun getItemViewType(position: Int): Int {
        val item = adapterItems[position]
        val layoutId = item.currentLayoutId()
        val type = if (item is DslAdapterStatusItem) layoutId else (item.itemViewType ?: layoutId)
        layoutOfType[type] = layoutId
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DslViewHolder {
        val layoutId = layoutOfType[viewType] ?: viewType
        val view = if (layoutId > 0) {
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        } else {
            // A row without a layout (e.g. the load-more row left unconfigured) takes no room.
            FrameLayout(parent.context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0) }
        }
        return DslViewHolder(view)
    }

    override fun onBindViewHolder(holder: DslViewHolder, position: Int) {
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: DslViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = adapterItems[position]
        item.itemDslAdapter = this
        item.payload = payloads.firstOrNull()
        item.onItemBind(holder, position, item, payloads)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        _recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (_recyclerView === recyclerView) _recyclerView = null
    }

    /** Rebuilds the shown rows from the lists and redraws them. */
    fun notifyDataChanged() {
        (headerItems + dataItems + footerItems).forEach { it.itemDslAdapter = this }
        dslAdapterStatusItem.itemDslAdapter = this
        dslLoadMoreItem.itemDslAdapter = this
        adapterItems = buildAdapterItems()
        notifyDataSetChanged()
        if (onceAfterUpdates.isNotEmpty()) {
            val actions = onceAfterUpdates.toList()
            onceAfterUpdates.clear()
            actions.forEach { it(this) }
        }
    }

    /** [action] runs once, after the next update of the rows. */
    fun onDispatchUpdatesOnce(action: (DslAdapter) -> Unit) {
        onceAfterUpdates.add(action)
    }

    fun notifyItemChangedPayload(position: Int, payload: Any?) {
        notifyItemChanged(position, payload)
    }

    /**
     * filterParams is ignored, as in updateAllItem and updateItemDepend: each call rebuilds every
     * row and calls notifyDataSetChanged, where the library diffs the old and new rows.
     */
    fun updateAllDataItem(filterParams: FilterParams = FilterParams()) = notifyDataChanged()

    fun updateAllItem(filterParams: FilterParams = FilterParams()) = notifyDataChanged()

    fun updateItemDepend(filterParams: FilterParams = FilterParams()) = notifyDataChanged()

    fun getDataList(filter: Boolean = true): List<DslAdapterItem> = dataItems.toList()

    fun clearItems() {
        dataItems.clear()
        notifyDataChanged()
    }

    fun clearHeaderItems() {
        headerItems.clear()
        notifyDataChanged()
    }

    fun clearFooterItems() {
        footerItems.clear()
        notifyDataChanged()
    }

    fun clearAllItems() {
        headerItems.clear()
        dataItems.clear()
        footerItems.clear()
        notifyDataChanged()
    }

    fun addLastItem(item: DslAdapterItem) {
        dataItems.add(item)
        notifyDataChanged()
    }

    /** Adds [item] after the data rows, then runs [then] on the adapter. */
    fun addLastItem(item: DslAdapterItem, then: DslAdapter.() -> Unit) {
        addLastItem(item)
        then()
    }

    /** [index] -1 (or past the end) appends. */
    fun insertItem(index: Int, item: DslAdapterItem) = insertItem(index, listOf(item))

    /** Inserts [item] at [index], then runs [then] on the adapter. */
    fun insertItem(index: Int, item: DslAdapterItem, then: DslAdapter.() -> Unit) {
        insertItem(index, item)
        then()
    }

    fun insertItem(index: Int, items: List<DslAdapterItem>) {
        if (index < 0 || index > dataItems.size) dataItems.addAll(items) else dataItems.addAll(index, items)
        notifyDataChanged()
    }

    fun removeItem(item: DslAdapterItem) {
        headerItems.remove(item)
        dataItems.remove(item)
        footerItems.remove(item)
        notifyDataChanged()
    }

    fun changeHeaderItems(change: (MutableList<DslAdapterItem>) -> Unit) {
        change(headerItems)
        notifyDataChanged()
    }

    fun changeFooterItems(change: (MutableList<DslAdapterItem>) -> Unit) {
        change(footerItems)
        notifyDataChanged()
    }

    fun changeDataItems(change: (MutableList<DslAdapterItem>) -> Unit) {
        change(dataItems)
        notifyDataChanged()
    }

    /** Adds the rows made in [action] (with `Item()() { ... }`) to the data rows. */
    fun render(action: DslAdapter.() -> Unit) {
        action()
        notifyDataChanged()
    }

    /** Inside [render] or updateData(append): adds this row after the data rows. */
    @JvmName("addLastItemOf")
    fun DslAdapterItem.addLastItem() {
        dataItems.add(this)
    }

    /** Inside [render]: configures this row and adds it. */
    @JvmName("invokeItem")
    operator fun <T : DslAdapterItem> T.invoke(config: T.() -> Unit = {}) {
        config()
        dataItems.add(this)
    }

    /** Configures [item] and adds it after the data rows. */
    fun <T : DslAdapterItem> invoke(item: T, config: T.() -> Unit = {}) = item.invoke(config)

    /** 0 none, 1 empty, 2 loading, 3 error: the data rows show only in 0. */
    fun setAdapterStatus(status: Int) {
        if (dslAdapterStatusItem.itemState == status) return
        dslAdapterStatusItem.itemState = status
        notifyDataChanged()
    }

    fun setLoadMore(state: Int) {
        dslLoadMoreItem.itemState = state
        notifyDataChanged()
    }
}

/** Update options. The stand-in applies every update at once, so the delays are not used. */
class FilterParams(
    val fromDslAdapterItem: DslAdapterItem? = null,
    val updateDependItemWithEmpty: Boolean = false,
    val asyncDiff: Boolean = false,
    val justRun: Boolean = false,
    val justFilter: Boolean = false,
    val enableFilter: Boolean = true,
    val payload: Any? = null,
    val filterData: Any? = null,
    val notifyDiffDelay: Long = 0L,
    val shakeDelay: Long = 0L,
    val duration: Long = 0L,
    val itemAnimDuration: Long = 0L,
    val itemAnimationDuration: Long = 0L,
    val min_UpdateTimeInterval: Long = 0L,
    val uiThreadDuration: Long = 0L,
    val updateDelay: Long = 0L,
    val waterModeItemDelay: Long = 0L,
    val itemChangFrom: Long = 0L,
    val itemUpdateFlag: Long = 0L,
    val overAllChanged: Long = 0L,
    config: FilterParams.() -> Unit = {}
) {
    var animDuration: Long = 0L

    init {
        config()
    }
}

/** Selection of rows: with [MODEL_SINGLE] selecting one row clears the others. */
class ItemSelectorHelper(private val adapter: DslAdapter) {
    companion object {
        const val MODEL_NORMAL = 0
        const val MODEL_SINGLE = 1
        const val MODEL_MULTI = 2
    }

    var selectorModel: Int = MODEL_NORMAL

    /** Selects the data row at [index]; out of range does nothing. */
    fun selector(index: Int, select: Boolean = true) {
        val items = adapter.dataItems
        val item = items.getOrNull(index) ?: return
        if (select && selectorModel == MODEL_SINGLE) items.forEach { it.itemIsSelected = false }
        item.itemIsSelected = select
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }
}
