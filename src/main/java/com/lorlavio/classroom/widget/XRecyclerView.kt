/*
 * Wraps a DslAdapter in a RecyclerView and adds layout-manager setup, status and load-more items,
 * selection modes and page-based loading. Callers register a listener with setOnRefreshListener.
 * onRefresh calls it with page 1, and the load-more item calls it with the next page. The caller
 * then passes the fetched list to one of the append overloads. These clear the list on the first
 * page, write rows through updateData, and set the load-more state by comparing the list size with
 * the page size. pageIndex and the adapter's status item are shared across all of these calls.
 */
package com.lorlavio.classroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslAdapterStatusItem
import com.angcyo.dsladapter.DslItemDecoration
import com.angcyo.dsladapter.DslLoadMoreItem
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.adapterStatus
import com.angcyo.dsladapter.dslSpanSizeLookup
import com.angcyo.dsladapter.gridLayout
import com.angcyo.dsladapter.multiModel
import com.angcyo.dsladapter.singleModel
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.R
import com.lorlavio.classroom.core.EmptyDataItem
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class XRecyclerView : RecyclerView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    /**
     * Kotlin runs property initializers before a secondary constructor body, so dslAdapter,
     * listener and pageIndex already exist here. The RecyclerView super constructor may already
     * have built a layout manager from an XML attribute. An XML grid manager keeps its type and
     * only gets dslSpanSizeLookup, so span sizes come from the adapter's items.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        dslAdapter.dslAdapterStatusItem = DslAdapterStatusItem().apply {
            itemLayoutId = R.layout.item_base_state
        }
        // pageIndex is incremented before the call, so with pageIndex 1 the listener receives
        // (false, 2), and pageIndex stays 2 afterwards.
        dslAdapter.dslLoadMoreItem.onLoadMore = {
            listener(false, ++pageIndex)
        }
        dslAdapter.dslAdapterStatusItem = EmptyDataItem()
        // Maps the no-more load state to its own layout.
        dslAdapter.dslLoadMoreItem.itemStateLayoutMap[DslLoadMoreItem.LOAD_MORE_NO_MORE] = R.layout.item_no_more_layout
        adapter = dslAdapter
        overScrollMode = View.OVER_SCROLL_NEVER
        //默认显示的布局
        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(context)
        } else if (layoutManager is GridLayoutManager) {
            (layoutManager as GridLayoutManager).dslSpanSizeLookup(dslAdapter)
        }
    }

    val dslAdapter: DslAdapter = DslAdapter()

    private var listener: (refresh: Boolean, page: Int) -> Unit = { _, _ -> }

    /**
     * Only the listed layout-manager types get the orientation; a Flexbox manager is left as it
     * is. enablePageState runs in every case.
     */
    fun setOrientation(orientation: Int, enablePageState: Boolean = true) {
        when (layoutManager) {
            is LinearLayoutManager -> (layoutManager as? LinearLayoutManager)?.orientation = orientation
            is GridLayoutManager -> (layoutManager as? GridLayoutManager)?.orientation = orientation
            is StaggeredGridLayoutManager -> (layoutManager as? StaggeredGridLayoutManager)?.orientation = orientation
        }
        enablePageState(enablePageState)
    }

    /**
     * Each apply method replaces the current layout manager and then reapplies the page-state
     * flag.
     */
    fun applyLinearLayoutManager(orientation: Int = RecyclerView.VERTICAL, enablePageState: Boolean = true) {
        layoutManager = LinearLayoutManager(context, orientation, false)
        enablePageState(enablePageState)
    }

    /**
     * Builds the grid through the adapter-aware gridLayout helper rather than a bare
     * GridLayoutManager.
     */
    fun applyGridLayoutManager(spanCount: Int, orientation: Int = RecyclerView.VERTICAL, enablePageState: Boolean = true) {
        layoutManager = context.gridLayout(
            dslAdapter,
            spanCount,
            orientation,
            false
        )
        enablePageState(enablePageState)
    }

    fun applyStaggeredGridLayoutManager(spanCount: Int, orientation: Int = RecyclerView.VERTICAL, enablePageState: Boolean = true) {
        layoutManager = StaggeredGridLayoutManager(spanCount, orientation)
        enablePageState(enablePageState)
    }

    fun applyFlexboxLayoutManager(
        flexDirection: Int = FlexDirection.ROW,
        flexWrap: Int = FlexWrap.WRAP,
        justifyContent: Int = JustifyContent.FLEX_START,
        alignItems: Int = AlignItems.FLEX_START,
        enablePageState: Boolean = true
    ) {
        val gridLayoutManager = FlexboxLayoutManager(context, flexDirection, flexWrap)
        gridLayoutManager.justifyContent = justifyContent
        gridLayoutManager.alignItems = alignItems
        layoutManager = gridLayoutManager
        enablePageState(enablePageState)
    }

    /**
     * The flag is written to the status item that is current now. An item installed later through
     * setupPageStateItem, setStatusItem or setEmptyIconStatusItem does not inherit it.
     */
    fun enablePageState(enable: Boolean) {
        dslAdapter.dslAdapterStatusItem.itemStateEnable = enable
    }

    /**
     * With the default -1, the index is passed unchanged to selector inside a callback that runs
     * once, on the adapter's next update dispatch.
     */
    fun applySingleSelectorModel(defaultSelectorIndex: Int = -1) {
        singleModel()
        dslAdapter.onDispatchUpdatesOnce {
            it.itemSelectorHelper
                .selector(defaultSelectorIndex)
        }
    }

    fun applySingleSelectorModel(defaultSelectorIndex: () -> Int) {
        applySingleSelectorModel(defaultSelectorIndex())
    }

    /**
     * Each index is selected in turn inside the same one-shot callback; an empty array selects
     * nothing.
     */
    fun applyMultiSelectorModel(vararg defaultSelectorIndexs: Int) {
        multiModel()
        dslAdapter.onDispatchUpdatesOnce { adapter ->
            defaultSelectorIndexs.forEach {
                adapter.itemSelectorHelper
                    .selector(it)
            }
        }
    }

    /**
     * All indices go through one vararg call, so multiModel and a one-time callback are
     * registered once, also for an empty array.
     */
    fun applyMultiSelectorModel(defaultSelectorIndexs: () -> IntArray) {
        applyMultiSelectorModel(*defaultSelectorIndexs())
    }

    fun setupPageStateItem(item: DslAdapterStatusItem) {
        dslAdapter.dslAdapterStatusItem = item
    }

    /**
     * Every call adds another DslItemDecoration, so calling it twice stacks two decorations.
     */
    fun hasItemDecoration() {
        addItemDecoration(DslItemDecoration())
    }

    /**
     * Replaces the status item with a new EmptyDataItem, so an earlier enablePageState setting is
     * not carried over.
     */
    fun setStatusItem(tips: String) {
        dslAdapter.dslAdapterStatusItem = EmptyDataItem(tips)
    }

    fun setEmptyIconStatusItem(tips: String, emptyIcon: Int) {
        dslAdapter.dslAdapterStatusItem = EmptyDataItem(tips, emptyIcon)
    }

    /**
     * Page number, starting at 1. onRefresh resets it, load-more increments it, and the paged
     * append overloads read it.
     */
    var pageIndex = 1

    /**
     * Resets to the first page before notifying, so the listener always receives (true, 1).
     */
    fun onRefresh() {
        pageIndex = 1
        listener(true, pageIndex)
    }

    fun setOnRefreshListener(l: (refresh: Boolean, page: Int) -> Unit) {
        listener = l
    }

    /**
     * updateItemDepend runs after each removal so the adapter re-evaluates its items after the
     * list changed.
     */
    fun clearItems() {
        dslAdapter.clearItems()
        dslAdapter.updateItemDepend()
    }

    fun clearHeaderItems() {
        dslAdapter.clearHeaderItems()
    }

    fun removeItem(item: DslAdapterItem) {
        dslAdapter.removeItem(item)
        dslAdapter.updateItemDepend()
    }

    fun clearAllItems() {
        dslAdapter.clearAllItems()
        dslAdapter.updateItemDepend()
    }

    /**
     * Refreshes every item, with the diff notification delayed by 100 ms.
     */
    fun notifyUpdateItem() {
        dslAdapter.updateAllItem(FilterParams(notifyDiffDelay = 100))
    }

    fun <T : DslAdapterItem> appendHeader(item: T) {
        dslAdapter.changeHeaderItems {
            it.add(item)
        }
    }

    fun <T : DslAdapterItem> appendHeader(index: Int, item: T) {
        dslAdapter.changeHeaderItems {
            it.add(index, item)
        }
    }

    /**
     * Clears an empty status first, so the new row is not hidden behind the empty-state item.
     */
    fun <T : DslAdapterItem> append(item: T) {
        resetAdapterStatus()
        dslAdapter.addLastItem(item)
    }

    fun <T : DslAdapterItem> append(index: Int = -1, item: T) {
        resetAdapterStatus()
        dslAdapter.insertItem(index, item)
    }

    fun <T : DslAdapterItem> append(index: Int = -1, items: List<T>) {
        resetAdapterStatus()
        dslAdapter.insertItem(index, items)
    }

    /**
     * Builds a fresh item of type T for each element (no existing item is passed), applies
     * initItem, and stores the element as itemData. A null list inserts an empty list.
     */
    inline fun <reified T : DslAdapterItem> append(index: Int = -1, items: List<*>?, noinline initItem: T.() -> Unit = {}) {
        resetAdapterStatus()
        val itemList = arrayListOf<DslAdapterItem>()
        items?.forEach {
            updateOrCreateItemByClass(T::class.java, null, initItem)?.apply {
                itemData = it
                itemList.add(this)
            }
        }
        dslAdapter.insertItem(index, itemList)
    }

    /**
     * Only the EMPTY status is reset to NONE; any other status is left unchanged.
     */
    fun resetAdapterStatus() {
        if (dslAdapter.adapterStatus() == DslAdapterStatusItem.ADAPTER_STATUS_EMPTY) {
            dslAdapter.setAdapterStatus(DslAdapterStatusItem.ADAPTER_STATUS_NONE)
        }
    }

    /**
     * With no argument, this marks the adapter as empty.
     */
    fun setAdapterStatus(state: Int = DslAdapterStatusItem.ADAPTER_STATUS_EMPTY) {
        dslAdapter.setAdapterStatus(state)
    }

    inline fun <reified T : DslAdapterItem> append(
        items: List<*>?,
        crossinline initItem: T.(any: Any?) -> Unit = {}
    ) {
        // On the first page the old rows are cleared and all items are refreshed, with the diff
        // delayed by 300 ms.
        if (pageIndex == 1) {
            dslAdapter.clearItems()
            dslAdapter.updateAllItem(FilterParams(notifyDiffDelay = 300))
        }
        // The value is (pageIndex − 1) × Int.MAX_VALUE, so pageIndex 1 gives updatePage 0.
        val requestPage = (pageIndex.dec()).times(Int.MAX_VALUE)
        dslAdapter.updateData {
            updatePage = requestPage
            pageSize = Int.MAX_VALUE
            updateDataList = items
            updateOrCreateItem = { item, any, _ ->
                updateOrCreateItemByClass(T::class.java, item) {
                    initItem(any)
                }
            }
        }
        // A list whose size equals the page size leaves load-more open for another page. A shorter
        // list, or a null list (whose null size never matches), marks no more.
        if (items?.size == Int.MAX_VALUE) {
            dslAdapter.toLoadMoreEnd()
        } else {
            dslAdapter.toLoadNoMore()
        }
        // After a first-page load the view scrolls back to the first row.
        if (pageIndex == 1) {
            scrollToPosition(0)
        }
    }

    inline fun <reified T : DslAdapterItem> append(
        fromXRefresh: Boolean = false,
        refresh: Boolean = false,
        items: List<*>?,
        crossinline initItem: T.(any: Any?) -> Unit = {}
    ) {
        // refresh forces the same clear as page 1, even when pageIndex is higher.
        if (pageIndex == 1 || refresh) {
            dslAdapter.clearItems()
            dslAdapter.updateAllItem(FilterParams(notifyDiffDelay = 300))
        }
        // Lists from XRefresh are paged in 20s; any other list is treated as one page of
        // Int.MAX_VALUE rows.
        val requestPageSize = if (fromXRefresh) 20 else Int.MAX_VALUE
        // For example, pageIndex 3 with fromXRefresh gives updatePage 40.
        val requestPage = (pageIndex.dec()).times(requestPageSize)
        dslAdapter.updateData {
            updatePage = requestPage
            pageSize = requestPageSize
            updateDataList = items
            updateOrCreateItem = { item, any, _ ->
                updateOrCreateItemByClass(T::class.java, item) {
                    initItem(any)
                }
            }
        }
        // With fromXRefresh, exactly 20 items keep load-more open; 19, or a null list, ends
        // paging.
        if (items?.size == requestPageSize) {
            dslAdapter.toLoadMoreEnd()
        } else {
            dslAdapter.toLoadNoMore()
        }
        // Scrolls to the top under the same condition that cleared the list.
        if (pageIndex == 1 || refresh) {
            scrollToPosition(0)
        }
    }



}
