/*
 * Holds one tab's list state: observable items and loading flag, plain mutable paging, request and
 * scroll fields, and loaded items keyed by page number in insertion order.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.BookDetailNewUserBuyProduct

class MyKnowledgePageStateHolder(
    val tab: MyKnowledgeTab
) {
    val items = MutableLiveData<List<BookDetailNewUserBuyProduct>>(emptyList())
    val loading = MutableLiveData(false)

    var hasLoaded: Boolean = false
    var totalCount: Int = 0
    var hasMore: Boolean = true
    var pageNum: Int = 1
    var requestToken: Long = 0L
    var renderVersion: Int = 0
    var firstVisiblePosition: Int = 0
    var firstVisibleOffset: Int = 0

    val pageItems: LinkedHashMap<Int, List<BookDetailNewUserBuyProduct>> = linkedMapOf()
}
