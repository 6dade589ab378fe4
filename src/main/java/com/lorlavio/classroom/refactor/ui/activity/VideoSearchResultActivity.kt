/*
 * Shows a paged list of video albums that match a search name from the launching intent, filtered
 * by grade, volume, an optional VIP-free type and a VIP flag. initView builds one shared
 * PageDataRequest. initData and each refresh or load-more then call fetchData, which updates that
 * request and observes the view model's result to append items. Tapping an album or a locked
 * material opens the album screen. Tapping an unlocked material records a study log first, then
 * opens the player and moves the last-studied mark.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.app.Activity
import android.os.Bundle
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.databinding.ActivityVideoSearchResultBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.getBoolean
import com.lorlavio.classroom.refactor.core.extension.getString
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putBoolean
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putString
import com.lorlavio.classroom.refactor.core.network.PageDataRequest
import com.lorlavio.classroom.refactor.request.VideoListRequest
import com.lorlavio.classroom.refactor.ui.dlsitem.VideoStudyCenterDslItem
import com.lorlavio.classroom.refactor.ui.viewmodel.StudyCenterViewModel
import com.lorlavio.classroom.refactor.widget.GridSpacingItemDecoration
import com.lorlavio.classroom.utils.isTablet
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoSearchResultActivity :
    BaseActivity<ActivityVideoSearchResultBinding, StudyCenterViewModel>() {
    
    /**
     * One request object is reused for every page, so the grade and VIP-free filters set in
     * initView carry over to each fetch.
     */
    private val request = PageDataRequest<VideoListRequest>()
    private var videoName = ""
    /**
     * Read from the intent on first use and may be null, in which case volumeCode on the request
     * is null too.
     */
    private val volumeCode by lazy {
        intent.getStringExtra("Volume")
    }
    private val gradeId by lazy {
        intent.getStringExtra("grade")
    }
    
    
    override fun isImmerse(): Boolean {
        return true
    }
    
    override fun getLayoutId(): Int {
        return R.layout.activity_video_search_result
    }
    
    override fun isRegistered(): Boolean {
        return true
    }
    
    /**
     * Read once in initView; when true, fetchData sets isVipTopic on every request, and nothing
     * here sets it back to false.
     */
    private var isVip = false
    
    override fun initView() {
        videoName = intent.getString() ?: ""
        isVip = intent.getBoolean()
        
        // A missing extra yields -1, and takeIf turns any negative value into null: 0 stays 0, -1
        // becomes null.
        val vipFreeType = intent.getIntExtra("vipFreeType", -1).takeIf { it >= 0 }
        // Uses the intent's grade if it is non-empty, otherwise the user's profile grade if that
        // is non-empty, otherwise null; for example, an intent grade of "" with a profile grade of
        // "7" gives "7".
        val gradeIdentification = gradeId?.takeIf { it.isNotEmpty() }
            ?: ConfigHelper.userDetailInfo?.gradeId?.takeIf { it.isNotEmpty() }
        request.data = VideoListRequest(gradeIdentification).apply {
            this.vipFreeType = vipFreeType
        }
        mBinding.tvSearch.text = videoName
        
        mBinding.refreshLayout.recyclerView.setStatusItem("暂无数据")
    }
    
    override fun initData() {
        fetchData(1, videoName)
    }
    
    override fun bindListener() {
        mBinding.imgBack.click {
            finish()
        }
        mBinding.csSearchBar.click {
            finish()
        }
        mBinding.refreshLayout.setOnRefreshListener { _, pageIndex ->
            fetchData(pageIndex, videoName)
        }
    }
    
    /**
     * Every call registers a new observer on the LiveData returned for that request and appends
     * its data to the list.
     */
    private fun fetchData(page: Int, name: String) {
        request.pageNum = page
        request.data?.videoName = name
        request.data?.volumeCode = volumeCode
        if (isVip) {
            request.data?.isVipTopic = true
        }
        mViewModel.getVideoListInfo(request).observe(this) {
            mBinding.refreshLayout.apply {
                // Only tablets get a two-column grid, and the spacing decoration is added only
                // while none exist, so later fetches do not stack extra spacing.
                if (isTablet(this@VideoSearchResultActivity)) {
                    recyclerView.applyGridLayoutManager(2)
                    if (recyclerView.itemDecorationCount == 0) {
                        recyclerView.addItemDecoration(
                            GridSpacingItemDecoration(
                                2,
                                resources.getDimensionPixelSize(R.dimen.dp_12),
                                resources.getDimensionPixelSize(R.dimen.dp_0),
                                false
                            )
                        )
                    }
                }
                append<VideoStudyCenterDslItem>(it.data, alwaysEnableLoadMoreIndex = 6) {
                    jumpAlbumAction = { info ->
                        jump(VideoCenterAlbumActivity::class.java, Bundle().apply {
                            putId(info.id ?: 0)
                            putIntTyped(600)
                            putString(info.videoName)
                            putBoolean(true)
                            putString("gradeCode", gradeId)
                            putString("volumeCode", volumeCode)
                            putBoolean("fromVideoCenter", true)
                        })
                    }
                    // Locked materials are not played; they route to the same album screen, with
                    // the same extras, as the album action above.
                    onJumpOnClickAction = { info, material, rv ->
                        if (material.isLock != true) {
                            // Log the study record first, then open the player and mark this material as last studied
                            mViewModel.studyLogs(info.id ?: 0, material.appMaterialId ?: 0)
                                .observe(this@VideoSearchResultActivity) { success ->
                                    if (success == true) {
                                        jump(VideoPlayActivity::class.java, Bundle().apply {
                                            putId(info.id ?: 0)
                                            putInt("targetVideoId", material.id ?: 0)
                                            putInt("albumId", info.id ?: 0)
                                        })
                                        // Clears the first material in this album flagged as last
                                        // studied before flagging the tapped one, so the mark
                                        // moves instead of being duplicated.
                                        info.materialList?.find { it.isLastStudy == true }?.isLastStudy = false
                                        material.isLastStudy = true
                                        // Redraws the item's nested list so the moved last-study
                                        // mark becomes visible.
                                        rv.dslAdapter.notifyDataChanged()
                                    }
                                }
                        } else {
                            jump(VideoCenterAlbumActivity::class.java, Bundle().apply {
                                putId(info.id ?: 0)
                                putIntTyped(600)
                                putString(info.videoName)
                                putBoolean(true)
                                putString("gradeCode", gradeId)
                                putString("volumeCode", volumeCode)
                                putBoolean("fromVideoCenter", true)
                            })
                        }
                    }
                }
            }
        }
    }
    
    override fun finish() {
        // Every exit through finish, including both back and search-bar taps, reports RESULT_OK to
        // the caller.
        setResult(Activity.RESULT_OK)
        super.finish()
    }
    
    /**
     * Sticky delivery means an update event posted before this activity registered still arrives;
     * the list then reloads from page 1 with the current search name.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        if (event.what == EventBusCode.UPDATE_VIDEO_LIST) {
            fetchData(1, videoName)
        }
    }
    
}
