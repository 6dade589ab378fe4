/*
 * Shows a screen for filing an after-sale request on one order, either return-and-refund or
 * refund-only, chosen by the navigation arguments. loadData asks the view model for the order
 * detail. Its observer fills in the payment fields and the goods list, and appends each order line
 * to the shared request. The submit button checks the reason, completes the same request and sends
 * it. When the view model reports the result, the screen shows a toast, moves to the after-sale
 * record screen and posts an order-refresh event.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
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
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.ApplyAfterSaleRequest
import com.lorlavio.classroom.data.OrderReturnDetail
import com.lorlavio.classroom.databinding.FragmentApplyRefundBinding
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.setDrawableLeft
import com.lorlavio.classroom.refactor.core.extension.toCleanString
import com.lorlavio.classroom.ui.dslitem.GoodListDslItem
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.OrderViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class ApplyRefundFragment : BaseFragment<FragmentApplyRefundBinding>() {
    private val viewModel:OrderViewModel by viewModels()
    /**
     * Built up in two places: the order-detail observer appends line items, and the submit click
     * sets type, order id and reason. Lines appended by the observer are only included if the
     * detail arrives before the user submits.
     */
    private val request=ApplyAfterSaleRequest()
    private val applyRefundFragmentArgs:ApplyRefundFragmentArgs by navArgs()
    override fun initView(savedInstanceState: Bundle?) {
        // Only types 1 and 2 change the title. Any other value keeps the layout's default text.
        when(applyRefundFragmentArgs.applyType){
            1->{binding.tvApplyTitle.text="申请退货退款"}
            2->{binding.tvApplyTitle.text="申请仅退款"}
        }
    }

    override fun bindListener() {
        binding.imgBack.click {
            findNavController().popBackStack()
        }
        binding.tvApplyAfterSale.click {
            // Only a completely empty reason blocks submission. The request is not touched before
            // this check passes.
            if (binding.etApplyReason.text.toString().isEmpty()){
                ToastCustomer.show("请填写申请原因")
                return@click
            }
            request.returnType=applyRefundFragmentArgs.applyType
            request.orderId=applyRefundFragmentArgs.orderId
            request.reason=binding.etApplyReason.text.toString()
            viewModel.applyAfterSale(request)
        }
        binding.etApplyReason.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Shows the current length against 128, for example five characters give "5/128".
                // This watcher only displays the count and does not limit the input.
                binding.tvWordCount.text="${s.toString().length}/128"
            }

        })
    }

    override fun loadData() {
        viewModel.getOrderDetail(applyRefundFragmentArgs.orderId)
    }

    override fun initObserver() {
        viewModel.orderDetail.observe(this){
            it?.let {
                // "wxPay" and the fallback branch both prefix ¥ for CNY and $ for any other
                // currency. Only the coin branch adds an icon and shows a bare cleaned number, so
                // every payMethod other than the two named ones is labelled as Alipay.
                when(it.payMethod){
                    "wxPay"->{
                        binding.tvPayMode.text = "微信支付"
                        binding.tvPayAmount.text = if (it.currency == "CNY") "¥${it.totalAmount}" else "$${it.totalAmount}"
                    }
                    "iOctopusCoinPay"->{
                        binding.tvPayMode.text = "章鱼币支付"
                        binding.tvPayAmount.setDrawableLeft(R.mipmap.ic_material_detail_coin)
                        binding.tvPayAmount.text = it.totalAmount?.toCleanString().toString()
                    }
                    else->{
                        binding.tvPayMode.text = "支付宝支付"
                        binding.tvPayAmount.text = if (it.currency == "CNY") "¥${it.totalAmount}" else "$${it.totalAmount}"
                    }
                }
                binding.tvOrderNum.text=it.orderNo
                // Each order line becomes one return detail, and null id, count or price defaults
                // to zero.
                it.orderDetailList?.forEach {detail->
                    request.orderReturnDetailSaveBO += (OrderReturnDetail().apply {
                        orderDetailId=detail.id?:0
                        goodsNum=detail.goodsNum?:0
                        unitPrice=detail.unitPrice?:0.0
                    })

                }
                val rvGood = binding.rvGood
                val goods = it.orderDetailList
                // The first page starts from an empty list
                if (rvGood.pageIndex == 1) {
                    rvGood.dslAdapter.clearItems()
                    rvGood.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
                }
                rvGood.dslAdapter.updateData {
                    // Uses Int.MAX_VALUE as the page size, so the whole goods list counts as one
                    // page. With pageIndex 1 the update starts at offset 0.
                    updatePage = (rvGood.pageIndex - 1) * Int.MAX_VALUE
                    pageSize = Int.MAX_VALUE
                    updateDataList = goods
                    updateOrCreateItem = { item, _, _ ->
                        updateOrCreateItemByClass(GoodListDslItem::class.java, item) {}
                    }
                }
                // A list can't reach Int.MAX_VALUE items, so this is true and the footer shows the
                // no-more state. A null list counts as size 0.
                rvGood.noLoadMore = (goods?.size ?: 0) < Int.MAX_VALUE
                if (rvGood.noLoadMore) {
                    rvGood.dslAdapter.toLoadNoMore()
                } else {
                    rvGood.dslAdapter.toLoadMoreEnd()
                }
                if (rvGood.pageIndex == 1) {
                    rvGood.scrollToPosition(0)
                }

            }
        }
        viewModel.applyAfterSale.observe(this){
         // The label follows applyType: 1 gives return-and-refund, and every other value gives
         // refund-only.
         ToastCustomer.show("已提交${if (applyRefundFragmentArgs.applyType==1)"退货退款"else "仅退款"}申请",R.mipmap.ic_white_complele)
            findNavController().navigate(ApplyRefundFragmentDirections.actionApplyRefundFragmentToAfterSaleRecordFragment(
                applyRefundFragmentArgs.orderId
            ))
            // Posts an empty payload on "update_order_detail" so that observers of that key can
            // reload the order.
            LiveEventBus.get<Any>("update_order_detail").post("")
        }
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentApplyRefundBinding.inflate(layoutInflater)

    override fun initImmersionBar() {
        super.initImmersionBar()
    }
}
