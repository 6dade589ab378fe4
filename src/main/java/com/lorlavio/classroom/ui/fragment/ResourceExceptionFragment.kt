/*
 * Shows why a scanned book resource can't be opened yet and leads the user toward owning it.
 * loadData asks the view model for the buy status. The buyStatusInfo observer then either sends an
 * owned resource on to its learning screen or renders one of five exception layouts and wires the
 * bottom button. A purchase runs salesConfig, pay, getPayInfo, payAction and then WeChat.
 * isLinkPay and orderId keep the pending order while the user is away, so onResume polls the order
 * status instead of reloading, and learning screens are opened only while this fragment is still
 * the current destination.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.angcyo.dsladapter.elseNull
import com.angcyo.dsladapter.gone
import com.angcyo.dsladapter.setWidthHeight
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.BusinessType
import com.lorlavio.classroom.data.DialogBuyStatus
import com.lorlavio.classroom.data.GoodsOrder
import com.lorlavio.classroom.data.PayDetail
import com.lorlavio.classroom.data.PayInfo
import com.lorlavio.classroom.data.PaySuccessData
import com.lorlavio.classroom.data.ReadAloudOpenBusinessType
import com.lorlavio.classroom.data.ReadAloudOpenParameters
import com.lorlavio.classroom.data.SalesConfigInfo
import com.lorlavio.classroom.data.ShowBuyStatus
import com.lorlavio.classroom.data.VipRightsInfo
import com.lorlavio.classroom.databinding.FragmentResourceExceptionBinding
import com.lorlavio.classroom.payment.PaymentHelper
import com.lorlavio.classroom.payment.listener.PaymentListener
import com.lorlavio.classroom.popup.BookExchangeDescPopup
import com.lorlavio.classroom.popup.BuyBookBottomPop
import com.lorlavio.classroom.popup.CommonReceiveSuccessPop
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle
import com.lorlavio.classroom.refactor.manager.WebAppManager
import com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewEntryRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewGrayRouter
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.JumpUtils
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.util.ArrayList
import kotlinx.coroutines.launch

/**
 * 图书资源异常状态页
 * 展示图书异常相关信息以及重新购买入口
 */
class ResourceExceptionFragment : BaseFragment<FragmentResourceExceptionBinding>() {

    /**
     * 订单
     */
    private var orderId: Int = 0

    /**
     * 从微信支付回来
     */
    private var isLinkPay: Boolean = false

    /**
     * Fragment-scoped view model that fetches the book list, buy status, sales config, pay info
     * and order status. Each result comes back through a LiveData that initObserver watches, not
     * as a return value.
     */
    internal val viewModel: BookResourcesViewModel by viewModels()

    /**
     * The gray router is itself a ViewModel scoped to this fragment. The entry router below wraps
     * it and is built lazily, on the first tap of the back-to-book button.
     */
    private val bookDetailNewGrayRouter: BookDetailNewGrayRouter by viewModels()
    internal val bookDetailNewEntryRouter by lazy { BookDetailNewEntryRouter(bookDetailNewGrayRouter) }

    /**
     * bookResourceDetailData may be null, so most ids taken from it fall back to 0. detailType
     * picks both the fallback title and the learning screen. id is the scanned resource id used by
     * most navigation targets.
     */
    internal val args: ResourceExceptionFragmentArgs by navArgs()

    /**
     * 当前异常状态对应的按钮状态。
     */
    internal var currentBuyStatus: ShowBuyStatus = ShowBuyStatus.NOT_SHOW
    /**
     * VIP rights from the latest non-owned status result, read later by applyVipExceptionUi and
     * goToPurchaseVIP. When it is null, both fall back to default images, colors and card codes.
     */
    private var currentVipRightsInfo: VipRightsInfo? = null

    /**
     * 资源已拥有时传给 performScanContentNavigation，使用后即清除。
     */
    internal var pendingLimitedFreeStartLearning = false

