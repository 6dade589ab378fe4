/*
 * Builds an onboarding pager whose pages depend on the user's detail info. loadData requests the
 * detail, and the observer passes each result to dynamicUpdateGuide, which rebuilds the adapter
 * with one page for each guide id missing from the user's guide field. Each page's listener calls
 * navigateToNextPage, which moves the pager forward or, after the last page, opens the main
 * screen. A page-change listener keeps the "(n/total)" text in step, and the title's right icon
 * skips straight to the main screen with a flag taken from selectGradeComplete.
 */
package com.lorlavio.classroom.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ClickUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.adapter.UserGuideVPAdapter
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.data.GuideType
import com.lorlavio.classroom.data.UserDetailInfo
import com.lorlavio.classroom.databinding.FragmentUserGuideBinding
import com.lorlavio.classroom.viewmodel.LoginViewModel
import com.gyf.immersionbar.ImmersionBar

/**
 * 用户引导Fragment
 * 整合身份选择、城市选择、关系选择和使用设备选择功能，提供完整的用户引导流程
 */
class UserGuideFragment : BaseFragment<FragmentUserGuideBinding>() {
    private val userGuideFragmentArgs: UserGuideFragmentArgs by navArgs()
    private var currentItemIndex = 0
    private var adapter: UserGuideVPAdapter? = null
    private val loginViewModel: LoginViewModel by viewModels()
    private val emptyGuides = ArrayList<String>()

