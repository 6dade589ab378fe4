/*
 * Shows the goods that can be redeemed with an exchange code passed in through navigation
 * arguments, lets the user pick up to the allowed quantity, and submits the picked goods once the
 * popup is confirmed. loadData asks the view model for the exchange detail. Its observer fills the
 * list and sets up a selection handler that enforces the limit and updates the counter and the
 * confirm button. The confirm click gathers the selected goods into ids, and the popup callback
 * sends a copy of them to exchangeCode. When the exchangeCode observer sees true, it broadcasts
 * refresh events, flags the reading page to refresh, and pops back.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.Goods
import com.lorlavio.classroom.data.GoodsInfo
import com.lorlavio.classroom.databinding.FragmentExchangeCenterBinding
import com.lorlavio.classroom.popup.ExchangeConfirmPop
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.setBtnEnabled
import com.lorlavio.classroom.ui.dslitem.ExchangeCenterDslItem
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.OrderViewModel
import com.lorlavio.classroom.widget.append
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 兑换中心
 */
class ExchangeCenterFragment : BaseFragment<FragmentExchangeCenterBinding>() {
    private val viewModel: OrderViewModel by viewModels()
    private val exchangeArgus: ExchangeCenterFragmentArgs by navArgs()
    /**
     * Rebuilt on every confirm tap; the popup callback reads it later, so it must hold the
     * selection made on the tap that opened the popup.
     */
    private val ids = ArrayList<GoodsInfo>()

    override fun initView(savedInstanceState: Bundle?) {
        applyBottomNavigationInset()
        binding.tvExchange.text = exchangeArgus.code
    }

