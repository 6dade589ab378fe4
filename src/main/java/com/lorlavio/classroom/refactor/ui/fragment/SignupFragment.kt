/*
 * Shows two tabbed pages, a recommended-plan list and a joined-plan list, in a ViewPager2 linked
 * to a tab layout, and shows an octopus image only while the joined tab is selected and that page
 * reports content. The page-change callback and onMyPlanEmptyStateChanged both write shared flags,
 * then recompute the image's visibility. initData subscribes to EventBus, so a
 * "recommendationPlan" event switches back to the first page, and it fetches an upload token for
 * OSS when logged in; onDestroy unsubscribes.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import androidx.databinding.ViewDataBinding
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.databinding.FragmentSignupBinding
import com.lorlavio.classroom.refactor.core.base.BaseFragment
import com.lorlavio.classroom.refactor.core.extension.initial
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.event.Event
import com.lorlavio.classroom.refactor.listener.MyPlanStateListener
import com.lorlavio.classroom.refactor.ui.viewmodel.SignupViewModel
import com.lorlavio.classroom.refactor.utils.OssUtils
import com.lorlavio.classroom.utils.validLogin
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 学习中心 ：已直接使用 MyPlanFragment
@Deprecated("废弃，学习中心现在使用的MyPlanFragment")
class SignupFragment : BaseFragment<FragmentSignupBinding, SignupViewModel>(), MyPlanStateListener {

    private val tabTaskStates = listOf("推荐计划", "我加入的")
    /**
     * Order must match tabTaskStates, because index 1 is treated as the joined tab.
     */
    private val fragments: List<BaseFragment<out ViewDataBinding, SignupViewModel>> by lazy {
        listOf(
            RecommendationPlanFragment.newInstance(),
            MyPlanFragment.newInstance(isStudyCenter = false)
        )
    }
    private var isMyPlanTab = false // 跟踪当前是否在"我加入的"标签页
    private var isMyPlanEmpty = false // 跟踪"我加入的"标签页是否为空
    
    override fun getLayoutId(): Int {
        return R.layout.fragment_signup
    }

    override fun initView() {
        mBinding.viewPager.initial(this, fragments) {
            isMyPlanTab = (it == 1) // 1是"我加入的"标签页索引
            
            // 如果切换到"我加入的"标签页但未登录，不更新八爪鱼显示状态
            if (isMyPlanTab && !validLogin()) {
                // isMyPlanTab is already set, but the image keeps its previous visibility while
                // logged out.
                return@initial
            }
            
            updateOctopusVisibility()
        }
        mBinding.tabLayout.initial(tabTaskStates, indicatorHeight = 4f, indicatorWidth = 80).setupViewPager(
            ViewPager2Delegate(mBinding.viewPager, mBinding.tabLayout)
        )
        // Opens on the recommended tab.
        setCutterViewPage(0)
    }

    override fun initData() {
        // The guard avoids registering twice if initData runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        if (ConfigHelper.isLogin) {
            fetchToken()
        }
    }

    /**
     *  设置当前页
     */
    fun setCutterViewPage(index: Int) {
        mBinding.viewPager.currentItem = index
    }

    /**
     * 设置当前tab
     */
    fun setCutterTab(index: Int) {
        mBinding.tabLayout.setCurrentItem(index)
    }

    /**
     * 获取当前页面
     */
    fun getCurrentPage() = mBinding.viewPager.currentItem

    /**
     * MyPlanFragment回调：空状态改变
     */
    override fun onMyPlanEmptyStateChanged(isEmpty: Boolean) {
        isMyPlanEmpty = isEmpty
        updateOctopusVisibility()
    }

    /**
     * 根据条件更新八爪鱼显示状态
     */
    private fun updateOctopusVisibility() {
        // For example, if page 1 is selected and the list is not empty, the image is shown; on
        // page 0 it is hidden whatever the empty state.
        val shouldShowOctopus = isMyPlanTab && !isMyPlanEmpty
        mBinding.ivOctopusBb.unGone(shouldShowOctopus)
    }


    private fun fetchToken() {
        // The fragment is the lifecycle owner; a null token is ignored.
        mViewModel.getUploadToken().observe(this) {
            it?.let {
                OssUtils.initInstanceOss(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchRecommentEvent(event: Event<String>) {
        // Any other event string is ignored.
        if (event.data == "recommendationPlan") {
            setCutterViewPage(0)
        }
    }

    companion object {
        fun newInstance() = SignupFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this)
    }
}
