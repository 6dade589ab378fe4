/*
 * Shows the details of an after-sale request for the order id received through navigation
 * arguments. loadData asks OrderViewModel to fetch the detail, and the observer set up in
 * initObserver fills the text views and the goods list when the afterSaleDetail LiveData emits.
 * Tapping the back image pops the back stack.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.databinding.FragmentRevokeAfterSaleBinding
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.ui.dslitem.GoodListDslItem
import com.lorlavio.classroom.viewmodel.OrderViewModel
import com.lorlavio.classroom.widget.append

/**
 * //撤销售后申请
 */
class RevokeAfterSaleFragment : BaseFragment<FragmentRevokeAfterSaleBinding>() {

    private val viewModel: OrderViewModel by viewModels()

    private val revokeAfterSaleFragmentArgs by navArgs<RevokeAfterSaleFragmentArgs>()


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRevokeAfterSaleBinding {
        return FragmentRevokeAfterSaleBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun loadData() {
        // Nothing is returned here; the result arrives only through viewModel.afterSaleDetail,
        // which initObserver watches.
        viewModel.afterSaleDetail(revokeAfterSaleFragmentArgs.orderId)
    }

    override fun initObserver() {
        // Observed with the fragment itself as lifecycle owner, so updates stop once the fragment
        // is destroyed.
        viewModel.afterSaleDetail.observe(this) {
            // A null emission is skipped and the views keep their previous text.
            it?.apply {
                // Only the exact value "wxPay" shows WeChat Pay; any other value, null included,
                // shows Alipay.
                binding.tvPayMode.text = if (it.payMethod == "wxPay") "微信支付" else "支付宝支付"
                // Only "CNY" gets the ¥ prefix and every other currency gets $, so a totalAmount
                // of 12.5 with "USD" shows "$12.5".
                binding.tvPayAmount.text =
                    if (it.currency == "CNY") "¥${it.totalAmount}" else "$${it.totalAmount}"

                binding.tvOrderNum.text = it.orderNo
                binding.tvReason.text = it.reason
                binding.tvReturnTime.text = it.returnCompleteTime
                binding.tvRevocationTime.text = it.returnRevokeTime

                // All goods are shown on a single page
                binding.rvGood.append<GoodListDslItem>(
                    it.orderReturnDetailDTOList,
                    pageSize = Int.MAX_VALUE
                )
            }
        }
    }

    override fun bindListener() {
        binding.imgBack.click {
            findNavController().popBackStack()
        }
    }
}
