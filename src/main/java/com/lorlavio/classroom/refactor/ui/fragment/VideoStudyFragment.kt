/*
 * Shows the logged-in user's video course list, fetched page by page through the refresh layout,
 * and opens album or player screens from its items. initView builds the paged request, and
 * initData loads dictionary data for the default volume and then fetches page 1. Each refresh or
 * EventBus message calls fetchData again with a page number. fetchData rebuilds the header and
 * status rows, switches to a two-column grid on tablets, and appends the items with their click
 * callbacks. When a playable video is opened, its list and recycler view are kept so a later event
 * can move the last-studied mark without refetching.
 */
package com.lorlavio.classroom.refactor.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.removeDslItem
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.databinding.FragmentStudyVideoBinding
import com.lorlavio.classroom.refactor.core.base.BaseFragment
import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBoolean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.core.network.PageDataRequest
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import com.lorlavio.classroom.refactor.request.VideoListRequest
import com.lorlavio.classroom.refactor.ui.activity.VideoCenterActivity
import com.lorlavio.classroom.refactor.ui.activity.VideoCenterAlbumActivity
import com.lorlavio.classroom.refactor.ui.activity.VideoPlayActivity
import com.lorlavio.classroom.refactor.ui.dlsitem.HeadDslItem
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoStudyCenterDslItem
import com.lorlavio.classroom.refactor.ui.viewmodel.StudyCenterViewModel
import com.lorlavio.classroom.refactor.widget.GridSpacingItemDecoration
import com.lorlavio.classroom.refactor.widget.XRecyclerView
import com.lorlavio.classroom.utils.AnalyticsTrackHelper
import com.lorlavio.classroom.utils.isTablet
import com.lorlavio.classroom.utils.SysDictCacheManager
import com.lorlavio.classroom.viewmodel.SysDictType
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 在家学习 课程-视频
 */
