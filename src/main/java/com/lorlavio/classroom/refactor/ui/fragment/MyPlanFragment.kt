/*
 * Shows the user's learning-plan list split into tabs, with an optional recommendation tab when
 * the fragment is opened in study-center mode. fetchData loads the per-status tab data, and
 * handleSelectUserLearnPlanNumResult rebuilds the tab bar and picks a tab. handleTabSelected then
 * shows one of two refresh layouts and triggers its refresh, whose listener calls the matching
 * page loader. currentPosition and learnStatus carry the selection across refetches and are saved
 * with instance state, while lastFetchDataTime throttles repeated fetches from onResume, initData
 * and the tab-switch event.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.angcyo.dsladapter.isListEmpty
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.databinding.FragmentMyPlanBinding
import com.lorlavio.classroom.refactor.core.base.BaseFragment
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.extension.getBoolean
import com.lorlavio.classroom.refactor.core.extension.initial
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.putBoolean
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import com.lorlavio.classroom.refactor.entity.UserLearnPlanNumBean
import com.lorlavio.classroom.refactor.event.SwitchTabEvent
import com.lorlavio.classroom.refactor.listener.MyPlanStateListener
import com.lorlavio.classroom.refactor.ui.activity.RecommendationPlanActivity
import com.lorlavio.classroom.refactor.ui.dlsitem.HeadDslItem
import com.lorlavio.classroom.refactor.ui.dlsitem.MyPlanDslItem
import com.lorlavio.classroom.refactor.ui.dlsitem.RecommendationPlanItem
import com.lorlavio.classroom.refactor.ui.viewmodel.SignupViewModel
import com.lorlavio.classroom.refactor.widget.GridSpacingItemDecoration
import com.lorlavio.classroom.utils.AnalyticsTrackHelper
import com.lorlavio.classroom.utils.isTablet
import com.lorlavio.classroom.utils.validLogin
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyPlanFragment : BaseFragment<FragmentMyPlanBinding, SignupViewModel>() {

    /**
     * Status passed to the plan-page query. It is -1 for the recommendation tab and null when
     * restored state had no saved value.
     */
    private var learnStatus: Int? = 0
    /**
     * Index of the selected tab in the current tab data. It is kept across refetches so a rebuild
     * can reselect the same tab.
     */
    private var currentPosition: Int = 0
    private var isStudyCenter: Boolean = false
    private var stateListener: MyPlanStateListener? = null

    private var lastFetchDataTime: Long = 0L
    private var hasLoadedOnce = false // 当前是否加载过
    /**
     * Set only while the code selects a tab itself, so the tab-change listener does not handle
     * that selection a second time.
     */
    private var isRestoringTab = false // 是否正在恢复 Tab 状态

    companion object {
        private const val KEY_LEARN_STATUS = "key_learn_status"
        private const val KEY_CURRENT_POSITION = "key_current_position"
        private const val KEY_IS_STUDY_CENTER = "key_is_study_center"

        fun newInstance(isStudyCenter: Boolean): MyPlanFragment {
            val fragment = MyPlanFragment()
            fragment.arguments = Bundle().putBoolean(isStudyCenter)
            return fragment
        }
    }

    /**
     * Reads the flag whenever arguments are set, so the bundle from newInstance fills
     * isStudyCenter before onCreate. Saved state in onCreate can still overwrite it.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        isStudyCenter = args?.getBoolean() ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            currentPosition = it.getInt(KEY_CURRENT_POSITION, 0)
            // Null when the key is absent, because onSaveInstanceState writes this key only for a
            // non-null status.
            learnStatus =
                if (it.containsKey(KEY_LEARN_STATUS)) it.getInt(KEY_LEARN_STATUS) else null
            isStudyCenter = it.getBoolean(KEY_IS_STUDY_CENTER, isStudyCenter)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CURRENT_POSITION, currentPosition)
        outState.putBoolean(KEY_IS_STUDY_CENTER, isStudyCenter)
        learnStatus?.let { outState.putInt(KEY_LEARN_STATUS, it) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_my_plan

    override fun initView() {
        mBinding.refreshLayout.recyclerView.setStatusItem(
            "还没有加入打卡计划哦！",
            0,
            0,
            "去加入",
            false
        ) {
            jump(RecommendationPlanActivity::class.java)
        }
        mBinding.refreshLayoutRecommend.recyclerView.setStatusItem("暂无推荐数据")

        // On tablets the recommendation list becomes a two-column grid.
        val isTablet = activity?.isTablet() ?: false
        if (isTablet) {
            mBinding.refreshLayoutRecommend.apply {
                // Guard so a repeated initView on the same RecyclerView does not stack spacing
                // decorations.
                if (recyclerView.itemDecorationCount == 0) {
                    this.recyclerView.addItemDecoration(
                        GridSpacingItemDecoration(
                            2,
                            resources.getDimensionPixelSize(R.dimen.dp_12),
                            resources.getDimensionPixelSize(R.dimen.dp_0),
                            false
                        )
                    )
                }

                val layoutManager = GridLayoutManager(requireContext(), 2)
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With no adapter yet, or an out-of-range position, each cell takes one
                        // column.
                        val adapter = this@apply.recyclerView.adapter ?: return 1

                        if (position < 0 || position >= adapter.itemCount) return 1
                        val itemViewType = adapter.getItemViewType(position)
                        val headViewType = HeadDslItem().itemViewType

                        // Header items span both columns and all other items take one. For
                        // example, a header at position 0 gets 2, and plans at positions 1 and 2
                        // share a row.
                        return if (headViewType != null && itemViewType == headViewType) {
                            2
                        } else {
                            1
                        }
                    }
                }
                this@apply.recyclerView.layoutManager = layoutManager
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTrackHelper.checkInShow(requireContext())
        // The first resume only sets the flag, because initData does the first load. Later resumes
        // refetch when the login is valid, subject to the 2-second throttle in fetchData.
        if (hasLoadedOnce) {
            if (!validLogin()) return
            fetchData() // 每次回到页面都刷新
        }
        hasLoadedOnce = true
    }

    override fun initData() {
        if (ConfigHelper.isLogin) {
            fetchData()
        }
    }

    override fun bindListener() {
        mBinding.refreshLayout.setOnRefreshListener { recyclerView, page ->
            loadSelectUserLearnPlanPage(page)
        }

        mBinding.refreshLayoutRecommend.setOnRefreshListener { recyclerView, page ->
            loadRecommendationPlanData(page)
        }
    }

    private fun fetchData() {
        val currentTimeMillis = System.currentTimeMillis()
        // Throttle: calls at 1000 ms and 2500 ms are 1500 ms apart, so the second is dropped. A
        // call at 3100 ms proceeds.
        if (currentTimeMillis - lastFetchDataTime < 2000L) {
            return
        }
        lastFetchDataTime = currentTimeMillis

        mViewModel.querySelectUserLearnPlanNum()
            .observe(this) { response ->
                val tabData: MutableList<UserLearnPlanNumBean> = response?.toMutableList() ?: mutableListOf()
                // A null response becomes an empty mutable list, because the handler adds and
                // removes tabs in place.
                handleSelectUserLearnPlanNumResult(tabData)
            }
    }

    private fun handleSelectUserLearnPlanNumResult(tabData: MutableList<UserLearnPlanNumBean>) {
        if (tabData.isEmpty()) { // 如果为空, 判断是否是学习中心来的
            if(isStudyCenter) { // from 学习中心
                // Adds a synthetic recommendation tab at index 0 with learnStatus -1. In
                // study-center mode the tab data therefore never stays empty.
                tabData.add(0, UserLearnPlanNumBean(null, -1, "推荐", 1))
                mBinding.refreshLayoutRecommend.makeVisible()
                mBinding.refreshLayout.makeGone()
            } else {
                mBinding.refreshLayoutRecommend.makeGone()
                mBinding.refreshLayout.makeVisible()
            }
        } else { // 如果不是, 判断是否是学习中心来的
            if(isStudyCenter) {
                // In study-center mode the "全部" tab is dropped and replaced by the recommendation
                // tab at the front.
                tabData.removeAll { it.learnStatusName == "全部" }
                tabData.add(0, UserLearnPlanNumBean(null, -1, "推荐", 1))
            }
        }
        val tabTitles = tabData.map { it.learnStatusName ?: "" }

        // Clears the old tab views before initial rebuilds them from the new titles.
        mBinding.tabLayout.removeAllViews()
        mBinding.tabLayout.apply {
            initial(tabTitles)
            configTabLayoutConfig {
                this.setOnSelectIndexChange { fromIndexList, toIndexList, reselect, fromUser ->
                    if (isRestoringTab) return@setOnSelectIndexChange
                    val newPosition = toIndexList.firstOrNull()
                    // Reselecting the current tab does nothing. Only a real change stores the
                    // index and refreshes that tab's list.
                    if (newPosition != null && newPosition != currentPosition) {
                        currentPosition = newPosition
                        handleTabSelected(tabData, currentPosition, true)
                    }
                }
            }
        }
        // Only reached outside study-center mode with no tabs. The plan list is loaded as empty
        // and the parent is told the state is empty.
        if (tabData.isListEmpty()) {
            mBinding.refreshLayout.apply {
                onLoadData<MyPlanDslItem>(false, emptyList(), 0, 0) { data, isHasNextPage ->
                    stateListener?.onMyPlanEmptyStateChanged(true)
                }
            }
            return
        }

        // 找到第一个 checkStatus == 1 的项索引，如果没有满足条件的项，则使用 0
        val initialTabIndex = tabData.indexOfFirst { it.checkStatus == 1 }.takeIf { it != -1 } ?: 0
        val tabCount = tabTitles.size
        // A saved index that no longer fits is dropped. For example, currentPosition 3 with 2 tabs
        // falls back to initialTabIndex.
        val retainedTabIndex = if (currentPosition in 0 until tabCount) currentPosition else initialTabIndex

        // The selection is made with the guard on, and the list is then refreshed once,
        // explicitly, below.
        isRestoringTab = true
        mBinding.tabLayout.setCurrentItem(retainedTabIndex)
        isRestoringTab = false

        currentPosition = retainedTabIndex
        handleTabSelected(tabData, retainedTabIndex, true)
        hasLoadedOnce = true
    }

    /**
     * Index 0 is the recommendation tab only in study-center mode. Every other position maps to
     * that entry's learnStatus for the plan query.
     */
    fun handleTabSelected(tabData: List<UserLearnPlanNumBean>, position: Int, triggerRefresh: Boolean) {
        if (position !in tabData.indices) return

        if (position == 0 && isStudyCenter) {
            learnStatus = -1
            mBinding.refreshLayoutRecommend.makeVisible()
            mBinding.refreshLayout.makeGone()
            if (triggerRefresh) {
                // Refreshing the layout calls its refresh listener from bindListener, which loads
                // the first page.
                mBinding.refreshLayoutRecommend.onRefresh()
            }
        } else {
            learnStatus = tabData.getOrNull(position)?.learnStatus
            mBinding.refreshLayoutRecommend.makeGone()
            mBinding.refreshLayout.makeVisible()
            if (triggerRefresh) {
                mBinding.refreshLayout.onRefresh()
            }
        }
    }

    /**
     * Called from the recommendation layout's refresh listener with the page index it supplies.
     */
    private fun loadRecommendationPlanData(pageIndex: Int) {
        mBinding.refreshLayoutRecommend.makeVisible()
        mBinding.refreshLayout.makeGone()

        // Grade and city are passed as null when no user detail info is available.
        mViewModel.querySelectRecommendPlanPage(ConfigHelper.userDetailInfo?.gradeId,
                ConfigHelper.userDetailInfo?.scanCityCode, pageIndex)
            .observe(this) { response ->
                mBinding.refreshLayoutRecommend.onLoadData<RecommendationPlanItem>(data = response.data)
            }
    }

    /**
     * Uses the learnStatus set by handleTabSelected, so a tab must be selected before this runs.
     */
    private fun loadSelectUserLearnPlanPage(pageIndex: Int) {
        mBinding.refreshLayoutRecommend.makeGone()
        mBinding.refreshLayout.makeVisible()
        mViewModel.querySelectUserLearnPlanPage(learnStatus, pageIndex).observe(this){ response->
            mBinding.refreshLayout.onLoadData<MyPlanDslItem>(data = response.data)
            // Only the first page reports emptiness to the parent, so an empty later page does not
            // mark the whole list empty.
            if(pageIndex == 1) {
                stateListener?.onMyPlanEmptyStateChanged(response.data?.isListEmpty() == true)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Gets a listener only when the parent fragment implements the interface. Otherwise
        // empty-state notifications are silently skipped.
        stateListener = parentFragment as? MyPlanStateListener
    }

    override fun onDetach() {
        super.onDetach()
        stateListener = null
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            EventBusCode.REFRESH_PAGE_BUTTON -> {
                // Missing data is treated as false, which rebuilds the empty-state item with an
                // empty button label.
                val showFullButton = (event.data ?: false) as Boolean
                mBinding.refreshLayout.recyclerView.setStatusItem(
                    "还没有加入打卡计划哦！",
                    0,
                    0,
                    if (showFullButton) "去加入" else "",
                    false
                ) {
                    jump(RecommendationPlanActivity::class.java)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchTabEvent(event: SwitchTabEvent) {
        // Refetches only when tab index 1 is chosen, the fragment is attached and not being
        // removed, and the user is logged in.
        if (event.tabIndex == 1 && isAdded && !isRemoving && !isDetached && ConfigHelper.isLogin) {
            fetchData()
        }
    }

    override fun isRegistered(): Boolean = true
}
