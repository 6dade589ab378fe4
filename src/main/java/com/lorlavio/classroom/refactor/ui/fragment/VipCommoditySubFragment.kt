/*
 * Shows one membership tab's VIP products in a list and its HTML description in a WebView, and
 * builds a WeChat pay request from the selected product. Product data comes either from the parent
 * fragment's preloaded list or from the ViewModel, and both paths go through bindVipSkuList. That
 * method marks the first product selected, resolves the annual-card id for the "vip" tab, fills
 * the adapter and restarts exposure tracking. Exposure reports depend on skuVisibilityTracker,
 * which is re-checked after scrolling, on resume and after binding. The host activity can call
 * selectAnnualCardAndCreatePayRequest or replayAnnualCardPriceAnimation, which set
 * pendingPriceAnimationVipId so that product's price animates once.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewParent
import android.webkit.WebSettings
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.VipInfoData
import com.lorlavio.classroom.databinding.FragmentVipCommoditySubBinding
import com.lorlavio.classroom.refactor.core.base.BaseFragment
import com.lorlavio.classroom.refactor.core.extension.getString
import com.lorlavio.classroom.refactor.core.extension.getTyped
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.core.extension.wrapHtml
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.CardType
import com.lorlavio.classroom.refactor.request.GoodsOrder
import com.lorlavio.classroom.refactor.request.PayDetail
import com.lorlavio.classroom.refactor.request.PayRequest
import com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity
import com.lorlavio.classroom.refactor.ui.viewmodel.VipCommodityViewModel
import com.lorlavio.classroom.refactor.widget.XRecyclerView
import com.lorlavio.classroom.ui.dslitem.VipCommodityDslItem
import com.lorlavio.classroom.utils.AnalyticsTrackHelper
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.utils.ViewVisibilityTracker
import com.lorlavio.classroom.utils.isAnnualCard
import com.lorlavio.classroom.utils.resolveAnnualCardId

/**
 * 会员商品子Fragment
 * 显示单个会员类型的商品列表
 */
class VipCommoditySubFragment : BaseFragment<FragmentVipCommoditySubBinding, VipCommodityViewModel>() {

    override fun getLayoutId(): Int = R.layout.fragment_vip_commodity_sub

    /**
     * Filled only by setArguments and empty when the arguments lack it. isCurrentlyVisible
     * compares it with the parent's current tab, and the value "vip" turns on annual-card
     * resolution.
     */
    var memberCardCode: String = ""
        private set
    /**
     * Passed to both theme calls in onResume and to CardType.fromType for every list item.
     */
    private var displayStyle: String = CardType.VIP.type
    /**
     * Resolved only on the "vip" tab when the activity is VipCommodityActivity, and stays null
     * otherwise; it is handed to every isAnnualCard check.
     */
    private var annualCardActivityId: Int? = null
    /**
     * Set true on the first resume while this tab is visible. Later resumes see true and skip the
     * default-option report.
     */
    private var wasVisibleBeforePause = false
    /**
     * A one-shot marker: the first shouldAnimatePrice call that matches this id returns true and
     * clears it, so the animation plays once per assignment.
     */
    private var pendingPriceAnimationVipId: Int? = null

    private val skuVisibilityTracker = ViewVisibilityTracker()
    // 列表当前使用的挂载监听
    private var skuAttachListener: RecyclerView.OnChildAttachStateChangeListener? = null

    /**
     * Both scroll listeners post this single instance, so removeCallbacks can cancel a check that
     * is still pending.
     */
    private val nsvScrollRunnable: Runnable = Runnable { skuVisibilityTracker.checkAllVisibility() }

    val tabs: ArrayList<String> = ArrayList()
    val fragments: ArrayList<Fragment> = ArrayList()

    companion object {

        // Assigning arguments runs the overridden setArguments, so both fields are filled as soon
        // as the instance is built.
        fun newInstance(memberCardCode: String, displayStyle: String): VipCommoditySubFragment {
            return VipCommoditySubFragment().apply {
                arguments = Bundle().apply {
                    putTyped(memberCardCode)
                    putString(displayStyle)
                }
            }
        }
    }

