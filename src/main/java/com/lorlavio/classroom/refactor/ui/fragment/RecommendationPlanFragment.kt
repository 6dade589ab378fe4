/*
 * Shows a paged list of recommended plans for the current user's grade and scan city, reloading
 * through SignupViewModel whenever the refresh layout asks for a page. Each response is merged
 * into the shared dslAdapter: page 1 clears and rebuilds the list, later pages are placed at an
 * offset of 20 items per page, and the load-more footer is set from the page size. On tablets a
 * two-column grid lets header items span the whole row. EventBus messages remove a plan by its id,
 * and the result of page 1 is announced so other screens can update a refresh button.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.databinding.FragmentRecommendationPlanBinding
import com.lorlavio.classroom.refactor.core.base.BaseFragment
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import com.lorlavio.classroom.refactor.entity.SelectRecommendPlanBean
import com.lorlavio.classroom.refactor.event.SwitchTabEvent
import com.lorlavio.classroom.refactor.ui.dlsitem.HeadDslItem
import com.lorlavio.classroom.refactor.ui.dlsitem.RecommendationPlanItem
import com.lorlavio.classroom.refactor.ui.viewmodel.SignupViewModel
import com.lorlavio.classroom.utils.isTablet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecommendationPlanFragment : BaseFragment<FragmentRecommendationPlanBinding, SignupViewModel>() {




    override fun initView() {
        mBinding.refreshLayout.recyclerView.setStatusItem("还没有推荐计划哦！")
        activity?.let {
            if (it.isTablet()) {
                val config = mBinding.refreshLayout
                // Two columns, so getSpanSize below must return either 1 or 2.
                val layoutManager = GridLayoutManager(requireContext(), 2)
                // Header items take the full row, all other items one column
                layoutManager.spanSizeLookup =
                    object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Falls back to one column when no adapter is attached or the position
                            // is out of range, so getItemViewType is only called on a valid index.
                            val adapter = config.recyclerView.adapter ?: return 1
                            if (position < 0 || position >= adapter.itemCount) {
                                return 1
                            }
                            val itemViewType = adapter.getItemViewType(position)
                            // A fresh HeadDslItem is built here only to read the view type that
                            // header items report.
                            return if (itemViewType == HeadDslItem().itemViewType) {
                                val span = 2
                                span
                            } else {
                                1
                            }
                        }
                    }
                config.recyclerView.layoutManager = layoutManager
            }
        }



    }

    override fun initData() {
        super.initData()
    }

    override fun bindListener() {
        super.bindListener()
        // The listener supplies the page number to load, and that number is also used to decide
        // whether to post the page-1 event.
        mBinding.refreshLayout.setOnRefreshListener { _, page ->
            fetchData(page)
        }
    }


    private fun fetchData(pageNum: Int) {
        // Grade and city are passed as null when no user detail info is stored.
        mViewModel.querySelectRecommendPlanPage(
            ConfigHelper.userDetailInfo?.gradeId,
            ConfigHelper.userDetailInfo?.scanCityCode,
            pageNum
        )
            .observe(this, Observer { response ->

                mBinding.refreshLayout.apply {
                    val data = response.data
                    //结束刷新
                    onFinishRefresh()

                    if (hasRecyclerView) recyclerView.apply {
                        // pageIndex belongs to the refresh layout; only the first page drops the
                        // old items before new ones are added.
                        if (pageIndex == 1) {
                            //page=1, 才去重新加载所有数据
                            dslAdapter.clearItems()
                            dslAdapter.updateAllDataItem(
                                FilterParams(
                                    shakeDelay = 300L,
                                )
                            )

                        }

                        updateData(dslAdapter) {
                            //更新分页状态
                            updatePage = (pageIndex - 1) * 20
                            this.pageSize = 20

                            //更新数据, 有多少更新多少
                            updateDataList = data

                            //构建方式
                            updateOrCreateItem = { item, index, dslIndex ->
                                updateOrCreateItemByClass(
                                    RecommendationPlanItem::class.java, item
                                ) { }
                            }

                            //no more加载更多状态显示
                            alwaysEnableLoadMore = 6 < (data?.size ?: 0)
                        }

                        //再看看, 是否超过1页
                        noLoadMore = (data?.size ?: 0) < 20
                        if (noLoadMore) {
                            dslAdapter.toLoadNoMore()
                        } else {
                            dslAdapter.toLoadMoreEnd()
                        }

                        if (pageIndex == 1) {
                            //滚动到header位置
                            scrollToPosition(0)
                        }
                    }
                }
                if (pageNum == 1) {
                    // Sends true only when page 1 returned at least one plan; null data counts as
                    // empty.
                    EventBus.getDefault().post(MessageEvent(EventBusCode.REFRESH_PAGE_BUTTON,response.data?.isNotEmpty() ?: false))
                }
            })
    }

    /**
     * Sticky, so a removal event posted before this fragment subscribed is still delivered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        try {
            when (event.what) {
                EventBusCode.NOTIFY_ITEM_REMOVE -> {
                    // Expects the event data to be the plan id; a different type or item data that
                    // is not a SelectRecommendPlanBean throws and ends up in the catch below.
                    val planId = event.data as Int
                    val dslItemFirst =
                        mBinding.refreshLayout.recyclerView.dslAdapter.dataItems
                            .firstOrNull {
                            (it.itemData as SelectRecommendPlanBean).clockPlanId == planId
                        }
                    // Only the first item with a matching clockPlanId is removed.
                    if (dslItemFirst != null) {
                        mBinding.refreshLayout.recyclerView.removeItem(dslItemFirst)
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTabEvent(event: SwitchTabEvent) {

    }

    private val pageNum=1

    private var hasLoadedOnce: Boolean=false

    override fun getLayoutId() = R.layout.fragment_recommendation_plan

    /**
     * Returns true so the base class treats this fragment as one that takes part in event
     * registration.
     */
    override fun isRegistered() = true



    override fun onDestroy() {
        super.onDestroy()
        // Stops event delivery once the fragment is destroyed.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Takes no arguments; all data is loaded later through fetchData.
         */
        fun newInstance(): RecommendationPlanFragment {
            return RecommendationPlanFragment()
        }
    }
}
