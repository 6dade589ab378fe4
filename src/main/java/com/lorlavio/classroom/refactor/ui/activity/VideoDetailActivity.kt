/*
 * Plays a list of course videos full-screen with ExoPlayer beside a selectable list, and pauses
 * the app's background audio service while it is open. initData fills currentVideoList from one of
 * three sources: a JSON extra, resource-list LiveData, or album LiveData. The item whose isSelect
 * flag is set is the one playing, and that flag is read by casting, list scrolling and completion
 * handling. playVideo creates the single player on first use and starts a one-second progress
 * loop. When a video ends, playerListener hands off to handlePlayModeOnCompletion, which applies
 * the current play mode. onDestroy releases the player, stops the loop and restores the audio
 * service.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.databinding.ActivityVideoDetailBinding
import com.lorlavio.classroom.popup.VideoSpeedPop
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.formatMs
import com.lorlavio.classroom.refactor.core.extension.getId
import com.lorlavio.classroom.refactor.core.extension.getIndex
import com.lorlavio.classroom.refactor.core.extension.getIntTyped
import com.lorlavio.classroom.refactor.core.extension.getString
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.scrollItemToIndex
import com.lorlavio.classroom.refactor.core.extension.scrollToPositionFullySafe
import com.lorlavio.classroom.refactor.core.extension.setTimeText
import com.lorlavio.classroom.refactor.core.extension.toast
import com.lorlavio.classroom.refactor.ui.popup.CastDeviceListPop
import com.lorlavio.classroom.refactor.ui.viewmodel.VideoViewModel
import com.lorlavio.classroom.refactor.utils.CastDebugHelper
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.PlayerManager
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.utils.stayActivityReporter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

/**
 * The internal members can be reached by same-module helpers that receive this activity, such as
 * the list config actions and SpeedSelectListener.
 */
class VideoDetailActivity : BaseActivity<ActivityVideoDetailBinding, VideoViewModel>() {

    /**
     * Stays null until the first playVideo call, so every use goes through safe calls.
     */
    internal var exoPlayer: ExoPlayer? = null

    // 全屏状态
    private var isFullscreen = false
    /**
     * Together with originalIndex and originalLayoutParams, this saves where csVideo sat before
     * fullscreen, so it can be put back in the same slot; they are only meaningful while
     * isFullscreen is true.
     */
    private var originalParent: ViewGroup? = null
    private var originalIndex = -1
    private var originalLayoutParams: ViewGroup.LayoutParams? = null
    /**
     * Handed to VideoSpeedPop as the current choice when the speed popup opens; it starts at 2.
     */
    internal var currentSpeedId: Int = 2
    /**
     * Starts as LIST_PLAY, which matches the player's default repeat mode of off.
     */
    private var currentPlayMode = PlayMode.LIST_PLAY
    /**
     * Holds only unlocked items; completion handling and casting find the current video through
     * its isSelect flag.
     */
    private var currentVideoList: List<AudioAlbum> = emptyList()

    private var videoName: String = ""   // 类字段，存放 Intent 中的 videoName


    /**
     * Reads the same "title" extra that initData reads again, so both are null together when the
     * extra is absent.
     */
    private val albumTitleFromIntent: String? by lazy { intent.getStringExtra("title") }
    private val videoCountFromIntent: Int by lazy { intent.getIntExtra("videoCount", -1) }
    private val businessId: Int? by lazy { intent.getId() }
    private val from: String? by lazy { intent.getString() }
    private val businessType: Int by lazy { intent.getIntTyped() }
    /**
     * Each lazy value reads its extra once, on first use, after the intent is available.
     */
    internal val selectIndex: Int by lazy { intent.getIndex() }

    override fun initView() {
        // A queued background-audio session is stopped before the video takes over.
        ServiceManager.exoPlayerService?.let { service ->
            if (service.queueSize > 0) service.stop()
        }
        videoName = intent.getStringExtra("videoName") ?: ""
        AppSystemUtils.hideSystemUI(this)
        // The elvis binds tighter than the comparison, so a missing service counts as a queue size
        // of 0.
        if (ServiceManager.exoPlayerService?.getQueueSize() ?: 0 > 0) {
            PlayerManager.pauseAudio()
            ServiceManager.exoPlayerService?.hideFloatingButton()
        }

        val isPlaying = ServiceManager.exoPlayerService?.exoPlayer?.isPlaying
        // 音频播放器仍在播放时不上报停留时长
        if (isPlaying != null && ServiceManager.exoPlayerService?.exoPlayer?.isPlaying != false) {
            return
        }
        // Each report sends a one-item list holding businessId (0 when absent) and the elapsed
        // time truncated to Int.
        stayActivityReporter(businessId ?: 0) { time ->
            val list = ArrayList<ReportStudyRequest>()
            list.add(ReportStudyRequest(businessId ?: 0, time.toInt()))
            mViewModel.reportStudyDuration(list)
        }
    }

