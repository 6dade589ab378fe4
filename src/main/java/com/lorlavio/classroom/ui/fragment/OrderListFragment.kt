/*
 * Shows a paged list of orders filtered by a list of order-status codes, and lets the user pay
 * again for an order through WeChat Pay. The refresh view asks for a page number, fetchData passes
 * it to OrderViewModel, and the orderList observer rebuilds or appends MyOrderDslItem rows.
 * Tapping pay on a row requests pay-again data, which payAction hands to PaymentHelper. The
 * isLinkPay and orderId fields carry that payment across to onResume, which queries the payment
 * status. The status observer then reports success through the activity-scoped view model or
 * reloads the first page.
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
import com.lorlavio.classroom.data.GoodsOrder
import com.lorlavio.classroom.data.OrderDetailPage
import com.lorlavio.classroom.data.PayDetail
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.data.Record
import com.lorlavio.classroom.databinding.FragmentOrderListBinding
import com.lorlavio.classroom.payment.PaymentHelper
import com.lorlavio.classroom.payment.listener.PaymentListener
import com.lorlavio.classroom.ui.dslitem.MyOrderDslItem
import com.lorlavio.classroom.viewmodel.OrderListClickViewModel
import com.lorlavio.classroom.viewmodel.OrderViewModel
import com.lorlavio.classroom.widget.ORecyclerView

class OrderListFragment :
    BaseFragment<FragmentOrderListBinding>() {
    /**
     * Set to true when a WeChat payment is launched and back to false once a payment status
     * arrives, so onResume only queries the status after a payment attempt.
     */
    private var isLinkPay = false
    /**
     * Id of the order being paid, taken from the PayInfo in payAction and used both for the status
     * query and the success callback.
     */
    private var orderId = 0
    private val viewModel by viewModels<OrderViewModel>()
    private var mOrderStatusList = arrayListOf<Int>()
    private val orderActionViewModel by activityViewModels<OrderListClickViewModel>()
    /**
     * Order type of the row whose pay button was tapped last, kept so it can be passed on when
     * payment succeeds.
     */
    private var orderType = ""

    companion object {
        /**
         * Stores the status list under the same key that initView reads; a null list leaves
         * mOrderStatusList empty.
         */
        fun newInstance(orderStatusList: ArrayList<Int>?): OrderListFragment {
            val fragment = OrderListFragment()
            val bundle = Bundle()
            bundle.putIntegerArrayList(
                "orderStatusList",
                orderStatusList
            )
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            it.getIntegerArrayList("orderStatusList")?.let {
                mOrderStatusList = it
            }
        }
        // Row shown by the adapter when the list has no data.
        binding.refreshOrder.recyclerView.dslAdapter.setDslAdapterStatusItem(
            EmptyDataItem(
                "暂无订单",
                R.mipmap.ic_empty_order
            )
        )
    }

    override fun bindListener() {
        // The refresh view supplies the page number to load, and fetchData uses it for both
        // pull-to-refresh and load-more.
        binding.refreshOrder.setOnRefreshListener { isRefresh, func ->
            fetchData(func)
        }
    }

    private fun fetchData(page: Int) {
        viewModel.getOrderList(page, mOrderStatusList)
    }

    override fun initObserver() {
        viewModel.orderList.observe(this) { info ->
            binding.refreshOrder.apply {
                val list = info?.data
                onFinishRefresh()
                if (hasRecyclerView) {
                    this.recyclerView.apply {
                        // Page 1 is a fresh load, so old rows are cleared before the new data is
                        // applied.
                        if (this.pageIndex == 1) {
                            dslAdapter.clearItems()
                            dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
                        }
                        // Converts the page number into a start offset with 20 items per page,
                        // e.g. pageIndex 3 gives 40.
                        val requestPage = (this.pageIndex - 1) * 20
                        val alwaysEnableLoadMoreIndex = -1
                        dslAdapter.updateData {
                            updatePage = requestPage
                            pageSize = 20
                            updateDataList = list
                            // Reuses an existing MyOrderDslItem where possible and wires its pay
                            // and detail actions to this fragment.
                            updateOrCreateItem = { oldItem, _, _ ->
                                updateOrCreateItemByClass(
                                    MyOrderDslItem::class.java,
                                    oldItem
                                ) {
                                    // Remembers the row's order type for the later success
                                    // callback, then asks the view model for payment data, using 0
                                    // when the id is null.
                                    payActionListener = { record, _ ->
                                        this@OrderListFragment.orderType = record.orderType ?: ""
                                        viewModel.payOrderAgain(record.id ?: 0)
                                    }
                                    // Navigation to the order detail is left to whoever set
                                    // toOrderDetail on the activity-scoped view model.
                                    jumpActionListener = {
                                        orderActionViewModel.toOrderDetail?.invoke(it.id ?: 0)
                                    }
                                }
                            }
                            if (alwaysEnableLoadMoreIndex != -1) {
                                alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < (list?.size ?: 0)
                            }
                        }
                        // A page with fewer than 20 items is treated as the last one; for example,
                        // 15 rows turn load-more off.
                        noLoadMore = (list?.size ?: 0) < 20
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
        // Pay-again results and pay-info results both start the same WeChat payment flow.
        viewModel.payOrderAgain.observe(this) {
            it?.let {
                payAction(it)
            }
        }
        viewModel.payInfo.observe(this) {
            it?.let {
                payAction(it)
            }
        }
        viewModel.payOrderStatus.observe(this) {
            isLinkPay = false
            it?.let {
                // A status of 2 reports success with the stored orderType and orderId; any other
                // status reloads the first page.
                when (it.payStatus) {
                    2 -> {
                        orderActionViewModel.toPaySuccesss?.invoke(
                            orderType,
                            it,
                            it.orderNo ?: "",
                            it.createTime ?: "",
                            "wxPay",
                            it.totalAmount ?: 0F,
                            orderId
                        )
                    }
                    3 -> {
                        fetchData(1)
                    }
                    else -> {
                        fetchData(1)
                    }
                }


            }
        }
    }

    /**
     * After switching to WeChat and back, the fragment resumes here. The status query runs only if
     * a payment was launched, and page 1 is reloaded on every resume.
     */
    override fun onResume() {
        super.onResume()
        //支付流程，需要在onResume回调中判断是否支付成功
        if (isLinkPay) {
            viewModel.getPayOrderStatus(orderId)
        }
        fetchData(1)
    }

    private fun payAction(info: PayInfo) {
        //支付后，无论是否发生 onSuccess 回调都需要查询支付状态
        isLinkPay = true
        // Saved before leaving the app so that onResume can query this order's status.
        orderId = info.orderId ?: 0
        PaymentHelper.toWechatPay(
            requireActivity(),
            info.data?.noncestr ?: "",
            info.data?.partnerId ?: "",
            info.data?.prepayId ?: "",
            info.data?.sign ?: "",
            info.data?.packageValue ?: "",
            if (info.data?.timestamp.isNullOrEmpty()) 0 else info.data?.timestamp?.toLong() ?: 0,
            object : PaymentListener {
                override fun onSuccess() {

                }

                override fun onFailure(e: Exception) {

                }

                override fun onCancel() {

                }

            }
        )
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderListBinding {
        return FragmentOrderListBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()

    }

    /**
     * Builds payment request data from the OrderDetailPage entries in the given list's adapter.
     * For each entry it adds one GoodsOrder of type "vip" and one wxPay PayDetail, and every
     * PayDetail carries the record's full total. For example, two entries and a total of 50.0 give
     * two PayDetails of 50.0 each.
     */
    private fun pay(record: Record, oRecyclerView: ORecyclerView) {
        val goodsOrderList = mutableListOf<GoodsOrder>()
        val payDetailList = mutableListOf<PayDetail>()
        val newList = mutableListOf<OrderDetailPage>()
        // Only rows whose itemData is an OrderDetailPage are collected; other rows are skipped.
        for (item in oRecyclerView.dslAdapter.getDataList(true)) {
            if (item.itemData is OrderDetailPage) {
                newList.add(item.itemData as OrderDetailPage)
            }
        }
        newList.forEachIndexed { _, it ->
            val goodsOrder = GoodsOrder(
                it.unitPrice ?: 0.0,
                it.goodsNum ?: 0,
                it.goodsName ?: "",
                it.goodsId ?: 0,
                "vip"
            )
            goodsOrderList.add(goodsOrder)

            val payDetail = PayDetail(
                payMethod = "wxPay",
                amount = record.totalAmount ?: 0.0
            )
            payDetailList.add(payDetail)
        }

        viewModel.getPayInfo(
            record.orderType ?: "",
            "wxPay",
            record.totalAmount ?: 0.0,
            goodsOrderList,
            payDetailList
        )
    }
}