    /**
     * True only when the activity shows the parent fragment and the parent's selected tab code
     * equals memberCardCode. A wrong parent type, a missing activity or a different tab all give
     * false.
     */
    private fun isCurrentlyVisible(): Boolean {
        val parent = parentFragment as? VipCommodityFragment ?: return false
        val activity = activity as? VipCommodityActivity
        val isOuterVisible = activity?.isCurrentOuterFragment(parent) == true
        val isMyTabVisible = parent.getCurrentMemberCardCode() == memberCardCode
        return isOuterVisible && isMyTabVisible
    }

    /**
     * Reads the values written by putTyped and putString in newInstance. Missing values fall back
     * to "" and CardType.VIP.type.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        memberCardCode = args?.getTyped() ?: ""
        displayStyle = args?.getString() ?: CardType.VIP.type
    }

    override fun initView() {
        // 监听视图可见性
        setupVisibilityScrollListeners()

        // Leaves vertical scrolling to the enclosing scroll view, whose scroll changes drive the
        // visibility checks.
        mBinding.recyclerView.isNestedScrollingEnabled = false

        // On down or move, the listener disables the parent pager's swipe and asks every ancestor
        // not to intercept; on up or cancel, it restores both. Returning false lets the list still
        // handle the touch normally.
        mBinding.recyclerView.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                android.view.MotionEvent.ACTION_DOWN,
                android.view.MotionEvent.ACTION_MOVE -> {
                    (parentFragment as? VipCommodityFragment)?.setCommodityPagerUserInputEnabled(false)
                    v.parent?.let { requestDisallowInterceptTouchEventRecursively(it, true) }
                }
                android.view.MotionEvent.ACTION_UP,
                android.view.MotionEvent.ACTION_CANCEL -> {
                    v.parent?.let { requestDisallowInterceptTouchEventRecursively(it, false) }
                    (parentFragment as? VipCommodityFragment)?.setCommodityPagerUserInputEnabled(true)
                }
            }
            false
        }

        // The transparent background lets the fragment's background show through the description.
        // JavaScript and DOM storage are enabled for the HTML passed in from initData.
        mBinding.vipIntroduction.apply {
            setBackgroundColor(Color.TRANSPARENT)
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                mediaPlaybackRequiresUserGesture = false
                loadsImagesAutomatically = true
                allowFileAccess = true
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
        }
    }

    /**
     * The themes are re-applied on every resume, because the activity and parent are shared by all
     * tabs, each with its own displayStyle.
     */
    override fun onResume() {
        super.onResume()

        (requireActivity() as? VipCommodityActivity)?.initHomeTheme(displayStyle)

        (parentFragment as? VipCommodityFragment)?.initTabTheme(displayStyle)

        // 跟踪默认选中项的点击事件（仅在Fragment真正可见时）
        trackDefaultOptionClick()

        // 触发可见性检查，确保 trackView 回调能够执行
        mBinding.root.postDelayed({
            // The 500 ms delay gives layout time to settle before visibility is measured.
            skuVisibilityTracker.checkAllVisibility()
        }, 500)
    }
    
    /**
     * 跟踪默认选中项的点击事件
     * 当VIP页面真正可见时（不是预加载状态），默认选中的选项会被视为点击并打点
     */
    private fun trackDefaultOptionClick() {
        // Preloaded but hidden tabs return here without touching wasVisibleBeforePause, so their
        // first real appearance still reports the default option.
        if (!isCurrentlyVisible()) return
        val previouslyVisible = wasVisibleBeforePause
        wasVisibleBeforePause = true
        // Example: on the first visible resume, previouslyVisible is false and the report is sent.
        // On the next resume it is true, and the method returns.
        if (previouslyVisible) return

        val latestSkuList = mBinding.recyclerView.dslAdapter.getDataList(true)
            .mapNotNull { it.itemData as? VipInfoData }
        latestSkuList.find { it.isSelect }?.let { defaultSelected ->
            AnalyticsTrackHelper.accountBuyVipOptionClick(
                requireContext(),
                defaultSelected.id
            )
        }
    }

