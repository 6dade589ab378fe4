/*
 * Shows a video catalogue screen: a header with grade and volume, an ad row and a VIP area above a
 * paged, filterable video list, all inside a collapsing app bar. initData starts the dictionary,
 * ad and category requests. The dictionary result decides gradeIdTemp, volumeTemp and the
 * request's volumeCode, and only then fires the first list page and the VIP area request. Filter
 * popups write their choices into the shared `request` and reload from page 1, while the list's
 * own load-more asks for later pages through fetchData. Pull-to-refresh reruns the ad, VIP and
 * page-1 loads and closes the spinner once all three report back or a timeout fires.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.angcyo.dsladapter.data.UpdateDataConfig
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.visible
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.ContentActivity
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.PageSignal
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.HomeAdInfoData
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.databinding.ActivityVideoCenterBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.core.extension.unGone
import com.lorlavio.classroom.refactor.core.extension.setDrawableRight
import com.lorlavio.classroom.refactor.core.network.PageDataRequest
import com.lorlavio.classroom.refactor.entity.ClassificationListInfoBean
import com.lorlavio.classroom.refactor.entity.ConditionInfoBean
import com.lorlavio.classroom.refactor.entity.VideoVipInfoBean
import com.lorlavio.classroom.refactor.request.VideoListRequest
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoVipItemMeasure
import com.lorlavio.classroom.refactor.ui.popup.SelectGradeCommonPop
import com.lorlavio.classroom.refactor.ui.popup.VideoSortPop
import com.lorlavio.classroom.refactor.ui.viewmodel.StudyCenterViewModel
import com.lorlavio.classroom.refactor.widget.GridSpacingItemDecoration
import com.lorlavio.classroom.refactor.widget.XRecyclerView
import com.lorlavio.classroom.utils.AnalyticsTrackHelper
import com.lorlavio.classroom.utils.SysDictCacheManager
import com.lorlavio.classroom.utils.isTablet
import com.lorlavio.classroom.utils.validLogin
import com.lorlavio.classroom.viewmodel.SysDictType
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.mmkv.MMKV
import kotlin.math.abs
import kotlin.ranges.coerceIn
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 教材视频页
 */
class VideoCenterActivity : BaseActivity<ActivityVideoCenterBinding, StudyCenterViewModel>() {

    /**
     * Paging request shared by every list load. Its data holds the grade, volume, category, sort,
     * difficulty, coin and VIP filters that the dictionary callback and the popups change, and
     * getVideoCenterData sets pageNum on each load.
     */
    val request = PageDataRequest<VideoListRequest>()
    /**
     * Category data passed to VideoSortPop. It stays empty until getClassificationListInfo
     * returns, so a popup opened earlier gets an empty list.
     */
    private var classificationList: List<ClassificationListInfoBean> = emptyList()

    /**
     * Option lists for VideoSortPop, filled by initPopData and handed to each new popup as the
     * same list objects.
     */
    private var sortList = ArrayList<ConditionInfoBean>()
    private var difficultList = ArrayList<ConditionInfoBean>()
    private var coinList = ArrayList<ConditionInfoBean>()
    private var vipList = ArrayList<ConditionInfoBean>()

    /**
     * Popup tab to open: 1 for classification, 2 for sort, 3 for filter. It is set by the
     * condition-bar clicks just before foldAppBar shows the popup, and is 0 until the first click.
     */
    private var clickPopType = 0
    /**
     * Volume code taken from the default config dictionary or the first version entry. The grade
     * popup receives it as its default.
     */
    private var defaultVolume = ""
    private var defaultVolumeName = ""
    /**
     * Set by getVipList from the response's topic type and forwarded to the VIP list screen.
     */
    private var isSvipType = false

    /**
     * Grade and volume sent with the VIP and search requests. gradeIdTemp comes from the user
     * profile and volumeTemp copies defaultVolume in the dictionary callback.
     */
    var gradeIdTemp: String? = null
    var volumeTemp = ""
    /**
     * grades and allGrades both receive the same dictionary list.
     */
    private var grades: List<SysDictItem> = emptyList()
    private var allGrades = ArrayList<SysDictItem>()
    private var versions = ArrayList<SysDictItem>()
    /**
     * List and view that the UPDATE_VIDEO_LIST_STUDY event updates in place. While the list is
     * null, that event changes nothing.
     */
    var materialListTemp: ArrayList<AudioAlbum>? = null
    var xRecyclerViewTemp: XRecyclerView? = null

