/*
 * Drives the home screen: it builds the top hot-menu row, the paged function grid, the bookshelf
 * card, three ad areas, the VIP course tabs and the data-centre tabs, and sends every click to a
 * HomeInteractionListener or to analytics. loadData registers event-bus observers and calls
 * fetchData. For a guest, fetchData requests everything directly. For a logged-in user it first
 * requests user details, and the userDetailInfo observer then loads courses, functions and
 * documents for that grade. Each LiveData observer in initObserver renders one section. Grade and
 * city live in ConfigHelper.userDetailInfo, which the popups and several loaders share;
 * per-position sets and visibility trackers keep exposure reports to one per data load.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.visible
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.lorlavio.classroom.R
import com.lorlavio.classroom.adapter.CoursePagerAdapter
import com.lorlavio.classroom.adapter.DataCenterPageAdapter
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.AppFunctionData
import com.lorlavio.classroom.data.AppFunctionParam
import com.lorlavio.classroom.data.BookResourceDetailData
import com.lorlavio.classroom.data.ClickType
import com.lorlavio.classroom.data.CruseInfoData
import com.lorlavio.classroom.data.DialogShowFlag
import com.lorlavio.classroom.data.DocumentLibraryHomeData
import com.lorlavio.classroom.data.DocumentLibraryHomeParam
import com.lorlavio.classroom.data.HomeAdData
import com.lorlavio.classroom.data.HomeBookInfoData
import com.lorlavio.classroom.data.HomeMenuData
import com.lorlavio.classroom.data.HomeMenuType
import com.lorlavio.classroom.data.UserInfo
import com.lorlavio.classroom.databinding.FragmentHomeBinding
import com.lorlavio.classroom.popup.HomeMenuClassifyPop
import com.lorlavio.classroom.popup.SelectGradeRegionPopup
import com.lorlavio.classroom.refactor.core.cache.UserMemberCardManager
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeInVisible
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setHeight
import com.lorlavio.classroom.refactor.core.extension.unInVisible
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewEntryRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewGrayRouter
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewRouteMode
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.refactor.utils.VideoInteractiveH5PreloadManager
import com.lorlavio.classroom.utils.AnalyticsManager
import com.lorlavio.classroom.utils.AnalyticsTrackHelper
import com.lorlavio.classroom.utils.AutoHeightPagerAdapter
import com.lorlavio.classroom.utils.FilterConfig
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.ViewVisibilityTracker
import com.lorlavio.classroom.utils.getDp
import com.lorlavio.classroom.utils.isTablet
import com.lorlavio.classroom.utils.validLogin
import com.lorlavio.classroom.viewmodel.CourseViewModel
import com.lorlavio.classroom.viewmodel.HomeDataCenterViewModel
import com.lorlavio.classroom.viewmodel.HomeViewModel
import com.lorlavio.classroom.viewmodel.LoginViewModel
import com.lorlavio.classroom.viewmodel.MenuClassifyViewModel
import com.lorlavio.classroom.viewmodel.SysDictType
import com.lorlavio.classroom.widget.HomeItemView
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.launch

/**
 * 首页
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * Uses the one-argument FragmentHomeBinding.inflate with the fragment's own layoutInflater, so
     * neither the passed inflater nor container is used.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    override val analyticsPageId: String = "home"

    //适配器
    private var mAdapter: AutoHeightPagerAdapter? = null

    /**
     * Set through setListener, or copied from the parent MainFragment in onAttach if still null,
     * and cleared in onDetach. Every caller uses ?., so clicks made while it is null do nothing.
     */
    private var homeInteractionListener: HomeInteractionListener? = null
    private val viewModel: HomeViewModel by viewModels()
    private val bookDetailNewGrayRouter: BookDetailNewGrayRouter by viewModels()
    /**
     * Lazy because the viewModels() delegate can only be read once the fragment is attached;
     * building the router in a plain initializer would read it during construction.
     */
    private val bookDetailNewEntryRouter by lazy { BookDetailNewEntryRouter(bookDetailNewGrayRouter) }
    private val menuClassifyViewModel: MenuClassifyViewModel by viewModels()
    private var coursePagerAdapter: CoursePagerAdapter? = null
    private var homeMenuClassifyPop: HomeMenuClassifyPop? = null
    private var dataCenterPageAdapter: DataCenterPageAdapter? = null
    /**
     * Last non-empty course category list; it is handed to coursePagerAdapter.notifyCategoryChange
     * after the tabs are built.
     */
    private var categories: List<CruseInfoData>? = null
    /**
     * Set to NEED_SHOW when an item is picked inside the all-functions popup; onVisible reopens
     * the popup and resets this to NO_SHOW once it is actually showing.
     */
    private var isShowDialog: DialogShowFlag? = null
    /**
     * Data for the all-functions popup, with null entries dropped. It stays null until
     * menuClassifyViewModel emits, and the popup is built with whatever value it holds at that
     * moment.
     */
    private var allMenuClassifyData: List<AppFunctionData>? = null
    /**
     * Functions of the first group, minus excluded dict codes, capped at topMenuGridSize.
     * initRecyclerView adds one llHomeMenu child per entry, and the scroll listener relies on that
     * one-to-one index match when it casts llHomeMenu[index].
     */
    private var hotMenuDataList: List<AppFunctionData.AppFunction>? = null
    private var menuClassifyData: List<AppFunctionData>? = null
    private val loginViewModel: LoginViewModel by viewModels()
    /**
     * Activity-scoped, so the course pages and data-centre pages created by the pager adapters can
     * share the same instances with this fragment.
     */
    private val courseViewModel: CourseViewModel by activityViewModels()
    private val homeDataCenterViewModel: HomeDataCenterViewModel by activityViewModels()
    /**
     * Only written when a response has a non-null booksId and never cleared afterwards. The
     * csNowStudy click reads it for both the no-resource branch and the detail branch.
     */
    private var homeBookInfoData: HomeBookInfoData? = null
    /**
     * The area tracker watches the top-right and bottom-right tiles and the list tracker watches
     * list-ad rows; both are reset when their data reloads and cleared in onDestroy.
     */
    private val ceramicAreaVisibilityTracker = ViewVisibilityTracker()
    private val ceramicListVisibilityTracker = ViewVisibilityTracker()
    /**
     * Rechecks both trackers. The scroll listener removes any pending copy before posting a new
     * one 100 ms later, so this runs once after scrolling pauses rather than on every scroll
     * event.
     */
    private val nsvScrollRunnable = Runnable {
        ceramicAreaVisibilityTracker.checkAllVisibility()
        ceramicListVisibilityTracker.checkAllVisibility()
    }
    
    // 防重复上报：轮播图已上报的位置集合
    private val reportedBannerPositions = mutableSetOf<Int>()
    // 防重复上报：广告位已上报的位置集合
    private val reportedTileLeftPositions = mutableSetOf<Int>()
    // 列表广告当前使用的挂载监听
    private var listAttachListener: RecyclerView.OnChildAttachStateChangeListener? = null

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Only wires views and listeners here; no content is shown until the observers in initObserver
     * receive data.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mAdapter = AutoHeightPagerAdapter()
        binding.autoHeightViewPager.adapter = mAdapter
        binding.autoHeightViewPager.currentItem = 0
        // The function-grid pager only moves the custom indicator; the indicator's page count is
        // set in the appFunctionData observer.
        binding.autoHeightViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.indicator.setCurrentPosition(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        
        // 添加图书 & 扫码
        ClickUtils.applySingleDebouncing(
            arrayOf<View>(binding.tvAddBookResource, binding.clTopLayout.icScan)
        ) { view ->
            if(!validLogin())return@applySingleDebouncing
            // Both the add-book text and the scan icon share this handler. Only the analytics
            // label differs, chosen by view id, and both send ADD_BOOK_RESOURCE.
            trackHomeFunctionClick(
                null,
                if (view.id == binding.tvAddBookResource.id) "添加图书" else "扫码",
                null,
                "function_area"
            )
            homeInteractionListener?.onHomeViewClick(
                ClickType.ADD_BOOK_RESOURCE
            )
        }

        //更多课程
        ClickUtils.applySingleDebouncing(binding.tvMore) {
            trackHomeFunctionClick(null, "更多课程", null, "vip_course")
            homeInteractionListener?.onHomeViewClick(
                ClickType.SYNCHRONOUS_COURSES
            )
        }

        ClickUtils.applySingleDebouncing(binding.csNowStudy) {
            // A status of 0 sends the user to the no-resource page with the rank name ("" when
            // null) instead of the detail page. When homeBookInfoData is null, the comparison is
            // false and the null check below also skips, so the tap does nothing.
            if (homeBookInfoData?.status == 0) {
                val directions =
                    MainFragmentDirections.actionGlobalNoResourceFragment(homeBookInfoData?.rankName ?: "")
                navigateFromMain(directions)
                return@applySingleDebouncing
            }

            // Tracks the click before opening; openBookDetailByGray itself returns without
            // navigating when booksId is null or not positive.
            if (homeBookInfoData != null) {
                trackHomeCourseClick(
                    bizId = homeBookInfoData!!.booksId,
                    bizType = "book",
                    title = homeBookInfoData!!.rankName,
                    position = "bookshelf_start_study"
                )
                openBookDetailByGray(homeBookInfoData!!)
            }
        }

        // The grade/region label and the avatar (next handler) both open the grade popup, and both
        // require login first.
        ClickUtils.applySingleDebouncing(binding.clTopLayout.llGradeRegion) {
            if(!validLogin())return@applySingleDebouncing
            showSelectGradePopup()
        }

        ClickUtils.applySingleDebouncing(binding.clTopLayout.imgAvatar) {
            if(!validLogin())return@applySingleDebouncing
            showSelectGradePopup()
        }

        // Navigation goes through navigateFromMain, so it is ignored unless the nav controller is
        // currently at mainFragment.
        ClickUtils.applySingleDebouncing(binding.tvCheckShelf) {
            if(!validLogin())return@applySingleDebouncing
            trackHomeFunctionClick(null, "查看全部图书", null, "bookshelf")
            val directions = MainFragmentDirections.actionMainFragmentToMyBookShelfFragment()
            navigateFromMain(directions)
        }

        // Clearing lastDocumentLibraryGradeCode makes loadDocumentLibraryHome send its request
        // again even if the grade is unchanged. finishRefresh(2000) ends the spinner after a fixed
        // delay, not when the requests finish.
        binding.refreshLayout.setOnRefreshListener {
            lastDocumentLibraryGradeCode = null
            fetchData()
            binding.refreshLayout.finishRefresh(2000)
        }

        // Debounces exposure checks. For example, scroll events at 0, 30 and 60 ms each cancel the
        // pending runnable, so the checks run once, at about 160 ms.
        binding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            binding.nestedScrollView.removeCallbacks(nsvScrollRunnable)
            binding.nestedScrollView.postDelayed(nsvScrollRunnable, 100)
            // 从顶部开始滑动时取消选中，回到顶部时恢复选中
            when {
                // Only the transitions matter: leaving the very top deselects every hot-menu item,
                // and landing exactly on 0 reselects them all. Scrolls between two non-zero
                // offsets change nothing.
                oldScrollY == 0 && scrollY > 0 -> {
                    hotMenuDataList?.forEachIndexed { index, _ ->
                        val itemView = binding.llHomeMenu[index] as HomeItemView
                        itemView.setViewSelected(false)
                    }
                }

                oldScrollY > 0 && scrollY == 0 -> {
                    hotMenuDataList?.forEachIndexed { index, _ ->
                        val itemView = binding.llHomeMenu[index] as HomeItemView
                        itemView.setViewSelected(true)
                    }
                }
            }
        })

        // On touch down the parent is asked not to intercept, so a vertical scroll container does
        // not take the gesture from the banner, and on up this is released again. Returning false
        // leaves the banner's own touch handling in place.
        binding.banner.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    v?.parent?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP -> {
                    v?.parent?.requestDisallowInterceptTouchEvent(false)
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = Math.abs(event.x - event.x)
                    val dy = Math.abs(event.y - event.y)
                    v?.parent?.requestDisallowInterceptTouchEvent(dx > dy * 1.5)
                }
            }
            false
        }
        // 监听 banner 滑动，同步更新自定义指示器
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // position is zero-based, so the third page of five reads "3/5".
            override fun onPageSelected(position: Int) {
                // 在滑动时更新指示器
                binding.tvIndicator.text = "${position + 1}/${binding.banner.realCount}"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    /**
     * Builds the detail request from booksId and rankId (rankId both as a string, "" when null,
     * and as an int, 0 when null). The router decides which detail screen to use. Its old-screen
     * fallback navigates from main with detailRouteMode defaulted to OLD when the data carries
     * none.
     */
    private fun openBookDetailByGray(data: HomeBookInfoData) {
        val bookId = data.booksId ?: 0
        val rankId = data.rankId?.toString().orEmpty()
        if (bookId <= 0) {
            return
        }
        bookDetailNewEntryRouter.open(
            fragment = this,
            bookData = BookResourceDetailData(
                bookId,
                rankId,
                data.rankId ?: 0,
                "",
                "",
                "",
                false
            ),
            openOld = { bookData ->
                val directions: NavDirections =
                    MainFragmentDirections.actionMainFragmentToBookResourceDetailFragment(
                        bookData.copy(detailRouteMode = bookData.detailRouteMode ?: BookDetailNewRouteMode.OLD)
                    )
                navigateFromMain(directions)
            }
        )
    }

    /**
     * Rebuilds the top row from hotMenuDataList, removing previous children first so repeated
     * emissions do not stack. Each HomeItemView gets 6 on tablets and otherwise the list size; for
     * example, four items on a phone pass 4.
     */
    private fun initRecyclerView() {
        binding.llHomeMenu.removeAllViews()
        hotMenuDataList?.forEachIndexed { _, it ->
            binding.llHomeMenu.addView(HomeItemView(requireContext(), null).apply {
                setItemView(it, if (activity?.let { act -> isTablet(act) } == true) 6 else hotMenuDataList?.size ?: 0)
                // A tap goes through handMenuItemClick, which tracks the tap and forwards it to
                // the listener, and also sends a separate top-feature click event with the
                // function id.
                onItemClick = {
                    handMenuItemClick(it)
                    AnalyticsTrackHelper.homeTopAllFeatureClick(requireContext(), it.functionsId)
                }
            })
        }
    }

    /**
     * Navigates only while the current destination is mainFragment. A second quick tap, or a tap
     * after leaving, is dropped instead of running an action from a destination that may not
     * define it, where NavController.navigate would throw.
     */
    private fun navigateFromMain(directions: NavDirections) {
        val navController = findNavController()
        val current = navController.currentDestination
        val isCurrentAtMainFragment = current?.id == R.id.mainFragment
        if (!isCurrentAtMainFragment) return
        navController.navigate(directions)
    }

    /**
     * Must run after setupWithViewPager, because tabCount is 0 until the tabs exist. Each tab's
     * view is replaced by the custom layout, titled by adapter.getTitle, or "" when the adapter is
     * null.
     */
    private fun setupCustomTabs(tabLayout: TabLayout, adapter : CoursePagerAdapter?) {
        val tabCount = tabLayout.tabCount
        for (position in 0 until tabCount){
            val tab = tabLayout.getTabAt(position)
            val customView = LayoutInflater.from(requireContext())
                .inflate(R.layout.custom_course_tab_item, binding.courseTabLayout, false)

            val tvTitle = customView.findViewById<AppCompatTextView>(R.id.tv_course_title)
            tvTitle.text = adapter?.getTitle(position) ?: ""

            tab?.customView = customView
        }
    }

    private fun allMenuData(): HomeMenuData {
        return HomeMenuData(
            name = "全部功能",
            icon = R.drawable.ic_all_functions,
            type = HomeMenuType.ALL_FUNCTIONS,
            bgColor = R.color.color_FFE9D8FF
        )
    }

    /**
     * Registers the event-bus observers before the first fetch, so refresh events raised from then
     * on reach this fragment.
     */
    override fun loadData() {
        super.loadData()
        initEventListener()
        lifecycleScope.launch {
        }

        fetchData()

    }

    /**
     * No token means guest mode: functions are loaded with the cache flag and the stored gradeId,
     * and courses and documents with empty codes. With a token only user detail is requested, and
     * its observer in initObserver starts the grade-based loads.
     */
    private fun fetchData() {
        if (TextUtils.isEmpty(ConfigHelper.accessToken)) {
            //未登录
            loadFunctionsList(true, ConfigHelper.userDetailInfo?.gradeId)
            loadSynchronousCourses("", "")
            loadDocumentLibraryHome("")
        } else {
            //登录后
            loginViewModel.getUserDetail()
        }

        // The ceramic ad area is requested even during channel review; only the list ads and the
        // promotion banner are skipped there.
        viewModel.getCeramicAdInfo()
        // 渠道审核中不请求广告
        if (!ConfigHelper.channelReview) {
            viewModel.getAdListAd()
            viewModel.getHomePagePromotion()
        }
        // The popup data is always requested with an empty grade code and hasAll = 1, whatever
        // grade is selected.
        loadPopMenuClassify(hasAll = 1)
    }

    /**
     * Feeds menuClassifyViewModel, which is separate from viewModel.getFunctionsList, so the popup
     * and the grid pager get their data from independent requests.
     */
    private fun loadPopMenuClassify(gradeCode: String? = "", hasAll: Int? = 0) {
        val functionParam = setFunctionParam(gradeCode, hasAll)
        menuClassifyViewModel.getFunctionsList(functionParam)
    }

    /**
     * Only the guest branch of fetchData passes true for mIsLoadCache; every other caller uses the
     * default false.
     */
    private fun loadFunctionsList(
        mIsLoadCache: Boolean = false,
        gradeCode: String? = "",
        hasAll: Int? = 0
    ) {
        val functionParam = setFunctionParam(gradeCode, hasAll)
        viewModel.getFunctionsList(functionParam, mIsLoadCache)
    }

    /**
     * Combines a fixed list of numeric ids with the dictCodes string-array resource into one
     * request. It calls requireContext, so it may only run while the fragment is attached.
     */
    private fun setFunctionParam(
        gradeCode: String?,
        hasAll: Int?
    ): AppFunctionParam {
        val dictCodesArray = requireContext().resources.getStringArray(R.array.dictCodes)
        val list = dictCodesArray.toMutableList()
        val functionParam = AppFunctionParam(
            arrayListOf(1, 2, 3, 4, 5, 6, 7, 8, 11, 14),
            list,
            gradeCode,
            hasAll
        )
        return functionParam
    }

    /**
     * Book info is only requested with a token. The grade/city label is redrawn from stored user
     * info on every resume, so changes saved while another screen was open are shown on return.
     */
    override fun onResume() {
        super.onResume()
        // 上报页面显示事件
        AnalyticsTrackHelper.homeShow(requireContext())
        
        if (!TextUtils.isEmpty(ConfigHelper.accessToken)) {
            viewModel.getHomeBookInfo()
        }

        updateGradeCity(ConfigHelper.userDetailInfo?.gradeName, ConfigHelper.userDetailInfo?.scanCity)
        
        // 预加载 H5 Shell
        VideoInteractiveH5PreloadManager.preloadShellIfNeeded()
    }

    /**
     * Reopens the all-functions popup after an item in it was picked. The flag drops to NO_SHOW
     * only when isShow reports true, so if showing fails the next onVisible tries again.
     */
    override fun onVisible() {
        super.onVisible()
        // 显示全部功能Dialog
        if (isShowDialog == DialogShowFlag.NEED_SHOW) {
            homeMenuClassifyPop?.show()
            if (homeMenuClassifyPop?.isShow == true) {
                isShowDialog = DialogShowFlag.NO_SHOW
            }
        }
    }

    /**
     * Observers are bound to the fragment's own lifecycle, not the view lifecycle, and are
     * registered each time loadData runs.
     */
    private fun initEventListener() {

        // Forces a course reload with the stored grade and city, then fetchData. When logged in,
        // that fetch triggers another, non-forced course load through the userDetailInfo observer.
        LiveEventBus.get("refreshGradeRegion", String::class.java)
            .observe(this) { _ ->
                loadSynchronousCourses(
                    ConfigHelper.userDetailInfo?.gradeId,
                    ConfigHelper.userDetailInfo?.scanCityCode,
                    true
                )
                fetchData()
            }

        //切换到首页刷新数据
        LiveEventBus.get("switch_tab", String::class.java)
            .observe(this) { tabName ->
                if (tabName == "home") {
                    // Only the "home" tab name triggers a refetch; other tab names are ignored.
                    fetchData()
                }
            }

        LiveEventBus.get("refresh_main_data", UserInfo::class.java)
            .observe(this) {
                // The UserInfo payload is ignored; the event only triggers a full fetchData.
                fetchData()
            }

        LiveEventBus.get("refresh_home_book_info", String::class.java).observe(this) {
            // Unlike onResume, this request is sent without checking for a token.
            viewModel.getHomeBookInfo()
        }
        
        // 监听token过期事件
        LiveEventBus.get("token_expiration", String::class.java).observe(this) {
            // token过期时更新显示为默认值，头像显示默认头像
            updateGradeCity(useDefaultAvatar = true)
        }
    }

    override fun initObserver() {
        // Courses and the grade/city label use the values in this response, while functions and
        // the document library read gradeId from ConfigHelper.userDetailInfo. The log line prints
        // both so the two can be compared.
        loginViewModel.userDetailInfo.observe(this) {
            loadSynchronousCourses(it?.gradeId, it?.scanCityCode, false)
            Logger.d(
                "userDetailInfo",
                "接口返回年级=${it?.gradeName},本地缓存年级=${ConfigHelper.userDetailInfo?.gradeName};接口返回地区=${it?.scanCity},本地缓存地区=${ConfigHelper.userDetailInfo?.scanCity}"
            )
            updateGradeCity(it?.gradeName, it?.scanCity)
            loadFunctionsList(gradeCode = ConfigHelper.userDetailInfo?.gradeId)
            // Goes through the grade gate in loadDocumentLibraryHome, so a repeat emission with
            // the same stored grade sends no new request.
            loadDocumentLibraryHome(gradeCode = ConfigHelper.userDetailInfo?.gradeId)
        }

        UserMemberCardManager.memberCardList.observe(this) {
            // Any change to the member card list reloads the avatar through
            // ImageLoader.loadAvatar.
            loadHomeAvatar()
        }

        // The study card is shown only when the response and its booksId are both non-null;
        // anything else shows the empty state and hides the shelf link.
        viewModel.homeBookInfo.observe(this) {
            if (it != null && it.booksId != null) {
                homeBookInfoData = it
                binding.csEmpty.makeGone()
                binding.csNowStudy.makeVisible()
                binding.tvCheckShelf.visibility = View.VISIBLE
                // For example, booksNum 3 gives "查看全部(3本)".
                binding.tvCheckShelf.text =
                    "查看全部(${it.booksNum}本)"
                binding.tvBookName.text = it.rankName
                // A missing or empty cover URL shows the default image instead of the cover; a
                // present one is loaded with a radius of 10.
                if (it.picUrl.isNullOrEmpty()) {
                    binding.imgBook.makeGone()
                    binding.csDefaultImage.makeVisible()
                } else {
                    binding.imgBook.makeVisible()
                    binding.csDefaultImage.makeGone()
                    ImageLoader.loadRadius(
                        requireContext(),
                        it.picUrl,
                        binding.imgBook,
                        10f
                    )
                }
                // With no study time the label becomes invisible, not gone; otherwise the time is
                // formatted by DateUtils.formatTime.
                if (it.lastStudyTime == null) {
                    binding.tvStudyTime.makeInVisible()
                } else {
                    binding.tvStudyTime.makeVisible()
                    val studyTime = it.lastStudyTime ?: 0L
                    binding.tvStudyTime.text = "累计学习：${DateUtils.formatTime(studyTime)}"
                }

            } else {
                binding.imgBook.makeGone()
                binding.csDefaultImage.makeGone()
                binding.csEmpty.makeVisible()
                binding.csNowStudy.makeGone()
                binding.tvCheckShelf.visibility = View.GONE
            }
        }

        // Resets the area tracker and the tile-left dedupe set before rebinding, so each new
        // response can report exposures again. The whole section hides only when banner, top-right
        // and bottom-right are all empty.
        viewModel.homeCeramicAdInfo.observe(this) { resp ->
            ceramicAreaVisibilityTracker.reset()
            reportedTileLeftPositions.clear()
            val hasData = resp.banner.isNotEmpty() ||
                    resp.topRight.isNotEmpty() ||
                    resp.bottomRight.isNotEmpty()
            binding.clEverybodyLearn.visible(hasData)
            if (!hasData) return@observe
            bindBannerAd(resp.banner)
            bindTopRightAd(resp.topRight)
            bindBottomRightAd(resp.bottomRight)
        }

        // Hides the list when the data is null or empty. On page 1 the adapter is cleared first
        // and the list scrolls back to the top once the new data is in.
        viewModel.homeListAdInfo.observe(this) { data ->
            ceramicListVisibilityTracker.reset()
            if (data.isNullOrEmpty()) {
                binding.rvList.makeGone()
            } else {
                binding.rvList.makeVisible()
                val rv = binding.rvList
                if (rv.pageIndex == 1) {
                    rv.dslAdapter.clearItems()
                    rv.dslAdapter.updateAllDataItem()
                }
                // pageSize is Int.MAX_VALUE, so the whole response is applied as a single page.
                rv.dslAdapter.updateData {
                    updatePage = rv.pageIndex
                    pageSize = Int.MAX_VALUE
                    updateDataList = data
                }
                rv.noLoadMore = data.size < Int.MAX_VALUE
                if (rv.noLoadMore) {
                    rv.dslAdapter.toLoadNoMore()
                } else {
                    rv.dslAdapter.toLoadMoreEnd()
                }
                if (rv.pageIndex == 1) {
                    rv.scrollToPosition(0)
                }

                // Maps each attached row back to its ad by adapter position. getOrNull returns
                // null for NO_POSITION (-1) or any index beyond the data, so those rows register
                // no exposure.
                val attachListener = object : RecyclerView.OnChildAttachStateChangeListener {
                    override fun onChildViewAttachedToWindow(view: View) {
                        val position = binding.rvList.getChildAdapterPosition(view)
                        val adData = data.getOrNull(position) ?: return
                        ceramicListVisibilityTracker.trackView("home_list_${adData.id}", view) {
                            AnalyticsTrackHelper.homeListShow(requireContext(), adData.id)
                        }
                    }

                    override fun onChildViewDetachedFromWindow(view: View) {
                    }
                }
                // Removes the previous listener so only one is attached. Otherwise every emission
                // would add another listener still holding an older data list.
                listAttachListener?.let { binding.rvList.removeOnChildAttachStateChangeListener(it) }
                listAttachListener = attachListener
                binding.rvList.addOnChildAttachStateChangeListener(attachListener)

                // 处理首次挂载的 item（只处理一次），并跟踪其可见性
                binding.rvList.post {
                    // Rows that were already attached before the listener was added never trigger
                    // its callback, so after layout they are replayed through the same listener.
                    for (i in 0 until binding.rvList.childCount) {
                        val child = binding.rvList.getChildAt(i)
                        // 复用 attachListener 来触发曝光上报并注册到 tracker
                        attachListener.onChildViewAttachedToWindow(child)
                    }
                }
            }
        }

        // During honor-channel review the section stays hidden whatever data arrives. Otherwise a
        // new adapter is created for each non-empty list, and swiping is turned off so only tab
        // taps change pages.
        viewModel.curseData.observe(this) {

            if (ConfigHelper.honorChannelReview) {
                binding.clVipCourses.visibility = View.GONE
                return@observe
            }
            if (!it.isNullOrEmpty()) {
                binding.clVipCourses.visibility = View.VISIBLE
                categories = it
                coursePagerAdapter = CoursePagerAdapter(childFragmentManager, it, courseViewModel).apply {
                    onItemClickListener = { id ->
                        homeInteractionListener?.onSynchronousCourseItemClick(id)
                    }
                }
                binding.courseViewPager.adapter = coursePagerAdapter
                binding.courseViewPager.setCanScroll(false)
                // Tabs are rebuilt from the adapter here; setupCustomTabs must follow, because it
                // replaces the views of the tabs this call creates.
                binding.courseTabLayout.setupWithViewPager(binding.courseViewPager)
                setupCustomTabs(binding.courseTabLayout, coursePagerAdapter)
                coursePagerAdapter?.notifyCategoryChange(categories)
            } else {
                binding.clVipCourses.visibility = View.GONE
            }

        }

        // Null or empty data is ignored, so the previous menu stays. The first group feeds the top
        // row; groups from index 1 on are flattened, filtered by excluded dict codes and
        // de-duplicated by functionsId to form the pages.
        viewModel.appFunctionData.observe(this) { it ->
            if (it.isNullOrEmpty()) return@observe
            menuClassifyData = it
            LogUtils.e("it=$it")
            var hotMenuData = it.firstOrNull()?.appFunctionsList?.filter {
                !FilterConfig.getExcludeDictCodes().contains(it.functionConfig?.dictCode)
            }?.take(topMenuGridSize())
            hotMenuDataList = hotMenuData

            initRecyclerView()
            val newList = mutableListOf<View>()
            val menuItems =
                extractFilteredAppFunctions(it, 1).filterNot {
                    FilterConfig.getExcludeDictCodes().contains(it.functionConfig?.dictCode)
                }.distinctBy { it.functionsId }

            // Icons per page row: 8 on tablets, 5 otherwise.
            val iconCount = if (activity?.let { act -> isTablet(act) } == true) 8 else 5

            //动态创建view
            val page = mutableListOf<View>()
            val pageWith = GridPageCreator(requireContext(), iconCount) {
                // The local 全部功能 entry (functionsId -1) opens the all-functions popup.
                if (it.functionsId == -1) showAllMenuClassifyPop() else handMenuItemClick(it)
            }
            // For example, on a phone with 12 items the first page holds items 0 to 3 plus the
            // all-functions entry, and the second holds take(10) of the rest, items 4 to 11. There
            // are never more than two pages, so any items after the fourteenth are not shown.
            if (menuItems.isNotEmpty()) {
                // 第一页: 前 iconCount - 1 个 + 最后一个全部功能
                val firstPage = menuItems.take(iconCount - 1).toMutableList().apply {
                    add(createAllFunctionItem())
                }
                page.add(pageWith.createPage(firstPage))
                val otherItems = menuItems.drop(iconCount - 1).take(10).toList()
                if (otherItems.isNotEmpty()) {
                    page.add(pageWith.createPage(otherItems))
                }
            } else {
                // With no items the grid still gets one page holding only the all-functions entry.
                page.add(pageWith.createPage(listOf(createAllFunctionItem())))
            }
            newList.addAll(page)
            mAdapter?.setViews(newList)
            // The indicator shows only when there are two pages.
            binding.indicator.visibility = if (newList.size > 1) View.VISIBLE else View.GONE
            binding.indicator.setPageCount(newList.size)
        }

        menuClassifyViewModel.menuClassifyData.observe(this) {
            // filterNotNull keeps null groups out of the popup; a null emission leaves this null.
            allMenuClassifyData = it?.filterNotNull()
        }


        // An empty or null list hides the data-centre block; otherwise the tabs and pages are
        // rebuilt from scratch.
        viewModel.documentCenterData.observe(this) {
            if (it.isNullOrEmpty()) {
                binding.clDataCenter.visibility = View.GONE
            } else {
                binding.clDataCenter.visibility = View.VISIBLE
                initDataCenter(it)
            }
        }

        // Clearing the dedupe set lets every position of the new data be reported once more. At
        // most the first three ads are used, and a null or empty list hides the banner.
        viewModel.homePromotionAdInfo.observe(this) { homeAdInfoData ->
            reportedBannerPositions.clear()
            homeAdInfoData?.let { item ->
                if (item.isNotEmpty()) {
                    binding.bannerAdvertisement.apply {
                        setAdapter(object : BannerImageAdapter<HomeAdData>(item.take(3)) {
                            override fun onBindView(
                                holder: BannerImageHolder,
                                data: HomeAdData,
                                position: Int,
                                size: Int
                            ) {
                                Glide.with(holder.itemView)
                                    .load(data.coverUrl)
                                    .into(holder.imageView)
                                ClickUtils.applySingleDebouncing(holder.itemView) {
                                    trackHomeBannerClick(data, "banner")
                                    homeInteractionListener?.onAdItemClickListener(data)
                                }
                            }
                        })
                        addBannerLifecycleObserver(requireActivity())
                        // 轮播图上报
                        trackBannerShow(item)
                    }
                    // Tablets scale the height to width × 88 / 375; for example, a width of 750
                    // gives 176.
                    if (isTablet(requireContext())) {
                        binding.bannerAdvertisement.setHeight(
                            (binding.bannerAdvertisement.width * 88 / 375)
                        )
                    }
                    binding.bannerAdvertisement.makeVisible()
                } else {
                    binding.bannerAdvertisement.makeGone()
                }
            } ?: run {
                binding.bannerAdvertisement.makeGone()
            }
        }
    }
    
    /**
     * 轮播图上报
     * 场景：可见 + 当前页触发
     */
    private fun trackBannerShow(adList: List<HomeAdData>) {
        // 监听滑动事件
        binding.bannerAdvertisement.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            
            override fun onPageSelected(position: Int) {
                // 检查可见性明确的可见
                if (binding.bannerAdvertisement.getGlobalVisibleRect(android.graphics.Rect())) {
                    if (reportedBannerPositions.add(position)) {
                        val adInfo = adList.getOrNull(position)
                        adInfo?.let {
                            AnalyticsTrackHelper.homeBannerShow(requireContext(), it.id)
                        }
                    }
                }
            }
        })
        
        // 上报首次默认选中的
        binding.bannerAdvertisement.post {
            // 获取可见状态
            if (binding.bannerAdvertisement.getGlobalVisibleRect(android.graphics.Rect())) {
                if (reportedBannerPositions.add(0)) {
                    val firstAd = adList.firstOrNull()
                    firstAd?.let {
                        AnalyticsTrackHelper.homeBannerShow(requireContext(), it.id)
                    }
                }
            }
        }
    }

    /**
     * Fills the left tile banner, its "n/total" indicator and its exposure reports, which use
     * reportedTileLeftPositions in the same way trackBannerShow uses the promotion set. Clicks are
     * tracked as "tile_left".
     */
    private fun bindBannerAd(banners: List<HomeAdData>?) {
        binding.banner.apply {
            setBannerRound(24f)
            setAdapter(object : BannerImageAdapter<HomeAdData>(banners) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: HomeAdData,
                    position: Int,
                    size: Int
                ) {
                    Glide.with(holder.itemView)
                        .load(data.coverUrl)
                        .into(holder.imageView)
                    ClickUtils.applySingleDebouncing(holder.itemView) {
                        trackHomeBannerClick(data, "tile_left")
                        homeInteractionListener?.onAdItemClickListener(data)
                    }
                }
            })
            addBannerLifecycleObserver(requireActivity())
        }
        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                binding.tvIndicator.text = "${position + 1}/${binding.banner.realCount}"
                
                // 获取可见状态
                if (binding.banner.getGlobalVisibleRect(android.graphics.Rect())) {
                    if (reportedTileLeftPositions.add(position)) {
                        banners?.getOrNull(position)?.let {
                            AnalyticsTrackHelper.homeTileLeftShow(requireContext(), it.id)
                        }
                    }
                }
            }
        })
        binding.banner.post {
            if (binding.banner.getGlobalVisibleRect(android.graphics.Rect())) {
                if (reportedTileLeftPositions.add(0)) {
                    banners?.firstOrNull()?.let {
                        AnalyticsTrackHelper.homeTileLeftShow(requireContext(), it.id)
                    }
                }
            }
        }
        // Sets the indicator to the first page right after the adapter is set; page changes update
        // it from then on.
        binding.tvIndicator.text = "1/${binding.banner.realCount}"
        // The condition passed is whether there is more than one banner; null counts as 0.
        binding.tvIndicator.unInVisible((banners?.size ?: 0) > 1)
        // Tablets size the area to 222 × width / 335; for example, a width of 670 gives 444.
        if (isTablet(requireContext())) {
            binding.llPorcelainArea.setHeight(222 * binding.llPorcelainArea.width / 335)
        }
    }

    /**
     * Only the first entry is used. The image is centre-cropped with 16 dp corners and falls back
     * to a white drawable on error. The exposure key includes the ad id, and the click reports
     * both a tile click and a "recommendation" banner click.
     */
    private fun bindTopRightAd(data: List<HomeAdData>?) {
        if (!data.isNullOrEmpty()) {
            val item = data[0];
            Glide.with(requireContext())
                .load(item.coverUrl)
                .transform(CenterCrop(), RoundedCorners(getDp(16)))
                .error(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_white_16))
                .into(binding.imgTopRight)

            // 点击上报
            ClickUtils.applySingleDebouncing(binding.imgTopRight) {
                AnalyticsTrackHelper.homeTileTopRightClick(requireContext(), data[0].id)
                trackHomeBannerClick(data[0], "recommendation")
                homeInteractionListener?.onAdItemClickListener(data[0])
            }

            // 明确可见性曝光上报
            ceramicAreaVisibilityTracker.trackView(
                "home_tileTopRight_${data[0].id}",
                binding.imgTopRight
            ) {
                AnalyticsTrackHelper.homeTileTopRightShow(requireContext(), data[0].id)
            }
        } else {
            // An empty list only sets the white placeholder image; the view gets no new click or
            // exposure registration.
            binding.imgTopRight.setImageResource(R.drawable.bg_white_16)
        }
    }

    /**
     * Same as the top-right tile for the bottom-right image, except the click sends only the tile
     * event, not a banner click.
     */
    private fun bindBottomRightAd(data: List<HomeAdData>?) {
        if (!data.isNullOrEmpty()) {
            Glide.with(requireContext())
                .load(data[0].coverUrl)
                .transform(CenterCrop(), RoundedCorners(getDp(16)))
                .error(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_white_16))
                .into(binding.imgBottomRight)

            // 点击上报
            ClickUtils.applySingleDebouncing(binding.imgBottomRight) {
                AnalyticsTrackHelper.homeTileBottomRightClick(requireContext(), data[0].id)
                homeInteractionListener?.onAdItemClickListener(data[0])
            }

            // 明确可见性曝光上报
            ceramicAreaVisibilityTracker.trackView(
                "home_tileBottomRight_${data[0].id}",
                binding.imgBottomRight
            ) {
                AnalyticsTrackHelper.homeTileBottomRightShow(requireContext(), data[0].id)
            }
        } else {
            binding.imgBottomRight.setImageResource(R.drawable.bg_white_16)
        }
    }

    /**
     * functionsId -1 marks this local entry. GridPageCreator shows its bundled icon instead of
     * loading one, and the grid click handler opens the popup instead of calling
     * handMenuItemClick.
     */
    private fun createAllFunctionItem(): AppFunctionData.AppFunction {
        return AppFunctionData.AppFunction(
            functionsId = -1,
            functionsName = "全部功能",
            functionsIconRes = R.drawable.ic_all_menu_function
        )
    }

    /**
     * 顶部菜单网格大小
     */
    private fun topMenuGridSize(): Int {
        // This cap limits hotMenuDataList to 6 entries on tablets and 4 otherwise.
        return if (activity?.let { isTablet(it) } == true) 6 else 4
    }

    /**
     * 展开每个 AppFunctionData 中的 appFunctionsList 并合并成一个 List<AppFunction>
     */
    private fun extractFilteredAppFunctions(
        dataList: List<AppFunctionData?>?,
        originalIndex: Int = 0
    ): List<AppFunctionData.AppFunction> {
        // Skips the first originalIndex groups and concatenates the rest; null groups and null
        // lists add nothing, and no filtering happens here. For example, [A(2 items), null, B(3
        // items)] with index 1 returns B's 3 items.
        return if (!dataList.isNullOrEmpty()) {
            dataList.drop(originalIndex)
                .flatMap { data -> data?.appFunctionsList ?: emptyList() }
        } else {
            emptyList()
        }
    }

    // 网格页面创建器
    class GridPageCreator(
        val context: Context,
        val count: Int,
        private val onItemViewClick: (AppFunctionData.AppFunction) -> Unit
    ) {
        /**
         * One row when items fit into count, otherwise two. Item i goes to row i / count and
         * column i % count; with count 5, item 7 lands in row 1, column 2.
         */
        fun createPage(items: List<AppFunctionData.AppFunction>): View {
            val gridLayout = GridLayout(context)
            gridLayout.columnCount = count
            gridLayout.rowCount = if (items.size <= count) 1 else 2
            gridLayout.orientation = GridLayout.HORIZONTAL
            gridLayout.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            items.forEachIndexed { index, item ->
                val itemView = LayoutInflater.from(context)
                    .inflate(R.layout.home_vp_menu_item_layout, gridLayout, false)

                val iconView = itemView.findViewById<AppCompatImageView>(R.id.image_menu)
                val textView = itemView.findViewById<AppCompatTextView>(R.id.tv_name)

                // The -1 entry uses its local drawable resource; every other item is loaded by
                // Glide in ARGB_8888, with a default icon on error.
                if (item.functionsId == -1) {
                    item.functionsIconRes?.let { iconView.setImageResource(it) }
                } else {
                    Glide.with(context)
                        .load(item.functionIcon)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .apply(RequestOptions()
                            .format(DecodeFormat.PREFER_ARGB_8888))
                        .error(R.drawable.ic_default_menu)
                        .into(iconView)
                }

                textView.text = item.functionsName ?: ""

                // 计算布局参数
                val params = GridLayout.LayoutParams()
                params.rowSpec = GridLayout.spec(index / count)
                // With at least count items, every column gets weight 1 and width 0, so the
                // columns share the width equally. With fewer, for example 3 items in 5 columns,
                // items wrap their content and sit at the start.
                if (items.size >= count) {
                    params.columnSpec = GridLayout.spec(index % count, 1f)
                    params.width = 0
                } else {
                    params.width = GridLayout.LayoutParams.WRAP_CONTENT
                    params.columnSpec = GridLayout.spec(index % count)
                    params.setGravity(Gravity.START)
                }
                params.height = GridLayout.LayoutParams.WRAP_CONTENT
                params.setMargins(
                    getDp(8),
                    getDp(8),
                    getDp(8),
                    getDp(8)
                )

                gridLayout.addView(itemView, params)

                // Debounced, so a fast double tap calls onItemViewClick only once.
                ClickUtils.applySingleDebouncing(itemView) {
                    onItemViewClick.invoke(item)
                }
            }

            return gridLayout
        }
    }

    /**
     * Builds a new popup on each call with 8 columns on tablets and 5 otherwise. Picking an item
     * sets NEED_SHOW before handling it, so onVisible can reopen the popup later.
     */
    internal fun showAllMenuClassifyPop() {
        homeMenuClassifyPop = HomeMenuClassifyPop(
            requireContext(),
            spanCount = if (activity?.let { isTablet(it) } == true) 8 else 5,
            allMenuClassifyData
        ) {
            isShowDialog = DialogShowFlag.NEED_SHOW
            handMenuItemClick(it)
        }
        // 正常显示Pop
        XPopup.Builder(requireContext()).asCustom(homeMenuClassifyPop).show()
    }

    /**
     * Accepts a null item; tracking then sends null ids and an empty name, and the listener still
     * receives the null.
     */
    internal fun handMenuItemClick(functionsItem: AppFunctionData.AppFunction?) {
        trackHomeFunctionClick(
            functionsItem?.functionsId,
            functionsItem?.functionsName,
            functionsItem?.functionsType,
            "function_area",
            functionsItem?.functionConfig?.dictCode
        )
        homeInteractionListener?.onMenuItemClick(functionsItem)
    }

    /**
     * Null names and dict codes are sent as empty strings, while null ids and types go into the
     * map as null.
     */
    private fun trackHomeFunctionClick(
        functionId: Int?,
        functionName: String?,
        functionsType: Int?,
        position: String,
        dictCode: String? = null
    ) {
        AnalyticsManager.track(requireContext(), "home_function_click", mapOf(
            "function_id" to functionId,
            "function_name" to functionName.orEmpty(),
            "functions_type" to functionsType,
            "position" to position,
            "dict_code" to dictCode.orEmpty()
        ))
    }

    /**
     * A null title is sent as an empty biz_name.
     */
    internal fun trackHomeCourseClick(bizId: Int?, bizType: String, title: String?, position: String) {
        AnalyticsManager.track(requireContext(), "home_course_click", mapOf(
            "biz_id" to bizId,
            "biz_type" to bizType,
            "biz_name" to title.orEmpty(),
            "position" to position
        ))
    }

    /**
     * Empty or null parts become "--"; for example, no grade and no city give "--/--".
     * useDefaultAvatar shows the bundled avatar instead of calling loadHomeAvatar.
     */
    private fun updateGradeCity(
        gradeName: String? = null,
        cityName: String? = null,
        useDefaultAvatar: Boolean = false
    ) {
        val displayGradeName = if (gradeName.isNullOrEmpty()) "--" else gradeName
        val displayCityName = if (cityName.isNullOrEmpty()) "--" else cityName
        binding.clTopLayout.tvGradeRegion.text = "$displayGradeName/$displayCityName"
        if (useDefaultAvatar) {
            ImageLoader.loadRes(requireContext(), R.drawable.ic_default_avatar, binding.clTopLayout.imgAvatar)
        } else {
            loadHomeAvatar()
        }
    }

    private fun loadHomeAvatar() {
        ImageLoader.loadAvatar(requireContext(), binding.clTopLayout.imgAvatar)
    }

    /**
     * Picking a grade writes its name and value into the stored user info; if that info is null it
     * stays null. The method then forces a course reload, reloads functions, clears the document
     * gate and reloads documents, and finally calls fetchData 200 ms later.
     */
    private fun showSelectGradePopup() {
        val gradeRegionPopup = XPopup.Builder(requireContext()).moveUpToKeyboard(false)
            .asCustom(
                activity?.let {
                    SelectGradeRegionPopup(
                        it,
                        { _, gradeItem ->
                            val userDetailInfo = ConfigHelper.userDetailInfo
                            userDetailInfo?.gradeName = gradeItem?.itemName
                            userDetailInfo?.gradeId = gradeItem?.itemValue
                            ConfigHelper.userDetailInfo = userDetailInfo
                            loadSynchronousCourses(
                                ConfigHelper.userDetailInfo?.gradeId,
                                ConfigHelper.userDetailInfo?.scanCityCode,
                                true
                            )
                            loadFunctionsList(gradeCode = ConfigHelper.userDetailInfo?.gradeId)
                            lastDocumentLibraryGradeCode = null
                            loadDocumentLibraryHome(gradeCode = ConfigHelper.userDetailInfo?.gradeId)
                            binding.parent.postDelayed({
                                fetchData()
                            }, 200)
                        },
                        onSelectRegion = {
                            showSelectRegionPopup()
                        },
                        showType = SysDictType.GRADE,
                        gradeId = ConfigHelper.userDetailInfo?.gradeId,
                    )
                }
            )

        gradeRegionPopup.show()
    }

    /**
     * Picking a city saves the city name and adCode, redraws the label and forces a course reload;
     * functions and documents are not reloaded here.
     */
    private fun showSelectRegionPopup() {
        XPopup.Builder(requireContext()).moveUpToKeyboard(false)
            .asCustom(
                activity?.let {
                    SelectGradeRegionPopup(it, { data, _ ->
                        val userDetailInfo = ConfigHelper.userDetailInfo
                        userDetailInfo?.scanCity = data?.cityName
                        userDetailInfo?.scanCityCode = data?.adCode
                        ConfigHelper.userDetailInfo = userDetailInfo
                        updateGradeCity(
                            ConfigHelper.userDetailInfo?.gradeName,
                            data?.cityName
                        )
                        loadSynchronousCourses(
                            ConfigHelper.userDetailInfo?.gradeId,
                            ConfigHelper.userDetailInfo?.scanCityCode,
                            true
                        )
                    }, showType = SysDictType.CITY)
                }
            ).show()
    }

    /**
     * Skipped during channel review. The two middle arguments are always empty strings.
     */
    private fun loadSynchronousCourses(
        gradeId: String? = null,
        cityCode: String? = null,
        forceRefresh: Boolean = false
    ) {
        // 渠道审核中不请求数据
        if (ConfigHelper.channelReview) {
            return
        }
        viewModel.getSynchronousCourses(gradeId, "", "", cityCode, forceRefresh)
    }

    /**
     * The trackers are cleared only when the fragment itself is destroyed, not when its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        ceramicListVisibilityTracker.clear()
        ceramicAreaVisibilityTracker.clear()
        LogUtils.e("onDestroy ++++++++")
    }

    fun setListener(callback: HomeInteractionListener) {
        this.homeInteractionListener = callback
    }

    /**
     * Falls back to the parent MainFragment's listener only when none was set. parentFragment is
     * non-null only when this fragment is hosted as a child fragment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (homeInteractionListener == null) {
            homeInteractionListener =
                (parentFragment as? MainFragment)?.homeInteractionListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropped here, so no reference to the host is kept while detached; the next onAttach
        // looks it up again.
        homeInteractionListener = null
    }

    /**
     * Builds a new adapter for each emission and gives it the list before it is attached. The
     * custom tabs are set only after setupWithViewPager has created the tabs, and swiping is
     * disabled so only tab taps switch pages.
     */
    private fun initDataCenter(documentLibraryHomeData: List<DocumentLibraryHomeData>) {
        dataCenterPageAdapter = DataCenterPageAdapter(
            childFragmentManager,
            documentLibraryHomeData,
            { pId, id, parentPosition ->
                homeInteractionListener?.onDataCenterItemClick(pId, id, parentPosition)
            },
            homeDataCenterViewModel
        )
        dataCenterPageAdapter?.notifyCategoryChange(documentLibraryHomeData)
        binding.dataDownloadLayout.dataDownloadViewPager.adapter = dataCenterPageAdapter
        binding.dataDownloadLayout.dataDownloadViewPager.setCanScroll(false)
        binding.dataDownloadLayout.dataDownloadTabLayout.setupWithViewPager(binding.dataDownloadLayout.dataDownloadViewPager)
        setupDataCenterCustomTabs(
            binding.dataDownloadLayout.dataDownloadTabLayout,
            dataCenterPageAdapter
        )

        // 数据中心更多
        ClickUtils.applySingleDebouncing(binding.dataDownloadLayout.tvDataCenterMore) {
            homeInteractionListener?.onHomeViewClick(ClickType.DATA_CENTER_MENU)
        }
    }

    /**
     * 设置数据中心自定义 TabLayout
     * @param tabLayout 自定义 TabLayout
     * @param adapter 自定义 TabLayout 适配器
     */
    private fun setupDataCenterCustomTabs(tabLayout: TabLayout, adapter: DataCenterPageAdapter?) {
        val tabCount = tabLayout.tabCount
        for (position in 0 until tabCount) {
            val tab = tabLayout.getTabAt(position)
            val customView = LayoutInflater.from(requireContext())
                .inflate(R.layout.custom_data_center_tab_item, tabLayout, false)
            val tvTitle = customView.findViewById<AppCompatTextView>(R.id.tv_data_center_title)
            tvTitle.text = adapter?.getTitle(position) ?: ""
            tab?.customView = customView
        }
    }

    private fun loadDocumentLibraryHome(gradeCode: String?) {
        // The channel-review return comes before the gate is updated, so
        // lastDocumentLibraryGradeCode keeps its previous value.
        if (ConfigHelper.channelReview) {
            return
        }
        // Skips the request when the grade code matches the last one sent, so repeated fetches for
        // the same grade do not reload the data centre. Callers that must force a reload, such as
        // pull-to-refresh and a grade change, reset lastDocumentLibraryGradeCode to null first.
        // Compared as sent (a user without a grade sends ""), so that call too goes through first.
        if (gradeCode.orEmpty() == lastDocumentLibraryGradeCode) {
            return
        }
        // Recorded before the request is sent. A request that later fails still counts as sent, so
        // another call for the same grade is skipped until something resets this to null.
        lastDocumentLibraryGradeCode = gradeCode.orEmpty()
        viewModel.getDocumentLibraryHome(DocumentLibraryHomeParam(gradeCode.orEmpty()))
    }

    internal fun trackHomeBannerClick(data: HomeAdData, position: String) {
    }

    /**
     * null means nothing has been sent yet, so the next loadDocumentLibraryHome call always goes
     * through.
     */
    private var lastDocumentLibraryGradeCode: String? = null

    //点击回调
    interface HomeInteractionListener {
        fun onMenuItemClick(item: AppFunctionData.AppFunction?)
        fun onSynchronousCourseItemClick(id: Int?)
        fun onHomeViewClick(clickType: ClickType)
        /**
         * initDataCenter passes the adapter's parentPosition as homeEnum.
         */
        fun onDataCenterItemClick(parentId: Int?, id: Int?, homeEnum: Int?)
        fun onAdItemClickListener(homeAdInfoData: HomeAdData)
    }
}
