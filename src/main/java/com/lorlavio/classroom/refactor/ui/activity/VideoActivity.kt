/*
 * Plays a list of course videos with ExoPlayer, shows them in a selectable list, and moves to the
 * next video when one ends according to the chosen play mode. initView reads the list from the
 * intent and calls setData, which fills the adapter and starts playback of the entry whose id
 * matches currentId. Selecting a row, or reaching STATE_ENDED in playerListener, changes the
 * isSelect flags in list and calls playVideo, which reuses a single player and restarts the
 * one-second progress updater. The play-mode button, speed popup, seek bar and full-screen toggle
 * act on that same player and on the shared binding views.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.view.ViewGroup
import android.widget.SeekBar
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.databinding.ActivityVideoBinding
import com.lorlavio.classroom.popup.VideoSpeedPop
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.getId
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.scrollItemToIndex
import com.lorlavio.classroom.refactor.core.extension.scrollToPositionFullySafe
import com.lorlavio.classroom.refactor.entity.VideoPlayMode
import com.lorlavio.classroom.refactor.ui.viewmodel.SignupViewModel
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.ui.dslitem.VideoDetailDslItem
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.PlayerManager
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.utils.ToastCustomer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

/**
 * 视频学习
 */
class VideoActivity : BaseActivity<ActivityVideoBinding, SignupViewModel>() {

    /**
     * Created on the first playVideo call and reused for every later video; onDestroy pauses and
     * releases it.
     */
    var exoPlayer: ExoPlayer? = null

    /**
     * Bound to the main looper, so the progress runnable can touch views directly; it is shared by
     * startProgressUpdater and onDestroy, which both clear all of its callbacks.
     */
    private val progressHandler = Handler(Looper.getMainLooper())

    // 全屏状态管理
    private var isFullscreen = false
    /**
     * Saved on entering full screen and read back on leaving it, so the video view returns to the
     * same parent with the same layout params.
     */
    private var originalLayoutParams: ViewGroup.LayoutParams? = null
    private var originalParent: ViewGroup? = null

    /**
     * -1 means no saved position; exiting full screen re-adds the view only when this is 0 or more
     * and originalParent is set.
     */
    private var originalIndex = -1

    /**
     * Passed to VideoSpeedPop when it opens and overwritten by the id the popup reports; ids 1 to
     * 5 map to speeds 0.5 to 2.0 in bindListener.
     */
    var currentSpeedId = 2

    //视频播放模式 默认列表播放
    private var currentPlayMode = VideoPlayMode.LIST_PLAY

    override fun getLayoutId(): Int {
        return R.layout.activity_video
    }

    /**
     * Replaced in initView by the intent extra; the isSelect flags on its entries mark the video
     * that is playing, and completion handling and row selection both rely on them.
     */
    var list = arrayListOf<AudioAlbum>()

    // 当前要播放的视频 id
    val currentId by lazy { intent.getId() }

    override fun initView() {
        //停止掉随身听的播放
        ServiceManager.exoPlayerService?.let { service ->
            if (service.queueSize > 0) {
                service.stop()
            }
        }

        // The intent must carry an ArrayList of AudioAlbum under "videos"; the cast throws if the
        // extra has another type, and setData below reads this list.
        list = intent.getSerializableExtra("videos") as ArrayList<AudioAlbum>
        // 隐藏系统 UI
        AppSystemUtils.hideSystemUI(this)
        //暂停随身听并隐藏悬浮球
        ServiceManager.exoPlayerService?.let {
            // Only when the service still has a queue is the audio paused and its floating button
            // hidden.
            if (it.queueSize > 0) {
                PlayerManager.pauseAudio()
                it.hideFloatingButton()
            }
        }
        setData()
    }

    private val playerListener = object : Player.Listener {
        // STATE_READY fills in the duration and time labels once the new item is prepared;
        // STATE_ENDED resets the bar and hands off to the play-mode logic.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    val duration = exoPlayer?.duration ?: 0L
                    // The seek bar counts in milliseconds, so its progress can be passed straight
                    // to seekTo in onStopTrackingTouch.
                    mBinding.videoSeekBar.max = duration.toInt()
                    mBinding.tvTotalPlayVideoTime
                        .text = DateUtils.formatTime(duration)
                    updateTimeText(
                        exoPlayer?.currentPosition ?: 0L,
                        exoPlayer?.duration ?: 0L
                    )
                }

