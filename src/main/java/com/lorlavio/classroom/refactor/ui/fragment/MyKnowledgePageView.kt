/*
 * Wraps one knowledge tab page: a refresh layout with a product list, a central progress indicator
 * and an empty state, all driven by a MyKnowledgePageStateHolder bound through bindHolder. The
 * holder's items and loading LiveData trigger renderItems and renderLoading. Pages already drawn
 * are tracked by renderVersion and page number, so only new pages are appended. User actions leave
 * through the constructor callbacks: pull-to-refresh, load-more with the next page number, scroll
 * position and item clicks, each keyed by the tab key. Call release when the view is discarded.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.data.BookDetailNewUserBuyProduct
import com.lorlavio.classroom.databinding.ViewMyKnowledgePageBinding
import com.lorlavio.classroom.ui.dslitem.BookDetailNewMyResourceProductDslItem

/**
 * 单个知识页包装视图，负责订阅页面状态并渲染固定定义 dsl 列表。
 */
internal class MyKnowledgePageView(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    private val onRefresh: (String) -> Unit,
    private val onLoadMore: (String, Int) -> Unit,
    private val onScrollChanged: (String, Int, Int) -> Unit,
    private val onItemClick: (BookDetailNewUserBuyProduct) -> Unit,
) : ConstraintLayout(context) {

    /**
     * Inflated with attachToRoot true, so the page layout becomes this ConstraintLayout's child;
     * it runs before init, which uses it.
     */
    private val binding = ViewMyKnowledgePageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 绑定当前页的状态容器，并在必要时重新建立 LiveData 观察关系。
     */
    fun bindHolder(stateHolder: MyKnowledgePageStateHolder) {
        holder = stateHolder
        // A different tab key means the previous drawing belongs to another tab, so tracking is
        // reset and the next render redraws from scratch.
        if (renderedKey != stateHolder.tab.key) {
            renderedKey = stateHolder.tab.key
            renderedVersion = -1
            renderedPageNums.clear()
        }
        // Observers are registered once per new key. Rebinding the same key re-renders from the
        // current values instead of registering duplicate observers.
        if (currentObservedKey != stateHolder.tab.key) {
            currentObservedKey = stateHolder.tab.key
            stateHolder.items.observe(observerOwner) { items ->
                renderItems(stateHolder, items.orEmpty())
            }
            stateHolder.loading.observe(observerOwner) {
                renderLoading(stateHolder)
            }
        } else {
            renderItems(stateHolder, stateHolder.items.value.orEmpty())
            renderLoading(stateHolder)
        }
        // Runs on every bind so the footer reflects the holder even when neither observer fires.
        syncLoadMoreState(stateHolder)
    }

    /**
     * 清理内部滚动与刷新监听，并解除列表适配器。
     */
    fun release() {
        binding.refreshLayout.recyclerView.removeOnScrollListener(scrollListener)
        // A no-op listener replaces the one set in init, so later pull gestures no longer reach
        // the holder callbacks.
        binding.refreshLayout.setOnRefreshListener { _, _ -> }
        binding.refreshLayout.recyclerView.adapter = null
    }

    private val observerOwner = lifecycleOwner

    private var holder: MyKnowledgePageStateHolder? = null

    private var currentObservedKey: String? = null

    /**
     * -1 is the "nothing rendered" marker, so the next renderVersion from a holder never matches
     * it.
     */
    private var renderedVersion = -1

    // 记录当前分页已铺到列表中的页码。
    private val renderedPageNums = linkedSetOf<Int>()

    /**
     * Key of the tab whose pages are in the list, kept apart from currentObservedKey, which tracks
     * observer registration.
     */
    private var renderedKey: String? = null

    /**
     * Reports where the list sits after each scroll, so the holder can keep it for restoreScroll.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val pageStateHolder = holder ?: return
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            if (firstVisiblePosition == RecyclerView.NO_POSITION) {
                return
            }
            // The first child's top is zero or negative once it is scrolled partly off screen,
            // which is the offset scrollToPositionWithOffset expects back.
            val firstVisibleOffset = recyclerView.getChildAt(0)?.top ?: 0
            onScrollChanged(pageStateHolder.tab.key, firstVisiblePosition, firstVisibleOffset)
        }
    }

    /**
     * Declared after scrollListener because property initializers and init blocks run in source
     * order; earlier, addOnScrollListener would receive an uninitialised listener.
     */
    init {
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        binding.refreshLayout.recyclerView.apply {
            clipToPadding = false
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            addOnScrollListener(scrollListener)
        }
        // The first lambda argument tells a pull-down refresh from a load-more request.
        binding.refreshLayout.setOnRefreshListener { isRefresh, _ ->
            val pageStateHolder = holder ?: run {
                finishRefreshAndLoadMore()
                return@setOnRefreshListener
            }
            if (isRefresh) {
                onRefresh(pageStateHolder.tab.key)
            } else {
                // A request while a load is running or after the last page only stops the
                // indicator and resets the footer; nothing is fetched.
                if (pageStateHolder.loading.value == true || !pageStateHolder.hasMore) {
                    finishRefreshAndLoadMore()
                    syncLoadMoreState(pageStateHolder)
                    return@setOnRefreshListener
                }
                binding.refreshLayout.recyclerView.pageIndex = pageStateHolder.pageNum
                // Asks for the page after the holder's current one: pageNum 2 requests page 3.
                onLoadMore(pageStateHolder.tab.key, pageStateHolder.pageNum + 1)
            }
        }
    }

    /**
     * 根据最新列表数据刷新空态显隐与列表内容。
     */
    private fun renderItems(
        pageStateHolder: MyKnowledgePageStateHolder,
        items: List<BookDetailNewUserBuyProduct>,
    ) {
        // The empty state is shown only after a completed load returned nothing, so it never
        // flashes during the first fetch.
        binding.emptyContainer.visibility =
            if (pageStateHolder.hasLoaded && items.isEmpty() && pageStateHolder.loading.value != true) View.VISIBLE else View.GONE
        binding.refreshLayout.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
        if (items.isEmpty()) {
            // Clearing happens once per renderVersion, so repeated empty emissions do not clear
            // the list again.
            if (renderedVersion != pageStateHolder.renderVersion) {
                binding.refreshLayout.clearAllItems()
                renderedPageNums.clear()
                renderedVersion = pageStateHolder.renderVersion
            }
            return
        }
        renderLoadedPages(pageStateHolder)
        // Scroll is restored only when at most one page is drawn, so appending later pages does
        // not jump back to the saved position.
        if (renderedPageNums.size <= 1) {
            restoreScroll(pageStateHolder)
        }
    }

    /**
     * 只负责展示无数据场景下的中央 loading 与空态，有列表时交给统一上拉加载组件。
     */
    private fun renderLoading(pageStateHolder: MyKnowledgePageStateHolder) {
        val isLoading = pageStateHolder.loading.value == true
        val hasItems = pageStateHolder.items.value.orEmpty().isNotEmpty()
        binding.progressCenter.visibility = if (isLoading && !hasItems) View.VISIBLE else View.GONE
        binding.emptyContainer.visibility = if (pageStateHolder.hasLoaded && !isLoading && pageStateHolder.items.value.orEmpty()
                .isEmpty()
        ) View.VISIBLE else View.GONE
        // Indicators are stopped only once loading ends, then the footer is set from the holder's
        // hasMore.
        if (!isLoading) {
            finishRefreshAndLoadMore()
            syncLoadMoreState(pageStateHolder)
        }
    }

    /**
     * 将尚未渲染的分页数据按页码顺序铺到列表中。
     */
    private fun renderLoadedPages(pageStateHolder: MyKnowledgePageStateHolder) {
        if (renderedVersion == pageStateHolder.renderVersion) {
            return
        }
        // toSortedMap orders entries by page number, so pages are appended 1, 2, 3 whatever order
        // the holder stored them in.
        val pageItems = pageStateHolder.pageItems.toSortedMap()
        if (pageItems.isEmpty()) {
            binding.refreshLayout.clearAllItems()
            renderedPageNums.clear()
            renderedVersion = pageStateHolder.renderVersion
            return
        }
        // Example: renderedPageNums {1, 2}, pageNum 3 and pageItems {1, 2, 3} give an append of
        // page 3 only. After a refresh back to pageNum 1 every page is redrawn.
        val shouldResetAllPages = !(pageStateHolder.pageNum > 1 &&
                renderedPageNums.isNotEmpty() &&
                renderedPageNums.contains(1))
        // 仅当第一页已铺过且当前页码大于 1 时增量追加，否则全量重置分页。
        val pendingPages = if (shouldResetAllPages) {
            renderedPageNums.clear()
            pageItems
        } else {
            pageItems.filterKeys { it !in renderedPageNums }.toSortedMap()
        }
        if (pendingPages.isEmpty()) {
            renderedVersion = pageStateHolder.renderVersion
            return
        }
        // A saved position of item 0 with offset 0 means the user was at the top.
        val shouldRestoreTop = pageStateHolder.firstVisiblePosition <= 0 && pageStateHolder.firstVisibleOffset == 0
        pendingPages.entries.forEachIndexed { index, entry ->
            val targetPageNum = entry.key
            binding.refreshLayout.recyclerView.pageIndex = targetPageNum
            // refresh is true only for the first page of a full reset, so that page replaces the
            // old list and later pages extend it. scrollStart can be true only for page 1 at the
            // start of the loop.
            binding.refreshLayout.append<BookDetailNewMyResourceProductDslItem>(
                refresh = shouldResetAllPages && index == 0,
                items = entry.value,
                alwaysEnableLoadMoreIndex = ALWAYS_ENABLE_LOAD_MORE_INDEX,
                scrollStart = index == 0 && shouldRestoreTop && targetPageNum == 1,
            ) {
                clickActionListener = {
                    onItemClick(it)
                }
            }
            renderedPageNums += targetPageNum
        }
        // Marking the version drawn makes a repeat emission of the same data return early.
        renderedVersion = pageStateHolder.renderVersion
        syncLoadMoreState(pageStateHolder)
    }

    /**
     * 同步当前列表页码与尾部加载状态。
     */
    private fun syncLoadMoreState(pageStateHolder: MyKnowledgePageStateHolder) {
        val hasItems = pageStateHolder.items.value.orEmpty().isNotEmpty()
        binding.refreshLayout.recyclerView.pageIndex = pageStateHolder.pageNum
        if (!hasItems) {
            // An empty list never shows a load-more footer.
            binding.refreshLayout.recyclerView.noLoadMore = true
            return
        }
        if (pageStateHolder.hasMore) {
            binding.refreshLayout.recyclerView.noLoadMore = false
            binding.refreshLayout.recyclerView.dslAdapter.toLoadMoreEnd()
        } else {
            binding.refreshLayout.recyclerView.noLoadMore = true
            binding.refreshLayout.recyclerView.dslAdapter.toLoadNoMore()
        }
    }

    /**
     * 结束刷新，并在加载更多进行中时结束加载更多。
     */
    private fun finishRefreshAndLoadMore() {
        binding.refreshLayout.onFinishRefresh()
        // finishLoadMore runs only while a load-more is in progress.
        if (binding.refreshLayout.isLoading) {
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * 恢复当前页面之前保存的垂直滚动位置。
     */
    private fun restoreScroll(pageStateHolder: MyKnowledgePageStateHolder) {
        if (pageStateHolder.firstVisiblePosition <= 0 && pageStateHolder.firstVisibleOffset == 0) {
            return
        }
        // Posting waits until the new items are laid out, so the scroll target exists.
        binding.refreshLayout.recyclerView.post {
            // The view may have been rebound to another tab before the post runs; the position of
            // the old tab is then dropped.
            if (holder?.tab?.key != pageStateHolder.tab.key) {
                return@post
            }
            val layoutManager = binding.refreshLayout.recyclerView.layoutManager as? LinearLayoutManager
                ?: return@post
            layoutManager.scrollToPositionWithOffset(
                pageStateHolder.firstVisiblePosition,
                pageStateHolder.firstVisibleOffset,
            )
        }
    }

    companion object {
        private const val ALWAYS_ENABLE_LOAD_MORE_INDEX = 6
    }
}
