/*
 * Feeds one page of results into the list's DslAdapter, building or reusing an item of class T for
 * each entry and setting the load-more footer from the page's length. It reads the ORecyclerView's
 * own pageIndex to decide whether to reset the list and scroll back to the top, and it writes
 * noLoadMore on that view.
 */
package com.lorlavio.classroom.widget

import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore

/**
 * Shows one item of class T per entry of items, pageSize a page: page 1 replaces the list, later
 * pages add to it, and a page shorter than pageSize is the last one.
 */
inline fun <reified T : DslAdapterItem> ORecyclerView.append(
    items: List<Any?>?,
    pageSize: Int = 20,
    alwaysEnableLoadMoreIndex: Int = -1,
    noinline initItem: T.(item: Any?) -> Unit = {}
) {
    // Page 1 clears the existing items first, so a refresh replaces the list instead of adding to
    // it.
    if (pageIndex == 1) {
        dslAdapter.clearItems()
        dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
    }
    // This is the count of items before this page: page 3 with pageSize 20 gives 40.
    val requestPage = (pageIndex - 1) * pageSize
    dslAdapter.updateData {
        updatePage = requestPage
        this.pageSize = pageSize
        updateDataList = items
        // updateOrCreateItemByClass gets T's class and the item already in that place; initItem
        // then receives the data entry for it.
        updateOrCreateItem = { existItem: DslAdapterItem?, data: Any?, _: Int ->
            updateOrCreateItemByClass(T::class.java, existItem) { initItem(this, data) }
        }
        if (alwaysEnableLoadMoreIndex != -1) {
            // At -1 this flag is left untouched. Otherwise load-more stays on only while the page
            // holds more entries than the index: index 5 with 8 entries turns it on, and with 5
            // entries it stays off.
            alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
        }
    }
    // A null page counts as 0 entries. A short page ends paging: 15 entries with pageSize 20 shows
    // the no-more footer, while exactly 20 keeps load-more on.
    noLoadMore = (items?.size ?: 0) < pageSize
    if (noLoadMore) dslAdapter.toLoadNoMore() else dslAdapter.toLoadMoreEnd()
    if (pageIndex == 1) scrollToPosition(0)
}