    override fun initView() {
        // Seeds the request with the user's grade id. A blank id becomes null, so the request
        // never carries an empty grade string.
        request.data = VideoListRequest(ConfigHelper.userDetailInfo?.gradeId?.takeIf { it.isNotEmpty() })
        // recommendType 1 matches the sort option with id 1, which initPopData marks as selected.
        request.data?.recommendType = 1
        // Sets up the list container: status text for an empty list, a top padding that items can
        // scroll under because clipToPadding is off, and pure scroll mode. Its own refresh is
        // disabled because the separate `refresh` layout handles pull-to-refresh.
        mBinding.refreshAlbum.apply {
            recyclerView.setStatusItem("当前列表暂无数据", marginVertical = R.dimen.dp_100)
            recyclerView.isNestedScrollingEnabled = true
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
            recyclerView.clipToPadding = false
            recyclerView.setPadding(
                recyclerView.paddingLeft,
                resources.getDimensionPixelSize(R.dimen.dp_4),
                recyclerView.paddingRight,
                recyclerView.paddingBottom
            )
            setEnableRefresh(false)
            setEnableOverScrollBounce(false)
            setEnableOverScrollDrag(false)
            setEnablePureScrollMode(true)
        }
        // Creates the pinned search icon before the offset listener is bound. If the icon is still
        // null, the listener returns before animating it.
        setupFoldTopBarViews()
        bindAppBarOffsetChanged()
        //教材视频详情页面展示
        AnalyticsTrackHelper.videosDetailsShow(this)
    }

    /**
     * Popup options are built first so they exist before any popup can open. The three requests
     * after it run independently and deliver results through their observers.
     */
    override fun initData() {
        initPopData()
        getVideoAd()
        getClassificationListInfo()
        getGradeAndVersionData()
    }

    override fun bindListener() {
        mBinding.apply {
            imgBack.click {
                finish()
            }
            tvTopGrade.click {
                // Gets the current grade and version lists plus the selected grade and volume, so
                // the popup opens on the values the header shows.
                val selectPop = SelectGradeCommonPop(
                    this@VideoCenterActivity,
                    grades,
                    versions,
                    gradeIdTemp,
                    volumeTemp,
                    defaultVolume
                )
                selectPop.onConfirmListener = { gradeAndVersion, gradeId, volumeName, volumeCode ->
                }
                selectPop.showT(
                    false,
                    false,
                    true,
                    false,
                    false,
                    ScreenUtils.getScreenHeight()
                )
            }
            // The counter of 3 matches the three loads below, which all share the same finish
            // callback. The spinner closes 200 ms after the third report, or as failed after 4000
            // ms.
            refresh.setOnRefreshListener { refreshLayout ->
                val finish = runRefreshTasks(refreshLayout, 3, 4000, 200)
                getVideoAd(finish)
                // getVipList calls finish only when the response has records. A response without
                // records leaves the count short, so this refresh ends through the timeout as
                // failed.
                getVipList(finish)
                fetchData(1, finish)
            }
            // Load-more from the list: the list supplies the page number, and no finish callback
            // is needed here.
            refreshAlbum.setOnRefreshListener { _, pageNum ->
                fetchData(pageNum)
            }
            // Each condition tab records its popup type and turns its arrow up, then foldAppBar
            // collapses the bar before showing the popup. The popup's dismissAction turns all
            // three arrows back down.
            llClassification.click {
                clickPopType = 1
                imgClassificationDrop.setImageResource(R.drawable.ic_orange_dropup_arrow)
                foldAppBar()
            }
            llHot.click {
                clickPopType = 2
                imgHotDrop.setImageResource(R.drawable.ic_orange_dropup_arrow)
                foldAppBar()
            }
            llFilter.click {
                clickPopType = 3
                imgSortDrop.setImageResource(R.drawable.ic_orange_dropup_arrow)
                foldAppBar()
            }
            // Opens the VIP list with the same grade, volume and SVIP flag this screen last used
            // for its VIP request.
            tvCheckVipList.click {
                jump(VideoCenterVipActivity::class.java, bundleOf(
                    "Volume" to volumeTemp,
                    "grade" to gradeIdTemp,
                    "isSvipType" to isSvipType,
                ))
            }
            // Passes the hint text that is currently showing to the search screen. Only this entry
            // adds justJumpResult; the pinned icon's jump leaves it out.
            tvSearch.click {
                jump(
                    VideoSearchActivity::class.java,
                    bundleOf(
                        "clickTvSearchHint" to true,
                        "justJumpResult" to true,
                        "Volume" to volumeTemp,
                        "grade" to gradeIdTemp,
                    ).apply { putString(tvSearchHint.getCurrentText()) }
                )
            }
        }
    }

