/*
 * Shows a paged list of recommended plans for the user's grade and city, in two columns on
 * tablets, where head items take the full row. initData loads page 1. The refresh view's
 * pull-to-refresh and load-more listener passes its own page index to fetchData, which merges each
 * page of 20 into the adapter. After a page-1 request it posts an event saying whether any plans
 * came back. It also reacts to item-removal events and to switching to tab 1, and unregisters from
 * EventBus in onDestroy.
 */
package com.lorlavio.classroom.refactor.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.databinding.ActivityRecommendationPlanBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.entity.SelectRecommendPlanBean
import com.lorlavio.classroom.refactor.event.SwitchTabEvent
import com.lorlavio.classroom.refactor.ui.dlsitem.HeadDslItem
import com.lorlavio.classroom.refactor.ui.dlsitem.RecommendationPlanItem
import com.lorlavio.classroom.refactor.ui.viewmodel.SignupViewModel
import com.lorlavio.classroom.utils.isTablet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendationPlanActivity :
    BaseActivity<ActivityRecommendationPlanBinding, SignupViewModel>() {

    /**
     * Used only for the first load in initData; inside fetchData the parameter of the same name
     * shadows it.
     */
    private val pageNum = 1
    private var hasLoadedOnce = false

    override fun initView() {
        mBinding.refresh.recyclerView.setStatusItem("还没有推荐计划哦！")
        if (this.isTablet()) {
            mBinding.refresh.recyclerView.layoutManager =
                GridLayoutManager(this, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // With no adapter yet, or a stale position outside the item range, the
                            // cell falls back to one column instead of querying an invalid
                            // position.
                            val adapter = mBinding.refresh.recyclerView.adapter ?: return 1
                            if (position !in 0 until adapter.itemCount) {
                                return 1
                            }
                            val viewType = adapter.getItemViewType(position)
                            // A new HeadDslItem is built on each call only to read its view type;
                            // matching rows span both columns of the 2-column grid.
                            return if (viewType == HeadDslItem().itemViewType) {
                                2
                            } else {
                                1
                            }
                        }
                    }
                }
        }
    }

    override fun initData() {
        super.initData()
        fetchData(pageNum)
    }

    override fun bindListener() {
        mBinding.imgBack.click {
            finish()
        }

        // Refresh and load-more both arrive here, so fetchData is the single loading path for
        // every page.
        mBinding.refresh.setOnRefreshListener { _, pageIndex ->
            fetchData(pageIndex)
        }
    }

    private fun fetchData(pageNum: Int) {
        // Both ids are null when no user info is loaded, and they are passed to the query
        // unchanged.
        val gradeId = ConfigHelper.userDetailInfo?.gradeId
        val cityId = ConfigHelper.userDetailInfo?.scanCityCode
        // The result is observed with the activity as lifecycle owner, so updates reach the views
        // only while the activity is active.
        mViewModel.querySelectRecommendPlanPage(gradeId, cityId, pageNum).observe(this) { response ->
            mBinding.refresh.apply {
                val itemData = response.data
                // The refresh indicator is stopped before the list is touched, so it also stops
                // when the response carries no data.
                onFinishRefresh()
                if (hasRecyclerView) {
                    recyclerView.apply {
                        // Page 1 clears the existing items so that a refresh replaces the list
                        // instead of appending to it.
                        if (pageIndex == 1) {
                            dslAdapter.clearItems()
                            dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
                        }
                        // The page's offset in the list, for example page 3 starts at item (3 - 1)
                        // * 20 = 40.
                        val startIndex = (pageIndex - 1) * 20
                        dslAdapter.updateData {
                            updatePage = startIndex
                            pageSize = 20
                            updateDataList = itemData
                            updateOrCreateItem = { oldItem, _, _ ->
                                updateOrCreateItemByClass(RecommendationPlanItem::class.java, oldItem) { }
                            }
                            // Load-more stays enabled only when this page returned more than 6
                            // items.
                            alwaysEnableLoadMore = 6 < (itemData?.size ?: 0)
                        }
                        // A short page marks the end, for example 12 items gives 12 < 20, so the
                        // footer switches to no more data.
                        noLoadMore = (itemData?.size ?: 0) < 20
                        if (noLoadMore) {
                            dslAdapter.toLoadNoMore()
                        } else {
                            dslAdapter.toLoadMoreEnd()
                        }
                        if (pageIndex == 1) {
                            scrollToPosition(0)
                        }
                    }
                }
            }
            // 首页加载后通知是否有数据
            if (pageNum == 1) {
                EventBus.getDefault()
                    .post(MessageEvent(EventBusCode.REFRESH_PAGE_BUTTON, !response.data.isNullOrEmpty()))
            }
        }
    }

    /**
     * Sticky delivery means a removal event posted before this activity registered is still
     * handled once it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        try {
            when (event.what) {
                EventBusCode.NOTIFY_ITEM_REMOVE -> {
                    // A payload that is not an Int, or an item whose data is not a
                    // SelectRecommendPlanBean, throws and is caught below, so nothing is removed.
                    val planId = event.data as Int
                    // Only the first item with a matching plan id is removed, and an unknown id
                    // leaves the list unchanged.
                    val item = mBinding.refresh.recyclerView.dslAdapter.dataItems.find { item ->
                        (item.itemData as SelectRecommendPlanBean).clockPlanId == planId
                    }
                    if (item != null) {
                        mBinding.refresh.recyclerView.removeItem(item)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTabEvent(event: SwitchTabEvent) {
        if (event.tabIndex == 1) { // 切换到下标为 1 的标签时刷新页面
            mBinding.refresh.onRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    //--------------- 以下是基本配置 ---------------
    override fun isImmerse(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recommendation_plan
    }

    /**
     * Returning true opts this activity into EventBus delivery, which the unregister call in
     * onDestroy ends.
     */
    override fun isRegistered(): Boolean {
        return true
    }
}
