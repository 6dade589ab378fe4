/*
 * Shows a paged list of exchange materials. The first load, pull-to-refresh and load-more all
 * request a page number from VipViewModel. The observer on exchangeListData passes each page's
 * list to setExchangeMaterialData. On page 1 that method resets the adapter, then merges the rows
 * at the page's offset and sets the load-more state. Row clicks go through an activity-scoped view
 * model's exchangeMaterialAction, with the item id (0 when the id is null).
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.core.EmptyDataItem
import com.lorlavio.classroom.data.ExchangeMaterialListInfo
import com.lorlavio.classroom.databinding.FragmentExchangeMaterialListBinding
import com.lorlavio.classroom.ui.dslitem.ExchangeMaterialItem
import com.lorlavio.classroom.viewmodel.ExchangeMaterialClickActionViewModel
import com.lorlavio.classroom.viewmodel.VipViewModel
import com.gyf.immersionbar.ImmersionBar

class ExchangeMaterialListFragment : BaseFragment<FragmentExchangeMaterialListBinding>() {

    private val viewModel by viewModels<VipViewModel>()

    /**
     * Activity-scoped, so the click callback is shared with the host activity and any other
     * fragments that use the same activity.
     */
    private val jumpActionViewModel by activityViewModels<ExchangeMaterialClickActionViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.refresh.recyclerView.dslAdapter.setDslAdapterStatusItem(
            EmptyDataItem("暂无资料", R.mipmap.ic_empty_course)
        )
    }

    override fun bindListener() {
        // isRefresh is ignored: the page number from the refresh layout alone decides which page
        // is requested.
        binding.refresh.setOnRefreshListener { isRefresh, pageNum ->
            fetchData(pageNum)
        }
    }

    override fun loadData() {
        fetchData(1)
    }

    private fun fetchData(pageNum: Int) {
        viewModel.getExchangeMaterialList(pageNum)
    }

    override fun initObserver() {
        // A null response or null data list is dropped, and the list is left unchanged.
        viewModel.exchangeListData.observe(this) {
            it?.data?.let { setExchangeMaterialData(it) }
        }
    }

    private fun setExchangeMaterialData(
        list: List<ExchangeMaterialListInfo>?,
    ) {

        binding.refresh.apply {
            onFinishRefresh()

            // One fixed size of 20 drives both the insert offset and the last-page check below.
            val pageSize = 20
            if (hasRecyclerView) {
                val recyclerView = recyclerView

                // Clearing on the first page makes a refresh replace the rows instead of appending
                // to them.
                if (recyclerView.pageIndex == 1) {
                    recyclerView.dslAdapter.clearItems()
                    // 更新全局参数
                    recyclerView.dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300L))
                }

                recyclerView.dslAdapter.updateData {
                    // The offset where this page's rows go: for example, pageIndex 3 gives (3 - 1)
                    // * 20 = 40.
                    updatePage = (recyclerView.pageIndex - 1) * pageSize
                    this.pageSize = pageSize
                    updateDataList = list
                    // Reuses or creates an ExchangeMaterialItem for each row and attaches the
                    // click callback to it.
                    updateOrCreateItem = { dslItem, _, _ ->
                        updateOrCreateItemByClass(ExchangeMaterialItem::class.java, dslItem) {
                            (this as ExchangeMaterialItem).clickAction = {
                                jumpActionViewModel.exchangeMaterialAction?.invoke(it.id ?: 0)
                            }
                        }
                    }
                }

                // A short page marks the end: 13 items (or a null list, counted as 0) stops
                // load-more, while exactly 20 keeps it on.
                recyclerView.noLoadMore = (list?.size ?: 0) < pageSize
                if (recyclerView.noLoadMore) {
                    recyclerView.dslAdapter.toLoadNoMore()
                } else {
                    recyclerView.dslAdapter.toLoadMoreEnd()
                }

                if (recyclerView.pageIndex == 1) {
                    // Scrolls back to the top after the first page, so a refresh shows the list
                    // from its start.
                    recyclerView.scrollToPosition(0)
                }
            }
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentExchangeMaterialListBinding {
        return FragmentExchangeMaterialListBinding.inflate(layoutInflater)
    }
}
