/*
 * Runs a coin-wallet screen: VipViewModel supplies the balance, the purchasable coin packages, the
 * user's VIP level and a horizontal list of weekly rewards, and a two-tab pager shows two record
 * lists. A purchase goes from the recharge popup to pay(), then through OrderViewModel's
 * duplicate-order check and pay-info request, then to PaymentHelper.toWechatPay. When the user
 * comes back, onResume queries the order status, which either shows a success popup or opens the
 * order detail. The flags isLinkPay, jumpAgreement and isClickCheckOrder carry state across
 * leaving and resuming. EventBus is registered in onResume and unregistered in onDestroyView.
 */
package com.lorlavio.classroom.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.visible
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.Constants
import com.lorlavio.classroom.data.ChargeCoinInfo
import com.lorlavio.classroom.data.GoodsOrder
import com.lorlavio.classroom.data.PayData
import com.lorlavio.classroom.data.PayDetail
import com.lorlavio.classroom.data.PayOrderStatusInfoData
import com.lorlavio.classroom.data.WeekListData
import com.lorlavio.classroom.databinding.FragmentVipCoinBinding
import com.lorlavio.classroom.event.MessageCommonEvent
import com.lorlavio.classroom.payment.PaymentHelper
import com.lorlavio.classroom.payment.listener.PaymentListener
import com.lorlavio.classroom.popup.PaySuccessPop
import com.lorlavio.classroom.popup.RechargeCoinPop
import com.lorlavio.classroom.refactor.core.extension.addPageChange
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.initial
import com.lorlavio.classroom.refactor.core.extension.scrollItemToIndex
import com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity
import com.lorlavio.classroom.refactor.ui.popup.CommonTitlePopup
import com.lorlavio.classroom.refactor.ui.popup.OrderLoadingPop
import com.lorlavio.classroom.ui.dslitem.WeekReceiveDslItem
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.JumpUtils
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.OrderViewModel
import com.lorlavio.classroom.viewmodel.VipViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipCoinFragment : BaseFragment<FragmentVipCoinBinding>() {

    private var vipStatus = 0
    /**
     * Set by pay() from the package's priceCny, and 0.0 when that is null or empty; the pay-info
     * request reads it later, when it is sent.
     */
    private var amount: Double = 0.0
    /**
     * The last order status received, kept so onResume can show the success popup again after the
     * user returns from order detail.
     */
    private var orderStatus: PayOrderStatusInfoData? = null
    /**
     * Created anew on each pay() call; dismissed when dismissLoading emits or when the
     * duplicate-order dialog is cancelled.
     */
    var orderLoadingPop: OrderLoadingPop? = null
    /**
     * True from the moment pay info arrives until a status response comes back, so each resume in
     * between queries the order status.
     */
    private var isLinkPay = false
    /**
     * Comes from the pay info, or 0 when absent; used for the status query and for order-detail
     * navigation.
     */
    private var orderId = 0
    /**
     * Set when the success popup sends the user to order detail, so that onResume shows the popup
     * again once.
     */
    private var isClickCheckOrder = false
    private val viewModel: VipViewModel by viewModels()
    /**
     * 1 while the first record tab is selected and 2 for the second; written only by the tab click
     * handlers.
     */
    private var status: Int = 1
    private var fragments: ArrayList<Fragment> = arrayListOf()
    /**
     * The coin packages handed to RechargeCoinPop; the list stays empty until chargeCoinInfo emits
     * a non-null value.
     */
    private var list = emptyList<ChargeCoinInfo>()
    private val orderViewModel: OrderViewModel by viewModels()
    /**
     * Set after opening the agreement page, so that returning reopens the recharge popup; cleared
     * in onResume or when pay info arrives.
     */
    private var jumpAgreement = false
    override fun initView(savedInstanceState: Bundle?) {
        // The pager's bottom padding grows by the navigation bar height because initImmersionBar
        // makes that bar transparent; without it the last records would sit under the bar.
        val navigationBarHeight = AppSystemUtils.getNavigationBarHeight(requireActivity())
        // Clearing first keeps a repeated initView from adding the two record pages twice.
        fragments.clear()
        fragments.add(AccountRecordFragment.newInstance(1))
        fragments.add(AccountRecordFragment.newInstance(2))
        binding.vpRecord.setPadding(
            binding.vpRecord.paddingLeft,
            binding.vpRecord.paddingTop,
            binding.vpRecord.paddingRight,
            binding.vpRecord.paddingBottom + navigationBarHeight
        )
        binding.vpRecord.initial(
            childFragmentManager,
            fragments
        )
    }

    /**
     * Clears and refills the same payList instance with a single WeChat entry, so any caller still
     * holding the list sees the refill.
     */
    private fun initPayList(): ArrayList<PayData> {
        payList.clear()

        val weChatPay = PayData("微信支付", "wxPay")
        payList.add(weChatPay)

        return  payList
    }

    val payList: ArrayList<PayData> = arrayListOf()

    /**
     * Fires three requests whose results arrive through the observers set in initObserver;
     * onUpdateEvent also calls this to refresh the screen.
     */
    override fun loadData() {
        viewModel.walletInfo()
        viewModel.getPurchaseList()
        viewModel.getUserVipOrSvip()
    }

    /**
     * Because the subscription is sticky, an UPDATE_VIP_COIN event posted before onResume
     * registers is still delivered once registration happens; any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUpdateEvent(event: MessageCommonEvent) {
        when (event.what) {
            Constants.EventBusCode.UPDATE_VIP_COIN -> {
                loadData()
            }
        }
    }

    override fun initObserver() {
        // Each VIP emission chooses the SVIP or VIP title image and shows the week background only
        // for SVIP. It then reloads the week list for that VIP type.
        viewModel.userVipData.observe(this) {
            it?.let { userVipData ->
                binding.tvVipReceiveTitle.setImageResource(
                    if (userVipData.isUserSVip()) R.drawable.img_svip_week_receive_text else R.drawable.img_vip_week_receive_text
                )
                binding.vWeekBg.visible(userVipData.isUserSVip())
                viewModel.getWeekList(userVipData.getVipTypeInt())
            }
        }

        viewModel.chargeCoinInfo.observe(this) {
            it?.let {
                list = it
            }
        }

        viewModel.walletInfo.observe(this) {
            it?.let {
                binding.tvCoinCount.setNumber(it.balance ?: 0.0, "#.##")
            }
        }

        // After a weekly reward is claimed, the balance and week list are refreshed, with VIP type
        // 0 if VIP data is missing. A sticky UPDATE_ACCOUNT_LIST event is also posted so the
        // record lists reload.
        viewModel.receiveWeek.observe(this) {
            //领取vip周数据
            viewModel.walletInfo()
            viewModel.getWeekList(viewModel.userVipData.value?.getVipTypeInt() ?: 0)

            //小U币入账提醒
            EventBus.getDefault().postSticky(
                MessageCommonEvent(
                    Constants.EventBusCode.UPDATE_ACCOUNT_LIST
                )
            )
        }

        viewModel.weekListData.observe(this) {
            it?.let {
                setWeekData(it)
            }
        }

        // isLinkPay is set before the hand-off so the next onResume checks the order, and
        // jumpAgreement is cleared so that resume does not reopen the recharge popup.
        orderViewModel.payInfo.observe(this) {
            isLinkPay = true
            jumpAgreement = false
            orderId = it?.orderId ?: 0
            // Null pay fields are passed as empty strings, and the timestamp becomes 0 when null
            // or empty. The listener callbacks do nothing, so the result is learned only from the
            // status query in onResume.
            PaymentHelper.toWechatPay(
                requireActivity(),
                it?.data?.noncestr ?: "",
                it?.data?.partnerId ?: "",
                it?.data?.prepayId ?: "",
                it?.data?.sign ?: "",
                it?.data?.packageValue ?: "",
                if (!it?.data?.timestamp.isNullOrEmpty()) it?.data?.timestamp?.toLong() ?: 0L else 0L,
                object : PaymentListener {
                    override fun onCancel() {
                    }

                    override fun onFailure(e: Exception) {
                    }

                    override fun onSuccess() {
                    }
                }
            )
        }

        // isLinkPay is cleared first so later resumes stop querying. A payStatus of 2 counts as
        // paid: the success popup is shown, record lists are told to reload and the balance is
        // refreshed. Any other status opens order detail for orderId.
        orderViewModel.payOrderStatus.observe(this) { payOrderStatusInfoData ->
            isLinkPay = false
            payOrderStatusInfoData?.let {
                orderStatus = it
                if (it.payStatus != 2) {
                    val action = VipCoinFragmentDirections.actionVipCoinFragmentToOrderDetailFragment(
                        orderId, null
                    )
                    JumpUtils.jump(this, R.id.vipCoinFragment, action)
                } else {
                    showPaySuccessPop(it)
                    //小U币入账提醒
                    EventBus.getDefault().postSticky(
                        MessageCommonEvent(
                            Constants.EventBusCode.UPDATE_ACCOUNT_LIST
                        )
                    )
                    viewModel.walletInfo()
                }
            }
        }

        // Closes the loading popup that pay() opened.
        orderViewModel.dismissLoading.observe(this) {
            orderLoadingPop?.dismiss()
        }
    }

    /**
     * The left action sets isClickCheckOrder, navigates to order detail and closes the popup; when
     * the user comes back, onResume rebuilds the popup from orderStatus. The right and close
     * actions add no behaviour.
     */
    private fun showPaySuccessPop(status: PayOrderStatusInfoData) {
        val paySuccessPop = PaySuccessPop(
            requireContext(),
            status,"wxPay",true
        )
        paySuccessPop.leftActionListener = {
            isClickCheckOrder = true
            val action = VipCoinFragmentDirections.actionVipCoinFragmentToOrderDetailFragment(
                orderId, null
            )
            JumpUtils.jump(this, R.id.vipCoinFragment, action, false)
            paySuccessPop.dismiss()
        }
        paySuccessPop.rightActionListener = {
        }
        paySuccessPop.closeActionListener = {
        }
        // The height is capped at three quarters of the screen, so a 2400 px screen gives at most
        // 1800 px.
        paySuccessPop.showT(
            maxHeight = ScreenUtils.getScreenHeight() * 3 / 4
        )
    }

    /**
     * Treats the whole list as one page. With pageSize Int.MAX_VALUE, page 1 gives updatePage 0,
     * and noLoadMore is true for any real list size, so the adapter ends in the no-more state. On
     * page 1, old items are cleared before the update.
     */
    private fun setWeekData(list: List<WeekListData>) {
        binding.rvWeek.applyLinearLayoutManager(RecyclerView.HORIZONTAL)
        if (binding.rvWeek.pageIndex == 1) {
            binding.rvWeek.dslAdapter.clearItems()
            binding.rvWeek.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
        }
        binding.rvWeek.dslAdapter.updateData {
            updatePage = (binding.rvWeek.pageIndex - 1) * Int.MAX_VALUE
            pageSize = Int.MAX_VALUE
            updateDataList = list
            // Each row reuses or creates a WeekReceiveDslItem whose VIP flags are read from the
            // current userVipData. Its receive action opens the commodity page for non-members and
            // otherwise calls receiveWeek, whose result reaches the receiveWeek observer.
            updateOrCreateItem = { dslAdapterItem, data, position ->
                updateOrCreateItemByClass(WeekReceiveDslItem::class.java, dslAdapterItem) {
                    (this as WeekReceiveDslItem).apply {

                        isVip = viewModel.userVipData.value?.isUserVip() == true
                        isSVip = viewModel.userVipData.value?.isUserSVip() == true

                        receiveActionListener = {
                            if (!isVip && !isSVip) {
                                VipCommodityActivity.jumpVipCommodity(requireContext())
                            } else {
                                viewModel.receiveWeek()
                            }
                        }

                    }
                }
            }
            val alwaysEnableLoadMoreIndex = -1
            if (alwaysEnableLoadMoreIndex != -1) {
                alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < list.size
            }
        }

        binding.rvWeek.noLoadMore = list.size < Int.MAX_VALUE
        if (binding.rvWeek.noLoadMore) {
            binding.rvWeek.dslAdapter.toLoadNoMore()
        } else {
            binding.rvWeek.dslAdapter.toLoadMoreEnd()
        }

        if (binding.rvWeek.pageIndex == 1) {
            //首页回到顶部
            binding.rvWeek.scrollToPosition(0)
        }

        // 滚动到本周
        binding.rvWeek.post {
            // Posting defers the scroll until after layout. It targets the first week marked
            // current, and nothing scrolls when no week is marked.
            list.firstOrNull { it.isCurrentWeek == true }?.let { currentWeekData ->
                binding.rvWeek.scrollItemToIndex(list.indexOf(currentWeekData))
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // 支付返回后查询订单状态
        if (isLinkPay) {
            // The status response, handled in the payOrderStatus observer, decides between the
            // success popup and order detail.
            orderViewModel.getPayOrderStatus(orderId)
        }
        if (isClickCheckOrder) {
            isClickCheckOrder = false
            orderStatus?.let {
                showPaySuccessPop(it)
            }
        }
        // Reopens the recharge popup after the user returns from the agreement page. The flag is
        // cleared here or when payment info arrives.
        if (jumpAgreement) {
            jumpAgreement = false
            // Replays the buy button's click handler, which builds a fresh recharge popup from the
            // current package list.
            binding.tvBuyCoin.performClick()
        }

        // The guard is needed because onResume runs many times while unregistering happens only in
        // onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun bindListener() {
        binding.tvBuyCoin.click {
            RechargeCoinPop(
                requireContext(),
                list
            ).apply {
                // The agreement link opens the web view, and jumpAgreement is set after the jump
                // so that returning reopens this popup.
                agreementActionListener = {
                    val actionWebView =
                        CommonVideoAlbumFragmentDirections.actionGlobalWebViewFragment(
                            "${Constants.WEB_URL}agreement?type=1",
                            "示例课堂用户服务协议"
                        )
                    JumpUtils.jump(this@VipCoinFragment, R.id.vipCoinFragment, actionWebView)
                    jumpAgreement = true
                }
                // The package the user picks goes straight to pay().
                chargeActionListener = {
                    pay(it)
                }
            }.showT(
                maxHeight = ScreenUtils.getScreenHeight() * 3 / 4
            )
        }



        binding.imgBack.click {
            // Pops the navigation stack when there is an earlier entry; when this is the first
            // destination, it finishes the hosting activity.
            if (findNavController().previousBackStackEntry != null) {
                findNavController().popBackStack()
            } else {
                requireActivity().finish()
            }
        }
        // Styles the left tab as selected and the right as unselected, then shows page 0. The
        // page-change listener below calls performClick, so swiping and tapping share this path.
        binding.tvEnterCoin.click {
            status = 1
            binding.tvEnterCoin.setBackgroundResource(R.drawable.bg_white_top_left_16)
            binding.tvEnterCoin.setTextColor(
                requireContext().getColor(
                    R.color.color_d9000000
                )
            )
            binding.tvEnterCoin.setTypeface(binding.tvEnterCoin.typeface, Typeface.BOLD)
            binding.imgMiddleFlag.setImageResource(R.mipmap.ic_vip_tab_left_bg)

            binding.tvOutCoin.setBackgroundResource(0)
            binding.tvOutCoin.setTextColor(requireContext().getColor(R.color.color_59000000))
            binding.tvOutCoin.setTypeface(null, Typeface.NORMAL)

            binding.vpRecord.setCurrentItem(0)
        }
        // Mirror of the left tab: status 2, right tab styled as selected, page 1.
        binding.tvOutCoin.click {
            status = 2
            binding.tvOutCoin.setBackgroundResource(R.drawable.bg_white_top_right_16)
            binding.tvOutCoin.setTextColor(requireContext().getColor(R.color.color_d9000000))
            binding.tvOutCoin.setTypeface(binding.tvOutCoin.typeface, Typeface.BOLD)
            binding.imgMiddleFlag.setImageResource(R.mipmap.ic_vip_tab_right_bg)

            binding.tvEnterCoin.setBackgroundResource(0)
            binding.tvEnterCoin.setTextColor(requireContext().getColor(R.color.color_59000000))
            binding.tvEnterCoin.setTypeface(null, Typeface.NORMAL)

            binding.vpRecord.setCurrentItem(1)
        }

        // offsetAlpha is the collapsed fraction, clamped to 0..1. With a scroll range of 300 and
        // an offset of -150, it is 0.5: the backgrounds fade to 0.5 and the line rises to 0.5. At
        // -300 the backgrounds vanish and the line is fully shown. progressFlow exposes the same
        // fraction.
        binding.appbar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offsetAlpha =
                (-verticalOffset.toFloat() / appBarLayout.totalScrollRange).coerceIn(0f, 1f)
            val alpha = 1 - offsetAlpha
            binding.vVipBg.alpha = alpha
            binding.imgCoinBg.alpha = alpha
            binding.backgroundView.alpha = alpha
            binding.vLine.alpha = offsetAlpha
            _progressFlow.value = offsetAlpha
        }

        // Keeps tab styling and status in step when the user swipes between pages.
        binding.vpRecord.addPageChange {
            when (it) {
                0 -> {
                    binding.tvEnterCoin.performClick()
                }

                1 -> {
                    binding.tvOutCoin.performClick()
                }
            }
        }
    }

    /**
     * Pairs with the registration in onResume, so events stop once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Starts at 0, meaning fully expanded, and is written only by the app bar offset listener.
     */
    private val _progressFlow = MutableStateFlow(0f)
    val progressFlow: StateFlow<Float> = _progressFlow

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentVipCoinBinding {
        // Inflates with the fragment's own layoutInflater and without a container, so the view is
        // not attached to a parent here.
        return FragmentVipCoinBinding.inflate(layoutInflater)
    }

    /**
     * Dark status-bar icons plus a transparent navigation bar; initView pads the pager to match.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).transparentNavigationBar().init()
    }

    /**
     * Returns early with a toast when WeChat is not installed, before any order or loading popup
     * exists. Otherwise it builds one goods order with quantity 1 and one pay detail for the full
     * amount. For example, priceCny "30" gives 30.0 as the unit price, the detail amount and the
     * total.
     */
    fun pay(info: ChargeCoinInfo) {
        if (!AppSystemUtils.isWeChatInstalled(requireContext())) {
            ToastCustomer.show("尚未安装微信，请安装后重试")
            return
        }
        val goodsOrderInfoList = mutableListOf<GoodsOrder>()
        val details = mutableListOf<PayDetail>()
        amount = if (!info.priceCny.isNullOrEmpty()) info.priceCny.toDouble() else 0.0
        goodsOrderInfoList.add(
            GoodsOrder(
                unitPrice = amount,
                goodsNum = 1,
                goodsName = info.skuName.orEmpty(),
                goodsId = info.id ?: 0,
                goodsType = "iOctopusCoin"
            )
        )
        details.add(
            PayDetail(
                payMethod = "wxPay", amount = amount
            )
        )
        // The loading popup stays open until dismissLoading emits or the duplicate dialog's cancel
        // is tapped.
        goodsOrderInfoList.firstOrNull()?.goodsId?.let { mainGoodsId ->
            orderLoadingPop = OrderLoadingPop(requireContext())
            orderLoadingPop!!.showT(true)

            val jumpWechatToPay = {
                //发起支付
                orderViewModel.getPayInfo(
                    orderType = "iOctopusCoin",
                    payMethod = "wxPay",
                    totalAmount = amount,
                    goodsOrders = goodsOrderInfoList,
                    details
                )
            }

            // Each pay() call observes a new LiveData returned for this goods id. When an earlier
            // order for the same SKU exists, the user must confirm "buy again" before pay info is
            // requested; otherwise the request goes out at once.
            orderViewModel.checkVerifyCompleteSku(mainGoodsId, "iOctopusCoin").observe(this) { isSameOrder ->
                if (isSameOrder) {
                    CommonTitlePopup(
                        requireContext(),
                        getString(R.string.same_order_confirm),
                        R.string.recite_tips,
                        R.string.buy_again,
                        R.string.tv_cancel
                    ).apply {
                        rightListener = {
                            jumpWechatToPay()
                        }
                        leftListener = {
                            orderLoadingPop?.dismiss()
                        }
                    }.showT(false, false, false, false, false, true, true)
                } else {
                    jumpWechatToPay()
                }
            }

        }
    }

}
