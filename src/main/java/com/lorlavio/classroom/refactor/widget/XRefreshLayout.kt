/*
 * Wraps a SmartRefreshLayout around one XRecyclerView and turns pull-to-refresh, scroll-ahead
 * preloading and paged list updates into calls on that view and its dslAdapter. After inflation
 * the first child is taken as the XRecyclerView, or one is created and inserted at index 0, and
 * the refresh listener is routed to onRefresh. A scroll listener watches a sliding window of item
 * positions and asks for the next page early, and onRefresh moves that window back to its start.
 * While attached, an AppBarLayout found under an enclosing CoordinatorLayout switches refresh off
 * unless the bar is fully expanded. The append overloads finish the refresh animation, then clear
 * or extend the adapter in pages of 20 rows and set the load-more footer state.
 */
package com.lorlavio.classroom.refactor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

open class XRefreshLayout : SmartRefreshLayout {

    /**
     * Set in onFinishInflate from the first child or a newly created view; every helper that
     * guards on hasRecyclerView relies on it being initialized by then.
     */
    lateinit var recyclerView: XRecyclerView
    /**
     * When false no recycler view is looked up or created, refresh events go to listener, and the
     * guarded helpers do nothing.
     */
    var hasRecyclerView = true
    /**
     * Kept by the setOnRefreshListener override so onRefresh can forward to it when there is no
     * recycler view.
     */
    private var listener: OnRefreshListener? = null
    /**
     * Held from attach to detach so the offset listener can be removed from the same bar.
     */
    private var appBarLayout: AppBarLayout? = null

    /**
     * 滑动到底 5个条目的时候便预加载
     */
    private var preloadMin = 15
    /**
     * Preloading fires while the last visible position is in [preloadMin, preloadMax), so at first
     * for positions 15 to 19; each trigger moves the window up by 20.
     */
    private var preloadMax = 20

