/*
 * Shows the user's orders in three tabs, each an OrderListFragment page, and reacts to events
 * those pages raise through an activity-scoped OrderListClickViewModel. initObserver installs two
 * lambdas on that view model: one opens an order's detail, the other stores the paid order's
 * status, pay way and id. For "vip", "clockPlan" and "iOctopusCoin" orders it then shows a
 * PaySuccessPop; for any other type it navigates to a pay-success screen. Two flags record that
 * the user left the popup for the order detail, so onResume rebuilds the popup from the stored
 * fields on return, and backAction clears both flags.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.PayOrderStatusInfoData
import com.lorlavio.classroom.data.PaySuccessData
import com.lorlavio.classroom.databinding.FragmentMyOrderBinding
import com.lorlavio.classroom.popup.PaySuccessPop
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.initTabWithLottie
import com.lorlavio.classroom.refactor.core.extension.initial
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.JumpUtils
import com.lorlavio.classroom.viewmodel.OrderListClickViewModel
import com.gyf.immersionbar.ImmersionBar

class MyOrderFragment : BaseFragment<FragmentMyOrderBinding>() {

    /**
     * Tab order matters: initView picks each page's status filter by the index of its title here.
     */
    private val tabTitles = arrayListOf("全  部", "待支付", "已完成")
    /**
     * Scoped to the host activity, so the same instance outlives this fragment's view and can be
     * shared with other fragments of that activity.
     */
    private val orderActionViewModel by activityViewModels<OrderListClickViewModel>()
    private val fragments = ArrayList<Fragment>()
    /**
     * Pay way, status and order id are overwritten on every toPaySuccesss call and read back in
     * onResume; while mStatus is null, onResume shows no popup even if a flag is set.
     */
    private var mPayWay = ""
    private var mStatus: PayOrderStatusInfoData? = null

    private var mOrderId = 0

    /**
     * Set true only when the user taps the popup's left action and is sent to order detail, so the
     * popup is rebuilt when this fragment resumes.
     */
    private var isShowPaySuccessPop = false
    private var isVipJumpOthers = false

    override fun initView(savedInstanceState: Bundle?) {
        applyBottomNavigationInset()
        // The fragment instance and its list can outlive the view, so clearing first keeps a
        // rebuilt view from getting six or more pages instead of three.
        fragments.clear()
        for (i in tabTitles.indices) {
            fragments.add(
                OrderListFragment.newInstance(
                    when (i) {
                        // Index 1 gets the list [1], index 2 gets [4, 6, 10], and index 0 gets
                        // null for the first tab.
                        1 -> {
                            arrayListOf(1)
                        }

                        2 -> {
                            arrayListOf(4, 6, 10)
                        }

                        else -> null
                    }
                )
            )
        }
        binding.viewPager.initial(this, fragments)
        // Turns off view state saving, so a recreated pager starts from the page list just built
        // rather than restoring earlier view state.
        binding.viewPager.setSaveEnabled(false)
        binding.tabLayout.initTabWithLottie(tabTitles, binding.viewPager, true)
    }

    /**
     * Adds the navigation bar height to the pager's existing bottom padding, e.g. 16 px plus a 48
     * px bar gives 64 px. The early return leaves padding unchanged when no bar height is
     * reported.
     */
    private fun applyBottomNavigationInset() {
        val navigationBarHeight = AppSystemUtils.getNavigationBarHeight(requireActivity())
        if (navigationBarHeight <= 0) {
            return
        }
        binding.viewPager.setPadding(
            binding.viewPager.paddingLeft,
            binding.viewPager.paddingTop,
            binding.viewPager.paddingRight,
            binding.viewPager.paddingBottom + navigationBarHeight
        )
    }

    /**
     * Clears both flags, so leaving this screen stops a later onResume from reopening the
     * pay-success popup.
     */
    override fun backAction() {
        isShowPaySuccessPop = false
        isVipJumpOthers = false
    }

    override fun bindListener() {
        binding.imgBack.click {
            // Pops back when there is an earlier destination; otherwise this fragment is the first
            // on the stack and the whole activity is finished.
            if (findNavController().previousBackStackEntry != null) {
                findNavController().popBackStack()
            } else {
                activity?.finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the popup from the stored mStatus, mPayWay and mOrderId. The left action keeps
        // the flag true so the popup returns again after the next visit to order detail.
        if (isShowPaySuccessPop) {
            mStatus?.let {
                val paySuccessPop = PaySuccessPop(requireContext(), it, mPayWay, true)
                paySuccessPop.leftActionListener = {
                    isShowPaySuccessPop = true
                    JumpUtils.jump(
                        this,
                        R.id.myOrderFragment,
                        MyOrderFragmentDirections.actionMyOrderFragmentToOrderDetailFragment(mOrderId, null)
                    )
                    paySuccessPop.dismiss()
                }
                paySuccessPop.rightActionListener = {
                    isShowPaySuccessPop = false
                }
                paySuccessPop.closeActionListener = {
                    isShowPaySuccessPop = false
                }
                // maxHeight is three quarters of the screen height, e.g. a 2400 px screen gives
                // 1800.
                paySuccessPop.showT(
                    isDarkTheme = true,
                    maxHeight = ScreenUtils.getScreenHeight() * 3 / 4
                )
            }
        }
        // Same rebuild for the vip flow, keyed on isVipJumpOthers; here the right action also
        // dismisses the popup.
        if (isVipJumpOthers) {
            mStatus?.let {
                val paySuccessPop = PaySuccessPop(requireContext(), it, mPayWay, true)
                paySuccessPop.leftActionListener = {
                    isVipJumpOthers = true
                    JumpUtils.jump(
                        this,
                        R.id.myOrderFragment,
                        MyOrderFragmentDirections.actionMyOrderFragmentToOrderDetailFragment(mOrderId, null)
                    )
                    paySuccessPop.dismiss()
                }
                paySuccessPop.rightActionListener = {
                    isVipJumpOthers = false
                    paySuccessPop.dismiss()
                }
                paySuccessPop.closeActionListener = {
                    isVipJumpOthers = false
                }
                paySuccessPop.showT(
                    isDarkTheme = true,
                    maxHeight = ScreenUtils.getScreenHeight() * 3 / 4
                )
            }
        }
    }

    override fun initObserver() {
        // Opens the detail screen for the id the list page passes, with null as the second
        // argument.
        orderActionViewModel.toOrderDetail = { id ->
            JumpUtils.jump(
                this,
                R.id.myOrderFragment,
                MyOrderFragmentDirections.actionMyOrderFragmentToOrderDetailFragment(id, null)
            )
        }
        // The fields are stored before branching, so onResume can rebuild the popup after the user
        // comes back from order detail.
        orderActionViewModel.toPaySuccesss = { type, status, orderNo, payTime, payWay, money, orderId ->
            mStatus = status
            mPayWay = payWay
            mOrderId = orderId
            when (type) {
                "vip" -> {
                    val paySuccessPop = PaySuccessPop(requireContext(), status, payWay, true)
                    // The flag is set before the jump so that onResume, on return, shows the popup
                    // again.
                    paySuccessPop.leftActionListener = {
                        isVipJumpOthers = true
                        JumpUtils.jump(
                            this,
                            R.id.myOrderFragment,
                            MyOrderFragmentDirections.actionMyOrderFragmentToOrderDetailFragment(mOrderId, null)
                        )
                        paySuccessPop.dismiss()
                    }
                    paySuccessPop.rightActionListener = {
                        isVipJumpOthers = false
                        paySuccessPop.dismiss()
                    }
                    paySuccessPop.closeActionListener = {
                        isShowPaySuccessPop = false
                    }
                    paySuccessPop.showT(
                        isDarkTheme = true,
                        maxHeight = ScreenUtils.getScreenHeight() * 3 / 4
                    )
                }
                // 这两类订单弹出支付成功弹窗，不跳转支付成功页面
                "clockPlan", "iOctopusCoin" -> {
                    val paySuccessPop = PaySuccessPop(requireContext(), status, payWay, true)
                    // Uses the lambda's own orderId, which at this point equals the mOrderId just
                    // stored.
                    paySuccessPop.leftActionListener = {
                        isShowPaySuccessPop = true
                        JumpUtils.jump(
                            this,
                            R.id.myOrderFragment,
                            MyOrderFragmentDirections.actionMyOrderFragmentToOrderDetailFragment(
                                orderId,
                                null
                            )
                        )
                        paySuccessPop.dismiss()
                    }
                    paySuccessPop.rightActionListener = {
                        isShowPaySuccessPop = false
                    }
                    paySuccessPop.closeActionListener = {
                        isShowPaySuccessPop = false
                    }
                    paySuccessPop.showT(
                        isDarkTheme = true,
                        maxHeight = ScreenUtils.getScreenHeight() * 3 / 4
                    )
                }

                else -> {
                    // Any other type goes to the pay-success screen with a PaySuccessData that
                    // names "MyOrderFragment" as its source.
                    findNavController().navigate(
                        MyOrderFragmentDirections.actionMyOrderFragmentToPaySuccessFragment(
                            PaySuccessData(
                                type,
                                orderNo,
                                payTime,
                                payWay,
                                money,
                                orderId,
                                "MyOrderFragment",
                                "",
                            ),
                            null,
                            ""
                        )
                    )
                }
            }
        }
    }

    /**
     * The navigation bar is drawn transparent over content, which is why
     * applyBottomNavigationInset pads the pager's bottom.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).apply {
            statusBarDarkFont(true)
            transparentNavigationBar()
        }.init()
    }

    /**
     * The container argument is not used; the binding is inflated from the fragment's own
     * layoutInflater without a parent.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyOrderBinding {
        return FragmentMyOrderBinding.inflate(layoutInflater)
    }
}
