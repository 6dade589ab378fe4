/*
 * Turns a RecyclerView into a paged list backed by a DslAdapter. A refresh or the adapter's
 * load-more footer changes pageIndex and calls the listener the caller registered. The caller then
 * hands each loaded page to one of the append overloads. Those overloads clear the list on page 1,
 * pass the data to updateData with a page offset, and set noLoadMore and the footer state, which
 * controls whether the next load-more call goes through. The apply methods swap the layout
 * manager, and enablePageState and setStatusItem control the adapter's status item.
 */
package com.lorlavio.classroom.refactor.widget

import com.lorlavio.classroom.core.EmptyDataItem
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.angcyo.dsladapter.DslAdapter
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslLoadMoreItem
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.adapterStatus
import com.angcyo.dsladapter.dslSpanSizeLookup
import com.angcyo.dsladapter.gridLayout
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.R
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

open class XRecyclerView(context: Context, attributeSet: AttributeSet?, defStyle: Int):RecyclerView(context,attributeSet, defStyle) {
    /**
     * One-based page counter shared by onRefresh, onLoadMore and the paging append overloads,
     * which read it to decide whether to clear the list and where the new page starts.
     */
    var pageIndex = 1
    /**
     * Starts as a no-op, so onRefresh before setOnRefreshListener only resets pageIndex.
     */
    private var listener: (isRefresh:Boolean,pageIndex:Int)-> Unit = { _, _ -> }
    /**
     * Created during property initialisation, before the init block runs. The footer's load-more
     * callback is routed to onLoadMore, so the noLoadMore guard applies to it.
     */
    val dslAdapter: DslAdapter = DslAdapter().apply {
        dslLoadMoreItem.onLoadMore = {
            onLoadMore()
        }
        dslAdapterStatusItem = EmptyDataItem()
    }

    /**
     * Starts true, so onLoadMore does nothing until an append overload receives a full page and
     * sets it false.
     */
    var noLoadMore = true

