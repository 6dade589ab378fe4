/*
 * Shows one after-sale return/refund record and lets the user revoke it. loadData asks
 * OrderViewModel for the record using the id from the navigation arguments. The afterSaleDetail
 * observer fills the views and stores the record's own id in the id field. The revoke button calls
 * the view model with the navigation-argument id. The revokeAfterSale observer then shows a toast
 * and navigates onward with the stored id.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.databinding.FragmentAfterSaleDetailBinding
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.ui.dslitem.GoodListDslItem
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.OrderViewModel

class AfterSaleDetailFragment : BaseFragment<FragmentAfterSaleDetailBinding>() {

    private val viewModel by viewModels<OrderViewModel>()

    private val afterSaleRecordFragmentArgs by navArgs<AfterSaleDetailFragmentArgs>()

    /**
     * Stays 0 until a detail result arrives, and also when that result's id is null; the revoke
     * navigation passes this value.
     */
    private var id = 0

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun bindListener() {
        binding.imgBack.click {
            findNavController().popBackStack()
        }

        // Revokes by the navigation-argument id, so it does not depend on the detail having loaded
        // first.
        binding.tvRevocationAfterSale.click {
            //撤销退货退款申请
            viewModel.revokeAfterSale(afterSaleRecordFragmentArgs.id)
        }

    }

    override fun loadData() {
        viewModel.afterSaleDetail(afterSaleRecordFragmentArgs.id)
    }

    override fun initObserver() {
        // Runs on each value the view model posts, whatever its content.
        viewModel.revokeAfterSale.observe(this) {
            ToastCustomer.show("已成功为您撤销退货退款申请", R.mipmap.ic_complete)
            findNavController().navigate(
                AfterSaleDetailFragmentDirections.actionAfterSaleDetailFragmentToRevokeAfterSaleFragment(
                    id
                )
            )
        }

        viewModel.afterSaleDetail.observe(this) { afterSaleRecord ->
            if (afterSaleRecord != null) {
                id = afterSaleRecord.id ?: 0
                with(binding) {
                    tvPayMode.text =
                        if (afterSaleRecord.payMethod == "wxPay") "微信支付" else "支付宝支付"
                    tvPayAmount.text =
                        if (afterSaleRecord.currency == "CNY") "¥${afterSaleRecord.totalAmount}" else "$${afterSaleRecord.totalAmount}"
                    tvOrderNum.text = afterSaleRecord.orderNo
                    tvReason.text = afterSaleRecord.reason
                    tvReturnTime.text = afterSaleRecord.returnCompleteTime
                    tvRevocationTime.text = afterSaleRecord.returnRevokeTime

                    //填充退货商品列表, 并处理加载更多状态
                    rvGood.append<GoodListDslItem>(afterSaleRecord.orderReturnDetailDTOList)
                }
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAfterSaleDetailBinding {
        // Inflates with the fragment's own layoutInflater and no parent, ignoring both parameters.
        return FragmentAfterSaleDetailBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
    }

}