    /**
     * Debounce: each scroll event cancels the pending check and reposts it. A burst of scrolling
     * therefore yields one check 100 ms after the last event, from either the outer view or the
     * list.
     */
    private fun setupVisibilityScrollListeners() {
        (mBinding.root as? NestedScrollView)?.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            mBinding.root.removeCallbacks(nsvScrollRunnable)
            mBinding.root.postDelayed(nsvScrollRunnable, 100)
        })

        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                recyclerView.removeCallbacks(nsvScrollRunnable)
                recyclerView.postDelayed(nsvScrollRunnable, 100)
            }
        })
    }

    /**
     * The adapter position of each attached child is used directly as an index into vipList. A
     * position of -1 or one past the list's end gives null and is skipped, so only indexes within
     * vipList are tracked under the key "option_<id>".
     */
    private fun trackVipSkuVisibility(vipList: List<VipInfoData>) {
        // 为每个VIP选项添加可见性跟踪
        // 使用 OnChildAttachStateChangeListener 监听子项附加到 RecyclerView
        val attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // 获取列表项对应的VIP数据
                val position = mBinding.recyclerView.getChildAdapterPosition(view)
                val vipData = vipList.getOrNull(position)

                if (vipData != null) {
                    skuVisibilityTracker.trackView("option_${vipData.id}", view) {
                        AnalyticsTrackHelper.accountBuyVipOptionShow(requireContext(), vipData.id)
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                // 无需处理
            }
        }

        // 添加监听器（先移除上一次的，免得旧列表的监听继续上报）
        skuAttachListener?.let { mBinding.recyclerView.removeOnChildAttachStateChangeListener(it) }
        skuAttachListener = attachListener
        mBinding.recyclerView.addOnChildAttachStateChangeListener(attachListener)
        
        // 手动触发一次已存在的子View的检查
        // 因为addOnChildAttachStateChangeListener只会监听后续添加的View
        // 必须在RecyclerView布局完成{post}后，再遍历已有的子View
        mBinding.recyclerView.post {
             // Children that were already attached before the listener was added are fed through
             // the same method here.
             for (i in 0 until mBinding.recyclerView.childCount) {
                 val child = mBinding.recyclerView.getChildAt(i)
                 attachListener.onChildViewAttachedToWindow(child)
             }
        }

        // A later check, after the posted loop above has registered existing children.
        mBinding.root.postDelayed({
            skuVisibilityTracker.checkAllVisibility()
        }, 300)
    }

    /**
     * A non-empty preloaded list is bound at once, with no observer. Otherwise the ViewModel's
     * result is bound, and a null result is bound as an empty list. The description is always
     * loaded from the ViewModel, and null content becomes an empty string before wrapHtml.
     */
    override fun initData() {
        // 先检查父 Fragment 是否有该 Tab 的预加载数据
        val parentFragment = parentFragment as? VipCommodityFragment
        val preloadedData = parentFragment?.getPreloadedVipSkuList(memberCardCode)
        
        if (!preloadedData.isNullOrEmpty()) {
            // 已有预加载数据，直接使用
            bindVipSkuList(preloadedData)
        } else {
            // 没有预加载数据时，从 ViewModel 获取
            mViewModel.getVipSkuList(memberCardCode).observe(this) { vipList ->
                bindVipSkuList(vipList ?: emptyList())
            }
        }

        // VIP说明从ViewModel获取
        mViewModel.getVipSkuDescription(memberCardCode).observe(this) { skuDescription ->
            mBinding.vipIntroduction.loadDataWithBaseURL(null, (skuDescription?.agreementContent ?: "").wrapHtml(), "text/html", "utf-8", null)
        }
    }

    /**
     * Every caller funnels here. The order matters: the annual id is resolved first, because the
     * animation target and the item lambdas read it.
     */
    private fun bindVipSkuList(vipList: List<VipInfoData>) {
        if (memberCardCode == "vip") {
            (activity as? VipCommodityActivity)?.let { activity ->
                annualCardActivityId = resolveAnnualCardId(vipList)
                Logger.d("年卡","bindVipSkuList memberCardCode=$memberCardCode,annualCardActivityId=$annualCardActivityId")
                // Tells the activity whether this list contains an annual-card offer.
                activity.onVipAnnualCardOfferChanged(memberCardCode, annualCardActivityId != null)
            }
        }
        val xRecyclerView: XRecyclerView = mBinding.recyclerView
        // Only sets the first item's flag. Other items keep whatever isSelect the data already
        // carries.
        vipList.firstOrNull()?.let {
            it.isSelect = true
        }
        // A pending target is left untouched. Otherwise the first selected annual card becomes the
        // target; for example, if the first item is the annual card, its id is stored, and a
        // non-annual first item leaves null unless another item arrived already selected.
        if (pendingPriceAnimationVipId == null) {
            pendingPriceAnimationVipId = vipList.firstOrNull { it.isSelect && it.isAnnualCard(annualCardActivityId) }?.id
        }

        // The first page replaces the list instead of appending to it.
        if (xRecyclerView.pageIndex == 1) {
            xRecyclerView.dslAdapter.clearItems()
            xRecyclerView.dslAdapter.updateAllDataItem(FilterParams(itemAnimDuration = 300))
        }

        xRecyclerView.dslAdapter.updateData {
            // With pageIndex 1 this is 0, and pageSize Int.MAX_VALUE makes the whole vipList a
            // single page.
            updatePage = (xRecyclerView.pageIndex - 1) * Int.MAX_VALUE
            pageSize = Int.MAX_VALUE
            updateDataList = vipList
            // Reuses the old item when it already has this class; otherwise a new one is created,
            // and its fields and lambdas are set either way.
            updateOrCreateItem = { old, _, _ ->
                updateOrCreateItemByClass(VipCommodityDslItem::class.java, old) {
                    cardType = CardType.fromType(displayStyle)
                    isAnnualCardItem = { vip -> vip.isAnnualCard(annualCardActivityId) }
                    shouldAnimatePrice = { vip ->
                        val shouldAnimate = pendingPriceAnimationVipId == vip.id
                        if (shouldAnimate) {
                            pendingPriceAnimationVipId = null
                        }
                        shouldAnimate
                    }

                    // The click is reported, then the first product found selected is cleared, the
                    // clicked one is selected, and the adapter redraws.
                    itemClickActionListener = { data ->
                        AnalyticsTrackHelper.accountBuyVipOptionClick(requireContext(), data.id)

                        mBinding.recyclerView.dslAdapter.getDataList(true).mapNotNull { it.itemData as? VipInfoData }.find { it.isSelect }?.isSelect = false

                        data.isSelect = true
                        mBinding.recyclerView.dslAdapter.notifyDataChanged()
                    }
                }
            }
        }

        // 列表不足一页时，不再加载更多
        xRecyclerView.noLoadMore = vipList.size < Int.MAX_VALUE

        // 根据是否还有更多数据，更新加载更多的状态
        if (xRecyclerView.noLoadMore) {
            // noLoadMore holds for any list shorter than Int.MAX_VALUE, so this branch is the one
            // taken in practice.
            xRecyclerView.dslAdapter.toLoadNoMore()
        } else {
            xRecyclerView.dslAdapter.toLoadMoreEnd()
        }

        if (xRecyclerView.pageIndex == 1) {
            xRecyclerView.scrollToPosition(0)
        }

        // 重置并重新跟踪可见性
        skuVisibilityTracker.reset()
        // Runs after the tracker reset, so tracking is rebuilt from this list.
        trackVipSkuVisibility(vipList)
    }

    /**
     * Returns null, after a toast, when nothing is selected or WeChat is missing. Otherwise it
     * builds one goods line and one payment line for each selected product.
     */
    fun payVipCommodity(): PayRequest? {
        val vipList = mBinding.recyclerView.dslAdapter.getDataList(true).mapNotNull { it.itemData as? VipInfoData }

        if (!vipList.any { it.isSelect }) {
            ToastCustomer.show("请选择VIP类型")
            return null
        }

        if (!AppSystemUtils.isWeChatInstalled(requireContext())) {
            ToastCustomer.show("尚未安装微信，请安装后重试")
            return null
        }

        val goodList = ArrayList<GoodsOrder>()
        val paymentList = ArrayList<PayDetail>()
        var total = 0.0
        mBinding.recyclerView.dslAdapter.getDataList(true).mapNotNull { it.itemData as? VipInfoData }.forEach { data ->
            if (data.isSelect) {
                // The total is overwritten, not summed. With one product at salePrice 198.0, the
                // total is 198.0, with one goods line at 198.0 and one payment line of 198.0. A
                // null price or id becomes 0.
                total = data.salePrice ?: 0.0
                goodList.add(
                    GoodsOrder(
                        unitPrice = data.salePrice ?: 0.0,
                        goodsNum = 1,
                        goodsName = data.goodsName ?: "",
                        goodsId = data.id ?: 0,
                        goodsType = "vip"
                    )
                )

                paymentList.add(PayDetail(payMethod = "wxPay", amount = total))
            }
        }

        return PayRequest(
            orderType = "vip",
            totalAmount = total,
            payMethod = "wxPay",
            orderDetailSaveBOList = goodList,
            orderPayDetailBOList = paymentList
        )
    }

    /**
     * Returns null and changes nothing when the list has no annual card. Otherwise only the annual
     * card stays selected, its price animation is queued, and the pay request is built from that
     * selection.
     */
    fun selectAnnualCardAndCreatePayRequest(): PayRequest? {
        val annualCard = mBinding.recyclerView.dslAdapter.getDataList(true)
            .mapNotNull { it.itemData as? VipInfoData }
            .find { it.isAnnualCard(annualCardActivityId) }
            ?: return null

        mBinding.recyclerView.dslAdapter.getDataList(true)
            .mapNotNull { it.itemData as? VipInfoData }
            .forEach { vip ->
                vip.isSelect = vip.id == annualCard.id
            }
        pendingPriceAnimationVipId = annualCard.id
        mBinding.recyclerView.dslAdapter.notifyDataChanged()

        return payVipCommodity()
    }

    /**
     * Acts only when the selected product is an annual card with a non-null id. The redraw then
     * lets shouldAnimatePrice fire for it once more.
     */
    fun replayAnnualCardPriceAnimation() {
        val annualCard = mBinding.recyclerView.dslAdapter.getDataList(true)
            .mapNotNull { it.itemData as? VipInfoData }
            .find { it.isSelect && it.isAnnualCard(annualCardActivityId) }
            ?: return

        annualCard.id?.let {
            pendingPriceAnimationVipId = it
            mBinding.recyclerView.dslAdapter.notifyDataChanged()
        }
    }

    override fun onDestroyView() {
        // Also re-enables pager swiping, in case a touch ended without an up or cancel reaching
        // the list.
        skuVisibilityTracker.clear()
        (parentFragment as? VipCommodityFragment)?.setCommodityPagerUserInputEnabled(true)
        super.onDestroyView()
    }

    /**
     * Walks up the view tree until it reaches a parent whose own parent is null.
     */
    private fun requestDisallowInterceptTouchEventRecursively(viewParent: ViewParent, disallow: Boolean) {
        viewParent.requestDisallowInterceptTouchEvent(disallow)
        viewParent.parent?.let {
            requestDisallowInterceptTouchEventRecursively(it, disallow)
        }
    }
}
