/*
 * Drives a tabbed, paged list of the user's bought products. One request fetches the product types
 * and turns them into tabs, always led by a fixed unfiltered tab. Each tab key maps to a
 * page-state holder that keeps its items, page number and scroll position. Every public page call
 * ends in the private loadPage, which returns early when no holder exists for the key, so loadTabs
 * must succeed first. Both the tab request and each holder's page requests capture a token, so
 * only the newest response changes state.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.data.BookDetailNewUserBuyProductPage
import com.lorlavio.classroom.data.BookDetailNewUserBuyProductRequest
import com.lorlavio.classroom.data.BookDetailNewUserBuyProductRequestData
import com.lorlavio.classroom.data.BookDetailNewUserBuyProductType
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.ui.fragment.MyKnowledgePageStateHolder
import com.lorlavio.classroom.refactor.ui.fragment.MyKnowledgeTab
import com.lorlavio.classroom.refactor.ui.fragment.MyKnowledgeUiState

class MyKnowledgeViewModel : BaseViewModel() {

    companion object {
        private const val PAGE_SIZE = 10
        /**
         * Key of the leading tab; its request carries no product-type filter.
         */
        private const val ALL_TAB_KEY = "__all__"
    }

    /**
     * Bumped on each tab request; a response whose captured value no longer matches is dropped, so
     * a late older response cannot overwrite newer tabs.
     */
    private var tabsRequestToken = 0L

    private val _uiState = MutableLiveData(MyKnowledgeUiState())
    val uiState: LiveData<MyKnowledgeUiState> = _uiState

    /**
     * Insertion-ordered and keyed by tab key; holders() returns entries in current tab order,
     * skipping tabs without one.
     */
    private val pageStateStore = linkedMapOf<String, MyKnowledgePageStateHolder>()

    fun holders(): List<MyKnowledgePageStateHolder> =
        _uiState.value?.tabs.orEmpty().mapNotNull { pageStateStore[it.key] }

    fun loadTabs(force: Boolean = false) {
        val current = _uiState.value ?: MyKnowledgeUiState()
        // After a failure the tabs are empty, so the next non-forced call fetches again instead of
        // returning here.
        if (!force && current.tabsLoaded && current.tabs.isNotEmpty()) {
            loadSelectedPageIfNeeded()
            return
        }

        val token = ++tabsRequestToken
        Request<List<BookDetailNewUserBuyProductType>>().apply {
            load { apiService.selectUserBuyProductType() }
            onSuccess { typeList ->
                // Ignore responses from superseded requests
                if (token != tabsRequestToken) return@onSuccess
                val tabs = buildTabs(typeList.orEmpty())
                rebuildPageStateStore(tabs)
                // Keeps the previous selection when it still fits, e.g. index 5 with 3 tabs
                // becomes 2; the leading tab guarantees at least one entry.
                val selectedIndex = current.selectedIndex.coerceIn(0, (tabs.size - 1).coerceAtLeast(0))
                _uiState.value = MyKnowledgeUiState(
                    tabs = tabs,
                    selectedIndex = selectedIndex,
                    tabsLoaded = true
                )
                loadSelectedPageIfNeeded()
            }
            onFailed { _, _ ->
                if (token != tabsRequestToken) return@onFailed
                // A failed tab load drops every holder, including loaded pages and saved scroll
                // positions.
                pageStateStore.clear()
                _uiState.value = MyKnowledgeUiState(
                    tabs = emptyList(),
                    selectedIndex = 0,
                    tabsLoaded = true
                )
            }
            request()
        }
    }

    fun selectPage(index: Int) {
        val state = _uiState.value ?: return
        if (index !in state.tabs.indices) {
            return
        }
        // Emits a new state only on a real change, but still triggers the first-page check either
        // way.
        if (state.selectedIndex != index) {
            _uiState.value = state.copy(selectedIndex = index)
        }
        loadSelectedPageIfNeeded()
    }

    fun refreshPage(tabKey: String) {
        loadPage(tabKey = tabKey, targetPage = 1, force = true)
    }

    fun loadNextPage(tabKey: String) {
        val holder = pageStateStore[tabKey] ?: return
        if (holder.loading.value == true || !holder.hasMore) {
            return
        }
        loadPage(tabKey = tabKey, targetPage = holder.pageNum + 1, force = false)
    }

    fun loadPage(tabKey: String, pageNum: Int) {
        // Page 1 or lower becomes a forced refresh, which skips the in-flight and hasMore checks
        // below.
        if (pageNum <= 1) {
            refreshPage(tabKey)
            return
        }
        val holder = pageStateStore[tabKey] ?: return
        if (holder.loading.value == true || !holder.hasMore) {
            return
        }
        loadPage(tabKey = tabKey, targetPage = pageNum, force = false)
    }

    fun saveScroll(tabKey: String, firstVisiblePosition: Int, firstVisibleOffset: Int) {
        val holder = pageStateStore[tabKey] ?: return
        // Negative positions clamp to 0; the offset is stored as given.
        holder.firstVisiblePosition = firstVisiblePosition.coerceAtLeast(0)
        holder.firstVisibleOffset = firstVisibleOffset
    }

    private fun loadSelectedPageIfNeeded() {
        val state = _uiState.value ?: return
        val tab = state.tabs.getOrNull(state.selectedIndex) ?: return
        val holder = pageStateStore[tab.key] ?: return
        // Fetches only the first page, and only for a tab that has never loaded successfully and
        // is not loading.
        if (!holder.hasLoaded && holder.loading.value != true) {
            loadPage(tab.key, targetPage = 1, force = false)
        }
    }

    private fun loadPage(tabKey: String, targetPage: Int, force: Boolean) {
        val holder = pageStateStore[tabKey] ?: return
        // A forced refresh may start during another load; bumping the token below makes the older
        // response ignored.
        if (!force && holder.loading.value == true) {
            return
        }

        val requestToken = ++holder.requestToken
        holder.loading.value = true
        val request = BookDetailNewUserBuyProductRequest(
            data = holder.tab.productType
                ?.takeIf { it.isNotEmpty() }
                ?.let { BookDetailNewUserBuyProductRequestData(productType = it) },
            pageSize = PAGE_SIZE,
            pageNum = targetPage
        )
        Request<BookDetailNewUserBuyProductPage>().apply {
            load { apiService.selectUserBuyProduct(request) }
            onSuccess { page ->
                // Ignore responses from superseded requests
                if (holder.requestToken != requestToken) return@onSuccess
                val pageItems = page?.data.orEmpty()
                // Page 1 replaces the list; later pages append to the current items.
                val mergedItems = if (targetPage == 1) {
                    pageItems
                } else {
                    holder.items.value.orEmpty() + pageItems
                }
                val totalCount = page?.total
                holder.pageNum = targetPage
                holder.totalCount = totalCount ?: mergedItems.size
                // With total 25 and PAGE_SIZE 10: page 2 gives 20 merged, so more remain; page 3
                // gives 25, so none do. Without a positive total, a full page of 10 implies more.
                // An empty page always ends paging.
                holder.hasMore = pageItems.isNotEmpty() && (
                    if (totalCount != null && totalCount > 0) {
                        mergedItems.size < totalCount
                    } else {
                        pageItems.size >= PAGE_SIZE
                    }
                    )
                holder.hasLoaded = true
                // A refresh clears cached pages so the map holds only pages from this run.
                if (targetPage == 1) {
                    holder.pageItems.clear()
                }
                holder.pageItems[targetPage] = pageItems
                // Increases on every successful load, even when the merged list is unchanged.
                holder.renderVersion += 1
                holder.items.value = mergedItems
                holder.loading.value = false
            }
            onFailed { _, _ ->
                if (holder.requestToken != requestToken) return@onFailed
                // Only a first page that never succeeded is set to an empty list; later failures
                // keep the shown items and leave hasMore unchanged.
                if (targetPage == 1 && !holder.hasLoaded) {
                    holder.items.value = emptyList()
                }
                holder.loading.value = false
            }
            request()
        }
    }

    private fun buildTabs(typeList: List<BookDetailNewUserBuyProductType>): List<MyKnowledgeTab> {
        val tabs = arrayListOf(
            MyKnowledgeTab(
                key = ALL_TAB_KEY,
                title = "\u5168\u90e8",
                productType = null
            )
        )
        // Types without a product type or a name get no tab; a repeated product type gives two
        // tabs that share one holder.
        typeList.forEach { type ->
            val productType = type.productType.orEmpty()
            if (productType.isEmpty()) {
                return@forEach
            }
            val title = type.productTypeName.orEmpty()
            if (title.isEmpty()) {
                return@forEach
            }
            tabs.add(MyKnowledgeTab(key = productType, title = title, productType = productType))
        }
        return tabs
    }

    private fun rebuildPageStateStore(tabs: List<MyKnowledgeTab>) {
        val nextStore = linkedMapOf<String, MyKnowledgePageStateHolder>()
        // Reusing the holder for a surviving key keeps its items and scroll across tab reloads;
        // holders for keys that are gone are discarded.
        tabs.forEach { tab ->
            nextStore[tab.key] = pageStateStore[tab.key] ?: MyKnowledgePageStateHolder(tab)
        }
        pageStateStore.clear()
        pageStateStore.putAll(nextStore)
    }
}
