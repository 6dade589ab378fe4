package com.lorlavio.classroom.refactor.ui.activity

import android.os.Handler
import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import com.angcyo.dsladapter.visible
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.CurseTabListInfoData
import com.lorlavio.classroom.databinding.ActivityVideoPlayBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.extension.formatMs
import com.lorlavio.classroom.refactor.core.extension.toast
import com.lorlavio.classroom.refactor.entity.FootPrintBean
import com.lorlavio.classroom.refactor.ui.video.VideoInteractiveQuestionManager
import com.lorlavio.classroom.refactor.ui.viewmodel.VideoViewModel
import com.lorlavio.classroom.refactor.utils.FootPrintManager
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Excerpt of VideoPlayActivity: the closing part of the class. It covers the
// course receive popup lookup, message handling, footprint creation, sync dialog
// status updates and the activity lifecycle callbacks. Members used here but
// declared in other parts of the class:
//   private val businessId: Int
//   private val businessType: Int
//   private val fromWhere: String
//   private val infoTemp: AudioAlbumInfo?
//   private fun persistVideoLearnProgress(positionMs: Long, force: Boolean)
//   private fun fetchData(justRefreshVideoList: Boolean)
//   private fun saveVideoLastStudyIfNeeded(force: Boolean)
//   private fun showStatusBar()
class VideoPlayActivity : BaseActivity<ActivityVideoPlayBinding, VideoViewModel>() {

    enum class RightListMode {
        VIDEO,
        PRACTICE,
        MATERIAL,
        CAST
    }

    enum class VideoSource(val value: String) {
        WEB_H5("H5"),
        COURSE("course"),
        TASK("sign"),
        /** 视频中心 */
        VIDEO_CENTER("video"),
        /** 书籍 */
        BOOK("books"),
        /** 书籍列表 */
        BOOK_LIST("book_list"),
        /** 书籍专辑列表 */
        BOOK_ALBUM("book_album")

    }

    var albumTempInfo: AudioAlbumInfo? = null

    private var appAlbumId = 0

    private var dialogStatus = 0

    var exoPlayer: ExoPlayer? = null

    private var interactiveQuestionManager: VideoInteractiveQuestionManager? = null

    private var synchronousId = 0

    private val mainHandler = Handler(Looper.getMainLooper())

    private var lastPlaybackPositionMs = 0L

    var currentVideoList :List<AudioAlbum> = listOf()

    var currentPlayIndex = 0

    private val courseReceivePop: BasePopupView? by lazy { null }

    /**
     * The subscription is sticky, so an event posted before this activity registered is still
     * delivered once it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event.what) {
            // 投屏播放进度同步
            10004 -> {
                // Event 10004 carries the cast playback position in milliseconds; the seek bar
                // thumb is moved too so it matches the player after the seek.
                val p = event.data as Long
                exoPlayer?.seekTo(p)
                mBinding.videoSeekBar.syncThumbToAxisPointByProgress(p)
                exoPlayer?.play()
                toast("已同步投屏播放进度：${formatMs(p)}")
                mBinding.llTopRightButton.visible()
            }
            // 刷新视频数据
            10007->{
                // For course playback the unlock status is fetched from the server first; other
                // sources only reload the video list.
                if (fromWhere == VideoSource.COURSE.value) {
                    updateSyncDialogStatus()
                } else {
                    fetchData(justRefreshVideoList = true)
                }
            }
        }
    }

    /**
     * 获取足迹数据
     */
    private fun getFootPrintBean(): FootPrintBean? {
        // 列表为空或没有解锁的数据时不记录足迹
        if (albumTempInfo?.refBusinessList.isNullOrEmpty()
            || albumTempInfo?.refBusinessList?.none { it.isLock == false } == true) {
            return null
        }
        return when {
            // 视频中心、同步课程
            fromWhere == VideoSource.VIDEO_CENTER.value ||
                    fromWhere == VideoSource.COURSE.value  -> {
                // 确保索引不越界
                val safeIndex = currentPlayIndex.coerceIn(0, currentVideoList.size - 1)

                val extraInfo = FootPrintBean.ExtraInfoBean(
                    totalCount = currentVideoList.size,
                    curIndex = safeIndex + 1,
                    fromWhere =fromWhere,
                    businessId = businessId.toString(),
                    businessType = (if (businessType == -1) 600 else businessType).toString(),
                    businessIdNew = currentVideoList[safeIndex].id
                )

                FootPrintBean(
                    albumId = albumTempInfo?.appAlbumId.takeIf { fromWhere == VideoSource.VIDEO_CENTER.value } ?: albumTempInfo?.id,
                    cacheTaskId = cacheTaskId,
                    albumCover = albumTempInfo?.albumCover ?: "",
                    businessName = currentVideoList[safeIndex].businessName,
                    albumTitle = albumTempInfo?.albumTitle,
                    fromModule = 0,
                    mModule = null,
                    extraInfo = Gson().toJson(extraInfo),
                    businessType = 1
                )
            }

            // 其他来源不记录足迹
            else -> null
        }
    }



