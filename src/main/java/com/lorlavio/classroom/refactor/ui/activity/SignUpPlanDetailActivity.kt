/*
 * Shows the detail page of a sellable clock-in plan and drives its purchase, free-claim and
 * membership actions. fetchPlanSaleDetail loads the plan through the view model and fills the
 * toolbar, cover image, HTML description, clock-in status badge, collapsible try-learn task list
 * and a bottom action bar whose layout and click target depend on btnStatus. A WeChat purchase
 * builds a PayRequest, stores the returned orderId and sets isLinkPay. The next onResume then
 * queries that order's status and shows a success popup or opens the order page. Each completed
 * claim or payment posts a sticky NOTIFY_ITEM_REMOVE event and reloads the detail.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.angcyo.dsladapter.DslAdapterItem
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.Constants
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.data.OrderDetailParams
import com.lorlavio.classroom.databinding.ActivitySignUpPlanDetailBinding
import com.lorlavio.classroom.payment.PaymentHelper
import com.lorlavio.classroom.payment.listener.PaymentListener
import com.lorlavio.classroom.popup.PaySuccessPop
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.getId
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.toCleanString
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.entity.PayInfoBean
import com.lorlavio.classroom.refactor.entity.PlanSaleDetailBean
import com.lorlavio.classroom.refactor.request.GoodsOrder
import com.lorlavio.classroom.refactor.request.PayDetail
import com.lorlavio.classroom.refactor.request.PayRequest
import com.lorlavio.classroom.refactor.ui.popup.ReceivedTaskSuccessPop
import com.lorlavio.classroom.refactor.ui.viewmodel.SignupDetailViewModel
import com.lorlavio.classroom.refactor.utils.SignupPlanSaleBottomHelper
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.ToastCustomer
import net.center.blurview.ShapeBlurView
import org.greenrobot.eventbus.EventBus

/**
 * Screen state lives in the private fields below. They are filled by the detail observer and read
 * later by click handlers, onResume and the payment callbacks.
 */
