/*
 * Wraps SmartRefreshLayout so that, unless XML attributes say otherwise, it creates its own
 * ORecyclerView and forwards refresh, clearing and appending to that view's dslAdapter. A pull
 * gesture reaches onRefresh, which posts either to the recycler view's refresh or to the stored
 * OnRefreshListener when there is no recycler view. The paged append overloads clear items on page
 * 1 and pass the list through updateData with a fixed page size of 20. They then set the load-more
 * footer from whether fewer than 20 items arrived. Once attached, every AppBarLayout in the
 * subtree turns refreshing off unless its vertical offset is zero or more.
 */
package com.lorlavio.classroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.DslAdapterStatusItem
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.core.EmptyDataItem
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class ORefreshLayout : SmartRefreshLayout {
    var hasRecyclerView = true
    var isRecyclerViewNestedScrollingEnabled = true

    /**
     * No attributes are read here, so both flags keep their default true. Unlike the attribute
     * constructor, load-more is not switched off.
     */
    constructor(context: Context) : super(context) {
        if (hasRecyclerView) {
            initRecyclerView()
        }
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // Both flags default to true when the attribute is absent, so a plain XML declaration
        // still builds a recycler view.
        context.obtainStyledAttributes(attributeSet, R.styleable.XRefreshLayout).apply {
            // index 0: has recycler view, index 1: nested scrolling enabled
            hasRecyclerView = getBoolean(0, true)
            isRecyclerViewNestedScrollingEnabled = getBoolean(1, true)
            // recycle() must come after both reads, because the TypedArray can't be used once
            // returned.
            recycle()
        }
        // Load-more is turned off before initRecyclerView runs.
        setEnableLoadMore(false)
        if (hasRecyclerView) {
            initRecyclerView()
        }
    }

    /**
     * Set only when hasRecyclerView is true. Reading it otherwise throws
     * UninitializedPropertyAccessException, and resetAdapterStatus and setAdapterStatus read it
     * without checking.
     */
    lateinit var recyclerView: ORecyclerView
    /**
     * Holds whatever was last passed to the overridden setOnRefreshListener, so onRefresh can call
     * it when no recycler view exists.
     */
    private var onRefreshListener: OnRefreshListener? = null

    private fun initRecyclerView() {
        recyclerView = ORecyclerView(context)
        if (!isRecyclerViewNestedScrollingEnabled) {
            recyclerView.isNestedScrollingEnabled = false
        }
        addView(recyclerView)
        // The lambda becomes an OnRefreshListener and goes through the override below, so
        // onRefreshListener now holds it. A later setOnRefreshListener call replaces this routing.
        setOnRefreshListener { onRefresh() }
        // EmptyDataItem becomes the status item the adapter shows for states such as empty.
        recyclerView.dslAdapter.dslAdapterStatusItem = EmptyDataItem()
    }

    fun onRefresh() {
        // Posting runs the refresh on a later main-thread pass rather than inside the caller's
        // call stack.
        post {
            if (hasRecyclerView) {
                recyclerView.onRefresh()
            } else {
                onRefreshListener?.onRefresh(this)
            }
        }
    }

    /**
     * Nothing happens unless a refresh is running. Each call made during one refresh queues its
     * own finishRefresh after delay milliseconds.
     */
    fun onFinishRefresh(delay: Long = 400) {
        if (isRefreshing) {
            postDelayed({
                finishRefresh()
            }, delay)
        }
    }

    override fun setOnRefreshListener(l: OnRefreshListener?): RefreshLayout {
        super.setOnRefreshListener(l)
        onRefreshListener = l
        return this
    }

    /**
     * The (Boolean, Int) callback belongs to the recycler view and is dropped when there is none.
     */
    fun setOnRefreshListener(l: (Boolean, Int) -> Unit) {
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

    fun <T : DslAdapterItem> appendHeader(item: T) {
        if (hasRecyclerView) {
            recyclerView.dslAdapter.changeHeaderItems {
                it.add(item)
            }
        }
    }

    fun <T : DslAdapterItem> appendHeader(index: Int, item: T) {
        if (hasRecyclerView) {
            recyclerView.dslAdapter.changeHeaderItems {
                it.add(index, item)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setEnabled(this)
    }

    /**
     * Walks the whole subtree recursively. It does not descend into an AppBarLayout, because that
     * branch only attaches the listener.
     */
    fun setEnabled(viewGroup: ViewGroup) {
        viewGroup.children.forEach { childView ->
            if (childView is AppBarLayout) {
                childView.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                    setEnabled(verticalOffset >= 0)
                })
            } else {
                if (childView is ViewGroup) {
                    setEnabled(childView)
                }
            }
        }
    }

    /**
     * Finishes any running refresh and clears the adapter status, so an empty view gives way to
     * the new item.
     */
    fun <T : DslAdapterItem> append(item: T) {
        onFinishRefresh()
        if (hasRecyclerView) {
            recyclerView.resetAdapterStatus()
            recyclerView.dslAdapter.addLastItem(item)
        }
    }

    /**
     * Unlike the single-item append, this does not finish a running refresh.
     */
    fun <T : DslAdapterItem> append(index: Int, item: T) {
        if (hasRecyclerView) {
            recyclerView.resetAdapterStatus()
            recyclerView.dslAdapter.insertItem(index, item)
        }
    }

    inline fun <reified T : DslAdapterItem> append(
        index: Int = -1,
        items: List<*>,
        noinline initItem: T.() -> Unit = {}
    ) {
        if (hasRecyclerView) {
            recyclerView.resetAdapterStatus()
            // Each element gets a new item of class T, because the old item passed is null.
            // mapNotNull drops any element for which no item was created.
            recyclerView.dslAdapter.insertItem(index, items.mapNotNull {
                updateOrCreateItemByClass(T::class.java, null, initItem)?.apply {
                    itemData = it
                }
            })
        }
    }

    /**
     * refresh = true forces the page-1 reset (clear, scroll to top) even when pageIndex is above
     * 1.
     */
    inline fun <reified T : DslAdapterItem> append(
        refresh: Boolean = false,
        items: List<*>?,
        alwaysEnableLoadMoreIndex: Int = -1,
        noinline initItem: T.(Any?) -> Unit = {}
    ) {
        onFinishRefresh()
        if (hasRecyclerView) {
            if (recyclerView.pageIndex == 1 || refresh) {
                recyclerView.dslAdapter.clearItems()
                recyclerView.dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300))
            }

            recyclerView.dslAdapter.updateData {
                // The value is (pageIndex − 1) × 20, so page 3 gives 40.
                updatePage = (recyclerView.pageIndex - 1) * 20
                pageSize = 20
                updateDataList = items
                updateOrCreateItem = { dslAdapterItem, data, _ ->
                    updateOrCreateItemByClass(T::class.java, dslAdapterItem) {
                        initItem(data)
                    }
                }
                if (alwaysEnableLoadMoreIndex != -1) {
                    // For example, an index of 5 with 10 items sets true, while 3 items set false.
                    alwaysEnableLoadMore =
                        alwaysEnableLoadMoreIndex < (items?.size ?: 0)
                }
            }

            // A null list counts as 0 items. So 19 items mark the last page and show no-more,
            // while exactly 20 keep load-more available.
            this.recyclerView.noLoadMore = (items?.size ?: 0) < 20

            if (this.recyclerView.noLoadMore) {
                recyclerView.dslAdapter.toLoadNoMore()
            } else {
                recyclerView.dslAdapter.toLoadMoreEnd()
            }

            // Only a reset list jumps back to the top. Later pages keep the scroll position.
            if (recyclerView.pageIndex == 1 || refresh) {
                recyclerView.scrollToPosition(0)
            }
        }
    }

    fun resetAdapterStatus() {
        recyclerView.setAdapterStatus(DslAdapterStatusItem.ADAPTER_STATUS_NONE)
    }

    /**
     * The default state is empty.
     */
    fun setAdapterStatus(state: Int = DslAdapterStatusItem.ADAPTER_STATUS_EMPTY) {
        recyclerView.setAdapterStatus(state)
    }

    /**
     * Same as the overload above but without the refresh flag, so only pageIndex 1 clears the list
     * and scrolls to the top.
     */
    inline fun <reified T : DslAdapterItem> append(
        items: List<*>?,
        alwaysEnableLoadMoreIndex: Int = -1,
        noinline initItem: T.(Any?) -> Unit = {}
    ) {
        onFinishRefresh()
        if (hasRecyclerView) {
            if (recyclerView.pageIndex == 1) {
                recyclerView.dslAdapter.clearItems()
                recyclerView.dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300))
            }

            recyclerView.dslAdapter.updateData {
                updatePage = (recyclerView.pageIndex - 1) * 20
                pageSize = 20
                updateDataList = items
                updateOrCreateItem = { dslAdapterItem, data, _ ->
                    updateOrCreateItemByClass(T::class.java, dslAdapterItem) {
                        initItem(data)
                    }
                }
                if (alwaysEnableLoadMoreIndex != -1) {
                    alwaysEnableLoadMore =
                        alwaysEnableLoadMoreIndex < (items?.size ?: 0)
                }
            }

            this.recyclerView.noLoadMore = (items?.size ?: 0) < 20

            if (this.recyclerView.noLoadMore) {
                recyclerView.dslAdapter.toLoadNoMore()
            } else {
                recyclerView.dslAdapter.toLoadMoreEnd()
            }

            if (recyclerView.pageIndex == 1) {
                recyclerView.scrollToPosition(0)
            }
        }
    }
}
