/*
 * Shows a course screen with one tab and one list page per subject, where each subject has its own
 * textbook and the screen has a shared grade and volume (term) selection. initData first loads the
 * subject tabs and volumes. It then fetches the book list for each subject one after another,
 * filling tabTextBookIdMap and tabVersionNamesMap, and only then builds the tabs and list pages
 * through loadTab and realLoadTab. Picking a grade or volume in the popup runs the same
 * per-subject chain through postGradeVolumeChangeRefresh, guarded by pendingGradeVolumeChange.
 * Selecting or reselecting a tab relabels it as subject·version and posts a course request, and
 * loadedCourseRequestMap suppresses repeats. On each resume the membership bottom panel is shown
 * or hidden based on the queried rights.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.blankj.utilcode.util.ClickUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.BookVolumeInfoData
import com.lorlavio.classroom.data.CourseRequest
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.databinding.FragmentSynchronousCoursesBinding
import com.lorlavio.classroom.popup.GradeAndVolumePopup
import com.lorlavio.classroom.refactor.core.base.BaseViewModel
import com.lorlavio.classroom.refactor.core.extension.addPageChange
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.initialWithListener
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.unInVisible
import com.lorlavio.classroom.refactor.entity.DictCodeEnum
import com.lorlavio.classroom.refactor.entity.VipRightsUiStyle
import com.lorlavio.classroom.refactor.ui.viewmodel.SynchronousCourseMainViewModel
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.JumpUtils
import com.lorlavio.classroom.utils.isTablet
import com.lorlavio.classroom.utils.openVip
import com.lorlavio.classroom.viewmodel.SynchronousListClickActionViewModel
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar

import kotlinx.coroutines.launch

/**
 * 课程页面Fragment
 */
class SynchronousCoursesFragment : BaseFragment<FragmentSynchronousCoursesBinding>() {
    companion object {
        private const val TAG = "SyncCoursesFragment"
    }
    
    /**
     * Supplies dictionary tabs, book lists, default textbook info and course requests; most of its
     * results come back through callbacks or LiveData observed in initData.
     */
    val mViewModel: SynchronousCourseMainViewModel by viewModels<SynchronousCourseMainViewModel>()
    /**
     * Queried on every onResume for the user's rights to the sync-course product, which drive the
     * bottom panel.
     */
    private val skuViewModel: BaseViewModel by viewModels()

    private val args by navArgs<SynchronousCoursesFragmentArgs>()
    /**
     * Index i of this list matches ViewPager page i and tab i; itemValue is the subject code used
     * as the key in the per-subject maps below.
     */
    var tabs = arrayListOf<SysDictItem>()
    private var fragments = arrayListOf<Fragment>()
    /**
     * city, cityCode, grade and gradeId are filled in initView from the navigation args when
     * non-empty, otherwise from the stored user details, otherwise "".
     */
    private var city = "" //省
    var grade = "" //年级
    var cityCode = "" //省code
    var gradeId = ""  //年级code
    private var cityName = "" //当前的省名字
    var gradeName = "" //当前的年级名字
    private var subjectCode = "" //当前的 学科 比如 数学 英语 语文 物理
    /**
     * Replaced by every loadDictData result; updateVolumeDisplay and the refresh chain read the
     * volume name and code from it.
     */
    var volumeList = arrayListOf<SysDictItem>() // 学期list
    /**
     * Mirrors the view model's versionList LiveData, but is not updated while the initial
     * all-subject load runs.
     */
    var versionList = arrayListOf<BookVolumeInfoData>()
    /**
     * tryLoadTab will not build tabs while this is null; it is set by the defaultTextInfo
     * observer.
     */
    var defaultTextBookId: Int? = null
    var defaultVolumeCode: String? = null  // 接口返回的默认 volumeCode
    
    /** 标记 tab 初始化是否已完成，防止重复创建 */
    private var tabLoaded = false
    
    /**
     * Plain subject names in tab order, used as tab titles and restored on tabs that lose
     * selection.
     */
    var titles: List<String> = emptyList()

    /** 每个学科独立的 textBookId，切换 tab 时互不干扰 */
    val tabTextBookIdMap: HashMap<String, Int> = HashMap()

    /** 每个学科独立的教材版本名称，切换学期/tab 时共用 */
    val tabVersionNamesMap = mutableMapOf<String, String>()

    /**
     * True from the start of the initial sequential per-subject load until every subject is done.
     * While it is set, both LiveData observers return early so they cannot start a second tab
     * build.
     */
    private var isInitialLoadAllSubjects = false

    /** 是切换年级还是学期 */
    var isSelectGrade = false

    /** 标记是否正在处理年级/学期切换 */
    var pendingGradeVolumeChange = false