                Player.STATE_ENDED -> {
                    updateTimeText(0, exoPlayer?.duration ?: 0L)
                    mBinding.videoSeekBar.progress = 0
                    mBinding.imgControllerPlay.setImageResource(R.mipmap.ic_pause)
                    // Only modes that leave repeat off reach this; in SINGLE_LOOP the player is
                    // set to REPEAT_MODE_ONE and repeats the item itself.
                    handlePlayModeOnCompletion(list)   // ⭐ 核心入口
                }
            }
        }
    }

    /**
     * Fills the list adapter from list in one page, marks the entry matching currentId as
     * selected, and scrolls to it once the view has laid out.
     */
    private fun setData() {
        // An empty list shows a count of 0, otherwise the size of list.
        mBinding.tvVideoCount?.text =
            "共${if (list.isListEmpty()) 0 else list.size}个视频"
        mBinding.rvVideo.apply {
            val data = list
            //设置默认选中
            data.firstOrNull {
                it.id == currentId
            }?.isSelect = true
            val allData = data
            if (pageIndex == 1) {
                dslAdapter.clearItems()
                dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
            }
            val page = pageIndex
            val alwaysEnableLoadMoreIndex = -1
            dslAdapter.updateData {
                // With pageIndex 1 this yields 0, and the Int.MAX_VALUE page size puts every entry
                // on that single page.
                updatePage = (page - 1) * Int.MAX_VALUE
                pageSize = Int.MAX_VALUE

                updateDataList = allData

                updateOrCreateItem = { old, new, payload ->
                    updateOrCreateItemByClass(VideoDetailDslItem::class.java, old) {

                        // Looks up the video by currentId, not by the item being built, and plays
                        // its path, with an empty string when materialPath is null.
                        val videoUrl = list.firstOrNull { it.id == currentId }
                        val videoPath = videoUrl?.materialPath ?: ""
                        playVideo(videoPath)
                        // Clears the old selection before setting the new one, so at most one
                        // entry carries isSelect and completion handling can find the current
                        // index.
                        selectActionListener = { position ->
                            // 找到第一条被选中的项，将它的选中状态改为 false
                            list
                                .firstOrNull { it.isSelect } // 找到第一条被选中的项
                                ?.apply {
                                    isSelect = false // 设置为未选中
                                }
                            list[position].isSelect = true

                            mBinding.rvVideo.dslAdapter.notifyDataSetChanged()
                            // 播放点击项的视频（核心逻辑）
                            val videoUrl = list[position].materialPath ?: ""
                            playVideo(videoUrl)
                        }
                    }
                }
                if (alwaysEnableLoadMoreIndex != -1) {
                    alwaysEnableLoadMore = alwaysEnableLoadMoreIndex < allData.size
                }
            }
            // With the whole list on one page, the size is below Int.MAX_VALUE and the adapter is
            // set to its no-more state.
            noLoadMore = allData.size < Int.MAX_VALUE
            if (noLoadMore) {
                dslAdapter.toLoadNoMore()
            } else {
                dslAdapter.toLoadMoreEnd()
            }
            if (pageIndex == 1) {
                scrollToPosition(0)
            }
            // Posted so the scroll runs after the adapter has laid out the rows; it looks up the
            // selected entry's index in list.
            post {
                val currentItem = list.first { it.isSelect }
                scrollItemToIndex(list.indexOf(currentItem))
            }
        }
    }


    override fun bindListener() {
        // Closes the activity; onDestroy then releases the player and restores the system UI.
        mBinding.llExit.click {
            finish()
        }
        mBinding.imgClose.click {
            // 点击关闭时显示列表
            mBinding.csList.makeVisible()
        }
        mBinding.tvDescription.click {
            // 点击描述时隐藏列表
            mBinding.csList.makeGone()
        }
        //点击切换全屏
        mBinding.playerView.click {
            toggleFullScreen()
        }

        mBinding.imgControllerPlay.click {
            togglePlayPause()
        }
        // Cycles the modes in a fixed ring: LIST_PLAY to LIST_LOOP to SINGLE_LOOP to SINGLE_PLAY
        // and back. Only SINGLE_LOOP sets REPEAT_MODE_ONE; the others keep repeat off, so the end
        // of a video reaches handlePlayModeOnCompletion. Each step updates the button icon and
        // shows a toast with the new mode's text and icon.
        mBinding.imgPlayMode.click {
            when (currentPlayMode) {
                VideoPlayMode.LIST_PLAY -> {
                    // 列表播放 → 列表循环
                    currentPlayMode = VideoPlayMode.LIST_LOOP
                    exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
                    mBinding.imgPlayMode.setImageResource(R.mipmap.video_play_mode_repeat)
                    ToastCustomer.show(
                        getModeText(currentPlayMode),
                        getPlayModeIconRes(currentPlayMode)
                    )
                }

                VideoPlayMode.LIST_LOOP -> {
                    // 列表循环 → 单曲循环
                    currentPlayMode = VideoPlayMode.SINGLE_LOOP
                    exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
                    mBinding.imgPlayMode.setImageResource(R.mipmap.video_play_mode_single)
                    ToastCustomer.show(
                        getModeText(currentPlayMode),
                        getPlayModeIconRes(currentPlayMode)
                    )
                }

                VideoPlayMode.SINGLE_LOOP -> {
                    // 单曲循环 → 单曲播放
                    currentPlayMode = VideoPlayMode.SINGLE_PLAY
                    exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
                    mBinding.imgPlayMode.setImageResource(R.mipmap.video_play_mode_once)
                    ToastCustomer.show(
                        getModeText(currentPlayMode),
                        getPlayModeIconRes(currentPlayMode)
                    )
                }

                VideoPlayMode.SINGLE_PLAY -> {
                    // 单曲播放 → 列表播放（完成闭环）
                    currentPlayMode = VideoPlayMode.LIST_PLAY
                    exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
                    mBinding.imgPlayMode.setImageResource(R.mipmap.ic_video_play_mode)
                    ToastCustomer.show(
                        getModeText(currentPlayMode),
                        getPlayModeIconRes(currentPlayMode)
                    )
                }
            }
        }

        mBinding.videoSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // 拖动开始
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // 拖动中
            }

            // Seeks only when the drag ends, not on each progress change; the progress is in
            // milliseconds because max was set to the duration.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 拖动结束，用于 seek
                seekBar?.let {
                    val seekTo = it.progress.toLong()
                    exoPlayer?.seekTo(seekTo)
                }
            }
        })
        //视频倍速控制
        mBinding.imgVideoSpeed.click {
            // The popup receives the current id and reports the chosen one back to the listener
            // below.
            val pop = VideoSpeedPop(context = this, currentSpeedId)
            pop.selectSpeedListener = {
                currentSpeedId = it
                when (it) {
                    1 -> {
                        exoPlayer?.setPlaybackSpeed(0.5f)
                        mBinding.imgVideoSpeed.setImageResource(R.mipmap.ic_video_half_speed)
                    }

                    2 -> {
                        exoPlayer?.setPlaybackSpeed(0.75f)
                        mBinding.imgVideoSpeed.setImageResource(R.mipmap.ic_zero_point_seven_five)
                    }

                    3 -> {
                        exoPlayer?.setPlaybackSpeed(1.0f)
                        mBinding.imgVideoSpeed.setImageResource(R.mipmap.ic_video_one_speed)
                    }

                    4 -> {
                        exoPlayer?.setPlaybackSpeed(1.5f)
                        mBinding.imgVideoSpeed.setImageResource(R.mipmap.ic_video_one_half_speed)
                    }

                    5 -> {
                        exoPlayer?.setPlaybackSpeed(2.0f)
                        mBinding.imgVideoSpeed.setImageResource(R.mipmap.ic_video_two_speed)
                    }

                }
            }
            pop.showT(mBinding.imgVideoSpeed)
        }

        // 全屏切换按钮
        mBinding.imgFullScreen.click {
           toggleFullScreen()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // release() follows pause(). After this the player instance must not be used again, so
        // the progress runnable is removed first.
        progressHandler.removeCallbacksAndMessages(null)
        exoPlayer?.pause()
        exoPlayer?.release()
        // 退出 Activity 时恢复系统 UI
        AppSystemUtils.showSystemUI(this)
    }

    /**
     * The icons show state: ic_play while playing and ic_pause while paused, the same convention
     * as playVideo and the end-of-video handling.
     */
    private fun togglePlayPause() {
        if (exoPlayer?.isPlaying == true) {
            exoPlayer?.pause()
            mBinding.imgControllerPlay.setImageResource(R.mipmap.ic_pause)
        } else {
            // 如果视频结束了，先回到开头再播放
            if (exoPlayer?.playbackState == Player.STATE_ENDED) {
                // Once a video has ended, play alone would not restart it, so it seeks to the
                // start first.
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
     * Builds the player on the first call and binds it to playerView with its listener; later
     * calls replace the media item on the same player. prepare with playWhenReady starts playback
     * when the item is ready, and the progress updater is restarted for the new item.
     */
    fun playVideo(url: String) {
        if (exoPlayer == null) {
            exoPlayer = ExoPlayer.Builder(this).build()

            mBinding.playerView.player = exoPlayer
            mBinding.playerView.keepScreenOn = true

            //注册监听
            exoPlayer?.addListener(playerListener)
        }
        val mediaItem = MediaItem.fromUri(url)

        exoPlayer?.setMediaItem(mediaItem)
        exoPlayer?.prepare()
        exoPlayer?.playWhenReady = true
        mBinding.imgControllerPlay.setImageResource(R.mipmap.ic_play)
        startProgressUpdater()
    }

    /**
     * Picks what happens at the end of a video from the index of the selected entry. Example with
     * 3 videos: in LIST_PLAY, index 1 moves to 2 and index 2 stops; in LIST_LOOP, index 2 gives (2
     * + 1) % 3 = 0, so playback wraps to the first. With no selected entry the index is -1, and
     * both list modes move to index 0.
     */
    private fun handlePlayModeOnCompletion(videos: List<AudioAlbum>) {
        if (videos.isListEmpty()) return
        val currentIndex = videos.indexOfFirst { it.isSelect }
        LogUtils.e("currentIndex====$currentIndex")
        LogUtils.e("currentPlayMode====$currentPlayMode")
        when (currentPlayMode) {
            VideoPlayMode.LIST_PLAY -> {
                if (currentIndex < videos.size - 1) {
                    switchToVideo(currentIndex + 1, videos)
                } else {
                    // Last video in list order: nothing plays next and the button shows the paused
                    // icon.
                    mBinding.imgControllerPlay.setImageResource(R.mipmap.ic_pause)
                }
            }

            VideoPlayMode.SINGLE_LOOP -> {
                exoPlayer?.let {
                    it.seekTo(0L)
                    it.play()
                }
            }

            VideoPlayMode.LIST_LOOP -> {
                val nextIndex = (currentIndex + 1) % videos.size
                LogUtils.e("PlayMode.LIST_LOOP====$nextIndex")
                switchToVideo(nextIndex, videos)
            }

            VideoPlayMode.SINGLE_PLAY -> {
                mBinding.imgControllerPlay.setImageResource(R.mipmap.ic_pause)
            }
        }
    }


    /**
     * Moves the single selection to index, refreshes and scrolls the list, then plays that entry;
     * an empty list or an index outside 0 until size does nothing.
     */
    private fun switchToVideo(
        index: Int,
        videos: List<AudioAlbum>
    ) {
        if (videos.isListEmpty()) return
        if (index < 0 || index >= videos.size) return

        // 更新选中状态
        videos.firstOrNull { it.isSelect }?.isSelect = false
        videos[index].isSelect = true
        mBinding.rvVideo.dslAdapter.notifyDataSetChanged()
        // 滚动到指定位置
        mBinding.rvVideo.scrollToPositionFullySafe(index)

        // 播放视频
        val videoPath = videos[index].materialPath ?: ""
        playVideo(videoPath)
    }

    /**
     * 启动定时更新播放进度和已播放时间的 Runnable
     */
    private fun startProgressUpdater() {

        // Each call removes the previous repeating runnable before posting a new one, so only one
        // one-second updater runs on the main looper.
        val handler = progressHandler
        // Each call removes the previous repeating runnable before posting a new one, so only one
        // one-second updater runs on the main looper.
        handler.removeCallbacksAndMessages(null)
        val runnable = object : Runnable {
            override fun run() {
                // Labels and the bar change only in STATE_READY; in other states the runnable just
                // reschedules itself.
                exoPlayer?.let { player ->
                    if (player.playbackState == Player.STATE_READY) {
                        val position = player.currentPosition
                        val duration = player.duration
                        updateTimeText(position, duration)
                        // 更新 SeekBar 进度
                        mBinding.videoSeekBar.apply {
                            max = duration.toInt()
                            progress = position.toInt()
                        }
                    }
                }
                // 每 1000ms 更新一次
                handler.postDelayed(this, 1000)
            }
        }
        // 开始定时任务
        handler.post(runnable)
    }

    /**
     * 更新界面上的时间文本
     */
    private fun updateTimeText(position: Long, duration: Long) {
        // Splits milliseconds into hours, minutes and seconds; for example 3725000 ms gives 3725 s
        // and prints "01:02:05", while 65000 ms has no hours and prints "01:05".
        val formatTime: (Long) -> String = { millis ->
            val seconds = millis / 1000
            val hours = seconds / 3600
            val minutes = (seconds % 3600) / 60
            val secs = seconds % 60
            if (hours > 0) String.format("%02d:%02d:%02d", hours, minutes, secs)
            else String.format("%02d:%02d", minutes, secs)
        }
        // A position of 0 is shown as "00:00", the same text formatTime gives for 0.
        if (position != 0L) {
            mBinding.tvCurrentPlayVideoTime.text = formatTime(position)
        } else {
            mBinding.tvCurrentPlayVideoTime.text = "00:00"
        }
        mBinding.tvTotalPlayVideoTime.text = formatTime(duration)
    }


    // ✅ 获取当前播放模式的图标资源（提取重复代码，方便维护）
    private fun getPlayModeIconRes(mode: VideoPlayMode): Int {
        // Used only for the toast when the mode changes; the mode button itself uses the
        // video_play_mode icons set in bindListener.
        return when (mode) {
            VideoPlayMode.LIST_PLAY -> R.mipmap.audio_play_mode_list
            VideoPlayMode.SINGLE_LOOP -> R.mipmap.audio_play_mode_single
            VideoPlayMode.LIST_LOOP -> R.mipmap.audio_play_mode_repeat
            VideoPlayMode.SINGLE_PLAY -> R.mipmap.audio_play_mode_once
        }
    }


    /**
     * Gives the toast text for each mode; the when covers every VideoPlayMode value.
     */
    private fun getModeText(mode: VideoPlayMode): String = when (mode) {
        VideoPlayMode.LIST_PLAY -> "列表播放"
        VideoPlayMode.SINGLE_LOOP -> "单曲循环"
        VideoPlayMode.LIST_LOOP -> "列表循环"
        VideoPlayMode.SINGLE_PLAY -> "单曲播放"
    }

    /**
     * ✅ 切换全屏模式
     */
    private fun toggleFullScreen() {
        // The csVideo container is what moves between the normal layout and flFullscreenContainer,
        // not playerView itself.
        val playerView = mBinding.csVideo
        val fullscreenContainer = mBinding.flFullscreenContainer
        val mainContainer = mBinding.llContainer

        // Entering saves the parent, the child index and the layout params before removing the
        // view, because a view can have only one parent and must be detached before addView.
        if (!isFullscreen) {
            // ✅ 进入全屏

            // 1. 保存原始父容器和布局
            val parent = playerView.parent as? ViewGroup
            originalParent = parent
            originalIndex = parent?.indexOfChild(playerView) ?: -1
            originalLayoutParams = playerView.layoutParams

            // 3. 从原容器移除 PlayerView
            originalParent?.removeView(playerView)

            // 4. 添加到全屏容器
            fullscreenContainer.addView(playerView)

            playerView.setBackgroundColor(Color.BLACK)

            // 6. 调整 PlayerView 为全屏
            playerView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )

            mBinding.csController.makeGone()

            fullscreenContainer.visibility = View.VISIBLE
            mainContainer.visibility = View.GONE

            // 8. 隐藏系统栏
            AppSystemUtils.hideSystemUI(this)

            isFullscreen = true

        } else {
            // ✅ 退出全屏

            // 1. 从全屏容器移除
            fullscreenContainer.removeView(playerView)

            // Restores the view at its old index with its old params; if nothing was saved, the
            // view stays detached.
            if (originalParent != null && originalIndex >= 0) {
                originalParent?.addView(playerView, originalIndex)
                playerView.layoutParams = originalLayoutParams
            }

            mBinding.csController.makeVisible()

            // 5. 保持隐藏系统栏
            AppSystemUtils.hideSystemUI(this)

            playerView.setBackgroundResource(R.drawable.bg_stroke_b3ffffff_r20)

            // 6. 隐藏全屏容器，显示主容器
            fullscreenContainer.visibility = View.GONE
            mainContainer.visibility = View.VISIBLE

            // 7. 恢复状态
            isFullscreen = false

            // 8. 强制刷新布局
            playerView.requestLayout()
            mBinding.root.requestLayout()
        }
    }

    /**
     * Both overrides are hooks read by BaseActivity; this screen answers true for isImmerse and
     * false for isPortrait.
     */
    override fun isImmerse() = true

    override fun isPortrait(): Boolean {
        return false
    }
}