    // 标记是否已完成年级选择
    private var selectGradeComplete = true

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentUserGuideBinding = FragmentUserGuideBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.commonTitle.imageRight.visibility = View.VISIBLE
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                updatePageIndicator(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // Debounced so that rapid taps trigger only one navigation. skipUpgradeGradePop is true
        // only if the identity page was added, because selectGradeComplete starts true and is only
        // ever set to false.
        ClickUtils.applySingleDebouncing(binding.commonTitle.imageRight) {
            findNavController().navigate(
                UserGuideFragmentDirections.actionUserGuideFragmentToMainFragment(0)
                    .setSkipUpgradeGradePop(!selectGradeComplete)
            )
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(binding.commonTitle.root)
            .navigationBarColor(R.color.white)
            .init()
    }

    override fun loadData() {
        super.loadData()
        loginViewModel.getUserDetail()
    }

    override fun initObserver() {
        super.initObserver()
        loginViewModel.userDetailInfo.observe(this) {
            dynamicUpdateGuide(it)
        }
    }

    private fun dynamicUpdateGuide(userDetailInfo: UserDetailInfo?) {
        emptyGuides.clear()
        val allGuides = GuideType.values().map { it.id }.toList()
        // Splits the comma-separated guide string, trims each part, and drops blanks and
        // duplicates. For example, " 1, 3,,3" gives ["1","3"]. A null user or a null guide field
        // gives an empty list, so every guide type becomes a page.
        val missFillGuide = userDetailInfo?.guide?.split(",")?.map { it.trim() }?.filter { it.isNotBlank() }?.distinct() ?: emptyList()
        // Ids found in that list are skipped, and the remaining ids are collected in emptyGuides
        // in GuideType order. emptyGuides is cleared first, so repeated emissions do not pile up.
        for (guide in allGuides) {
            if (missFillGuide.contains(guide)) continue
            emptyGuides.add(guide)
        }

        activity?.let {
            // A new adapter is built for each emission, so new user detail replaces all the pages.
            // Page order is fixed by the checks below, not by GuideType order. If the activity is
            // null, the pager keeps its old adapter.
            adapter = UserGuideVPAdapter(childFragmentManager)
            //年级选择
            if (emptyGuides.contains("1")) {
                adapter?.addFragment(
                    IdentitySelectFragment.newInstance(showDescribe = true).apply {
                        setListener(identitySelectListener)
                    }
                )
                selectGradeComplete = false
            }
            //城市选择
            if (emptyGuides.contains("2")) adapter?.addFragment(
                CitySelectFragment.newInstance().apply {
                    setListener(citySelectListener)
                }
            )
            //关系选择
            if (emptyGuides.contains("3")) adapter?.addFragment(
                RelationshipSelectFragment.newInstance()
                    .apply { setListener(relationshipSelect) }
            )
            //设备使用选择
            if (emptyGuides.contains("4")) adapter?.addFragment(
                UsingEquipmentFragment.newInstance().apply {
                    setListener(usingEquipmentListener)
                }
            )
            binding.viewPager.adapter = adapter
        }
        // Resets the indicator to the first page after the adapter is swapped. With three pages it
        // shows "(1/3)", and with no adapter it shows "(1/0)".
        updatePageIndicator(0)
    }

    /**
     * These listener properties are initialized at construction, before the observer can fire, so
     * every page receives a non-null listener. Each one runs the interface's own handler first and
     * then advances the pager.
     */
    val identitySelectListener = object : IdentitySelectFragment.IdentitySelectListener {
        override fun onNavigateToNextPage() {
            super.onNavigateToNextPage()
            navigateToNextPage()
        }
    }

    val citySelectListener = object : CitySelectFragment.CitySelectListener {
        override fun onNavigateToNextPage() {
            super.onNavigateToNextPage()
            navigateToNextPage()
        }
    }

    val usingEquipmentListener = object : UsingEquipmentFragment.UsingEquipmentSelectListener {
        override fun onNavigateToNextPage() {
            super.onNavigateToNextPage()
            navigateToNextPage()
        }
    }

    val relationshipSelect = object : RelationshipSelectFragment.RelationshipSelectListener {
        override fun onNavigateToNextPage() {
            super.onNavigateToNextPage()
            navigateToNextPage()
        }
    }

    /**
     * 导航到下一页
     */
    private fun navigateToNextPage() {
        // Posting defers the reads of currentItem and count until queued pager work has run. With
        // three pages, index 1 moves to 2. At index 2, the check 2 < 2 fails and the guide ends.
        // With no adapter the count is 0, so the guide ends at once.
        binding.viewPager.post {
            val currentPosition = binding.viewPager.currentItem
            val adapterSize = binding.viewPager.adapter?.count ?: 0

            if (currentPosition < adapterSize - 1) {
                binding.viewPager.setCurrentItem(currentPosition + 1, true)
            } else {
                // 到达最后一页，跳转到主页
                onLastPageReached()
            }
        }
    }

    /**
     * 判断当前是否是最后一页
     */
    fun isLastPage(): Boolean = currentItemIndex == (binding.viewPager.adapter?.count?.minus(1) ?: 0)

    /**
     * 到达最后一页的处理
     */
    private fun onLastPageReached() {
        // 让ViewPager上下摆动
        binding.viewPager.animate()
            .translationYBy(20f)
            .withEndAction {
                // The second half of the bounce returns the pager to its original offset after the
                // 300 ms drop.
                binding.viewPager.animate()
                    .translationYBy(-20f)
                    .setDuration(200)
            }
            .setDuration(300)
        // Navigation does not wait for the bounce to finish. Here skipUpgradeGradePop is always
        // true, unlike on the skip button.
        findNavController().navigate(
            UserGuideFragmentDirections.actionUserGuideFragmentToMainFragment(0)
                .setSkipUpgradeGradePop(true)
        )
    }

    /**
     * 更新页面指示器
     * @param currentPosition 当前位置
     */
    private fun updatePageIndicator(currentPosition: Int) {
        // ViewPager positions are zero-based, so one is added for display, and the total is read
        // from the current adapter.
        val totalPages = binding.viewPager.adapter?.count ?: 0
        binding.tvGuide.text = "为了帮助你找到更合适的内容，请回答几个问题（${currentPosition + 1}/$totalPages）"
    }

    override fun shouldEnableBackPressHandler(): Boolean = true
}