    /**
     * The tab most recently selected or reselected; updateData writes its new label into this
     * tab's custom view.
     */
    private var currentTab: TabLayout.Tab? = null
    /**
     * Activity-scoped, so the list pages can reach the navigation callback that this fragment
     * installs in initData.
     */
    private val synchronousListClickActionViewModel: SynchronousListClickActionViewModel by activityViewModels()
    /**
     * Set from the view model; the page-change listener combines it with the subject check to show
     * the banner.
     */
    private var isShowShoutAct = false
    /**
     * Last CourseRequest posted per subject code. requestCourseForTab skips a request equal to the
     * stored one, and the map is cleared whenever tabs are rebuilt or reloaded.
     */
    val loadedCourseRequestMap = mutableMapOf<String, CourseRequest>()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSynchronousCoursesBinding {
        return FragmentSynchronousCoursesBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each value uses the navigation arg when it is non-empty, otherwise the stored user
        // detail, and "" when both are missing.
        city = args.city?.takeIf { it.isNotEmpty() } ?: ConfigHelper.userDetailInfo?.scanCity ?: ""
        cityCode = args.cityCode?.takeIf { it.isNotEmpty() } ?: ConfigHelper.userDetailInfo?.scanCityCode ?: ""
        grade = args.grade?.takeIf { it.isNotEmpty() } ?: ConfigHelper.userDetailInfo?.gradeName ?: ""
        gradeId = args.gradeId?.takeIf { it.isNotEmpty() } ?: ConfigHelper.userDetailInfo?.gradeId ?: ""
        // gradeName is seeded only while empty, so a grade name already chosen in the popup is not
        // replaced by the original grade.
        if(gradeName.isEmpty()) gradeName = grade
        // Debounced so repeated taps do not open several popups or start several loads.
        ClickUtils.applySingleDebouncing(binding.llSelectGradeRegion) { showSelectGradePopup() }

        binding.tvSelectGrade.text = grade.takeIf { it.isNotEmpty() } ?: "--"
        updateVolumeDisplay()
        // Links the tabs to the ViewPager adapter; realLoadTab later replaces each tab's view with
        // the custom tab_layout.
        binding.tabLayout.setupWithViewPager(binding.vp)
        binding.tabLayout.setTabRippleColor(null) // 移除波纹效果
        binding.tabLayout.setSelectedTabIndicator(null)
        // Run here because the bottom panel's padding and height depend on the navigation bar
        // height of the hosting activity.
        applyBottomInset()
        ImmersionBar.with(this).
            statusBarDarkFont(true).
            transparentNavigationBar().
            init()

        // Loads the animated banner image; whether it is shown is decided separately by the
        // shout-act observers and the page listener.
        ImageLoader.load(requireContext(),
            "https://cdn.example/app_image_slicing/kechenghanmai-133952.gif",
            binding.ivShoutAct)
    }

    /**
     * Pads the bottom panel by the navigation bar height and grows its height by the same amount.
     * For example, dp_132 resolving to 396px with a 126px bar gives a bottom padding of 126 and a
     * height of 522.
     */
    private fun applyBottomInset() {
        val navigationBarHeight = AppSystemUtils.getNavigationBarHeight(requireActivity())

        binding.csBottom.setPadding(
            binding.csBottom.paddingLeft,
            binding.csBottom.paddingTop,
            binding.csBottom.paddingRight,
            navigationBarHeight
        )

        val layoutParams = binding.csBottom.layoutParams
        if (layoutParams != null) {
            val targetHeight = resources.getDimensionPixelSize(R.dimen.dp_132) + navigationBarHeight
            // The layout params are reassigned only when the height differs, which avoids an extra
            // layout request on repeated calls.
            if (layoutParams.height != targetHeight) {
                layoutParams.height = targetHeight
                binding.csBottom.layoutParams = layoutParams
            }
        }
    }

