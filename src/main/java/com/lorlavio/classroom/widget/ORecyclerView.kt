/*
 * Wraps a RecyclerView around a DslAdapter and adds helpers for layout managers, selection modes,
 * list edits and paged loading. The constructor builds the adapter, sets its status and
 * no-more-data layouts, and picks a default layout manager. Paging state lives in pageIndex and
 * noLoadMore. onRefresh and onLoadMore move pageIndex and report it to the listener set through
 * setOnRefreshListener. The caller then passes the fetched list to a reified append overload,
 * which fills the adapter, sets noLoadMore and switches the load-more footer. Most item helpers
 * call resetAdapterStatus first, so an empty-state placeholder gives way to real items.
 */
package com.lorlavio.classroom.widget

import android.content.Context
import android.util.AttributeSet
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

/**
 * Code-built instances go through the one- and two-argument constructors, which pass a null
 * AttributeSet and a zero defStyle down to the three-argument one.
 */
class ORecyclerView : RecyclerView {

    /** Dsl适配器 */
    val dslAdapter: DslAdapter

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * The adapter's load-more callback routes to this view's onLoadMore, so a reached load-more
     * footer triggers the paging listener, subject to the noLoadMore guard.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        //适配器的配置, 状态布局, 加载更多布局的配置
        dslAdapter = DslAdapter().apply {
            //状态视图布局
            dslAdapterStatusItem = DslAdapterStatusItem().apply { itemLayoutId = R.layout.item_base_state }
            //加载更多配置
            dslLoadMoreItem.onLoadMore = {
                this@ORecyclerView.onLoadMore()
            }
        }

        // Fills the parent's width and wraps its content height; a parent that attaches this view
        // may replace these params with its own.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        // Replaces the status item set in the apply block above with EmptyDataItem as the state
        // view.
        dslAdapter.dslAdapterStatusItem = EmptyDataItem()
        //2: 没有更多数据的状态
        dslAdapter.dslLoadMoreItem.itemStateLayoutMap[DslLoadMoreItem.LOAD_MORE_NO_MORE] = R.layout.item_no_more_layout
        // Attached before the layout-manager check, so the span lookup below is configured against
        // the adapter already in use.
        adapter = dslAdapter

        overScrollMode = OVER_SCROLL_NEVER