    init {
        // A view built in code has no layout params yet, so it is given MATCH_PARENT in both
        // directions.
        if (layoutParams == null) {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        // appendManual later overwrites this no-more layout entry, and nothing here sets it back.
        dslAdapter.dslLoadMoreItem.itemStateLayoutMap[DslLoadMoreItem.LOAD_MORE_NO_MORE] =
            R.layout.item_no_more_layout
        adapter = dslAdapter
        overScrollMode = OVER_SCROLL_NEVER
        // RecyclerView's own constructor may already have set a layout manager from XML
        // attributes. A grid set that way still needs the adapter's span size lookup.
        if(layoutManager == null) {
            layoutManager = LinearLayoutManager(context)
        } else if(layoutManager is GridLayoutManager) {
            (layoutManager as GridLayoutManager).dslSpanSizeLookup(dslAdapter)
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * Each apply method replaces the layout manager and then sets the status item flag, which
     * defaults to enabled.
     */
    fun applyLinearLayoutManager(layoutOrientation: Int = RecyclerView.VERTICAL, enablePageState: Boolean = true) {
        layoutManager = LinearLayoutManager(context, layoutOrientation,false)
        enablePageState(enablePageState)
    }
    fun applyGridLayoutManager(spanCount: Int,layoutOrientation: Int = RecyclerView.VERTICAL, enablePageState: Boolean = true) {
        // A plain grid already laid out this way is kept (a no-scroll grid is replaced), so
        // applying it again, as lists do on every page load, keeps the scroll position.
        val grid = layoutManager as? GridLayoutManager
        // Example: with a plain vertical 3-span grid, applyGridLayoutManager(3) keeps it, while
        // applyGridLayoutManager(4) builds a new one.
        if (grid == null || grid.javaClass != GridLayoutManager::class.java ||
            grid.spanCount != spanCount || grid.orientation != layoutOrientation) {
            layoutManager = gridLayout(context,dslAdapter,spanCount,layoutOrientation,false)
        }
        enablePageState(enablePageState)
    }
    fun applyNoScrollGridLayoutManager(spanCount: Int,layoutOrientation: Int = RecyclerView.VERTICAL, enablePageState: Boolean = true) {
        layoutManager = noScrollGridLayout(context, dslAdapter, spanCount, layoutOrientation, false)
        enablePageState(enablePageState)
    }
    fun applyStaggeredGridLayoutManager(spanCount: Int,layoutOrientation: Int = RecyclerView.VERTICAL, enablePageState: Boolean = true) {
        layoutManager = StaggeredGridLayoutManager(spanCount,layoutOrientation)
        enablePageState(enablePageState)
    }

    fun applyFlexboxLayoutManager(
        flexDirection: Int = FlexDirection.ROW,
        flexWrap: Int = FlexWrap.WRAP,
        justifyContent: Int = JustifyContent.FLEX_START,
        alignItems: Int = AlignItems.FLEX_START,
        enablePageState: Boolean = true
    ) {
        layoutManager = FlexboxLayoutManager(context, flexDirection,flexWrap).apply {
            this.justifyContent = justifyContent
            this.alignItems = alignItems
        }
        enablePageState(enablePageState)
    }
    /**
     * The flag is stored on the current status item only. setStatusItem assigns a new item, so the
     * flag must be set again after that call.
     */
    fun enablePageState(enable: Boolean) {
        dslAdapter.dslAdapterStatusItem.itemStateEnable = enable
    }
    fun setStatusItem(tips: String = "暂无内容",
                      emptyIcon: Int = R.drawable.ic_default_empty,
                      marginVertical: Int = R.dimen.dp_200,
                      actionStr: String = "",
                      isShowWhite: Boolean = false,
                      showWhiteStr: String = "",
                      onActionClick: (() -> Unit)? = null) {
        // marginVertical is a dimension resource id, converted here to pixels; 0 (as MyPlanFragment
        // passes) means no margin.
        val marginTop = if (marginVertical == 0) 0 else resources.getDimensionPixelSize(marginVertical)
        // Replaces the status item object; the action callback is wrapped so a null onActionClick
        // does nothing when tapped.
        dslAdapter.dslAdapterStatusItem = EmptyDataItem(tips, emptyIcon, actionText = actionStr, marginTop = marginTop) { onActionClick?.invoke() }
    }

    fun onRefresh() {
        pageIndex = 1
        // isRefresh is true here and false from onLoadMore, so one listener can handle both cases.
        listener.invoke(true,pageIndex)
    }

    /**
     * Example: after a full first page, noLoadMore is false, so pageIndex becomes 2 and the
     * listener gets (false, 2).
     */
    fun onLoadMore() {
        if(noLoadMore) return
        pageIndex++
        listener.invoke(false,pageIndex)
    }

    fun setOnRefreshListener(l: (isRefresh:Boolean,pageIndex:Int)-> Unit) {
        listener = l
    }

    fun clearItems() {
        dslAdapter.clearItems()
        dslAdapter.notifyDataChanged()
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

    fun notifyUpdateItem() {
        dslAdapter.updateAllDataItem(FilterParams(min_UpdateTimeInterval = 100))
    }

    fun<T: DslAdapterItem> appendHeader(item: T) {
        dslAdapter.changeHeaderItems { it.add(item) }
    }
    fun<T: DslAdapterItem> appendHeader(index: Int,item: T) {
        dslAdapter.changeHeaderItems { it.add(index,item) }
    }

    fun<T: DslAdapterItem> appendFooter(item: T) {
        dslAdapter.changeFooterItems { it.add(item) }
    }
    fun<T: DslAdapterItem> appendFooter(index: Int,item: T) {
        dslAdapter.changeFooterItems { it.add(index,item) }
    }

    /**
     * These appends add items without changing pageIndex or noLoadMore. Each first calls
     * resetAdapterStatus so that content replaces a status state.
     */
    fun<T: DslAdapterItem> append(item: T) {
        resetAdapterStatus()
        dslAdapter.addLastItem(item)
    }
    fun<T: DslAdapterItem> append(index: Int = -1,item: T) {
        resetAdapterStatus()
        dslAdapter.insertItem(index,item)
    }
    fun<T: DslAdapterItem> append(index: Int = -1,items: List<T>) {
        resetAdapterStatus()
        dslAdapter.insertItem(index,items)
    }
    /**
     * Creates one item of T per entry and stores the entry as its itemData. A null list inserts an
     * empty list.
     */
    inline fun<reified T:DslAdapterItem> append(index: Int = -1, items: List<*>?, noinline initItem: T.() -> Unit = {}) {
        resetAdapterStatus()
        val list = mutableListOf<T>()
        items?.forEach {
            val item = updateOrCreateItemByClass(T::class.java, null, initItem)
            item?.apply{
                itemData = it
                list.add(this)
            }
        }
        dslAdapter.insertItem(index,list)
    }
    inline fun<reified T:DslAdapterItem> append(items: List<*>?,alwaysEnableLoadMoreIndex: Int = -1,scrollStart: Boolean = true,crossinline initItem: T.(bean: Any?) -> Unit= {}) {
        // Page 1 starts from an empty list before the new data is applied.
        if(pageIndex == 1) {
            dslAdapter.clearItems()
            dslAdapter.updateAllDataItem(FilterParams(min_UpdateTimeInterval = 300))
        }
        // Uses a page size of Int.MAX_VALUE, so page 1 starts at offset 0. For any realistic list
        // size noLoadMore ends up true, so this overload leaves the footer in the no-more state.
        val requestPage = (pageIndex - 1) * Int.MAX_VALUE
        dslAdapter.updateData {
            updatePage = requestPage
            pageSize = Int.MAX_VALUE
            updateDataList = items
            updateOrCreateItem = { newItem, newItemData, _ ->
                updateOrCreateItemByClass(T::class.java, newItem) { initItem.invoke(this, newItemData) }
            }
            if (alwaysEnableLoadMoreIndex != -1) {
                // Example: index 5 with 8 items enables it, and with 3 items disables it. The
                // value -1 leaves the setting untouched.
                alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
            }
        }
        noLoadMore = (items?.size ?: 0) < Int.MAX_VALUE
        if(noLoadMore) dslAdapter.toLoadNoMore() else dslAdapter.toLoadMoreEnd()
        if (scrollStart && pageIndex == 1) {
            scrollToPosition(0)
        }
    }

    inline fun<reified T:DslAdapterItem> append(fromXRefresh: Boolean = false,refresh: Boolean = false,items: List<*>?,alwaysEnableLoadMoreIndex: Int = -1,scrollStart: Boolean = true,crossinline initItem: T.(bean: Any?) -> Unit = {}) {
        // refresh forces clearing, and the scroll below, even when pageIndex is past 1.
        if(pageIndex == 1 || refresh) {
            dslAdapter.clearItems()
            dslAdapter.updateAllDataItem(FilterParams(min_UpdateTimeInterval = 300))
        }
        // Example with fromXRefresh: pageIndex 3 gives offset 40. A page of 20 items keeps
        // load-more open; a page of 12 marks the end.
        val pageSize = if(fromXRefresh) 20 else Int.MAX_VALUE
        val requestPage = (pageIndex - 1) * pageSize
        dslAdapter.updateData {
            updatePage = requestPage
            this.pageSize = pageSize
            updateDataList = items
            updateOrCreateItem = { newItem, newItemData, _ ->
                updateOrCreateItemByClass(T::class.java, newItem) { initItem.invoke(this, newItemData) }
            }
            if (alwaysEnableLoadMoreIndex != -1) {
                alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
            }
        }
        noLoadMore = (items?.size ?: 0) < pageSize
        if(noLoadMore) dslAdapter.toLoadNoMore() else dslAdapter.toLoadMoreEnd()
        if (scrollStart && (pageIndex == 1 || refresh)) {
            scrollToPosition(0)
        }
    }
    /**
     * The caller supplies the page and limit directly. pageIndex and noLoadMore stay untouched,
     * and the footer always ends in the no-more state.
     */
    inline fun<reified T:DslAdapterItem> append(requestPage: Int,pageLimit: Int,items: List<*>?,crossinline initItem: T.(bean: Any?) -> Unit = {}) {
        dslAdapter.updateData {
            updatePage = requestPage
            pageSize = pageLimit
            updateDataList = items
            updateOrCreateItem = { newItem, newItemData, _ ->
                updateOrCreateItemByClass(T::class.java, newItem) { initItem.invoke(this, newItemData) }
            }
        }
        dslAdapter.toLoadNoMore()
    }

    /**
     * Appends after the current item count, read after any clearing, and uses the incoming list
     * size as the page size. The no-more layout swap below stays in effect for later appends too.
     */
    inline fun<reified T:DslAdapterItem> appendManual(refresh: Boolean = false,items: List<*>?,crossinline initItem: T.(bean: Any?) -> Unit = {}) {
        if(refresh) {
            dslAdapter.clearItems()
            dslAdapter.updateAllDataItem(FilterParams(min_UpdateTimeInterval = 300))
        }
        val itemCount = dslAdapter.itemCount
        val size = items?.size ?: 0
        dslAdapter.updateData {
            updatePage = itemCount
            pageSize = size
            updateDataList = items
            updateOrCreateItem = { newItem, newItemData, _ ->
                updateOrCreateItemByClass(T::class.java, newItem) { initItem.invoke(this, newItemData) }
            }
        }
        dslAdapter.dslLoadMoreItem.itemStateLayoutMap[DslLoadMoreItem.LOAD_MORE_NO_MORE] = R.layout.item_base_state
        dslAdapter.toLoadNoMore()
    }

    fun resetAdapterStatus() {
        // Only status 1 is reset to 0; any other status is left as it is.
        if(dslAdapter.adapterStatus() == 1) {
            dslAdapter.setAdapterStatus(0)
        }
    }

    /**通过[spanCount] 个数等分*/
    fun noScrollGridLayout(
        context: Context,
        dslAdapter: DslAdapter,
        spanCount: Int = 4,
        spanOrientation: Int = RecyclerView.VERTICAL,
        reverseLayout: Boolean = false
    ): GridLayoutManager {
        // The span size lookup lets each adapter item set its own span within the grid.
        val manager = NoScrollGridLayoutManager(
            context,
            spanCount,
            spanOrientation,
            reverseLayout
        )
        manager.dslSpanSizeLookup(dslAdapter)
        return manager
    }
}

/**
 * Shows one item of class T per entry of items, 20 a page: page 1 (the default) replaces the list,
 * later pages add to it.
 */
inline fun <reified T : DslAdapterItem> XRecyclerView.append(
    items: List<Any?>?,
    noinline initItem: T.(item: Any?) -> Unit = {}
) {
    // Unlike the member overloads, this one leaves item refresh, the footer state and scrolling
    // alone. It clears the list on page 1 and sets only the noLoadMore flag.
    if (pageIndex == 1) {
        dslAdapter.clearItems()
    }
    dslAdapter.updateData {
        // Pages are 20 long, so pageIndex 2 starts at offset 20.
        updatePage = (pageIndex - 1) * 20
        pageSize = 20
        updateDataList = items
        updateOrCreateItem = { item, data, _ ->
            updateOrCreateItemByClass(T::class.java, item) {
                initItem(this, data)
            }
        }
    }
    // Example: 20 items leave load-more open for onLoadMore, while 19 items or a null list close
    // it.
    noLoadMore = (items?.size ?: 0) < 20
}
