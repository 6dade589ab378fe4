/*
 * Shows member card types as tabs over a ViewPager2 of VipCommoditySubFragment pages. The card
 * data comes from data preloaded by the hosting VipCommodityActivity, or from the view model
 * request when nothing was preloaded. initMemberCardTabs fills tabs, fragments and the SKU map in
 * the same order and then builds the indicator, tab strip, pager and edge handoff. Horizontal edge
 * gestures on the nested host are passed to the activity so it can switch its outer pager, and
 * prepareForOuterEdgeArrival/finishOuterEdgeArrival handle arrival from the outer pager. Payment
 * and card-code queries are passed to the visible sub fragment only when it is attached and has a
 * view.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView

import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.angcyo.dsladapter.invisible
import com.angcyo.dsladapter.visible
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.VipInfoData
import com.lorlavio.classroom.databinding.FragmentVipCommodityBinding
import com.lorlavio.classroom.refactor.core.base.BaseFragment
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.initial
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setMargin
import com.lorlavio.classroom.refactor.core.extension.setWidth
import com.lorlavio.classroom.refactor.entity.CardType
import com.lorlavio.classroom.refactor.entity.MemberCardTypeBean
import com.lorlavio.classroom.refactor.request.PayRequest
import com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity
import com.lorlavio.classroom.refactor.ui.viewmodel.VipCommodityCardData
import com.lorlavio.classroom.refactor.ui.viewmodel.VipCommodityViewModel
import com.lorlavio.classroom.utils.isTablet

class VipCommodityFragment : BaseFragment<FragmentVipCommodityBinding, VipCommodityViewModel>() {
    companion object {
        private const val KEY_MEMBER_CARD_TYPE = "key_member_card_type"
        private const val KEY_TARGET_MEMBER_CARD_CODE = "key_target_member_card_code"

        /**
         * Both values go into the arguments bundle, so the overridden setArguments copies them
         * into fields; the default empty target code makes the first tab the starting page unless
         * a card's code is itself empty.
         */
        fun newInstance(
            memberCardType: String,
            targetMemberCardCode: String = ""
        ): VipCommodityFragment {
            return VipCommodityFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_MEMBER_CARD_TYPE, memberCardType)
                    putString(KEY_TARGET_MEMBER_CARD_CODE, targetMemberCardCode)
                }
            }
        }
    }

    // 会员卡类型
    private var memberCardType = ""

    private var targetMemberCardCode = ""

    // 预加载的SKU数据
    private val preloadedSkuListMap = HashMap<String, List<VipInfoData>>()

    /**
     * Reading the keys here, rather than in a lifecycle callback, fills the fields as soon as
     * arguments are assigned; a null bundle or a missing key yields an empty string.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        memberCardType = args?.getString(KEY_MEMBER_CARD_TYPE) ?: ""
        targetMemberCardCode = args?.getString(KEY_TARGET_MEMBER_CARD_CODE) ?: ""
    }

    // Tab列表
    private val tabs = ArrayList<String>()

    // 主线程Handler，用于管理延迟任务
    private val mainHandler = Handler(Looper.getMainLooper())

    // Fragment列表
    private val fragments = ArrayList<Fragment>()

    override fun getLayoutId(): Int = R.layout.fragment_vip_commodity

    /**
     * Only one of the two paths builds the tabs; both call initMemberCardTabs with a non-empty
     * list, which later code relies on when it indexes cardTypeList.
     */
    override fun initData() {
        // 尝试从 Activity 获取预加载的数据
        val activity = activity as? VipCommodityActivity
        val preloadedCardData = activity?.getPreloadedCardTypes(memberCardType) ?: emptyList()

        if (preloadedCardData.isNotEmpty()) {
            // 使用预加载的数据
            initMemberCardTabs(preloadedCardData)
        } else {
            // 降级：如果没有预加载数据，重新请求
            mViewModel.getMemberCardType(memberCardType)
                .observe(this) { memberCardTypes ->
                    if (memberCardTypes.isNullOrEmpty()) {
                        // A null or empty result leaves tabs and pager unbuilt; nothing else is
                        // shown or retried here.
                        return@observe
                    }
                    // 将 List<MemberCardTypeBean> 转换为 List<VipCommodityCardData>（无SKU数据）
                    val cardData =
                        memberCardTypes.map { VipCommodityCardData(it, emptyList()) }
                    initMemberCardTabs(cardData)
                }
        }
    }

    /**
     * Index i in tabs, fragments and cardTypeList always refers to the same card, because all
     * three are filled in one pass in input order. Clearing first lets a repeated call rebuild the
     * lists instead of appending to them. Example for the target index: cards [A, B, C] with
     * targetMemberCardCode "B" give 1, and an unknown code gives -1, which becomes 0.
     */
    private fun initMemberCardTabs(memberCardTypes: List<VipCommodityCardData>) {
        val cardTypeList = memberCardTypes.map { it.cardType }
        tabs.clear()
        fragments.clear()
        preloadedSkuListMap.clear()

        // 保存SKU数据并创建Fragment
        memberCardTypes.forEach { cardData ->
            val cardType = cardData.cardType
            // 保存SKU数据
            cardType.memberCardCode?.let { memberCardCode ->
                preloadedSkuListMap[memberCardCode] = cardData.skuList
            }
            // 添加Tab标题
            tabs.add(cardType.memberCardName ?: "")
            // 创建对应的Fragment，传入 displayStyle 以应用主题色
            fragments.add(
                VipCommoditySubFragment.newInstance(
                    cardType.memberCardCode ?: "",
                    cardType.displayStyle ?: CardType.VIP.type
                )
            )
        }

        // 找到目标会员卡在列表中的位置
        val targetIndex =
            cardTypeList.indexOfFirst { it.memberCardCode == targetMemberCardCode }.takeIf { it >= 0 } ?: 0
        // Both methods read tabs.size, so they must run after the loop above has filled tabs.
        initIndicator()
        initTabs()

        with(mBinding) {
            // 先初始化 ViewPager
            viewPager.initial(this@VipCommodityFragment, fragments) { position ->
                applyThemeForPosition(position, cardTypeList)
            }

            // 然后绑定 TabLayout
            tabLayout.setupViewPager(ViewPager2Delegate(viewPager, tabLayout))
        }
        bindOuterPagerEdgeHandoff()
        // 编程设置初始 Tab 位置，并记录为程序触发的目标页
        programmaticInnerPageTarget = targetIndex
        mBinding.viewPager.setCurrentItem(targetIndex, false)
        mBinding.tabLayout.setCurrentItem(targetIndex, true, false)
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Example: after prepareForOuterEdgeArrival sets the target to 2, a selection of
                // page 2 counts as programmatic, while a selection of page 1 does not.
                val isProgrammaticPageSelect =
                    programmaticInnerPageTarget != null && programmaticInnerPageTarget == position
                val isCurrentOuterFragment =
                    (activity as? VipCommodityActivity)?.isCurrentOuterFragment(this@VipCommodityFragment) == true
                // A page counts as the user's choice only when it was not set by code, this
                // fragment is the activity's current outer page, and no edge arrival is pending.
                if (!isProgrammaticPageSelect && isCurrentOuterFragment && !waitingForOuterEdgeGestureEnd) {
                    lastUserInnerPageIndex = position
                }
                programmaticInnerPageTarget = null
                notifyCurrentMemberCardChanged()
            }
        })

        // 设置初始主题色（基于目标会员卡的 displayStyle）
        val initialDisplayStyle = cardTypeList[targetIndex].displayStyle
        // This runs after setCurrentItem, so initTabTheme reads the target page as the current
        // item when placing the indicator.
        initTabTheme(initialDisplayStyle ?: CardType.VIP.type)
        notifyCurrentMemberCardChanged()
    }

    /**
     * 解析指定位置会员卡的展示样式
     */
    private fun applyThemeForPosition(position: Int, memberCardTypes: List<MemberCardTypeBean>) {
        val memberCardType = memberCardTypes.getOrNull(position)
        val displayStyle = memberCardType?.displayStyle ?: CardType.VIP.type
    }

    /**
     * 初始化 Tab
     */
    private fun initTabs() {
        // The item width comes from resolveTabItemWidth, so with two tabs each one takes half the
        // screen and with more each takes a third.
        mBinding.tabLayout.initial(
            tabs,
            16f,
            0,
            resources.getDimension(R.dimen.dp_2),
            0f,
            0f,
            Gravity.CENTER,
            resolveTabItemWidth(),
            true,
            true,
            12
        )
        mBinding.tabLayout.setTabLayoutConfig {
            // Every deselected TextView is dimmed to 0.6 with no margin, and the first selected
            // one returns to full opacity with a bottom margin of dp_2.
            onSelectViewChange = { view, selectViewList, reselect, fromClick ->
                if (view is TextView) {
                    view.alpha = 0.6f
                    view.setMargin(0, 0, 0, 0)
                }

                selectViewList.firstOrNull()?.let { selectView ->
                    if (selectView is TextView) {
                        selectView.alpha = 1f
                        selectView.setMargin(0, 0, 0, resources.getDimensionPixelSize(R.dimen.dp_2))
                    }
                }
            }
        }
    }

    /**
     * 初始化指示器
     */
    private fun initIndicator() {
        // Example on a 1080 px phone: two tabs give left and right widths of 615; three or more
        // give 432 for the sides and 540 for the middle view.
        val screenWidth = ScreenUtils.getScreenWidth()
        val isTablet = isTablet(requireContext())
        val sizeInt = tabs.size

        if (sizeInt == 2) {
            // 两个 Tab，使用 viewLeft 和 viewRight
            val indicatorWidth = (screenWidth * if (isTablet) 0.55f else 0.57f).toInt()
            mBinding.viewLeft.setWidth(indicatorWidth)
            mBinding.viewMid.setWidth(0)
            mBinding.viewRight.setWidth(indicatorWidth)
        } else {
            // 三个或更多 Tab，使用 viewLeft、viewMid 和 viewRight
            val indicatorWidth = (screenWidth * if (isTablet) 0.37f else 0.4f).toInt()
            val leftMidRight = (screenWidth * if (isTablet) 0.43f else 0.5f).toInt()

            mBinding.viewLeft.setWidth(indicatorWidth)
            mBinding.viewMid.setWidth(leftMidRight)
            mBinding.viewRight.setWidth(indicatorWidth)
        }
    }

    /**
     * With fewer than two tabs the whole tab area is hidden and nothing else is themed. Otherwise,
     * both the selected and deselected colours are set to the same colour, so tabs differ only by
     * alpha.
     */
    fun initTabTheme(displayStyle: String = CardType.VIP.type) {
        if (tabs.size < 2) {
            mBinding.clTab.makeGone()
            return
        }

        val position = mBinding.viewPager.currentItem

        // 更新指示器
        updateIndicator(position)

        // 设置背景
        val cardType = CardType.fromType(displayStyle)
        // CardType.fromType maps the display style string to the colour resources used for the
        // background tint and the text.
        mBinding.tabBg.setColorFilter(requireContext().color(cardType.tabBgColor))

        // 设置文字颜色
        val textColor = requireContext().color(cardType.tabTextColor)
        mBinding.tabLayout.tabLayoutConfig?.setTabSelectColor(textColor)
        mBinding.tabLayout.tabLayoutConfig?.setTabDeselectColor(textColor)
        val tabLayout = mBinding.tabLayout
        // The child index is compared with the pager position, which assumes each child of the tab
        // layout is one tab in order.
        tabLayout.children.forEachIndexed { index, item ->
            if (item is TextView) {
                item.setTextColor(textColor)
                item.alpha = if (index == position) 1.0f else 0.6f // 调整选中item和未选中item的透明度
                item.setTypeface(item.typeface, Typeface.BOLD)
            }
        }
        scrollToTab(position)

        mBinding.clTab.makeVisible()
    }

    /**
     * 更新指示器显示状态
     */
    private fun updateIndicator(position: Int) {
        // With two tabs, the left view shows for page 0 and the right view for any other page.
        // With more tabs, the first page uses left, the last uses right and every other page uses
        // mid. For example, four tabs at position 2 show only mid.
        val size = tabs.size

        if (size == 2) {
            // 两个 Tab，只使用 viewLeft 和 viewRight
            mBinding.viewMid.invisible()

            if (position == 0) {
                mBinding.viewLeft.visible()
                mBinding.viewRight.invisible()
            } else {
                mBinding.viewLeft.invisible()
                mBinding.viewRight.visible()
            }
        } else {
            // 三个或更多 Tab，使用 viewLeft、viewMid 和 viewRight
            val isFirst = position == 0
            val isLast = position == tabs.lastIndex
            val isMid = !isFirst && !isLast

            if (isFirst) {
                mBinding.viewLeft.visible()
                mBinding.viewMid.invisible()
                mBinding.viewRight.invisible()
            } else if (isLast) {
                mBinding.viewLeft.invisible()
                mBinding.viewMid.invisible()
                mBinding.viewRight.visible()
            } else if (isMid) {
                mBinding.viewLeft.invisible()
                mBinding.viewMid.visible()
                mBinding.viewRight.invisible()
            }
        }
    }

    /**
     * 根据当前位置滚动 TabLayout
     */
    private fun scrollToTab(position: Int) {
        // With two or fewer tabs every tab fits on screen at half width, so nothing is scrolled.
        // The first and last pages pass false as the second argument and middle pages pass true.
        val size = tabs.size
        if (size <= 2) return

        if (position == 0) {
            mBinding.tabLayout.setCurrentItem(0, false, false)
        } else if (position == tabs.lastIndex) {
            // 最后一个tab
            mBinding.tabLayout.setCurrentItem(tabs.lastIndex, false, false)
        } else {
            // 中间的tab
            mBinding.tabLayout.setCurrentItem(position, true, false)
        }
    }

    /**
     * Set by setCommodityPagerUserInputEnabled; while it is true, edge attempts from the nested
     * host are ignored entirely.
     */
    private var blockOuterEdgeHandoff: Boolean = false

    /**
     * 解析Tab项宽度
     */
    private fun resolveTabItemWidth(): Int {
        val screenWidth = ScreenUtils.getScreenWidth()
        // Example: a 1080 px screen gives 540 per tab for one or two tabs and 360 for three or
        // more.
        return if (tabs.size <= 2) {
            screenWidth / 2
        } else {
            screenWidth / 3
        }
    }

    /**
     * Limits each gesture to one request for an outer page switch; it is cleared when the host
     * reports state 0, 1 or 3, or when input is disabled.
     */
    private var edgeGestureTriggered = false

    // 外层分页从边缘切入后、等待结束期间为 true，此时内层分页暂时禁用用户输入。
    private var waitingForOuterEdgeGestureEnd: Boolean = false

    // 用户最后一次手动选中的内层分页下标。
    // 外层切回当前页面时，用它恢复内层分页。
    private var lastUserInnerPageIndex: Int? = null

    // 程序主动联动内层分页时记录目标下标。
    // 由此产生的 onPageSelected 都不应该覆盖 lastUserInnerPageIndex。
    private var programmaticInnerPageTarget: Int? = null

    /**
     * State 2 is the only state that can start an outer switch. States 1 and 3 tell the activity
     * to finish any handoff, and state 0 only resets the trigger flag.
     */
    private fun bindOuterPagerEdgeHandoff() {
        // state 为嵌套容器上报的手势状态值
        mBinding.nestedViewPagerHost.onHorizontalEdgeAttempt = setOnHorizontalEdgeAttempt@{ direction, state ->
            if (blockOuterEdgeHandoff) return@setOnHorizontalEdgeAttempt
            when (state) {
                0 -> {
                    edgeGestureTriggered = false
                }

                1, 3 -> {
                    edgeGestureTriggered = false
                    (activity as? VipCommodityActivity)?.finishOuterPageEdgeHandoff()
                }

                2 -> {

                    if (edgeGestureTriggered) {
                        return@setOnHorizontalEdgeAttempt
                    }
                    val currentItem = mBinding.viewPager.currentItem
                    val isFirstTab = currentItem == 0
                    val isLastTab = currentItem == tabs.lastIndex
                    // A switch happens only when swiping past an edge. For example, with three
                    // tabs and current item 2, a positive direction asks the activity to move the
                    // outer pager, while current item 1 does not.
                    if ((direction < 0 && isFirstTab) || (direction > 0 && isLastTab)
                    ) {
                        edgeGestureTriggered = true
                        (activity as? VipCommodityActivity)?.switchOuterPageFromInner(direction)
                    }
                }
            }
        }
    }

    /**
     * 外层分页从边缘切入时调用：把内层分页定位到对应一侧（优先恢复用户上次选中的页），
     * 并暂时禁用内层分页的用户输入，延迟后自动恢复。
     */
    fun prepareForOuterEdgeArrival(fromDirection: Int) {
        // Arriving with a positive direction starts at the first tab, and any other direction
        // starts at the last; with no tabs, lastIndex -1 is coerced to 0.
        val targetItem = when {
            fromDirection > 0 -> 0
            else -> tabs.lastIndex.coerceAtLeast(0)
        }
        // A remembered user page wins if it is still a valid index. Example: three tabs arriving
        // from -1 go to 2, but a remembered index of 1 goes to 1.
        val preferredItem = lastUserInnerPageIndex
            ?.takeIf { it in tabs.indices }
            ?: targetItem
        mBinding.viewPager.isUserInputEnabled = false
        waitingForOuterEdgeGestureEnd = true
        programmaticInnerPageTarget = preferredItem
        mBinding.viewPager.setCurrentItem(preferredItem, false)
        mBinding.tabLayout.setCurrentItem(preferredItem, false, false)
        notifyCurrentMemberCardChanged()
        // Dropping pending messages first means only the latest arrival's 600 ms timer can call
        // finishOuterEdgeArrival.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({
            finishOuterEdgeArrival()
        }, 600L)
    }

    fun finishOuterEdgeArrival() {
        // The early return makes repeated calls harmless, for example the delayed call after an
        // earlier direct call.
        if (!waitingForOuterEdgeGestureEnd) return
        waitingForOuterEdgeGestureEnd = false
        programmaticInnerPageTarget = null
        mainHandler.removeCallbacksAndMessages(null)
        // The delayed call can run after the view is gone, so the binding is touched only while a
        // view exists.
        if (view != null) {
            mBinding.viewPager.isUserInputEnabled = true
        }
    }

    fun setCommodityPagerUserInputEnabled(enabled: Boolean) {
        // Disabling input also blocks edge handoff and drops any half-finished edge trigger, so no
        // outer switch can start until input is enabled again.
        blockOuterEdgeHandoff = !enabled
        if (!enabled) {
            edgeGestureTriggered = false
        }
        mBinding.viewPager.isUserInputEnabled = enabled
    }

    fun payVipCommodity(): PayRequest? {
        // 获取当前选中的子 Fragment
        val currentPosition = mBinding.viewPager.currentItem
        val fragment = fragments.getOrNull(currentPosition)

        // Returns null when there is no sub fragment at the current position or when it is not
        // added or has no context or view.
        val fragmentPay = (fragment as? VipCommoditySubFragment)?.takeIf {
            it.isAdded && it.context != null && it.view != null
        }
        return fragmentPay?.payVipCommodity()
    }

    /**
     * 获取当前选中的会员卡类型编码。
     */
    fun getCurrentMemberCardCode(): String? {
        // 以 ViewPager 当前停留的位置为准
        val currentPosition = mBinding.viewPager.currentItem
        // Can be null before the page's fragment is added, for example right after the pager is
        // first set up.
        return (fragments.getOrNull(currentPosition) as? VipCommoditySubFragment)?.takeIf {
            it.isAdded && it.context != null && it.view != null
        }?.memberCardCode
    }

    /**
     * 选中年卡并创建支付请求（委托给当前子 Fragment）
     */
    fun selectAnnualCardAndCreatePayRequest(): PayRequest? {
        // 获取当前选中的子 Fragment
        val currentPosition = mBinding.viewPager.currentItem
        val fragment = fragments.getOrNull(currentPosition)

        // The same attachment check as payVipCommodity; the annual card selection and request
        // building happen in the sub fragment.
        val fragmentSelectAnnual = (fragment as? VipCommoditySubFragment)?.takeIf {
            it.isAdded && it.context != null && it.view != null
        }
        return fragmentSelectAnnual?.selectAnnualCardAndCreatePayRequest()
    }

    /**
     * 重播年卡价格动画
     */
    fun replayAnnualCardPriceAnimation() {
        // 获取当前选中的子 Fragment
        val currentPosition = mBinding.viewPager.currentItem
        val fragment = fragments.getOrNull(currentPosition)

        // Does nothing when the current sub fragment is missing or not attached.
        val fragmentReplay = (fragment as? VipCommoditySubFragment)?.takeIf {
            it.isAdded && it.context != null && it.view != null
        }
        fragmentReplay?.replayAnnualCardPriceAnimation()
    }

    /**
     * 将当前选中的会员卡类型编码通知给 Activity。
     */
    fun notifyCurrentMemberCardChanged() {
        (activity as? VipCommodityActivity)?.onCurrentMemberCardChanged(
            fragment = this,
            memberCardCode = getCurrentMemberCardCode()
        )
    }

    /**
     * 获取预加载的VIP SKU列表
     * @param memberCardCode 会员卡类型编码
     * @return 预加载的SKU列表，如果没有则返回空列表
     */
    fun getPreloadedVipSkuList(memberCardCode: String): List<VipInfoData> {
        // Falls back to an empty list for codes that were never stored, including every code when
        // the data came from the fallback request.
        return preloadedSkuListMap[memberCardCode] ?: emptyList()
    }
}