class VideoStudyFragment :
    BaseFragment<FragmentStudyVideoBinding, StudyCenterViewModel>() {
    /**
     * Set only when an unlocked video is opened, and stays null until then; the
     * UPDATE_VIDEO_LIST_STUDY event edits the last-study flags in this list.
     */
    var materialListTemp: ArrayList<AudioAlbum>? = null
    /**
     * Recycler view passed in with the opened video; its adapter is notified after those flags
     * change.
     */
    var xRecyclerViewTemp: XRecyclerView? = null

    /**
     * One request is reused for every fetch; the grade and page number are written into it before
     * each call.
     */
    private val request = PageDataRequest<VideoListRequest>()
    /**
     * Book-volume dictionary entries; the first one's value is the fallback volume.
     */
    private var versions: ArrayList<SysDictItem> = arrayListOf()
    /**
     * Volume code sent as volumeCode to the album screen; it stays empty until the dictionary
     * response arrives.
     */
    var volumeTemp = ""
    private var defaultVolume = ""
    companion object {
        fun newInstance(): VideoStudyFragment {
            return VideoStudyFragment()
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTrackHelper.videosShow(requireContext())
    }

    override fun initView() {
        // An empty or missing grade id is sent as null rather than as an empty string; type 1
        // selects the video-course list.
        request.data = VideoListRequest(
            gradeCode = if (ConfigHelper.userDetailInfo?.gradeId.isNullOrEmpty()) null else ConfigHelper.userDetailInfo?.gradeId,
            type = 1//可为视频课列表
        )
    }

    override fun bindListener() {
        mBinding.run {
            // The layout's pageNum is passed straight through, so the same fetchData serves
            // pull-to-refresh and loading further pages.
            refreshLayout.setOnRefreshListener { _, pageNum ->
                fetchData(pageNum)
            }
        }
    }

    override fun initData() {
        // Returns early when there is no view, since fetchData writes into the view binding.
        if (view==null){
            return
        }

        // This does not wait for the dictionary response, so volumeTemp may still be empty if an
        // item is clicked before it arrives.
        getGradeAndVersionData()

        //进来首次加载一次，值保留
        if (ConfigHelper.isLogin) {
            // The grade is read again here in case it changed after initView; without login no
            // list is requested.
            request.data?.apply {
                gradeCode = if (ConfigHelper.userDetailInfo?.gradeId.isNullOrEmpty()) null else ConfigHelper.userDetailInfo?.gradeId
            }
            fetchData(1)
        }
    }

    private fun fetchData(pageNum: Int) {
        request.pageNum = pageNum
        // Each response first clears the header items. It then adds either an empty-state row with
        // a button to the video center or the header again, and only then appends the items.
        mViewModel.getVideoListInfo(request).observe(this@VideoStudyFragment) { response ->
            mBinding.refreshLayout.clearHeaderItems()
            if (response.data.isListEmpty()) {
                mBinding.refreshLayout.removeDslItem(HeadDslItem())
                mBinding.refreshLayout.recyclerView.setStatusItem(
                    "当前页面暂无数据",
                    0,
                    0,
                    "",
                    true,
                    "前往视频中心"
                ) {
                    jump(VideoCenterActivity::class.java)
                }
            } else {
                mBinding.refreshLayout.appendHeader(HeadDslItem())
            }
            mBinding.refreshLayout.run {
                // Tablets get a two-column grid whose header spans both columns; phones keep
                // whatever layout manager the list already has.
                if (isTablet(requireActivity())) {
                    val ll = GridLayoutManager(requireContext(), 2)
                    ll.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // Example: with the header at position 0 and three items after it,
                        // position 0 gets 2 spans and positions 1 to 3 get 1 each, so items fill
                        // rows in pairs under a full-width header. A missing adapter or an
                        // out-of-range position also gives 1.
                        override fun getSpanSize(position: Int): Int {
                            // 头部项占满一行，其余各占一列
                            val adapter = this@run.recyclerView.adapter
                            if (adapter == null) {
                                return 1
                            }
                            // 确保 position 在合法范围内，防止越界崩溃
                            if (position in 0..<adapter.itemCount) {
                                // 获取当前项的类型 ID
                                val type = adapter.getItemViewType(position)
                                // 目标类型
                                val targetType = HeadDslItem().itemViewType
                                // null 安全处理
                                return if (targetType != null && type == targetType) 2 else 1
                            }
                            return 1
                        }
                    }
                    // The grid is set once, so later loads keep the current scroll position.
                    if ((this@run.recyclerView.layoutManager as? GridLayoutManager)?.spanCount != 2) {
                        this@run.recyclerView.layoutManager = ll
                    }
                    // Added only when no decoration exists, so repeated fetches don't stack the
                    // spacing.
                    if (this@run.recyclerView.itemDecorationCount == 0) {
                        this@run.recyclerView.addItemDecoration(
                            GridSpacingItemDecoration(
                                spanCount = 2,
                                spacing = resources.getDimensionPixelSize(R.dimen.dp_6),
                                start = resources.getDimensionPixelSize(R.dimen.dp_0),
                                includeEdge = true
                            )
                        )
                    }
                }
                append<VideoStudyCenterDslItem>(response.data) {
                    // An album click opens the album screen with the id, the typed flag 600, the
                    // name, a true flag, the grade, the current volume and fromVideoCenter; the
                    // locked branch below sends the same bundle.
                    jumpAlbumAction = { info ->
                        jump(VideoCenterAlbumActivity::class.java, Bundle().apply {
                            putId(info.id ?: 0)
                            putIntTyped(600)
                            putString(info.videoName)
                            putBoolean(true)
                            putString("gradeCode", ConfigHelper.userDetailInfo?.gradeId)
                            putString("volumeCode", this@VideoStudyFragment.volumeTemp)
                            putBoolean("fromVideoCenter", true)
                        })
                    }
                    // A material whose isLock is false or null is playable. The list and view are
                    // remembered for the last-study update, and the player gets the album id
                    // twice, as the id extra and as albumId, plus the chosen video id, each
                    // defaulting to 0 when null.
                    onJumpOnClickAction = { info, material, rv ->
                        if (material.isLock != true) {
                            this@VideoStudyFragment.xRecyclerViewTemp = rv
                            this@VideoStudyFragment.materialListTemp = info.materialList
                            jump(VideoPlayActivity::class.java, Bundle().apply {
                                putId(info.id ?: 0)
                                putInt("targetVideoId", material.id ?: 0)
                                putInt("albumId", info.id ?: 0)
                            })
                        } else {
                            jump(VideoCenterAlbumActivity::class.java, Bundle().apply {
                                putId(info.id ?: 0)
                                putIntTyped(600)
                                putString(info.videoName)
                                putBoolean(true)
                                putString("gradeCode", ConfigHelper.userDetailInfo?.gradeId)
                                putString("volumeCode", this@VideoStudyFragment.volumeTemp)
                                putBoolean("fromVideoCenter", true)
                            })
                        }
                    }
                }
            }
        }
    }

    private fun getGradeAndVersionData() {
        // Derives the default volume. A config value containing "volume" is cached under
        // defaultVolume; then a non-empty stored value wins, else the first book volume is used,
        // else both fields keep their old values.
        mViewModel.getSysDictInfoAll().observe(this) { response ->
            versions =
                SysDictCacheManager.getSysDictList(response, SysDictType.BOOKVOLUME)
            val defaultConfigs =
                SysDictCacheManager.getSysDictList(response, SysDictType.APP_DEFAULT_CONFIG)
            if (!defaultConfigs.isListEmpty()) {
                if (defaultConfigs.first().itemValue?.contains("volume") == true) {
                    defaultVolume = defaultConfigs.first().itemValue ?: ""
                }
                // Written whenever config entries exist, even when the check above left
                // defaultVolume unchanged.
                CacheManager.getInstance().put("defaultVolume", defaultVolume)
            }

            // The stored text is read from default MMKV and parsed by Gson as a JSON string; a
            // null or empty result falls through to the volume list.
            if (CacheManager.getInstance().hasKey("defaultVolume") && !Gson()
                    .fromJson(
                        MMKV.defaultMMKV().decodeString("defaultVolume"),
                        String::class.java
                    ).isNullOrEmpty()
            ) {
                val volume = Gson().fromJson(
                    MMKV.defaultMMKV().decodeString("defaultVolume"),
                    String::class.java
                ) ?: ""
                defaultVolume = volume
                volumeTemp = volume
            } else if (!versions.isListEmpty()) {
                val volume = versions.first().itemValue ?: ""
                defaultVolume = volume
                volumeTemp = volume
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_study_video

    override fun isRegistered(): Boolean {
        return true
    }

    /**
     * Sticky and on the main thread, so a message posted before this fragment subscribes is still
     * delivered, and list changes run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when(event.what){
            //更新最近学习
            EventBusCode.UPDATE_VIDEO_LIST_STUDY->{
                materialListTemp?.run {
                    // Only the first item marked last-studied is cleared, then the item whose id
                    // equals event.data is marked; nothing happens if no video was opened yet.
                    this.find { it.isLastStudy==true }?.isLastStudy=false
                    this.find { event.data == it.id }?.isLastStudy=true
                    xRecyclerViewTemp?.dslAdapter?.notifyDataChanged()
                }
            }

            //刷新列表
            EventBusCode.UPDATE_VIDEO_LIST -> {
                fetchData(1)
            }
            //切换年级
            EventBusCode.UPDATE_VIDEO_CENTER_LIST_STUDY -> {
                // event.data must be a String here, since any other type throws at this cast; the
                // new grade then reloads page 1.
                request.data?.gradeCode = event.data as String
                fetchData(1)
            }
        }
    }
}