    override fun bindListener() {
        binding.vp.addPageChange {
            // A page index past the end of tabs yields "", so setTopBg falls back to the common
            // background.
            subjectCode = tabs.getOrNull(it)?.itemValue ?: ""
            setTopBg(it)
            // A page beyond tabs counts as having no subject. The shout
            // banner appears only on the "chinese" page, and only when the view model allowed it.
            binding.ivShoutAct.unInVisible(tabs.getOrNull(it)?.itemValue == "chinese" && isShowShoutAct)
        }
        binding.imgBack.click {
            // Pops back within the navigation graph when there is a previous entry; otherwise this
            // is the graph's first screen, so the activity is closed.
            if (findNavController().previousBackStackEntry != null)
                findNavController().popBackStack()
            else
                activity?.finish()
        }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentTab = tab
                val tabView = tab.customView
                if (tabView != null) {
                    val textView = tabView.findViewById<AppCompatTextView>(R.id.tab_text)
                    textView?.setTextSize(16f)
                    // 选中 tab 设置背景 - 从 drawable 文件加载
                    val tabBackground = tabView.findViewById<LinearLayoutCompat>(R.id.tab_background)
                    tabBackground?.setBackgroundResource(R.drawable.course_tab_bg)
                    val dropdownArrow = tabView.findViewById<AppCompatImageView>(R.id.tab_dropdown)
                    dropdownArrow?.makeVisible()

                    // textBookId 0 means no book is recorded for the subject. It shows the fixed
                    // generic label internally, but the label below then shows only the subject
                    // name.
                    val selectedSubjectCode = tabs.getOrNull(tab.position)?.itemValue ?: ""
                    val subjectName = tabs.getOrNull(tab.position)?.itemName ?: ""
                    val textBookId = tabTextBookIdMap[selectedSubjectCode] ?: 0
                    ConfigHelper.textBookId = textBookId
                    val versionName = when {
                        // A non-zero id prefers the name stored per subject, then the name of the
                        // matching book in versionList, then the first version, then "".
                        textBookId == 0 -> "通用版"
                        else -> tabVersionNamesMap[selectedSubjectCode]
                            ?.takeIf { it.isNotBlank() }
                            ?: versionList.find { it.id == textBookId }?.version?.takeIf { it.isNotBlank() }
                            ?: versionList.firstOrNull()?.version
                            ?: ""
                    }
                    val displayText = StringBuilder()
                    displayText.append(subjectName)
                    // Example: subject "Math" with version "Standard" gives "Math·Sta...".
                    if (textBookId != 0 && versionName.isNotEmpty()) displayText.append("·" + truncateIfNeeded(versionName))
                    textView?.text = displayText.toString()
                }
                // Posts the course request for the newly selected page; requestCourseForTab skips
                // it if the same request was already sent.
                requestCourseForTab(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabView = tab.customView
                if (tabView != null) {
                    val textView = tabView.findViewById<AppCompatTextView>(R.id.tab_text)
                    if (textView != null) {
                        textView.setTextSize(14f)
                        // Drops the "·version" suffix so that only the selected tab shows its
                        // version.
                        textView.text = titles.getOrNull(tab.position)
                    }
                    // 未选中 tab 清空背景
                    val tabBackground = tabView.findViewById<LinearLayoutCompat>(R.id.tab_background)
                    tabBackground?.setBackgroundResource(0)
                    val dropdownArrow = tabView.findViewById<AppCompatImageView>(R.id.tab_dropdown)
                    dropdownArrow?.makeGone()
                }
            }

            // Tapping the selected tab again reloads that subject's book list for the current
            // grade, volume and city, then refreshes the stored id and the label.
            override fun onTabReselected(tab: TabLayout.Tab) {
                currentTab = tab
                val tabView = tab.customView
                if (tabView != null) {
                    val textView = tabView.findViewById<AppCompatTextView>(R.id.tab_text)
                    val selectedSubjectCode = tabs.getOrNull(tab.position)?.itemValue ?: ""
                    // Falls back to the global ConfigHelper.textBookId when this subject has no
                    // entry.
                    val currentTextBookId = if (tabTextBookIdMap.containsKey(selectedSubjectCode)) {
                        tabTextBookIdMap[selectedSubjectCode] ?: ConfigHelper.textBookId
                    } else {
                        ConfigHelper.textBookId
                    }
                    // The global volume code wins; otherwise the first volume's code is used, or
                    // "" when there are no volumes.
                    val currentVolumeCode = if (ConfigHelper.volumeCode.isNotEmpty()) {
                        ConfigHelper.volumeCode
                    } else {
                        volumeList.firstOrNull()?.itemValue ?: ""
                    }
                    mViewModel.loadBookListForSubject(
                        gradeId,
                        selectedSubjectCode,
                        currentVolumeCode,
                        cityCode
                    ) { bookList ->
                        if (bookList.isNullOrEmpty()) {
                            // An empty or null list leaves the stored id and the label unchanged.
                            return@loadBookListForSubject
                        }
                        // Keeps the current id if the new list contains it, otherwise takes the
                        // first book's id, otherwise 0. Example: current 12 with list ids [7, 9]
                        // stores 7.
                        tabTextBookIdMap[selectedSubjectCode] = currentTextBookId.takeIf { tid ->
                            bookList.any { it.id == tid }
                        } ?: bookList.firstOrNull()?.id ?: 0
                        // The label's version comes from the book matching currentTextBookId,
                        // falling back to the first book's version.
                        val selectedVersionName = bookList.find { it.id == currentTextBookId }
                            ?.version ?: bookList.firstOrNull()?.version ?: ""
                        val subjectName = tabs.getOrNull(tab.position)?.itemName ?: ""
                        val displayText = StringBuilder()
                        displayText.append(subjectName)

                        // Same rule as on selection: no version suffix when the id is 0 or the
                        // name is empty.
                        if (currentTextBookId != 0 && selectedVersionName.isNotEmpty()) {
                            displayText.append("·" + truncateIfNeeded(selectedVersionName))
                        }
                        textView?.text = displayText.toString()
                    }
                }
            }
        })

        binding.ivShoutAct.click {
            // Opens the web page for the view model's shout-act URL, passing "" when it has no
            // value.
            JumpUtils.jump(this, R.id.synchronousCoursesFragment, SynchronousCoursesFragmentDirections
                .actionGlobalWebViewFragment(mViewModel.shoutActUrl.value ?: "", ""))
        }
    }

    /**
     * Chooses the header background by subject code, with tablet variants. Any other code, or an
     * index with no tab, gets the common background.
     */
    private fun setTopBg(index: Int) {
        val isTablet = requireContext().isTablet()
        val tab = tabs.getOrNull(index)?.itemValue
        when (tab) {
            "chinese" ->
                binding.vCurseBg.setBackgroundResource(
                    if (isTablet) R.mipmap.ic_language_bg_tablet else R.mipmap.ic_language_bg
                )
            "math" ->
                binding.vCurseBg.setBackgroundResource(
                    if (isTablet) R.mipmap.ic_math_bg_tablet else R.mipmap.ic_math_bg
                )
            "english" ->
                binding.vCurseBg.setBackgroundResource(
                    if (isTablet) R.mipmap.ic_english_bg_tablet else R.mipmap.ic_english_bg
                )
            else ->
                binding.vCurseBg.setBackgroundResource(
                    if (isTablet) R.mipmap.ic_common_bg_tablet else R.mipmap.ic_common_bg
                )
        }
    }

    /**
     * Wires the navigation callback, starts the tab data load and registers the observers that
     * either feed tryLoadTab or are muted during the sequential loads.
     */
    override fun initData() {
        // 1. 监听 ViewModel 事件
        Log.d(TAG, "initData: gradeId=$gradeId, cityCode=$cityCode, subjectCode=$subjectCode")
        // Navigates only while this screen is the current destination, so a second callback during
        // a transition does not try to navigate from another destination.
        synchronousListClickActionViewModel.toSynchronousCurseDetail = { cwId ->
            if (findNavController().currentDestination?.id == R.id.synchronousCoursesFragment) {
                findNavController().navigate(
                    SynchronousCoursesFragmentDirections.actionSynchronousCoursesFragmentToSynchronousCurseDetailFragment(
                        cwId, false
                    )
                )
            }
        }
        // 2. 加载 Tab 数据
        mViewModel.loadDictData(gradeId) { tabsResult, volumes ->
            Log.d(TAG, "loadDictData callback: tabs=${tabsResult.size}, volumeList=${volumes.size}")
            // The callback replaces tabs and volumes, then starts either the grade/volume refresh
            // chain or the initial all-subject chain.
            tabs = tabsResult
            volumeList = volumes
            updateVolumeDisplay()
            // After a grade switch the first subject is used; otherwise it is the subject of the
            // current page, or "" when that page has no tab.
            subjectCode = if (isSelectGrade) {
                tabs.firstOrNull()?.itemValue ?: ""
            } else {
                tabs.getOrNull(binding.vp.currentItem)?.itemValue ?: ""
            }
            // When a grade/volume change is pending, the refresh chain preserves per-subject
            // choices; otherwise the maps are cleared and the initial load runs.
            if (pendingGradeVolumeChange) {
                postGradeVolumeChangeRefresh()
            } else {
                isInitialLoadAllSubjects = true
                loadAllSubjectsDefaultsThenTryLoadTab()
            }
        }
        //3.监听教材版本列表变化
        mViewModel.versionList.observe(viewLifecycleOwner) { list ->
            Log.d(TAG, "versionList.observe: size=${list?.size}, tabLoaded=$tabLoaded, pendingGradeVolumeChange=$pendingGradeVolumeChange, isInitialLoadAllSubjects=$isInitialLoadAllSubjects")
            // Ignored during the initial sequential load so that this update does not trigger a
            // second tab build.
            if (isInitialLoadAllSubjects) return@observe
            versionList.clear()
            list?.let { versionList.addAll(it) }
            // Titles are rebuilt here because tryLoadTab requires a non-empty titles list.
            titles = tabs.map { it.itemName ?: "" }
            Log.d(TAG, "versionList.observe: titles=${titles.size}, defaultTextBookId=$defaultTextBookId")
            if (!pendingGradeVolumeChange) {
                // Asks the view model for the default selection, whose result arrives through the
                // defaultTextInfo observer below.
                mViewModel.setDefaultPageSelect(gradeId, subjectCode, cityCode)
                tryLoadTab()
            }
        }
        //4.监听教材默认选择
        mViewModel.defaultTextInfo.observe(viewLifecycleOwner) { info ->
            Log.d(TAG, "defaultTextInfo.observe: textbookId=${info?.textbookId}, tabLoaded=$tabLoaded, titles=${titles.size}, pendingGradeVolumeChange=$pendingGradeVolumeChange, isInitialLoadAllSubjects=$isInitialLoadAllSubjects")
            if (isInitialLoadAllSubjects) return@observe
            info?.let {
                defaultVolumeCode = it.volumeCode
                defaultTextBookId = it.textbookId
                // The default volume is adopted only before the tabs are loaded, and only when no
                // volume is set or the code is "volumeLast".
                if (!tabLoaded && (ConfigHelper.volumeCode.isEmpty() || ConfigHelper.volumeCode == "volumeLast")) {
                    ConfigHelper.volumeCode = defaultVolumeCode.orEmpty()
                    updateVolumeDisplay()
                }
                // A null default textbook id is written as 0.
                ConfigHelper.textBookId = defaultTextBookId ?: 0
                if (!pendingGradeVolumeChange) {
                    tryLoadTab()
                }
            }
        }

        // This flag only takes effect on the next page change.
        mViewModel.showShoutAct.observe(this) {
            isShowShoutAct = it
        }
        // Sets the banner's initial visibility directly from the view model.
        mViewModel.initShowShoutAct.observe(this) {
            binding.ivShoutAct.unInVisible(it)
        }
    }

    /**
     * Loads grades and volumes, then opens the popup preselected with the current grade and
     * volume.
     */
    private fun showSelectGradePopup() {
        mViewModel.loadGradeVolumeForPopup { gradeList, volList ->
            if (!isAdded) return@loadGradeVolumeForPopup
            // The current global volume code is used, or the first volume's code when it is empty.
            val volumeCode = ConfigHelper.volumeCode.ifEmpty { volList.firstOrNull()?.itemValue }
            GradeAndVolumePopup(requireContext(), gradeList, volList, gradeId, volumeCode).apply {
                onConfirm = { selectedGrade, selectedVolume ->
                    ConfigHelper.volumeCode = selectedVolume.itemValue ?: ""
                    val confirmGradeId = selectedGrade?.itemValue ?: ""
                    val isGradeChanged = confirmGradeId != gradeId
                    if (isGradeChanged) {
                        // 年级变化，需要重新加载
                        isSelectGrade = true
                        // Mutes the observers' tryLoadTab calls until the refresh chain for the
                        // new grade has rebuilt the tabs.
                        pendingGradeVolumeChange = true
                        gradeId = confirmGradeId
                        gradeName = selectedGrade?.itemName ?: ""
                        binding.tvSelectGrade.text = gradeName
                        // Tabs differ per grade, so the subject list is reloaded before the
                        // per-subject books are refreshed.
                        mViewModel.loadDictData(gradeId) { newTabs, newVolumes ->
                            tabs = newTabs
                            volumeList = newVolumes
                            updateVolumeDisplay()
                            subjectCode = tabs.getOrNull(binding.vp.currentItem)?.itemValue ?: ""
                            // Runs the refresh chain from inside the callback, after the new tabs
                            // and volumes are in place.
                            postGradeVolumeChangeRefresh()
                        }
                    } else {
                        // 仅学期变化：直接刷新各学科数据
                        updateVolumeDisplay()
                        // A volume-only change keeps the same tabs, so the refresh chain runs at
                        // once with the new ConfigHelper.volumeCode.
                        postGradeVolumeChangeRefresh()
                    }
                }
            }.showT(false, false, true)
        }
    }

    fun updateVolumeDisplay() {
        // The name is taken from the volume matching the global code, then the one matching
        // defaultVolumeCode, then the first volume, then "--". Example: code "v2" with no match
        // and default "v1" gives v1's name.
        val regionName = volumeList.firstOrNull { it.itemValue == ConfigHelper.volumeCode }?.itemName?.takeIf { it.isNotBlank() }
            ?: volumeList.firstOrNull { it.itemValue == defaultVolumeCode }?.itemName?.takeIf { it.isNotBlank() }
            ?: volumeList.firstOrNull()?.itemName?.takeIf { it.isNotBlank() }
            ?: "--"
        binding.tvSelectRegion.text = regionName
    }

    /**
     * 在 ViewPager 的下一次消息循环中创建 tabs 及对应的 fragments。
     */
    fun loadTab(tabTitles: Array<String>, textBookVersionName: String, initialTabIndex: Int? = null, versionNamesBySubject: Map<String, String> = emptyMap()) {
        // Posting defers the rebuild to the ViewPager's next message loop, after any pending
        // layout work.
        if (!isAdded) return
        binding.vp.post { realLoadTab(tabTitles, textBookVersionName, initialTabIndex, versionNamesBySubject) }
    }

    private fun realLoadTab(tabTitles: Array<String>, textBookVersionName: String, initialTabIndex: Int? = null, versionNamesBySubject: Map<String, String> = emptyMap()) {
        Log.d(TAG, "realLoadTab: tabTitles=${tabTitles.size}, versionName=$textBookVersionName, initialTabIndex=$initialTabIndex")
        // The view may have been destroyed between the post and this run, so the bindings are not
        // touched in that case.
        if (!isAdded || view == null) return

            // The old tabs and pages are dropped before new ones are created for tabTitles.
            binding.tabLayout.removeAllTabs()
            fragments.clear()
            var lastSubjectCode: String? = null
            for (i in tabTitles.indices) {
                // 使用已有的 textBookId，如果没有则使用 defaultTextBookId（如果有效）或 null，数据加载后再更新
                val subjectCode = tabs.getOrNull(i)?.itemValue ?: ""
                // The stored id is used first. If the version list is not loaded yet, null is used
                // so the page loads its book later. Otherwise defaultTextBookId is used when the
                // list contains it, else the list's first id.
                val textBookId = when {
                    tabTextBookIdMap[subjectCode] != null -> tabTextBookIdMap[subjectCode]!!
                    versionList.isEmpty() -> null  // versionList 还未加载完成，延迟获取
                    defaultTextBookId != null -> {
                        // 如果 defaultTextBookId 在 versionList 中存在则使用，否则使用第一个有效 id
                        if (versionList.any { it.id == defaultTextBookId }) defaultTextBookId
                        else versionList.first().id
                    }
                    else -> versionList.first().id
                }
                // A deferred (null) id is stored as 0, which the labels treat as "no version".
                tabTextBookIdMap[subjectCode] = textBookId ?: 0  // null 表示延迟加载
                lastSubjectCode = tabs.getOrNull(i)?.itemValue
                // The last argument tells the page whether the bottom panel is visible;
                // View.VISIBLE is 0.
                fragments.add(SynchronousCourseListFragment.newInstance(lastSubjectCode, textBookId, cityCode, gradeId, binding.csBottom.visibility == 0))
            }
            Log.d(TAG, "realLoadTab: created ${fragments.size} fragments")
            // 绑定 ViewPager
            binding.vp.initialWithListener(childFragmentManager, fragments)
            // 添加 titles 到 TabLayout - 使用自定义 View
            for (i in tabTitles.indices) {
                // The tabs here are the ones created by the TabLayout–ViewPager link after the
                // adapter was set.
                val tab = binding.tabLayout.getTabAt(i)
                if (tab != null) {
                    // 创建自定义 Tab 视图
                    val customView = LayoutInflater.from(requireActivity()).inflate(R.layout.tab_layout, null)
                    val titleView = customView.findViewById<AppCompatTextView>(R.id.tab_text)
                    titleView.text = tabTitles[i]
                    tab.customView = customView
                }
            }
            // A null index becomes 0; any other index is clamped into the tab range. Example:
            // index 5 with 3 tabs gives 2.
            val normalizedCurrentIndex = initialTabIndex?.coerceIn(0, (tabs.size - 1).coerceAtLeast(0)) ?: 0
            val currentSubjectCode = tabs.getOrNull(normalizedCurrentIndex)?.itemValue ?: ""
            val currentTextBookId = tabTextBookIdMap[currentSubjectCode] ?: 0


            // The per-subject name map wins, then the book matching the current id, then the
            // passed fallback version name.
            val currentVersionName = versionNamesBySubject[currentSubjectCode] ?: run {
                versionList.find { it.id == currentTextBookId }?.version ?: textBookVersionName
            }
            val tab = binding.tabLayout.getTabAt(normalizedCurrentIndex)
            if (tab != null) {
                currentTab = tab
                val tabView = tab.customView
                if (tabView != null) {
                    val textView = tabView.findViewById<AppCompatTextView>(R.id.tab_text)
                    val tabBackground = tabView.findViewById<LinearLayoutCompat>(R.id.tab_background)
                    textView?.setTextSize(16f)
                    if (textView != null) {
                        // Id 0 shows only the subject title; otherwise the title is followed by
                        // "·" and the version truncated to three characters.
                        val displayText = if (currentTextBookId == 0) {
                            tabTitles.getOrNull(normalizedCurrentIndex) ?: ""
                        } else {
                            tabTitles.getOrNull(normalizedCurrentIndex) + "·" + truncateIfNeeded(currentVersionName)
                        }
                        textView.text = displayText
                    }
                    val dropdownArrow = tabView.findViewById<AppCompatImageView>(R.id.tab_dropdown)
                    dropdownArrow?.makeVisible()
                    tabBackground?.setBackgroundResource(R.drawable.course_tab_bg)
                }
            }

            binding.vp.currentItem = normalizedCurrentIndex
            setTopBg(normalizedCurrentIndex)
            // New pages mean earlier requests no longer count, so both the local record and the
            // view model's pending requests are reset.
            loadedCourseRequestMap.clear()
            mViewModel.setUpdateRequests(emptyMap())
            if (currentSubjectCode.isNotEmpty())
                // Posted so that the first request is sent after the page switch has been applied;
                // it is forced past the duplicate check.
                binding.vp.post { requestCourseForTab(normalizedCurrentIndex, true) }
    }

    /**
     * Records a newly chosen textbook for a subject, relabels the current tab, resets the labels
     * of the other tabs and posts the course request for it.
     */
    fun updateData(subjCode: String, tabPosition: Int, textId: Int) {
        if (!isAdded) return
        mViewModel.bumpGen()
        // 更新 tab 的 textBookId
        tabTextBookIdMap[subjCode] = textId
        val subjectName = tabs.getOrNull(tabPosition)?.itemName ?: ""
        // The version name matching textId is used, else the first version's name, else "". An
        // empty name is not stored, so the previous name for the subject stays.
        val versionName = versionList.find { it.id == textId }?.version?.takeIf { it.isNotBlank() }
            ?: versionList.firstOrNull()?.version
            ?: ""
        if (versionName.isNotEmpty()) {
            tabVersionNamesMap[subjCode] = versionName
        }
        // 同步写入全局 ConfigHelper
        ConfigHelper.textBookId = textId
        val displayText = StringBuilder()
        displayText.append(subjectName)
        if (textId != 0 && versionName.isNotEmpty()) displayText.append("·" + truncateIfNeeded(versionName))
        val tabText = displayText.toString()
        if (isAdded && view != null) {
            val tabView = currentTab?.customView
            val textView = tabView?.findViewById<AppCompatTextView>(R.id.tab_text)
            textView?.text = tabText
            // 将非选中 tab 恢复为仅课程名
            updateUnselectedTabsToSubjectOnly()

            // 记录本次请求，防止 onTabSelected 重复请求
            val updateRequest = CourseRequest(subjCode, textId, gradeId, cityCode, 0L)
            // Stored before posting so that a later onTabSelected for the same subject and id is
            // treated as a duplicate.
            loadedCourseRequestMap[subjCode] = updateRequest
            mViewModel.postUpdateRequest(subjCode, textId, gradeId, cityCode)
        }
    }

    /**
     * Returns quietly when position has no tab; a missing textbook id is requested as 0.
     */
    private fun requestCourseForTab(position: Int, force: Boolean = false) {
        val subjectCode = tabs.getOrNull(position)?.itemValue ?: return
        val textBookId = tabTextBookIdMap[subjectCode] ?: 0
        val request = CourseRequest(subjectCode, textBookId, gradeId, cityCode, 0L)
        // Requests compare equal when subject, textbook, grade, city and the 0L field match.
        // Example: math/12 already sent, then math/12 again, posts nothing unless force is set.
        if (!force && loadedCourseRequestMap[subjectCode] == request) return
        loadedCourseRequestMap[subjectCode] = request
        mViewModel.postUpdateRequest(subjectCode, textBookId, gradeId, cityCode)
    }

    /** 将非选中的 tab 恢复为仅显示课程名 */
    private fun updateUnselectedTabsToSubjectOnly() {
        // The page index stands for the selected tab; every other tab gets its plain subject name.
        val selIdx = binding.vp.currentItem
        for (i in tabs.indices) {
            if (i == selIdx) continue
            val subjectName = tabs.getOrNull(i)?.itemName ?: ""
            val tabText = binding.tabLayout.getTabAt(i)?.customView?.findViewById<AppCompatTextView>(R.id.tab_text)
            tabText?.text = subjectName
        }
    }

    /**
     * 在默认教材和 titles 就绪后于 RESUMED 状态加载 tabs，
     * tabLoaded 标志防止重复触发。
     */
    private fun tryLoadTab() {
        Log.d(TAG, "tryLoadTab: tabLoaded=$tabLoaded, defaultTextBookId=$defaultTextBookId, titles=${titles.size}, versionList=${versionList.size}")
        // Tabs are built once per cycle, and only after a default textbook id and the titles are
        // both known.
        if (!tabLoaded && defaultTextBookId != null && titles.isNotEmpty()) {
            tabLoaded = true
            Log.d(TAG, "tryLoadTab: proceeding to loadTab")
            // withResumed defers loadTab until the lifecycle reaches RESUMED, so tabs built while
            // in the background wait until the screen returns.
            lifecycleScope.launch {
                lifecycle.withResumed {
                    loadTab(titles.toTypedArray(), versionList.firstOrNull()?.version ?: "", initialTabIndex = null, versionNamesBySubject = tabVersionNamesMap)
                }
            }
        } 
    }

    /**
     * 第一步：为每个学科加载版本列表并存入 tabTextBookIdMap，全部完成后再加载 fragments。
     */
    private fun loadAllSubjectsDefaultsThenTryLoadTab() {
        // Does nothing when the view is gone or there are no tabs, so the chain never starts.
        if (!isAdded || view == null || tabs.isEmpty()) return
        // The volume is taken from the global code, then the default volume code, then the literal
        // "volumeLast".
        val volumeCode = ConfigHelper.volumeCode.takeIf { it.isNotEmpty() }
            ?: defaultVolumeCode?.takeIf { it.isNotEmpty() } ?: "volumeLast"
        if (volumeCode.isEmpty()) return
        titles = tabs.map { it.itemName ?: "" }
        // A fresh start: all per-subject choices, names and request records are dropped before
        // reloading.
        tabTextBookIdMap.clear()
        tabVersionNamesMap.clear()
        loadedCourseRequestMap.clear()

        // Each subject's callback starts the next one, so book lists load one at a time in tab
        // order, and loadTab runs after the last subject.
        fun loadSubjectAt(index: Int) {
            // Past the last subject, the flags are updated first so that observers stay quiet and
            // tryLoadTab does not build the tabs a second time.
            if (index >= tabs.size) {
                isInitialLoadAllSubjects = false
                tabLoaded = true
                Log.d(TAG, "loadAllSubjectsDefaultsThenTryLoadTab: all subjects loaded, calling loadTab")
                loadTab(titles.toTypedArray(), versionList.firstOrNull()?.version ?: "", initialTabIndex = null, versionNamesBySubject = tabVersionNamesMap)
                return
            }
            val subjectCode = tabs.getOrNull(index)?.itemValue ?: ""
            val subjectName = tabs.getOrNull(index)?.itemName ?: ""
            // The first callback argument is the default textbook id supplied by the view model
            // for this subject.
            val handler: (Int, String, List<BookVolumeInfoData>) -> Unit = handler@{ defaultTextBookId, _, bookList ->
                if (!bookList.isNullOrEmpty()) {
                    // If the initial load was ended in the meantime, this callback neither stores
                    // data nor advances the chain.
                    if (!isInitialLoadAllSubjects) return@handler
                    // The default id is used when the list contains it, otherwise the first book's
                    // id, otherwise 0. Example: default 5 with ids [3, 5] gives 5.
                    val selectedTextBookId = bookList.firstOrNull { it.id == defaultTextBookId }?.id
                        ?: bookList.firstOrNull()?.id
                        ?: 0
                    tabTextBookIdMap[subjectCode] = selectedTextBookId

                    val selectedVersionName = bookList.find { it.id == selectedTextBookId }
                        ?.version?.takeIf { it.isNotBlank() }
                        ?: bookList.firstOrNull()?.version ?: ""
                    if (selectedVersionName.isNotEmpty()) {
                        tabVersionNamesMap[subjectCode] = selectedVersionName
                    }
                }
                // An empty or null list stores nothing for this subject, but the chain still moves
                // on to the next one.
                if (isInitialLoadAllSubjects) {
                    loadSubjectAt(index + 1)
                }
            }
            // Only the first subject also fetches the default textbook; the later subjects fetch
            // only their book lists.
            if (index == 0) {
                // 第一个 subject：需要拿 defaultTextBookId
                mViewModel.loadBookListAndDefaultForSubject(gradeId, subjectCode, volumeCode, cityCode, handler)
            } else {
                // 后续 subject：只加载 book list，不拿 defaultTextBookId
                mViewModel.loadBookListOnlyForSubject(gradeId, subjectCode, volumeCode, cityCode, handler)
            }
        }

        loadSubjectAt(0)
    }

    /** 年级/学期切换后依次重新加载各学科的教材版本，全部完成后重建 tabs */
    fun postGradeVolumeChangeRefresh() {
        // Does nothing without a view or tabs, so in that case pendingGradeVolumeChange is not
        // cleared here.
        if (!isAdded || view == null || tabs.isEmpty()) return
        // Falls back to the first volume's code; with no volumes at all the refresh does not run.
        val volumeCode = ConfigHelper.volumeCode.ifEmpty { volumeList.firstOrNull()?.itemValue ?: "" }
        if (volumeCode.isEmpty()) return
        // Captured before the reload so that the rebuilt tabs reopen on the same page index.
        val currentIdx = binding.vp.currentItem
        titles = tabs.map { it.itemName ?: "" }
        // Unlike the initial load, tabTextBookIdMap is kept, so textbooks the user chose for each
        // subject survive a grade or volume change.
        tabLoaded = false
        tabVersionNamesMap.clear()
        loadedCourseRequestMap.clear()

        // Runs sequentially like the initial chain, but nothing here stops it early.
        fun loadSubjectAtForGradeChange(index: Int) {
            if (index >= tabs.size) {
                pendingGradeVolumeChange = false
                tabLoaded = true
                loadTab(titles.toTypedArray(), versionList.firstOrNull()?.version ?: "", initialTabIndex = currentIdx, versionNamesBySubject = tabVersionNamesMap)
                return
            }
            val subjectCode = tabs.getOrNull(index)?.itemValue ?: ""
            val subjectName = tabs.getOrNull(index)?.itemName ?: ""
            val handler: (Int, String, List<BookVolumeInfoData>) -> Unit = { defaultTextBookId, _, bookList ->
                if (!bookList.isNullOrEmpty()) {
                    val resolvedDefaultTextBookId = bookList.firstOrNull { it.id == defaultTextBookId }?.id
                        ?: bookList.firstOrNull()?.id
                        ?: 0
                    // Only a subject with no recorded id takes the default; an existing id is kept
                    // even if the new book list lacks it.
                    val isInitialLoad = tabTextBookIdMap[subjectCode] == null
                    if (isInitialLoad) {
                        tabTextBookIdMap[subjectCode] = resolvedDefaultTextBookId
                    }
                    // The version name is looked up for the kept id and falls back to the first
                    // book's version when that id is not in the list.
                    val selectedTextBookId = if (isInitialLoad) resolvedDefaultTextBookId else tabTextBookIdMap[subjectCode] ?: 0
                    val selectedVersionName = bookList.find { it.id == selectedTextBookId }
                        ?.version?.takeIf { it.isNotBlank() }
                        ?: bookList.firstOrNull()?.version ?: ""
                    if (selectedVersionName.isNotEmpty()) {
                        tabVersionNamesMap[subjectCode] = selectedVersionName
                    }
                }
                loadSubjectAtForGradeChange(index + 1)
            }
            if (index == 0) {
                mViewModel.loadBookListAndDefaultForSubject(gradeId, subjectCode, volumeCode, cityCode, handler)
            } else {
                mViewModel.loadBookListOnlyForSubject(gradeId, subjectCode, volumeCode, cityCode, handler)
            }
        }

        loadSubjectAtForGradeChange(0)
    }

    /**
     * Strings longer than three characters become their first three characters plus "...".
     * Example: "Standard" gives "Sta...". Null, empty or short strings are returned unchanged.
     */
    fun truncateIfNeeded(original: String?): String? {
        if (original.isNullOrEmpty()) return original
        if (original.length <= 3) return original
        val truncated = original.take(3)
        return "$truncated..."
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // A new observer is added on each resume; the panel is refreshed from the latest rights.
        skuViewModel.querySkuUserRights(DictCodeEnum.syncCourseProduct).observe(this) { rights ->
            val rightsStyle = VipRightsUiStyle.fromAvailable(rights?.funcSkuData)

            // The panel is hidden when there are no rights data, the product is not a SKU
            // function, the user already has the rights, or no UI style matches.
            if (rights == null || !rights.isSkuFunction() || rights.checkUserRights() || rightsStyle == null) {
                // Replaces the panel's click action with a no-op, so a hidden panel keeps no stale
                // open action.
                binding.csVip.click { }
                binding.csBottom.makeGone()
                return@observe
            }

            // Title and description include the SKU's display name and use the text colours of the
            // matched style.
            binding.tvOpenRightsTitle.text = getString(R.string.open_vip_rights, rights.funcSkuData?.displayName)
            binding.tvOpenRightsTitle.setTextColor(requireContext().getColor(rightsStyle.textColor))

            binding.tvRightsDesc.text = getString(R.string.open_vip_rights_desc, rights.funcSkuData?.displayName)
            binding.tvRightsDesc.setTextColor(requireContext().getColor(rightsStyle.openDescTextColor))
            binding.tvRightsDesc.alpha = rightsStyle.openDescAlpha

            binding.csVip.setBackgroundResource(rightsStyle.openPanelBg)
            binding.tvOpenRightsNow.setBackgroundResource(rightsStyle.openButtonBg)
            binding.tvOpenRightsNow.setTextColor(requireContext().getColor(rightsStyle.openButtonTextColor))
            // Opens membership purchase with the SKU's member card code.
            binding.csVip.click {
                openVip(rights.funcSkuData?.memberCardCode)
            }
            binding.csBottom.makeVisible()
        }
    }
}