    override fun onMessageEvent(event: MessageEvent) {
        if (event.what == EventBusCode.EXIT_CAST_SUCCESS) {
            // The event data is expected to be the cast position in milliseconds, so local
            // playback resumes where casting left off.
            val seekMs = event.data as Long
            exoPlayer?.let {
                it.seekTo(seekMs)
                it.play()
            }
            // Throughout this class, ic_play is shown while the video is playing and ic_pause
            // while it is stopped.
            mBinding.imgControllerPlay.setImageResource(R.mipmap.ic_play)
            toast("已同步投屏播放进度：${seekMs.formatMs()}")
        }

    }

    override fun bindListener() {
        // 返回按钮
        mBinding.llExit.click { finish() }

        // 关闭描述，显示列表
        mBinding.imgClose.click {
            mBinding.csList.makeVisible()
            mBinding.csDescription.makeGone()
        }

        // 查看描述
        mBinding.tvDescription.click {
            mBinding.csList.makeGone()
            mBinding.csDescription.makeVisible()
        }

        // 播放器区域
        mBinding.playerView.click {
            // 切换全屏和非全屏
            toggleFullScreen()
        }

        // 播放/暂停
        mBinding.imgControllerPlay.click {
            togglePlayPause()
        }
        // 播放模式
        mBinding.imgPlayMode.click {
            // Each tap moves to the next mode in the cycle LIST_PLAY, LIST_LOOP, SINGLE_LOOP,
            // SINGLE_PLAY, then back. Only SINGLE_LOOP sets REPEAT_MODE_ONE, so the player repeats
            // that item itself. Every other mode leaves repeat off, so STATE_ENDED is reached and
            // handlePlayModeOnCompletion picks what plays next.
            when (currentPlayMode) {
                PlayMode.LIST_PLAY -> {
                    currentPlayMode = PlayMode.LIST_LOOP
                    exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
                    mBinding.imgPlayMode.setImageResource(R.mipmap.video_play_mode_repeat)
                    ToastCustomer.show(getModeText(currentPlayMode), getPlayModeIconRes(currentPlayMode))
                }
                PlayMode.LIST_LOOP -> {
                    currentPlayMode = PlayMode.SINGLE_LOOP
                    exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
                    mBinding.imgPlayMode.setImageResource(R.mipmap.video_play_mode_single)
                    ToastCustomer.show(getModeText(currentPlayMode), getPlayModeIconRes(currentPlayMode))
                }
                PlayMode.SINGLE_LOOP -> {
                    currentPlayMode = PlayMode.SINGLE_PLAY
                    exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
                    mBinding.imgPlayMode.setImageResource(R.mipmap.video_play_mode_once)
                    ToastCustomer.show(getModeText(currentPlayMode), getPlayModeIconRes(currentPlayMode))
                }
                PlayMode.SINGLE_PLAY -> {
                    currentPlayMode = PlayMode.LIST_PLAY
                    exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
                    mBinding.imgPlayMode.setImageResource(R.mipmap.ic_video_play_mode)
                    ToastCustomer.show(getModeText(currentPlayMode), getPlayModeIconRes(currentPlayMode))
                }
            }
        }

        // 进度条拖拽
        mBinding.videoSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // Seeks only when the drag ends. The progress value is in milliseconds because the
            // progress loop sets max to the duration in milliseconds.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    exoPlayer?.seekTo(it.progress.toLong())
                }
            }
        })

        // 倍速
        mBinding.imgVideoSpeed.click {
            // The popup gets the current speed id and a listener that holds this activity and the
            // speed icon.
            VideoSpeedPop(this,currentSpeedId).apply {
                selectSpeedListener = SpeedSelectListener(this@VideoDetailActivity, mBinding.imgVideoSpeed)
            }.showT(mBinding.imgVideoSpeed)
        }

        // 投屏
        mBinding.ivCast.click {
            // Casts the video selected in the list, the one playing; before the list has loaded
            // or while none is selected there is nothing to cast.
            val album = currentVideoList.firstOrNull { it.isSelect } ?: return@click
            // Both media paths are converted into cast URLs, with a missing path passed as an
            // empty string.
            val albumName = album.businessName ?: "【视频】"
            val castUrls = listOf(
                CastDebugHelper.getCastUrl(album.materialPath ?: ""),
                CastDebugHelper.getCastUrl(album.materialPath2 ?: ""),
            )
            val pop = CastDeviceListPop(
                this@VideoDetailActivity,
                albumName,
                this,
                mViewModel,
                castUrls,
                "",
                false,
            )
            // Shows the popup and sets up the listener that handles a successful cast with the
            // same name and URLs.
            pop.onCaseSuccessListener = CastDeviceSelectListener(pop, albumName, castUrls, this)
            pop.showT(isDestroyOnDismiss = true, enableDrag = false, isViewMode = false)
        }
        // 全屏
        mBinding.imgFullScreen.click {
            toggleFullScreen()
        }
    }

    override fun initData() {
        /** 优先从 Intent 读取 videoList JSON 并解析，若存在则使用其数据作为列表 */
        val videoListJson = intent.getStringExtra("videoList")
        // When this extra is present, the server-backed sources below are skipped entirely and the
        // description entry is hidden.
        if (!videoListJson.isNullOrEmpty()) {
            mBinding.tvDescription.makeGone()
            try {
                // A null parse result becomes an empty list, so nothing is shown and only the cast
                // button is revealed.
                val parsed: List<AudioAlbum> = GsonUtils.fromJson<List<AudioAlbum>>(
                    videoListJson,
                    AudioAlbumListType().type
                ) ?: emptyList()
                if (parsed.isNotEmpty()) {
                    // 标题依次取 Intent 中的 title、专辑标题、videoName，否则用应用名
                    val titleFromIntent = intent.getStringExtra("title")
                    // Because both title sources read the same extra, an absent extra falls
                    // through to videoName and then to the app name. An empty "title" extra is
                    // shown as it is.
                    mBinding.tvVideoTitle.text = titleFromIntent
                        ?: (albumTitleFromIntent?.takeIf { it.isNotEmpty() })
                            ?: videoName.takeIf { it.isNotEmpty() }
                        ?: getString(R.string.app_name)

                    // 应用 intent 中的 videoCount（若有）
                    val computedCount = if (videoCountFromIntent >= 0) videoCountFromIntent else parsed.filter { it.isLock != true }.size
                    mBinding.tvVideoCount.text = "共$computedCount" + "个视频"

                    val list: List<AudioAlbum> = parsed.filter { it.isLock != true }
                    // Returning here leaves initData before the cast button is made visible.
                    if (list.isEmpty()) return
                    currentVideoList = list

                    // Clamps the intent index into the list. For example, with 3 items an index of
                    // 7 becomes 2 and -1 becomes 0, so one item is always selected on this path.
                    val playIndex = selectIndex.coerceIn(0, list.size - 1)
                    val rvVideo = mBinding.rvVideo
                    if (playIndex in list.indices) list[playIndex].isSelect = true

                    // The adapter is only cleared on the first page; updateAllDataItem with a 300
                    // ms delay refreshes the emptied list.
                    if (rvVideo.pageIndex == 1) {
                        rvVideo.dslAdapter.clearItems()
                        rvVideo.dslAdapter.updateAllDataItem(
                            FilterParams(
                                updateDelay = 300
                            )
                        )
                    }

                    // The offset for page 1 is 0 and the page size is Int.MAX_VALUE, so the whole
                    // list is loaded as a single page. playIndex tells the config action which
                    // item is current.
                    rvVideo.dslAdapter.updateData(
                        VideoUnlockedConfigAction(
                            (rvVideo.pageIndex - 1) * Int.MAX_VALUE,
                            Int.MAX_VALUE,
                            list,
                            -1,
                            list,
                            this,
                            list,
                            playIndex
                        )
                    )

                    // This is true unless the list holds Int.MAX_VALUE items, so the footer
                    // settles into its no-more state.
                    rvVideo.noLoadMore = list.size < Int.MAX_VALUE
                    if (rvVideo.noLoadMore) {
                        rvVideo.dslAdapter.toLoadNoMore()
                    } else {
                        rvVideo.dslAdapter.toLoadMoreEnd()
                    }
                    if (rvVideo.pageIndex == 1) {
                        rvVideo.scrollToPosition(0)
                    }
                    // Posting waits for the items to be laid out before scrolling to the selected
                    // one, and falls back to 0 if none is selected.
                    mBinding.rvVideo.post {
                        mBinding.rvVideo.scrollItemToIndex(list.indexOfFirst { it.isSelect }.takeIf { it >= 0 } ?: 0)
                    }
                }
            } catch (e: Exception) {
                // A parse failure is only logged, and the cast button is still shown below.
                LogUtils.e("VideoDetailActivity videoList 解析失败: ${e.message}")
            }
            mBinding.ivCast.makeVisible()
            return
        }

        // Textbook resources get a plain video list with no album description.
        if (!from.isNullOrEmpty() && from == "bookResourceVideo") {
            //是教材的视频，只需要显示列表
            mBinding.tvDescription.makeGone()
            // The 4 is passed to the view model as it stands. The observer runs on every emission
            // and rebuilds the list each time.
            val data = mViewModel.getResourceListData(businessId ?: 0, 4)
            data.observe(this) { list ->
                if (list != null) {
                    mBinding.tvVideoTitle.text = videoName
                    // This path counts only items whose isLock is exactly false, so a null isLock
                    // is treated as locked.
                    mBinding.tvVideoCount.text = "共${if (list.isListEmpty()) 0 else list.filter { it.isLock == false }.size}个视频"
                    val videoList = list.filter { it.isLock == false }
                    currentVideoList = videoList
                    val rvVideo = mBinding.rvVideo
                    // An intent index outside the unlocked list (none unlocked, or a locked item's
                    // place) selects nothing, so nothing plays until a video is picked.
                    videoList.getOrNull(selectIndex)?.isSelect = true
                    //不是第一页不执行
                    if (rvVideo.pageIndex == 1) {
                        rvVideo.dslAdapter.clearItems()
                        rvVideo.dslAdapter.updateAllDataItem(FilterParams(updateDelay = 300))
                    }
                    // Same single-page loading as the JSON path, using the grid config action and
                    // no explicit play index.
                    rvVideo.dslAdapter.updateData(
                        VideoGridConfigAction(
                            (rvVideo.pageIndex - 1) * Int.MAX_VALUE,
                            Int.MAX_VALUE,
                            videoList,
                            -1,
                            videoList,
                            this,
                            videoList
                        )
                    )
                    rvVideo.noLoadMore = videoList.size < Int.MAX_VALUE
                    if (rvVideo.noLoadMore) {
                        rvVideo.dslAdapter.toLoadNoMore()
                    } else {
                        rvVideo.dslAdapter.toLoadMoreEnd()
                    }
                    if (rvVideo.pageIndex == 1) {
                        rvVideo.scrollToPosition(0)
                    }
                    rvVideo.post {
                        // With nothing selected the index is -1, which scrollItemToIndex ignores.
                        rvVideo.scrollItemToIndex(currentVideoList.indexOf(currentVideoList.firstOrNull { it.isSelect }))
                    }
                }
            }
        } else {
            //是专辑详情，相关描述和视频列表都要显示
            mBinding.tvDescription.makeVisible()
            // The album path shows the description panel and the same single-page list. It resets
            // to the top but does not scroll to the selected item.
            val data =
                mViewModel.getAlbumData(businessId ?: 0, businessType, 4)
            data.observe(this) {
                if (it != null) {
                    setDescriptionData(it)
                    mBinding.tvVideoCount.text =
                        "共${if (it.refBusinessList.isListEmpty()) 0 else it.refBusinessList?.filter { it.isLock == false }?.size}个视频"
                    // The album title may carry HTML markup, so it is rendered before display.
                    mBinding.tvVideoTitle.text = Html.fromHtml(it.albumTitle)
                    it.refBusinessList?.let { list ->
                        val videoList = list.filter { it.isLock == false }
                        currentVideoList = videoList
                        val rvVideo = mBinding.rvVideo
                        // As in the resource path, an intent index outside the unlocked list
                        // selects nothing.
                        videoList.getOrNull(selectIndex)?.isSelect = true
                        //不是第一页不执行
                        if (rvVideo.pageIndex == 1) {
                            rvVideo.dslAdapter.clearItems()
                            rvVideo.dslAdapter.updateAllDataItem(FilterParams(updateDelay = 300))
                        }
                        rvVideo.dslAdapter.updateData(
                            VideoListConfigAction(
                                (rvVideo.pageIndex - 1) * Int.MAX_VALUE,
                                Int.MAX_VALUE,
                                videoList,
                                -1,
                                videoList,
                                this,
                                videoList
                            )
                        )
                        rvVideo.noLoadMore = videoList.size < Int.MAX_VALUE
                        if (rvVideo.noLoadMore) {
                            rvVideo.dslAdapter.toLoadNoMore()
                        } else {
                            rvVideo.dslAdapter.toLoadMoreEnd()
                        }
                        if (rvVideo.pageIndex == 1) {
                            rvVideo.scrollToPosition(0)
                        }
                    }
                }
            }

        }

    }

    /**绑定描述数据 */
    private fun setDescriptionData(it: AudioAlbumInfo) {
        // The cover is drawn with a 12f corner radius and falls back to the default image while
        // loading or on failure.
        ImageLoader.loadRadius(this, it.albumCover, mBinding.imgVideoCover, 12f, R.mipmap.ic_default_react)
        mBinding.tvName.text = it.albumTitle
        mBinding.tvDuration.setTimeText(it.materialDurations ?: 0)
        mBinding.tvContent.text = it.albumRemark
    }

    override fun onDestroy() {
        // The player is released before the progress loop stops. Only the background audio
        // service's state is restored afterwards: if it has a queue, it is paused and its floating
        // button is shown again.
        exoPlayer?.pause()
        exoPlayer?.release()
        stopProgressUpdater()
        AppSystemUtils.showSystemUI(this)
        ServiceManager.exoPlayerService?.let { service ->
            if (service.queueSize > 0) {
                // 如果音频服务有内容，则暂停并显示悬浮球
                service.pause()
                service.showFloatingButton(ConfigHelper.albumAudioCover)
            }
        }
        // Fullscreen bookkeeping is cleared so that no reference to the saved parent view outlives
        // the activity.
        exoPlayer?.removeListener(playerListener)
        // 全屏退出清理
        originalParent = null
        originalLayoutParams = null
        originalIndex = -1
        isFullscreen = false
        super.onDestroy()
    }

    internal fun togglePlayPause() {
        if (exoPlayer?.isPlaying == true) {
            exoPlayer?.pause()
            mBinding.imgControllerPlay.setImageResource(R.mipmap.ic_pause)
        } else {
            // Once playback has ended, play alone would not restart the video, so it first seeks
            // to 0.
            if (exoPlayer?.playbackState == Player.STATE_ENDED) {
                exoPlayer?.seekTo(0)
                exoPlayer?.play()
                mBinding.imgControllerPlay.setImageResource(R.mipmap.ic_play)
            } else {
                exoPlayer?.play()
                mBinding.imgControllerPlay.setImageResource(R.mipmap.ic_play)
            }
        }
    }

    /**
     * Uses materialPath unless it is null or empty, then materialPath2, then an empty string.
     * Example: materialPath "" and materialPath2 "b.mp4" gives "b.mp4".
     */
    internal fun effectivePlayUrl(it: AudioAlbum): String = it.materialPath.takeIf { url ->
        !url.isNullOrEmpty()
    } ?: (it.materialPath2 ?: "")

    internal fun playVideo(url: String) {
        // The player and its listener are created only once. Later calls reuse them, so the
        // listener is never added twice.
        if (exoPlayer == null) {
            exoPlayer = ExoPlayer.Builder(this).build()
            mBinding.playerView.player = exoPlayer
            mBinding.playerView.keepScreenOn = true
            exoPlayer?.addListener(playerListener)
        }
        val mediaItem = MediaItem.fromUri(url)
        // Each call replaces the current media item and starts it as soon as it is ready.
        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.prepare()
        exoPlayer?.playWhenReady = true
        // 设置播放图标
        mBinding.imgControllerPlay.setImageResource(R.mipmap.ic_play)
        // Restarts the one-second UI refresh loop for the new item.
        startProgressUpdater()
    }

    private fun handlePlayModeOnCompletion(videos: List<AudioAlbum>) {
        if (videos.isListEmpty()) return
        // This is -1 when nothing is selected. In LIST_PLAY, -1 is less than size - 1, so playback
        // moves to item 0. In LIST_LOOP, (-1 + 1) % size is also 0.
        val currentIndex = videos.indexOf(videos.firstOrNull { it.isSelect })
        when (currentPlayMode) {
            PlayMode.LIST_PLAY -> {
                // Example with 3 videos: index 1 moves to 2, and index 2 stops with the paused
                // icon.
                if (currentIndex < videos.size - 1) {
                    switchToVideo(currentIndex + 1, videos)
                } else {
                    // 已是最后一个，不播放下一个
                    mBinding.imgControllerPlay.setImageResource(R.mipmap.ic_pause)
                }
            }
            // This branch only runs if STATE_ENDED is reached in this mode, since REPEAT_MODE_ONE
            // normally loops the item inside the player.
            PlayMode.SINGLE_LOOP -> {
                // 播放后回到开头
                exoPlayer?.seekTo(0)
                exoPlayer?.play()
            }
            PlayMode.LIST_LOOP -> {
                // Wraps around. Example with 3 videos: index 2 gives (2 + 1) % 3 = 0.
                val nextIndex = (currentIndex + 1) % videos.size
                LogUtils.e("PlayMode.LIST_LOOP====$nextIndex")
                switchToVideo(nextIndex, videos)
            }
            PlayMode.SINGLE_PLAY -> {
                // 单次：不播放下一个，图标还原
                mBinding.imgControllerPlay.setImageResource(R.mipmap.ic_pause)
            }
        }
    }

    private fun switchToVideo(index: Int, videos: List<AudioAlbum>) {
        if (videos.isListEmpty()) return
        // Out-of-range indexes are ignored, leaving the selection and playback unchanged.
        if (index < 0 || index >= videos.size) return
        val currentVideo = videos.firstOrNull { it.isSelect }
        // Clearing the old flag before setting the new one keeps at most one item selected. The
        // whole adapter is then redrawn to show the change.
        currentVideo?.isSelect = false
        videos[index].isSelect = true
        mBinding.rvVideo.dslAdapter.notifyDataSetChanged()
        mBinding.rvVideo.scrollToPositionFullySafe(index)
        playVideo(effectivePlayUrl(videos[index]))
    }

    // ====== 进度更新 ======
    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * Refreshes the time labels and seek bar only in STATE_READY, but reposts itself every second
     * in any state until it is removed.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (exoPlayer?.playbackState == Player.STATE_READY) {
                val position = exoPlayer?.currentPosition
                val duration = exoPlayer?.duration
                updateTimeText(position ?: 0, duration ?: 0)
                // The seek bar works in milliseconds; both max and progress come from the player's
                // millisecond values.
                mBinding.videoSeekBar.max = duration?.toInt() ?: 0
                mBinding.videoSeekBar.progress = position?.toInt() ?: 0
            }
            progressHandler.postDelayed(this, 1000)
        }
    }

    private fun startProgressUpdater() {
        // Removing before posting keeps a single loop running, however often playVideo is called.
        progressHandler.removeCallbacks(progressRunnable)
        progressHandler.post(progressRunnable)
    }

    private fun stopProgressUpdater() {
        progressHandler.removeCallbacks(progressRunnable)
    }

    /**
     * Converts milliseconds to mm:ss without an hour field. Example: 125000 gives 125 s, shown as
     * "02:05". 3725000 gives "62:05".
     */
    private val timeFormat: (Long) -> String =
        { time ->
            val sec = (time / 1000).toInt()
            String.format("%02d:%02d", sec / 60, sec % 60)
        }

    private fun updateTimeText(position: Long, duration: Long) {
        if (position != 0L) {
            mBinding.tvCurrentPlayVideoTime.text = timeFormat(position)
        } else {
            mBinding.tvCurrentPlayVideoTime.text = "00:00"
        }
        // This overwrites the label set from DateUtils.formatTime in STATE_READY with the mm:ss
        // format on the next tick.
        mBinding.tvTotalPlayVideoTime.text = timeFormat(duration)
    }

    /**
     * These labels appear in the toast shown when the mode changes.
     */
    private fun getModeText(mode: PlayMode): String = when (mode) {
        PlayMode.LIST_PLAY -> "列表播放"
        PlayMode.LIST_LOOP -> "列表循环"
        PlayMode.SINGLE_LOOP -> "单曲循环"
        PlayMode.SINGLE_PLAY -> "单曲播放"
    }

    /**
     * 切换全屏和非全屏
     */
    private fun toggleFullScreen() {
        val csVideo = mBinding.csVideo
        val flFullscreenContainer = mBinding.flFullscreenContainer
        val llContainer = mBinding.llContainer
        if (!isFullscreen) {
            // 进入全屏
            // 保存原始父容器和索引
            originalParent = csVideo.parent as? ViewGroup
            // The saved index and layout params let exit put csVideo back exactly where it was. If
            // it had no parent, the index stays -1 and exit does not re-add it.
            originalIndex = originalParent?.indexOfChild(csVideo) ?: -1
            originalLayoutParams = csVideo.layoutParams
            // 从原始父容器移除
            originalParent?.removeView(csVideo)
            // 添加到全屏容器
            flFullscreenContainer.addView(csVideo)
            // 设置全屏背景和布局参数
            csVideo.setBackgroundColor(Color.BLACK)
            // Inside the fullscreen FrameLayout, the video fills the container; the controller bar
            // is hidden there.
            csVideo.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            mBinding.csController.makeGone()
            // 显示全屏容器，隐藏非全屏容器
            flFullscreenContainer.visibility = View.VISIBLE
            llContainer.visibility = View.GONE
            // 切换全屏 UI
            AppSystemUtils.hideSystemUI(this)
            // 更新状态
            isFullscreen = true
        } else {
            // 退出全屏
            // 从全屏容器移除
            flFullscreenContainer.removeView(csVideo)
            // 恢复到原始父容器
            originalParent?.let { parent ->
                if (originalIndex >= 0) {
                    // The view is restored at its original child index and with its saved layout
                    // params. Otherwise it would be added at the end with the fullscreen
                    // FrameLayout params.
                    parent.addView(csVideo, originalIndex)
                    // 恢复原始布局参数
                    csVideo.layoutParams = originalLayoutParams
                }
            }
            // The system UI stays hidden on both branches, since the activity runs immersive all
            // the time.
            mBinding.csController.makeVisible()
            // 保持隐藏系统 UI
            AppSystemUtils.hideSystemUI(this)
            // 恢复背景
            csVideo.setBackgroundResource(R.drawable.bg_stroke_b3ffffff_r20)
            // 隐藏全屏容器，显示非全屏容器
            flFullscreenContainer.visibility = View.GONE
            llContainer.visibility = View.VISIBLE
            // 更新状态
            isFullscreen = false
            // 强制重新布局以确保正确显示
            csVideo.requestLayout()
            mBinding.root.requestLayout()
        }
    }

    /**
     * These icons are for the mode toast and are separate from the video_* icons set on the mode
     * button.
     */
    private fun getPlayModeIconRes(mode: PlayMode): Int {
        return when (mode) {
            PlayMode.LIST_PLAY -> R.mipmap.audio_play_mode_list
            PlayMode.LIST_LOOP -> R.mipmap.audio_play_mode_repeat
            PlayMode.SINGLE_LOOP -> R.mipmap.audio_play_mode_single
            PlayMode.SINGLE_PLAY -> R.mipmap.audio_play_mode_once
        }
    }

    private val playerListener = object : Player.Listener {
        // Handles READY and ENDED only; other states leave the UI as it is.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    val duration = exoPlayer?.duration ?: 0L
                    mBinding.videoSeekBar.max = duration.toInt()
                    // The total time is formatted here with DateUtils. The progress loop's next
                    // tick replaces it with the mm:ss format.
                    mBinding.tvTotalPlayVideoTime.text = DateUtils.formatTime(duration)
                    updateTimeText(exoPlayer?.currentPosition ?: 0, exoPlayer?.duration ?: 0)
                }
                Player.STATE_ENDED -> {
                    // 播放完成，进度归零
                    updateTimeText(0L, exoPlayer?.duration ?: 0)
                    mBinding.videoSeekBar.progress = 0
                    mBinding.imgControllerPlay.setImageResource(R.mipmap.ic_pause)
                    // The UI is reset to zero first, so the play-mode handling starts from a
                    // stopped state. It then switches to another video, restarts this one, or
                    // stays stopped.
                    handlePlayModeOnCompletion(currentVideoList)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_video_detail

    override fun isImmerse(): Boolean = true

    override fun isPortrait(): Boolean = false

    override fun isRegistered(): Boolean = true
}