    /**
     * The only place that decides grade and volume. It ends by calling fetchData(1) and
     * getVipList(), so the first list page and the VIP area wait for the dictionary result. Every
     * emission of the observed data repeats the whole sequence.
     */
    private fun getGradeAndVersionData() {
        mViewModel.getSysDictInfoAll().observe(this) { result ->
            //搜索热门内容
            val searchList = SysDictCacheManager.getSysDictList(
                result,
                SysDictType.VIDEO_WANNA_SEARCH
            )
            // Styles the rolling search hint. Items are set only when the dictionary has search
            // entries; otherwise the view keeps whatever it had.
            mBinding.tvSearchHint.apply {
                textSizeSp = 12f
                textColor = getColor(R.color.color_99000000)
                hintTextColor = getColor(R.color.color_99000000)
                contentPaddingStartPx = resources.getDimensionPixelSize(R.dimen.dp_15)
                if (!searchList.isListEmpty()) {
                    // Null item names become empty strings, so the texts keep the same positions
                    // as searchList.
                    val texts = searchList.map { it.itemName ?: "" }
                    setItems(texts, true)
                    setOnItemClickListener { _, _ -> }
                }
            }

            //年级
            val gradeList = SysDictCacheManager.getSysDictList(result, "grages")
            allGrades = gradeList
            grades = gradeList

            //教材选择
            versions = SysDictCacheManager.getSysDictList(
                result,
                "bookVolume"
            )

            //应用默认配置
            val defaultWeek = SysDictCacheManager.getSysDictList(
                result,
                "appDefaultConfig"
            )

            // Runs only when a default config entry exists. The volume code is taken only if the
            // first entry's value contains "volume"; otherwise defaultVolume keeps its earlier
            // value, initially "".
            if (!defaultWeek.isListEmpty()) {
                val configValue = defaultWeek.first().itemValue
                if (!configValue.isNullOrEmpty() && configValue.contains("volume")) {
                    defaultVolume = defaultWeek.first().itemValue ?: ""
                }
                // With no versions the name falls back to "下册". Otherwise the version whose
                // itemValue equals defaultVolume supplies the name, and no match gives "".
                defaultVolumeName = if (versions.isListEmpty()) {
                    "下册"
                } else {
                    versions.find { it.itemValue == defaultVolume }?.itemName ?: ""
                }
                // Both values are written each time a config entry exists, and the header and
                // volume logic below read them back.
                CacheManager.getInstance().put("defaultVolume", defaultVolume)
                CacheManager.getInstance().put("defaultVolumeName", defaultVolumeName)
            }

            //根据当前用户信息，匹配相应的年级和版本
            val userDetailInfo = ConfigHelper.userDetailInfo
            //年级名称
            val gradeToDisplay = userDetailInfo?.gradeName.takeIf { !it.isNullOrBlank() } ?: "--"
            gradeIdTemp = userDetailInfo?.gradeId
            //版本名称
            val bookToDisplay = if (CacheManager.getInstance().hasKey("defaultVolumeName")) {
                Gson().fromJson(MMKV.defaultMMKV().decodeString("defaultVolumeName"), String::class.java)
            } else {
                null
            }
            // The header shows grade/cached name, else grade/first version name, else grade/--.
            // For example, grade "三年级" with cached name "下册" shows "三年级/下册".
            if (!bookToDisplay.isNullOrEmpty()) {
                mBinding.tvTopGrade.text = "${gradeToDisplay}/${bookToDisplay}"
            } else {
                if (!versions.isListEmpty()) {
                    mBinding.tvTopGrade.text = "${gradeToDisplay}/${versions.first().itemName}"
                } else {
                    mBinding.tvTopGrade.text = "$gradeToDisplay/--"
                }
            }

            //确定请求使用的教材册别：优先缓存的默认册别，其次第一个版本
            val volumeNow = if (CacheManager.getInstance().hasKey("defaultVolume")) {
                Gson().fromJson(MMKV.defaultMMKV().decodeString("defaultVolume"), String::class.java)
            } else {
                null
            }
            if (!volumeNow.isNullOrEmpty()) {
                // The request's volumeCode and defaultVolume are read again from the same key, and
                // volumeTemp follows defaultVolume so the VIP and search calls use the same volume
                // as the list.
                request.data?.volumeCode = when {
                    (CacheManager.getInstance().hasKey("defaultVolume")) ->
                        Gson().fromJson(MMKV.defaultMMKV().decodeString("defaultVolume"), String::class.java)
                    else -> null
                }
                defaultVolume = when {
                    (CacheManager.getInstance().hasKey("defaultVolume")) ->
                        Gson().fromJson(MMKV.defaultMMKV().decodeString("defaultVolume"), String::class.java) ?: ""
                    else -> ""
                }
                volumeTemp = defaultVolume
            } else {
                if (!versions.isListEmpty()) {
                    request.data?.volumeCode = versions.first().itemValue
                    defaultVolume = versions.first().itemValue ?: ""
                    volumeTemp = defaultVolume
                } else {
                    request.data?.volumeCode = null
                }
            }

            // Both loads run only after volumeCode and the grade are set above. That is why
            // initData does not call them directly.
            fetchData(1)
            getVipList()
        }
    }