class SignUpPlanDetailActivity :
    BaseActivity<ActivitySignUpPlanDetailBinding, SignupDetailViewModel>() {

    /**
     * Read lazily from the launching intent, so the first use must happen after the intent is
     * attached. Null is passed through to the view model as is.
     */
    internal val clockPlanId: Int? by lazy { intent?.getId() }
    /**
     * Whether the try-learn panel is currently open. It is flipped only by the panel's click
     * handler, after each animation has been started.
     */
    private var isExpand = false
    /**
     * The last task groups received from the server. They are kept so the click handler can
     * rebuild the list without another request.
     */
    private var triedTaskList: List<PlanSaleDetailBean.TriedTask>? = null
    /**
     * The latest loaded detail. renderVipButton and goToPurchaseVIP read their membership data
     * from here, not from a parameter.
     */
    private var planSaleDetailBean: PlanSaleDetailBean? = null
    private var planName: String? = null
    /**
     * Nullable. Only an explicit true counts as enabled, so both null and false take the branch
     * with the extra bottom padding.
     */
    private var isSaleEnabled: Boolean? = null
    /**
     * Set just before the WeChat pay call. onResume checks it to query the order status once and
     * clears it inside the status observer.
     */
    private var isLinkPay = false

    override fun getLayoutId(): Int = R.layout.activity_sign_up_plan_detail

    override fun initView() {
        // Toggles the try-learn panel. Opening fills the list and grows the panel from the header
        // height to fit at most five rows. Closing shrinks it from its current height back to the
        // header. An empty task list returns early, so the state and the label stay unchanged.
        mBinding.clTryLearn.click() {
            val paddingBottom: Int
            // The bottom spacer and padding exist only when sale is off. When the sale bar is
            // shown, the panel sits directly on it.
            if (isSaleEnabled == true) {
                mBinding.viTryLearnBgSpace.makeGone()
                paddingBottom = 0
            } else {
                mBinding.viTryLearnBgSpace.makeVisible()
                paddingBottom = resources.getDimensionPixelSize(R.dimen.dp_12)
            }
            val currentList = getTriedTasks(triedTaskList)

            if (currentList.isListEmpty()) {
                return@click
            }

            // Caps the visible rows at five. With 8 tasks, the panel still opens to five rows tall
            // and the rest scroll.
            val visibleCount = currentList.size.coerceAtMost(5)

            val headerHeight = resources.getDimensionPixelSize(R.dimen.dp_38)

            val itemHeight = resources.getDimensionPixelSize(R.dimen.dp_46)

            if (!isExpand) {
                val recyclerView = mBinding.recyclerView
                // On the first page, existing items are cleared and refreshed before the new data
                // is merged in, so rows from an earlier open do not linger.
                if (recyclerView.pageIndex == 1) {
                    recyclerView.dslAdapter.clearItems()
                    recyclerView.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
                }

                // All tried tasks are shown on a single page
                recyclerView.dslAdapter.updateData {
                    updatePage = recyclerView.pageIndex
                    pageSize = Int.MAX_VALUE
                    updateDataList = currentList
                    // Reuses the old adapter item when one exists. It attaches the task as
                    // itemData, and a click opens that task's detail.
                    updateOrCreateItem = { oldItem, data, _ ->
                        (oldItem ?: DslAdapterItem()).apply {
                            itemData = data
                            itemClick = {
                                jumpTask(
                                    this@SignUpPlanDetailActivity,
                                    data as? PlanSaleDetailBean.TriedTask.Children
                                )
                            }
                        }
                    }
                }

                // pageSize is Int.MAX_VALUE, so any real list is smaller and the adapter is put
                // into its no-more-data footer state.
                recyclerView.noLoadMore = currentList.size < Int.MAX_VALUE
                if (recyclerView.noLoadMore) {
                    recyclerView.dslAdapter.toLoadNoMore()
                } else {
                    recyclerView.dslAdapter.toLoadMoreEnd()
                }

                if (recyclerView.pageIndex == 1) {
                    recyclerView.scrollToPosition(0)
                }

                // Worked example: take the dimensions as 38, 46 and 12 pixels, with 3 tasks and
                // sale disabled. The height is 38 + 3×46 + 12 = 188. With sale enabled and 8
                // tasks, it is 38 + 5×46 + 0 = 268.
                val targetHeight = headerHeight + visibleCount * itemHeight + paddingBottom
                animateHeight(mBinding.clTryLearn, headerHeight, targetHeight)
            } else {
                animateHeight(
                    mBinding.clTryLearn,
                    mBinding.clTryLearn.height,
                    headerHeight
                )
            }

            // Flipped after the animation is started, so the branch above always reads the state
            // from before the click. The label and arrow then show the action that the next click
            // will perform.
            isExpand = !isExpand
            mBinding.tvExpand.text = if (isExpand) "收起" else "展开"
            mBinding.ivExpandArrow.setImageResource(
                if (isExpand) R.drawable.ic_try_collapse_arrow else R.drawable.ic_try_expand_arrow
            )
        }
        // Configures the frosted background behind the content: blur mode 0, a semi-transparent
        // white overlay, and corner and blur radii taken from dimension resources.
        mBinding.ivBlurBg.refreshView(
            ShapeBlurView.build(this@SignUpPlanDetailActivity)
                .setBlurMode(0)
                .setOverlayColor(ContextCompat.getColor(this@SignUpPlanDetailActivity, R.color.color_CCFFFFFF))
                .setCornerRadius(resources.getDimensionPixelSize(R.dimen.dp_24))
                .setBlurRadius(resources.getDimensionPixelSize(R.dimen.dp_16))
        )
    }

    /**
     * Set from the pay response and read back in onResume to query the order status and build the
     * order-detail arguments. When it is null, 0 is sent as the order id.
     */
    internal var orderId: Int? = null

    /**
     * Must run after the bottom bar's visibility has been decided, because it reads
     * llBottomStatusView. If the bar is visible, the panel gets top-only corners so it joins the
     * bar. Otherwise it gets fully rounded corners and a spacer below.
     */
    private fun updateTryLearnBackground() {
        if (mBinding.llBottomStatusView.isVisible) {
            mBinding.tryLearnSpace.makeGone()
            mBinding.clTryLearn.setBackgroundResource(R.drawable.shape_try_learn_top_corners_bg)
            mBinding.ivTryLearnBg.setBackgroundResource(R.drawable.shape_try_learn_inner_top_bg)
        } else {
            mBinding.llBottomView.makeVisible()
            mBinding.tryLearnSpace.makeVisible()
            mBinding.ivTryLearnBg.setBackgroundResource(R.drawable.shape_try_learn_inner_corners_bg)
            mBinding.clTryLearn.setBackgroundResource(R.drawable.shape_try_learn_corners_bg)
        }
    }

    /**
     * Refills the open try-learn list after a reload, using the same steps and height formula as
     * the open branch of the click handler. A null list returns after only the spacer has been
     * adjusted.
     */
    private fun updateTriedTaskData(list: List<PlanSaleDetailBean.TriedTask.Children>?) {
        val paddingBottom: Int
        if (isSaleEnabled == true) {
            mBinding.viTryLearnBgSpace.makeGone()
            paddingBottom = 0
        } else {
            mBinding.viTryLearnBgSpace.makeVisible()
            paddingBottom = resources.getDimensionPixelSize(R.dimen.dp_12)
        }
        val currentList = list ?: return
        val visibleCount = currentList.size.coerceAtMost(5)

        val headerHeight = resources.getDimensionPixelSize(R.dimen.dp_38)

        val itemHeight = resources.getDimensionPixelSize(R.dimen.dp_46)

        val recyclerView = mBinding.recyclerView
        if (recyclerView.pageIndex == 1) {
            recyclerView.dslAdapter.clearItems()
            recyclerView.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
        }

        // All tried tasks are shown on a single page
        recyclerView.dslAdapter.updateData {
            updatePage = recyclerView.pageIndex
            pageSize = Int.MAX_VALUE
            updateDataList = currentList
            updateOrCreateItem = { oldItem, data, _ ->
                (oldItem ?: DslAdapterItem()).apply {
                    itemData = data
                    itemClick = {
                        jumpTask(
                            this@SignUpPlanDetailActivity,
                            data as? PlanSaleDetailBean.TriedTask.Children
                        )
                    }
                }
            }
        }

        // As in the click handler, pageSize is Int.MAX_VALUE, so this always selects the
        // no-more-data state for real list sizes.
        recyclerView.noLoadMore = currentList.size < Int.MAX_VALUE
        if (recyclerView.noLoadMore) {
            recyclerView.dslAdapter.toLoadNoMore()
        } else {
            recyclerView.dslAdapter.toLoadMoreEnd()
        }

        if (recyclerView.pageIndex == 1) {
            recyclerView.scrollToPosition(0)
        }

        val targetHeight = headerHeight + visibleCount * itemHeight + paddingBottom
        // Animates from the header height even though the panel is already open. The panel
        // therefore briefly shrinks and regrows to fit the new row count.
        animateHeight(mBinding.clTryLearn, headerHeight, targetHeight)
    }

    /**
     * Drives the layout height through every integer from `from` to `to`, writing each value into
     * the view's LayoutParams on each animation frame. The default duration is 150 ms.
     */
    private fun animateHeight(view: View, from: Int, to: Int, duration: Long = 150L) {
        ValueAnimator.ofInt(from, to).apply {
            addUpdateListener {
                view.updateLayoutParams {
                    height = it.animatedValue as Int
                }
            }
            this.duration = duration
        }.start()
    }

    /**
     * Scales the alpha of the white color resource by fraction. If that color is opaque (alpha
     * 255), a fraction of 0.5 gives alpha 127 and returns argb(127, 255, 255, 255).
     */
    private fun changeAlpha(fraction: Float): Int {
        val maxAlpha = Color.alpha(this.color(com.lorlavio.classroom.R.color.white))
        val alpha = (maxAlpha * fraction).toInt()
        return Color.argb(alpha, 255, 255, 255)
    }

    override fun initData() {
        fetchPlanSaleDetail()
    }

    /**
     * The single place where the page is populated. It is called on first load, on later resumes,
     * and after claims and payments. A null emission leaves the screen untouched.
     */
    private fun fetchPlanSaleDetail() {
        mViewModel.getPlanSaleDetail(clockPlanId).observe(this) {
            it?.run {
                planSaleDetailBean = this
                // Qualified with the activity because the receiver bean has a property with the
                // same name. Without the qualifier, the bean's own field would be assigned to
                // itself.
                this@SignUpPlanDetailActivity.triedTaskList = triedTaskList
                ImageLoader.load(
                    this@SignUpPlanDetailActivity,
                    picUrl,
                    mBinding.ivRecommendation
                )
                this@SignUpPlanDetailActivity.planName = planName
                mBinding.xToolBar.setTitle(planName)
                mBinding.xToolBar.setNavigationImageResource(R.drawable.ic_black_back)
                this@SignUpPlanDetailActivity.isSaleEnabled = isSaleEnabled
                mBinding.tvPlanDetailTitle.text = planName
                // A transparent WebView background lets the page background show through the HTML
                // description.
                mBinding.webDescription.setBackgroundColor(Color.TRANSPARENT)
                // A null base URL and the UTF-8 encoding are used. A missing description becomes
                // an empty body, which keeps the styled wrapper around it.
                mBinding.webDescription.loadDataWithBaseURL(
                    null,
                    wrapHtml(description.orEmpty()),
                    "text/html",
                    "utf-8",
                    null
                )
                // Status 0 uses a grey badge with the begin time, 1 uses a theme badge with the
                // begin time, and 2 uses a grey badge with the end time. The server's statusDesc
                // is preferred over the built-in label. Any other value leaves the badge views as
                // they were.
                when (clockSetting?.status) {
                    0 -> {
                        mBinding.clPlanStatusBg.makeVisible()
                        mBinding.clPlanStatusBg.setBackgroundResource(R.drawable.ic_task_status_gray)
                        mBinding.tvPlanStatus.text = clockSetting?.statusDesc ?: "待开始"
                        mBinding.tvBeginTime.text = clockSetting?.beginTime + "开始打卡"
                    }

                    1 -> {
                        mBinding.clPlanStatusBg.makeVisible()
                        mBinding.clPlanStatusBg.setBackgroundResource(R.drawable.ic_task_status_theme)
                        mBinding.tvPlanStatus.text = clockSetting?.statusDesc ?: "进行中"
                        mBinding.tvBeginTime.text = clockSetting?.beginTime + "已开始"
                    }

                    2 -> {
                        mBinding.clPlanStatusBg.makeVisible()
                        mBinding.clPlanStatusBg.setBackgroundResource(R.drawable.ic_task_status_gray)
                        mBinding.tvPlanStatus.text = clockSetting?.statusDesc ?: "已结束"
                        mBinding.tvBeginTime.text = clockSetting?.endTime + "已结束"
                    }
                }
                // The panel's visibility follows whether the flattened task list contains any
                // child tasks. Groups without children do not count.
                mBinding.clTryLearn.unGone(!getTriedTasks(triedTaskList).isListEmpty())

                // The bottom bar is made visible when sale is enabled, when member benefits apply,
                // or when btnStatus is 7. In every other case its visibility is left unchanged.
                if (isSaleEnabled == true) {
                    mBinding.llBottomView.makeVisible()
                    mBinding.llBottomStatusView.makeVisible()
                    showBtnStatus(this)
                } else if (hasMemberBenefits == true || btnStatus == 7) {
                    mBinding.llBottomView.makeVisible()
                    mBinding.llBottomStatusView.makeVisible()
                    showBtnStatus(this)
                }
                updateTryLearnBackground()
                // Shows the count of tasks with a non-zero status over the total. For example, 2
                // of 5 children with status other than 0 gives "2/5".
                mBinding.tvTryLearnNumber.text =
                    "${getTriedTasks(triedTaskList).filter { it.status != 0 }.size}/${getTriedTasks(triedTaskList).size}"
                // Only on a reload while the panel is open. The first load runs with isExpand
                // false, so nothing is rebuilt then.
                if (isExpand && hasLoadedOnce) {
                    updateTriedTaskData(getTriedTasks(triedTaskList))
                }
            }
        }
    }

    /**
     * Chooses the bottom action from btnStatus. 1 is paid purchase, 2 is free claim, 3 opens
     * membership, 4 is member join, 5 and 6 are grey disabled states, 7 means already joined and
     * leads to check-in, and 8 is renewal. Any other value, including null, hides the bar.
     */
    private fun showBtnStatus(planSaleDetailBean: PlanSaleDetailBean? = null) {
        when (planSaleDetailBean?.btnStatus) {
            1 -> {
                mBinding.payAgreement?.root?.makeVisible()
                mBinding.llPayView.makeVisible()
                mBinding.clBottomStatus.background = ContextCompat.getDrawable(
                    this@SignUpPlanDetailActivity,
                    R.drawable.ai_gradient_ffffa431_ffff8912_bg
                )
                mBinding.tvMiddleTop.makeGone()
                mBinding.tvMiddle.makeGone()
                mBinding.tvMiddleBottom.makeGone()
                mBinding.llSalePrice.makeVisible()
                mBinding.llUnderlinePrice.makeVisible()
                mBinding.tvBuy.makeVisible()
                mBinding.tvSalePrice?.let {
                    mBinding.tvPriceType.text = "¥"
                    mBinding.tvSalePrice.text = planSaleDetailBean.salePrice?.toCleanString()
                }
                // The struck-through original price is written only when one is present. Otherwise
                // the underline views keep whatever text they already had.
                if (planSaleDetailBean.originPrice != null) {
                    mBinding.tvUnderlineType.text = "¥"
                    mBinding.tvUnderlinePrice.apply {
                        paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        text = planSaleDetailBean.originPrice.toCleanString()
                    }
                }
                // The refund line appears only when the plan has a clock activity. It shows the
                // refund amount formatted through toCleanString.
                if (planSaleDetailBean.clockActivity != null) {
                    mBinding.tvBackFeesPrice.makeVisible()
                    mBinding.tvBackFeesPrice.text =
                        "返学费后仅¥${planSaleDetailBean.clockActivity?.refundAmount?.toCleanString()}"
                } else {
                    mBinding.tvBackFeesPrice.makeGone()
                }
                mBinding.tvBuy.text = "立即购买"
                // Purchase goes through goToPurchaseCourses, which first checks that WeChat is
                // installed before any order is created.
                mBinding.clBottomStatus.click() {
                    goToPurchaseCourses(planSaleDetailBean)
                }

                // Opens the service agreement in ContentActivity's web view page. The URL is built
                // from Constants.WEB_URL plus the agreement path.
                mBinding.payAgreement?.tvPayAgreement?.click() {
                    jump(
                        ContentActivity::class.java,
                        Bundle().apply {
                            putString("page_content", PageSignal.WEBVIEW.value)
                            putString("webUrl", Constants.WEB_URL + "agreement?type=1")
                            putString("title", "知行学堂用户服务协议")
                        })
                }
            }

            2 -> {
                mBinding.llPayView.makeGone()
                mBinding.clBottomStatus.background = ContextCompat.getDrawable(
                    this@SignUpPlanDetailActivity,
                    R.drawable.ai_gradient_ffffa431_ffff8912_bg
                )
                mBinding.llSalePrice.makeGone()
                mBinding.llUnderlinePrice.makeGone()
                mBinding.tvMiddleTop.makeGone()
                mBinding.tvMiddleBottom.makeGone()
                mBinding.tvBuy.makeGone()
                mBinding.tvBackFeesPrice.makeGone()
                mBinding.tvMiddle.makeVisible()
                mBinding.tvMiddle.text = "免费领取"
                mBinding.clBottomStatus.click() {
                    // Type 1 is the free-claim variant. The member-join button below sends type 2
                    // with the same plan id.
                    planReceive(planSaleDetailBean.id, 1)
                }
            }

            3 -> {
                // The subtitle combines the VIP display name from the helper with fixed text.
                // renderVipButton may still hide the whole bar if no color is available.
                renderVipButton(
                    title = "开通会员",
                    subtitle = "${
                        SignupPlanSaleBottomHelper.getVipDisplayName(planSaleDetailBean.appUserVipRightsRemoteApiDTO)
                    }用户专享免费权益"
                )
                mBinding.clBottomStatus.click {
                    goToPurchaseVIP()
                }
            }
            // 会员加入
            4 -> {
                renderVipButton(
                    title = "会员加入",
                    subtitle = "您已经是会员，可免费加入"
                )
                mBinding.clBottomStatus.click() {
                    planReceive(planSaleDetailBean.id, 2)
                }
            }

            5 -> {
                mBinding.llSalePrice.makeGone()
                mBinding.llUnderlinePrice.makeGone()
                mBinding.tvBuy.makeGone()
                mBinding.tvBackFeesPrice.makeGone()
                mBinding.tvMiddleTop.makeGone()
                mBinding.tvMiddleBottom.makeGone()
                mBinding.tvMiddle.makeVisible()
                mBinding.clBottomStatus.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.shape_ffebebeb_max
                )
                mBinding.tvMiddle.text = "已下架"
                mBinding.tvMiddle.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.color_59000000
                    )
                )
            }

            6 -> {
                mBinding.llSalePrice.makeGone()
                mBinding.llUnderlinePrice.makeGone()
                mBinding.tvBuy.makeGone()
                mBinding.tvBackFeesPrice.makeGone()
                mBinding.tvMiddleTop.makeGone()
                mBinding.tvMiddleBottom.makeGone()
                mBinding.tvMiddle.makeVisible()
                mBinding.clBottomStatus.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.shape_ffebebeb_max
                )
                mBinding.clBottomStatus.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.shape_ffebebeb_max
                )
                mBinding.tvMiddle.text = "已截止报名"
                mBinding.tvMiddle.setTextColor(
                    ContextCompat.getColor(
                        this, R.color.color_59000000
                    )
                )
            }

            7 -> {
                mBinding.llSalePrice.makeGone()
                mBinding.llUnderlinePrice.makeGone()
                mBinding.tvBuy.makeGone()
                mBinding.tvBackFeesPrice.makeGone()
                mBinding.tvMiddleTop.makeGone()
                mBinding.tvMiddleBottom.makeGone()
                mBinding.tvMiddle.makeVisible()
                mBinding.llPayView.makeGone()
                mBinding.clBottomStatus.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.ai_gradient_ffffa431_ffff8912_bg
                )
                mBinding.tvMiddle.text = "已加入 去打卡"
                mBinding.clBottomStatus.click() {
                    // A null plan id is sent as 0 to the clock-in screen.
                    jump(SignupPlanActivity::class.java, Bundle().putId(clockPlanId ?: 0))
                }
            }

            8 -> {
                renderVipButton(
                    title = "立即续费",
                    subtitle = "会员权益已到期"
                )
                mBinding.clBottomStatus.click {
                    goToPurchaseVIP()
                }
            }

            else -> {
                mBinding.llBottomStatusView.makeGone()
            }
        }
    }

    /**
     * Hides the price and buy views and shows the two-line middle text. If the helper returns no
     * text color for the current rights, the whole bottom status bar is hidden and no style or
     * text is applied.
     */
    private fun renderVipButton(title: String, subtitle: String) {
        val vipRights = planSaleDetailBean?.appUserVipRightsRemoteApiDTO
        mBinding.llSalePrice.makeGone()
        mBinding.llUnderlinePrice.makeGone()
        mBinding.tvBuy.makeGone()
        mBinding.tvBackFeesPrice.makeGone()
        mBinding.tvMiddle.makeGone()
        mBinding.tvMiddleTop.makeVisible()
        mBinding.tvMiddleBottom.makeVisible()
        val themeColor = SignupPlanSaleBottomHelper.getVipActionTextColor(this, vipRights)
        if (themeColor == null) {
            mBinding.llBottomStatusView.makeGone()
            return
        }
        SignupPlanSaleBottomHelper.applyVipActionStyle(mBinding.clBottomStatus, this, vipRights)
        mBinding.tvMiddleBottom.text = subtitle
        mBinding.tvMiddleBottom.setTextColor(themeColor)
        mBinding.tvMiddleTop.text = title
        mBinding.tvMiddleTop.setTextColor(themeColor)
    }

    /**
     * Falls back to the "memberCard" type and VipCommodityActivity's default card code when the
     * plan has no rights data.
     */
    private fun goToPurchaseVIP() {
        VipCommodityActivity.jumpVipCommodity(
            this,
            planSaleDetailBean?.appUserVipRightsRemoteApiDTO?.memberCardType ?: "memberCard",
            planSaleDetailBean?.appUserVipRightsRemoteApiDTO?.memberCardCode ?: VipCommodityActivity.VIP_MEMBER_CARD_CODE
        )
    }

    /**
     * The parameter shadows the activity's clockPlanId, so the success popup and the sticky event
     * use the id passed in. Each emission, whatever its value, shows the popup, posts the event
     * and reloads the detail.
     */
    private fun planReceive(clockPlanId: Int? = null, type: Int? = null) {
        mViewModel.planReceive(clockPlanId, type).observe(this) {
            ReceivedTaskSuccessPop(this, false).apply {
                this.onClockPlan = {
                    dismiss()
                    (context as? Activity)?.jump(SignupPlanActivity::class.java, Bundle().putId(clockPlanId ?: 0))
                }
                // The popup may span the full screen width. Its button dismisses it and opens the
                // plan's clock-in screen.
                showT(maxWidth = ScreenUtils.getScreenWidth())
            }
            EventBus.getDefault()
                .postSticky(
                    MessageEvent(
                        EventBusCode.NOTIFY_ITEM_REMOVE,
                        clockPlanId ?: ""
                    )
                )
            fetchPlanSaleDetail()
        }
    }

    /**
     * Stops with a toast when WeChat is missing, because pay always requests the wxPay method.
     */
    private fun goToPurchaseCourses(data: PlanSaleDetailBean) {
        if (!AppSystemUtils.isWeChatInstalled(this)) {
            ToastCustomer.show("尚未安装微信，请安装后重试")
            return
        }
        pay(data)
    }

    /**
     * Builds a one-item order: a single unit of this plan at salePrice, with a single wxPay
     * payment line and the total equal to that price. A missing price becomes 0.0, a missing name
     * becomes empty and a missing id becomes 0.
     */
    private fun pay(data: PlanSaleDetailBean) {
        val goodsList = arrayListOf<PayDetail>()
        val goodsOrder = GoodsOrder(
            unitPrice = data.salePrice ?: 0.0,
            goodsNum = 1,
            goodsType = "clockPlan",
            goodsName = data.planName.orEmpty(),
            goodsId = data.id ?: 0
        )
        val goods = arrayListOf(goodsOrder)
        val goodsExt = PayDetail(
            paymentType = 0,
            payMethod = "wxPay",
            amount = data.salePrice ?: 0.0
        )
        goodsList.add(goodsExt)
        val request = PayRequest(
            payChannels = 1,
            orderType = "clockPlan", type = "Android",
            totalAmount = data.salePrice ?: 0.0,
            payMethod = "wxPay", remark = "", orderDetailSaveBOList = goods, orderPayDetailBOList = goodsList
        )
        // The order id is stored before payAction starts the payment, so onResume can query it
        // when the user returns from WeChat.
        mViewModel.pay(request).observe(
            this
        ) { info ->
            orderId = info?.orderId
            payAction(info)
        }
    }

    /**
     * After a WeChat payment, queries the order once. Status 2 shows the success popup, and any
     * other status opens the order detail page. The later hasLoadedOnce check skips a refetch on
     * the first resume, because initData has already loaded the page.
     */
    override fun onResume() {
        super.onResume()
        if (isLinkPay) {
            mViewModel.getPayOrderStatus(orderId).observe(this) {
                isLinkPay = false
                it?.let {
                    if (it.payStatus == 2) {
                        // The left action closes this screen after notifying listeners. The right
                        // action opens the order detail and also notifies.
                        PaySuccessPop(
                            this@SignUpPlanDetailActivity,
                            info = it,
                            payWay = "wxPay",
                            showCheckOrder = true
                        ).apply {
                            leftActionListener = {
                                dismiss()
                                EventBus.getDefault()
                                    .postSticky(
                                        MessageEvent(
                                            EventBusCode.NOTIFY_ITEM_REMOVE,
                                            clockPlanId ?: ""
                                        )
                                    )
                                finish()
                            }

                            rightActionListener = {
                                dismiss()
                                jump(
                                    ContentActivity::class.java,
                                    Bundle().apply {
                                        putString("page_content", PageSignal.ORDER_DETAIL_FRAGMENT.value)
                                        putInt("orderId", orderId ?: 0)
                                        putSerializable("orderDetailParams", OrderDetailParams(
                                            clockPlanId = clockPlanId,
                                            from = "SignUpPlanDetail"
                                        ))
                                        // The order page is given explicit nulls for the VIP and
                                        // book-resource entries, so only the plan parameters are
                                        // set.
                                        putSerializable("vipReceiveData", null)
                                        putString("from", "SignUpPlanDetail")
                                        putSerializable("bookResourceDetailData", null)
                                    }
                                )
                                EventBus.getDefault()
                                    .postSticky(
                                        MessageEvent(
                                            EventBusCode.NOTIFY_ITEM_REMOVE,
                                            clockPlanId ?: ""
                                        )
                                    )
                            }
                        }.showT(
                            isDestroyOnDismiss = true,
                            maxHeight = ScreenUtils.getScreenHeight() * 3 / 4
                        )
                        fetchPlanSaleDetail()
                    } else {
                        jump(
                            ContentActivity::class.java,
                            Bundle().apply {
                                putString("page_content", PageSignal.ORDER_DETAIL_FRAGMENT.value)
                                putInt("orderId", orderId ?: 0)
                                putSerializable("orderDetailParams", OrderDetailParams(
                                    clockPlanId = clockPlanId,
                                    from = "SignUpPlanDetail"
                                ))
                                putSerializable("vipReceiveData", null)
                                putString("from", "SignUpPlanDetail")
                                putSerializable("bookResourceDetailData", null)
                            }
                        )
                        fetchPlanSaleDetail()
                    }
                }
            }
        }
        // Only resumes after the first one reload the detail, so returning from another screen
        // shows fresh state.
        if (hasLoadedOnce) {
            fetchPlanSaleDetail()
        }
        hasLoadedOnce = true

    }

    private var hasLoadedOnce = false
    /**
     * Sets isLinkPay first so the next onResume checks the order. Missing signature fields are
     * passed as empty strings and a missing timestamp as 0.
     */
    private fun payAction(info: PayInfoBean?) {
        isLinkPay = true
        PaymentHelper.toWechatPay(
            this@SignUpPlanDetailActivity,
            info?.data?.noncestr ?: "",
            info?.data?.partnerId ?: "",
            info?.data?.prepayId ?: "",
            info?.data?.sign ?: "",
            info?.data?.packageValue ?: "",
            info?.data?.timestamp?.toLong() ?: 0L,
            object : PaymentListener {
                // A successful payment posts the same sticky NOTIFY_ITEM_REMOVE event with the
                // plan id, or an empty string when the id is null.
                override fun onSuccess() {
                    EventBus.getDefault().postSticky(
                        MessageEvent(
                            EventBusCode.NOTIFY_ITEM_REMOVE,
                            clockPlanId ?: ""
                        )
                    )
                }

                override fun onFailure(e: Exception) {
                }

                override fun onCancel() {

                }
            }
        )
    }


    /**
     * Embeds the description HTML unescaped inside a viewport-locked page. The body has 12px side
     * padding. Images use -12px margins and a width of 100% + 24px, so they bleed to both edges
     * while the text stays inset.
     */
    private fun wrapHtml(body: String): String {
        return """
        <html>
        <head>
            <meta name="viewport"
                  content="width=device-width, initial-scale=1.0, maximum-scale=1.0">
            <style>
                body {
                    margin: 0;
                    padding: 0 12px;
                    font-size: 16px;
                    line-height: 1.6;
                    overflow-wrap: break-word;
                    overflow-x: hidden; 
                }

                img {
                    max-width: 100vw; 
                    height: auto;
                    margin: 0 -12px; 
                    width: calc(100% + 24px); 
                }

                video, audio {
                    max-width: 100%;
                    outline: none;
                }
            </style>
        </head>
        <body>
            $body
        </body>
        </html>
    """.trimIndent()
    }

    /**
     * Flattens all groups into one list of their children. A null list gives an empty list, and a
     * group with null children adds nothing.
     */
    fun getTriedTasks(triedTaskList: List<PlanSaleDetailBean.TriedTask>?): List<PlanSaleDetailBean.TriedTask.Children> {
        return triedTaskList
            ?.flatMap { it.children.orEmpty() }
            ?: emptyList()
    }

    /**
     * Does nothing when the task or its id is null. Otherwise it loads the task detail and opens
     * SignupTaskDetailActivity with the id and the serialized detail. A null detail means no
     * navigation.
     */
    internal fun jumpTask(context: Context, data: PlanSaleDetailBean.TriedTask.Children?) {
        data?.id?.let { id ->
            mViewModel.querySignupTaskDetail(id).observe(this) {
                it?.let {
                    jump(
                        SignupTaskDetailActivity::class.java,
                        Bundle().apply {
                            putId(id)
                            putSerializable("signupTaskDetailData", it)
                        }
                    )
                }
            }
        }
    }

    override fun isDarkStatusBar(): Boolean = true

    override fun isImmerse(): Boolean = true

    override fun isRegistered(): Boolean = true
}
