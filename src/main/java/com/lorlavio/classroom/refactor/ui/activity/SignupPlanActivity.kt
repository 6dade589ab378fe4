/*
 * Shows one check-in plan's detail screen: a two-page pager with a task fragment and a dynamic
 * fragment, a header filled from the plan detail, and one of two bottom bars. Each resume asks the
 * view model whether the user has joined the plan. A joined user gets the joined plan detail, plus
 * a renewal bar for haveType 4 plans whose member rights have lapsed. An unjoined user gets the
 * sale detail, which sets currentSaleAction and draws the sale bar. Taps on the day count and the
 * sale bar go through dispatchClickEvent. After a payment is launched, the next onResume asks for
 * the order status, shows the result and reloads.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.angcyo.dsladapter.visible
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.Constants
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.data.BuyType
import com.lorlavio.classroom.data.OrderDetailParams
import com.lorlavio.classroom.databinding.ActivitySignupTaskBinding
import com.lorlavio.classroom.payment.PaymentHelper
import com.lorlavio.classroom.payment.listener.PaymentListener
import com.lorlavio.classroom.popup.BuyBookBottomPop
import com.lorlavio.classroom.popup.CommonPop
import com.lorlavio.classroom.popup.PaySuccessPop
import com.lorlavio.classroom.popup.showConfirmBuyPopup
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.getId
import com.lorlavio.classroom.refactor.core.extension.initial
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeInVisible
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.putBoolean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.core.utils.AppManager
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.PayInfoBean
import com.lorlavio.classroom.refactor.entity.PlanSaleDetailBean
import com.lorlavio.classroom.refactor.entity.SignupPlanDetailBean
import com.lorlavio.classroom.refactor.request.GoodsOrder
import com.lorlavio.classroom.refactor.request.PayDetail
import com.lorlavio.classroom.refactor.request.PayRequest
import com.lorlavio.classroom.refactor.ui.fragment.DynamicFragment
import com.lorlavio.classroom.refactor.ui.fragment.SignupTaskFragment
import com.lorlavio.classroom.refactor.ui.popup.BackTuitionFeesPop
import com.lorlavio.classroom.refactor.ui.popup.ErrorPop
import com.lorlavio.classroom.refactor.ui.popup.ReceivedTaskSuccessPop
import com.lorlavio.classroom.refactor.ui.popup.UnlockAchievementPop
import com.lorlavio.classroom.refactor.ui.viewmodel.SignupViewModel
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.refactor.utils.SignupPlanSaleAction
import com.lorlavio.classroom.refactor.utils.SignupPlanSaleBottomHelper
import com.lorlavio.classroom.utils.AnalyticsTrackHelper
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.ToastCustomer
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.util.Date

class SignupPlanActivity : BaseActivity<ActivitySignupTaskBinding, SignupViewModel>() {

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused instance takes the new intent, so clockPlanId reads its id, and rebuilds its
        // pager and tabs for that plan.
        setIntent(intent)
        initView()
    }

    /**
     * Read from the current intent on every access, so after setIntent in onNewIntent it follows
     * the new plan; 0 when there is no intent or getId gives null.
     */
    private val clockPlanId: Int
        get() = intent?.getId() ?: 0

    override fun isTransparentNavigationBar(): Boolean = true
    override fun isDarkStatusBar(): Boolean = false
    override fun isImmerse(): Boolean = true

    /**
     * Titles pair with the fragments list by index: 0 is the task page and 1 the dynamic page,
     * which SELECT_DYNAMIC relies on.
     */
    private val tabTaskStates = listOf("任务", "动态")
    override fun isRegistered(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_signup_task
    override fun onResume() {
        super.onResume()
        // The notification bar shows only when notifications are off and the close button was not
        // tapped earlier today, as checkIgnoreEnabled decides.
        mBinding.llNotification.unGone(!AppManager.isNotificationEnabled(this) && !checkIgnoreEnabled())
        // The status query returns at once unless a payment was launched. fetchData then reloads
        // the join state on every resume, so both bars reflect changes made on other screens.
        queryPayStatusIfNeeded()
        fetchData()

    }

    /**
     * After initView, index 0 holds the SignupTaskFragment that notifyTaskFragment casts to and
     * updates.
     */
    val fragments = arrayListOf<Fragment>()
    override fun initView() {
        Logger.d("SignupPlanActivity:initView $clockPlanId")
        // The navigation bar is transparent, so the bottom padding is set to its height to keep
        // the buttons above it.
        mBinding.llBottomContainer.setPadding(
            mBinding.llBottomContainer.paddingLeft,
            mBinding.llBottomContainer.paddingTop,
            mBinding.llBottomContainer.paddingRight,
            getNavigationBarHeight()
        )
        // Both bars start hidden until fetchData learns the join state and picks one.
        mBinding.llBottom.makeGone()
        mBinding.saleBottomView.llBottomView.makeGone()

        // Clearing first matters when onNewIntent calls initView again: without it the old plan's
        // fragments would stay at the front and fragments.first() would point to the wrong plan.
        fragments.clear()
        fragments.addAll(
            arrayListOf(
                SignupTaskFragment.newInstance(clockPlanId),
                DynamicFragment.newInstance(clockPlanId)
            )
        )
        mBinding.viewPager.initial(this, fragments)
        mBinding.tabLayout.run {
            initial(tabTaskStates, indicatorWidth = 80)
            // The delegate links tabs and pager, so swiping and tab taps stay in step.
            val viewPager2Delegate = ViewPager2Delegate(
                mBinding.viewPager,
                mBinding.tabLayout
            )
            setupViewPager(viewPager2Delegate)
        }
    }

    override fun onMessageEvent(event: MessageEvent) {
        when (event.what) {
            // Index 1 is the DynamicFragment, by the order the list is built in initView.
            EventBusCode.SELECT_DYNAMIC -> mBinding.viewPager.currentItem = 1
        }
    }

    fun foldAppBarLayout() {
        mBinding.appBarLayout.setExpanded(false, true)
    }

    /**
     * Loads the join state, then the sale detail and the plan detail matching that state. Each
     * call registers fresh observers on new LiveData, and it runs on every resume and after each
     * receive or payment. Pass false to leave the task fragment untouched.
     */
    fun fetchData(syncTaskFragment: Boolean = true) {
        fun notifyTaskFragment() {
            if (syncTaskFragment.not()) return
            // A safe cast, so nothing happens if the first page is not a SignupTaskFragment.
            val firstFragment = fragments.first() as? SignupTaskFragment
            firstFragment?.setUnjoinStatus(isUnjoinStatus = isJoinedPlan.not(), forceRefresh = true)
        }

        // The result has three states: true for joined, false for not joined, and null, which ends
        // in the failure toast.
        mViewModel.getIsHaveClockPlan(clockPlanId).observe(this) {
            when {
                it == true -> {
                    isJoinedPlan = true
                    // This sets currentSaleAction to NONE, so shouldLockTaskItems returns false
                    // for joined users.
                    hideSaleBottomMode()
                    mViewModel.getPlanSaleDetail(clockPlanId).observe(this) { planSaleDetail ->
                        planSaleDetailBean = planSaleDetail
                        mViewModel.getSignupPlanDetail(clockPlanId).observe(this) { signupPlan ->
                            initSignupPlanDetail(signupPlan)
                        }
                    }
                    // For joined users the task fragment is told right away. On the unjoined path
                    // it is told only inside the sale-detail callback, after currentSaleAction is
                    // set, so the fragment sees the correct lock state.
                    notifyTaskFragment()
                }

                it == false -> {
                    isJoinedPlan = false
                    // The renewal bar belongs only to joined plans, so any earlier expired flag is
                    // cleared here.
                    isMemberVipExpired = false
                    showSaleBottomMode()
                    mViewModel.getPlanSaleDetail(clockPlanId).observe(this) { planSaleDetail ->
                        if (planSaleDetail == null) {
                            // A missing sale detail is treated as off the shelf: the sale bar is
                            // drawn disabled, and dispatchClickEvent shows the off-shelf notice.
                            currentSaleAction = SignupPlanSaleAction.OFF_SHELF
                            SignupPlanSaleBottomHelper.renderDisabledAction(
                                binding = mBinding.saleBottomView,
                                context = this,
                                text = "已下架"
                            )
                        } else {
                            planSaleDetailBean = planSaleDetail
                            // isJoinedPlan is false here, so initCurrentSaleAction skips its
                            // joined branch, draws the sale bar and returns the action it drew.
                            currentSaleAction = initCurrentSaleAction()
                            mBinding.saleBottomView.llBottomView.makeVisible()
                        }
                        // The unjoined plan detail is fetched whether or not a sale detail came
                        // back.
                        mViewModel.getUnjoinSignupPlanDetail(clockPlanId).observe(this) { signupPlan ->
                            initSignupPlanDetail(signupPlan)
                        }
                        notifyTaskFragment()
                    }
                }

                else -> {
                    // A null join state updates nothing else, so both bars keep their previous
                    // state.
                    ToastCustomer.show("操作失败，请联系客服")
                }
            }
        }
    }

    /**
     * Holds the last non-null plan detail. taskUnStart, taskCompleted, getFootPrintInfo,
     * initCurrentSaleAction and the tuition popup all read it.
     */
    private var planBean: SignupPlanDetailBean? = null

    @SuppressLint("SetTextI18n")
    internal fun initSignupPlanDetail(data: SignupPlanDetailBean?) {
        // A missing plan opens an error popup whose button finishes the activity; planBean keeps
        // its previous value.
        if (data == null) {
            showError()
            return
        }
        planBean = data
        planBean?.id?.let { AnalyticsTrackHelper.checkInDetailsShow(this, it) }
        // For example, a null currContinuityDays shows "0天".
        mBinding.tvDayNum.text = "${data.currContinuityDays ?: 0}天"
        mBinding.tvAchievement.unGone(data.unlockCertificate)
        if (data.unlockCertificate) {
            // May open the achievement popup on its own when this is the first unlock.
            checkFirstUnlockAchievement()
        }
        mBinding.tvTitle.text = data.planName
        data.picUrl?.let { picUrl ->
            ImageLoader.load(this, picUrl, mBinding.topBg)
            // The colour arrives in a callback. The gradient runs from transparent down to that
            // colour, and vBottom is filled with the same colour so the image fades into it.
            ImageLoader.getDominantColorFromImage(this, picUrl) { color ->
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.TRANSPARENT, color)
                )
                mBinding.vFilter.background = gradientDrawable
                mBinding.vBottom.setBackgroundColor(color)
            }
        }
        mBinding.tvDuration.text = data.getSignupTimeStr()
        mBinding.tvRulesReturn.run {
            text = data.getFeesStatusTips(this@SignupPlanActivity)
            // The tuition-return row is shown only for haveType 2 plans.
            unGone(data.haveType == 2)
        }
        mBinding.ivRulesReturnStatus.apply {
            // A three-way status: true shows the success icon, false the failure icon, and null
            // hides the icon.
            if (data.getFeesStatus() != null) {
                setImageResource(
                    if (data.getFeesStatus() == true)
                        R.drawable.ic_task_success
                    else R.drawable.ic_task_failure
                )
                makeVisible()
            } else {
                makeInVisible()
            }

        }
        mBinding.tvTaskStatus.apply {
            text = data.getLearnStatusLabelStr()
            setBackgroundResource(data.getLearnStatusLabel())
            visible()
        }
        // On the joined path the sale detail is stored before this detail is requested. isRights
        // must be exactly false to count as expired; null rights or a null sale detail count as
        // not expired. The renewal bar shows only when expired.
        if (isJoinedPlan && data.haveType == 4) {
            isMemberVipExpired = planSaleDetailBean?.appUserVipRightsRemoteApiDTO?.isRights == false
            renderRenewalBottom()
            mBinding.llBottom.unGone(isMemberVipExpired)
            return
        }

        // While the unjoined sale bar is visible, showSaleBottomMode has already hidden llBottom
        // and cleared the flag.
        if (isSaleBottomVisible()) return

        // In every other case the flag is cleared, so vipExpiration returns false and the
        // day-count tap skips the buy popup.
        isMemberVipExpired = false
        mBinding.llBottom.makeGone()
    }

    /**
     * Only one bar is shown at a time: the renewal bar is hidden whenever the sale bar appears.
     */
    private fun showSaleBottomMode() {
        isMemberVipExpired = false
        mBinding.llBottom.makeGone()
        mBinding.saleBottomView.llBottomView.makeVisible()
    }

    /**
     * llBottom stays visible if the flag is still true from an earlier load; initSignupPlanDetail
     * recomputes it once the new detail arrives.
     */
    private fun hideSaleBottomMode() {
        currentSaleAction = SignupPlanSaleAction.NONE
        mBinding.saleBottomView.llBottomView.makeGone()
        if (!isMemberVipExpired) {
            mBinding.llBottom.makeGone()
        }
    }

    /**
     * The sale bar's visibility stands in for "the current view is the unjoined one".
     */
    private fun isSaleBottomVisible(): Boolean =
        mBinding.saleBottomView.llBottomView.visibility == View.VISIBLE

    private fun showError() {
        ErrorPop(this, "打卡计划不存在", "返回上一页")
            .apply {
                onNextListener = { finish() }
                showT(false, false, true)
            }
    }

    override fun bindListener() {
        // Stores the close time; checkIgnoreEnabled then hides the bar for the rest of that day.
        mBinding.ivCloseTips.click {
            CacheManager.getInstance().put(
                "ignore_notification_cache_key",
                System.currentTimeMillis()
            )
            mBinding.llNotification.makeGone()
        }
        mBinding.tvToOpen.click { AppManager.gotoNotificationSetting(this) }
        mBinding.tvDayNum.click {
            // Checked in order: lapsed member rights open the VIP buy popup; otherwise a sale
            // action handled by dispatchClickEvent stops here; only GO_STUDY or NONE falls through
            // to the calendar.
            if (vipExpiration()) {
                showConfirmBuyPopup(this@SignupPlanActivity, BuyType.VIP, planSaleDetailBean?.appUserVipRightsRemoteApiDTO)
            } else if (dispatchClickEvent()) {
                //do nothing
            } else {//进入日历界面
                jump(SignupCalendarActivity::class.java, Bundle().apply {
                    putId(clockPlanId)
                    // Always false here, because the first branch already took every true case.
                    putBoolean(vipExpiration())
                    // 1 when the plan has not started, 0 when it has, and -1 when no plan detail
                    // has loaded.
                    putIntTyped(
                        when (taskUnStart()) {
                            true -> 1
                            false -> 0
                            else -> -1
                        }
                    )
                })
            }
        }
        mBinding.tvAchievement.click(skipDuration = 1000) {
            mViewModel.getAchievementInfo(clockPlanId).observe(this) {
                mViewModel.posterConfig(clockPlanId).observe(this) { config ->
                    if (config == null) return@observe
                    // Opens only after both the achievement info and the poster config arrive and
                    // the config is non-null.
                    UnlockAchievementPop(this, it!!, config)
                        .showT(maxHeight = ScreenUtils.getScreenHeight())
                }
            }
        }
        mBinding.tvRulesReturn.click {
            // statDetail comes from the last loaded plan and is null before any load.
            BackTuitionFeesPop(this, planBean?.statDetail)
                .showT(maxWidth = ScreenUtils.getScreenWidth())
        }
        mBinding.llRenewal.click {
            goToPurchaseVIP(true)
        }
        mBinding.saleBottomView.clBottomStatus.click {
            // Passing true skips the confirmation popups and acts directly.
            dispatchClickEvent(true)
        }
        mBinding.saleBottomView.payAgreement.tvPayAgreement.click {
            Bundle().run {
                putString("page_content", PageSignal.WEBVIEW.value)
                putString("webUrl", Constants.WEB_URL + "agreement?type=1")
                putString("title", "示例课堂用户服务协议")
                jump(ContentActivity::class.java, this)
            }
        }
    }

    private fun checkFirstUnlockAchievement() {
        mViewModel.checkFirstUnlockAchievement(clockPlanId).observe(this) {
            if (it) {
                // Reuses the tvAchievement click handler, so a first unlock shows the same popup
                // as a manual tap.
                mBinding.tvAchievement.performClick()
            }
        }
    }

    /**
     * Returns whether the current sale action was handled. The day-count tap passes false and gets
     * confirmation popups; the sale bar passes true and acts at once.
     */
    fun dispatchClickEvent(isBottomButton: Boolean = false): Boolean {
        when (currentSaleAction) {
            SignupPlanSaleAction.DIRECT_JOIN -> planReceive(BuyType.FREE_NO_SALE, isBottomButton)
            SignupPlanSaleAction.FREE_RECEIVE -> planReceive(BuyType.FREE, isBottomButton)
            SignupPlanSaleAction.VIP_JOIN -> planReceive(BuyType.VIP_FREE, isBottomButton)
            SignupPlanSaleAction.OPEN_VIP, SignupPlanSaleAction.RENEW_VIP ->
                goToPurchaseVIP(isBottomButton)

            SignupPlanSaleAction.BUY_NOW ->
                planSaleDetailBean?.let { goToPurchaseCourses(it, isBottomButton) }

            SignupPlanSaleAction.OFF_SHELF -> {
                CommonPop(this, "打卡计划已下架", "", "", "我知道了", -1)
                    .showT(false, false, false, false)
            }

            SignupPlanSaleAction.SIGNUP_CLOSED -> {
                CommonPop(this, "打卡计划已截止报名", "", "", "我知道了", -1)
                    .showT(false, false, false, false)
            }

            // Returning false lets the day-count tap fall through to the calendar.
            SignupPlanSaleAction.GO_STUDY, SignupPlanSaleAction.NONE -> return false

            else -> Unit
        }
        return true
    }

    /**
     * True only when the stored close time is today. A missing key gives 0L, the epoch, which is
     * never today, and a null decode also becomes 0.
     */
    private fun checkIgnoreEnabled(): Boolean {
        val time = if (CacheManager.getInstance().hasKey("ignore_notification_cache_key"))
            Gson().fromJson(
                MMKV.defaultMMKV().decodeString("ignore_notification_cache_key"),
                Long::class.javaObjectType
            ) else {
            0L
        }
        return DateUtils.isToday(Date(time ?: 0))
    }

    var isJoinedPlan = false
    private var isMemberVipExpired = false
    var planSaleDetailBean: PlanSaleDetailBean? = null
    /**
     * Stays NONE on the joined path; on the unjoined path it is set from the sale detail.
     */
    private var currentSaleAction: SignupPlanSaleAction = SignupPlanSaleAction.NONE
    fun vipExpiration(): Boolean {
        return isMemberVipExpired
    }

    /**
     * True for every action except NONE, so only hideSaleBottomMode on the joined path unlocks the
     * task items.
     */
    fun shouldLockTaskItems(): Boolean {
        return currentSaleAction != SignupPlanSaleAction.NONE
    }

    /**
     * Null when no plan detail has loaded; learnStatus 0 gives true.
     */
    fun taskUnStart(): Boolean? {
        return planBean?.run { learnStatus == 0 }
    }

    /**
     * learnStatus 3 gives true, and null comes back when no detail has loaded.
     */
    fun taskCompleted(): Boolean? {
        return planBean?.run { learnStatus == 3 }
    }

    private fun renderRenewalBottom() {
        val vipRightsBean = planSaleDetailBean?.appUserVipRightsRemoteApiDTO
        val vipTextColor = SignupPlanSaleBottomHelper.getVipActionTextColor(this, vipRightsBean)
        // A null colour means the helper has no style for these rights, so the renewal entry is
        // hidden.
        if (vipTextColor == null) {
            mBinding.llRenewal.makeGone()
            return
        }

        val levelName = SignupPlanSaleBottomHelper.getVipDisplayName(vipRightsBean)
        SignupPlanSaleBottomHelper.applyVipActionStyle(mBinding.llRenewal, this, vipRightsBean)
        mBinding.tvRenewalTips.text = "${levelName}权益已到期"
        mBinding.tvRenewalTips.setTextColor(vipTextColor)
        mBinding.tvRenewalAction.setTextColor(vipTextColor)
    }

    private fun goToPurchaseVIP(isBottomButton: Boolean = false) {
        val vipRightsBean = planSaleDetailBean?.appUserVipRightsRemoteApiDTO
        if (isBottomButton) {
            // The sale-bar path opens the commodity screen directly, falling back to default card
            // values when rights are missing.
            VipCommodityActivity.jumpVipCommodity(
                context = this,
                memberCardType = vipRightsBean?.memberCardType ?: "memberCard",
                memberCardCode = vipRightsBean?.memberCardCode ?: VipCommodityActivity.VIP_MEMBER_CARD_CODE
            )
        } else {
            showConfirmBuyPopup(this@SignupPlanActivity, BuyType.VIP, vipRightsBean)
        }
    }

    private fun planReceive(
        type: BuyType = BuyType.FREE,
        isBottomButton: Boolean = false
    ) {
        // Sends mode 2 for VIP_FREE and 1 otherwise. On a response it shows the success popup and
        // reloads, so the join query returns true and the screen switches to the joined view. For
        // example, DIRECT_JOIN sends FREE_NO_SALE, which gives mode 1 and a popup flag of true.
        fun callReceive() {
            val planSaleDetail = planSaleDetailBean
            mViewModel.planReceive(planSaleDetail?.id, if (type == BuyType.VIP_FREE) 2 else 1)
                .observe(this@SignupPlanActivity) {
                    ReceivedTaskSuccessPop(this, type != BuyType.FREE)
                        .showT(maxWidth = ScreenUtils.getScreenWidth())
                    fetchData()
                }
        }

        if (isBottomButton) callReceive() else {
            showConfirmBuyPopup(
                this@SignupPlanActivity, type,
                planSaleDetailBean?.appUserVipRightsRemoteApiDTO, onConfirm = { callReceive() }
            )
        }
    }

    private fun goToPurchaseCourses(data: PlanSaleDetailBean, isBottomButton: Boolean = false) {
        // Checks that WeChat is installed before any order is created; otherwise it only shows a
        // toast.
        val toBuy = {
            if (AppSystemUtils.isWeChatInstalled(this)) {
                pay(data)
            } else {
                ToastCustomer.show("尚未安装微信，请安装后重试")
            }
        }
        if (isBottomButton) toBuy() else {
            // Outside the sale bar two popups chain: the confirmation, then a purchase sheet whose
            // buy button runs toBuy.
            showConfirmBuyPopup(this@SignupPlanActivity, BuyType.PAY, onConfirm = {
                BuyBookBottomPop(this, data.planName, data.picUrl, data.salePrice, data.originPrice)
                    .apply {
                        buyListener = { toBuy() }
                        showT(isDestroyOnDismiss = true)
                    }
            })
        }
    }

    /**
     * Set from the pay response. The status query and the order detail page read it, and null
     * becomes 0 in the bundles.
     */
    private var orderId: Int? = null
    private fun pay(data: PlanSaleDetailBean) {
        // A null salePrice becomes 0.0. The same value is used for the payment line, the single
        // goods line and the order total, with quantity 1.
        val payDetails = arrayListOf(
            PayDetail(payMethod = "wxPay", amount = data.salePrice ?: 0.0)
        )
        val list = arrayListOf(
            GoodsOrder(
                data.salePrice ?: 0.0,
                1,
                data.planName ?: "",
                data.id ?: 0,
                "clockPlan"
            )
        )
        PayRequest(1, "clockPlan", "Android", data.salePrice ?: 0.0, "wxPay", "", list, payDetails)
            .run {
                mViewModel.pay(this).observe(this@SignupPlanActivity) {
                    // The order id is stored before the payment starts, so the status query after
                    // returning to the screen uses this order.
                    orderId = it?.orderId
                    payAction(it)
                }
            }
    }

    private var isLinkPay: Boolean = false
    private fun payAction(wxPayBean: PayInfoBean?) {
        // Set before launching payment, so the onResume that follows the return to this screen
        // queries the order status.
        isLinkPay = true

        PaymentHelper.toWechatPay(
            this,
            wxPayBean?.data?.noncestr ?: "",
            wxPayBean?.data?.partnerId ?: "",
            wxPayBean?.data?.prepayId ?: "",
            wxPayBean?.data?.sign ?: "",
            wxPayBean?.data?.packageValue ?: "",
            wxPayBean?.data?.timestamp?.toLong() ?: 0L,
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

    private fun queryPayStatusIfNeeded() {
        // Runs once per launched payment, because the flag is cleared when the response arrives.
        if (!isLinkPay) return

        mViewModel.getPayOrderStatus(orderId).observe(this) {
            // Cleared before the null check, so a failed query is not repeated on the next resume.
            isLinkPay = false
            it ?: return@observe

            // payStatus 2 shows the success popup, whose left action opens the order detail; any
            // other status opens the order detail directly.
            when (it.payStatus) {
                2 -> PaySuccessPop(this, it, "wxPay",true).apply {
                    leftActionListener = {
                        Bundle().run {
                            putString("page_content", PageSignal.ORDER_DETAIL_FRAGMENT.value)
                            putInt("orderId", orderId ?: 0)
                            jump(ContentActivity::class.java,this)
                            dismiss()
                        }
                    }
                }.showT(isDestroyOnDismiss = true, maxHeight = ScreenUtils.getScreenHeight() * 3 / 4)

                else -> Bundle().run {
                    putString("page_content", PageSignal.ORDER_DETAIL_FRAGMENT.value)
                    putInt("orderId", orderId ?: 0)
                    putSerializable("orderDetailParams", OrderDetailParams(clockPlanId, "SignUpPlanDetail"))
                    putSerializable("vipReceiveData", null)
                    putString("from", "SignUpPlanDetail")
                    putSerializable("bookResourceDetailData", null)
                    jump(ContentActivity::class.java,this)
                }
            }

            // Reloads after either outcome, so a completed purchase switches the screen to the
            // joined view.
            fetchData()
        }
    }

    /**
     * For a joined plan it only returns RENEW_VIP (haveType 4 with lapsed rights) or GO_STUDY,
     * without drawing anything. Otherwise one of the helper's render calls draws the sale bar and
     * returns the matching action.
     */
    internal fun initCurrentSaleAction(): SignupPlanSaleAction {
        val isJoined = isJoinedPlan
        if (isJoined) {
            return if (planBean?.haveType == 4 && isMemberVipExpired) {
                SignupPlanSaleAction.RENEW_VIP
            } else {
                SignupPlanSaleAction.GO_STUDY
            }
        }

        val planSaleDetail = planSaleDetailBean
        // Both flags must be exactly false; a null sale detail or null flags go to the general
        // render instead.
        if (planSaleDetail?.isSaleEnabled == false && planSaleDetail.hasMemberBenefits == false) {
            return SignupPlanSaleBottomHelper.renderDirectJoin(
                binding = mBinding.saleBottomView,
                context = this
            )
        }

        return SignupPlanSaleBottomHelper.render(
            binding = mBinding.saleBottomView,
            context = this,
            detail = planSaleDetailBean,
            hideGoStudy = true
        )
    }

    /**
     * Null until a plan detail loads; a missing name or picture becomes an empty string.
     */
    fun getFootPrintInfo(): Pair<String, String>? {
        val signupPlanBean = planBean
        return signupPlanBean?.let {
            Pair(it.planName ?: "", it.picUrl ?: "")
        }
    }

}
