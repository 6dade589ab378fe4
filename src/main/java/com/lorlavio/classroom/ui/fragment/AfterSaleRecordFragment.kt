/*
 * Shows a paged list of after-sale records for the order id passed in the navigation arguments,
 * and lets each record be revoked after a confirmation popup. Page 1 is requested from loadData,
 * and later pages come from the refresh layout's callback with its page number; both go through
 * fetchData to the view model. The afterSaleList observer turns each response into adapter items
 * in pages of 20, and a finished revoke triggers a new refresh.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.core.EmptyDataItem
import com.lorlavio.classroom.databinding.FragmentAfterSaleRecordBinding
import com.lorlavio.classroom.popup.CommonPop
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.ui.dslitem.AfterSaleRecordDslItem
import com.lorlavio.classroom.viewmodel.OrderViewModel

class AfterSaleRecordFragment : BaseFragment<FragmentAfterSaleRecordBinding>() {

    private val viewModel by viewModels<OrderViewModel>()

    private val afterSaleRecordFragmentArgs by navArgs<AfterSaleRecordFragmentArgs>()

    override fun initView(savedInstanceState: Bundle?) {
        // The adapter shows this status item whenever it holds no records.
        binding.refreshLayout.recyclerView.dslAdapter.dslAdapterStatusItem = EmptyDataItem("暂无数据")


    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentAfterSaleRecordBinding.inflate(layoutInflater)

    override fun initImmersionBar() {
        super.initImmersionBar()
    }

    override fun bindListener() {
        binding.apply {
            imgBack.click { findNavController().popBackStack() }
            // The page number comes from the refresh layout, so pull-to-refresh and load-more
            // share this one path.
            refreshLayout.setOnRefreshListener { _, pageNum ->
                fetchData(pageNum)
            }
        }
    }

    override fun loadData() {
        fetchData()
    }

    /**
     * The default of 1 makes the initial load start from the first page.
     */
    private fun fetchData(pageNum:Int = 1){
        viewModel.getAfterSaleList(pageNum, afterSaleRecordFragmentArgs.orderId)
    }

    override fun initObserver() {
        viewModel.afterSaleList.observe(this) {
            // A null response or a response without data still has to stop the refresh indicator,
            // because the branch below never runs for it.
            if (it?.data == null) binding.refreshLayout.onFinishRefresh()
            it?.data?.let { items ->
                binding.refreshLayout.apply {
                    // Refresh or load-more state is ended before the list is rebuilt; a response
                    // without data ends it above.
                    onFinishRefresh()
                    if (hasRecyclerView) {
                        recyclerView.apply {
                            // 第1页, 则需要重置整个列表
                            if (pageIndex == 1) {
                                dslAdapter.clearItems()
                                dslAdapter.updateAllDataItem(
                                    FilterParams(null, false, false, false, false, false, null, null, 0L, 300L)
                                )
                            }
                            dslAdapter.updateData {
                                // This sets the offset where the page is written. For example,
                                // page 3 gives (3 - 1) * 20 = 40, so its records fill the items
                                // from position 40 on.
                                updatePage = (pageIndex - 1) * 20
                                pageSize = 20
                                updateDataList = items
                                // An existing item of the same class is reused, or a new one is
                                // created. Each item's click opens the confirm popup, and
                                // confirming revokes the record by its id, or 0 when the id is
                                // null.
                                updateOrCreateItem = { oldItem, _, _ ->
                                    updateOrCreateItemByClass(AfterSaleRecordDslItem::class.java, oldItem) {
                                        (this as AfterSaleRecordDslItem).clickActionListener = {
                                            val popa = CommonPop(requireActivity(), "请确认是否撤销", "", "取消", "确定", -1)
                                            popa.confirmListener = {
                                                viewModel.revokeAfterSale(it.id?:0)
                                            }
                                            popa.showT(false, false, false, false, false, true)
                                        }
                                    }
                                }
                            }
                            // A short page marks the end of the list: 12 records stop load-more. A
                            // full page of exactly 20 keeps it on, so the next request may come
                            // back empty.
                            noLoadMore = items.size < 20
                            if (noLoadMore) {
                                dslAdapter.toLoadNoMore()
                            } else {
                                dslAdapter.toLoadMoreEnd()
                            }
                            if (pageIndex == 1) {
                                // Only a fresh first page jumps to the top, so pages appended by
                                // load-more keep the user's scroll position.
                                scrollToPosition(0)
                            }
                        }
                    }
                }
            }
        }
        // After a revoke, the list restarts at page 1 (its page index too) so the revoked record's
        // state is refreshed.
        viewModel.revokeAfterSale.observe(this){
            binding.refreshLayout.onRefresh()
        }
    }

}
