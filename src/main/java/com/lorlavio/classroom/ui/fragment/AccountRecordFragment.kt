/*
 * Shows a paged list of account transaction records for one transaction type. newInstance stores
 * the type in the arguments, initView reads it back, and loadData asks VipViewModel for page 1.
 * The view model's recordListData result goes to setRecordData, which fills the adapter 20 rows
 * per page. The refresh view supplies later page numbers, and an UPDATE_ACCOUNT_LIST event reloads
 * page 1. The EventBus subscription starts in onResume and ends in onDestroyView.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.Constants
import com.lorlavio.classroom.core.EmptyDataItem
import com.lorlavio.classroom.data.WeekRecord
import com.lorlavio.classroom.databinding.FragmentAccountRecordBinding
import com.lorlavio.classroom.event.MessageCommonEvent
import com.lorlavio.classroom.ui.dslitem.VipOutboundRecordDslItem
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.viewmodel.VipViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountRecordFragment : BaseFragment<FragmentAccountRecordBinding>() {
    private val viewModel: VipViewModel by viewModels()

    /**
     * This is null when the parent is not a VipCoinFragment, and observeParentProgress then
     * returns early.
     */
    private fun getParentFragmentFlow() = (parentFragment as? VipCoinFragment)?.progressFlow

    /**
     * 交易类型，由 newInstance 的参数传入
     */
    internal var transactionType = 0

    override fun loadData() {
        super.loadData()
        // transactionType must already be read from the arguments here, or the request goes out
        // with type 0.
        fetchData(1, transactionType)
    }

    override fun initView(savedInstanceState: Bundle?) {
        this.arguments?.let {
            transactionType = it.getInt("transactionType")
        }

        val navHeight = AppSystemUtils.getNavigationBarHeight(requireActivity())

        binding.refresh.recyclerView.dslAdapter.dslAdapterStatusItem =
            EmptyDataItem("目前还没有记录呢~", R.mipmap.ic_empty_course)

        binding.refresh.recyclerView.apply {
            clipToPadding = false
            // The navigation bar height is added to the existing bottom padding. With
            // clipToPadding off, the last rows can scroll above the bar while staying drawn
            // underneath it.
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + navHeight)
        }

        // Pull-to-refresh is off, so page 1 is loaded only by loadData and the update event.
        binding.refresh.setEnableRefresh(false)
        observeParentProgress()
    }

    override fun bindListener() {
        // The page number from the refresh view is passed straight to the view model.
        binding.refresh.setOnRefreshListener { _: Boolean, page: Int ->
            fetchData(page, transactionType)
        }
    }

    private fun observeParentProgress() {
        val flow = getParentFragmentFlow() ?: return
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            flow.collect { _ ->
            }
        }
    }

    override fun initObserver() {
        viewModel.recordListData.observe(this) {
            it?.data?.apply {
                setRecordData(this)
            }
        }
    }

    /**
     * Sticky delivery means an UPDATE_ACCOUNT_LIST posted before registration still reloads page 1
     * once this fragment registers in onResume.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: MessageCommonEvent) {
        when (event.what) {
            Constants.EventBusCode.UPDATE_ACCOUNT_LIST -> {
                fetchData(1, transactionType)
            }
        }
    }

    private fun setRecordData(list: List<WeekRecord>?) {
        binding.refresh.apply {
            onFinishRefresh()
            if (hasRecyclerView) {
                recyclerView.apply {
                    // On page 1 the old items are cleared first, so a reload replaces the list
                    // instead of appending to it.
                    if (pageIndex == 1) {
                        //第一页
                        dslAdapter.clearItems()
                        dslAdapter.updateAllDataItem(
                            FilterParams(
                                itemChangFrom = 300L
                            )
                        )
                    }
                    dslAdapter.updateData {
                        // This is the adapter offset of the page. For example, pageIndex 3 gives
                        // (3 - 1) * 20 = 40, so the new items start at position 40.
                        updatePage = (pageIndex - 1) * 20
                        pageSize = 20
                        updateDataList = list
                        //创建对应的item
                        updateOrCreateItem = { old, data, index ->
                            //支出和收入，一个条目
                            updateOrCreateItemByClass(VipOutboundRecordDslItem::class.java, old) {
                                (this as VipOutboundRecordDslItem).recordStatus = transactionType
                            }
                        }
                        // Load-more stays enabled only when the page returned more than 5 records.
                        alwaysEnableLoadMore = 5 < (list?.size ?: 0)
                    }

                    // A page shorter than 20, a null list or an empty list counts as the last
                    // page. For example, 20 records keep load-more open, while 19 records end it.
                    noLoadMore = list?.size ?: 0 < 20
                    if (noLoadMore) {
                        dslAdapter.toLoadNoMore()
                    } else {
                        dslAdapter.toLoadMoreEnd()
                    }
                    if (pageIndex == 1) {
                        // After page 1 is replaced, the list jumps back to the top.
                        scrollToPosition(0)
                    }
                }
            }
        }
    }

    private fun fetchData(pageNum: Int, transactionType: Int) {
        viewModel.getRecordList(pageNum, transactionType)
    }

    override fun initImmersionBar() {
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAccountRecordBinding {
        return FragmentAccountRecordBinding.inflate(layoutInflater)
    }

    companion object {
        fun newInstance(status: Int): AccountRecordFragment {
            val fragment = AccountRecordFragment()
            val bundle = Bundle()
            bundle.putInt("transactionType", status)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the screen, so this check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here stops events from reaching binding once the view is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