    /**
     * 更新同步视频的弹窗状态
     */
    private fun updateSyncDialogStatus() {
        // The observer is tied to this activity's lifecycle, so results arriving after destruction
        // are dropped.
        mViewModel.loadDetail(synchronousId).observe(this){
            it?.let { it1 -> setSynchronousDialogStatus(it1) }
        }
    }

    override fun onPause() {
        super.onPause()
        // The position is saved with force on every pause so progress survives if the process is
        // killed while in the background.
        if (lastPlaybackPositionMs >= 0) {
            persistVideoLearnProgress(lastPlaybackPositionMs, force = true)
        }
    }

    override fun onDestroy() {
        // 先保存进度，再停止足迹更新任务
        val pos = lastPlaybackPositionMs
        if (pos >= 0) {
            persistVideoLearnProgress(pos, force = true)
        }
        // Only course and video center sources have a task id; other sources skip the footprint
        // cache entirely.
        if (cacheTaskId.isNotEmpty()) {
            // A null footprint bean is passed when the album has no unlocked items, so the cache
            // receives no usable footprint for such albums.
            FootPrintManager.updateFootPrintCache(
                cacheTaskId, getFootPrintBean()
            )
            FootPrintManager.stopUpdateTask(cacheTaskId)
        }

        saveVideoLastStudyIfNeeded(force = true)

        // Pending callbacks are removed before the player is released so none of them can touch a
        // released player.
        mainHandler.removeCallbacksAndMessages(null)
        interactiveQuestionManager?.destroy()
        interactiveQuestionManager = null
        exoPlayer?.pause()
        exoPlayer?.release()
        exoPlayer = null
        // The status bar is restored because this screen runs immersive and in landscape.
        showStatusBar()
        super.onDestroy()
    }

    /**
     * The task id doubles as the footprint type; an empty id means no footprint is kept for this
     * source.
     */
    private val cacheTaskId: String
        get() = when (fromWhere) {
            VideoSource.COURSE.value -> FootPrintManager.FootPrintType.SYNC_STUDY.value
            VideoSource.VIDEO_CENTER.value -> FootPrintManager.FootPrintType.VIDEO_ALBUM.value
            else -> ""
        }

    /**
     * 设置同步视频的弹窗状态
     */
    private fun setSynchronousDialogStatus(data: CurseTabListInfoData){
        // Nothing is unlocked or refetched when the returned data has no dialog status.
        data.dialogStatus?.let {
            dialogStatus = it.toInt()
            modifyLocalDataToUnlock()
            fetchData(true)
        }

    }

    /**
     * 更新本地数据为解锁状态
     */
    private fun modifyLocalDataToUnlock(){
        if (fromWhere == VideoSource.COURSE.value
            || fromWhere == VideoSource.TASK.value
            || fromWhere == VideoSource.BOOK_LIST.value
            || fromWhere == VideoSource.BOOK_ALBUM.value) {
            // The unlock applies only to the local copy of the list, so the refetch that follows
            // shows the items as unlocked.
            infoTemp?.refBusinessList?.forEach { it.isLock = false }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_play
    }

    override fun isRegistered(): Boolean {
        return true
    }

    override fun isPortrait(): Boolean {
        return false
    }

    override fun isImmerse(): Boolean {
        return true
    }

    private var wasPlayingBeforeStop = false

    override fun onStop() {
        super.onStop()
        // The playing state is recorded so onStart resumes only a video that was playing, not one
        // the user had paused.
        wasPlayingBeforeStop = exoPlayer?.isPlaying == true
        if (wasPlayingBeforeStop) {
            exoPlayer?.pause()
        }
        // When finishing, the question manager is destroyed here instead of paused, since onStart
        // will not run again.
        if (isFinishing) {
            interactiveQuestionManager?.destroy()
            interactiveQuestionManager = null
        } else {
            interactiveQuestionManager?.onPause()
        }
    }

    override fun onStart() {
        super.onStart()
        if (wasPlayingBeforeStop) {
            exoPlayer?.play()
        }
        if (!isFinishing) {
            interactiveQuestionManager?.onResume()
        }
    }

}
