/*
 * Hosts the app's bottom-tab shell and routes the user's taps, home ads and incoming deep links to
 * other screens. initView records the tab bar's base height and padding, installs a window-insets
 * listener that grows the bar by the bottom system inset, and builds three pages (home, learn
 * center, profile) in a pager that can't be swiped, with one custom tab view per page. loadData
 * selects the starting tab from the navigation args and, for a logged-in user, runs the
 * grade-upgrade check before asking for the home popup ad. initObserver links the ad LiveData so
 * that a tapped ad's id becomes a jump-link request, and the result is routed by functionsType in
 * dispatcherAdLinkJump. HomeFragment and ProfileFragment call back through the two listener
 * objects into onViewClick and openAppPage, while deep-link Uris posted on "openRouter" go through
 * MobclickLink to umLinkListener.
 */
package com.lorlavio.classroom.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.angcyo.dsladapter.elseNull
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.MainActivity
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.R
import com.lorlavio.classroom.adapter.MainPagerAdapter
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.AppFunctionData
import com.lorlavio.classroom.data.BookResourceDetailData
import com.lorlavio.classroom.data.BusinessType
import com.lorlavio.classroom.data.ClickType
import com.lorlavio.classroom.data.HomeAdData
import com.lorlavio.classroom.data.HomeAdInfoData
import com.lorlavio.classroom.data.HomeAdJumpLinkBean
import com.lorlavio.classroom.data.HomeCategoryEnum
import com.lorlavio.classroom.data.ReadAloudOpenBusinessType
import com.lorlavio.classroom.data.ReadAloudOpenParameters
import com.lorlavio.classroom.data.RequestBusinessType
import com.lorlavio.classroom.databinding.FragmentMianBinding
import com.lorlavio.classroom.popup.showHomeAdPopup
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIndex
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.event.Event
import com.lorlavio.classroom.refactor.event.SwitchTabEvent
import com.lorlavio.classroom.refactor.manager.WebAppManager
import com.lorlavio.classroom.refactor.ui.activity.AncientPoemReciteListActivity
import com.lorlavio.classroom.refactor.ui.activity.MyKnowledgeActivity
import com.lorlavio.classroom.refactor.ui.activity.SettingsActivity
import com.lorlavio.classroom.refactor.ui.activity.SignUpPlanDetailActivity
import com.lorlavio.classroom.refactor.ui.activity.SignupPlanActivity
import com.lorlavio.classroom.refactor.ui.activity.VideoCenterActivity
import com.lorlavio.classroom.refactor.ui.activity.VideoCenterAlbumActivity
import com.lorlavio.classroom.refactor.ui.activity.VideoDetailActivity
import com.lorlavio.classroom.refactor.ui.activity.VideoWeekRecommendActivity
import com.lorlavio.classroom.refactor.ui.activity.VipCommodityActivity
import com.lorlavio.classroom.refactor.ui.fragment.StudyCenterFragment
import com.lorlavio.classroom.refactor.ui.popup.showUpgradeNextGradePop
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewEntryRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewGrayRouter
import com.lorlavio.classroom.utils.HostProvider
import com.lorlavio.classroom.utils.JumpUtils
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.utils.isWeChatInstalled
import com.lorlavio.classroom.utils.validLogin
import com.lorlavio.classroom.viewmodel.HomeViewModel
import com.lorlavio.classroom.viewmodel.LoginViewModel
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment : BaseFragment<FragmentMianBinding>() {
    /**
     * Fragment-scoped view model. The entry router below wraps it and is built lazily, so it is
     * only created when a "bookDetailPage" deep link first needs it.
     */
    private val bookDetailNewGrayRouter: BookDetailNewGrayRouter by viewModels()

    private val bookDetailNewEntryRouter by lazy {
        BookDetailNewEntryRouter(bookDetailNewGrayRouter)
    }

    /**
     * Epoch millis of the last back press that showed the exit toast. It starts at 0, so the first
     * press after launch always shows the toast instead of exiting.
     */
    private var lastBackTime: Long = 0
    private val sysDictViewModel by lazy {
        createSysDictViewModel()
    }

    /**
     * Supplies selectIndex, the tab chosen in loadData, and skipUpgradeGradePop, which lets
     * checkUpgradeGradeAndAdPop bypass the grade-promotion check.
     */
    private val mainFragmentArgs by navArgs<MainFragmentArgs>()
    private val loginViewModel by viewModels<LoginViewModel>()
    /**
     * Assigned only inside initTabs, and only while the fragment has an activity. Reading it
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: MainPagerAdapter
    /**
     * Together with the next field, this holds the tab bar's size before any inset is added. The
     * insets listener always adds the inset to these fixed bases, so repeated inset dispatches
     * replace the extra space instead of stacking it. Example: a base of 150 px plus a 63 px inset
     * gives 213 px on every pass, never 276.
     */
    private var tabLayoutBaseHeight: Int = 0
    private var tabLayoutBasePaddingBottom: Int = 0

    internal val homeViewModel by viewModels<HomeViewModel>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMianBinding {
        // Inflates with the fragment's own layoutInflater and no parent. The inflater and
        // container parameters go unused.
        return FragmentMianBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The base values must be read before applyTabLayoutWindowInsets runs, because its
        // listener rewrites the tab bar's bottom padding and height.
        tabLayoutBaseHeight = resources.getDimensionPixelSize(R.dimen.dp_50)
        tabLayoutBasePaddingBottom = binding.tabLayout.paddingBottom
        applyTabLayoutWindowInsets()
        initTabs()
        // Runs on every view creation, so a positive push plan id held by MainActivity opens the
        // plan screen each time this view is built.
        uMPushJump()
    }

    private fun initTabs() {
        binding.run {
            // Tabs are built only while attached to an activity. Otherwise adapter stays
            // uninitialized.
            activity?.let {
                adapter = MainPagerAdapter(childFragmentManager)
                // 添加Fragment，同时配置图标资源
                adapter.addFragment(
                    "home",
                    HomeFragment.newInstance().apply { setListener(homeInteractionListener) },
                    "首页",
                    R.drawable.ic_home_resouce
                )
                // Page order is fixed at home = 0, learnCenter = 1, profile = 2.
                // switchToHomeFragment relies on index 0 and openAppPage "learningCenter" relies
                // on index 1, so reordering these calls changes which screens those paths open.
                adapter.addFragment(
                    "learnCenter",
                    StudyCenterFragment.newInstance(),
                    "学习中心",
                    R.drawable.ic_study_resource
                )
                adapter.addFragment(
                    "profile",
                    ProfileFragment.newInstance().apply { setListener(profileInteractionListener) },
                    "会员",
                    R.drawable.ic_profile_resource
                )
                viewPager.adapter = adapter
                // Setting the limit to the page count (3) keeps every page alive, so switching
                // tabs does not destroy and recreate the child fragments.
                viewPager.offscreenPageLimit = adapter.count
                // Swiping is disabled, so the page changes only when a tab is selected in
                // tabSelectedListener.
                viewPager.setCanScroll(false)

                // Clearing and re-adding one blank tab per page means a repeated initTabs call
                // never doubles the tabs. It also guarantees setupCustomTabs finds a tab for each
                // adapter entry.
                tabLayout.removeAllTabs()
                repeat(adapter.count) {
                    tabLayout.addTab(tabLayout.newTab())
                }
                setupCustomTabs(tabLayout, adapter) // 创建自定义Tab

                // Old listeners are removed first so a repeated initTabs does not register a
                // second listener that would post the tab events twice.
                tabLayout.clearOnTabSelectedListeners()
                tabLayout.addOnTabSelectedListener(tabSelectedListener())
            }
        }
    }

    /**
     * The listener sits on the root view. Each dispatch recomputes the tab bar's bottom padding
     * and height from the stored bases plus the current bottom inset.
     */
    private fun applyTabLayoutWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val navigationBottom = runCatching {
                insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars()).bottom
            }.getOrElse {
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            }
            val cutoutBottom = insets.getInsets(WindowInsetsCompat.Type.displayCutout()).bottom
            // The larger of the navigation-bar and cutout bottoms is used. Example: navigation 48
            // and cutout 0 gives 48, which is added to both the padding and the height.
            val bottomInset = maxOf(navigationBottom, cutoutBottom)

            binding.tabLayout.updatePadding(
                bottom = tabLayoutBasePaddingBottom + bottomInset
            )
            binding.tabLayout.updateLayoutParams<ViewGroup.LayoutParams> {
                height = tabLayoutBaseHeight + bottomInset
            }

            LogUtils.d("MainFragment", "applyTabLayoutWindowInsets bottom=$bottomInset")
            // The insets are passed on unchanged, not consumed.
            insets
        }
        // Forces a first dispatch so the listener runs without waiting for the system to send
        // insets.
        ViewCompat.requestApplyInsets(binding.root)
    }
    override fun onResume() {
        super.onResume()
        // Asks for a fresh inset pass on every resume, so the listener recomputes the tab bar size
        // each time the fragment comes back to the foreground.
        ViewCompat.requestApplyInsets(binding.root)
    }

    /**
     * Finds the tab whose custom view tag equals the key set in setupCustomTabs ("home",
     * "learnCenter" or "profile") and selects it. An unknown key selects nothing. Selecting a tab
     * goes through tabSelectedListener like a tap does.
     */
    private fun selectTabByKey(tabKey: String) {
        val tabLayout = binding.tabLayout
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            val customView = tab?.customView
            val tag = customView?.tag as? String
            if (tag == tabKey) {
                // 选中对应的 Tab
                tab?.select()
                break // 编辑良好的编码习惯，找到后立即退出循环
            }
        }
    }

    /**
     * Works only when hosted by MainActivity. A plan id of 0 or below is logged and ignored, while
     * a positive id opens SignupPlanActivity with that id.
     */
    private fun uMPushJump() {
        if (requireActivity() is MainActivity) {
            val pushPlanId = (requireActivity() as MainActivity).pushPlanId
            Logger.d("友盟跳转打卡计划： $pushPlanId")
            if (pushPlanId > 0) {
                jump(
                    SignupPlanActivity::class.java,
                    Bundle().putId(pushPlanId)
                )
            }
        }
    }

    /**
     * On selection, the pager is moved without animation to the tab's position. The tab's key is
     * then broadcast on the "switch_tab" LiveEventBus channel, or an empty string if the tag is
     * missing. Only the learn-center tab also posts a SwitchTabEvent carrying its position (1) on
     * EventBus.
     */
    private fun tabSelectedListener() = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                val position = it.position
                val tabKey = it.customView?.tag as? String ?: ""
                binding.viewPager.setCurrentItem(position, false)
                LiveEventBus.get<Any>("switch_tab").post(tabKey)
                if (tabKey == "learnCenter") {
                    EventBus.getDefault().post(SwitchTabEvent(it.position))
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    private fun setupCustomTabs(
        tabLayout: TabLayout,
        adapter: MainPagerAdapter
    ) {
        // Loops only over the indexes present in both the tab layout and the adapter, so a count
        // mismatch cannot index past either one.
        val safeTabCount = minOf(tabLayout.tabCount, adapter.count)
        for (i in 0 until safeTabCount) {
            // 1. 获取对应的 Tab 对象
            val tab = tabLayout.getTabAt(i)

            // 2. 加载自定义布局
            val customView = LayoutInflater.from(context)
                .inflate(R.layout.custom_main_tab_item, binding.tabLayout, false)

            // 3. 设置视图内容
            // 注意：这里直接操作加载出来的 customView 中的控件
            val icon = customView.findViewById<AppCompatImageView>(R.id.icon)
            // Each custom tab is inflated from custom_main_tab_item and must contain views with
            // ids icon and title.
            val title = customView.findViewById<AppCompatTextView>(R.id.title)

            // 4. 从 adapter 获取数据并赋值
            icon.setImageResource(adapter.getIcon(i))
            title.text = adapter.getTitle(i)

            // 5. 将 customView 设置给对应的 Tab
            tab?.customView = customView
            // The tag is the tab key that selectTabByKey, the click handler below and
            // tabSelectedListener read back.
            customView.tag = adapter.getTabKey(i)
            // Taps are debounced by ClickUtils. For the profile and learnCenter tabs, a tap does
            // nothing when validLogin() returns false, so those tabs are only selected after that
            // check passes. The home tab is always selectable.
            ClickUtils.applySingleDebouncing(customView) { clickedView ->
                val tabKey = clickedView.tag as? String
                if ((tabKey == "profile" ||
                     tabKey == "learnCenter") && !validLogin()
                ) {
                    return@applySingleDebouncing
                }
                // Selecting through the layout fires tabSelectedListener, which moves the pager
                // and posts the switch events.
                tabLayout.selectTab(tab)
            }
        }
    }

    /**
     * Every click type first passes validLogin(). Some destinations are wrapped in
     * withNavStateGuard(R.id.mainFragment), while MY_BOOK_SHELF_PAGE and DATA_CENTER_MENU call
     * navigate directly and the activity jumps use jump. Click types not listed fall into the
     * empty else and do nothing.
     */
    private fun onViewClick(
        clickType: ClickType
    ) {
        if (!validLogin()) return
        when (clickType) {
            ClickType.SETTINGS -> {
                jump(SettingsActivity::class.java)
            }

            ClickType.MY_ORDER -> {
                findNavController().withNavStateGuard(R.id.mainFragment) {
                    navigate(MainFragmentDirections.actionMainFragmentToMyOrderFragment())
                }
            }

            ClickType.KNOWLEDGE_SERVICE -> {
                jump(MyKnowledgeActivity::class.java)
            }

            ClickType.EXCHANGE -> {
                findNavController().withNavStateGuard(R.id.mainFragment) {
                    navigate(MainFragmentDirections.actionMainFragmentToExchangeCenterConfirmFragment())
                }
            }

            ClickType.VIP -> {
                findNavController().withNavStateGuard(R.id.mainFragment) {
                    // The VIP branch starts an activity inside the guard block instead of calling
                    // navigate.
                    VipCommodityActivity.jumpVipCommodity(requireContext())
                }
            }

            ClickType.ADD_BOOK_RESOURCE -> {
                findNavController().withNavStateGuard(R.id.mainFragment) {
                    navigate(MainFragmentDirections.actionMainFragmentToCameraFragment(1, null))
                }
            }

            ClickType.RECITING_ANCIENT_POEMS -> {
                jump(AncientPoemReciteListActivity::class.java)
            }

            ClickType.MY_BOOK_SHELF_PAGE -> {
                findNavController().navigate(MainFragmentDirections.actionMainFragmentToMyBookShelfFragment())
            }

            ClickType.SYNCHRONOUS_COURSES -> {
                findNavController().withNavStateGuard(R.id.mainFragment) {
                    // City and grade names default to empty strings when user info is missing. The
                    // city code and grade id are passed through as they are and may be null.
                    val scanCity = ConfigHelper.userDetailInfo?.scanCity.orEmpty()
                    val scanCityCode = ConfigHelper.userDetailInfo?.scanCityCode
                    val gradeName = ConfigHelper.userDetailInfo?.gradeName.orEmpty()
                    val gradeId = ConfigHelper.userDetailInfo?.gradeId
                    navigate(
                        MainFragmentDirections.actionMainFragmentToSynchronousCoursesFragment(
                            scanCity,
                            scanCityCode,
                            gradeName,
                            gradeId
                        )
                    )
                }
            }

            ClickType.VIP_COIN -> {
                findNavController().withNavStateGuard(R.id.mainFragment) {
                    navigate(MainFragmentDirections.actionMainFragmentToVipCoinFragment())
                }
            }
            ClickType.DATA_CENTER_MENU -> {
                // The data-center menu is opened with two empty string arguments.
                findNavController().navigate(
                    MainFragmentDirections.actionMainFragmentToDataCenterMenuFragment(
                        "",
                        ""
                    )
                )
            }

            else -> {}
        }
    }

    /**
     * Sets both the tab and the pager to index 0, and only when the pager is on another page.
     * Selecting the tab also triggers tabSelectedListener, which posts the "switch_tab" event with
     * the "home" key.
     */
    fun switchToHomeFragment() {
        if (binding.viewPager.currentItem != 0) {
            binding.tabLayout.getTabAt(0)?.select()
            binding.viewPager.currentItem = 0

        }
    }

    /**
     * Called from the base class and called again from checkUpgradeGradeAndAdPop after the upgrade
     * popup closes. Each call reselects the tab from the args and repeats the login-dependent
     * checks.
     */
    override fun loadData() {
        super.loadData()
        // Posted to the tab layout's queue so the selection runs after the tabs built in initTabs
        // are in place. The same selectIndex from the args drives both the tab and the pager.
        binding.tabLayout.post {
            binding.tabLayout.getTabAt(mainFragmentArgs.selectIndex)?.select()
            binding.viewPager.currentItem = mainFragmentArgs.selectIndex
        }
        // Runs only for a logged-in user, meaning a non-empty access token. With a cached gradeId
        // the check runs at once. Without one, it waits for getUserDetail and uses the refreshed
        // gradeId. gradeIdEmpty is captured before the refresh, so the check runs only once per
        // loadData.
        if (!TextUtils.isEmpty(ConfigHelper.accessToken)) {
            val gradeId = ConfigHelper.userDetailInfo?.gradeId
            val gradeIdEmpty = gradeId.isNullOrEmpty()
            if (!gradeIdEmpty) {
                checkUpgradeGradeAndAdPop(gradeId)
            }
            loginViewModel.getUserDetail {
                if (gradeIdEmpty) {
                    checkUpgradeGradeAndAdPop(ConfigHelper.userDetailInfo?.gradeId)
                }
            }
        }

    }

    /**
     * requestAdPop requests the home popup ad, unless ConfigHelper.channelReview is set. The
     * promotion check is made only while the user has not upgraded and the args don't skip it. If
     * the check returns null, or returns info without showPopup, the code goes straight to the ad
     * (marking the upgrade done when yearFlag is 1). If showPopup is true, the ad waits until the
     * user picks an option in the popup.
     */
    fun checkUpgradeGradeAndAdPop(gradeId: String?) {
        val requestAdPop: () -> Unit = {
            if (!ConfigHelper.channelReview) {
                homeViewModel.getHomePopAd()
            }
        }
        if (!ConfigHelper.isUserUpgradeGrade() && !mainFragmentArgs.skipUpgradeGradePop) {
            // The fragment itself is the lifecycle owner here, so the observer stays registered
            // until the fragment is destroyed, not just until its view is.
            homeViewModel.checkGradePromotion(gradeId).observe(this) { data ->
                data?.let { info ->
                    if (info.showPopup == true) {
                        showUpgradeNextGradePop(
                            requireContext(),
                            info
                        ) { isStay, nextGradeCode, _ ->
                            if (!isStay) {
                                // Upgrade branch: a null next grade code is sent as an empty
                                // string. Only a true result requests the ad and reruns loadData.
                                // A false result does nothing further.
                                homeViewModel.upGrade(nextGradeCode ?: "").observe(this) { upgraded ->
                                    if (upgraded) {
                                        requestAdPop()
                                        loadData()
                                    }
                                }
                            } else {
                                // Stay branch: loadData is rerun, which re-enters this method for
                                // the same user.
                                loadData()
                            }
                        }
                    } else {
                        // A yearFlag of 1 records through ConfigHelper that the upgrade is done,
                        // so isUserUpgradeGrade() decides later whether the check is skipped.
                        if (info.yearFlag == 1) ConfigHelper.upgradeGradeDone()
                        requestAdPop()
                    }
                }.elseNull {
                    requestAdPop()
                }
            }
        } else {
            requestAdPop()
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Status bar icons are dark and the layout is not full screen.
        ImmersionBar.with(this)
            .apply {
                statusBarDarkFont(true)
                fullScreen(false)
            }
            .init()
    }

    override fun backAction() {
        super.backAction()
        // A second press within 2000 ms of the last toast closes every activity in the task.
        // Example: a press at t=10000 shows the toast and sets lastBackTime to 10000. A press at
        // 11500 exits, because 12000 > 11500. A press at 12500 instead shows the toast again and
        // restarts the window.
        if (lastBackTime + 2000 > System.currentTimeMillis()) {
            activity?.let {
                ActivityCompat.finishAffinity(it)
            }
        } else {
            ToastCustomer.show("再按一次退出应用")
            lastBackTime = System.currentTimeMillis()
        }
    }

    /**
     * Returning true makes the base class route back presses to backAction.
     */
    override fun shouldEnableBackPressHandler() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdJumpListener(event: Event<HomeAdInfoData>) {
    }

    override fun initObserver() {
        super.initObserver()
        // observeSticky means a Uri posted before this observer was registered is still delivered
        // when it attaches. Uris that arrive while no access token is set are dropped, not queued.
        LiveEventBus.get("openRouter", Uri::class.java).observeSticky(this) {
            if (TextUtils.isEmpty(ConfigHelper.accessToken)) return@observeSticky
            openAppExternally(it)
        }
        // The ad with the highest sort is shown, with a null sort ranked as Int.MIN_VALUE.
        // Example: sorts [3, null, 7] pick 7. A null or empty list passes null to showHomeAdPopup.
        // Tapping the ad sends its id to requestAdJumpLink.
        homeViewModel.homePopAdInfo.observe(this) { ads ->
            showHomeAdPopup(
                requireContext(),
                ads?.maxByOrNull { it.sort ?: Int.MIN_VALUE }
            ) { ad ->
                requestAdJumpLink(ad.id)
            }
        }
        // Receives the jump-link result requested by requestAdJumpLink and routes it by function
        // type.
        homeViewModel.homeAdJumpLink.observe(this) { link ->
            dispatcherAdLinkJump(link)
        }
    }

    /**
     * The Uri is handled only when ConfigHelper.isScheme is true. MobclickLink then reports the
     * resolved link to umLinkListener.onLink.
     */
    private fun openAppExternally(uri: Uri) {
        if (ConfigHelper.isScheme) {
            MobclickLink.handleUMLinkURI(
                requireActivity(), uri, umLinkListener
            )
        }
    }

    /**
     * onLink reads the "routePath" query parameter and opens the matching screen. A missing or
     * empty routePath does nothing, and an unknown routePath shows ToastCustomer's no-argument
     * toast.
     */
    private val umLinkListener = object : UMLinkListener {
        override fun onLink(path: String, queryParams: java.util.HashMap<String, String>) {
            LogUtils.e("path=$path queryParams=$queryParams")
            // 在这里对应用内的页面进行跳转
            val routePath = queryParams["routePath"]
            if (routePath.isNullOrEmpty()) return
            when (routePath) {
                "bookDetailPage" -> {
                    // A missing or empty booksId becomes 0. Otherwise booksId is parsed with
                    // toInt, and rankId defaults to an empty string. The other detail fields are
                    // fixed placeholders.
                    bookDetailNewEntryRouter.open(
                        this@MainFragment,
                        BookResourceDetailData(
                            if (queryParams["booksId"].isNullOrEmpty()) 0 else queryParams["booksId"]?.toInt()
                                ?: 0,
                            queryParams["rankId"] ?: "",
                            0,
                            "",
                            "",
                            "",
                            false
                        )
                    ) { homeViewModel }
                }

                "VideoPlay" -> {
                    jump(
                        VideoDetailActivity::class.java,
                        Bundle().apply {
                            // Numeric parameters are parsed with toInt and default to 0 when
                            // absent. A missing businessType falls back to
                            // HOME_CENTER_VIDEO_BUSINESS, and a missing title falls back to a
                            // fixed default string.
                            putId(queryParams["id"]?.toInt() ?: 0)
                            putString("DATA", "")
                            putIndex(queryParams["playIndex"]?.toInt() ?: 0)
                            putIntTyped(
                                queryParams["businessType"]?.toInt() ?: BusinessType.HOME_CENTER_VIDEO_BUSINESS.type
                            )
                            putString("videoName", queryParams["videoName"] ?: "")
                            putString("title", queryParams["title"] ?: "伴学课堂")
                            putString("albumCover", queryParams["albumCover"] ?: "")
                            putString("albumRemark", queryParams["albumRemark"] ?: "")
                            putInt("videoCount", queryParams["videoCount"]?.toInt() ?: 0)
                            putString("videoList", queryParams["videoList"] ?: "")
                        })
                }

                "bookResourcePage" -> {
                    // The id and booksId parameters each become 0 when missing or empty. The
                    // source is sent as the string "MainFragment".
                    findNavController().navigate(
                        MainFragmentDirections.actionMainFragmentToBookResourceListFragment(
                            if (queryParams["id"].isNullOrEmpty()) 0 else queryParams["id"]?.toInt()
                                ?: 0,
                            queryParams["name"] ?: "",
                            "",
                            if (queryParams["booksId"].isNullOrEmpty()) 0 else queryParams["booksId"]?.toInt()
                                ?: 0,
                            "MainFragment",
                            null
                        )
                    )
                }

                "bookExceptionPage" -> {
                    findNavController().navigate(
                        MainFragmentDirections.actionMainFragmentToResourceExceptionFragment(
                            if (queryParams["id"].isNullOrEmpty()) 0 else queryParams["id"]?.toInt()
                                ?: 0,
                            BookResourceDetailData(
                                if (queryParams["booksId"].isNullOrEmpty()) 0 else queryParams["booksId"]?.toInt()
                                    ?: 0,
                                queryParams["rankId"] ?: queryParams["rankld"] ?: "",
                                0,
                                queryParams["type"] ?: "",
                                queryParams["rank_classify_id"] ?: "",
                                queryParams["contentsId"] ?: queryParams["contentsld"] ?: "",
                                false,
                                "",
                                "",
                                if (queryParams["id"].isNullOrEmpty()) 0 else queryParams["id"]?.toInt()
                                    ?: 0,
                                queryParams["h5PageUrl"] ?: "",
                            ),
                            queryParams["thumbUrl"] ?: "",
                            "resource"
                        )
                    )
                }

                else -> ToastCustomer.show()
            }
        }

        // An install callback with no params and an empty Uri is ignored. A non-empty Uri is
        // handed back to MobclickLink with this same listener, so it ends up in onLink. Install
        // params on their own open nothing.
        override fun onInstall(installParams: HashMap<String, String>, uri: Uri) {
            if (installParams.isEmpty() && uri.toString().isEmpty()) return

            if (uri.toString().isNotEmpty()) {
                MobclickLink.handleUMLinkURI(requireActivity(), uri, this)
            }
        }

        override fun onError(p0: String?) {
            LogUtils.e("onError+++++++++++++++++++++p0=$p0")
        }
    }

    /**
     * Requires login and a non-null ad id. The request's result is delivered through
     * homeViewModel.homeAdJumpLink, which initObserver routes to dispatcherAdLinkJump. A null id
     * sends no request.
     */
    internal fun requestAdJumpLink(adId: Int?) {
        if (!validLogin()) return
        Logger.i("qiaomu", "requestAdJumpLink businessId=${adId}")
        adId?.let {
            homeViewModel.getFunctionsLinkByBusiness(
                RequestBusinessType.ADVERTISEMENT, adId
            )
        }.elseNull {
        }
    }

    /**
     * Nothing happens without login or without functionsLink, and a disabled link (isEnable == 0)
     * only shows a toast. functionsType picks the target: 1 opens an app page, 2 a web page, 3 a
     * mini program, 4 an audio album, 5 a video album, 7 and 14 point reading, 8 an answer page, 9
     * dynamic HTML, 10 a clock plan, 11 practice, 12 a video topic, 13 the poem list and 16 a
     * document. 6 does nothing, and any other value shows a toast.
     */
    private fun dispatcherAdLinkJump(adJumpLinkBean: HomeAdJumpLinkBean?) {
        if (!validLogin()) return
        adJumpLinkBean?.functionsLink?.let { functionsLink ->
            if (functionsLink.isEnable == 0) {
                ToastCustomer.show("功能已禁用")
                return
            }
            when (functionsLink.functionsType) {
                1 -> openAppPage(functionsLink.dictCode)
                2 -> {
                    // A shortDTO linkType of 1 opens a short link. Otherwise linkUrl is opened as
                    // it is, and a null linkUrl opens nothing.
                    val isMiniProgram = functionsLink.shortDTO?.linkType == 1
                    if (!isMiniProgram) {
                        functionsLink.linkUrl?.let { linkUrl ->
                            WebAppManager.navigateToWebView(
                                requireContext(),
                                linkUrl,
                                functionsLink.name ?: ""
                            )
                        }.elseNull {

                        }
                    } else {
                        functionsLink.shortDTO.shortCode?.let { shortUrl ->
                            val link = HostProvider.apiHost(requireContext()) + "p/${shortUrl}"
                            WebAppManager.navigateToWebView(
                                requireContext(),
                                link,
                                functionsLink.shortDTO.shortName ?: ""
                            )
                        }.elseNull {

                        }
                    }
                }

                3 -> {
                    // 需要appid,原始ID
                    goToWeChatMiniProgram(functionsLink.servletId, functionsLink.servletPage)
                }

                // Ad-originated audio albums use the HOME_REDIRECT business type, while home menu
                // items use HOME_CENTER types for the same kinds of target.
                4 -> {
                    JumpUtils.jump(
                        this,
                        R.id.mainFragment,
                        MainFragmentDirections.actionMainFragmentToCommonAudioAlbumFragment(
                            functionsLink.id ?: 0,
                            BusinessType.HOME_REDIRECT_AUDIO_ALBUM_BUSINESS.type,
                            "音频专辑",
                            "",
                            ""
                        )
                    )
                }

                5 -> {
                    jump(
                        VideoCenterAlbumActivity::class.java,
                        Bundle().apply {
                            putId(functionsLink.id ?: 0)
                            putIntTyped(BusinessType.HOME_REDIRECT_VIDEO_ALBUM_BUSINESS.type)
                            putBoolean("fromFunction", true)
                            putString(
                                "gradeCode",
                                ConfigHelper.userDetailInfo?.gradeId
                            )
                            putTyped("视频专辑")
                        }
                    )
                }

                6 -> {}

                7 -> {
                    // Both ids come from functionsLink.id, so helpContentId always equals bookId
                    // here. Example: id 42 gives (42, 42). A null id gives (0, 0) and the early
                    // return opens nothing.
                    val (bookId, helpContentId) = resolvePointReadingIds(
                        businessId = functionsLink.id,
                        rankClassifyId = functionsLink.id
                    )
                    if (bookId <= 0) return
                    JumpUtils.jump(
                        this,
                        R.id.mainFragment,
                        MainFragmentDirections.actionGlobalClickReadFragment(
                            ReadAloudOpenParameters(
                                null,
                                bookId,
                                ReadAloudOpenBusinessType.FUNCTIONS_LINK,
                                null,
                                helpContentId
                            ),
                            "",
                            null
                        )
                    )
                }

                8 -> {
                    WebAppManager.openAnswer(
                        requireContext(),
                        BusinessType.HOME_REDIRECT_QUESTION_BUSINESS.type,
                        functionsLink.id ?: 0,
                        mapOf("screenSettings" to (functionsLink.questions?.screenSettings ?: 0))
                    )
                }

                9 -> {
                    findNavController().withNavStateGuard(R.id.mainFragment) {
                        navigate(
                            MainFragmentDirections.actionMainFragmentToDynamicHtmlFragment(
                                functionsLink.name,
                                functionsLink.content
                            )
                        )
                    }
                }

                10 -> {
                    // A missing clock plan id is sent as 0. redirectPage 1 opens the signup list
                    // and 2 opens the plan detail. Any other value, including null, opens nothing.
                    val bundle = Bundle().putId(functionsLink.clockPlan?.id ?: 0)
                    when (functionsLink.clockPlan?.redirectPage) {
                        1 -> jump(SignupPlanActivity::class.java, bundle)

                        2 -> jump(SignUpPlanDetailActivity::class.java, bundle)

                    }
                }

                11 -> {
                    // Unknown or null practice types leave businessType null, but the web jump
                    // still happens with that null type.
                    val businessType = when (functionsLink.practice?.practiceType) {
                        "DICTATION" -> BusinessType.HOME_REDIRECT_DICTATION_BUSINESS.type
                        "SCHULTE" -> BusinessType.HOME_REDIRECT_SCHULTE_BUSINESS.type
                        "ENGLISH_DICTATION" -> BusinessType.HOME_REDIRECT_ENGLISH_DICTATION_BUSINESS.type
                        else -> null
                    }

                    WebAppManager.commonQuestionJumpWeb(
                        requireContext(),
                        businessId = functionsLink.id ?: 0,
                        businessType = businessType,
                        type = 1,
                        practiceType = functionsLink.practice?.practiceType,
                        screenSettings = functionsLink.practice?.screenSettings ?: 0
                    )
                }

                // Opens only when both the video topic and its id are present. The title falls
                // back to a default string when the topic name is null.
                12 -> {
                    functionsLink.videoTopic?.let { topic ->
                        topic.id?.let { topicId ->
                            jump(
                                VideoWeekRecommendActivity::class.java,
                                Bundle().apply {
                                    putId(topicId)
                                    putIntTyped(BusinessType.HOME_REDIRECT_VIDEO_PROJECT_BUSINESS.type)
                                    putString(functionsLink.videoTopic.name ?: "视频专题")
                                }
                            )
                        }
                    }.elseNull {

                    }
                }

                13 -> {
                    functionsLink.id?.let {
                        jump(
                            AncientPoemReciteListActivity::class.java,
                            Bundle().putId(it)
                        )
                    }.elseNull {

                    }
                }

                14 -> {
                    // Same id rule as type 7. Example: id 9 opens the V2 reader with both the book
                    // id and the rank classify id set to 9.
                    val (bookId, helpContentId) = resolvePointReadingIds(functionsLink.id, functionsLink.id)
                    if (bookId <= 0) return
                    WebAppManager.openReadPointV2FromHomeFunction(
                        requireContext(),
                        businessId = bookId,
                        rankClassifyId = helpContentId,
                        businessTypeQuery = "FUNCTIONS_LINK"
                    )
                }

                16 -> {
                    // documentType 1 opens the category list and 2 opens the material detail.
                    // Other values open nothing. Null parentId or id values reach the category
                    // list as the string "null" through toString.
                    when (functionsLink.documentType) {
                        1 -> {
                            // 素材与教案目录页
                            JumpUtils.jump(
                                this,
                                R.id.mainFragment,
                                MainFragmentDirections.actionMainFragmentToDataCenterCategoryListFragment(
                                    functionsLink.documentLibraryV1?.parentId.toString(),
                                    functionsLink.documentLibraryV1?.id.toString(),
                                    functionsLink.name ?: "",
                                    true
                                )
                            )
                        }

                        2 -> {
                            // 素材与教案详情页
                            JumpUtils.jump(
                                this,
                                R.id.mainFragment,
                                MainFragmentDirections.actionMainFragmentToMaterialsDetailsFragment(
                                    functionsLink.documentLibraryV1?.id ?: 0,
                                    true
                                )
                            )
                        }

                    }
                }
                else -> {
                    ToastCustomer.show()
                }
            }
        }
    }


    /**
     * Maps a dictionary code to an in-app destination. A null or unlisted code, and
     * "errorNotebook", do nothing. Tab-based codes ("learningCenter", "recommendationPlan",
     * "personalCenter") select a tab instead of navigating, which runs tabSelectedListener.
     */
    private fun openAppPage(dictCode: String?) {
        when (dictCode) {
            "syncCourse" -> {
                findNavController().withNavStateGuard(R.id.mainFragment) {
                    navigate(
                        MainFragmentDirections.actionMainFragmentToSynchronousCoursesFragment(
                            ConfigHelper.userDetailInfo?.scanCity ?: "",
                            ConfigHelper.userDetailInfo?.scanCityCode,
                            ConfigHelper.userDetailInfo?.gradeName ?: "",
                            ConfigHelper.userDetailInfo?.gradeId,
                        )
                    )
                }
            }

            "materialsDownload" -> {
                JumpUtils.jump(
                    this,
                    R.id.mainFragment,
                    MainFragmentDirections.actionMainFragmentToDataCenterMenuFragment("", ""),
                    false
                )
            }

            "learningCenter" -> {
                // Index 1 is the learn-center page given the order set in initTabs.
                binding.tabLayout.getTabAt(1)?.select()
            }

            "octopusCoin" -> {
                JumpUtils.jump(
                    this,
                    R.id.mainFragment,
                    MainFragmentDirections.actionMainFragmentToVipCoinFragment(),
                    false
                )
            }

            "VIPMember" -> findNavController().withNavStateGuard(R.id.mainFragment) {
                VipCommodityActivity.jumpVipCommodity(requireContext())
            }

            "poemRecitation" -> {
                jump(AncientPoemReciteListActivity::class.java)
            }

            "exchangeCenter" -> {
                findNavController().withNavStateGuard(R.id.mainFragment) {
                    navigate(MainFragmentDirections.actionMainFragmentToExchangeCenterConfirmFragment())
                }
            }

            "errorNotebook" -> {

            }

            "recommendationPlan" -> {
                // The event is posted before the tab switch, so the learn-center side receives
                // "recommendationPlan" and then the tab selection.
                EventBus.getDefault().post(Event("recommendationPlan"))
                selectTabByKey("learnCenter")
            }

            "bookScanCode" -> {
                findNavController().withNavStateGuard(R.id.mainFragment) {
                    navigate(MainFragmentDirections.actionMainFragmentToCameraFragment(1, null))
                }
            }

            "personalCenter" -> selectTabByKey("profile")

            "functionsVideoCenter" -> jump(VideoCenterActivity::class.java)

            //我的书架
            "myBookshelf" -> findNavController().navigate(
                MainFragmentDirections.actionMainFragmentToMyBookShelfFragment()
            )
        }
    }

    /**
     * Requires login and a non-null course id. The id is passed to the course detail screen along
     * with the flag true.
     */
    private fun goToSynchronousCoursesDetail(courseId: Int?){

            if (!validLogin()) return

            if (courseId != null) {
                findNavController().withNavStateGuard(R.id.mainFragment) {
                    navigate(
                        MainFragmentDirections.actionMainFragmentToSynchronousCurseDetailFragment(
                            courseId,
                            true
                        )
                    )
                }
            }
    }

    /**
     * Set on HomeFragment in initTabs, so every home-page interaction arrives here.
     */
    val homeInteractionListener = object : HomeFragment.HomeInteractionListener {
        override fun onHomeViewClick(
            clickType: ClickType
        ) {
            // Click types from the home page share onViewClick with the profile page.
            onViewClick(clickType)
        }

        override fun onAdItemClickListener(homeAdInfoData: HomeAdData) {
            requestAdJumpLink(homeAdInfoData.id)
        }

        /**
         * 点击同步学课程
         */
        override fun onSynchronousCourseItemClick(id: Int?) {
            goToSynchronousCoursesDetail(id)
        }

        // Home menu items are routed by functionsType, much like dispatcherAdLinkJump but with the
        // HOME_CENTER business types. Unlisted types do nothing.
        override fun onMenuItemClick(item: AppFunctionData.AppFunction?) {
            if (!validLogin()) return

            when (item?.functionsType) {
                1 -> {
                    openAppPage(item.functionConfig?.dictCode)
                }
                2 -> {
                    // 网页链接，附带业务参数
                    val linkUrl = item.functionConfig?.linkUrl.orEmpty()
                    if (linkUrl.isEmpty()) {
                        return
                    }
                    // The function id prefers the item's own functionsId, then the config's, then
                    // 0.
                    val functionId = item.functionsId ?: item.functionConfig?.functionsId ?: 0
                    val bookWorkId = item.functionConfig?.businessId ?: 0
                    // appendUrlParams takes the book work id as its businessType argument and the
                    // function id as its businessId argument. Example: link "/x" with bookWorkId 5
                    // and functionId 9 gives "/x?businessType=5&businessId=9".
                    val linkWithParams = appendUrlParams(linkUrl, bookWorkId, functionId)

                    findNavController().withNavStateGuard(R.id.mainFragment) {
                        val action =
                            MainFragmentDirections.actionMainFragmentToWebViewFragment(
                                linkWithParams,
                                ""
                            )
                        navigate(action)
                    }
                }
                3 ->{
                    // Passes the config's servlet id and page, either of which may be null, to the
                    // mini-program launcher.
                    goToWeChatMiniProgram(
                        item.functionConfig?.servletId,
                        item.functionConfig?.servletPage
                    )
                }
                4 -> {
                    // 音频专辑
                    findNavController().withNavStateGuard(R.id.mainFragment) {
                        // The album id comes only from functionConfig.functionsId, falling back to
                        // 0.
                        val albumId = item.functionConfig?.functionsId ?: 0
                        val audioBusinessType =
                            BusinessType.HOME_CENTER_AUDIO_BUSINESS.type
                        navigate(
                            MainFragmentDirections.actionMainFragmentToCommonAudioAlbumFragment(
                                albumId,
                                audioBusinessType,
                                "音频专辑", "", ""
                            )
                        )
                    }
                }
                5 -> {
                    // 视频专辑
                    jump(
                        VideoCenterAlbumActivity::class.java,
                        Bundle().apply {
                            putId(item.functionConfig?.functionsId ?: 0)
                            putIntTyped(BusinessType.HOME_CENTER_VIDEO_BUSINESS.type)
                            putBoolean("fromFunction", true)
                            putString(
                                "gradeCode",
                                ConfigHelper.userDetailInfo?.gradeId
                            )
                            putTyped("视频专辑")
                        }
                    )
                }
                // The book id prefers item.functionsId, then the config's id. helpContentId uses
                // item.functionsId, or the book id when that is null. Example: functionsId null
                // and config id 12 give (12, 12). If both are null, the book id is 0 and nothing
                // opens.
                7->{
                    // 点读
                    val (bookId, helpContentId) = resolvePointReadingIds(
                        item.functionsId ?: item.functionConfig?.functionsId,
                        item.functionsId
                    )
                    if (bookId <= 0) return
                    JumpUtils.jump(
                        this@MainFragment,
                        R.id.mainFragment,
                        MainFragmentDirections.actionGlobalClickReadFragment(
                            ReadAloudOpenParameters(
                                null,
                                bookId,
                                ReadAloudOpenBusinessType.FUNCTIONS,
                                null,
                                helpContentId
                            ),
                            "",
                            null
                        )
                    )
                }
                14 -> {
                    // 点读 V2
                    val (bookId, helpContentId) = resolvePointReadingIds(
                        item.functionsId ?: item.functionConfig?.functionsId,
                        item.functionsId
                    )
                    // Unlike ad type 14, no businessTypeQuery argument is passed here.
                    if (bookId <= 0) return
                    WebAppManager.openReadPointV2FromHomeFunction(
                        requireContext(),
                        businessId = bookId,
                        rankClassifyId = helpContentId
                    )
                }

                8 -> {
                    // 跳转到答题
                    val questionBusinessId = item.functionsId ?: item.functionConfig?.functionsId ?: 0
                    WebAppManager.openAnswer(
                        requireContext(),
                        BusinessType.HOME_CENTER_ANSWER_BUSINESS.type,
                        questionBusinessId,
                        mapOf("screenSettings" to (item.screenSettings ?: 0))
                    )
                }

                11 ->{
                    // 套卷考试
                    val functionBusinessId = item.functionsId ?: item.functionConfig?.functionsId ?: 0
                    // Here practiceType and screenSettings come from the item, not from the ad's
                    // practice object.
                    val businessType = when (item.practiceType){
                        "DICTATION" -> BusinessType.HOME_CENTER_DICTATION_BUSINESS.type
                        "SCHULTE" -> BusinessType.HOME_CENTER_SCHULTE_BUSINESS.type
                        "ENGLISH_DICTATION" -> BusinessType.HOME_CENTER_ENGLISH_DICTATION_BUSINESS.type
                        else -> null
                    }
                    WebAppManager.commonQuestionJumpWeb(
                        requireContext(),
                        businessId = functionBusinessId,
                        businessType = businessType,
                        type = 1,
                        practiceType = item.practiceType,
                        screenSettings = item.screenSettings ?: 0
                    )
                }
            }
        }

        /**
         * 跳转资料中心分类列表
         */
        override fun onDataCenterItemClick(parentId: Int?, id: Int?, homeEnum: Int?) {
            // Requires login. GRADE and RECOMMENDED open the category list, titled with the user's
            // grade name for GRADE and with the enum's displayName for RECOMMENDED. BOOK_SUPPORT
            // opens the material detail. Any other value, including null, opens nothing. A null
            // parentId or id reaches the list as the string "null".
            if (!validLogin()) return
            if (homeEnum == HomeCategoryEnum.GRADE.value || homeEnum == HomeCategoryEnum.RECOMMENDED.value) {
                //资料中心目录页
                JumpUtils.jump(
                    this@MainFragment,
                    R.id.mainFragment,
                    MainFragmentDirections.actionMainFragmentToDataCenterCategoryListFragment(
                        parentId.toString(),
                        id.toString(),
                        if (homeEnum == HomeCategoryEnum.GRADE.value) {
                            ConfigHelper.userDetailInfo?.gradeName
                        } else {
                            HomeCategoryEnum.fromValue(homeEnum)?.displayName
                        },
                        true
                    )
                )
            } else if (homeEnum == HomeCategoryEnum.BOOK_SUPPORT.value) {
                // 素材与教案详情页
                JumpUtils.jump(
                    this@MainFragment,
                    R.id.mainFragment,
                    MainFragmentDirections.actionMainFragmentToMaterialsDetailsFragment(
                        id ?: 0,
                        true
                    )
                )
            }
        }
    }

    /**
     * 解析点读所需的两个 id：
     * - bookWorkId：businessId，为空时为 0
     * - helpContentId：优先 rankClassifyId，其次 bookWorkId
     */
    private fun resolvePointReadingIds(
        businessId: Int?,
        rankClassifyId: Int?,
    ): Pair<Int, Int> {
        // Example: (null, 7) gives (0, 7). Every caller returns when the book id is 0 or below, so
        // a helpContentId alone never opens anything.
        val bookWorkId = businessId ?: 0
        val helpContentId = rankClassifyId ?: bookWorkId
        return bookWorkId to helpContentId
    }

    /**
     * Set on ProfileFragment in initTabs. Profile clicks go through the same onViewClick login
     * gate and routing as home clicks.
     */
    val profileInteractionListener = object : ProfileFragment.ProfileInteractionListener {
        override fun onProfileViewClick(
            clickType: ClickType
        ) {
            onViewClick(clickType)
        }

    }

    private fun appendUrlParams(
        baseUrl: String,
        businessType: Int,
        businessId: Int
    ): String {
        // Uri.Builder appends both parameters to any existing query and encodes them. Example:
        // "/x?a=1" gives "/x?a=1&businessType=5&businessId=9".
        return try {
            val uri = Uri.parse(baseUrl)
                .buildUpon()
                .appendQueryParameter("businessType", businessType.toString())
                .appendQueryParameter("businessId", businessId.toString())
                .build()
            uri.toString()
        } catch (e: Exception) {
            // If parsing throws, the parameters are joined by hand, using "&" when the URL already
            // contains "?" and "?" otherwise.
            val separator = if (baseUrl.contains("?")) "&" else "?"
            "$baseUrl${separator}businessType=$businessType&businessId=$businessId"
        }
    }

    private fun goToWeChatMiniProgram(
        userName: String?,
        path: String?,
    ) {
        // Returns silently when WeChat is not installed.
        if (!requireContext().isWeChatInstalled()) return
        // A null API object counts as 0, which is below the required support level, so it gets the
        // same unsupported-version toast and no launch.
        if (MyApplication.instance().api?.wxAppSupportAPI?:0 < 671090490){
            ToastCustomer.show("当前微信版本不支持客服功能")
            return
        }
        val req = WXLaunchMiniProgram.Req().apply {
            // 填小程序原始id
            this.userName = userName
            //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
            this.path = path
        }
        // The request is sent through the application's shared WeChat API object. If that object
        // is null, nothing is sent.
        MyApplication.instance().api?.sendReq(req)
    }
}
