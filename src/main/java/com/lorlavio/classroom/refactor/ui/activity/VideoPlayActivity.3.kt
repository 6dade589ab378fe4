package com.lorlavio.classroom.refactor.ui.activity

import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.HomeAdInfoData
import com.lorlavio.classroom.databinding.ActivityVideoPlayBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.ui.viewmodel.VideoViewModel
import com.lorlavio.classroom.utils.ImageLoader

// This file shows part 3 of the class VideoPlayActivity. This part holds the refresh after an
// exchange, the related-info request, the video list and current video setup, and the ad block.
// Members used here and declared elsewhere in the class:
//   private val businessId: Int
//   private val fromWhere: String
//   private val infoTemp: AudioAlbumInfo?
//   private fun rememberPendingUnlockAutoPlayForCurrentVideo()
//   private fun alignCurrentIndexToPendingUnlockVideo()
//   private fun consumePendingUnlockAutoPlayIfNeeded(video: AudioAlbum): Boolean
//   private fun requestTimeTags(video: AudioAlbum?)
//   private fun playVideo(url: String, disablePlay: Boolean)
class VideoPlayActivity : BaseActivity<ActivityVideoPlayBinding, VideoViewModel>() {

    /** 视频来源 */
    enum class VideoSource(val value: String) {
        WEB_H5("H5"),
        COURSE("course"),
        TASK("sign"),
        VIDEO_CENTER("video"),
        BOOK("books"),
        BOOK_LIST("book_list"),
        BOOK_ALBUM("book_album"),
    }

    var currentVideoList: List<AudioAlbum> = mutableListOf()
    var currentPlayIndex: Int = 0
    private var appAlbumId: Int = 0
    private var albumTempInfo: AudioAlbumInfo? = null

    // 来源为教材专辑时，兑换成功后刷新当前专辑数据
    private fun refreshAfterExchangeSuccess() {
        // Only a book-album source is refreshed; every other source returns without touching the
        // list.
        if (fromWhere != VideoSource.BOOK_ALBUM.value) {
            return
        }
        rememberPendingUnlockAutoPlayForCurrentVideo()
        val observer = mViewModel.getAlbumData(businessId, 27, 4)
        observer.observe(this) {
            if (it == null) {
                return@observe
            }
            // Keeps the album id already known, taken first from the last fetched album and then
            // from infoTemp, because the refreshed data would otherwise replace it; 0 or a
            // negative id is ignored.
            val oldAppAlbumId = albumTempInfo?.appAlbumId ?: infoTemp?.appAlbumId ?: 0
            if (oldAppAlbumId > 0) {
                it.appAlbumId = oldAppAlbumId
            }
            albumTempInfo = it
            currentVideoList = it.refBusinessList ?: emptyList()
            // The index must be realigned before the list is rebuilt, since the new list may order
            // or contain videos differently and the selection marks use currentPlayIndex.
            alignCurrentIndexToPendingUnlockVideo()
            initVideoList()
            requestBusinessData(27)
            val currentVideo = currentVideoList.getOrNull(currentPlayIndex)
            if (currentVideo != null) {
                mBinding.tvTitle.text = currentVideo.appMaterialName
                // Playback restarts only when a pending unlock was recorded for this video; the
                // title is updated in every case.
                if (consumePendingUnlockAutoPlayIfNeeded(currentVideo)) {
                    playVideo(currentVideo.materialPath ?: "", false)
                }
            }
        }
    }

    /** 请求视频是否存在关联业务 */
    private fun requestBusinessData(appId: Int) {
        val observer = mViewModel.getAlbumVideoRelatedList(businessId, appId, 4)
        observer.observe(this) {  list ->
            Logger.i(TAG, "requestBusinessData 接口请求结果 视频id集合： ${list.map { info -> "${info.videoId}," }}")
            Logger.i(TAG, "requestBusinessData 本地携带数据 视频id集合： ${currentVideoList.map { info -> "${info.appMaterialId}," }}")
            // Server results are matched to local videos by videoId against appMaterialId; local
            // videos with no match keep their current related-business flags.
            currentVideoList.forEach { local ->
                list.find { server -> server.videoId == local.appMaterialId }?.let { server ->
                    local.isExistVideoRelatedBusiness = server.isExistVideoRelatedBusiness
                    local.isExistVideoRelatedInformationBusiness = server.isExistVideoRelatedInformationBusiness
                }
            }
            // Time tags are requested only after the flags are merged, and the list is redrawn so
            // the merged flags show.
            requestTimeTags(currentVideoList.getOrNull(currentPlayIndex))
            mBinding.rvVideoList.notifyUpdateItem()
        }
    }

    /** 初始化当前播放视频相关信息 */
    private fun initCurrentVideoInfo() {
        Logger.i(TAG, "currentVideoList.getOrNull(currentPlayIndex)=${currentVideoList.getOrNull(currentPlayIndex)}")
        // 设置当前选中项状态
        currentVideoList.forEachIndexed { index, audioAlbum ->
            audioAlbum.isSelect = index == currentPlayIndex
        }

        // 播放当前视频
        currentVideoList.getOrNull(currentPlayIndex)?.let { playVideoInfo ->
            playVideoInfo.isPlaying =true
            mBinding.tvVideoCount.text = "共${currentVideoList.size}节"
            // Only course and task sources set the title here, from materialName; the album
            // refresh uses appMaterialName instead.
            if (fromWhere == VideoSource.COURSE.value || fromWhere == VideoSource.TASK.value) {
                mBinding.tvTitle.text = currentVideoList.getOrNull(currentPlayIndex)?.materialName
            }
            // 只有当前video的isLock是true才禁止播放，其他字段都不禁止播放
            var disablePlay: Boolean = playVideoInfo.isLock ?: false
            playVideo(playVideoInfo.materialPath ?: "", disablePlay)
        }
    }

    /** 初始化视频播放列表 */
    private fun initVideoList() {
        // 设置列表中各项的播放状态
        currentVideoList.forEachIndexed { index, it ->
            it.isSelect = index == currentPlayIndex
            it.isPlaying = index == currentPlayIndex
        }

        mBinding.rvVideoList.run {

            val videoList = currentVideoList
            // Only the first page clears the adapter and scrolls back to the top; later pages
            // append without moving the list.
            if (pageIndex == 1) {
                dslAdapter.clearItems()
                dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
            }
            dslAdapter.updateData {
                // Every update is one page of Int.MAX_VALUE items, so page 1 starts at offset 0
                // and the whole list goes in a single update.
                updatePage = (pageIndex - 1) * Int.MAX_VALUE
                pageSize = Int.MAX_VALUE
                updateDataList = videoList
            }

            // A list can never hold Int.MAX_VALUE items here, so this is always true and the
            // adapter is always told there is no more to load.
            noLoadMore = videoList.size < Int.MAX_VALUE
            if (noLoadMore) {
                dslAdapter.toLoadNoMore()
            } else {
                dslAdapter.toLoadMoreEnd()
            }
            if (pageIndex == 1) {
                scrollToPosition(0)
            }
        }
    }

    /** 广告相关信息 */
    private fun initAdData(adInfo: HomeAdInfoData?) {
        adInfo?.let { ad ->
            mBinding.tvAdTitle.text = ad.title
            ImageLoader.loadRadius(
                this,
                ad.coverUrl ?: "",
                mBinding.ivAd,
                resources.getDimension(R.dimen.dp_2),
                R.drawable.ic_course_placeholder
            )
            mBinding.llAd.visible()
            // The click is consumed with no action. A null ad leaves the ad block in whatever
            // state it already has.
            mBinding.llAd.click { }
        }
    }
}
