/*
 * Shows the VIP video course list, or the SVIP list when the isSvipType extra is set. The screen
 * has a collapsing header with a rotating search hint, a grade/volume selector and a condition bar
 * above a paged list. Every filter lives on the one PageDataRequest in request. Each selector
 * writes its field there and calls fetchData with page 1, which resends the whole request and
 * rebuilds the list through the DSL adapter. Loading starts in initData: the system dictionary
 * callback settles grade and volume and triggers the first page. The app bar offset listener
 * drives the header fades, the pinned condition bar and a search icon added at runtime, while
 * EventBus messages reload the list or move the last-studied mark.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.setPadding
import androidx.lifecycle.Observer
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.databinding.ActivityVideoCenterVipBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBoolean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.core.network.PageDataRequest
import com.lorlavio.classroom.refactor.entity.ClassificationListInfoBean
import com.lorlavio.classroom.refactor.entity.ConditionInfoBean
import com.lorlavio.classroom.refactor.request.VideoListRequest
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoStudyCenterDslItem
import com.lorlavio.classroom.refactor.ui.popup.SelectGradeCommonPop
import com.lorlavio.classroom.refactor.ui.popup.VideoSortPop
import com.lorlavio.classroom.refactor.ui.viewmodel.StudyCenterViewModel
import com.lorlavio.classroom.refactor.widget.GridSpacingItemDecoration
import com.lorlavio.classroom.refactor.widget.XRecyclerView
import com.lorlavio.classroom.utils.SysDictCacheManager
import com.lorlavio.classroom.utils.isTablet
import com.lorlavio.classroom.viewmodel.SysDictType
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoCenterVipActivity : BaseActivity<ActivityVideoCenterVipBinding, StudyCenterViewModel>() {
    /**
     * One request is reused by every load. Filter fields set on its data stay in place until
     * overwritten, so each fetch sends all the choices made so far.
     */
    val request = PageDataRequest<VideoListRequest>()
    /**
     * Set by the condition tab clicks before foldAppBar runs, and passed unchanged to VideoSortPop
     * when showPopByType builds the popup.
     */
    private var clickPopType = 0 //1表示分类筛选弹窗，3表示难度币弹窗，2表示热度排序弹窗
    /**
     * The inner list of the album row last used to start playback; it is redrawn when an
     * UPDATE_VIDEO_LIST_STUDY event arrives.
     */
    var xRecyclerViewTemp: XRecyclerView? = null
    /**
     * Current grade and volume codes, forwarded to the search, album and grade popup screens.
     * volumeTemp starts empty when the Volume extra is absent and is then filled from the
     * dictionary defaults.
     */
    var gradeIdTemp: String? = null
    var volumeTemp: String = ""

    /**
     * The last pinned state and the last search-icon state are kept so the offset listener changes
     * views only when a state flips, not on every scrolled pixel.
     */
    private var lastPinned: Boolean = false
    private var ivSearchIcon: AppCompatImageView? = null
    /**
     * Stays 0 until the app bar has been laid out; while it is 0 the offset listener skips the
     * search-icon logic.
     */
    private var searchGoneThreshold: Int = 0 // llHeaderContainer.top + csSearchBar.bottom
    private var lastSearchCollapsed: Boolean = false

    override fun initView() {
        gradeIdTemp = intent.getStringExtra("grade")
        volumeTemp = intent.getStringExtra("Volume").orEmpty()
        // The grade comes from the user's profile, with an empty id turned into null.
        // recommendType 1 matches the first sort entry, which initPopData marks as selected.
        request.data = VideoListRequest(ConfigHelper.userDetailInfo?.gradeId?.takeIf { it.isNotEmpty() })
        request.data?.recommendType = 1
        // SVIP mode changes the request's vipFreeType and swaps the title and both backgrounds;
        // the normal VIP mode only sets vipFreeType to 0.
        if (intent.getBooleanExtra("isSvipType",false)) {
            request.data?.vipFreeType = 1//1表示SVIP专区
            mBinding.tvCenterName.text = "SVIP专区"
            mBinding.ivTopBg.setImageResource(R.drawable.ic_video_svip_bg)
            mBinding.vVideoCenterBg.setBackgroundResource(R.drawable.bg_gradient_ffeaf0ff_fff7f7f7)
        } else {
            request.data?.vipFreeType = 0
        }

        // The inner list only scrolls and loads more. Pull-to-refresh is handled by the outer
        // refresh layout, so refresh and overscroll effects are turned off here.
        mBinding.refreshAlbum.also { refreshView ->
            refreshView.recyclerView.setStatusItem("当前页面暂无数据")
            refreshView.recyclerView.apply {
                isNestedScrollingEnabled = true
                overScrollMode = View.OVER_SCROLL_NEVER
                // With clipToPadding off, the dp_4 top padding becomes a gap above the first card
                // that scrolls away with the content.
                clipToPadding = false
                setPadding(paddingLeft, resources.getDimensionPixelSize(R.dimen.dp_4), paddingRight, paddingBottom)
            }
            refreshView.setEnableRefresh(false)
            refreshView.setEnableOverScrollBounce(false)
            refreshView.setEnableOverScrollDrag(false)
            refreshView.setEnablePureScrollMode(true)
        }
        // The icon is created before the offset listener is bound, because the listener fades
        // ivSearchIcon and returns early while it is null.
        setupFoldTopBarViews()
        bindAppBarOffsetChanged()
    }

    override fun initData() {
        // initPopData must fill the condition lists before any popup is built. The list itself is
        // first requested only from the dictionary callback in getGradeAndVersionData.
        initPopData()
        getClassificationListInfo()
        getGradeAndVersionData()
    }

    override fun bindListener() {
        mBinding.imgBack.click {
            finish()
        }

        // Pull-to-refresh reloads page 1. The callback from runRefreshTasks ends the refresh
        // animation when fetchData finishes, or after its timeout if that comes first.
        mBinding.refresh.setOnRefreshListener { refreshLayout ->
            fetchData(1, done = runRefreshTasks(refreshLayout, taskCount = 1))
        }

        // Load-more passes the list's own page counter, which fetchData resets to 1 on every
        // reload.
        mBinding.refreshAlbum.setOnRefreshListener { _, pageIndex ->
            fetchData(pageIndex, null)
        }
        // Each condition tab records which popup to show, then foldAppBar collapses the header
        // before opening it. The orange up-arrows set on the hot and filter tabs are reset by the
        // popup's dismissAction.
        mBinding.llClassification.click {
            clickPopType = 1
            foldAppBar()
        }
        mBinding.llHot.click {
            clickPopType = 2
            mBinding.imgHotDrop.setImageResource(R.drawable.ic_orange_dropup_arrow)
            foldAppBar()
        }
        mBinding.llFilter.click {
            clickPopType = 3
            mBinding.imgSortDrop.setImageResource(R.drawable.ic_orange_dropup_arrow)
            foldAppBar()
        }
        mBinding.tvTopGrade.click {
            val pop = SelectGradeCommonPop(
                this,
                grades,
                versions,
                gradeIdTemp,
                volumeTemp,
                volumeTemp
            )
            // On confirm the request gets the chosen codes and page 1 reloads. volumeTemp falls
            // back to the popup's defaultVolume when the chosen code is empty, while the request
            // keeps the empty code.
            pop.onConfirmListener = { gradeCode, gradeName, volumeCode, volumeName ->
                request.data?.gradeCode = gradeCode
                gradeIdTemp = gradeCode
                volumeTemp = volumeCode.ifEmpty { pop.defaultVolume }
                request.data?.volumeCode = volumeCode
                fetchData(1, null)
                mBinding.tvTopGrade.text = "${gradeName}/$volumeName"
            }
            pop.showT(maxHeight = ScreenUtils.getScreenHeight(), moveUpToKeyboard = true)
        }

        // Opens search straight on its results, carrying the current hint text, grade, volume and,
        // when set, the VIP type.
        mBinding.tvSearch.click {
            jump(VideoSearchActivity::class.java, Bundle().also {
                it.putString(mBinding.tvSearchHint.getCurrentText())
                it.putBoolean("clickTvSearchHint", true)
                it.putBoolean("justJumpResult",true) //直接跳到搜索结果界面
                it.putString("Volume", volumeTemp)
                it.putString("grade", gradeIdTemp)
                request.data?.vipFreeType?.let { it1 -> it.putInt("vipFreeType", it1) } //是否VIP或SVIP课程
            })
        }
    }

    //获取分类列表数据
    private fun getClassificationListInfo() {
        // Used only by VideoSortPop; a popup opened before this arrives gets the empty list.
        mViewModel.getClassificationListInfo().observe(this, Observer {
            classificationList = it
        })
    }

    //获取年级和版本数据
    private fun getGradeAndVersionData() {
        // Drives the screen's startup. It fills the search hint carousel, loads the grade and
        // volume lists and works out the default volume. It then sets the top label and the
        // request's volume and finally loads page 1.
        mViewModel.getSysDictInfoAll().observe(this, Observer {
            val list = SysDictCacheManager.getSysDictList(it, SysDictType.VIDEO_WANNA_SEARCH)
            mBinding.tvSearchHint.apply {
                textSizeSp = 12f
                textColor = getColor(R.color.color_99000000)
                hintTextColor = getColor(R.color.color_99000000)
                contentPaddingStartPx = resources.getDimensionPixelSize(R.dimen.dp_15)
                if (!list.isListEmpty()) {
                    setItems(list.map { it.itemName.orEmpty() }, true)
                    // Tapping a hint item searches that text with the same grade, volume and VIP
                    // type as the search box.
                    setOnItemClickListener { text, _ ->
                        jump(VideoSearchActivity::class.java, Bundle().also { bundle ->
                            bundle.putString(text)
                            bundle.putBoolean(true)
                            bundle.putBoolean("clickTvSearchHint", true)
                            bundle.putString("Volume", volumeTemp)
                            bundle.putString("grade", gradeIdTemp)
                            request.data?.vipFreeType?.let { bundle.putInt("vipFreeType", it) } //是否VIP或SVIP课程
                        })
                    }
                }
            }
            grades = SysDictCacheManager.getSysDictList(it, "grages").also { allGrades = it }
            versions = SysDictCacheManager.getSysDictList(it, "bookVolume")

            //获取默认版本或下册
            SysDictCacheManager.getSysDictList(it, "appDefaultConfig")?.also { itItem ->
                if (!itItem.isListEmpty()) {
                    // Only the first appDefaultConfig entry is read. Its value is adopted only if
                    // it contains "volume" and no Volume extra came in with the intent.
                    if (!itItem.first().itemValue.isNullOrEmpty()) {
                        if (itItem.first().itemValue?.contains("volume") == true) {
                            if (volumeTemp.isEmpty()) {
                                volumeTemp = itItem.first().itemValue.orEmpty()
                            }
                        }
                    }
                    // If volumeTemp matches no version's itemValue, the name is empty. The label
                    // "下册" is used only when the version list itself is empty.
                    defaultVolumeName = if (!versions.isListEmpty()) {
                        versions.firstOrNull { it1 -> it1.itemValue == volumeTemp }?.itemName.orEmpty()
                    } else {
                        "下册"
                    }
                    // Both values are read back from CacheManager below rather than from the
                    // locals, so whatever the cache holds under these keys decides the label and
                    // the request volume.
                    CacheManager.getInstance().put("defaultVipVolume", volumeTemp)
                    CacheManager.getInstance().put("defaultVipVolumeName", defaultVolumeName)
                }
            }
            // The grade part of the label is blank when gradeIdTemp is null or matches no grade.
            val gradesName = grades.firstOrNull { it.itemValue == gradeIdTemp }?.itemName.orEmpty()
            // Example: the versions exist but the default matched none, so the cached name is
            // empty and the label becomes the grade name followed by the first version's name.
            if (CacheManager.getInstance().get<String>("defaultVipVolumeName").isNullOrEmpty()) {
                if (!versions.isListEmpty()) {
                    mBinding.tvTopGrade.text = "${gradesName}/${versions.first().itemName}"
                } else {
                    mBinding.tvTopGrade.text = "${gradesName}/--"
                }
            } else {
                mBinding.tvTopGrade.text = "${gradesName}/${CacheManager.getInstance().get<String>("defaultVipVolumeName")}"
            }
            //设置接口请求参数
            if (CacheManager.getInstance().get<String>("defaultVipVolume").isNullOrEmpty()) {
                // With no cached volume, the first version becomes both the request volume and
                // volumeTemp. With no versions, the request sends no volume.
                if (!versions.isListEmpty()) {
                    request.data?.volumeCode = versions.first().itemValue
                    volumeTemp = versions.first().itemValue.orEmpty()
                } else {
                    request.data?.volumeCode = null
                }
            } else {
                request.data?.volumeCode = CacheManager.getInstance().get<String>("defaultVipVolume")
                volumeTemp = CacheManager.getInstance().get<String>("defaultVipVolume").orEmpty()
            }
            // This is the screen's first list load. It waits for the dictionary, so the request
            // already carries its volume.
            fetchData(1,null)
        })
    }

    /**
     * Loads one page into the outer list. A pageIndex of 1 means a reload: old items are cleared
     * and the list scrolls back to the top. done, if given, runs after the page is bound.
     */
    private fun fetchData(pageIndex: Int, done: (() -> Unit)?) {
        request.pageNum = pageIndex
        // A reload from page 1 restarts the list's own counter, so the next load-more asks for page 2.
        mBinding.refreshAlbum.recyclerView.pageIndex = pageIndex
        // Set on every call, so each page request asks for VIP topic courses.
        request.data?.isVipTopic = true //查询VIP专题课程
        mViewModel.getVideoListInfo(request).observe(this, Observer {
            val refreshLayout = mBinding.refreshAlbum
            if (pageIndex == 1) {
                refreshLayout.recyclerView.clearItems()
            }

            // Tablets get a two-column grid. The decoration count check stops the spacing from
            // being added again on each page.
            if (isTablet()) {
                refreshLayout.recyclerView.applyGridLayoutManager(2)
                if (refreshLayout.recyclerView.itemDecorationCount == 0) {
                    refreshLayout.recyclerView.addItemDecoration(
                        GridSpacingItemDecoration(
                            2,
                            refreshLayout.resources.getDimensionPixelSize(R.dimen.dp_12),
                            refreshLayout.resources.getDimensionPixelSize(R.dimen.dp_0),
                            false
                        )
                    )
                }
            }
            val dataList = it.data
            // Ends the loading state before the new items are bound.
            refreshLayout.onFinishRefresh()
            if (refreshLayout.hasRecyclerView) {
                val recyclerView = refreshLayout.recyclerView
                if (pageIndex == 1) {
                    recyclerView.dslAdapter.clearItems()
                    recyclerView.dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300L))
                }
                recyclerView.dslAdapter.updateData {
                    // The page size is fixed at 20, so page 3 is written at offset (3 - 1) * 20 =
                    // 40.
                    updatePage = (pageIndex - 1) * 20
                    pageSize = 20
                    updateDataList = dataList
                    updateOrCreateItem = { oldItem, _, _ ->
                        updateOrCreateItemByClass(VideoStudyCenterDslItem::class.java, oldItem) {
                            (this as VideoStudyCenterDslItem).apply {
                                // Opens the album screen with the same extras as the locked branch
                                // of onJumpOnClickAction below.
                                jumpAlbumAction = {
                                    jump(VideoCenterAlbumActivity::class.java, Bundle().also { album ->
                                        album.putId(it.id ?: 0)
                                        album.putIntTyped(600)
                                        album.putString(it.videoName)
                                        album.putBoolean(true)
                                        album.putString("gradeCode", gradeIdTemp)
                                        album.putString("volumeCode", volumeTemp)
                                        album.putBoolean("fromVideoCenter", true)
                                    })
                                }
                                // A locked material opens the album page instead of playing. An
                                // unlocked one first saves the row's inner list and materials so a
                                // later UPDATE_VIDEO_LIST_STUDY event can mark the last studied
                                // video, then opens the player aimed at that material. Missing ids
                                // are sent as 0.
                                onJumpOnClickAction = { albumInfo, material, videoRecyclerViews ->
                                    if (material.isLock == true) { // 锁住先跳转视频详情
                                        jump(VideoCenterAlbumActivity::class.java, Bundle().also { album ->
                                            album.putId(albumInfo.id ?: 0)
                                            album.putIntTyped(600)
                                            album.putString(albumInfo.videoName)
                                            album.putBoolean(true)
                                            album.putString("gradeCode", gradeIdTemp)
                                            album.putString("volumeCode", volumeTemp)
                                            album.putBoolean("fromVideoCenter", true)
                                        })
                                    } else {
                                        xRecyclerViewTemp = videoRecyclerViews
                                        materialListTemp = albumInfo.materialList
                                        jump(VideoPlayActivity::class.java, Bundle().also { bundle ->
                                            bundle.putId(albumInfo.id ?: 0)
                                            bundle.putInt("targetVideoId", material.id ?: 0)
                                            bundle.putInt("albumId", albumInfo.id ?: 0)
                                        })
                                    }
                                }
                            }
                        }
                    }
                    //数据超过3条时始终允许加载更多
                    alwaysEnableLoadMore = 3 < (dataList?.size ?: 0)
                }
                // A short page ends paging. For example, 12 items is below 20, so the footer shows
                // no-more; exactly 20 leaves load-more open, and an empty next page then ends it.
                recyclerView.noLoadMore = (dataList?.size ?: 0) < 20
                if (recyclerView.noLoadMore) {
                    recyclerView.dslAdapter.toLoadNoMore()
                } else {
                    recyclerView.dslAdapter.toLoadMoreEnd()
                }
                if (pageIndex == 1) {
                    recyclerView.scrollToPosition(0)
                }
            }
            // Called after whatever arrived has been bound, so pull-to-refresh can end without
            // waiting for its timeout.
            done?.invoke()
        })
    }
    /**
     * Condition data handed to VideoSortPop. The three condition lists are filled once by
     * initPopData, and the classification list is replaced when the view model delivers it.
     */
    private var classificationList: List<ClassificationListInfoBean> = emptyList()
    private val sortList = arrayListOf<ConditionInfoBean>()
    private val difficultList = arrayListOf<ConditionInfoBean>()
    private val coinList = arrayListOf<ConditionInfoBean>()
    /**
     * Grade and volume lists from the dictionary, plus the default volume label; all stay empty
     * until the dictionary callback runs.
     */
    private var grades: List<SysDictItem> = emptyList()
    private var allGrades = arrayListOf<SysDictItem>()
    private var versions = arrayListOf<SysDictItem>() //全部版本
    private var defaultVolumeName: String = ""

    /**
     * Called once from initData; a second call would append duplicate entries. The first sort
     * entry is preselected to match recommendType 1 from initView, and the null-id entries are the
     * 不限 choices.
     */
    private fun initPopData() {
        sortList.add(ConditionInfoBean(1, "推荐优先", true))
        sortList.add(ConditionInfoBean(2, "热度优先", false))
        sortList.add(ConditionInfoBean(3, "上新优先", false))
        sortList.add(ConditionInfoBean(4, "低价优先", false))
        sortList.add(ConditionInfoBean(5, "高价优先", false))

        difficultList.add(ConditionInfoBean(null, "不限", false))
        difficultList.add(ConditionInfoBean(1, "基础", false))
        difficultList.add(ConditionInfoBean(2, "进阶", false))
        difficultList.add(ConditionInfoBean(3, "提升", false))

        coinList.add(ConditionInfoBean(null, "不限", false))
        coinList.add(ConditionInfoBean(1, "480币以内", false))
        coinList.add(ConditionInfoBean(2, "480～2400币", false))
        coinList.add(ConditionInfoBean(3, "2400币以上", false))
    }

    /**
     * Builds a new VideoSortPop each time from the current lists and clickPopType. Every confirm
     * writes its filter into request.data and reloads page 1. The matching bar label turns orange
     * and bold while a choice is active, and returns to normal otherwise.
     */
    private fun showPopByType() {
        // The popup has a binding of its own; the labels and arrows set below are this screen's.
        val mBinding = mBinding
        val pop = VideoSortPop(this, classificationList,sortList, difficultList, coinList, arrayListOf(), clickPopType).apply {
            onConfirmClassificationListener = {
                if (!it.isListEmpty()) {
                    mBinding.tvClassification.apply {
                        setTextColor(getColor(R.color.color_ffff8912))
                        setTypeface(null, Typeface.BOLD)
                    }
                } else {
                    mBinding.tvClassification.apply {
                        setTextColor(getColor(R.color.color_d9000000))
                        setTypeface(null, Typeface.NORMAL)
                    }
                }
                request.data?.categoryIds = it
                fetchData(1, null)
            }
            // The label shows the chosen sort name only when refreshFlag is true and the name is
            // non-empty. Otherwise it resets to 推荐优先, although recommendType is still taken from
            // conditionType.
            onConfirmHotListener = { conditionType, refreshFlag ->
                request.data?.recommendType = conditionType?.id //排序方式：1-推荐优先、2-热度优先、3-上新优先、4-低价优先、5-高价优先
                fetchData(1, null)
                if (refreshFlag) {
                    mBinding.tvSortName.apply {
                        if (!conditionType?.conditionName.isNullOrEmpty()) {
                            setTextColor(getColor(R.color.color_ffff8912))
                            setTypeface(null, Typeface.BOLD)
                            text = conditionType?.conditionName
                        } else {
                            setTextColor(getColor(R.color.color_d9000000))
                            setTypeface(null, Typeface.NORMAL)
                            text = "推荐优先"
                        }
                    }
                } else {
                    mBinding.tvSortName.apply {
                        setTextColor(getColor(R.color.color_d9000000))
                        setTypeface(null, Typeface.NORMAL)
                        text = "推荐优先"
                    }
                }
            }

            // The filter label is normal only when all three values are null. time affects only
            // this label, since only difficulty and coin type reach the request.
            onConfirmSortListener = { difficult, octopusCoinType, time ->
                if (difficult == null && octopusCoinType == null && time == null) {
                    mBinding.tvFilterName.apply {
                        setTextColor(getColor(R.color.color_d9000000))
                        setTypeface(null, Typeface.NORMAL)
                    }
                } else {
                    mBinding.tvFilterName.apply {
                        setTextColor(getColor(R.color.color_ffff8912))
                        setTypeface(null, Typeface.BOLD)
                    }
                }
                request.data?.difficulty = difficult
                request.data?.octopusCoinType = octopusCoinType
                fetchData(1, null)
            }
            // Dismissal resets all three arrows, whichever tab opened the popup.
            dismissAction = {
                mBinding.imgSortDrop.setImageResource(R.drawable.ic_gray_dropdown_arrow)
                mBinding.imgHotDrop.setImageResource(R.drawable.ic_gray_dropdown_arrow)
                mBinding.imgClassificationDrop.setImageResource(R.drawable.ic_gray_dropdown_arrow)
            }
        }
        // Anchored to csTopTitle, the same bar that receives the search icon once the header
        // collapses.
        pop.showT(true, hasShadowBg = true, atView = mBinding.csTopTitle)

    }

    /**
     * Collapses the header before a condition popup opens. The list's scroll is stopped, and in a
     * posted step it is reset to its first item and the app bar collapses with animation. The
     * popup opens 200 ms later, after the collapse has started.
     */
    private fun foldAppBar() {
        mBinding.refreshAlbum.recyclerView.stopScroll()
        mBinding.refreshAlbum.recyclerView.post {
            mBinding.refreshAlbum.recyclerView.layoutManager?.scrollToPosition(0)
            mBinding.appbar.setExpanded(false, true)
            mBinding.llCondition.postDelayed({
                showPopByType()
            }, 200)
        }
    }

    private fun bindAppBarOffsetChanged() {
        mBinding.appbar.post {
            // Measured after layout, when the positions are known. The sum is the upward offset in
            // pixels at which the search bar has scrolled out of view; for example, 40 + 100 gives
            // 140.
            searchGoneThreshold = mBinding.llHeaderContainer.top + mBinding.csSearchBar.bottom
        }
        mBinding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val collapsible = appBarLayout.totalScrollRange
            // Nothing can collapse, and the fraction below would divide by zero.
            if (collapsible <= 0) return@OnOffsetChangedListener

            // Example: a range of 300 and an offset of -150 give 0.5, so the background and the
            // top bar are both half visible. An offset of 0 shows only the background.
            val collapseFraction = (-verticalOffset).toFloat().div(collapsible).coerceIn(0f, 1f)
            mBinding.vVideoCenterBg.alpha = 1f - collapseFraction
            mBinding.vVideoTop.alpha = collapseFraction
            //折叠后分类标签栏固定在顶部
            val isPinned = abs(verticalOffset) >= appBarLayout.totalScrollRange - 2
            if (isPinned != lastPinned) {
                lastPinned = isPinned
                mBinding.llCondition.setBackgroundColor(if (isPinned) Color.WHITE else Color.TRANSPARENT)
                mBinding.vLine.unGone(isPinned)
            }
            //滑动折叠搜索栏位置的view消失后，顶部搜索icon出现
            if (searchGoneThreshold > 0) {
                // With a threshold of 140, an offset of -140 or further up shows the icon and
                // anything less hides it; each change runs as a 120 ms fade.
                val showSearch = (-verticalOffset) >= searchGoneThreshold
                if (showSearch != lastSearchCollapsed) {
                    lastSearchCollapsed = showSearch
                    val icon = ivSearchIcon ?: return@OnOffsetChangedListener
                    if (showSearch) {
                        icon.animate().alpha(1f).setDuration(120).start()
                    } else {
                        icon.animate().alpha(0f).setDuration(120).start()
                    }
                }
            }
        })
    }

    /**
     * Creates the collapsed-header search icon once; the early return stops repeated calls from
     * adding a second view. The icon starts invisible and is faded by the offset listener. It sits
     * to the left of the grade label, centred vertically in csTopTitle, which must be a
     * ConstraintLayout for the layout params cast to succeed.
     */
    private fun setupFoldTopBarViews() {
        if (ivSearchIcon != null) return
        val title = mBinding.csTopTitle
        val gradeView = mBinding.tvTopGrade
        ivSearchIcon = AppCompatImageView(title.context).apply {
            id = View.generateViewId()
            setImageResource(R.drawable.ic_video_center_search)
            alpha = 0f
            isClickable = true
            isFocusable = true
            setPadding(resources.getDimensionPixelSize(R.dimen.dp_6))
            // Carries the current hint text, grade, volume and VIP type to the search screen.
            setOnClickListener {
                jump(VideoSearchActivity::class.java, Bundle().also { bundle ->
                    bundle.putString(mBinding.tvSearchHint.getCurrentText())
                    bundle.putBoolean(true)
                    bundle.putBoolean("clickTvSearchHint", true)
                    bundle.putString("grade", gradeIdTemp)
                    bundle.putString("Volume", volumeTemp)
                    request.data?.vipFreeType?.let { bundle.putInt("vipFreeType", it) } //是否VIP或SVIP课程
                })

            }
        }
        title.addView(ivSearchIcon)
        val lp = ivSearchIcon?.layoutParams as ConstraintLayout.LayoutParams
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.endToStart = gradeView.id
        lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        lp.marginEnd = resources.getDimensionPixelSize(R.dimen.dp_8)
        ivSearchIcon?.layoutParams = lp
    }

    /**
     * Set only when an unlocked material is played; the event handler edits these items in place.
     */
    var materialListTemp: ArrayList<AudioAlbum>? = null // 点击的视频-专辑详情页数据集合
    /**
     * Sticky and delivered on the main thread, so an event posted before this screen registered is
     * still handled here and the list views can be touched directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            EventBusCode.UPDATE_VIDEO_LIST->{
                //重新加载列表
                fetchData(1,null)
            }
            // Clears the old 上次学到 flag, sets it on the material whose id equals event.data, then
            // redraws the saved inner list. Nothing happens if no material was played from this
            // screen.
            EventBusCode.UPDATE_VIDEO_LIST_STUDY->{
                materialListTemp?.let { materials ->
                    materials.firstOrNull { it.isLastStudy == true }?.isLastStudy = false
                    materials.firstOrNull { event.data == it.id }?.isLastStudy = true //刷新专辑中视频“上次学到”标签
                    xRecyclerViewTemp?.dslAdapter?.notifyDataChanged()
                }
            }
        }
    }
    /**
     * Returns a completion callback that ends the refresh after taskCount calls; with a count of
     * 1, the first call ends it after finishDelayMs. If timeoutMs passes first, the fallback ends
     * the refresh as failed and later calls do nothing. The finished flag ensures only one of the
     * two paths ends it.
     */
    private fun runRefreshTasks(
        refreshLayout: RefreshLayout,
        taskCount: Int,
        timeoutMs: Long = 4000,
        finishDelayMs: Int = 200
    ): () -> Unit {
        var remaining = taskCount
        var finished = false
        val fallback = Runnable {
            if (finished) return@Runnable
            finished = true
            refreshLayout.finishRefresh(false)
        }
        (refreshLayout as? View)?.postDelayed(fallback, timeoutMs)
        return {
            if (finished) Unit else {
                remaining -= 1
                if (remaining <= 0) {
                    finished = true
                    (refreshLayout as? View)?.removeCallbacks(fallback)
                    refreshLayout.finishRefresh(finishDelayMs)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_video_center_vip

    override fun isImmerse() = true
    override fun isRegistered(): Boolean = true
}
