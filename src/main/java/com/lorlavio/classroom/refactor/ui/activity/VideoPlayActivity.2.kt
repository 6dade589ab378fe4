package com.lorlavio.classroom.refactor.ui.activity

import androidx.lifecycle.Observer
import androidx.media3.exoplayer.ExoPlayer
import com.angcyo.dsladapter.visible
import com.blankj.utilcode.util.GsonUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.databinding.ActivityVideoPlayBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.refactor.core.extension.getIndex
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.ui.popup.ErrorPop
import com.lorlavio.classroom.refactor.ui.viewmodel.VideoViewModel
import com.lorlavio.classroom.refactor.utils.VideoLearnProgressCache
import com.google.gson.reflect.TypeToken

class VideoPlayActivity :
    BaseActivity<ActivityVideoPlayBinding, VideoViewModel>() {

    enum class VideoSource(val value: String) {
        WEB_H5("H5"),
        COURSE("course"),
        TASK("sign"),
        VIDEO_CENTER("video"),
        BOOK("books"),
        BOOK_LIST("book_list"),
        BOOK_ALBUM("book_album")
    }

    var exoPlayer: ExoPlayer? = null

    private var playerDurationMs = 0L
    private var dialogStatus = 2
    var albumTempInfo: AudioAlbumInfo? = null
    var currentVideoList = mutableListOf<AudioAlbum>()
    var currentPlayIndex = 0
    private var appAlbumId = 0
    /**
     * These two fields are set together by rememberPendingUnlockAutoPlayForCurrentVideo and
     * cleared together by clearPendingUnlockAutoPlay.
     */
    private var pendingUnlockAutoPlay = false
    private var pendingUnlockAutoPlayVideoId = -1
    private var progressCacheLastSaveAtMs = 0L
    private var progressCacheRestoredMaterialId: Long? = null

    /**
     * Nothing is stored when caching is off, when there is no logged-in user or known material, or
     * when the position is negative.
     */
    private fun persistVideoLearnProgress(positionMs: Long, force: Boolean) {
        if (!VideoLearnProgressCache.isLearnCacheEnabled()) return
        val userId = UserProvider.getUserId()
        val materialId = resolveCurrentVideoMaterialId()
        if (userId <= 0 || materialId <= 0L || positionMs < 0L) return

        val now = System.currentTimeMillis()
        // Saves are throttled to one per 5 seconds unless force is set. After a save at 0 ms, a
        // call at 3,000 ms is skipped and one at 6,000 ms is written.
        if (!force && now - progressCacheLastSaveAtMs < 5_000L) return
        progressCacheLastSaveAtMs = now
        VideoLearnProgressCache.saveProgressMs(userId, materialId, positionMs)
    }

    private fun tryRestoreVideoLearnProgress() {
        if (!VideoLearnProgressCache.isLearnCacheEnabled()) return
        val userId = UserProvider.getUserId()
        val materialId = resolveCurrentVideoMaterialId()
        if (userId <= 0 || materialId <= 0L) return
        // Restore runs once per material id, so later calls for the same video do not seek again.
        if (progressCacheRestoredMaterialId == materialId) return
        progressCacheRestoredMaterialId = materialId

        val cachedMs = VideoLearnProgressCache.getProgressMs(userId, materialId) ?: return
        // The player's duration is preferred when it is known and positive. Otherwise the stored
        // playerDurationMs is used.
        val durationMs = exoPlayer?.duration?.takeIf { it > 0 } ?: playerDurationMs
        if (durationMs <= 0L) return

        // Keeps the seek one second short of the end. With a duration of 60,000 ms and a cached
        // 59,800 ms, the seek goes to 59,000 ms. With a duration of 500 ms the limit is 0, so no
        // seek happens.
        val maxSeekMs = (durationMs - 1_000L).coerceAtLeast(0L)
        val targetMs = cachedMs.coerceIn(0L, maxSeekMs)
        // A target of zero is the natural start, so no seek is issued.
        if (targetMs > 0L) {
            seekPlayerToPosition(targetMs)
        }
    }

    override fun initData() {
        Logger.i(
            TAG,
            "businessId=${getBusinessId()} , targetVideoId=${getTargetVideoId()} , onlyPlayVideoList=${getInfoTemp()}"
        )
        fetchData()
        fetchWalletInfo()
    }

    private fun rememberPendingUnlockAutoPlayForCurrentVideo() {
        val currentVideoId = currentVideoList.getOrNull(currentPlayIndex)?.id ?: -1
        // Only a positive id counts as pending. An out-of-range index records -1 and no pending
        // play.
        pendingUnlockAutoPlay = currentVideoId > 0
        pendingUnlockAutoPlayVideoId = currentVideoId
    }

    private fun clearPendingUnlockAutoPlay() {
        pendingUnlockAutoPlay = false
        pendingUnlockAutoPlayVideoId = -1
    }

    /**
     * Moves the index back to the pending video after the list is replaced. If that video is no
     * longer in the list, the index is left as it was.
     */
    private fun alignCurrentIndexToPendingUnlockVideo() {
        val pendingId = pendingUnlockAutoPlayVideoId
        if (!pendingUnlockAutoPlay || pendingId <= 0 || currentVideoList.isEmpty()) return
        val matchedIndex = currentVideoList.indexOfFirst { it.id == pendingId }
        if (matchedIndex >= 0) {
            currentPlayIndex = matchedIndex
        }
    }

    /**
     * Returns true only for the pending video once it is unlocked, and only then clears the
     * pending state. If the video is still locked, the pending state stays so a later refresh can
     * play it. A different video cancels the pending state.
     */
    private fun consumePendingUnlockAutoPlayIfNeeded(video: AudioAlbum): Boolean {
        if (!pendingUnlockAutoPlay) return false
        if (video.id != pendingUnlockAutoPlayVideoId) {
            clearPendingUnlockAutoPlay()
            return false
        }

        return (video.isLock != true).also { shouldPlay ->
            if (shouldPlay) {
                clearPendingUnlockAutoPlay()
            }
        }
    }

    private fun fetchData(justRefreshVideoList: Boolean = false) {
        when (getFromWhere()) {
            VideoSource.WEB_H5.value -> {
                try {
                    val videos = GsonUtils
                        .fromJson<MutableList<AudioAlbum>?>(
                            intent.getStringExtra("videoList"), object : TypeToken<List<AudioAlbum>>() {}
                                .type
                        )
                        ?.map {
                            // Each item is rebuilt with only these fields copied. The second
                            // positional argument is passed as null.
                            AudioAlbum(
                                id = it.id,
                                null,
                                businessName = it.businessName,
                                materialPath = it.materialPath,
                                materialPath2 = it.materialPath2,
                                materialDuration = it.materialDuration,
                                isLock = it.isLock
                            )
                        }?.toMutableList() ?: mutableListOf<AudioAlbum>()

                    Logger.i(TAG, "初始化H5跳转播放参数 videos=${videos}")
                    if (videos.isNotEmpty()) {
                        mBinding.tvTitle.text =
                            intent.getStringExtra("title") ?: getString(R.string.app_name)
                        // The count shows every video received, including locked ones that are
                        // filtered out below.
                        mBinding.tvVideoCount.text = "共${videos.size}个视频"
                        this.currentVideoList =
                            videos.filter { it.isLock == false }.toMutableList()
                        // Out-of-range indexes from the intent are clamped into the list bounds.
                        currentPlayIndex =
                            getIndex(intent).coerceIn(0, this.currentVideoList.size - 1)
                        initVideoList()
                        this.currentVideoList.getOrNull(currentPlayIndex)?.materialPath?.let {
                            this.currentVideoList.getOrNull(currentPlayIndex)?.let { video ->
                                playVideo(it, video.isLock == true)
                            }
                        }
                    }
                    if (getNotRequestCastSku()) {
                        mBinding.tvCast.apply {
                            mBinding.llVipCast.visible()
                            text = ""
                            setBackgroundResource(R.drawable.ic_free_cast)
                        }
                    } else {
                        requestCastSku()
                    }
                } catch (e: Exception) {
                    Logger.e(TAG, "videoList 解析失败: ${e.message}")
                }
            }

            VideoSource.COURSE.value, VideoSource.TASK.value, VideoSource.BOOK_LIST.value, VideoSource.BOOK_ALBUM.value -> {
                Logger.i(
                    TAG,
                    "初始化同步课程/打卡计划跳转播放参数 businessId=${getBusinessId()},fromWhere=${getFromWhere()}, onlyPlayVideoList=${getInfoTemp()}"
                )
                getInfoTemp()?.let { info ->
                    albumTempInfo = info
                    appAlbumId = info.id ?: 0
                    // A refresh keeps the dialogStatus already in use and does not reset the play
                    // index.
                    if (!justRefreshVideoList) {
                        dialogStatus = info.dialogStatus ?: dialogStatus
                    }
                    // If the info has no list, the previous list is kept.
                    info.refBusinessList?.let {
                        this.currentVideoList = it
                    }
                    if (!justRefreshVideoList) {
                        currentPlayIndex =
                            this.currentVideoList.indexOfFirst { it.id == getTargetVideoId() }
                                .let { if (it <= -1) 0 else it }
                        initCurrentVideoInfo()
                    } else {
                        alignCurrentIndexToPendingUnlockVideo()
                    }
                    requestCastSku()
                    initVideoList()
                    this.currentVideoList.getOrNull(currentPlayIndex)?.let {
                        mBinding.tvTitle.text = it.appMaterialName
                        requestBusinessData(
                            when (getFromWhere()) {
                                // Each source sends a fixed business type. Any other source uses
                                // the item's own type, or 0.
                                VideoSource.COURSE.value -> 21
                                VideoSource.TASK.value -> 205
                                VideoSource.BOOK_LIST.value -> 503
                                VideoSource.BOOK_ALBUM.value -> 27
                                else -> it.businessType ?: 0
                            }
                        )
                        // Autoplay here happens only on a refresh, and only for the video that was
                        // waiting to be unlocked.
                        if (justRefreshVideoList) {
                            if (consumePendingUnlockAutoPlayIfNeeded(it)) {
                                playVideo(it.materialPath ?: "", false)
                            }
                        }
                    }
                }
            }

            else -> {
                val businessType =
                    if (getBusinessType() == -1) 600 else getBusinessType()
                Logger.i(
                    TAG,
                    "初始化视频中心跳转播放参数 businessId=${getBusinessId()},businessType=${getBusinessType()}"
                )
                mViewModel.getAlbumData(
                    getBusinessId(),
                    businessType,
                    4
                )
                    .observe(this, Observer {
                        // A null album and an album with no videos show different error messages,
                        // and both close the page when confirmed.
                        if (it != null && !it.refBusinessList.isNullOrEmpty()) {
                            albumTempInfo = it
                            dialogStatus = it.dialogStatus ?: dialogStatus
                            this.currentVideoList = it.refBusinessList
                            mBinding.tvTitle.text = it.albumTitle
                            if (!justRefreshVideoList) {
                                currentPlayIndex =
                                    if (currentVideoList.isEmpty()) -1 else // -1 表示未进行初始化
                                        this.currentVideoList.indexOfFirst { it.id == getTargetVideoId() }
                                            .let { if (it <= -1) 0 else it }
                                initCurrentVideoInfo()
                                fetchElementBuyType(it)
                                initAdData(it.advertisementAppDTO) //广告数据
                                // On first load, playback starts only for an unlocked video, and
                                // only after the study log call emits.
                                currentVideoList.getOrNull(currentPlayIndex)?.takeIf { it.isLock == false }
                                    ?.let { video ->
                                        mViewModel.studyLogs(
                                            getAlbumId(),
                                            video.appMaterialId ?: 0
                                        ).observe(
                                            this@VideoPlayActivity,
                                            Observer {
                                                playVideo(video.materialPath ?: "", false)
                                            }
                                        )
                                    }
                            } else {
                                // A refresh re-fetches the purchase type and realigns the index,
                                // but skips ad setup and the study log.
                                fetchElementBuyType(it)
                                alignCurrentIndexToPendingUnlockVideo()
                            }
                            requestCastSku()
                            initVideoList()
                            requestBusinessData(businessType)
                            currentVideoList.getOrNull(currentPlayIndex)?.let {
                                if (justRefreshVideoList) {
                                    if (consumePendingUnlockAutoPlayIfNeeded(it)) {
                                        playVideo(it.materialPath ?: "", false)
                                    }
                                }
                            }
                        } else {
                            ErrorPop(
                                this@VideoPlayActivity, if (null == it) "视频专辑不存在" else
                                    "视频不存在", "返回上一页"
                            )
                                .apply {
                                    setOnNextListener {
                                        this@VideoPlayActivity.finish()
                                    }
                                }.showT(false, false, true, false, true, true, false)
                        }
                    })
            }
        }
    }
}
