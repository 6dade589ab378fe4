/*
 * Shows a paged list of footprint entries for one business type, marks date-group headers, and
 * lets the user delete entries. newInstance stores the business type in the arguments, and
 * setArguments copies it into the shared paging request. Each refresh or load-more sets the page
 * number on that request and calls fetchData. fetchData asks the view model, marks headers, and
 * feeds the page into the adapter. A confirmed delete calls the view model and, on success,
 * triggers a refresh.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.os.Bundle
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.databinding.FragmentFootPrintBinding
import com.lorlavio.classroom.refactor.core.base.BaseFragment
import com.lorlavio.classroom.refactor.core.extension.getTyped
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.core.network.PageDataRequest
import com.lorlavio.classroom.refactor.request.BusinessTypeRequest
import com.lorlavio.classroom.refactor.request.SingleIdRequest
import com.lorlavio.classroom.refactor.ui.dlsitem.FootPrintDslItem
import com.lorlavio.classroom.refactor.ui.viewmodel.FootPrintViewModel
import com.lorlavio.classroom.popup.CommonPop
import com.lorlavio.classroom.utils.AppSystemUtils

class FootPrintFragment : BaseFragment<FragmentFootPrintBinding, FootPrintViewModel>() {
    /**
     * One request object is reused for every load; only its page number and business type are
     * changed.
     */
    private val request = PageDataRequest<BusinessTypeRequest>().apply {
        data = BusinessTypeRequest()
    }
    /**
     * Last study-time string seen while marking headers; it is kept between pages.
     */
    private var groupDateStr = ""

    companion object {

        fun newInstance(businessType: String): FootPrintFragment {
            return FootPrintFragment().apply {
                arguments = Bundle().apply {
                    putTyped(businessType)
                }
            }
        }

    }

    /**
     * Overriding setArguments lets the business type reach the request as soon as arguments are
     * set, before initData starts the first load; missing arguments or value give an empty string.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        request.data?.businessType = args?.getTyped() ?: ""
    }

    override fun getLayoutId() = R.layout.fragment_foot_print

    override fun initData() {
        // Extra bottom padding of the navigation bar height, with clipToPadding off, lets the last
        // item scroll clear of the bar instead of sitting under it.
        val navigationBarHeight = AppSystemUtils.getNavigationBarHeight(requireActivity())
        mBinding.refreshLayout.recyclerView.apply {
            clipToPadding = false
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + navigationBarHeight)
        }
        mBinding.refreshLayout.onRefresh()
    }

    override fun bindListener() {
        mBinding.refreshLayout.setOnRefreshListener { isRefresh, pageNum ->
            if (isRefresh) {
                groupDateStr = ""
            }
            // The page number supplied by the refresh layout is copied onto the shared request
            // before each fetch.
            request.pageNum = pageNum
            fetchData()
        }
    }

    private fun fetchData() {
        mViewModel.queryFootPrint(request).observe(this) { data ->
            data.data?.forEach {
                // groupDateStr carries across pages, so an item only becomes a group header when
                // its study-time string differs from the previous item's, including the last item
                // of the previous page; a refresh resets it to empty so the first item of page 1
                // is treated as a header unless its string is also empty.
                it.isGroupHeader = it.studyTimeStr != groupDateStr
                if (it.studyTimeStr != groupDateStr) {
                    groupDateStr = it.studyTimeStr ?: ""
                }
            }
            // Headers are counted only on page 1; later pages always count 0, which gives an index
            // of 6.
            val groupHeaderCount = if (request.pageNum == 1) {
                (data.data?.filter { it.isGroupHeader })?.size ?: 0
            } else {
                0
            }
            // For example, page 1 with 3 header items gives 5, while 2 header items give 6.
            val alwaysEnableLoadMoreIndex = if (groupHeaderCount > 2) 5 else 6
            val items = data.data
            mBinding.refreshLayout.apply {
                onFinishRefresh()
                if (hasRecyclerView) {
                    recyclerView.apply {
                        // On page 1 the old items are cleared first, so a refresh never mixes old
                        // and new rows.
                        if (pageIndex == 1) {
                            dslAdapter.clearItems()
                            dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
                        }
                        // Page size is fixed at 20 here and in the noLoadMore check; pageIndex 3
                        // gives 40.
                        val requestPage = (pageIndex - 1) * 20
                        dslAdapter.updateData {
                            updatePage = requestPage
                            pageSize = 20
                            updateDataList = items
                            updateOrCreateItem = { oldItem, _, _ ->
                                updateOrCreateItemByClass(FootPrintDslItem::class.java, oldItem) {
                                    // The delete action opens a confirmation popup, and the delete
                                    // runs only after confirm with a non-null id.
                                    onDelClickListener = { id ->
                                        CommonPop(
                                            requireContext(),
                                            "确认删除足迹?",
                                            "",
                                            "取消",
                                            "删除",
                                            -1
                                        ).apply {
                                            confirmListener = {
                                                id?.apply {
                                                    delFootPrint(this)
                                                }
                                            }
                                        }.showT(false, false, isDestroyOnDismiss = true, moveUpToKeyboard = false)
                                    }
                                }
                            }
                            // True when this page has more items than the index; with 6 items,
                            // index 5 gives true and index 6 gives false.
                            alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (items?.size ?: 0)
                        }
                        // A page shorter than 20 items, for example 13, is treated as the last
                        // page and shows the no-more footer.
                        noLoadMore = (items?.size ?: 0) < 20
                        if (noLoadMore) {
                            dslAdapter.toLoadNoMore()
                        } else {
                            dslAdapter.toLoadMoreEnd()
                        }
                        if (pageIndex == 1) {
                            scrollToPosition(0)
                        }
                    }
                }
            }
        }
    }

    private fun delFootPrint(id: Int) {
        // Success reloads the list through the refresh layout instead of removing one row; a false
        // result leaves the list as it is.
        mViewModel.delFootPrint(SingleIdRequest(id)).observe(this) {
            if (it) {
                mBinding.refreshLayout.onRefresh()
            }
        }
    }
}