    /**
     * Common entry for refresh, load-more and event-bus reloads. onFinish is passed through to the
     * list load.
     */
    internal fun fetchData(pageNum: Int, onFinish: (() -> Unit)? = null) {
        getVideoCenterData(pageNum, onFinish)
    }

    private fun getClassificationListInfo() {
        mViewModel.getClassificationListInfo().observe(this) { result ->
            classificationList = result!!
        }
    }

    /**
     * Uses the profile's gradeId rather than gradeIdTemp. An empty result hides the row, and
     * onFinish runs after the adapter update.
     */
    private fun getVideoAd(onFinish: (() -> Unit)? = null) {
        val userInfo = ConfigHelper.userDetailInfo
        mViewModel.getVideoAdInfo(userInfo?.gradeId).observe(this) { result ->
            mBinding.rvAd.unGone(!result.isListEmpty())
            mBinding.rvAd.applyLinearLayoutManager(RecyclerView.HORIZONTAL)
            // A page size of Int.MAX_VALUE makes noLoadMore true for any real list size, so the ad
            // row never asks for another page.
            mBinding.rvAd.updateDslAdapterData(result, Int.MAX_VALUE, AdUpdateDataConfigurer(0, Int.MAX_VALUE, result, -1, result, this))
            onFinish?.invoke()
        }
    }

    internal fun getVipList(onFinish: (() -> Unit)? = null) {
        // An empty volumeTemp is sent as null. The topic type "SVIP" selects the purple styling;
        // any other value, including null, selects the gold styling.
        mViewModel.getVipAreaList(gradeIdTemp, volumeTemp.ifEmpty { null }).observe(this) { result ->
            if (result.topicType == "SVIP") {
                isSvipType = true
                mBinding.ivVipAreaRight.setImageResource(R.drawable.ic_video_svip_right)
                mBinding.csVipAreaTop.setBackgroundResource(R.drawable.ic_video_svip_top)
                mBinding.ivVipArea.setImageResource(R.drawable.ic_video_svip_area)
                mBinding.tvCheckVipList.setTextColor(getColor(R.color.colorFF8C7EFF))
                mBinding.tvCheckVipList.setDrawableRight(
                    R.drawable.ic_purple_arrow_right,
                    resources.getDimensionPixelSize(R.dimen.dp_2)
                )
            } else {
                isSvipType = false
                mBinding.ivVipAreaRight.setImageResource(R.drawable.ic_video_vip_right)
                mBinding.csVipAreaTop.setBackgroundResource(R.drawable.ic_video_vip_top)
                mBinding.ivVipArea.setImageResource(R.drawable.ic_video_vip_area)
                mBinding.tvCheckVipList.setTextColor(getColor(R.color.colorFF8F6034))
                mBinding.tvCheckVipList.setDrawableRight(
                    R.drawable.ic_dark_gold_arrow_right,
                    resources.getDimensionPixelSize(R.dimen.dp_2)
                )
            }
            // When records is null, nothing below runs, including onFinish. Otherwise the area is
            // hidden for an empty list and shown for a non-empty one.
            result.records?.let { records ->
                mBinding.csVipList.visible(!records.isListEmpty())
                mBinding.rvVip.apply {
                    applyLinearLayoutManager(RecyclerView.HORIZONTAL)
                    clearItems()
                    // The height is computed from the new records before the data is set, so the
                    // horizontal row is as tall as its tallest card.
                    updateVipRecyclerViewHeight(records)
                    updateDslAdapterData(records, Int.MAX_VALUE, VideoVipUpdateConfig(0, Int.MAX_VALUE, records, -1, records, this@VideoCenterActivity))
                    requestLayout()
                }
                onFinish?.invoke()
            }
        }
    }