    /**
     * 创建页面 ViewBinding。
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentResourceExceptionBinding {
        // Inflates from the fragment's own layoutInflater; the container argument is not used.
        return FragmentResourceExceptionBinding.inflate(layoutInflater)
    }

    /**
     * 配置状态栏与导航栏沉浸式外观。
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        // Requests dark status-bar text and a transparent navigation bar after the base setup has
        // run.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .transparentNavigationBar()
            .init()
    }

    /**
     * 初始化页面标题：b1、b2 类型从图书列表中取名称，其余按资源类型显示。
     */
    override fun initView(savedInstanceState: Bundle?) {
        // For b1 and b2 the title is not set here; it arrives later through booksRankData, matched
        // by bookId.
        if (args.bookResourceDetailData?.type == "b1" || args.bookResourceDetailData?.type == "b2") {
            viewModel.getBookList(args.bookResourceDetailData?.bookId ?: 0)
        } else {
            // A non-null name always wins. Otherwise the label follows detailType, so a null name
            // with detailType "video" shows the video album label, and an unknown type shows the
            // generic resource label.
            binding.tvName.text = args.bookResourceDetailData?.name ?: when (args.detailType) {
                "audio" -> "音频专辑"
                "video" -> "视频专辑"
                "question" -> "答题"
                "DICTATION" -> "字词听写"
                "ENGLISH_DICTATION" -> "单词听写"
                "SCHULTE" -> "舒尔特方格"
                "pointReading" -> "点读书"
                else -> "图书资源"
            }
        }
    }

    override fun bindListener() {
        // Leaves this page directly, without reopening the book session.
        binding.imgBack.click {
            findNavController().popBackStack()
        }

        // Hands the detail data to the entry router with a callback bound to this fragment. When
        // there is no detail data the tap does nothing.
        binding.tvBack.click {
            args.bookResourceDetailData?.let { bookData ->
                bookDetailNewEntryRouter.reopenInSession(this, bookData, ReopenInSessionCallback(this))
            }
        }
    }

    /**
     * Uses bookId 0 when there is no detail data. Because onResume and both popups call this,
     * every return to the page checks ownership again.
     */
    override fun loadData() {
        // 调用接口，获取对应资源是否已经被购买、已领取
        viewModel.buySectionStatus(args.bookResourceDetailData?.bookId ?: 0)
    }

