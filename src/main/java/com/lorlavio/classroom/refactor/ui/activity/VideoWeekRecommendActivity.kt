/*
 * Shows a paged list of video albums for one topic id taken from the intent, scoped by grade and
 * volume, and lets the user narrow it through three popup-driven filters. One PageDataRequest
 * holds the whole filter state: each filter confirm writes into request.data and calls
 * fetchData(1), which rebuilds the list from page one, while the refresh layout calls fetchData
 * with later pages for load-more. Item clicks open either the album screen or the player. The
 * player path remembers the clicked recycler view and material list so a sticky event can later
 * move the last-studied mark without a reload.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.databinding.ActivityVideoWeekRecommendBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.getBoolean
import com.lorlavio.classroom.refactor.core.extension.getId
import com.lorlavio.classroom.refactor.core.extension.getIntTyped
import com.lorlavio.classroom.refactor.core.extension.getString
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBoolean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.core.network.PageDataRequest
import com.lorlavio.classroom.refactor.entity.ClassificationListInfoBean
import com.lorlavio.classroom.refactor.entity.ConditionInfoBean
import com.lorlavio.classroom.refactor.request.VideoListRequest
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoStudyCenterDslItem
import com.lorlavio.classroom.refactor.ui.popup.VideoSortPop
import com.lorlavio.classroom.refactor.ui.viewmodel.StudyCenterViewModel
import com.lorlavio.classroom.refactor.widget.GridSpacingItemDecoration
import com.lorlavio.classroom.refactor.widget.XRecyclerView
import com.lorlavio.classroom.utils.isTablet
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoWeekRecommendActivity :
        BaseActivity<ActivityVideoWeekRecommendBinding, StudyCenterViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_video_week_recommend
    }

    override fun isImmerse(): Boolean {
        return true
    }

    override fun isRegistered(): Boolean {
        return true
    }

    /**
     * Shared, mutable request reused by every fetch: fetchData overwrites pageNum and topic id,
     * and the popup listeners overwrite the filter fields, so the next request always carries the
     * latest choices.
     */
    private val request = PageDataRequest<VideoListRequest>()
    /**
     * Empty until the classification LiveData delivers, so a classification popup opened before
     * that gets an empty list.
     */
    private var classificationList: List<ClassificationListInfoBean> = emptyList()
    /**
     * These four lists are filled once by initPopData and handed as the same instances to every
     * new VideoSortPop; the hot listener reads sortList's isSelect flags back to pick its fallback
     * label.
     */
    private var sortList = ArrayList<ConditionInfoBean>()
    private var difficultList = ArrayList<ConditionInfoBean>()
    private var coinList = ArrayList<ConditionInfoBean>()
    private var vipList = ArrayList<ConditionInfoBean>()

    private val videoTopicId: Int? by lazy { intent.getId() } // 专题id
    private val pageTitle: String? by lazy { intent.getString() } // 标题
    private val businessType: Int by lazy { intent.getIntTyped() } // 业务类型
    private val isFromVideoCenter: Boolean by lazy { intent.getBoolean() }
    /**
     * Read under explicit keys, unlike the fields above; each is null when the extra is absent.
     */
    private val videoCenterVolumeCode: String? by lazy { intent.getStringExtra("videoCenterVolumeCode") }
    private val videoCenterGrade: String? by lazy { intent.getStringExtra("videoCenterGrade") }

    override fun initView() {
        // From the video center the grade and volume come from the extras; otherwise the user's
        // own grade is used, with an empty grade id turned into null, and volume is left null.
        request.data = VideoListRequest(
                gradeCode = if (isFromVideoCenter) videoCenterGrade else ConfigHelper.userDetailInfo?.gradeId?.takeIf { it.isNotEmpty() },
                volumeCode = if (isFromVideoCenter) videoCenterVolumeCode else null
        )
        mBinding.refreshLayout.recyclerView.setStatusItem("当前页面暂无数据")
        mBinding.tvCenterName.text = pageTitle
    }

    override fun initData() {
        // Runs before the first fetch so the request already carries recommendType 1, matching the
        // sort option marked selected.
        initPopData()
        //请求数据
        fetchData(1)
        // Runs alongside the list fetch; the list does not wait for it, only the classification
        // popup uses the result.
        getClassificationListInfo()
    }

    override fun bindListener() {
//返回
        mBinding.imgBack.click { finish() }
        // 刷新
        mBinding.refreshLayout.setOnRefreshListener { loadEnd, page ->
            fetchData(page)
        }
        //分类
        mBinding.llClassification.click {
            // clickPopType tells the new popup which section to open: 1 classification, 2 sort, 3
            // filter. It keeps its value until the next tap.
            clickPopType = 1
            showPopByType()
        }
        //热度
        mBinding.llHot.click {
            clickPopType = 2
            showPopByType()
        }
        //筛选
        mBinding.llFilter.click {
            clickPopType = 3
            showPopByType()
        }
    }

    /**
     * 获取分类列表
     */
    private fun getClassificationListInfo() {
        mViewModel.getClassificationListInfo().observe(this) {
            // A null delivery from the LiveData throws here.
            classificationList = it!!
        }
    }

    /**
     * 获取数据
     *
     * @param pageNum 页数
     */
    private fun fetchData(pageNum: Int) {
        request.pageNum = pageNum
        // A reload from page 1 restarts the list's own counter, so the next load-more asks for page 2.
        mBinding.refreshLayout.recyclerView.pageIndex = pageNum
        // Re-applied on every fetch; a null topic id is sent as null.
        request.data?.videoTopicId = videoTopicId // 专题ID
        //请求数据
        mViewModel.getVideoListInfo(request).observe(this@VideoWeekRecommendActivity) { response ->
            mBinding.refreshLayout.apply {
                if (pageNum == 1) {
                    recyclerView.clearItems()
                }
                // Tablets get a two-column grid; the decoration is added only while none exists,
                // so repeated page loads do not stack extra spacing.
                if (isTablet()) {
                    recyclerView.applyGridLayoutManager(2)
                    if (recyclerView.itemDecorationCount == 0) {
                        recyclerView.addItemDecoration(GridSpacingItemDecoration(2, resources.getDimensionPixelSize(R.dimen.dp_12), resources.getDimensionPixelSize(R.dimen.dp_0), false))
                    }
                }
                val dataList = response.data
                // The refresh indicator is stopped before the adapter is updated, including when
                // the response has no data.
                onFinishRefresh()
                if (hasRecyclerView) {
                    recyclerView.apply {
                        // Page 1 also empties the adapter and pushes that empty state through a
                        // full update before the new page is written at offset 0.
                        if (pageNum == 1) {
                            dslAdapter.clearItems()
                            dslAdapter.updateAllDataItem(FilterParams(null, false, false, false, false, false, null, null, 0L, 300L))
                        }
                        dslAdapter.updateData {
                            // Page size is fixed at 20, so the update offset is (pageNum - 1) *
                            // 20; page 3 starts writing at item 40. This must match the 20 used
                            // for the no-more check below.
                            updatePage = (pageNum - 1) * 20
                            pageSize = 20
                            updateDataList = dataList
                            // An existing VideoStudyCenterDslItem at the position is reused,
                            // otherwise one is created; both click callbacks are reassigned on
                            // every update, so they always capture the current activity state.
                            updateOrCreateItem = { item, _, _ ->
                                updateOrCreateItemByClass(VideoStudyCenterDslItem::class.java, item) {
                                    val videoItem = this as VideoStudyCenterDslItem
                                    // Opens the album screen. The grade falls back to the user's
                                    // grade when no video-center grade was passed, and
                                    // fromVideoCenter is set to true whatever way this screen was
                                    // opened.
                                    videoItem.jumpAlbumAction = {
                                        val bundle = Bundle()
                                        bundle.putId(it.id ?: 0)
                                        bundle.putIntTyped(600)
                                        bundle.putString(it.videoName)
                                        bundle.putBoolean(true)
                                        val gradeCode = if (videoCenterGrade.isNullOrEmpty()) ConfigHelper.userDetailInfo?.gradeId else videoCenterGrade
                                        bundle.putString("gradeCode", gradeCode)
                                        bundle.putString("volumeCode", videoCenterVolumeCode)
                                        bundle.putBoolean("fromVideoCenter", true)
                                        videoItem.jump(VideoCenterAlbumActivity::class.java, bundle)
                                    }

                                    // A locked material sends the user to the album screen with
                                    // the same bundle as jumpAlbumAction. An unlocked one opens
                                    // the player on that material, first storing the recycler view
                                    // and the album's material list for the
                                    // UPDATE_VIDEO_LIST_STUDY event.
                                    videoItem.onJumpOnClickAction = { album, material, recyclerView ->
                                        if (material.isLock == true) {
                                            val bundle = Bundle()
                                            bundle.putId(album.id ?: 0)
                                            bundle.putIntTyped(600)
                                            bundle.putString(album.videoName)
                                            bundle.putBoolean(true)
                                            val gradeCode = if (videoCenterGrade.isNullOrEmpty()) ConfigHelper.userDetailInfo?.gradeId else videoCenterGrade
                                            bundle.putString("gradeCode", gradeCode)
                                            bundle.putString("volumeCode", videoCenterVolumeCode)
                                            bundle.putBoolean("fromVideoCenter", true)
                                            videoItem.jump(VideoCenterAlbumActivity::class.java, bundle)
                                        } else {
                                            xRecyclerViewTemp = recyclerView
                                            materialListTemp = album.materialList
                                            val bundle = Bundle()
                                            bundle.putId(album.id ?: 0)
                                            bundle.putInt("targetVideoId", material.id ?: 0)
                                            bundle.putInt("albumId", album.id ?: 0)
                                            videoItem.jump(VideoPlayActivity::class.java, bundle)
                                        }
                                    }
                                }
                            }
                            // Load-more stays forced on only when the page has more than 3 items:
                            // 3 items gives false, 4 gives true.
                            alwaysEnableLoadMore = 3 < (dataList?.size ?: 0)
                        }
                        //如果不足一页，说明没有更多了
                        noLoadMore = (dataList?.size ?: 0) < 20
                        // A full page of 20 leaves load-more open for the next page; 19 items, an
                        // empty list or null data (counted as 0) mark the list as ended.
                        if (noLoadMore) {
                            dslAdapter.toLoadNoMore()
                        } else {
                            dslAdapter.toLoadMoreEnd()
                        }

                        // After a filter change or reload the list jumps back to the top, so new
                        // results do not open at the old scroll offset.
                        if (pageNum == 1) {
                            scrollToPosition(0)
                        }
                    }
                }
            }
        }
    }


    private var clickPopType = 0
    private fun initPopData() {
        //推荐排序
        sortList.add(ConditionInfoBean(1, "推荐优先", true))
        sortList.add(ConditionInfoBean(2, "热度优先", false))
        sortList.add(ConditionInfoBean(3, "上新优先", false))
        sortList.add(ConditionInfoBean(4, "低价优先", false))
        sortList.add(ConditionInfoBean(5, "高价优先", false))
        request.data?.recommendType = 1
        //难度
        difficultList.add(ConditionInfoBean(null, "不限", false))
        difficultList.add(ConditionInfoBean(1, "基础", false))
        difficultList.add(ConditionInfoBean(2, "进阶", false))
        difficultList.add(ConditionInfoBean(3, "提升", false))
        //章鱼币
        coinList.add(ConditionInfoBean(null, "不限", false))
        coinList.add(ConditionInfoBean(1, "480币以内", false))
        coinList.add(ConditionInfoBean(2, "480～2400币", false))
        coinList.add(ConditionInfoBean(3, "2400币以上", false))
        //VIP免费学
        vipList.add(ConditionInfoBean(null, "不限", false))
        // VIP ids are 0 and 1, so 0 is a real choice here, distinct from the null no-restriction
        // entry.
        vipList.add(ConditionInfoBean(0, "VIP免费学", false))
        vipList.add(ConditionInfoBean(1, "SVIP免费学", false))
    }

    private fun showPopByType() {
        // A new popup is built on each tap from the current lists and clickPopType; it is anchored
        // below csTopTitle.
        VideoSortPop(
                this@VideoWeekRecommendActivity,
                classificationList,
                sortList,
                difficultList,
                coinList,
                vipList,
                clickPopType
        )
                .apply {
                    //添加监听
                    // 分类
                    onConfirmClassificationListener = { categoryIds ->
                        if (!categoryIds.isListEmpty()) {
                            // The classification label is highlighted in orange and bold while at
                            // least one category is chosen, and goes back to the default style
                            // when the list is empty.
                            this@VideoWeekRecommendActivity.mBinding.tvClassification.setTextColor(getColor(R.color.color_ffff8912))
                            this@VideoWeekRecommendActivity.mBinding.tvClassification.setTypeface(null, Typeface.BOLD)
                        } else {
                            this@VideoWeekRecommendActivity.mBinding.tvClassification.setTextColor(getColor(R.color.color_d9000000))
                            this@VideoWeekRecommendActivity.mBinding.tvClassification.setTypeface(null, Typeface.NORMAL)
                        }
                        request.data?.categoryIds = categoryIds
                        fetchData(1)
                    }
                    //热度
                    onConfirmHotListener = { item, isSelected ->
                        request.data?.recommendType = item?.id
                        fetchData(1)
                        if (isSelected) {
                            // recommendType is set to the item's id, or null when no item comes
                            // back. When the item has a name, that name is shown highlighted.
                            // Otherwise the label shows, in default style, the name of whichever
                            // sortList entry is flagged isSelect.
                            mBinding.tvSortName.apply {
                                if (!item?.conditionName.isNullOrEmpty()) {
                                    setTextColor(getColor(R.color.color_ffff8912))
                                    setTypeface(null, Typeface.BOLD)
                                    text = item?.conditionName
                                } else {
                                    setTextColor(getColor(R.color.color_d9000000))
                                    setTypeface(null, Typeface.NORMAL)
                                    val recommendTypeName = sortList.find { it.isSelect == true }
                                    text = recommendTypeName?.conditionName
                                }
                            }
                        } else {
                            // Deselection always resets the label to default style and shows the
                            // sortList entry flagged isSelect, or no text if none is flagged.
                            mBinding.tvSortName.apply {
                                setTextColor(getColor(R.color.color_d9000000))
                                setTypeface(null, Typeface.NORMAL)

                                val recommendTypeName = sortList.find { it.isSelect == true }
                                text = recommendTypeName?.conditionName
                            }
                        }
                    }
                    // All three filter fields are overwritten together, so a null clears an
                    // earlier choice. The filter label is highlighted if any of the three is
                    // non-null: for example, VIP id 0 alone still counts as active.
                    onConfirmSortListener = { type, coinType, vipFreeType ->
                        if ((type == null) && (coinType == null) && (vipFreeType == null)) {
                            mBinding.tvFilterName.setTextColor(getColor(R.color.color_d9000000))
                            mBinding.tvFilterName.setTypeface(null, Typeface.NORMAL)
                        } else {
                            mBinding.tvFilterName.setTextColor(getColor(R.color.color_ffff8912))
                            mBinding.tvFilterName.setTypeface(null, Typeface.BOLD)
                        }
                        request.data?.apply {
                            difficulty = type //难度
                            octopusCoinType = coinType //章鱼币
                            this.vipFreeType = vipFreeType //VIP免费学
                        }
                        fetchData(1)
                    }
                    // Closing the popup resets all three arrows, whichever section was open, and
                    // hides the title background that showAction turned white.
                    dismissAction = {
                        mBinding.imgSortDrop.setImageResource(R.drawable.ic_gray_dropdown_arrow)
                        mBinding.imgHotDrop.setImageResource(R.drawable.ic_gray_dropdown_arrow)
                        mBinding.imgClassificationDrop.setImageResource(R.drawable.ic_gray_dropdown_arrow)
                        animateTopTitleBackground(false)
                    }
                    showAction = {
                        animateTopTitleBackground(true)
                    }
                }.showT(true, false, false, false, true, 0, 0, true, mBinding.csTopTitle)
    }

    /**
     * Set only on the unlocked-material path. Until then both stay null and the study event does
     * nothing.
     */
    private var xRecyclerViewTemp: XRecyclerView? = null
    private var materialListTemp: ArrayList<AudioAlbum>? = null

    private var isTopTitleBackgroundShown = false  // 标记当前是否显示背景

    /**
     * The title bar and the condition bar change background together. The early return skips
     * making new drawables when show repeats the current state.
     */
    private fun animateTopTitleBackground(show: Boolean) {
        if (isTopTitleBackgroundShown == show) {
            return
        } // 如果状态没有改变，不需要再次设置背景

        val backgroundColor = if (show) Color.WHITE else Color.TRANSPARENT
        mBinding.csTopTitle.background = ColorDrawable(backgroundColor)
        mBinding.llCondition.background = ColorDrawable(backgroundColor)
        isTopTitleBackgroundShown = show
    }


    /**
     * Sticky delivery hands over an event posted before this subscriber was registered. MAIN runs
     * the handler on the UI thread, where the adapter and view changes below must run.
     */
    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            // A list update reloads from page 1 with the current filters.
            EventBusCode.UPDATE_VIDEO_LIST -> {
                //重新获取数据
                fetchData(1)
            }
            EventBusCode.UPDATE_VIDEO_LIST_STUDY -> {
                // The last-studied mark is moved to the material whose id equals the event data.
                // For example, with ids 5 and 7 and 5 marked, data 7 clears 5 and marks 7. An
                // unknown id only clears the old mark. The adapter is then refreshed in place.
                materialListTemp?.find { it.isLastStudy == true }?.isLastStudy = false
                materialListTemp?.find { event.data == it.id }?.isLastStudy = true
                xRecyclerViewTemp?.dslAdapter?.notifyDataChanged()
            }
        }
    }

}