    /**
     * 是否启用RecyclerView的嵌套滚动功能
     * 当启用时，RecyclerView可以参与父容器的嵌套滚动事件
     */
    var isRecyclerViewNestedScrollingEnabled = true
    /**
     * verticalOffset is 0 when the bar is fully expanded and negative while it collapses, so
     * pulling to refresh only works with the bar open.
     */
    private val appBarOffsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            // 当AppBar完全展开时允许刷新 否则禁用刷新
            setEnableRefresh(verticalOffset >= 0)
        }

    /**
     * Only read in onFinishInflate and initRecyclerView, so changing it after inflation does not
     * add or remove the scroll listener.
     */
    private var isPreloading = false

    /**
     * 附加到窗口时是否启用自身的嵌套滚动功能
     */
    private var isSelfNestedScrollingEnabled = false

    /**
     * Used for code-built instances: every attribute keeps its default, and unlike the XML
     * constructor this one does not call setEnableLoadMore(false).
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        // Attributes are read with no default style; the TypedArray is recycled right after the
        // last read.
        val a = context.obtainStyledAttributes(
            attributeSet, R.styleable.XRefreshLayout, 0, 0
        )
        hasRecyclerView = a.getBoolean(R.styleable.XRefreshLayout_hasRecyclerView, true)
        isPreloading = a.getBoolean(R.styleable.XRefreshLayout_isPreloading, false)
        isRecyclerViewNestedScrollingEnabled =
            a.getBoolean(R.styleable.XRefreshLayout_isRecyclerViewNestedScrollingEnabled, true)
        isSelfNestedScrollingEnabled = a.getBoolean(R.styleable.XRefreshLayout_isSelfNestedScrollingEnabled, false)
        a.recycle()
        //默认关闭自身的加载更多
        setEnableLoadMore(false)
    }

    /**
     * Runs after XML children are added, so getChildAt(0) is the first declared child; if it is
     * not an XRecyclerView and none was set yet, a new one is made.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (hasRecyclerView) {
            val recyclerViewOrNull: View? = getChildAt(0)
            if (recyclerViewOrNull is XRecyclerView) {
                recyclerView = recyclerViewOrNull
                recyclerView.isNestedScrollingEnabled = isRecyclerViewNestedScrollingEnabled
                if (isPreloading) {
                    initPreloading()
                }
                setOnRefreshListener(OnRefreshListener {
                    onRefresh()
                })
            } else {
                // Guards against creating a second recycler view if recyclerView was already set.
                if (!this::recyclerView.isInitialized) {
                    initRecyclerView()
                }
            }
        }
    }

    /**
     * Installs the same refresh routing and optional preloading as the inflated path, so both
     * paths end in the same state.
     */
    private fun initRecyclerView() {
        //创建并填充内容
        val context = context
        recyclerView = XRecyclerView(context)
        recyclerView.isNestedScrollingEnabled = isRecyclerViewNestedScrollingEnabled
        // Index 0 puts the new view in the slot onFinishInflate reads, ahead of any inflated
        // children.
        super.addView(recyclerView, 0)
        setOnRefreshListener(OnRefreshListener {
            onRefresh()
        })
        if (isPreloading) {
            initPreloading()
        }
    }

    /**
     * Attaches a scroll listener that requests the next page before the user reaches the end of
     * the list.
     */
    private fun initPreloading() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Logs the adapter's item count on every scroll callback, in either direction.
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            Logger.d(
                "XRefreshLayout",
                "向上滑动" + "  可视位置：  ---- " + recyclerView.dslAdapter.dataItems.size
            )
            // Only downward scrolling (dy positive) is checked, so scrolling back up never
            // triggers a preload.
            if (dy > 0) { //向上滑动
                // Picks the last visible position from whichever layout manager is set; any
                // manager that is neither staggered nor linear makes the cast fail.
                val lastVisiblePosition =
                    if (recyclerView.layoutManager is StaggeredGridLayoutManager) { //瀑布流
                        val layoutManager = recyclerView.layoutManager
                        //一维数组 恒定大小为跨度的大小 列数 每个参数表示与列对应的项的位置
                        val into = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
                        layoutManager.findLastVisibleItemPositions(into)
                        // Only the first span's last visible position is used, not the largest
                        // across all spans.
                        val lastVisibleItemPosition = into[0]
                        lastVisibleItemPosition
                    } else { //线性 网格
                        val layoutManager = recyclerView.layoutManager
                        (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    }
                // Example: last visible 17 with window 15..20 triggers, the window becomes 35..40,
                // and position 18 on the next scroll no longer triggers.
                if (lastVisiblePosition < preloadMax && lastVisiblePosition >= preloadMin) {
                    Logger.d(
                        "XRefreshLayout",
                        "向上滑动" + "  可视位置：" + lastVisiblePosition + "  ---- " + recyclerView.dslAdapter.dataItems.size
                    )
                    // The step of 20 matches the page size of 20 used by the append overloads.
                    preloadMin += 20
                    preloadMax += 20
                    recyclerView.onLoadMore()
                }
            }
            }
        })
    }

    /**
     * The work is posted to run later on the view's message queue; with a recycler view the
     * preload window goes back to 15..20 before it refreshes.
     */
    fun onRefresh() {
        post {
            if (hasRecyclerView) {
                //重置预加载区间
                preloadMin = 15
                preloadMax = 20
                recyclerView.onRefresh()
            } else {
                // Reached only when hasRecyclerView is false, where onFinishInflate installs no
                // internal listener, so this calls the listener set from outside.
                listener?.onRefresh(this)
            }
        }
    }

    /**
     * Does nothing unless a refresh is in progress; otherwise finishRefresh runs after delay
     * milliseconds, 300 by default.
     */
    fun onFinishRefresh(delay: Long = 300) {
        if (isRefreshing) {
            postDelayed({
                finishRefresh()
            }, delay)
        }
    }

    /**
     * Calls the base class and keeps a copy, because the base class does not expose the listener
     * to onRefresh.
     */
    override fun setOnRefreshListener(listener: OnRefreshListener?): RefreshLayout {
        super.setOnRefreshListener(listener)
        this.listener = listener
        return this
    }

    /**
     * Hands the callback to the recycler view; without one it is ignored.
     */
    fun setOnRefreshListener(
        l: (restart: Boolean, page: Int) -> Unit
    ) {
        if (hasRecyclerView) {
            recyclerView.setOnRefreshListener(l)
        }
    }

    fun clearItems() {
        if (hasRecyclerView) {
            recyclerView.clearItems()
        }
    }

    fun clearHeaderItems() {
        if (hasRecyclerView) {
            recyclerView.clearHeaderItems()
        }
    }

    fun clearAllItems() {
        if (hasRecyclerView) {
            recyclerView.clearAllItems()
        }
    }

    /**
     * This and the following header and footer helpers change the adapter's header or footer list
     * and do nothing without a recycler view.
     */
    fun <T : DslAdapterItem> appendHeader(item: T) {
        if (hasRecyclerView) {
            recyclerView.dslAdapter.changeHeaderItems { it.add(item) }
        }
    }

    fun <T : DslAdapterItem> appendHeader(index: Int, item: T) {
        if (hasRecyclerView) {
            recyclerView.dslAdapter.changeHeaderItems { it.add(index, item) }
        }
    }

    fun <T : DslAdapterItem> appendFooter(item: T) {
        if (hasRecyclerView) {
            recyclerView.dslAdapter.changeFooterItems { it.add(item) }
        }
    }

    fun <T : DslAdapterItem> appendFooter(index: Int, item: T) {
        if (hasRecyclerView) {
            recyclerView.dslAdapter.changeFooterItems { it.add(index, item) }
        }
    }

    /**
     * Nested scrolling is turned on before the AppBarLayout lookup; both run on each attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 启用嵌套滚动功能
        if (isSelfNestedScrollingEnabled) {
            enableSelfNestedScrolling()
        }
        // 查找并关联AppBarLayout
        findAppBarLayoutAndAttachListener()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeAppBarLayoutListener()
    }

    /**
     * Climbs the ancestors to the nearest CoordinatorLayout and uses the first AppBarLayout among
     * its direct children; none found leaves refresh settings unchanged.
     */
    private fun findAppBarLayoutAndAttachListener() {
        // 向上遍历父布局层级，找到CoordinatorLayout
        var parent: ViewParent? = parent
        while (parent != null && parent !is CoordinatorLayout) {
            parent = parent.parent
        }
        if (parent is CoordinatorLayout) {
            val coordinatorLayout = parent as CoordinatorLayout
            // 遍历CoordinatorLayout的所有子视图，找到AppBarLayout
            for (i in 0 until coordinatorLayout.childCount) {
                val child = coordinatorLayout.getChildAt(i)
                if (child is AppBarLayout) {
                    appBarLayout = child
                    // 添加偏移监听器，AppBar展开时启用刷新功能
                    appBarLayout!!.addOnOffsetChangedListener(appBarOffsetChangedListener)
                    // 初始化显示状态，当AppBar完全展开时允许刷新
                    if (appBarLayout != null) {
                        // Applies the current state at once: a bar whose top is below 0 is partly
                        // collapsed, so refresh starts disabled.
                        setEnableRefresh(appBarLayout!!.top >= 0)
                    }
                    break
                }
            }
        }
    }

    /**
     * Clearing the field means the next attach looks the bar up again instead of reusing a stale
     * one.
     */
    private fun removeAppBarLayoutListener() {
        appBarLayout?.removeOnOffsetChangedListener(appBarOffsetChangedListener)
        appBarLayout = null
    }

    /**
     * Tries three routes in turn, each in its own try so one failing does not skip the rest;
     * getMethod only finds public methods, and errors are dropped.
     */
    private fun enableSelfNestedScrolling() {
        // 启用自身的 NestedScrolling 交互，让父容器（CoordinatorLayout）感知滚动行为
        try { ViewCompat.setNestedScrollingEnabled(this, true) } catch (_: Throwable) {}
        try {
            // 通过反射调用自身的 setEnableNestedScroll
            val m = javaClass.getMethod("setEnableNestedScroll", Boolean::class.javaPrimitiveType)
            m.invoke(this, true)
        } catch (_: Throwable) {}
        try { javaClass.getMethod("setNestedScrollingEnabled", Boolean::class.javaPrimitiveType).invoke(this, true) } catch (_: Throwable) {}
    }

    /**
     * Finishes any running refresh, resets the adapter status, then adds item as the last data
     * item.
     */
    fun <T : DslAdapterItem> append(item: T) {
        onFinishRefresh()
        if (hasRecyclerView) {
            recyclerView.apply {
                resetAdapterStatus()
                dslAdapter.addLastItem(item)
            }
        }
    }

    /**
     * Unlike the single-argument version this does not finish a running refresh.
     */
    fun <T : DslAdapterItem> append(index: Int, item: T) {
        if (hasRecyclerView) {
            recyclerView.apply {
                resetAdapterStatus()
                dslAdapter.insertItem(index, item)
            }
        }
    }

    /**
     * Builds one new item of class T per data entry and sets its itemData; an entry whose item
     * comes back null is dropped by mapNotNull.
     */
    inline fun <reified T : DslAdapterItem> append(
        index: Int = -1,
        items: List<Any?>,
        noinline initItem: T.() -> Unit = {}
    ) {
        if (hasRecyclerView) {
            recyclerView.apply {
                resetAdapterStatus()
                val list = items.mapNotNull {
                    updateOrCreateItemByClass(T::class.java, null, initItem)?.apply {
                        itemData = it
                    }
                }
                dslAdapter.insertItem(index, list)
            }
        }
    }

    /**
     * Page 1 clears the adapter; later pages are written at offset (pageIndex - 1) * 20, so page 3
     * starts at row 40.
     */
    inline fun <reified T : DslAdapterItem> append(
        items: List<Any?>?,
        alwaysEnableLoadMoreIndex: Int = -1,
        scrollStart: Boolean = true,
        noinline initItem: T.(item: Any?) -> Unit = {}
    ) {
        //刷新结束 关闭刷新ui
        onFinishRefresh()
        if (hasRecyclerView) {
            recyclerView.apply {
                if (pageIndex == 1) {

                    dslAdapter.clearItems()
                    dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300))
                }
                //按页更新数据 每页20条
                val requestPage = (pageIndex - 1) * 20
                dslAdapter.updateData {
                    updatePage = requestPage
                    pageSize = 20
                    updateDataList = items
                    updateOrCreateItem = { item, data, _ ->
                        updateOrCreateItemByClass(T::class.java, item) {
                            initItem(this, data)
                        }
                    }
                    if (alwaysEnableLoadMoreIndex != -1) {
                        // With alwaysEnableLoadMoreIndex 5 and 20 items, 5 < 20 sets
                        // alwaysEnableLoadMore to true; a null list counts as size 0.
                        alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
                    }
                }
                //不足20判断为最后一页
                noLoadMore = (items?.size ?: 0) < 20
                //没有更多数据时提示没有更多 否则结束加载更多状态
                if (noLoadMore) {
                    dslAdapter.toLoadNoMore()
                } else {
                    dslAdapter.toLoadMoreEnd()
                }
                if (scrollStart && pageIndex == 1) {
                    scrollToPosition(0)
                }
            }
        }
    }

    /**
     * Same paging as the overload above, except refresh also clears the list and scrolls to the
     * top on any page.
     */
    inline fun <reified T : DslAdapterItem> append(
        refresh: Boolean = false,
        items: List<Any?>?,
        alwaysEnableLoadMoreIndex: Int = -1,
        scrollStart: Boolean = true,
        noinline initItem: T.(item: Any?) -> Unit = {}
    ) {
        //刷新结束 关闭刷新ui
        onFinishRefresh()
        if (hasRecyclerView) {
            recyclerView.apply {
                if (pageIndex == 1 || refresh) {
                    dslAdapter.clearItems()
                    dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300))
                }
                //按页更新数据 每页20条
                val requestPage = (pageIndex - 1) * 20
                dslAdapter.updateData {
                    updatePage = requestPage
                    pageSize = 20
                    updateDataList = items
                    updateOrCreateItem = { item, data, _ ->
                        updateOrCreateItemByClass(T::class.java, item) {
                            initItem(this, data)
                        }
                    }
                    if (alwaysEnableLoadMoreIndex != -1) {
                        alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
                    }
                }
                //不足20判断为最后一页
                noLoadMore = (items?.size ?: 0) < 20
                //没有更多数据时提示没有更多 否则结束加载更多状态
                if (noLoadMore) {
                    dslAdapter.toLoadNoMore()
                } else {
                    dslAdapter.toLoadMoreEnd()
                }
                if (scrollStart && (pageIndex == 1 || refresh)) {
                    scrollToPosition(0)
                }
            }
        }
    }

    /**
     * Written from its callers: shows one page of [data] as [T] items the way [append] does (page
     * 1 or [refresh] replaces the list, 20 rows a page, a short page ends paging), then hands the
     * page and whether more pages follow to [onLoaded]. With a [total] (>= 0) there are more pages
     * only while the pages shown so far hold fewer rows than it.
     */
    inline fun <reified T : DslAdapterItem> onLoadData(
        refresh: Boolean = false,
        data: List<Any?>?,
        alwaysEnableLoadMoreIndex: Int = -1,
        total: Int = -1,
        onLoaded: (data: List<Any?>?, isHasNextPage: Boolean) -> Unit = { _, _ -> }
    ) {
        append<T>(refresh, data, alwaysEnableLoadMoreIndex)
        val pagesEnd = hasRecyclerView && recyclerView.noLoadMore
        // Example: pageIndex 2, total 45 and a full page of 20 gives 40 < 45, so another page is
        // reported; a short page always reports none.
        onLoaded(data, !pagesEnd && (total < 0 || recyclerView.pageIndex * 20 < total))
    }

    /**
     * Calls through without the hasRecyclerView guard the other helpers use, so recyclerView must
     * already be set.
     */
    fun resetAdapterStatus(){
        recyclerView.resetAdapterStatus()
    }
}