    override fun initObserver() {

        // If no entry matches the bookId, find yields null and the title text is cleared.
        viewModel.booksRankData.observe(this) {
            it?.apply {
                binding.tvName.text =
                    this.find { it.bookId == args.bookResourceDetailData?.bookId }?.productItemName
            }
        }

        // 判断资源是否已被购买
        viewModel.buyStatusInfo.observe(this) {
            // Null results are ignored, so the page keeps whatever layout it last showed.
            it?.let { model ->
                if (model.dialogStatus == DialogBuyStatus.DIALOG_HAVE_PRODUCT.dialogStatus) {
                    // Asks the shelf screen to refresh, since the resource is now owned.
                    LiveEventBus.get<Any>("update_my_shelf").post("")
                    // The flag is read and cleared in one step, so a later owned result, such as
                    // the one from the next onResume, navigates without the scanned-resource id.
                    val shouldStartLearning = pendingLimitedFreeStartLearning
                    pendingLimitedFreeStartLearning = false
                    performScanContentNavigation(shouldStartLearning)
                } else {
                    // Both fields are stored before rendering because the apply methods and the
                    // click handler read them instead of taking parameters.
                    currentVipRightsInfo = model.appUserVipRightsRemoteApiDTO
                    currentBuyStatus = model.showStatus
                    when (currentBuyStatus) {
                        ShowBuyStatus.RECEIVE_NOW -> applyLimitedFreeExceptionUi()

                        ShowBuyStatus.BUY_NOW -> applyBuyNowExceptionUi()

                        ShowBuyStatus.VIP_RIGHTS,
                        ShowBuyStatus.RENEW_NOW -> applyVipExceptionUi()

                        ShowBuyStatus.EXCHANGE_NOW -> applyBookExchangeExceptionUi()

                        else -> applyBookLockExceptionUi()
                    }
                    // The handler checks currentBuyStatus when tapped, not when set, so it acts on
                    // the most recently received status.
                    binding.slBottomButton.click {
                        when (currentBuyStatus) {
                            ShowBuyStatus.RECEIVE_NOW -> {
                                // Set before the book is received (as BuyStatusClickAction
                                // does it), so that the next owned-resource result passes true
                                // to performScanContentNavigation and a resource list opens on
                                // the scanned resource id.
                                pendingLimitedFreeStartLearning = true
                                // When the receive succeeds, the receiveBook observer shows the
                                // success popup, whose callback reloads the status and reaches the
                                // owned branch above.
                                viewModel.receiveBooks(args.bookResourceDetailData?.bookId ?: 0)
                            }

                            ShowBuyStatus.VIP_RIGHTS,
                            ShowBuyStatus.RENEW_NOW -> goToPurchaseVIP()

                            ShowBuyStatus.BUY_NOW,
                            ShowBuyStatus.EXCHANGE_NOW -> goToPurchaseCourses()

                            else -> findNavController().popBackStack()
                        }
                    }
                }
            }
        }

        // 领取课程弹窗
        viewModel.receiveBook.observe(this) {
            // Only an explicit true shows the popup; false or null results are ignored.
            if (it == true) {
                courseReceivePop.show()
            }
        }

        // 支付状态
        viewModel.payOrderStatus.observe(this) {
            // Cleared on every result, so the next onResume reloads the buy status instead of
            // polling again. Only payStatus 2 leads to the success page; any other value leaves
            // the user here.
            isLinkPay = false
            if (it?.payStatus == 2) {
                // Copies the shown title into the argument data so the success page receives the
                // name, including the asynchronously loaded b1 and b2 titles.
                args.bookResourceDetailData?.name = binding.tvName.text.toString()
                // The detail data and detailType are passed along so the success page has the
                // resource context it was opened for.
                findNavController().navigate(
                    ResourceExceptionFragmentDirections.actionResourceExceptionFragmentToPaySuccessFragment(
                        PaySuccessData(
                            type = "books",
                            orderNo = it.orderNo ?: "",
                            createTime = it.createTime ?: "",
                            payWay = "wxPay",
                            totalAmount = it.totalAmount ?: 0f,
                            orderId = orderId,
                            from = "resourceException",
                            bookType = args.bookResourceDetailData?.type ?: ""
                        ),
                        args.bookResourceDetailData,
                        args.detailType
                    )
                )
                // Posted after navigating so the shelf reflects the new purchase.
                LiveEventBus.get<Any>("update_my_shelf").post("")
            }
        }


        // 支付信息
        viewModel.payInfo.observe(this) {
            it?.apply {
                // Each pay-info result starts a WeChat payment immediately.
                payAction(this)
            }
        }

        // goToPurchaseCourses requests the sales config for both BUY_NOW and EXCHANGE_NOW. The
        // status at arrival time decides whether the exchange description or the buy sheet
        // appears.
        viewModel.salesConfig.observe(this) { salesConfigInfo ->
            salesConfigInfo?.let { info ->
                if (currentBuyStatus == ShowBuyStatus.EXCHANGE_NOW) {
                    BookExchangeDescPopup.show(requireActivity(), info) {
                        // After the exchange popup reports back, the buy status is fetched again
                        // so the page can move on to the owned branch.
                        loadData()
                    }
                } else {
                    val pop: BuyBookBottomPop = BuyBookBottomPop(
                        requireActivity(),
                        info.bookName,
                        info.picUrl,
                        info.salesPrice,
                        info.originalPrice
                    )
                    // Buying from the sheet starts the order chain with this exact sales config.
                    pop.buyListener = { pay(info) }
                    // isDestroyOnDismiss is set, so a new sheet is built for each sales config
                    // result.
                    pop.showT(isDestroyOnDismiss = true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // isLinkPay is true only after payAction launched WeChat, so returning from the payment
        // app checks that order. Every other resume re-checks the buy status.
        if (isLinkPay) {
            viewModel.getPayOrderStatus(orderId)
        } else {
            loadData()
        }
    }

    /**
     * The limited-free, buy, exchange and lock layouts all use the same orange gradient and white
     * text, and differ only in copy, image and button label.
     */
    private fun applyLimitedFreeExceptionUi() {
        binding.tvTitle.text = "限时领取专享内容"
        binding.tvContent.text = "您可以通过在图书页进行领取，领取后享受完整内容！"
        binding.ivTop.setImageResource(R.drawable.ic_course_free)
        binding.slBottomButton.apply {
            makeVisible()
            setGradientColor(
                0,
                ContextCompat.getColor(requireContext(), R.color.color_FFFFA431),
                ContextCompat.getColor(requireContext(), com.lorlavio.classroom.R.color.color_ffff8912)
            )
        }
        binding.tvBuyButton.apply {
            setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            text = "立即领取"
        }
    }

    private fun applyBuyNowExceptionUi() {
        binding.tvTitle.text = "付费用户专享内容"
        binding.tvContent.text = "您可以通过直接购买享受完整内容，快点击下方的按钮购买吧！"
        binding.ivTop.setImageResource(R.drawable.ic_course_pay)
        binding.slBottomButton.apply {
            makeVisible()
            setGradientColor(
                0,
                ContextCompat.getColor(requireContext(), R.color.color_FFFFA431),
                ContextCompat.getColor(requireContext(), com.lorlavio.classroom.R.color.color_ffff8912)
            )
        }
        binding.tvBuyButton.apply {
            setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            text = "立即购买"
        }
    }

    /**
     * The only layout whose image and colors depend on data: the VIP rights resolve to a style,
     * and the button keeps its existing visibility.
     */
    private fun applyVipExceptionUi() {
        val vipRights = currentVipRightsInfo
        // When fromAvailable yields null, the elseNull block below applies the diamond image and
        // the default orange gradient instead.
        val uiStyle = VipRightsUiStyle.fromAvailable(vipRights)
        uiStyle?.let { style ->
            binding.ivTop.setImageResource(style.largeImage)
            binding.slBottomButton.setGradientColor(
                requireContext().getColor(style.startColor),
                requireContext().getColor(style.endColor)
            )
            binding.tvBuyButton.setTextColor(requireContext().getColor(style.textColor))
        }.elseNull {
            binding.apply {
                ivTop.setImageResource(R.drawable.icon_diamond)
                slBottomButton.setGradientColor(
                    0,
                    ContextCompat.getColor(requireContext(), R.color.color_FFFFA431),
                    ContextCompat.getColor(requireContext(), R.color.color_ffff8912)
                )
                tvBuyButton.setTextColor(requireContext().getColor(R.color.white))
            }
        }
        // With no rights info, displayName is "VIP". The content then uses the open wording,
        // because isExpired() == true is false for null.
        val displayName = vipRights?.displayName ?: "VIP"
        binding.tvTitle.text = getString(R.string.vip_rights_sku_title, displayName, "内容")
        binding.tvContent.text = requireContext().getString(
            R.string.vip_rights_sku_desc,
            if (vipRights?.isExpired() == true) "续费${displayName}" else "开通${displayName}",
            "内容"
        )
        // Expired rights switch both the description and the button to the renew wording; anything
        // else, including null, gets the learn-how wording.
        binding.tvBuyButton.text =
            if (vipRights?.isExpired() == true) "续费享受完整内容" else "了解如何拥有"
    }

    private fun applyBookExchangeExceptionUi() {
        binding.tvTitle.text = "解锁专享内容"
        binding.tvContent.text = "快来解锁全部学习资源吧！"
        binding.ivTop.setImageResource(R.mipmap.ic_book_auth_exchange)
        binding.slBottomButton.apply {
            makeVisible()
            setGradientColor(
                0,
                ContextCompat.getColor(requireContext(), R.color.color_FFFFA431),
                ContextCompat.getColor(requireContext(), com.lorlavio.classroom.R.color.color_ffff8912)
            )
        }
        binding.tvBuyButton.apply {
            setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            text = "立即兑换"
        }
    }

    /**
     * This is the only layout that hides the back-to-book text and resizes the top image; the
     * other layouts do not restore them. Its button falls to the click handler's else branch and
     * pops this page.
     */
    private fun applyBookLockExceptionUi() {
        binding.tvBack.gone()
        binding.tvTitle.text = "内容即将开放"
        binding.tvContent.text = "内容正在准备中,敬请期待!"
        binding.ivTop.apply {
            setWidthHeight(resources.getDimensionPixelSize(R.dimen.dp_68), resources.getDimensionPixelSize(R.dimen.dp_90))
            setImageResource(R.drawable.img_lock_large)
        }
        binding.slBottomButton.apply {
            makeVisible()
            setGradientColor(
                0,
                ContextCompat.getColor(requireContext(), R.color.color_FFFFA431),
                ContextCompat.getColor(requireContext(), com.lorlavio.classroom.R.color.color_ffff8912)
            )
        }
        binding.tvBuyButton.apply {
            setTextColor(ContextCompat.getColor(requireActivity(), R.color.white))
            text = "回到图书页"
        }
    }

    /**
     * 跳转到VIP商品页面
     */
    internal fun goToPurchaseVIP() {
        // Without rights info, the default member card type and VipCommodityActivity's default
        // card code are used.
        VipCommodityActivity.jumpVipCommodity(
            requireContext(),
            currentVipRightsInfo?.memberCardType ?: "memberCard",
            currentVipRightsInfo?.memberCardCode ?: VipCommodityActivity.VIP_MEMBER_CARD_CODE
        )
    }

    /**
     * 跳转到购买课程
     */
    internal fun goToPurchaseCourses() {
        //检测微信是否已经安装
        if (!AppSystemUtils.isWeChatInstalled(requireContext())) {
            // Without WeChat, both buying and exchanging stop here with a toast, because the sales
            // config request is never sent.
            ToastCustomer.show("尚未安装微信，请安装后重试")
        } else {
            viewModel.getSalesConfig(args.bookResourceDetailData?.bookId ?: 0)
        }
    }

    /**
     * 购买
     * @param data SalesConfigInfo data
     */
    internal fun pay(data: SalesConfigInfo) {
        // The order always holds one item with quantity 1 and one WeChat payment line. Both use
        // salesPrice, falling back to 0.0 when it is null.
        val payGoodsList = ArrayList<GoodsOrder>()
        val detailVarianceList = ArrayList<PayDetail>()
        val goodsOrder = GoodsOrder(
            unitPrice = data.salesPrice ?: 0.0,
            goodsNum = 1,
            goodsName = data.bookName ?: "",
            goodsId = data.booksId ?: 0,
            goodsType = "books"
        )
        payGoodsList.add(goodsOrder)

        val payDetail = PayDetail(
            paymentType = 0,
            payMethod = "wxPay",
            amount = data.salesPrice ?: 0.0
        )
        detailVarianceList.add(payDetail)
        // The total equals the single unit price, for example 19.9 for one book at 19.9. The
        // server's answer arrives through payInfo and is handed to payAction.
        viewModel.getPayInfo(
            "books",
            "wxPay",
            data.salesPrice ?: 0.0,
            payGoodsList,
            detailVarianceList
        )
    }

    /**
     * 支付处理
     * @param info PayInfo
     */
    private fun payAction(info: PayInfo) {
        // Set before WeChat opens, so the onResume that follows the user's return polls this order
        // instead of reloading.
        isLinkPay = true
        // A missing orderId is stored as 0, and that 0 is then polled and placed in
        // PaySuccessData.
        orderId = info.orderId ?: 0
        // The timestamp is converted with toLong. Null gives 0, an empty string becomes "0" and so
        // 0, and a non-numeric string makes toLong throw NumberFormatException.
        PaymentHelper.toWechatPay(
            requireActivity(),
            info.data?.noncestr ?: "",
            info.data?.partnerId ?: "",
            info.data?.prepayId ?: "",
            info.data?.sign ?: "",
            info.data?.packageValue ?: "",
            info.data?.timestamp?.ifEmpty { "0" }?.toLong() ?: 0,
            object : PaymentListener {
                override fun onSuccess() {

                }

                override fun onFailure(e: Exception) {

                }

                override fun onCancel() {

                }

                fun onError() {

                }
            })
    }

    /**
     * 领取课程Pop
     */
    private val courseReceivePop: BasePopupView by lazy {
        // Built once, on first show. The thumbnail and name are captured at that moment, and the
        // popup's callback reloads the buy status.
        XPopup.Builder(requireContext()).asCustom(
            activity?.let {
                CommonReceiveSuccessPop(
                    it,
                    args.thumbUrl, args.bookResourceDetailData?.name
                ) { loadData() }
            })
    }

    /**
     * 根据当前资源类型，跳往对应的学习页面
     */
    private fun performScanContentNavigation(useScanResourceId: Boolean = false) {
        // A detailType matching none of the branches does nothing, so the exception page stays on
        // screen.
        when (args.detailType) {
            "pointReading" -> navigateToPointReadingAfterScan()

            "resource" -> jumpListFragmentTemp(useScanResourceId)

            "video" -> jumpVideoFragment()

            "audio" -> jumpAudioFragment()

            "DICTATION" -> {
                // Each web-app branch opens its page with the scanned id and the serialized detail
                // data, then removes this page from the stack.
                WebAppManager.openWordDictation(
                    requireContext(),
                    BusinessType.BOOKS_DICTATION_BUSINESS.type,
                    args.id,
                    scanBookRouteParams()
                )
                popCameraAfterScanNavigation()
            }

            "ENGLISH_DICTATION" -> {
                WebAppManager.openENWordDictation(
                    requireContext(),
                    BusinessType.BOOKS_ENGLISH_DICTATION_BUSINESS.type,
                    args.id,
                    scanBookRouteParams()
                )
                popCameraAfterScanNavigation()
            }

            "question" -> {
                // Uses the business type carried by the scan when present; otherwise it uses the
                // general question type.
                val businessType = args.bookResourceDetailData?.scanBusinessType
                    ?: BusinessType.QUESTION_BUSINESS.type
                WebAppManager.openAnswer(
                    requireContext(),
                    businessType,
                    args.id,
                    scanBookRouteParams()
                )
                popCameraAfterScanNavigation()
            }

            "SCHULTE" -> {
                WebAppManager.openSchulte(
                    requireContext(),
                    BusinessType.BOOKS_SCHULTE_BUSINESS.type,
                    args.id,
                    scanBookRouteParams()
                )
                popCameraAfterScanNavigation()
            }
        }
    }

    private fun navigateToPointReadingAfterScan() {
        val id = args.id
        // A non-positive scanned id can't address a point-reading book, so the user sees an error
        // toast and nothing opens.
        if (id <= 0) {
            ToastCustomer.show("操作失败，请联系客服")
            return
        }

        // Runs in the view's lifecycle scope, so the type request is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            // When routing is disabled or the request throws, typeResponse is null and the flow
            // ends in jumpClickReadFragment.
            val typeResponse = if (ConfigHelper.pointReadingTypeRoutingEnabled) {
                try {
                    viewModel.mService.getPointReadingType(id)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            // The type code is taken only from a successful response; an unsuccessful one counts
            // the same as no response.
            val typeCode = typeResponse?.takeIf { it.isSuccess }?.data
            val shouldUseV2Route = typeCode == "BOOK_RANK_CLASSIFY_V2" || typeCode == "BOOK_IN_CODES_V2"
            if (shouldUseV2Route) {
                val rankClassifyId = args.bookResourceDetailData?.rankClassifyId?.toIntOrNull()
                // The rank-classify route needs a positive rankClassifyId parsed from a string. A
                // value of "abc", "0" or null stops here with the error toast.
                if (typeCode == "BOOK_RANK_CLASSIFY_V2" && (rankClassifyId == null || rankClassifyId <= 0)) {
                    ToastCustomer.show("操作失败，请联系客服")
                    return@launch
                }
                // For example, with id 42 and rankClassifyId "7", BOOK_RANK_CLASSIFY_V2 opens
                // businessId 7 with nodeId 0. BOOK_IN_CODES_V2 opens businessId 42 with nodeId 42
                // and still passes rankClassifyId 7.
                val routeId = if (typeCode == "BOOK_RANK_CLASSIFY_V2") rankClassifyId ?: id else id
                WebAppManager.openReadPointV2(
                    requireContext(),
                    businessId = routeId,
                    businessTypeQuery = typeCode,
                    nodeId = if (typeCode != "BOOK_RANK_CLASSIFY_V2") id else 0,
                    bookId = args.bookResourceDetailData?.bookId,
                    rankClassifyId = rankClassifyId,
                    additionalParameters = scanBookRouteParams()
                )
                popCameraAfterScanNavigation()
                return@launch
            }

            // Any other type code, or none at all, opens the native click-read screen.
            jumpClickReadFragment()
        }
    }

    private fun popCameraAfterScanNavigation() {
        // The fragment may be detached after the coroutine suspends, and findNavController needs
        // an attached fragment.
        if (!isAdded) return
        val currentDestination = findNavController().currentDestination
        // Pops only while this page is the current destination, so a screen that has already
        // replaced it is never popped.
        if (currentDestination?.id == R.id.resourceExceptionFragment) {
            findNavController().popBackStack()
        }
    }

    private fun scanBookRouteParams(): Map<String, Any?>? {
        // Returns null when there is no detail data; otherwise it returns one entry holding the
        // data serialized to JSON by Gson.
        val resourceDetailData = args.bookResourceDetailData ?: return null
        return mapOf("bookResourceDetailData" to Gson().toJson(resourceDetailData))
    }

    private fun jumpListFragmentTemp(useScanResourceId: Boolean = false) {
        val resourceDetailData = args.bookResourceDetailData
        val fallbackBookId = resourceDetailData?.bookId ?: 0

        // For example, with resource id 0, args.id 0 and inCodesContentsId "57", the id passed is
        // 57. If inCodesContentsId were "abc", it would fail toIntOrNull and bookId would be
        // passed.
        val idToPass = if (useScanResourceId) {
            // 依次取有效的资源 id、页面参数 id、inCodesContentsId
            resourceDetailData?.id?.takeIf { it > 0 }
                ?: args.id.takeIf { it > 0 }
                ?: resourceDetailData?.inCodesContentsId?.toIntOrNull()?.takeIf { it > 0 }
                ?: fallbackBookId // 如果到处都找不到才用 bookId 兜底
        } else {
            // 否则直接传 bookId
            fallbackBookId
        }

        // The id is worked out first, but nothing navigates once the fragment is detached.
        if (!isAdded) return
        val currentDestination = findNavController().currentDestination
        // Navigating only from this destination avoids firing the action from a screen that has no
        // such action, which can happen when a second owned result arrives after leaving.
        if (currentDestination?.id == R.id.resourceExceptionFragment) {
            val action = ResourceExceptionFragmentDirections
                .actionResourceExceptionFragmentToBookResourceListFragment(
                    idToPass,
                    resourceDetailData?.name ?: "",
                    "",
                    resourceDetailData?.bookId ?: 0,
                    "ResourceExceptionFragment",
                    resourceDetailData
                )
            // Hands JumpUtils this fragment, its destination id, the action and true.
            JumpUtils.jump(
                this,
                R.id.resourceExceptionFragment,
                action,
                true
            )
        }
    }

    private fun jumpVideoFragment() {
        val resourceDetailData = args.bookResourceDetailData
        if (!isAdded) return
        val currentDestination = findNavController().currentDestination
        if (currentDestination?.id == R.id.resourceExceptionFragment) {
            // Passes the scanned id, and fills a missing name or h5PageUrl with an empty string.
            val action = ResourceExceptionFragmentDirections
                .actionResourceExceptionFragmentToVideoAlbumFragment(
                    args.id,
                    6,
                    resourceDetailData?.name ?: "",
                    resourceDetailData?.h5PageUrl ?: "",
                    "ResourceExceptionFragment",
                    resourceDetailData
                )
            JumpUtils.jump(
                this,
                R.id.resourceExceptionFragment,
                action,
                true
            )
        }
    }

    private fun jumpAudioFragment() {
        val resourceDetailData = args.bookResourceDetailData
        if (!isAdded) return
        val currentDestination = findNavController().currentDestination
        if (currentDestination?.id == R.id.resourceExceptionFragment) {
            // Same shape as the video jump; only the action and the fixed second argument differ.
            val action = ResourceExceptionFragmentDirections
                .actionResourceExceptionFragmentToAudioAlbumFragment(
                    args.id,
                    5,
                    resourceDetailData?.name ?: "",
                    resourceDetailData?.h5PageUrl ?: "",
                    "ResourceExceptionFragment",
                    resourceDetailData
                )
            JumpUtils.jump(
                this,
                R.id.resourceExceptionFragment,
                action,
                true
            )
        }
    }

    /* 跳转点读页 */
    private fun jumpClickReadFragment() {
        val resourceDetailData = args.bookResourceDetailData
        if (!isAdded) return
        val currentDestination = findNavController().currentDestination
        if (currentDestination?.id == R.id.resourceExceptionFragment) {
            // Opens click-read for the scanned in-code id, with the book id defaulting to 0 and no
            // chapter selected.
            val action = ResourceExceptionFragmentDirections
                .actionResourceExceptionFragmentToClickReadFragment(
                    ReadAloudOpenParameters(
                        booksId = resourceDetailData?.bookId ?: 0,
                        businessId = args.id,
                        businessType = ReadAloudOpenBusinessType.BOOK_IN_CODES,
                        chapterId = null
                    ),
                    "ResourceExceptionFragment",
                    resourceDetailData
                )
            JumpUtils.jump(
                this,
                R.id.resourceExceptionFragment,
                action,
                true
            )
        }
    }

}