    /**
     * Row height is the tallest measured card plus dp_12 twice. For example, a tallest card of 150
     * px with dp_12 = 36 px gives 150 + 72 = 222 px. An empty list leaves the current height.
     */
    private fun updateVipRecyclerViewHeight(list: List<VideoVipInfoBean>) {
        if (list.isEmpty()) {
            return
        }
        val maxItemHeightPx = list.maxOf { bean ->
            measureInflatedVipItemHeightPx(bean.videoName.orEmpty())
        }
        val extraPx = resources.getDimensionPixelSize(R.dimen.dp_12) * 2
        mBinding.rvVip.layoutParams = mBinding.rvVip.layoutParams.apply {
            height = maxItemHeightPx + extraPx
        }
    }

    /**
     * 离屏测量 item_video_vip 布局在给定标题下的高度。
     */
    private fun measureInflatedVipItemHeightPx(videoName: String): Int {
        // Inflated with a null parent only to measure it; the view is never attached.
        val root = layoutInflater.inflate(R.layout.item_video_vip, null, false)
        val tvName = root.findViewById<AppCompatTextView>(R.id.tv_vip_name)
        // An empty title is replaced by a space, so the text view still measures one line.
        tvName.text = videoName.ifEmpty { " " }

        // Cards are fixed at dp_108 wide, and the title's text width is that width minus its
        // horizontal padding. The line count computed for that width becomes maxLines.
        val itemWidthPx = resources.getDimensionPixelSize(R.dimen.dp_108)
        val tvContentPx = itemWidthPx - tvName.paddingLeft - tvName.paddingRight

        tvName.maxLines = VideoVipItemMeasure.titleLineCountClamped(videoName, tvContentPx, tvName.paint)

        // Exact width with unspecified height, so measuredHeight is the height the content needs
        // at that width.
        root.measure(
            View.MeasureSpec.makeMeasureSpec(itemWidthPx, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        return root.measuredHeight
    }

    private fun getVideoCenterData(pageNum: Int, onFinish: (() -> Unit)? = null) {
        // The divider shows when the ad row or VIP area is visible. The offset listener also
        // toggles it whenever the pinned state changes.
        mBinding.vLine.unGone(mBinding.rvAd.isVisible || mBinding.csVipList.isVisible)
        // Written onto the shared request, so filter reloads with page 1 also reset paging for
        // later load-more calls.
        request.pageNum = pageNum
        // A reload from page 1 restarts the list's own counter, so the next load-more asks for page 2.
        mBinding.refreshAlbum.recyclerView.pageIndex = pageNum
        mViewModel.getVideoListInfo(request).observe(this) { result ->
            mBinding.refreshAlbum.run {
                // Page 1 replaces the list; later pages append to it.
                if (pageNum == 1) {
                    recyclerView.clearItems()
                }
                // Tablets get two columns. The decoration is added only when none exists, so
                // repeated page loads do not stack spacing.
                if (isTablet()) {//设置两列
                    recyclerView.applyGridLayoutManager(2)
                    // 添加间距分割线
                    if (recyclerView.itemDecorationCount == 0) {
                        recyclerView.addItemDecoration(
                            GridSpacingItemDecoration(
                                2,  // 列数
                                resources.getDimensionPixelSize(R.dimen.dp_12),  // 间距
                                resources.getDimensionPixelSize(R.dimen.dp_0), // 左右边距
                                false
                            )
                        )
                    }
                }
                // Ends the list's load state before the new data is applied.
                onFinishRefresh()
                if (hasRecyclerView) {
                    // Page size 20 with start offset (pageNum - 1) * 20: page 3 starts at 40. A
                    // page with fewer than 20 items marks the list as having no more pages.
                    recyclerView.updateDslAdapterData(result.data, 20, VideoStudyUpdateConfig((pageNum - 1) * 20, 20, result.data, -1, result.data, this@VideoCenterActivity))
                }
            }
            // Runs after the list update and counts as one of the three refresh reports.
            onFinish?.invoke()
        }
    }

    /**
     * Clears first, so a repeated call does not duplicate options. Sort ids run from 1 to 5 with 1
     * preselected. The "不限" rows carry a null id, and the VIP rows use ids 0 and 1.
     */
    private fun initPopData() {
        sortList.clear()
        difficultList.clear()
        coinList.clear()
        vipList.clear()

        sortList.add(ConditionInfoBean(1, "推荐优先", true, false))
        sortList.add(ConditionInfoBean(2, "热度优先", false, false))
        sortList.add(ConditionInfoBean(3, "上新优先", false, false))
        sortList.add(ConditionInfoBean(4, "低价优先", false, false))
        sortList.add(ConditionInfoBean(5, "高价优先", false, false))

        difficultList.add(ConditionInfoBean(null, "不限", false))
        difficultList.add(ConditionInfoBean(1, "基础", false))
        difficultList.add(ConditionInfoBean(2, "进阶", false))
        difficultList.add(ConditionInfoBean(3, "提升", false))

        coinList.add(ConditionInfoBean(null, "不限", false))
        coinList.add(ConditionInfoBean(1, "480币以内", false))
        coinList.add(ConditionInfoBean(2, "480～2400币", false))
        coinList.add(ConditionInfoBean(3, "2400币以上", false))

        vipList.add(ConditionInfoBean(null, "不限", false))
        vipList.add(ConditionInfoBean(0, "VIP免费学", false))
        vipList.add(ConditionInfoBean(1, "SVIP免费学", false))

    }

    /**
     * Stops any fling, then on the next frame scrolls the list to the top and collapses the app
     * bar with animation. The popup anchored to csTopTitle is shown 200 ms later, after the
     * collapse has started.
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

    private fun showPopByType() {
        // A new popup is built on each open from the current lists, and clickPopType picks its
        // starting tab. Each confirm listener updates the request and reloads from page 1.
        val videoSortPop = VideoSortPop(
            this,
            classificationList,
            sortList,
            difficultList,
            coinList,
            vipList,
            clickPopType
        )
        // A non-empty category selection highlights the label in orange bold; an empty one
        // restores the normal style. The ids, empty or not, replace the request's categoryIds.
        videoSortPop.onConfirmClassificationListener = { categoryIds ->
            if (!categoryIds.isListEmpty()) {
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
            request.data?.categoryIds = categoryIds
            getVideoCenterData(1)
        }
        // recommendType takes the chosen item's id, or null with no item. When isFilterHot is
        // false, or the name is empty, the label goes back to "推荐优先" in normal style.
        videoSortPop.onConfirmHotListener = { item, isFilterHot ->
            request.data?.recommendType = item?.id
            getVideoCenterData(1)
            if (isFilterHot) {
                mBinding.tvSortName.apply {
                    if (item?.conditionName.isNullOrEmpty()) {
                        setTextColor(getColor(R.color.color_d9000000))
                        setTypeface(null, Typeface.NORMAL)
                        text = "推荐优先"
                    } else {
                        setTextColor(getColor(R.color.color_ffff8912))
                        setTypeface(null, Typeface.BOLD)
                        text = item?.conditionName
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
        // The label is highlighted when any of difficulty, coin or VIP type is set, and all three
        // null restores the normal style. All three are written to the request before the reload.
        videoSortPop.onConfirmSortListener = { difficulty, coin, vip ->
            if (difficulty == null && coin == null && vip == null) {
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
            request.data?.difficulty = difficulty
            request.data?.octopusCoinType = coin
            request.data?.vipFreeType = vip
            getVideoCenterData(1)
        }
        // Posted so all three arrows are reset after the popup has finished closing.
        videoSortPop.dismissAction = {
            mBinding.llCondition.post {
                mBinding.imgSortDrop.setImageResource(R.drawable.ic_gray_dropdown_arrow)
                mBinding.imgHotDrop.setImageResource(R.drawable.ic_gray_dropdown_arrow)
                mBinding.imgClassificationDrop.setImageResource(R.drawable.ic_gray_dropdown_arrow)
            }
        }
        // Anchored to csTopTitle, the bar that stays visible once the app bar collapses.
        videoSortPop.showT(
            true,
            false,
            false,
            false,
            true,
            0,
            0,
            true,
            mBinding.csTopTitle
        )
    }

    // ---------------------------
// AppBar 滚动相关
// ---------------------------
    private var lastPinned: Boolean = false          // AppBar 是否已折叠到顶（吸顶）
    private var lastSearchCollapsed: Boolean = false // 搜索按钮是否显示（用于动画只触发一次）
    /**
     * Stays 0 until the post in bindAppBarOffsetChanged runs. While it is 0, the listener skips
     * the search icon logic.
     */
    private var searchGoneThreshold: Int = 0         // 滚动距离达到它就显示搜索按钮
    private var ivSearchIcon: AppCompatImageView? = null // 动态创建的搜索图标（AppBar 用）

    /**
     * The threshold is header.top + searchBar.bottom, measured after layout. For example, a header
     * at top 0 with the search bar bottom at 120 px makes the icon fade in once the bar has
     * scrolled 120 px.
     */
    private fun bindAppBarOffsetChanged() {
        val header = mBinding.llHeaderContainer
        val searchBar = mBinding.csSearchBar
        // 布局完成后计算搜索栏完全滚出时的偏移
        mBinding.appbar.post {
            searchGoneThreshold = header.top + searchBar.bottom
        }
        // A range of 0 or less returns early, which avoids dividing by zero. With range 300 and
        // offset -150, p is 0.5, so both backgrounds sit at alpha 0.5.
        mBinding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val range = appBarLayout.totalScrollRange
            if (range <= 0) return@OnOffsetChangedListener

            // verticalOffset 是负数
            // 0 = 完全展开, range = 完全折叠吸顶
            val collapse = (-verticalOffset).toFloat() / range.toFloat()
            val p = collapse.coerceIn(0f, 1f)

            // 背景透明度随折叠进度变化
            mBinding.vVideoCenterBg.alpha = 1f - p
            mBinding.vVideoTop.alpha = p

            // 是否已折叠到顶
            val isPinned = abs(verticalOffset) >= range - 2
            // The bar counts as pinned within 2 px of full collapse: with range 300, an offset of
            // -298 is pinned. The background and divider change only when the state flips.
            if (isPinned != lastPinned) {
                lastPinned = isPinned
                mBinding.llCondition.setBackgroundColor(if (isPinned) Color.WHITE else Color.TRANSPARENT)
                mBinding.vLine.unGone(isPinned)
            }

            // 折叠超过阈值时淡入顶部搜索图标
            if (searchGoneThreshold > 0) {
                // The fade runs only when the state flips, taking 120 ms either way.
                // lastSearchCollapsed is updated before the null check below.
                val collapsedNow = (-verticalOffset) >= searchGoneThreshold
                if (collapsedNow != lastSearchCollapsed) {
                    lastSearchCollapsed = collapsedNow
                    val iv = ivSearchIcon ?: return@OnOffsetChangedListener
                    if (collapsedNow) iv.animate().alpha(1f).setDuration(120).start()
                    else iv.animate().alpha(0f).setDuration(120).start()
                }
            }

        })
    }