        //没有布局管理器时, 默认使用线性布局
        if (layoutManager == null) {
            // super() may already have created a layout manager from XML attributes; only when
            // none exists is a vertical linear one installed.
            layoutManager = LinearLayoutManager(context)
        } else {
            //已经是网格布局管理器时, 需要对适配器进行一下配置
            if (layoutManager is GridLayoutManager) {
                (layoutManager as GridLayoutManager).dslSpanSizeLookup(dslAdapter)
            }
        }
    }

    /** [androidx.recyclerview.widget.LinearLayoutManager], [androidx.recyclerview.widget.GridLayoutManager]或[androidx.recyclerview.widget.StaggeredGridLayoutManager]设置方向 */
    fun setOrientation(orientation: Int, enablePageState: Boolean = true) {
        // Changes orientation only for the three listed manager types; a FlexboxLayoutManager or
        // another manager is left untouched, but the page-state flag is still applied.
        when (layoutManager) {
            is LinearLayoutManager -> (layoutManager as? LinearLayoutManager)?.orientation =
                orientation

            is GridLayoutManager -> (layoutManager as? GridLayoutManager)?.orientation =
                orientation

            is StaggeredGridLayoutManager -> (layoutManager as? StaggeredGridLayoutManager)?.orientation =
                orientation
        }
        enablePageState(enablePageState)
    }

    /** [LinearLayoutManager] */
    fun applyLinearLayoutManager(orientation: Int = RecyclerView.VERTICAL, enablePageState: Boolean = true) {
        // Each apply* method replaces the whole layout manager and then resets the status-item
        // switch, so the last call decides both.
        layoutManager = LinearLayoutManager(context, orientation, false)
        enablePageState(enablePageState)
    }

    /** [GridLayoutManager] */
    fun applyGridLayoutManager(
        spanCount: Int,
        orientation: Int = RecyclerView.VERTICAL,
        enablePageState: Boolean = true
    ) {
        // gridLayout receives the adapter, so its span lookup can read span sizes from the
        // DslAdapter items, unlike a plain GridLayoutManager.
        layoutManager = gridLayout(
            context,
            dslAdapter,
            spanCount,
            orientation,
            false
        )
        enablePageState(enablePageState)
    }

    /** [StaggeredGridLayoutManager] */
    fun applyStaggeredGridLayoutManager(
        spanCount: Int,
        orientation: Int = RecyclerView.VERTICAL,
        enablePageState: Boolean = true
    ) {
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
        // Flex direction and wrap go to the constructor; the two alignment values are set
        // afterwards on the new instance.
        layoutManager = FlexboxLayoutManager(context, flexDirection, flexWrap).apply {
            this.justifyContent = justifyContent//对齐方式(水平)
            this.alignItems = alignItems//对齐方式(垂直)
        }
        enablePageState(enablePageState)
    }

    fun enablePageState(enable: Boolean) {
        // Turns the status item (empty, loading and similar states) on or off without changing the
        // adapter's current status value.
        dslAdapter.dslAdapterStatusItem.itemStateEnable = enable
    }
    //单选模式
    fun applySingleSelectorModel(defaultSelectorIndex: Int = -1) {
        // Selection is deferred with onDispatchUpdatesOnce so it runs after the next update
        // dispatch, when the items exist; the default -1 is passed through as is.
        this.singleModel()
        dslAdapter.onDispatchUpdatesOnce {
            it.itemSelectorHelper.selector(defaultSelectorIndex)
        }
    }

    //单选模式
    fun applySingleSelectorModel(defaultSelectorIndex: () -> Int) {
        // The supplier is called right away, not when updates dispatch.
        applySingleSelectorModel(defaultSelectorIndex())
    }

    //多选模式
    fun applyMultiSelectorModel(vararg defaultSelectorIndexs: Int) {
        // Every given index is selected inside one deferred callback; with no indices,
        // multi-select mode is set and nothing is selected.
        this.multiModel()
        dslAdapter.onDispatchUpdatesOnce {
            defaultSelectorIndexs.forEach { defaultSelectorIndex ->
                it.itemSelectorHelper.selector(defaultSelectorIndex)
            }
        }
    }

    //多选模式
    fun applyMultiSelectorModel(defaultSelectorIndexs: () -> IntArray) {
        // All indices go through one applyMultiSelectorModel call, so multiModel and a
        // one-shot update callback are registered once.
        applyMultiSelectorModel(*defaultSelectorIndexs())
    }

    /** 设置状态[DslAdapterStatusItem]*/
    fun setupPageStateItem(item: DslAdapterStatusItem) {
        dslAdapter.dslAdapterStatusItem = item
    }

    /**
     * Adds a fresh DslItemDecoration on every call, so two calls stack two decorations.
     */
    fun hasItemDecoration() {
        addItemDecoration(DslItemDecoration())
    }

    /** 显示空白占位 */
    fun setStatusItem(tips: String) {
        // Each call builds a new EmptyDataItem with the given tips text as the status item.
        dslAdapter.dslAdapterStatusItem = EmptyDataItem(tips)
    }

    /**
     * Starts at 1; onRefresh puts it back to 1 and onLoadMore raises it.
     */
    var pageIndex = 1
    /**
     * Starts true, so onLoadMore does nothing until a paged append sets it to false.
     */
    var noLoadMore = true


    fun onRefresh() {
        pageIndex = 1
        // The true flag marks a refresh; the listener gets page 1.
        listener.invoke(true,pageIndex)
    }

    fun onLoadMore() {
        // Example: after a full page with noLoadMore false and pageIndex 1, this moves pageIndex
        // to 2 and calls the listener with (false, 2).
        if (noLoadMore) return
        pageIndex++
        listener.invoke(false, pageIndex)
    }
    /**
     * Defaults to a no-op, so refresh and load-more before setOnRefreshListener do nothing
     * visible.
     */
    private var listener: (Boolean,Int) -> Unit = {_,_ ->  }
    fun setOnRefreshListener(l: (Boolean, Int) -> Unit): Unit {
        this.listener = l
    }

    fun clearItems() {
        dslAdapter.clearItems()
        // Clears the data items and then notifies the adapter of the change.
        dslAdapter.notifyDataChanged()
    }

    fun clearHeaderItems() {
        dslAdapter.clearHeaderItems()
    }

    fun removeItem(item: DslAdapterItem) {
        dslAdapter.removeItem(item)
        // updateItemDepend runs after the removal so the adapter updates its items.
        dslAdapter.updateItemDepend()
    }

    fun clearAllItems(){
        dslAdapter.clearAllItems()
        dslAdapter.updateItemDepend()
    }

    /**
     * Asks the adapter to update all items, with a 100 ms shakeDelay in the filter params.
     */
    fun notifyUpdateItem() {
        dslAdapter.updateAllDataItem(
            FilterParams(
                shakeDelay = 100L
            )
        )
    }

    fun <T : DslAdapterItem> appendHeader(item: T) {
        // Headers and footers go through changeHeaderItems or changeFooterItems and do not call
        // resetAdapterStatus.
        dslAdapter.changeHeaderItems { it.add(item) }
    }

    fun <T : DslAdapterItem> appendHeader(index: Int, item: T) {
        dslAdapter.changeHeaderItems { it.add(index, item) }
    }

    fun <T : DslAdapterItem> appendFooter(item: T) {
        dslAdapter.changeFooterItems { it.add(item) }
    }

    fun <T : DslAdapterItem> appendFooter(index: Int, item: T) {
        dslAdapter.changeFooterItems { it.add(index, item) }
    }

    fun <T : DslAdapterItem> append(item: T) {
        // Clears only an EMPTY status before adding, so the new item is not hidden behind the
        // placeholder.
        resetAdapterStatus()
        dslAdapter.addLastItem(item)
    }

    fun <T : DslAdapterItem> append(index: Int = -1, item: T) {
        resetAdapterStatus()
        dslAdapter.insertItem(index, item)
    }

    fun <T : DslAdapterItem> append(
        index: Int = -1,
        items: List<T>
    ) {
        resetAdapterStatus()
        dslAdapter.insertItem(index, items)
    }

    /**
     * 将数据列表转成对应的Item
     * [index] 指定插入到的位置
     * [items] 数据列表
     * [initItem] 对将要转换的Item进行更进一步的配置
     */
    inline fun <reified T : DslAdapterItem> append(
        index: Int = -1,
        items: List<Any?>?,
        noinline initItem: T.() -> Unit = {}
    ) {
        // One new T is built per data entry; a null list inserts an empty list.
        resetAdapterStatus()
        val dslItems = ArrayList<DslAdapterItem>()
        //转换items
        items?.forEach { data ->
            val dslItem = updateOrCreateItemByClass(T::class.java, null, initItem)
            // A null result is skipped, so dslItems can be shorter than items.
            if (dslItem != null) {
                dslItem.itemData = data
                dslItems.add(dslItem)
            }
        }
        dslAdapter.insertItem(index, dslItems)
    }

    /** ----------------------------加载更多数据------------------------------------*/
    /** Item数据列表有变化后, 需要更新[DslDataFilter]
     * [items] 加载的数据列表
     * [alwaysEnableLoadMoreIndex] 此次[items]的数据总数大于此值时, 始终启用加载更多. -1:取消选项
     * [initItem] 用来配置Item的数据信息
     * */
    inline fun <reified T : DslAdapterItem> append(
        items: List<Any?>?,
        alwaysEnableLoadMoreIndex: Int = -1,
        noinline initItem: T.(item: Any?) -> Unit = {}
    ) {
        // Page 1 drops old items before the new list is applied.
        if (pageIndex == 1) {
            //第一页时清空旧数据
            dslAdapter.clearItems()
            dslAdapter.updateAllDataItem(
                FilterParams(
                    shakeDelay = 300L
                )
            )
        }
        // With size at Int.MAX_VALUE, any list shorter than that makes noLoadMore true, so
        // toLoadNoMore runs and onLoadMore stops advancing pageIndex.
        val size = Int.MAX_VALUE
        // For page 1 this is 0.
        val requestPage = (pageIndex - 1) * size
        dslAdapter.updateData {
            updatePage = requestPage
            pageSize = size
            updateDataList = items
            // existItem is handed to updateOrCreateItemByClass so an item already at that slot can
            // be reused, and initItem gets the raw data.
            updateOrCreateItem = { existItem: DslAdapterItem?, data: Any?, index: Int ->
                //更新或创建Item
                updateOrCreateItemByClass(
                    T::class.java,
                    existItem
                ) { initItem(this, data) }
            }
            if (alwaysEnableLoadMoreIndex != -1) {
                // Example: an index of 5 with 8 items gives true; with 5 items it gives false; a
                // null list counts as 0.
                alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
            }
        }

        // Must run before the footer switch below, which reads it.
        noLoadMore = (items?.size ?: 0) < size
        //自动处理加载完成后的操作
        if (noLoadMore)
            dslAdapter.toLoadNoMore()
        else
            dslAdapter.toLoadMoreEnd()

        //第一页时滚动到顶部
        if (pageIndex == 1) {
            // Scrolls to the top only on page 1; later pages keep the current position.
            scrollToPosition(0)
        }
    }

    /**
     * [fromXRefresh] 为true时每页20条数据
     * [refresh] 为true时清空旧数据并滚动到顶部
     * */
    inline fun <reified T : DslAdapterItem> append(
        fromXRefresh: Boolean = false,
        refresh: Boolean = false,
        items: List<Any?>?,
        alwaysEnableLoadMoreIndex: Int = -1,
        noinline initItem: T.(item: Any?) -> Unit = {}
    ) {
        // refresh clears old items even when pageIndex is past 1.
        if (pageIndex == 1 || refresh) {
            //第一页或刷新时清空旧数据
            dslAdapter.clearItems()
            dslAdapter.updateAllDataItem(
                FilterParams(
                    shakeDelay = 300L
                )
            )
        }
        // Example: fromXRefresh true and pageIndex 3 give size 20 and requestPage 40.
        val size = if(fromXRefresh) 20 else Int.MAX_VALUE
        val requestPage = (pageIndex - 1) * size

        dslAdapter.updateData {
            updatePage = requestPage
            pageSize = size
            updateDataList = items
            updateOrCreateItem = { existItem: DslAdapterItem?, data: Any?, index: Int ->
                //更新或创建Item
                updateOrCreateItemByClass(
                    T::class.java,
                    existItem
                ) { initItem(this, data) }
            }

            if (alwaysEnableLoadMoreIndex != -1) {
                alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
            }
        }

        // Example with size 20: 20 items leave load-more on through toLoadMoreEnd, and 12 items
        // set noLoadMore and call toLoadNoMore.
        noLoadMore = (items?.size ?: 0) < size
        //自动处理加载完成后的操作
        if (noLoadMore)
            dslAdapter.toLoadNoMore()
        else
            dslAdapter.toLoadMoreEnd()

        //第一页或下拉刷新时滚动到顶部
        if (pageIndex == 1 || refresh) {
            // Uses the same condition as the clear above, so a refresh scrolls to the top.
            scrollToPosition(0)
        }
    }

    /** 重置[DslAdapterStatusItem]状态 */
    fun resetAdapterStatus() {
        // Only EMPTY is reset to NONE; loading, error or other statuses are left as they are.
        if (dslAdapter.adapterStatus() == DslAdapterStatusItem.ADAPTER_STATUS_EMPTY) {
            dslAdapter.setAdapterStatus(DslAdapterStatusItem.ADAPTER_STATUS_NONE)
        }
    }

    /**[DslAdapterStatusItem]状态设置*/
    fun setAdapterStatus(state: Int = DslAdapterStatusItem.ADAPTER_STATUS_EMPTY) {
        // With no argument this shows the EMPTY state.
        dslAdapter.setAdapterStatus(state)
    }
}
