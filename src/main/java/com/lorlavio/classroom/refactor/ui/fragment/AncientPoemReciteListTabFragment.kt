/*
 * Shows a paged list of ancient poems inside one tab, and picks one of three loading modes from
 * the arguments that newInstance sets. currentPageType is resolved once from functionId and tab.
 * The refresh listener uses it to decide which of three PageDataRequest objects gets the page
 * number, and fetchData then runs the matching view-model query. In SYSTEM mode the grade list
 * must load first: initData picks a grade, stores its id on systemRequest and only then starts the
 * first refresh. The inner/outer buttons then change isOut and refresh again. SYSTEM and LIST
 * modes also collect recite-score events and update the matching item's score in place, using
 * lastReciteUpdateTimestampMs to drop stale events.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.databinding.FragmentAncientPoemReciteListTabBinding
import com.lorlavio.classroom.refactor.core.base.BaseFragment
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.getId
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.network.PageDataRequest
import com.lorlavio.classroom.refactor.entity.AncientPoemCategoryBean
import com.lorlavio.classroom.refactor.entity.AncientPoemListBean
import com.lorlavio.classroom.refactor.entity.AncientPoemTabCategory
import com.lorlavio.classroom.refactor.request.AncientPoemCollectionRequest
import com.lorlavio.classroom.refactor.request.AncientPoemSystemRequest
import com.lorlavio.classroom.refactor.ui.dlsitem.AncientPoemCollectionDslItem
import com.lorlavio.classroom.refactor.ui.dlsitem.AncientPoemListDslItem
import com.lorlavio.classroom.refactor.ui.popup.showGradeSelectorPop
import com.lorlavio.classroom.refactor.ui.viewmodel.AncientPoemReciteViewModel
import com.lorlavio.classroom.refactor.utils.GlobalEventManager
import kotlinx.coroutines.launch

class AncientPoemReciteListTabFragment :
    BaseFragment<FragmentAncientPoemReciteListTabBinding, AncientPoemReciteViewModel>() {

    /**
     * 页面类型：
     * 1. SYSTEM: tab 类型为 "system"，按年级与课内/课外筛选分页加载
     * 2. LIST: 传入了大于 0 的 functionId，按该 ID 分页加载
     * 3. ALBUM: 其余情况，按 tab 的 id 加载合集
     */
    private enum class PageType { SYSTEM, ALBUM, LIST }

    /**
     * Read lazily from arguments, so it is null when there are no arguments or when newInstance
     * got no id. It is read once and reused for both the page type and idListRequest.
     */
    private val functionId by lazy { arguments?.getId() }

    /**
     * Null when newInstance was given a null category; later code then falls back to id 0 or 5.
     */
    private val tab: AncientPoemTabCategory? by lazy {
        arguments?.getParcelable<AncientPoemTabCategory>(TAB_TYPE)
    }

    /**
     * Resolved on first access and never changed. A positive functionId wins over the tab type, so
     * a "system" tab with functionId 3 still loads as LIST, while functionId 0 or a negative value
     * falls through to the tab check.
     */
    private val currentPageType: PageType by lazy {
        when {
            functionId != null && functionId!! > 0 -> PageType.LIST
            tab?.type == "system" -> PageType.SYSTEM
            else -> PageType.ALBUM
        }
    }

    private val isSystem: Boolean get() = currentPageType == PageType.SYSTEM
    private val isList: Boolean get() = currentPageType == PageType.LIST

    /**
     * Kept so the grade popup opened from tvGrade receives the list loaded in initData; it stays
     * empty until that load arrives.
     */
    private var gradeList: List<AncientPoemCategoryBean> = emptyList()

    // LIST 模式：按传入的 functionId 请求
    private val idListRequest by lazy {
        // Built on first use with the functionId read from arguments. The refresh listener
        // rewrites its pageNum before each LIST fetch.
        PageDataRequest<AncientPoemSystemRequest>().apply {
            data = AncientPoemSystemRequest(functionId, 2)
        }
    }

    /**
     * After creation, only pageNum, businessId (set by the grade choice) and isOut (set by the
     * inner/outer buttons) are changed on this request between fetches.
     */
    private val systemRequest by lazy {
        PageDataRequest<AncientPoemSystemRequest>().apply {
            data = AncientPoemSystemRequest(
                0,
                1,
                0
            )
        }
    }

    /**
     * Uses the tab's id as the collection key, or 0 when there is no tab.
     */
    private val poemCollectionRequest: PageDataRequest<AncientPoemCollectionRequest> by lazy {
        PageDataRequest<AncientPoemCollectionRequest>().apply {
            data = AncientPoemCollectionRequest(
                tab?.id ?: 0
            )
        }
    }

    /**
     * Every load in this class goes through onRefresh, which reaches this listener; it copies the
     * page number into the active request and then calls fetchData.
     */
    override fun bindListener() {
        mBinding.xRefresh.recyclerView.setStatusItem("暂无数据", marginVertical = R.dimen.dp_100)
        mBinding.xRefresh.setOnRefreshListener { _, pageNum ->
            when (currentPageType) {
                PageType.SYSTEM -> systemRequest.pageNum = pageNum
                PageType.ALBUM -> poemCollectionRequest.pageNum = pageNum
                PageType.LIST -> idListRequest.pageNum = pageNum
            }
            fetchData()
        }

        // ALBUM/LIST 直接加载列表；SYSTEM 在年级数据加载后再刷新
        if (!isSystem) {
            // ALBUM and LIST load at once. SYSTEM waits because systemRequest has no grade id
            // until the category list arrives.
            mBinding.xRefresh.onRefresh()
        }

        mBinding.tvCourseInner.click(500L) {
            // Skipped when this option is already selected, so tapping the active filter does not
            // refetch.
            if (!it.isSelected) {
                it.isSelected = true
                it.typeface = Typeface.DEFAULT_BOLD
                mBinding.tvCourseOut.typeface = Typeface.DEFAULT
                mBinding.tvCourseOut.isSelected = false
                // Inner sets isOut to 0 and outer sets it to 1, then a refresh reloads from the
                // first page with the new filter.
                systemRequest.data?.isOut = 0
                mBinding.xRefresh.onRefresh()
            }
        }

        mBinding.tvCourseOut.click(500L) {
            if (!it.isSelected) {
                it.isSelected = true
                it.typeface = Typeface.DEFAULT_BOLD
                mBinding.tvCourseInner.typeface = Typeface.DEFAULT
                mBinding.tvCourseInner.isSelected = false
                systemRequest.data?.isOut = 1
                mBinding.xRefresh.onRefresh()
            }
        }
    }

    /**
     * Time of the last accepted score event, or of the last finished SYSTEM/LIST load. An event
     * whose timestampMs is not newer is dropped, so an event older than a fresh load cannot
     * overwrite the score that load returned.
     */
    private var lastReciteUpdateTimestampMs: Long = 0

    override fun initData() {
        // 0. 初始化页面获取年级筛选 (仅 SYSTEM 模式需要)
        if (isSystem) {
            // Falls back to category id 5 when no tab was passed.
            val tabId = tab?.id ?: 5
            mViewModel.getAncientPoemCategory(tabId).observe(viewLifecycleOwner) { list ->
                // 保存年级列表
                this.gradeList = list

                // Preselects the grade whose title equals the user's gradeName, otherwise the
                // first grade. With an empty list, matching is null, so neither businessId nor the
                // label is set, but the list is still refreshed below.
                val matching = list.find { it.title == ConfigHelper.userDetailInfo?.gradeName}
                    ?: list.firstOrNull()

                matching?.let {
                    it.isSelect = true
                    mBinding.tvGrade.text = it.title ?: ""
                    systemRequest.data?.businessId = it.id
                }

                // Set inside the observer, so tvGrade reacts only after the grades have arrived,
                // and the handler is replaced on each emission.
                mBinding.tvGrade.click {
                    // 弹出年级选择
                    showGradeSelectorPop(requireContext(),gradeList) { newSelect ->
                        // 只有在选择后才更新 UI 状态
                        systemRequest.data?.businessId = newSelect.id
                        // Only the request and the label change here before the refresh.
                        mBinding.tvGrade.text = newSelect.title ?: ""
                        mBinding.xRefresh.onRefresh()
                    }
                }

                // 年级加载完后初始化列表与筛选
                mBinding.tvCourseInner.isSelected = true
                // The filter bar appears only once grades exist, with the inner option marked
                // selected.
                mBinding.clFilter.makeVisible()
                mBinding.xRefresh.onRefresh()
            }
        }

        // 监听背诵成绩更新，刷新对应条目的分数
        if (isSystem || isList) {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns to STARTED. The timestamp check below keeps an already handled value from
            // being applied twice.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    GlobalEventManager.ancientPoemReciteResultUpdate.collect { result ->
                        result ?: return@collect
                        // Example: a load finishing at 1000 sets the mark to 1000; an event
                        // stamped 990 is then skipped, and one stamped 1010 is applied and moves
                        // the mark to 1010.
                        if (result.timestampMs <= lastReciteUpdateTimestampMs) return@collect
                        lastReciteUpdateTimestampMs = result.timestampMs

                        // Items are matched by an itemTag equal to the event id as a string; if
                        // none matches, nothing changes.
                        mBinding.xRefresh.recyclerView.dslAdapter.changeDataItems {
                            val targetItem =
                                it.find { dslAdapterItem -> dslAdapterItem.itemTag == result.id.toString() }

                            targetItem?.let { item ->
                                val data = item.itemData
                                // Only AncientPoemListBean data receives the new score, but any
                                // item whose tag matched is refreshed with the "UPDATE_SCORE"
                                // payload.
                                if (data is AncientPoemListBean) {
                                    data.totalScore = result.score
                                }

                                item.updateAdapterItem("UPDATE_SCORE")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * All three branches handle results the same way and differ only in the request, the
     * view-model query and the item class. Page 1 clears the adapter first, each page is placed at
     * offset (pageIndex - 1) * 20, and a page shorter than 20 ends load-more.
     */
    fun fetchData() {
        when (currentPageType) {
            PageType.SYSTEM -> {
                mViewModel.getAncientPoemSystemList(systemRequest).observe(this) {
                    val xRefresh = mBinding.xRefresh
                    val data = it.data
                    xRefresh.onFinishRefresh()
                    if (xRefresh.hasRecyclerView) {
                        val recyclerView = xRefresh.recyclerView
                        // On page 1 old items are cleared, so a refresh with a new grade or filter
                        // starts from an empty list and scrolls to the top afterwards.
                        if (recyclerView.pageIndex == 1) {
                            recyclerView.dslAdapter.clearItems()
                            recyclerView.dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300L))
                        }
                        recyclerView.dslAdapter.updateData {
                            // Example: pageIndex 3 gives updatePage 40 with pageSize 20, so the
                            // results fill positions 40 to 59.
                            updatePage = (recyclerView.pageIndex - 1) * 20
                            pageSize = 20
                            // A null result, or one that is not a List, becomes null here.
                            updateDataList = data as? List<Any>
                            updateOrCreateItem = { oldItem, _, _ ->
                                updateOrCreateItemByClass(AncientPoemListDslItem::class.java, oldItem) {

                                }
                            }
                        }
                        // Example: 20 rows keep load-more open, while 12 rows or a null result
                        // (counted as 0) mark the end.
                        recyclerView.noLoadMore = (data?.size ?: 0) < 20
                        if (recyclerView.noLoadMore) {
                            recyclerView.dslAdapter.toLoadNoMore()
                        } else {
                            recyclerView.dslAdapter.toLoadMoreEnd()
                        }
                        if (recyclerView.pageIndex == 1) {
                            recyclerView.scrollToPosition(0)
                        }
                    }
                    xRefresh.finishRefresh()
                    // Recorded after SYSTEM and LIST loads so that score events older than this
                    // fresh data are ignored.
                    lastReciteUpdateTimestampMs = System.currentTimeMillis()
                }
            }

            PageType.ALBUM -> {
                mViewModel.getAncientPoemCollectionList(poemCollectionRequest).observe(this) {
                    val xRefresh = mBinding.xRefresh
                    val data = it.data
                    xRefresh.onFinishRefresh()
                    if (xRefresh.hasRecyclerView) {
                        val recyclerView = xRefresh.recyclerView
                        if (recyclerView.pageIndex == 1) {
                            recyclerView.dslAdapter.clearItems()
                            recyclerView.dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300L))
                        }
                        recyclerView.dslAdapter.updateData {
                            updatePage = (recyclerView.pageIndex - 1) * 20
                            pageSize = 20
                            updateDataList = data as? List<Any>
                            // Collections use AncientPoemCollectionDslItem; the other two modes
                            // use AncientPoemListDslItem.
                            updateOrCreateItem = { oldItem, _, _ ->
                                updateOrCreateItemByClass(AncientPoemCollectionDslItem::class.java, oldItem) {

                                }
                            }
                        }
                        recyclerView.noLoadMore = (data?.size ?: 0) < 20
                        if (recyclerView.noLoadMore) {
                            recyclerView.dslAdapter.toLoadNoMore()
                        } else {
                            recyclerView.dslAdapter.toLoadMoreEnd()
                        }
                        if (recyclerView.pageIndex == 1) {
                            recyclerView.scrollToPosition(0)
                        }
                    }
                    // ALBUM does not update lastReciteUpdateTimestampMs, since this mode does not
                    // listen for score events.
                    xRefresh.finishRefresh()
                }
            }

            PageType.LIST -> {
                mViewModel.getAncientPoemSystemList(idListRequest).observe(this) {
                    val xRefresh = mBinding.xRefresh
                    val data = it.data
                    xRefresh.onFinishRefresh()
                    if (xRefresh.hasRecyclerView) {
                        val recyclerView = xRefresh.recyclerView
                        if (recyclerView.pageIndex == 1) {
                            recyclerView.dslAdapter.clearItems()
                            recyclerView.dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300L))
                        }
                        recyclerView.dslAdapter.updateData {
                            updatePage = (recyclerView.pageIndex - 1) * 20
                            pageSize = 20
                            updateDataList = data as? List<Any>
                            updateOrCreateItem = { oldItem, _, _ ->
                                updateOrCreateItemByClass(AncientPoemListDslItem::class.java, oldItem) {

                                }
                            }
                        }
                        recyclerView.noLoadMore = (data?.size ?: 0) < 20
                        if (recyclerView.noLoadMore) {
                            recyclerView.dslAdapter.toLoadNoMore()
                        } else {
                            recyclerView.dslAdapter.toLoadMoreEnd()
                        }
                        if (recyclerView.pageIndex == 1) {
                            recyclerView.scrollToPosition(0)
                        }
                    }
                    xRefresh.finishRefresh()
                    lastReciteUpdateTimestampMs = System.currentTimeMillis()
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_ancient_poem_recite_list_tab

    companion object {
        /**
         * Only non-null values are put into the arguments. Passing an id greater than 0 makes the
         * fragment LIST whatever the category, and leaving it out keeps functionId null.
         */
        fun newInstance(category: AncientPoemTabCategory?, id: Int? = null) =
            AncientPoemReciteListTabFragment().apply {
                arguments = Bundle().apply {
                    category?.let {
                        putParcelable(TAB_TYPE, it)
                    }
                    id?.let {
                        putId(it)
                    }
                }
            }

        private const val TAB_TYPE = "TAB_TYPE"
    }
}