    /**
     * The guard keeps a second call from adding another icon. The icon starts fully transparent
     * and is faded in by the offset listener.
     */
    private fun setupFoldTopBarViews() {
        if (ivSearchIcon != null) return
        val pinnedBar = mBinding.csTopTitle
        val tvTopGrade = mBinding.tvTopGrade

        val iv = AppCompatImageView(pinnedBar.context).apply {
            id = View.generateViewId()
            setImageResource(R.drawable.ic_video_center_search)
            alpha = 0f
            isClickable = true
            isFocusable = true
            setPadding(
                resources.getDimensionPixelSize(R.dimen.dp_6),
                resources.getDimensionPixelSize(R.dimen.dp_6),
                resources.getDimensionPixelSize(R.dimen.dp_6),
                resources.getDimensionPixelSize(R.dimen.dp_6),
            )
            // Same jump as the header search, but without justJumpResult.
            setOnClickListener {
                jump(
                    VideoSearchActivity::class.java,
                    bundleOf(
                        "clickTvSearchHint" to true,
                        "Volume" to volumeTemp,
                        "grade" to gradeIdTemp,
                    ).apply { putString(mBinding.tvSearchHint.getCurrentText()) }
                )
            }
        }
        ivSearchIcon = iv
        // Adding the view first gives iv ConstraintLayout.LayoutParams from its parent. These are
        // then edited and assigned back so the constraints place the icon just before tvTopGrade,
        // centred vertically.
        pinnedBar.addView(iv)
        (iv.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            endToStart = tvTopGrade.id
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            marginEnd = resources.getDimensionPixelSize(R.dimen.dp_8)
        }.let { iv.layoutParams = it }
    }

