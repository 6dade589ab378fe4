/*
 * Shows a paged list of document library records for one category, requested through
 * DataCenterViewModel and merged as each page's response arrives. Refresh resets to page 1,
 * load-more advances the page, and the data observer clears the list on page 1 or appends
 * otherwise, then displays only records whose saleMode is null or nonzero. A filter event from
 * LiveEventBus maps the chosen filter to an orderType code and reloads from page 1. currentPage
 * and isLoadMore are shared between the request paths and the observer, which reads them to decide
 * whether a response replaces or extends the list.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorlavio.classroom.adapter.DataCenterCategoryAdapter
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.FilterType
import com.lorlavio.classroom.data.FilterTypeData
import com.lorlavio.classroom.data.PageAppDocumentLibraryData
import com.lorlavio.classroom.data.PageAppDocumentLibraryParam
import com.lorlavio.classroom.data.PriceSortState
import com.lorlavio.classroom.databinding.FragmentDataCenterCategoryBinding
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.viewmodel.DataCenterViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

class DataCenterCategoryFragment : BaseFragment<FragmentDataCenterCategoryBinding>() {
    companion object {
        private const val LIBRARY_CATEGORY_ID = "id"

        /**
         * A null id is stored as 0, so libraryCategoryId later reads 0 rather than null for such
         * fragments.
         */
        fun newInstance(position: Int, id: Int?): DataCenterCategoryFragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putInt(LIBRARY_CATEGORY_ID, id ?: 0)
            val fragment = DataCenterCategoryFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var dataCenterCategoryListener: DataCenterCategoryListener? = null
    private var isLoadMore: Boolean = false
    private val dataCenterViewModel: DataCenterViewModel by viewModels()
    private var currentPage = 1
    private val pageSize = 20
    /**
     * Holds every loaded record across pages before the saleMode filter, so its size counts
     * records the adapter hides.
     */
    private var documentCategoryList = arrayListOf<PageAppDocumentLibraryData.Record>()
    /**
     * Read once on first use; it is null only when the fragment has no arguments.
     */
    private val libraryCategoryId by lazy {
        arguments?.getInt(LIBRARY_CATEGORY_ID)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDataCenterCategoryBinding {
        return FragmentDataCenterCategoryBinding.inflate(layoutInflater)
    }

    private var dataCenterCategoryAdapter: DataCenterCategoryAdapter? = null
    /**
     * Order code sent with each request; the default 1 is the same code the RECOMMEND filter sets,
     * and null sends no order.
     */
    private var orderType: Int? = 1

    override fun initView(savedInstanceState: Bundle?) {
        // The navigation bar height is added to the list's bottom padding, and clipToPadding is
        // false, so the last items can scroll clear of the bar.
        val navigationBarHeight = AppSystemUtils.getNavigationBarHeight(requireActivity())
        binding.run {
            dataCenterCategoryAdapter = DataCenterCategoryAdapter(requireContext()).apply {
                setOnItemClickListener { adapter, view, position ->
                    val id = dataCenterCategoryAdapter?.data?.get(position)?.id
                    dataCenterCategoryListener?.onItemClickListener(id)
                }
            }
            rightDynamicCategory.layoutManager = LinearLayoutManager(requireContext())
            rightDynamicCategory.adapter = dataCenterCategoryAdapter
            rightDynamicCategory.clipToPadding = false
            rightDynamicCategory.setPadding(
                rightDynamicCategory.paddingLeft,
                rightDynamicCategory.paddingTop,
                rightDynamicCategory.paddingRight,
                rightDynamicCategory.paddingBottom + navigationBarHeight
            )
            refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // The indicator is finished without waiting for the response, and
                    // resetNoMoreData re-enables load-more after an earlier end-of-data state.
                    isLoadMore = false
                    currentPage = 1
                    refreshLayout.finishRefresh()
                    refreshLayout.resetNoMoreData()
                    refreshLayout.finishRefresh(2000)
                    loadPageAppDocumentLibrary(currentPage, orderType = orderType)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page is advanced before the request and is not rolled back if that page
                    // comes back empty.
                    ++currentPage
                    isLoadMore = true
                    refreshLayout.finishLoadMore()
                    loadPageAppDocumentLibrary(currentPage, orderType = orderType)
                }
            })
        }
    }

    override fun loadData() {
        super.loadData()
        // Uses the default page 1, so the first response clears and fills the list.
        loadPageAppDocumentLibrary(orderType = orderType)
    }

    override fun initObserver() {
        super.initObserver()
        dataCenterViewModel.pageAppDocumentLibraryData.observe(this) {
            if (!it?.data.isNullOrEmpty()) {
                binding.rightDynamicCategory.visibility = View.VISIBLE
                binding.emptyViewLayout.root.visibility = View.GONE
                // Page 1 replaces the list, so refresh and filter changes do not stack; otherwise
                // pages append, e.g. two pages of 20 give 40 records.
                if (currentPage == 1) {
                    documentCategoryList.clear()
                }
                it?.data?.let { data -> documentCategoryList.addAll(data) }
                dataCenterCategoryAdapter?.let { adapter ->
                    adapter.setList(documentCategoryList.filter { its ->
                        its.saleMode == null || (its.saleMode != 0)
                    })
                }
            } else {
                // An empty first page switches to the empty view; an empty later page leaves the
                // current list visible.
                if (currentPage == 1) {
                    binding.rightDynamicCategory.visibility = View.GONE
                    binding.emptyViewLayout.root.visibility = View.VISIBLE
                } else if (isLoadMore && documentCategoryList.size == it?.total) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
        LiveEventBus.get("FILTER_TYPE_DATA", FilterTypeData::class.java)
            .observe(this) {
                // RECOMMEND, NEWEST and HOTTEST give 1, 2 and 3, price ascending and descending
                // give 4 and 5, and NONE or no price sort gives null; any other value keeps the
                // previous order but still reloads.
                when (it?.filterType) {
                    FilterType.RECOMMEND -> {
                        orderType = 1
                    }

                    FilterType.NEWEST -> {
                        orderType = 2
                    }

                    FilterType.HOTTEST -> {
                        orderType = 3
                    }

                    FilterType.PRICE -> {
                        when (it.priceSortState) {
                            PriceSortState.ASC -> {
                                orderType = 4
                            }

                            PriceSortState.DESC -> {
                                orderType = 5
                            }

                            PriceSortState.NONE -> {
                                orderType = null
                            }

                            else -> {}
                        }
                    }

                    FilterType.NONE -> {
                        orderType = null
                    }

                    else -> {}
                }
                // Resetting to page 1 makes the observer replace the list, and resetNoMoreData
                // lets load-more work again under the new order.
                currentPage = 1
                binding.rightDynamicCategory.scrollToPosition(0)
                binding.refreshLayout.resetNoMoreData()
                loadPageAppDocumentLibrary(orderType = orderType)
            }
    }

    /**
     * No call in this fragment passes saleMode, so requests always send it as null.
     */
    private fun loadPageAppDocumentLibrary(
        page: Int = 1,
        saleMode: Int? = null,
        orderType: Int? = null,
    ) {
        // Stores the requested page so the observer judges the next response against it.
        currentPage = page
        dataCenterViewModel.getPageAppDocumentLibrary(
            PageAppDocumentLibraryParam(
                PageAppDocumentLibraryParam.Data(
                    libraryCategoryId,
                    orderType = orderType,
                    saleMode = saleMode
                ), isPage = true, pageNum = page, pageSize = pageSize
            )
        )
    }

    fun setListener(callback: DataCenterCategoryListener) {
        this.dataCenterCategoryListener = callback
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the callback here keeps the detached fragment from invoking its former host.
        dataCenterCategoryListener = null
    }

    /**
     * Implemented by the host to receive the id of a clicked record, which may be null.
     */
    interface DataCenterCategoryListener {
        fun onItemClickListener(id: Int?)
    }
}
