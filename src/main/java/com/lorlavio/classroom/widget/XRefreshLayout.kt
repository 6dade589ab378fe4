/*
 * Wraps a single list view in a pull-to-refresh layout and forwards list operations to it. The
 * list is built in the constructor when the flag allows; pulling down or calling onRefresh sends
 * the reload either to the list or to a stored refresh listener. The append methods stop the
 * spinner and fill the list. The paged variants derive the data offset from the list's page index
 * with a fixed page size of 20 and switch the footer between load-more and no-more states.
 */
package com.lorlavio.classroom.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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

class XRefreshLayout : SwipeRefreshLayout {

    /**
     * Only read during construction; setting it later neither builds nor removes the list, it just
     * changes which delegating methods do anything.
     */
    var hasRecyclerView = true

    /**
     * Only read inside initRecyclerView, so changing it after the list exists has no effect on it.
     */
    var isRecyclerViewNestedScrollingEnabled = true

    constructor(context: Context) : super(context) {
        setColorSchemeResources(R.color.color_0c82ff)
        // Property initializers have already run here, so the flag is still true and this
        // constructor always builds the list.
        if (hasRecyclerView) {
            initRecyclerView()
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        setColorSchemeResources(R.color.color_0c82ff)
        context.obtainStyledAttributes(attributeSet, R.styleable.XRefreshLayout).apply {
            // Indices 0 and 1 are positions in the XRefreshLayout styleable array; a missing
            // attribute falls back to true.
            hasRecyclerView = getBoolean(0, true)
            isRecyclerViewNestedScrollingEnabled = getBoolean(1, true)
        }.recycle() // 释放资源
        // The list view is built only when hasRecyclerView is set; otherwise
        // recyclerView stays uninitialized, and the methods that use it without checking
        // hasRecyclerView will throw.
        if (hasRecyclerView) {
            initRecyclerView()
        }
    }

    /**
     * Assigned only by initRecyclerView; any access before that throws.
     */
    lateinit var recyclerView: XRecyclerView

    /**
     * Kept in step with the listener passed to the superclass by the override below, so onRefresh
     * can call it when there is no list.
     */
    private var listener: OnRefreshListener? = null
    private fun initRecyclerView() {
        recyclerView = XRecyclerView(context)
        if (!isRecyclerViewNestedScrollingEnabled){
            recyclerView.isNestedScrollingEnabled = false
        }
        addView(recyclerView)
        // Goes through the overridden setOnRefreshListener, so the stored listener becomes this
        // lambda; a swipe calls onRefresh(false).
        setOnRefreshListener {
            onRefresh()
        }
        recyclerView.dslAdapter.setDslAdapterStatusItem(EmptyDataItem())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Searches only this layout's own descendants for AppBarLayouts, recursing into nested
        // ViewGroups.
        setEnabled(this)
    }

    fun setEnabled(viewGroup: ViewGroup) {
        viewGroup.children.forEach {
            if (it is AppBarLayout) {
                // Pull-to-refresh stays enabled only while the offset is at least 0; a collapsed
                // bar gives negative offsets, e.g. -120 turns it off.
                it.addOnOffsetChangedListener { _, verticalOffset ->
                    isEnabled = verticalOffset >= 0
                }
            } else if (it is ViewGroup) {
                setEnabled(it)
            }
        }
    }

    fun setupPageStateItem(item: DslAdapterStatusItem) {
        if (hasRecyclerView) {
            recyclerView.dslAdapter.setDslAdapterStatusItem(item)
        }
    }

    fun hasItemDecoration() {
        recyclerView.hasItemDecoration()
    }

    /**
     * Shows the spinner without starting any load.
     */
    fun onRefreshOnly() {
        post {
            isRefreshing = true
        }
    }

    fun onRefresh(hasAnimation: Boolean = false) {
        // Posted so it runs on the view's message queue after pending layout; the spinner shows
        // only when hasAnimation is true.
        post {
            this@XRefreshLayout.isRefreshing = hasAnimation
            if (hasRecyclerView) {
                recyclerView.onRefresh()
            } else {
                listener?.onRefresh()
            }
        }
    }

    fun onFinishRefresh(delay: Long = 400) {
        // Checked at call time, so if the spinner is not showing yet nothing is scheduled.
        if (this.isRefreshing) {
            postDelayed({
                this.isRefreshing = false
            }, delay)
        }
    }

    override fun setOnRefreshListener(listener: OnRefreshListener?) {
        super.setOnRefreshListener(listener)
        this.listener = listener
    }

    /**
     * Unlike the listener overload above, this one only reaches the list and does nothing without
     * it.
     */
    fun setOnRefreshListener(action: (isReset: Boolean, page: Int) -> Unit) {
        if (hasRecyclerView) {
            recyclerView.setOnRefreshListener(action)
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
            recyclerView.appendHeader(item)
        }
    }

    fun <T : DslAdapterItem> appendHeader(index: Int, item: T) {
        if (hasRecyclerView) {
            recyclerView.appendHeader(index, item)
        }
    }

    fun <T : DslAdapterItem> append(item: T) {
        onFinishRefresh()
        if (hasRecyclerView) {
            recyclerView.resetAdapterStatus()
            recyclerView.dslAdapter.addLastItem(item)
        }
    }

    /**
     * Unlike append(item), this does not stop the refresh spinner.
     */
    fun <T : DslAdapterItem> append(index: Int, item: T) {
        if (hasRecyclerView) {
            recyclerView.resetAdapterStatus()
            recyclerView.dslAdapter.insertItem(index, item)
        }
    }


    inline fun <reified T : DslAdapterItem> append(itemIndex: Int = -1, items: List<Any?>, noinline initItem: T.() -> Unit = {}) {
        if (hasRecyclerView) {
            recyclerView.resetAdapterStatus()
            val itemList = mutableListOf<DslAdapterItem>()
            items.forEach { model ->
                updateOrCreateItemByClass(T::class.java, null, initItem)?.apply {
                    itemData = model
                    itemList.add(this)
                }
            }
            recyclerView.dslAdapter.insertItem(itemIndex, itemList)
        }
    }

    inline fun <reified T : DslAdapterItem> append(items: List<Any?>?, noinline initItem: T.(itemData: Any?) -> Unit = {}) {
        onFinishRefresh()
        if (hasRecyclerView) {
            // On page 1 the old rows are dropped before the new page is merged in.
            if (recyclerView.pageIndex == 1) {
                recyclerView.dslAdapter.clearItems()
                recyclerView.dslAdapter.updateAllItem(FilterParams(shakeDelay = 300L))
            }
            recyclerView.dslAdapter.updateData {
                // Offset of this page in the full list, e.g. page 3 gives (3 - 1) * 20 = 40.
                this.updatePage = (recyclerView.pageIndex - 1) * 20
                this.pageSize = 20
                this.updateDataList = items
                updateOrCreateItem = { oldItem, data, _ ->
                    updateOrCreateItemByClass(T::class.java, oldItem) {
                        initItem(data)
                    }
                }
            }

            val size = items?.size ?: 0
            // A full page of 20 suggests more may follow; fewer, or a null list counted as 0,
            // marks the end.
            if (size == 20) {
                recyclerView.dslAdapter.toLoadMoreEnd()
            } else {
                recyclerView.dslAdapter.toLoadNoMore()
            }
            if (recyclerView.pageIndex == 1) {
                recyclerView.scrollToPosition(0)
            }
        }
    }

    inline fun <reified T : DslAdapterItem> append(refresh: Boolean = false, items: List<Any?>?, noinline initItem: T.(itemData: Any?) -> Unit = {}) {
        onFinishRefresh()
        if (hasRecyclerView) {
            // refresh forces the same clear and scroll to top as page 1, whatever the page index.
            if (recyclerView.pageIndex == 1 || refresh

            ) {
                recyclerView.dslAdapter.clearItems()
                recyclerView.dslAdapter.updateAllItem(FilterParams(shakeDelay = 300L))
            }
            recyclerView.dslAdapter.updateData {
                // On page 1 this gives an offset of 0.
                this.updatePage = (recyclerView.pageIndex - 1) * 20
                this.pageSize = 20
                this.updateDataList = items
                this.updateOrCreateItem = { oldItem, data, _ ->
                    updateOrCreateItemByClass(T::class.java, oldItem) {
                        initItem(data)
                    }
                }
            }

            val size = items?.size ?: 0
            if (size == 20) {
                recyclerView.dslAdapter.toLoadMoreEnd()
            } else {
                recyclerView.dslAdapter.toLoadNoMore()
            }
            if (recyclerView.pageIndex == 1 || refresh) {
                recyclerView.scrollToPosition(0)
            }
        }
    }

    fun resetAdapterStatus() {
        // Uses recyclerView directly, so it throws when no list was built.
        recyclerView.setAdapterStatus(DslAdapterStatusItem.ADAPTER_STATUS_NONE)
    }

    /**
     * With no argument the list shows the empty state.
     */
    fun setAdapterStatus(state: Int = DslAdapterStatusItem.ADAPTER_STATUS_EMPTY) {
        recyclerView.setAdapterStatus(state)
    }
}