    //跳转app内部页面
    fun openAppPage(adInfo: HomeAdInfoData) {
        // Maps redirectUri to a screen. A null uri or an unknown value does nothing, and
        // "learningCenter" and "recommendationPlan" just close this screen. Every other branch
        // returns early when validLogin() is false.
        adInfo.redirectUri?.also { redirectUri ->
            when (redirectUri) {
                "learningCenter" -> {
                    //首页
                    finish()
                }

                "exchangeCenter" -> {
                    //兑换中心
                    if (!validLogin()) return
                    val bd = Bundle()
                    bd.putString(
                        "page_content",
                        PageSignal.EXCHANGE_CENTER.value
                    )
                    jump(ContentActivity::class.java, bd)
                }

                "myBookshelf" -> {
                    //我的书架
                    if (!validLogin()) return
                    val bd = Bundle()
                    bd.putString(
                        "page_content",
                        PageSignal.BOOK_SHELF.value
                    )
                    jump(ContentActivity::class.java, bd)
                }

                "personalCenter" -> {
                    //个人中心
                    if (!validLogin()) return
                    val bd = Bundle()
                    bd.putString(
                        "page_content",
                        PageSignal.MAIN_FRAGMENT.value
                    )
                    // Opens the main content page with selectIndex 2, started through
                    // ActivityUtils instead of jump.
                    bd.putInt("selectIndex", 2)
                    ActivityUtils.startActivity(bd, ContentActivity::class.java)
                }

                "poemRecitation" -> {
                    //古诗背诵
                    if (!validLogin()) return
                    jump(AncientPoemReciteListActivity::class.java)
                }

                "errorNotebook" -> {
                    //错题本
                    if (!validLogin()) return
                }

                "octopusCoin" -> {
                    //章鱼币
                    if (!validLogin()) return
                    val bd = Bundle()
                    bd.putString(
                        "page_content",
                        PageSignal.VIP_COIN.value
                    )
                    jump(ContentActivity::class.java, bd)
                }

                "bookScanCode" -> {
                    //课本扫码
                    if (!validLogin()) return
                    val bd = Bundle()
                    bd.putString(
                        "page_content",
                        PageSignal.CAMERA.value
                    )
                    bd.putInt("scanType", 1)
                    bd.putParcelable("scanParams", null)
                    jump(ContentActivity::class.java, bd)
                }

                "syncCourse" ->{
                    //跟课学
                    if (!validLogin()) return
                    jump(VideoPlayActivity::class.java)
                }

                "recommendationPlan" ->{
                    //学习计划
                    finish()
                }

                "materialsDownload" -> {
                    //资料下载
                    if (!validLogin()) return
                    val bd = Bundle()
                    bd.putString(
                        "page_content",
                        PageSignal.MATERIAL_DETAIL.value
                    )
                    // A null or empty id becomes 0. Otherwise toInt parses it, which throws
                    // NumberFormatException for non-numeric text.
                    bd.putInt(
                        "id", if (adInfo.id.isNullOrEmpty()) {
                            0
                        } else {
                            adInfo.id!!.toInt()
                        }
                    )
                    jump(ContentActivity::class.java, bd)
                }

                "VIPMember" -> {
                    //VIP专区,SVIP专区
                    if (!validLogin()) return
                    VipCommodityActivity.jumpVipCommodity(this)
                }

                else -> return
            }
        }
    }