    private fun applyBottomNavigationInset() {
        val navHeight = AppSystemUtils.getNavigationBarHeight(requireActivity())
        // With no navigation bar height reported, the layout is left exactly as inflated.
        if (navHeight <= 0) return
        binding.rvExchange.apply {
            // Turning off padding clipping lets items scroll through the extra bottom padding
            // while the last item can still rise above the navigation bar.
            clipToPadding = false
            setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + navHeight)
        }
        (binding.llBottomAction.layoutParams as? RelativeLayout.LayoutParams)?.let { params ->
            params.bottomMargin += navHeight
            // Reassigning the params is what makes the changed bottom margin take effect.
            binding.llBottomAction.layoutParams = params
        }
        // 同时给底部按钮增加内边距，确保按钮不会被导航栏遮挡
        binding.llBottomAction.setPadding(
            binding.llBottomAction.paddingLeft,
            binding.llBottomAction.paddingTop,
            binding.llBottomAction.paddingRight,
            binding.llBottomAction.paddingBottom + navHeight
        )
    }

    override fun bindListener() {
        // Back and cancel both go through finishOrPopBack, so the activity closes when there is
        // nothing to pop.
        binding.imgBack.click {
            finishOrPopBack()
        }

        binding.tvCancel.click {
            finishOrPopBack()
        }

        binding.tvExchangeConfirm.click {
            // Cleared first so repeated taps do not pile up duplicate entries.
            ids.clear()
            val list: List<Goods> = binding.rvExchange.dslAdapter.getDataList(true)
                .mapNotNull { it.itemData as? Goods }
            list.forEach {
                if (it.isSelect) {
                    // A null id is sent as 0 and a null type as an empty string.
                    ids.add(GoodsInfo(it.goodsId ?: 0, it.goodsType ?: ""))
                }
            }
            // With nothing selected, only a toast is shown and no popup opens.
            if (ids.isEmpty()) {
                ToastCustomer.show("请选择兑换的商品")
                return@click
            }
            val popup = ExchangeConfirmPop(requireActivity())
            // The exchange runs only after the popup is confirmed; the text passed to the trailing
            // lambda is shown as a toast with the failure icon.
            popup.confirmListener = {
                viewModel.exchangeCode(exchangeArgus.code ?: "", ids.toList()) {
                    ToastCustomer.show(
                        it,
                        R.mipmap.ic_failed_tips
                    )
                }
            }
            popup.showT(false)
        }

    }

    override fun loadData() {
        // A missing code is requested as an empty string.
        viewModel.exchangeDetail(exchangeArgus.code ?: "")
    }

    override fun initObserver() {
        viewModel.exchangeDetail.observe(this) { data ->
            data ?: return@observe
            // The counter restarts at zero on each emission, which matches a freshly built list
            // with nothing selected yet.
            binding.tvExchangeNum.text = "已选择0个/可兑换${data.quantity}个"
            binding.rvExchange.append<ExchangeCenterDslItem>(data.goodsList, pageSize = Int.MAX_VALUE) {
                // Goods with isHave set are ignored completely: no toggle, no counter change and
                // no button update.
                selectActionListener = {
                    if (!it.isHave) {
                        if (!it.isSelect) {
                            // A new selection is allowed only while the selected count is below
                            // quantity; a null quantity counts as 0, so nothing can be selected.
                            // For example, with quantity 3 and 3 already chosen, the tap shows "at
                            // most 3" instead.
                            if (binding.rvExchange.dslAdapter.getDataList(true)
                                    .mapNotNull { it.itemData as? Goods }.count { it.isSelect } < (data.quantity
                                    ?: 0)
                            ) {
                                it.isSelect = !it.isSelect
                                // Refreshes the item so its selected state is redrawn after the
                                // flag changes.
                                updateItemDepend()
                                binding.tvExchangeNum.text =
                                    "已选择${
                                        binding.rvExchange.dslAdapter.getDataList(true)
                                            .mapNotNull { it.itemData as? Goods }
                                            .count { it.isSelect }
                                    }个/可兑换${data.quantity}个"
                            } else {
                                ToastCustomer.show("最多可选${data.quantity}个", R.mipmap.ic_tips)
                            }
                        } else {
                            // Deselecting is always allowed, whatever the limit.
                            it.isSelect = !it.isSelect
                            updateItemDepend()
                            binding.tvExchangeNum.text =
                                "已选择${
                                    binding.rvExchange.dslAdapter.getDataList(true)
                                        .mapNotNull { it.itemData as? Goods }
                                        .count { it.isSelect }
                                }个/可兑换${data.quantity}个"
                        }
                        // Recounted after every tap, including one rejected by the limit, so the
                        // button stays enabled exactly when at least one item is selected.
                        val selCount = binding.rvExchange.dslAdapter.getDataList(true)
                            .mapNotNull { it.itemData as? Goods }.count { it.isSelect }
                        binding.tvExchangeConfirm.setBtnEnabled(selCount >= 1)
                    }
                }
            }
        }

        // Only true triggers the success path; false or null is ignored.
        viewModel.exchangeCode.observe(this) { b ->
            if (b == true) {
                // 兑换成功：发送刷新通知，并把刷新标记传给阅读页或上一个栈的页面
                LiveEventBus.get("exchange_code_redeem_success", String::class.java).post("")
                LiveEventBus.get<String>("update_book_resource_detail_data").post("")
                // The reading page may sit deeper than one entry down the stack, so its entry is
                // searched for directly. Only when it is absent does the flag go to the previous
                // entry instead.
                val clickReadEntry = findNavController().currentBackStack.value.firstOrNull { entry ->
                    entry.destination.id == R.id.clickReadFragment
                }
                if (clickReadEntry != null) {
                    clickReadEntry.savedStateHandle["refresh_book_resource_read_after_exchange"] =
                        true
                } else {
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "refresh_book_resource_read_after_exchange",
                        true
                    )
                }
                ToastCustomer.show("恭喜，您已兑换成功", R.mipmap.ic_success_tips)
                val navController = findNavController()
                // If a book detail page is in the stack, everything above it is popped and the
                // detail page is kept; otherwise just this page is popped.
                val hasDetail = navController.currentBackStack.value.any { entry ->
                    entry.destination.id == R.id.bookResourceDetailFragment
                }
                if (hasDetail) {
                    navController.popBackStack(R.id.bookResourceDetailFragment, false)
                } else {
                    navController.popBackStack()
                }
            }
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Deferred through view.post and skipped when the view is null.
        view?.post {
            ImmersionBar.with(this@ExchangeCenterFragment).apply {
                statusBarDarkFont(true)
                transparentNavigationBar()
                titleBar(binding.csTitle)
                init()
            }
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentExchangeCenterBinding {
        return FragmentExchangeCenterBinding.inflate(layoutInflater)
    }

    private fun finishOrPopBack() {
        // popBackStack returns false when there is no entry to pop, for example when this page is
        // the start destination; in that case the host activity is finished instead.
        val popped = findNavController().popBackStack()
        if (!popped) {
            requireActivity().finish()
        }
    }

}
