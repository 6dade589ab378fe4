/*
 * Shows one order's detail page, pays for it through WeChat and offers after-sale actions. The
 * view model delivers the order through orderDetail; fetchData fills the payment, base-info and
 * time rows, then picks the title, icon and bottom buttons from orderStatus. Continuing a payment
 * or buying again returns a PayInfo; payAction starts the WeChat payment and records newOrderId
 * and isLinkPay. Back in onResume that flag triggers a status query, whose answer shows a success
 * popup by orderType and reloads the new order. The flags isJumpOthers and isVipJumpOthers, set
 * from popup buttons, make onResume show the saved status popup again.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.angcyo.dsladapter.gone
import com.angcyo.dsladapter.data.updateData
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.GoodsOrder
import com.lorlavio.classroom.data.OrderDetailInfoData
import com.lorlavio.classroom.data.OrderDetailPage
import com.lorlavio.classroom.data.PayDetail
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.data.PayOrderStatusInfoData
import com.lorlavio.classroom.databinding.FragmentOrderDetailBinding
import com.lorlavio.classroom.payment.PaymentHelper
import com.lorlavio.classroom.payment.listener.PaymentListener
import com.lorlavio.classroom.popup.ApplyAfterSalePop
import com.lorlavio.classroom.popup.ApplyAfterSaleTypePop
import com.lorlavio.classroom.popup.CommonPop
import com.lorlavio.classroom.popup.PaySuccessPop
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.utils.AppManager
import com.lorlavio.classroom.refactor.core.utils.CountDownHelper
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.ui.dslitem.GoodListDslItem
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.JumpUtils
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.OrderViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class OrderDetailFragment : BaseFragment<FragmentOrderDetailBinding>() {

    /**
     * Source of every order, payment and customer-service result observed in initObserver.
     */
    internal val viewModel by viewModels<OrderViewModel>()
    /**
     * Carries orderId, the order asked for when the page opened; it is used until a payment yields
     * newOrderId.
     */
    internal val orderDetailArgs by navArgs<OrderDetailFragmentArgs>()
    /**
     * Id of the order created by the last payment, taken from PayInfo in payAction; 0 until a
     * payment has started.
     */
    internal var newOrderId: Int = 0
    // The order on screen: the loaded one, or the one asked for until it has loaded.
    private val shownOrderId get() = if (newOrderId != 0) newOrderId else orderDetailArgs.orderId
    /**
     * orderType of the last loaded order, or empty. It chooses the success popup after payment and
     * is sent again by pay().
     */
    private var orderType: String = ""
    /**
     * True between starting a WeChat payment and receiving its status, so onResume queries the
     * status once on the way back.
     */
    private var isLinkPay = false
    /**
     * Last payment status received; onResume builds its success popup again from it.
     */
    private var mStatus: PayOrderStatusInfoData? = null
    /**
     * totalAmount of the last loaded order, or 0.0; pay() reuses it for every payment line.
     */
    private var amount = 0.0
    /**
     * Set when a success-popup button is used, so the popup is shown again in onResume; the close
     * button and backAction clear it.
     */
    internal var isJumpOthers = false
    /**
     * goodsId of the first line of the last loaded order, or 0 when it has no lines.
     */
    internal var clockPlanId = 0
    /**
     * Same role as isJumpOthers for vip orders; the vip popup in onResume has no close listener,
     * so only the vip close button and backAction clear it.
     */
    internal var isVipJumpOthers = false

    /**
     * Extends the bottom action bar under the system navigation bar.
     */
    override fun initView(savedInstanceState: Bundle?) {
        var navigationBarHeight = AppSystemUtils.getNavigationBarHeight(requireActivity())
        binding.csBottomAction.apply {
            // Adding the bar height to both the height and the bottom padding keeps the buttons'
            // area the same size. For example, 150 px plus 126 px gives 276 px with 126 px more
            // padding, leaving the buttons 150 px tall above the system bar.
            updateLayoutParams {
                height += navigationBarHeight
            }
            updatePadding(bottom = paddingBottom + navigationBarHeight)
        }
    }

    override fun bindListener() {
        // Pops back when something is beneath this page in the navigation stack; when the page is
        // the first entry, the whole activity closes instead.
        binding.imgBack.click {
            if (findNavController().previousBackStackEntry != null) {
                findNavController().popBackStack()
            } else requireActivity().finish()
        }

        // Copies the text currently shown in tvOrderNo, so it only holds an order number once an
        // order has been drawn.
        binding.tvCopyOrderNo.click {
            AppManager.clipboardData(requireContext(), binding.tvOrderNo.text.toString())
            ToastCustomer.show("复制成功")
        }
    }

    /**
     * Clears both flags so a success popup is not shown again after leaving through back.
     */
    override fun backAction() {
        isVipJumpOthers = false
        isJumpOthers = false
    }

    /**
     * The first load always uses the id from the arguments; later loads may use newOrderId.
     */
    override fun loadData() {
        viewModel.getOrderDetail(orderDetailArgs.orderId)
    }

    override fun initObserver() {
        // Stores the fields that payment and popups need later, then redraws the whole page. A
        // null value is ignored and the page keeps its last content.
        viewModel.orderDetail.observe(this) { orderDetailInfoData ->
            orderDetailInfoData?.let { myOrderListInfoData ->
                amount = myOrderListInfoData.totalAmount ?: 0.0
                orderType = myOrderListInfoData.orderType ?: ""
                clockPlanId = myOrderListInfoData.orderDetailList?.firstOrNull()?.goodsId ?: 0
                fetchData(myOrderListInfoData)
            }
        }
        // The result is not checked; the order that was cancelled (the one on screen) is reloaded
        // so its new status redraws the page.
        viewModel.cancelOrder.observe(this) {
            viewModel.getOrderDetail(shownOrderId)
        }
        // Both continuing payment of this order and buying again return a PayInfo, and both go
        // through the same WeChat payment path.
        viewModel.payOrderAgain.observe(this) {
            it?.let { payAction(it) }
        }
        viewModel.payInfo.observe(this) {
            it?.let { payAction(it) }
        }
        // Answers the query made in onResume. Clearing isLinkPay first means returning to the page
        // again does not repeat the query.
        viewModel.payOrderStatus.observe(this) {
            isLinkPay = false
            if (it != null) {
                mStatus = it
                // A payStatus of 2 shows a success popup chosen by orderType and reloads the
                // order. An orderType with no matching branch shows nothing and does not reload
                // here.
                if (it.payStatus == 2) {
                    when (orderType) {
                        "course" -> {
                            // The left button opens a fresh copy of this page for the new order
                            // and sets isJumpOthers, so returning here shows the popup again.
                            val paySuccessPop = PaySuccessPop(requireContext(), it, "wxPay", true)
                            paySuccessPop.leftActionListener = {
                                isJumpOthers = true
                                JumpUtils.jump(
                                    this,
                                    id = R.id.orderDetailFragment,
                                    OrderDetailFragmentDirections.actionOrderDetailFragmentToOrderDetailFragment(
                                        newOrderId,
                                        null
                                    )
                                )
                                paySuccessPop.dismiss()
                            }
                            paySuccessPop.showT(maxHeight = ScreenUtils.getScreenHeight() * 3 / 4)
                            // Reloading newOrderId moves the page to the paid order; it also
                            // becomes shownOrderId because newOrderId is now set.
                            viewModel.getOrderDetail(newOrderId)
                        }

                        "iOctopusCoin" -> {
                            // Coin orders get a popup with no button listeners, and nothing sets a
                            // flag to show it again.
                            val paySuccessPop = PaySuccessPop(requireContext(), it, "wxPay", false)
                            paySuccessPop.showT(maxHeight = ScreenUtils.getScreenHeight() * 3 / 4)
                            viewModel.getOrderDetail(newOrderId)
                        }

                        "clockPlan" -> {
                            // Both buttons set isJumpOthers, so the popup comes back in onResume;
                            // only the left one navigates.
                            val paySuccessPop = PaySuccessPop(requireContext(), it, "wxPay", true)
                            paySuccessPop.leftActionListener = {
                                isJumpOthers = true
                                JumpUtils.jump(
                                    this,
                                    id = R.id.orderDetailFragment,
                                    OrderDetailFragmentDirections.actionOrderDetailFragmentToOrderDetailFragment(
                                        newOrderId,
                                        null
                                    )
                                )
                                paySuccessPop.dismiss()
                            }

                            paySuccessPop.rightActionListener = {
                                paySuccessPop.dismiss()
                                isJumpOthers = true
                            }
                            paySuccessPop.showT(maxHeight = ScreenUtils.getScreenHeight() * 3 / 4)
                            viewModel.getOrderDetail(newOrderId)
                        }

                        "vip" -> {
                            // Vip orders use isVipJumpOthers, and the close button clears it.
                            val paySuccessPop = PaySuccessPop(requireContext(), it, "wxPay", true)
                            paySuccessPop.leftActionListener = {
                                isVipJumpOthers = true
                                JumpUtils.jump(
                                    this,
                                    id = R.id.orderDetailFragment,
                                    OrderDetailFragmentDirections.actionOrderDetailFragmentToOrderDetailFragment(
                                        newOrderId,
                                        null
                                    )
                                )
                                paySuccessPop.dismiss()
                            }
                            paySuccessPop.rightActionListener = {
                                isVipJumpOthers = true
                                paySuccessPop.dismiss()
                            }
                            paySuccessPop.closeActionListener = {
                                isVipJumpOthers = false
                            }
                            paySuccessPop.showT(maxHeight = ScreenUtils.getScreenHeight() * 3 / 4)
                            viewModel.getOrderDetail(newOrderId)
                        }

                        "books" -> {
                            // Only the left button is wired; it sets isJumpOthers and opens the
                            // new order.
                            val paySuccessPop = PaySuccessPop(requireContext(), it, "wxPay", true)
                            paySuccessPop.leftActionListener = {
                                isJumpOthers = true
                                JumpUtils.jump(
                                    this,
                                    id = R.id.orderDetailFragment,
                                    OrderDetailFragmentDirections.actionOrderDetailFragmentToOrderDetailFragment(
                                        newOrderId,
                                        null
                                    )
                                )
                                paySuccessPop.dismiss()
                            }

                            paySuccessPop.showT(maxHeight = ScreenUtils.getScreenHeight() * 3 / 4)
                            viewModel.getOrderDetail(newOrderId)
                        }
                    }
                } else {
                    // Any other status also reloads the new order, so the page shows that order's
                    // real state.
                    viewModel.getOrderDetail(newOrderId)
                }

            }
        }
        // The customer list requested from the after-sale popup is observed here, but the observer
        // does nothing with it.
        viewModel.customerLists.observe(this) { }
        // A posted event reloads the order from the arguments, not shownOrderId.
        LiveEventBus.get("update_order_detail", String::class.java).observe(this) {
            viewModel.getOrderDetail(orderDetailArgs.orderId)
        }
    }

    /**
     * Unpacks the WeChat payment fields from PayInfo and starts the payment; each missing field is
     * passed as an empty string.
     */
    private fun payAction(it: PayInfo) {
        isLinkPay = true
        // A PayInfo without orderId leaves newOrderId at 0, so shownOrderId falls back to the
        // argument id.
        newOrderId = it.orderId ?: 0
        val noncestr = it.data?.noncestr ?: ""
        val partnerId = it.data?.partnerId ?: ""
        val prepayId = it.data?.prepayId ?: ""
        val sign = it.data?.sign ?: ""
        val packageValue = it.data?.packageValue ?: ""
        // A null or empty timestamp becomes 0; any other text is parsed with toLong, which throws
        // NumberFormatException if it is not a whole number.
        val timestamp = it.data?.timestamp.isNullOrEmpty().let { numberNull ->
            if (numberNull) 0L else it.data?.timestamp!!.toLong()
        }
        // The listener overrides nothing. The result is learned instead by the status query made
        // in onResume after returning from WeChat.
        PaymentHelper.toWechatPay(
            requireActivity(),
            noncestr,
            partnerId,
            prepayId,
            sign,
            packageValue,
            timestamp,
            object : PaymentListener {}
        )
    }

    /**
     * Runs both after returning from the payment app and after returning from a page opened by a
     * success popup.
     */
    override fun onResume() {
        super.onResume()
        // Only runs after payAction; its answer arrives in the payOrderStatus observer.
        if (isLinkPay) viewModel.getPayOrderStatus(newOrderId)
        // Shows the last saved success popup again when a popup button was used before leaving.
        // Nothing is shown if no status has been received yet.
        if (isJumpOthers) {
            if (mStatus != null) {
                val paySuccessPop = PaySuccessPop(requireContext(), mStatus!!, "wxPay", true)
                paySuccessPop.leftActionListener = {
                    isJumpOthers = true
                    JumpUtils.jump(
                        this,
                        id = R.id.orderDetailFragment,
                        OrderDetailFragmentDirections.actionOrderDetailFragmentToOrderDetailFragment(
                            newOrderId,
                            null
                        )
                    )
                    paySuccessPop.dismiss()
                }
                paySuccessPop.rightActionListener = {
                    paySuccessPop.dismiss()
                    isJumpOthers = true
                }
                // Closing the popup clears the flag so it does not appear on the next resume.
                paySuccessPop.closeActionListener = {
                    isJumpOthers = false
                }
                paySuccessPop.showT(maxHeight = ScreenUtils.getScreenHeight() * 3 / 4)
            }
        }
        // Same re-show for vip orders. Without a close listener, isVipJumpOthers stays true until
        // a button sets it again or backAction clears it.
        if (isVipJumpOthers) {
            if (mStatus != null) {
                val paySuccessPop = PaySuccessPop(requireContext(), mStatus!!, "wxPay", true)
                paySuccessPop.leftActionListener = {
                    isVipJumpOthers = true
                    JumpUtils.jump(
                        this,
                        id = R.id.orderDetailFragment,
                        OrderDetailFragmentDirections.actionOrderDetailFragmentToOrderDetailFragment(
                            newOrderId,
                            null
                        )
                    )
                    paySuccessPop.dismiss()
                }
                paySuccessPop.rightActionListener = {
                    paySuccessPop.dismiss()
                    isVipJumpOthers = true
                }
                paySuccessPop.showT(maxHeight = ScreenUtils.getScreenHeight() * 3 / 4)
            }
        }
    }

    /**
     * Draws the order. A null value changes nothing; the rows and buttons set by an earlier call
     * stay as they were unless the new status branch rebinds them.
     */
    private fun fetchData(orderDetailInfoData: OrderDetailInfoData?) {
        orderDetailInfoData?.run {
            // 付款方式
            bindPayMethod(orderDetailInfoData)
            // 订单基本信息
            bindOrderBaseInfo(orderDetailInfoData)
            // Each status branch sets the visible time rows, the titles, the icon and the bottom
            // buttons. A status with no branch only gets the payment and base-info rows updated.
            when (orderStatus) {
                // Unpaid orders show the payment countdown and a cancel/continue pair, with the
                // continue button twice as wide (weight 2 against 1).
                1 -> {
                    // 待支付
                    updateTimeSection(
                        showDelayTime = true,
                        showPayTime = false,
                        showCreateTime = true,
                        showShippedTime = false,
                        showCompleteTime = false,
                        showCancelReason = false
                    )
                    binding.tvPayTitle.text = "待支付"
                    startPendingPaymentCountdown(orderDetailInfoData)

                    // 取消订单
                    bindLeftAction(
                        visible = true,
                        weight = 1.0f,
                        backgroundRes = R.drawable.shape_fff7f7f7_max,
                        text = "取消订单"
                    ) {
                        // Confirmation dialog for cancelling the order.
                        val cancelPopView =
                            CommonPop(
                                requireContext(),
                                "是否确认取消订单",
                                "",
                                "取消支付",
                                "继续支付",
                                -1
                            )
                        // The dialog's cancel listener cancels the order; its confirm listener
                        // pays again instead. Both act on shownOrderId.
                        cancelPopView.cancelListener = {
                            viewModel.cancelOrder(shownOrderId)
                        }
                        cancelPopView.confirmListener = {
                            viewModel.payOrderAgain(shownOrderId)
                        }
                        cancelPopView.showT(false, false, false, false, false, true, false)
                    }
                    // 继续支付
                    bindRightAction(
                        visible = true,
                        weight = 2.0f,
                        textColorRes = R.color.white,
                        backgroundRes = R.drawable.ai_gradient_ffffa431_ffff8912_bg,
                        text = "继续支付"
                    ) {
                        // The returned PayInfo arrives in the payOrderAgain observer and goes to
                        // payAction.
                        viewModel.payOrderAgain(shownOrderId)
                    }

                    binding.imgTitle.setImageResource(R.mipmap.ic_pay_time)
                    binding.tvDetailTitle.text = "待支付"
                }

                // The cancel reason row is shown only when payStatus is 3.
                8 -> {
                    // 已取消
                    updateTimeSection(
                        showDelayTime = false,
                        showPayTime = false,
                        showCreateTime = true,
                        showShippedTime = false,
                        showCompleteTime = false,
                        showCancelReason = payStatus == 3
                    )

                    binding.tvPayTitle.text = "待支付"
                    binding.tvDetailTitle.text = "已取消"
                    binding.imgTitle.setImageResource(R.mipmap.ic_black_warning)
                    binding.tvLeftAction.makeGone()

                    // Buying again builds a new payment from the goods in the list. No visibility
                    // is passed, so the right button keeps whatever visibility it had.
                    bindRightAction(
                        textColorRes = R.color.white,
                        backgroundRes = R.drawable.ai_gradient_ffffa431_ffff8912_bg,
                        text = "再次购买"
                    ) {
                        pay()
                    }
                }

                // Waiting for shipping: the right button offers after-sale only when
                // isEnabledAftermarket is 1.
                2 -> {
                    // 待发货
                    updatePaidTimeSection()
                    binding.tvPayTitle.text = "已支付"
                    binding.tvDetailTitle.text = "待发货"
                    binding.imgTitle.setImageResource(R.mipmap.ic_pay_time)
                    binding.tvLeftAction.makeGone()
                    // 申请售后
                    bindApplyAfterSaleAction(
                        orderDetailInfoData,
                        ActionButton.RIGHT,
                        isEnabledAftermarket == 1
                    )
                }

                // Shipped: same buttons as waiting for shipping.
                3 -> {
                    // 已发货
                    updatePaidTimeSection()
                    binding.tvPayTitle.text = "已支付"
                    binding.tvDetailTitle.text = "已发货"
                    binding.imgTitle.setImageResource(R.mipmap.ic_complete)
                    binding.tvLeftAction.makeGone()
                    // 申请售后
                    bindApplyAfterSaleAction(
                        orderDetailInfoData,
                        ActionButton.RIGHT,
                        isEnabledAftermarket == 1
                    )
                }

                4 -> {
                    // 已完成
                    updatePaidTimeSection()
                    binding.tvPayTitle.text = "已支付"
                    binding.tvDetailTitle.text = "已完成"
                    binding.imgTitle.setImageResource(R.mipmap.ic_complete)
                    // Completed. Without an after-sale record, after-sale sits on the left and the
                    // right button is hidden. With a record, the record goes on the right and
                    // after-sale on the left is always shown.
                    if (isHaveAftermarket != 1) {
                        // 申请售后
                        bindApplyAfterSaleAction(
                            orderDetailInfoData,
                            ActionButton.LEFT,
                            isEnabledAftermarket == 1,
                            1.0f,
                            R.color.color_99000000
                        )
                        // 售后记录
                        binding.tvRightAction.makeGone()
                    } else {
                        // 售后记录
                        bindAfterSaleRecordAction(
                            orderDetailInfoData,
                            true,
                            linkBackgroundResWeight = 1f
                        )
                        // 申请售后
                        bindApplyAfterSaleAction(
                            orderDetailInfoData,
                            ActionButton.LEFT,
                            visible = true,
                            1.0f,
                            R.color.color_99000000
                        )
                    }
                }

                // Returned and refunded: no after-sale; the record button shows only when
                // isHaveAftermarket is 1.
                6 -> {
                    // 已退货退款
                    updatePaidTimeSection()
                    binding.tvPayTitle.text = "已支付"
                    binding.tvDetailTitle.text = "已退货退款"
                    binding.imgTitle.setImageResource(R.mipmap.ic_complete)
                    // 申请售后
                    binding.tvLeftAction.makeGone()
                    // 售后记录
                    bindAfterSaleRecordAction(
                        orderDetailInfoData,
                        isHaveAftermarket == 1
                    )
                }

                // After-sale in progress: same buttons as status 6.
                7 -> {
                    // 售后处理中
                    updatePaidTimeSection()
                    binding.tvPayTitle.text = "已支付"
                    binding.tvDetailTitle.text = "售后处理中"
                    binding.imgTitle.setImageResource(R.mipmap.ic_pay_time)
                    // 申请售后
                    binding.tvLeftAction.makeGone()
                    // 售后记录
                    bindAfterSaleRecordAction(
                        orderDetailInfoData,
                        isHaveAftermarket == 1
                    )
                }

                // Both buttons split the bar evenly (weight 1 each). Each is shown from its own
                // flag.
                9 -> {
                    // 已退货退款
                    updatePaidTimeSection()
                    binding.tvPayTitle.text = "已支付"
                    binding.tvDetailTitle.text = "已退货退款"
                    binding.imgTitle.setImageResource(R.mipmap.ic_complete)
                    // 申请售后
                    bindApplyAfterSaleAction(
                        orderDetailInfoData,
                        ActionButton.LEFT,
                        visible = isEnabledAftermarket == 1,
                        linkBackgroundResWeight = 1f
                    )
                    // 售后记录
                    bindAfterSaleRecordAction(
                        orderDetailInfoData,
                        isHaveAftermarket == 1,
                        linkBackgroundResWeight = 1f
                    )
                }

                // Refunded: only the record button, shown from isHaveAftermarket.
                10 -> {
                    // 已退款
                    updatePaidTimeSection()
                    binding.tvPayTitle.text = "已支付"
                    binding.tvDetailTitle.text = "已退款"
                    binding.imgTitle.setImageResource(R.mipmap.ic_complete)
                    // 申请售后
                    binding.tvLeftAction.makeGone()
                    // 售后记录
                    bindAfterSaleRecordAction(
                        orderDetailInfoData,
                        visible = isHaveAftermarket == 1
                    )
                }

                // Payment in progress: only the creation time is shown, and the whole bottom bar
                // is hidden.
                11 -> {
                    // 支付中
                    updateTimeSection(
                        showDelayTime = false,
                        showPayTime = false,
                        showCreateTime = true,
                        showShippedTime = false,
                        showCompleteTime = false,
                        showCancelReason = false
                    )
                    binding.tvPayTitle.text = "支付中"
                    binding.imgTitle.setImageResource(R.mipmap.ic_pay_time)

                    binding.tvDetailTitle.text = "支付中"
                    binding.csBottomAction.makeGone()
                }

                // The left button is hidden first, then bindApplyAfterSaleAction sets its
                // visibility again from isEnabledAftermarket, so that flag decides the final
                // state.
                12 -> {
                    // 已仅退款
                    updatePaidTimeSection()
                    binding.tvPayTitle.text = "已支付"
                    binding.tvDetailTitle.text = "已仅退款"
                    binding.imgTitle.setImageResource(R.mipmap.ic_complete)
                    // 申请售后
                    binding.tvLeftAction.makeGone()
                    // 申请售后
                    bindApplyAfterSaleAction(
                        orderDetailInfoData,
                        ActionButton.LEFT,
                        visible = isEnabledAftermarket == 1,
                        linkBackgroundResWeight = 1f
                    )
                    // 售后记录
                    bindAfterSaleRecordAction(
                        orderDetailInfoData,
                        visible = isHaveAftermarket == 1,
                        linkBackgroundResWeight = 1f
                    )
                }
            }
        }
    }

    /**
     * 付款方式
     */
    private fun bindPayMethod(info: OrderDetailInfoData) {
        // Only these three payment methods update the row; any other value leaves the previous
        // text and coin icon as they were.
        when (info.payMethod) {
            "iosInAppPay" -> {
                binding.tvPayMode.text = "苹果内购支付"
                binding.imgCoin.makeGone()
                binding.tvPayAmount.text = buildCurrencyAmount(info)
            }

            "wxPay" -> {
                binding.tvPayMode.text = "微信支付"
                binding.imgCoin.makeGone()
                binding.tvPayAmount.text = buildCurrencyAmount(info)
            }

            "iOctopusCoinPay" -> {
                binding.tvPayMode.text = "章鱼币支付"
                binding.imgCoin.makeVisible()
                // Coin payments show the bare amount next to the coin icon, without a currency
                // symbol.
                binding.tvPayAmount.text = info.totalAmount.toString()
            }
        }
    }

    /**
     * Prefixes "¥" for currency "CNY" and "$" for anything else, including null. For example, 12.5
     * in CNY gives "¥12.5" and in USD gives "$12.5".
     */
    private fun buildCurrencyAmount(info: OrderDetailInfoData): String {
        val currencySymbol =
            if (info.currency == "CNY") "¥" else "$"
        return "${currencySymbol}${info.totalAmount}"
    }

    /**
     * 订单基本信息
     */
    private fun bindOrderBaseInfo(info: OrderDetailInfoData) {
        // Copies the order's text fields straight into their rows; whether each row is visible is
        // decided by updateTimeSection.
        binding.tvOrderNo.text = info.orderNo
        binding.tvCreateTime.text = info.createTime
        binding.tvPayTime.text = info.payTime
        binding.tvShippedTime.text = info.sendTime
        binding.tvCompleteTime.text = info.completeTime
        // The goods lines are appended to the list; pay() later reads them back from this adapter.
        binding.rvGood.append<GoodListDslItem>(info.orderDetailList)
    }

    /**
     * 更新时间区块基本信息
     */
    private fun updateTimeSection(
        showDelayTime: Boolean,
        showPayTime: Boolean,
        showCreateTime: Boolean,
        showShippedTime: Boolean,
        showCompleteTime: Boolean,
        showCancelReason: Boolean
    ) {
        // Each flag shows or hides exactly one row, so every call sets all six rows.
        if (showDelayTime) binding.llPayDelayTime.makeVisible() else binding.llPayDelayTime.makeGone()
        if (showCancelReason) binding.tvCancelReason.makeVisible() else binding.tvCancelReason.makeGone()
        if (showPayTime) binding.csPayTime.makeVisible() else binding.csPayTime.makeGone()
        if (showCreateTime) binding.csCreateTime.makeVisible() else binding.csCreateTime.makeGone()
        if (showShippedTime) binding.csShippedTime.makeVisible() else binding.csShippedTime.makeGone()
        if (showCompleteTime) binding.csCompleteTime.makeVisible() else binding.csCompleteTime.makeGone()
    }

    /**
     * Layout shared by every paid state: payment, creation, shipping and completion times shown,
     * countdown and cancel reason hidden.
     */
    private fun updatePaidTimeSection() {
        updateTimeSection(
            showDelayTime = false,
            showPayTime = true,
            showCreateTime = true,
            showShippedTime = true,
            showCompleteTime = true,
            showCancelReason = false
        )
    }

    /**
     * 启动待支付订单倒计时
     */
    private fun startPendingPaymentCountdown(info: OrderDetailInfoData) {
        // With no creation time, no countdown starts and the countdown row keeps its previous
        // text.
        if (!info.createTime.isNullOrEmpty()) {
            // The deadline is computed by DateUtils from createTime with 15 as the minutes
            // argument.
            val countDownTime =
                DateUtils.convertToTimestampWithMinutesLegacy(info.createTime.orEmpty(), 15)
            // Milliseconds left until the deadline; the result is zero or negative once the
            // deadline has passed.
            val delayTime: Long = countDownTime - System.currentTimeMillis()
            // Each tick redraws the remaining time as hh:mm:ss. When the countdown ends, the order
            // is reloaded so its new status redraws the page.
            CountDownHelper.countDownTime(delayTime, {
                updateCountdownText(it, binding.tvPayDelaytime)
            }, {
                viewModel.getOrderDetail(shownOrderId)
            })
        }
    }

    /**
     * Selects which of the two bottom buttons bindActionButton changes.
     */
    enum class ActionButton {
        LEFT,
        RIGHT
    }

    /**
     * 按钮设置
     * @param linkVisible 按钮是否显示，默认 null(不做处理)
     * @param linkBackgroundResWeight 按钮的布局权重比重，默认 null(不做处理)
     * @param linkTextColorRes 按钮的文字颜色，默认 null(不做处理)
     * @param linkBackgroundRes 按钮的背景
     * @param linkText 按钮的文字
     * @param action 按钮的点击事件
     */
    private fun bindActionButton(
        button: ActionButton,
        linkVisible: Boolean? = null,
        linkBackgroundResWeight: Float? = null,
        linkTextColorRes: Int? = null,
        linkBackgroundRes: Int,
        linkText: String,
        action: () -> Unit
    ) {
        // LEFT maps to tvLeftAction; every other value maps to tvRightAction.
        val actionView = if (button == ActionButton.LEFT) binding.tvLeftAction else binding.tvRightAction
        // A null leaves visibility unchanged, so the button keeps the state an earlier bind gave
        // it.
        linkVisible?.let {
            if (it)  actionView.makeVisible() else actionView.makeGone()
        }
        // The cast needs the button's parent to be a LinearLayoutCompat; assigning layoutParams
        // back makes the new weight take effect.
        linkBackgroundResWeight?.let {
                    (actionView.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                        actionView.layoutParams = apply { this.weight = it }
                    } }
        // A null keeps the current text color.
        linkTextColorRes?.let { actionView.setTextColor(ContextCompat.getColor(requireContext(), it)) }
        // Background, text and click action are replaced on every call, so a previous branch's
        // action never stays on a rebound button.
        actionView.setBackgroundResource(linkBackgroundRes)
        actionView.text = linkText
        actionView.click { action() }
    }

    /**
     * 申请售后按钮
     */
    private fun bindApplyAfterSaleAction(
        info: OrderDetailInfoData,
        button: ActionButton,
        visible: Boolean,
        linkBackgroundResWeight: Float? = null,
        linkTextColorRes: Int? = null,
    ) {
        // In-app-purchase orders get no after-sale button; the whole bottom bar is hidden instead.
        if (info.payMethod != "iosInAppPay") {
            bindActionButton(
                button,
                visible,
                linkBackgroundResWeight,
                linkTextColorRes,
                R.drawable.shape_fff7f7f7_max,
                "申请售后"
            ) {
                showApplyAfterSale(info)
            }
        } else {
            binding.csBottomAction.gone()
        }
    }

    /**
     * 售后记录按钮
     * @param linkBackgroundResWeight 按钮的布局权重比重，默认 null(不做处理)
     */
    private fun bindAfterSaleRecordAction(
        info: OrderDetailInfoData,
        visible: Boolean,
        linkBackgroundResWeight: Float? = null
    ) {
        // The record button always uses the right slot with muted text. It opens the after-sale
        // record page with the order id, or 0 if the id is missing.
        bindRightAction(
            visible,
            linkBackgroundResWeight,
            R.color.color_99000000,
            backgroundRes = R.drawable.shape_fff7f7f7_max,
            "售后记录"
        ) {
            findNavController().navigate(
                OrderDetailFragmentDirections.actionOrderDetailFragmentToAfterSaleRecordFragment(
                    info.id ?: 0
                )
            )
        }
    }

    /**
     * 左侧按钮
     * @param visible 按钮是否显示，默认 null(不做处理)
     * @param weight 按钮的布局权重比重，默认 null(不做处理)
     */
    private fun bindLeftAction(
        visible: Boolean? = null,
        weight: Float? = null,
        textColorRes: Int? = null,
        backgroundRes: Int,
        text: String,
        onClick: () -> Unit
    ) {
        // Binds the left button; it only fixes the LEFT slot for bindActionButton.
        bindActionButton(
            ActionButton.LEFT,
            visible,
            weight,
            textColorRes,
            backgroundRes,
            text,
            onClick
        )
    }

    /**
     * 右侧按钮
     * @param visible 按钮是否显示，默认 null(不做处理)
     * @param weight 按钮的布局权重比重，默认 null(不做处理)
     */
    private fun bindRightAction(
        visible: Boolean? = null,
        weight: Float? = null,
        textColorRes: Int? = null,
        backgroundRes: Int,
        text: String,
        onClick: () -> Unit
    ) {
        // Binds the right button; it only fixes the RIGHT slot for bindActionButton.
        bindActionButton(
            ActionButton.RIGHT,
            visible,
            weight,
            textColorRes,
            backgroundRes,
            text,
            onClick
        )
    }

    /**
     * 申请售后
     */
    private fun showApplyAfterSale(info: OrderDetailInfoData) {
        // With no after-sale types, tapping the button does nothing.
        val listData = info.visibleAftermarketTypes
        if (!listData.isNullOrEmpty()) {
            val popView = ApplyAfterSaleTypePop(requireActivity(), listData)
            // The picked position goes unchanged to the refund page together with the order id, or
            // 0 if the id is missing. The contact button requests the customer list, which the
            // empty observer receives.
            popView.selectTypeListener = { position ->
                val applyAfterSalePop = ApplyAfterSalePop(requireActivity())
                applyAfterSalePop.applyListener = {
                    findNavController().navigate(
                        OrderDetailFragmentDirections.actionOrderDetailFragmentToApplyRefundFragment(
                            info.id ?: 0,
                            position
                        )
                    )
                }
                applyAfterSalePop.contactListener = {
                    viewModel.getCustomerList()
                }
                applyAfterSalePop.showT(true)
            }
            popView.showT()
        }
    }

    /**
     * Inflates with the fragment's own layoutInflater and no parent; the inflater and container
     * passed in are not used.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentOrderDetailBinding.inflate(layoutInflater)

    override fun initImmersionBar() {
        super.initImmersionBar()
    }

    /**
     * Splits the remaining milliseconds into hours, minutes and seconds with no day part. For
     * example, 3725000 ms is 3725 s, giving "01:02:05", and 90000000 ms gives "25:00:00".
     */
    private fun updateCountdownText(millisUntilFinished: Long, textView: AppCompatTextView) {
        val hour = millisUntilFinished / 1000 / 3600
        val minute = (millisUntilFinished / 1000 % 3600) / 60
        val second = (millisUntilFinished / 1000 % 3600) % 60
        val time = String.format("%02d:%02d:%02d", hour, minute, second)
        textView.text = time
    }

    /**
     * Builds a new payment request from the goods now in the list, paid by WeChat, for a cancelled
     * order's buy-again button.
     */
    private fun pay() {
        val zjbStandeList = ArrayList<GoodsOrder>()
        val zjbRechargeList = ArrayList<PayDetail>()
        val lists = ArrayList<OrderDetailPage>()
        // Keeps only list entries whose data is an OrderDetailPage; all others are dropped.
        binding.rvGood.dslAdapter.getDataList(true).map {
            it.itemData as? OrderDetailPage
        }.forEach {
            if (it != null) {
                lists.add(it)
            }
        }
        // Each goods line adds one GoodsOrder and one PayDetail carrying the order's full amount.
        // For example, two lines with amount 30.0 give two PayDetail entries of 30.0 each.
        lists.forEach {
            val orderDetailList = GoodsOrder(
                it.unitPrice ?: 0.0,
                it.goodsNum ?: 0,
                it.goodsName ?: "",
                it.goodsId ?: 0,
                "vip"
            )
            zjbStandeList.add(orderDetailList)
            zjbRechargeList.add(PayDetail(payMethod = "wxPay", amount = amount))
        }

        // The answer arrives in the payInfo observer and continues in payAction.
        viewModel.getPayInfo(orderType, "wxPay", amount, zjbStandeList, zjbRechargeList)
    }
}
