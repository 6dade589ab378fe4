/*
 * Lists purchasable membership cards in tabs and runs the purchase flow for the selected card.
 * Page data from the view model builds one VipCommodityFragment per tab inside a ViewPager2 that
 * cannot be swiped by hand, linked to a tab layout. On pay, the current fragment builds the
 * request, which passes a duplicate-purchase check, then WeChat payment, then an order-status
 * query that opens the order detail or shows a success popup. Annual card popups need three flags
 * at once: the server switch, an offer reported by the VIP fragment, and the VIP card being
 * current. Fragments call the public methods to hand off edge swipes, report their selected card
 * and read preloaded card data.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.Constants
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.databinding.ActivityVipCommodityBinding
import com.lorlavio.classroom.payment.PaymentHelper
import com.lorlavio.classroom.payment.listener.PaymentListener
import com.lorlavio.classroom.popup.PaySuccessPop
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.initial
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.unInVisible
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.CardType
import com.lorlavio.classroom.refactor.request.PayRequest
import com.lorlavio.classroom.refactor.ui.fragment.VipCommodityFragment
import com.lorlavio.classroom.refactor.ui.popup.CommonTitlePopup
import com.lorlavio.classroom.refactor.ui.popup.OrderLoadingPop
import com.lorlavio.classroom.refactor.ui.popup.VipAnnualCardAnimMode
import com.lorlavio.classroom.refactor.ui.popup.VipAnnualCardAnimPopup
import com.lorlavio.classroom.refactor.ui.popup.showVipAnnualCardAnimPopup
import com.lorlavio.classroom.refactor.ui.viewmodel.VipCommodityCardData
import com.lorlavio.classroom.refactor.ui.viewmodel.VipCommodityTabData
import com.lorlavio.classroom.refactor.ui.viewmodel.VipCommodityViewModel
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.utils.AnalyticsTrackHelper
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV

/**
 * State is shared between the payment chain and the annual card popups, and each pending value is
 * cleared as soon as its step finishes.
 */