    /**
     * Returns a one-shot completion callback for one refresh, with its count and finished flag
     * captured per call. For example, with total 3, three calls before 4000 ms cancel the timeout
     * and finish as success after 200 ms; only two calls let the timeout finish it as failed.
     * Calls after either outcome are ignored, and a layout that is not a View gets no timeout.
     */
    private fun runRefreshTasks(
        refreshLayout: RefreshLayout,
        total: Int,
        timeoutMs: Long = 4000,
        successDelayMs: Int = 200
    ): () -> Unit {
        var remaining = total
        var finished = false
        val view = refreshLayout as? View
        val timeoutTask = Runnable {
            if (finished) return@Runnable
            finished = true
            refreshLayout.finishRefresh(false)
        }
        view?.postDelayed(timeoutTask, timeoutMs)

        return {
            if (!finished) {
                remaining--
                if (remaining <= 0) {
                    finished = true
                    view?.removeCallbacks(timeoutTask)
                    refreshLayout.finishRefresh(successDelayMs)
                }
            }
        }
    }

    /**
     * Runs on the main thread. Because it is sticky, the latest sticky event of this type is also
     * delivered when the subscriber registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // UPDATE_VIDEO_LIST reloads page 1. UPDATE_VIDEO_LIST_STUDY moves the isLastStudy mark
        // from its previous item to the item whose id equals event.data, then redraws the adapter.
        if (event.what == EventBusCode.UPDATE_VIDEO_LIST) {
            fetchData(1)
        } else if (event.what == EventBusCode.UPDATE_VIDEO_LIST_STUDY) {
            materialListTemp?.apply {
                find { it.isLastStudy == true }?.isLastStudy = false
                val id = event.data
                find { it.id == id }?.isLastStudy = true
                xRecyclerViewTemp?.dslAdapter?.notifyDataChanged()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_center
    }

    override fun isImmerse(): Boolean {
        return true
    }

    override fun isRegistered(): Boolean {
        return true
    }

    // Feeds one page into the list through config; paging ends once a page brings fewer than pageSize items.
    private fun XRecyclerView.updateDslAdapterData(list: List<*>?, pageSize: Int, config: (UpdateDataConfig) -> Unit) {
        dslAdapter.updateData(config)
        // A null list counts as 0 items. With pageSize 20, a page of 20 items keeps load-more
        // available, while 19 items or a null list switch to no-more.
        noLoadMore = (list?.size ?: 0) < pageSize
        if (noLoadMore) dslAdapter.toLoadNoMore() else dslAdapter.toLoadMoreEnd()
    }
}