class VipCommodityActivity : BaseActivity<ActivityVipCommodityBinding, VipCommodityViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_vip_commodity
    override fun isImmerse(): Boolean = true

    /**
     * Runs each time the activity returns to the foreground, not only on first display, so the
     * show event can be sent more than once per visit.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTrackHelper.accountBuyVipShow(this)
    }

    /**
     * tabs, memberCardTypes, fragments and preloadedTabs are parallel lists rebuilt together in
     * initData, so the same index refers to the same tab in all four.
     */
    private val tabs = mutableListOf<String>()
    private val memberCardTypes = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()
    private val preloadedTabs = mutableListOf<VipCommodityTabData>()
    /**
     * Empty when the extra is missing, which means no target: resolveInitialTabIndex falls back to
     * tab 0 and isTargetMemberCardPurchased accepts any purchase.
     */
    private val targetMemberCardCode: String by lazy {
        intent?.getStringExtra(EXTRA_TARGET_MEMBER_CARD_CODE).orEmpty()
    }
    private val targetMemberCardType: String by lazy {
        intent?.getStringExtra(EXTRA_TARGET_MEMBER_CARD_TYPE).orEmpty()
    }
    /**
     * JSON of the tab list last rendered; an emission with identical JSON does not rebuild the
     * pager.
     */
    private var renderedTabsJson: String? = null
    private var orderLoadingPop: OrderLoadingPop? = null
    private var annualCardPopup: VipAnnualCardAnimPopup? = null
    /**
     * Set when the server creates an order and cleared once the status query answers;
     * checkOrderStatus does nothing while it is null.
     */
    private var pendingOrderId: Int? = null
    /**
     * Limits the entrance popup to one showing; it is reset only when the VIP offer is withdrawn.
     */
    private var hasShownAnnualCardEntrancePopup = false
    /**
     * Card code of the order in flight, consumed by checkOrderStatus to decide whether the
     * caller's target card was bought.
     */
    private var pendingMemberCardCode: String? = null
    private var currentMemberCardCode: String? = null
    private var hasVipAnnualCardOffer = false
    private var annualCardActivityEnabled = false
    /**
     * After a successful purchase, back presses exit directly and no exit popup is offered.
     */
    private var hasPurchasedAnyCard = false
    /**
     * Always enabled, so every system back press goes through handleBackAttempt instead of
     * finishing the activity.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBackAttempt()
        }
    }

    override fun initView() {
        // The pay bar stays hidden until at least one tab has been built.
        mBinding.llBottomAction.isVisible = false
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun bindListener() {
        mBinding.xToolBar.setNavigationOnClickListener { handleBackAttempt() }

        // Only a fragment that is attached and has a view can build the request; a null request
        // from it stops the flow before analytics or payment.
        mBinding.tvPay.click {
            val fragment = (fragments.getOrNull(mBinding.viewPager.currentItem) as? VipCommodityFragment)
                ?.takeIf { it.isAdded && it.context != null && it.view != null } ?: return@click

            val payRequest = fragment.payVipCommodity() ?: return@click
            val order = payRequest.orderDetailSaveBOList.firstOrNull()
            AnalyticsTrackHelper.accountBuyVipButtonClick(this, order?.goodsId)
            checkVerifyCompleteSkuThenPay(payRequest, fragment.getCurrentMemberCardCode())
        }

        // Opens the user agreement in the shared web content page.
        mBinding.tvPayAgreement.click {
            val bundle = Bundle().apply {
                putString("page_content", PageSignal.WEBVIEW.value)
                putString("webUrl", Constants.WEB_URL + "agreement?type=1")
                putString("title", "示例课堂用户服务协议")
            }
            jump(ContentActivity::class.java, bundle)
        }
    }

    /**
     * The annual card switch is applied before the empty check, so it is updated even when no tabs
     * arrive.
     */
    override fun initData() {
        showLoading()
        mViewModel.getVipCommodityPageData().observe(this) { pageData ->
            stopLoading()
            updateAnnualCardSwitch(pageData?.sysDictInfoAll)
            val data = pageData?.tabs.orEmpty()
            if (data.isEmpty()) {
                mBinding.llBottomAction.isVisible = false
                return@observe
            }

            val dataJson = GsonUtils.toJson(data)
            // For example, a second emission carrying the same tabs keeps the existing fragments
            // and the tab the user is on.
            if (renderedTabsJson == dataJson) return@observe
            renderedTabsJson = dataJson

            // 先清空已有数据
            tabs.clear()
            memberCardTypes.clear()
            fragments.clear()
            preloadedTabs.clear()

            // Each tab adds its name, its type value, its data and a fragment built from the type
            // and the target card code; null names and values become empty strings.
            data.forEach {
                tabs.add(it.tab.itemName ?: "")
                memberCardTypes.add(it.tab.itemValue ?: "")
                preloadedTabs.add(it)
                fragments.add(VipCommodityFragment.newInstance(it.tab.itemValue ?: "", targetMemberCardCode))
            }

            // 初始化viewPager
            mBinding.viewPager.apply {
                // 禁止滑动
                isUserInputEnabled = false
                // 初始化 ViewPager2 适配器
                initial(this@VipCommodityActivity, fragments)
                // Must run after the lists are filled, since it searches memberCardTypes and
                // preloadedTabs.
                currentItem = resolveInitialTabIndex()
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Page changes report the card of the newly shown fragment so the entrance
                        // popup check follows the visible tab.
                        onCurrentMemberCardChanged(currentFragmentMemberCardCode())
                    }
                })
            }

            // 初始化标签布局
            mBinding.tabLayout.apply {
                initial(tabs)
                // The delegate binds tab clicks to pager pages, and the selection is then synced
                // to the initial index without animation.
                setupViewPager(ViewPager2Delegate(mBinding.viewPager, this))
                setCurrentItem(mBinding.viewPager.currentItem, false, false)
            }

            // The initial fragment may not be attached yet, giving null here; it can later report
            // its card through the overload that takes a fragment.
            onCurrentMemberCardChanged(currentFragmentMemberCardCode())
            mBinding.llBottomAction.isVisible = true
        }
    }

    /**
     * Only the first dictionary item is read; the activity is on only when its value is "Annual"
     * and its status is 1, so a null or empty list turns it off.
     */
    private fun updateAnnualCardSwitch(sysDicts: List<SysDictItem>?) {
        val annualCardSwitch = sysDicts.orEmpty().firstOrNull()
        annualCardActivityEnabled = annualCardSwitch?.itemValue == "Annual" &&
                annualCardSwitch.status == 1
        maybeShowAnnualCardEntrancePopup()
    }

    /**
     * The card type takes precedence; e.g. types ["memberCard", "x"] with target "x" give 1, and
     * an unknown type gives 0 without looking at the card code. Otherwise the first tab holding a
     * card with the target code wins.
     */
    private fun resolveInitialTabIndex(): Int {
        // 优先根据会员卡类型（memberCard）决定打开哪个 tab
        if (targetMemberCardType.isNotBlank()) {
            val typeIndex = memberCardTypes.indexOf(targetMemberCardType)
            return if (typeIndex < 0) 0 else typeIndex
        }
        // 根据会员卡编码（memberCardCode）决定打开哪个 tab
        if (targetMemberCardCode.isBlank()) return 0
        val index = preloadedTabs.indexOfFirst { tab ->
            tab.cardTypes.any { it.cardType.memberCardCode == targetMemberCardCode }
        }
        return if (index < 0) 0 else index
    }

    /**
     * The card code is stored before the order request so checkOrderStatus can match it later; the
     * loading popup is closed whatever the server answers.
     */
    private fun startPay(payRequest: PayRequest, memberCardCode: String?) {
        pendingMemberCardCode = memberCardCode
        mViewModel.pay(payRequest).observe(this) { pay ->
            orderLoadingPop?.dismiss()
            if (pay == null) return@observe
            pendingOrderId = pay.orderId
            // Missing payment fields are passed as empty strings and an empty timestamp as 0.
            PaymentHelper.toWechatPay(
                this,
                pay.data?.noncestr ?: "",
                pay.data?.partnerId ?: "",
                pay.data?.prepayId ?: "",
                pay.data?.sign ?: "",
                pay.data?.packageValue ?: "",
                pay.data?.timestamp?.takeIf { it.isNotEmpty() }?.toLong() ?: 0L,
                object : PaymentListener {
                    // Success, cancel and failure all lead to a server status check, so the order
                    // state from the server, not the SDK callback, decides what is shown.
                    override fun onSuccess() {
                        checkOrderStatus()
                    }

                    override fun onCancel() {
                        checkOrderStatus()
                    }

                    override fun onFailure(error: Exception) {
                        // PaymentHelper reports failure from its own thread; the check observes on the main one.
                        runOnUiThread { checkOrderStatus() }
                    }
                }
            )
        }
    }

    /**
     * Returns before showing the loading popup when the request has no order line; the first
     * line's goodsId is the sku checked.
     */
    private fun checkVerifyCompleteSkuThenPay(payRequest: PayRequest, memberCardCode: String?) {
        val orderDetail = payRequest.orderDetailSaveBOList.firstOrNull() ?: return
        val skuId = orderDetail.goodsId
        orderLoadingPop = OrderLoadingPop(this)
        orderLoadingPop?.showT(true)
        val jumpWechatToPay = {
            startPay(payRequest, memberCardCode)
        }
        mViewModel.checkVerifyCompleteSku(
            skuId,
            payRequest.orderType ?: "vip"
        ).observe(this) {
            // A true answer means this sku was already bought; the user must confirm before paying
            // again, and the loading popup stays up behind the dialog until payment or cancel.
            if (it == true) {
                CommonTitlePopup(
                    this,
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

    /**
     * pendingOrderId is cleared on any answer, while the pending card code is kept if the answer
     * is null.
     */
    private fun checkOrderStatus() {
        val currentOrderId = pendingOrderId ?: return
        mViewModel.getPayOrderStatus(currentOrderId).observe(this) { result ->
            pendingOrderId = null
            if (result == null) return@observe
            val purchasedMemberCardCode = pendingMemberCardCode
            pendingMemberCardCode = null
            val jumpOrderDetail = {
                jump(ContentActivity::class.java, Bundle().apply {
                    putString("page_content", PageSignal.ORDER_DETAIL_FRAGMENT.value)
                    putInt("orderId", currentOrderId)
                })
            }
            // Any other status sends the user to the order detail page without the success popup
            // or refresh events.
            if (result.payStatus != 2) { // 未支付成功
                jumpOrderDetail()
                return@observe
            }
            hasPurchasedAnyCard = true

            // Posts empty payloads on two bus channels so listeners elsewhere reload card and
            // resource data.
            LiveEventBus.get<Any>("update_profile_vip_card").post("")
            LiveEventBus.get<Any>("update_book_resource_detail_data").post("")

            if (isTargetMemberCardPurchased(purchasedMemberCardCode)) {
                // The result is set only when no target was given or the target card was the one
                // bought.
                setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_VIP_PURCHASE_SUCCESS, true))
            }
            PaySuccessPop(this, result, "wxPay", true).apply {
                leftActionListener = {
                    jumpOrderDetail()
                }
                rightActionListener = {
                    finish()
                }
                closeActionListener = {
                    finish()
                }
            }.showT(
                maxHeight = ScreenUtils.getScreenHeight() * 3 / 4
            )
        }
    }

    /**
     * For example, with target "vip", buying another code returns false, while an empty target
     * returns true for any purchase.
     */
    private fun isTargetMemberCardPurchased(purchasedMemberCardCode: String?): Boolean {
        return targetMemberCardCode.isBlank() ||
                purchasedMemberCardCode == targetMemberCardCode
    }

    /**
     * Only the sign of direction matters; the target is clamped to the pager range, so with 3 tabs
     * on index 2 a forward request stays at 2 and returns. At least one fragment must exist,
     * because coerceIn rejects a range of 0 to -1.
     */
    fun switchOuterPageFromInner(direction: Int) {
        val currentItem = mBinding.viewPager.currentItem
        val targetItem = when {
            direction < 0 -> currentItem - 1
            direction > 0 -> currentItem + 1
            else -> currentItem
        }.coerceIn(0, fragments.lastIndex)

        if (targetItem == currentItem) return

        (fragments.getOrNull(targetItem) as? VipCommodityFragment)
            ?.prepareForOuterEdgeArrival(direction)
        mBinding.viewPager.setCurrentItem(targetItem, true)
        mBinding.tabLayout.setCurrentItem(targetItem, true, false)
        onCurrentMemberCardChanged(currentFragmentMemberCardCode())
    }

    fun finishOuterPageEdgeHandoff() {
        (fragments.getOrNull(mBinding.viewPager.currentItem) as? VipCommodityFragment)
            ?.finishOuterEdgeArrival()
    }

    fun isCurrentOuterFragment(fragment: VipCommodityFragment): Boolean {
        // Compares identity, not equality, against the fragment at the current index.
        return fragments.getOrNull(mBinding.viewPager.currentItem) === fragment
    }

    /**
     * 初始化首页主题
     * @param displayStyle 展示样式
     */
    fun initHomeTheme(displayStyle: String = CardType.VIP.type) {
        // The index is read first because re-initialising the tabs below would otherwise lose the
        // selection.
        val currentItem = mBinding.viewPager.currentItem
        val cardType = CardType.fromType(displayStyle)

        // 设置背景
        mBinding.topBg.setBackgroundResource(cardType.topBgResId)
        mBinding.ivIcon.setBackgroundResource(cardType.topIconResId)
        mBinding.ivStar.unInVisible(!cardType.showVipStar)

        // 设置工具栏图标颜色
        mBinding.xToolBar.setNavigationImageColor(color(cardType.titleColor))

        // 设置标签颜色
        mBinding.tabLayout.run {
            tabLayoutConfig?.run {
                setTabSelectColor(color(cardType.titleColor))
                // Selected and unselected tabs use the same colour; a single tab gets a
                // transparent indicator.
                setTabDeselectColor(color(cardType.titleColor))
            }
            tabIndicator.setIndicatorColor(color(if (tabs.size == 1) R.color.transparent else cardType.titleColor))
            initial(tabs)
            setCurrentItem(currentItem, false, false)
        }

        // 设置支付按钮
        mBinding.tvPay.run {
            setBackgroundResource(cardType.payBtnBgResId)
            setTextColor(color(cardType.payBtnTextColor))
        }

    }

    fun onCurrentMemberCardChanged(memberCardCode: String?) {
        currentMemberCardCode = memberCardCode
        maybeShowAnnualCardEntrancePopup()
    }

    /**
     * Reports from fragments that are not the current page are ignored, so off-screen fragments
     * cannot change the tracked card.
     */
    fun onCurrentMemberCardChanged(fragment: VipCommodityFragment, memberCardCode: String?) {
        if (fragments.getOrNull(mBinding.viewPager.currentItem) !== fragment) return
        onCurrentMemberCardChanged(memberCardCode)
    }

    fun getPreloadedCardTypes(memberCardType: String): List<VipCommodityCardData> {
        // Returns an empty list when no loaded tab has that type value.
        return preloadedTabs.find { it.tab.itemValue == memberCardType }?.cardTypes.orEmpty()
    }

    fun onVipAnnualCardOfferChanged(memberCardCode: String, hasOffer: Boolean) {
        Logger.d("年卡", "onVipAnnualCardOfferChanged memberCardCode=$memberCardCode,hasOffer=$hasOffer")
        // Only the VIP card's offer counts; withdrawing it closes any open popup and re-arms the
        // entrance popup for a later offer.
        if (memberCardCode != VIP_MEMBER_CARD_CODE) return
        hasVipAnnualCardOffer = hasOffer
        if (!hasOffer) {
            hasShownAnnualCardEntrancePopup = false
            annualCardPopup?.dismiss()
            annualCardPopup = null
        }
        maybeShowAnnualCardEntrancePopup()
    }

    /**
     * Null when the current fragment is not attached or has no view yet.
     */
    private fun currentFragmentMemberCardCode(): String? {
        return (fragments.getOrNull(mBinding.viewPager.currentItem) as? VipCommodityFragment)
            ?.takeIf { it.isAdded && it.context != null && it.view != null }
            ?.getCurrentMemberCardCode()
    }

    private fun isVipPageSelected(): Boolean {
        return currentMemberCardCode == VIP_MEMBER_CARD_CODE
    }

    /**
     * Called after switch, offer and card changes; the flag is set before showing so later calls
     * do not open it again.
     */
    private fun maybeShowAnnualCardEntrancePopup() {
        if (!annualCardActivityEnabled || !hasVipAnnualCardOffer || hasShownAnnualCardEntrancePopup) {
            return
        }
        if (!isVipPageSelected() || annualCardPopup?.isShow == true) return
        hasShownAnnualCardEntrancePopup = true
        AnalyticsTrackHelper.accountBuyVipEntryModalShow(this)
        showAnnualCardPopup(VipAnnualCardAnimMode.DEFAULT)
    }

    private fun handleBackAttempt() {
        // The cache check is last so the stored daily count is read only when every other
        // condition holds. If a popup is already open, the press is consumed without exiting.
        if (!annualCardActivityEnabled ||
            !hasVipAnnualCardOffer ||
            !isVipPageSelected() ||
            hasPurchasedAnyCard ||
            !shouldShowExitAnnualCardPopup()
        ) {
            performExit()
            return
        }
        AnalyticsTrackHelper.accountBuyVipExitModalShow(this)
        showAnnualCardPopup(VipAnnualCardAnimMode.EXIT)
    }

    /**
     * An exit popup is counted before it is shown; closing an entrance popup replays the current
     * fragment's annual price animation.
     */
    private fun showAnnualCardPopup(mode: VipAnnualCardAnimMode) {
        if (annualCardPopup?.isShow == true) return
        if (mode == VipAnnualCardAnimMode.EXIT) {
            recordExitAnnualCardPopupShown()
        }
        annualCardPopup = showVipAnnualCardAnimPopup(this, mode) {
            onPopupDismiss = {
                annualCardPopup = null
                if (mode == VipAnnualCardAnimMode.DEFAULT) {
                    (fragments.getOrNull(mBinding.viewPager.currentItem) as? VipCommodityFragment)
                        ?.takeIf { it.isAdded && it.context != null && it.view != null }
                        ?.replayAnnualCardPriceAnimation()
                }
            }
            // Both popup modes lead to the same annual card payment, only the analytics event
            // differs.
            onContentClick = {
                if (mode == VipAnnualCardAnimMode.DEFAULT) {
                    AnalyticsTrackHelper.accountBuyVipEntryModalClick(this@VipCommodityActivity)
                } else {
                    AnalyticsTrackHelper.accountBuyVipExitModalClick(this@VipCommodityActivity)
                }
                startAnnualCardPayFromPopup()
            }
            needExitVipFragment = {
                performExit()
            }
        }
    }

    /**
     * The current fragment switches to the annual card and builds the request; a null request
     * leaves the popup action without effect.
     */
    private fun startAnnualCardPayFromPopup() {
        val request = (fragments.getOrNull(mBinding.viewPager.currentItem) as? VipCommodityFragment)
            ?.takeIf { it.isAdded && it.context != null && it.view != null }
            ?.selectAnnualCardAndCreatePayRequest()
        if (request != null) {
            checkVerifyCompleteSkuThenPay(request, VIP_MEMBER_CARD_CODE)
        }
    }

    /**
     * Only a record dated today counts; with limit 2, {today, 1} allows a showing, {today, 2} does
     * not, and a record from an earlier day counts as 0.
     */
    private fun shouldShowExitAnnualCardPopup(): Boolean {
        val today = DateUtils.getTodayDate()
        val cache = if (CacheManager.getInstance().hasKey(VIP_EXIT_ANNUAL_CARD_POPUP_CACHE_KEY)) {
            Gson().fromJson(
                MMKV.defaultMMKV().decodeString(VIP_EXIT_ANNUAL_CARD_POPUP_CACHE_KEY),
                ExitAnnualCardPopupCache::class.java
            )
        } else {
            null
        }
        val shownCount = cache?.takeIf { it.date == today }?.count ?: 0
        return shownCount + 1 <= VIP_EXIT_ANNUAL_CARD_POPUP_LIMIT
    }

    /**
     * Adds one to today's count, or starts again at 1 when the stored day differs or no record
     * exists.
     */
    private fun recordExitAnnualCardPopupShown() {
        val today = DateUtils.getTodayDate()
        val cache = if (CacheManager.getInstance().hasKey(VIP_EXIT_ANNUAL_CARD_POPUP_CACHE_KEY)) {
            Gson().fromJson(
                MMKV.defaultMMKV().decodeString(VIP_EXIT_ANNUAL_CARD_POPUP_CACHE_KEY),
                ExitAnnualCardPopupCache::class.java
            )
        } else {
            null
        }
        val nextCount = if (cache?.date == today) cache.count + 1 else 1
        CacheManager.getInstance().put(
            VIP_EXIT_ANNUAL_CARD_POPUP_CACHE_KEY,
            ExitAnnualCardPopupCache(date = today, count = nextCount)
        )
    }

    private fun performExit() {
        finish()
    }

    /**
     * Both popups are tied to this activity and are dismissed before it is destroyed.
     */
    override fun onDestroy() {
        orderLoadingPop?.dismiss()
        orderLoadingPop = null
        annualCardPopup?.dismiss()
        annualCardPopup = null
        super.onDestroy()
    }

    companion object {
        /**
         * Compared with the codes fragments report and used as the default target card.
         */
        const val VIP_MEMBER_CARD_CODE = "vip"
        const val EXTRA_VIP_PURCHASE_SUCCESS = "extra_vip_purchase_success"
        private const val EXTRA_TARGET_MEMBER_CARD_CODE = "extra_target_member_card_code"
        private const val EXTRA_TARGET_MEMBER_CARD_TYPE = "extra_target_member_card_type"
        private const val VIP_EXIT_ANNUAL_CARD_POPUP_CACHE_KEY = "vip_exit_annual_card_popup_limit"
        /**
         * Exit popups allowed per day.
         */
        private const val VIP_EXIT_ANNUAL_CARD_POPUP_LIMIT = 2

        /**
         * Defaults open the "memberCard" tab and target the VIP card; both extras are read lazily
         * by the activity.
         */
        fun createIntent(
            context: Context,
            memberCardType: String = "memberCard",
            memberCardCode: String = VIP_MEMBER_CARD_CODE
        ): Intent {
            return Intent(context, VipCommodityActivity::class.java).apply {
                putExtras(
                    Bundle().apply {
                        putString(EXTRA_TARGET_MEMBER_CARD_CODE, memberCardCode)
                        putString(EXTRA_TARGET_MEMBER_CARD_TYPE, memberCardType)
                    }
                )
            }
        }

        fun jumpVipCommodity(
            context: Context,
            memberCardType: String = "memberCard",
            memberCardCode: String = VIP_MEMBER_CARD_CODE
        ) {
            // Started without a result request, so the purchase result extra reaches only callers
            // that launch createIntent for a result.
            context.startActivity(createIntent(context, memberCardType, memberCardCode))
        }
    }

    /**
     * Stored through CacheManager and read back with Gson; date is the DateUtils day string and
     * count is the exit popups shown on that day.
     */
    data class ExitAnnualCardPopupCache(
        val date: String,
        val count: Int
    )
}
