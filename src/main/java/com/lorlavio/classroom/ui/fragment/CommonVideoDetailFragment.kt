/*
 * Plays an album's videos in landscape with a custom controller. The view model loads album info,
 * the observer fills a selectable list and starts the chosen video, and one ExoPlayer built lazily
 * by playVideo is reused for every later selection. The ENDED state drives the play-mode logic,
 * which moves the isSelect flag across currentVideoList and calls playVideo again, while a
 * one-second main-thread loop keeps the seek bar and time labels in step. The isSelect flag on the
 * shared AudioAlbum objects is the only record of the current video; the click handler, the
 * completion handler and the initial scroll all read the first flagged item. Full screen moves the
 * video container between its layout parent and a separate full-screen frame, and onDestroyView
 * undoes the orientation, system UI, player and background-audio changes made on entry.
 */
package com.lorlavio.classroom.ui.fragment

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.databinding.FragmentCommonVideoDetailBinding
import com.lorlavio.classroom.popup.VideoSpeedPop
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.scrollItemToIndex
import com.lorlavio.classroom.refactor.core.extension.scrollToPositionFullySafe
import com.lorlavio.classroom.refactor.core.extension.setTimeText
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.PlayerManager
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.utils.startStayReporter
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import com.lorlavio.classroom.ui.dslitem.CommonVideoDetailDslItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.gyf.immersionbar.ImmersionBar

class CommonVideoDetailFragment : BaseFragment<FragmentCommonVideoDetailBinding>() {

    /**
     * Scoped to this fragment, so the album request and the study-time reports live only as long
     * as the fragment does.
     */
    private val viewModel by viewModels<BookResourcesViewModel>()

    /**
     * Supplies businessId, businessType, isHaveAlbum and selectIndex; selectIndex is used directly
     * as an index into the loaded video list.
     */
    val args by navArgs<CommonVideoDetailFragmentArgs>()

    /**
     * Created on the first playVideo call and reused afterwards; every control handler uses safe
     * calls, so taps before then do nothing to playback.
     */
    var exoPlayer: ExoPlayer? = null

    /**
     * Speed option id handed to VideoSpeedPop; the speed listener maps ids 1 to 5 to 0.5x, 0.75x,
     * 1x, 1.5x and 2x.
     */
    var currentSpeedId: Int = 2

    /**
     * Copied from each list item's isHaveVideo during item setup, so it holds the value of the
     * last item configured.
     */
    var isHave: Boolean = false

    /**
     * Decides what happens when a video ends; the mode button cycles it, and only SINGLE_LOOP also
     * changes the player's own repeat mode.
     */
    private var currentPlayMode = CommonPlayMode.LIST_PLAY
    /**
     * Holds only videos whose isLock is exactly false; completion handling and the initial scroll
     * index into this list, not into the adapter's list.
     */
    private var currentVideoList: List<AudioAlbum> = emptyList()

    /**
     * Full-screen bookkeeping: where the video container sat before it was moved, so it can go
     * back at the same child index with its old layout params. originalIndex stays -1 when the
     * container had no parent, and the restore step then skips re-adding it.
     */
    private var isFullscreen = false
    private var originalParent: ViewGroup? = null
    private var originalIndex: Int = -1
    private var originalLayoutParams: ViewGroup.LayoutParams? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Forces landscape with hidden system bars for the whole screen; onDestroyView restores
        // portrait and the bars.
        AppSystemUtils.hideSystemUI(requireActivity())
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Queued background audio is paused and its floating button hidden while the video screen
        // is open; onDestroyView shows the button again under the same queue condition.
        if ((ServiceManager.exoPlayerService?.queueSize ?: 0) > 0) {
            PlayerManager.pauseAudio()
            ServiceManager.exoPlayerService?.hideFloatingButton()
        }
        // 音频正在播放时不上报学习时长
        if (ServiceManager.exoPlayerService?.exoPlayer?.isPlaying == true) return
        // The reporter's stay time for this businessId is truncated to Int and sent as a one-item
        // list.
        startStayReporter(this, args.businessId) {
            val listOf = arrayListOf(
                ReportStudyRequest(
                    inCodesContentsId = args.businessId,
                    studyTime = it.toInt()
                )
            )
            viewModel.reportStudyDuration(listOf)
        }
    }

    override fun bindListener() {
        //返回
        binding.llExit.click {
            findNavController().popBackStack()
        }
        //展示列表
        binding.imgClose.click {
            binding.csList.makeVisible()
            binding.csDescription.makeGone()
        }

        //展示描述
        binding.tvDescription.click {
            binding.csList.makeGone()
            binding.csDescription.makeVisible()
        }

        //点击播放器
        binding.playerView.click {
            toggleFullScreen()
        }

        //播放暂停
        binding.imgControllerPlay.click {
            togglePlayPause()
        }

        // Each tap advances the cycle LIST_PLAY, LIST_LOOP, SINGLE_LOOP, SINGLE_PLAY and back. The
        // player's repeat mode stays OFF except in SINGLE_LOOP, so moving through the list is done
        // by handlePlayModeOnCompletion, not by the player.
        binding.imgPlayMode.click {
            when (currentPlayMode) {
                CommonPlayMode.LIST_PLAY -> {
                    currentPlayMode = CommonPlayMode.LIST_LOOP
                    exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
                    binding.imgPlayMode.setImageResource(R.mipmap.video_play_mode_repeat)
                    val modeText = getModeText(currentPlayMode)
                    ToastCustomer.show(
                        modeText,
                        getPlayModeIconRes(currentPlayMode)
                    )
                }

                CommonPlayMode.SINGLE_LOOP -> {
                    currentPlayMode = CommonPlayMode.SINGLE_PLAY
                    exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
                    binding.imgPlayMode.setImageResource(R.mipmap.video_play_mode_once)
                    val modeText = getModeText(currentPlayMode)
                    ToastCustomer.show(
                        modeText,
                        getPlayModeIconRes(currentPlayMode)
                    )
                }

                CommonPlayMode.LIST_LOOP -> {
                    currentPlayMode = CommonPlayMode.SINGLE_LOOP
                    // With REPEAT_MODE_ONE the player restarts the same item by itself.
                    exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
                    binding.imgPlayMode.setImageResource(R.mipmap.video_play_mode_single)
                    val modeText = getModeText(currentPlayMode)
                    ToastCustomer.show(
                        modeText,
                        getPlayModeIconRes(currentPlayMode)
                    )
                }

                CommonPlayMode.SINGLE_PLAY -> {
                    currentPlayMode = CommonPlayMode.LIST_PLAY
                    exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
                    binding.imgPlayMode.setImageResource(R.mipmap.ic_video_play_mode)
                    val modeText = getModeText(currentPlayMode)
                    ToastCustomer.show(
                        modeText,
                        getPlayModeIconRes(currentPlayMode)
                    )
                }
            }
        }

        // Progress is in milliseconds because max is set to the duration. Seeking happens only
        // when the drag ends, and the labels catch up on the next tick of progressRunnable.
        binding.videoSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    exoPlayer?.seekTo(it.progress.toLong())
                }
            }
        })

        // 倍速
        binding.imgVideoSpeed.click {
            // The popup opens with the stored id highlighted. The listener stores the chosen id
            // even outside 1 to 5, where neither the speed nor the icon changes.
            VideoSpeedPop(requireActivity(), currentSpeedId).apply {
                selectSpeedListener = {
                    currentSpeedId = it
                    when (it) {
                        1 -> {
                            exoPlayer?.setPlaybackSpeed(0.5f)
                            binding.imgVideoSpeed.setImageResource(R.mipmap.ic_video_half_speed)
                        }

                        2 -> {
                            exoPlayer?.setPlaybackSpeed(0.75f)
                            binding.imgVideoSpeed.setImageResource(R.mipmap.ic_zero_point_seven_five)
                        }

                        3 -> {
                            exoPlayer?.setPlaybackSpeed(1.0f)
                            binding.imgVideoSpeed.setImageResource(R.mipmap.ic_video_one_speed)
                        }

                        4 -> {
                            exoPlayer?.setPlaybackSpeed(1.5f)
                            binding.imgVideoSpeed.setImageResource(R.mipmap.ic_video_one_half_speed)
                        }

                        5 -> {
                            exoPlayer?.setPlaybackSpeed(2f)
                            binding.imgVideoSpeed.setImageResource(R.mipmap.ic_video_two_speed)
                        }
                    }
                }
            }.showT(binding.imgVideoSpeed)
        }

        binding.imgFullScreen.click {
            toggleFullScreen()
        }

    }

    /**
     * Toast icons come from the audio image set, while the button uses the images chosen in the
     * mode handler.
     */
    private fun getPlayModeIconRes(mode: CommonPlayMode): Int {
        return when (mode) {
            CommonPlayMode.LIST_PLAY -> R.mipmap.audio_play_mode_list
            CommonPlayMode.SINGLE_LOOP -> R.mipmap.audio_play_mode_single
            CommonPlayMode.LIST_LOOP -> R.mipmap.audio_play_mode_repeat
            CommonPlayMode.SINGLE_PLAY -> R.mipmap.audio_play_mode_once
        }
    }

    override fun loadData() {
        // Results arrive through viewModel.albumInfo and are handled in initObserver.
        viewModel.getAlbumData(args.businessId, args.businessType, 4)
    }

    override fun initObserver() {
        // A null value is skipped, leaving the screen as it was.
        viewModel.albumInfo.observe(this) { info ->
            info ?: return@observe
            setDescriptionData(info)
            binding.tvVideoTitle.text = Html.fromHtml(info.albumTitle)
            // An isLock of null counts as locked when building currentVideoList.
            info.refBusinessList?.let { videos ->
                currentVideoList = videos.filter { it.isLock == false }
                // With an album the whole list is shown; otherwise only the first trialCount
                // videos are shown, or none when trialCount is null. take returns a new list
                // holding the same objects, so setting isSelect on it also marks the entry in
                // videos.
                val list: List<AudioAlbum> = if (args.isHaveAlbum) {
                    videos.apply {
                        this[args.selectIndex].isSelect = true
                        // The count reflects the list actually displayed: 10 videos with
                        // trialCount 3 and no album show 3.
                        binding.tvVideoCount.text =
                            "共${if (isListEmpty) 0 else this.size}个视频"
                    }
                } else {
                    videos.take(info.trialCount ?: 0).apply {
                        this[args.selectIndex].isSelect = true
                        binding.tvVideoCount.text =
                            "共${if (isListEmpty) 0 else this.size}个视频"
                    }
                }

                binding.rvVideo.apply {
                    // On the first page the adapter is emptied before the new data is applied.
                    if (pageIndex == 1) {
                        dslAdapter.clearItems()
                        dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
                    }
                    // With a page size of Int.MAX_VALUE the whole list is one page; for pageIndex
                    // 1 this gives updatePage 0.
                    val requestPage = (pageIndex - 1) * Int.MAX_VALUE
                    dslAdapter.updateData {
                        updatePage = requestPage
                        pageSize = Int.MAX_VALUE
                        updateDataList = list
                        // Runs for each item being created or updated. The item's selection
                        // callback reports an index that is applied to videos, the full list,
                        // before that video is played.
                        updateOrCreateItem = { oldItem, _, _ ->
                            updateOrCreateItemByClass(CommonVideoDetailDslItem::class.java, oldItem) {
                                this@CommonVideoDetailFragment.isHave = isHaveVideo
                                trialTopNum = info.trialCount ?: 0
                                // The video at selectIndex is started from here, while the list
                                // items are being built.
                                val mp = videos[args.selectIndex].materialPath
                                playVideo(mp ?: "")
                                selectActionListener = { _, i ->
                                    videos.firstOrNull { it.isSelect }?.isSelect = false
                                    videos[i].isSelect = true
                                    binding.rvVideo.dslAdapter.notifyDataSetChanged()
                                    playVideo(videos[i].materialPath ?: "")
                                }
                            }
                        }
                    }
                    // Any list shorter than Int.MAX_VALUE counts as complete, so in practice the
                    // adapter always ends in the no-more state.
                    noLoadMore = list.size < Int.MAX_VALUE
                    if (noLoadMore) {
                        dslAdapter.toLoadNoMore()
                    } else {
                        dslAdapter.toLoadMoreEnd()
                    }
                    if (pageIndex == 1) {
                        scrollToPosition(0)
                    }

                    // 滚动到指定item
                    post {
                        // Posted so the scroll runs after the new items are laid out; the target
                        // is the first selected video's index within currentVideoList.
                        scrollItemToIndex(currentVideoList.indexOf(currentVideoList.first { it.isSelect }))
                    }
                }
            }
        }
    }

    /**
     * Fills the description panel shown by tvDescription. The cover is loaded with a corner radius
     * of 12 and a placeholder image, and a null duration shows as 0.
     */
    private fun setDescriptionData(info: AudioAlbumInfo) {
        ImageLoader.loadRadius(
            requireActivity(),
            info.albumCover,
            binding.imgVideoCover,
            12f,
            R.mipmap.ic_default_react
        )
        binding.tvName.text = info.albumTitle
        binding.tvDuration.setTimeText(info.materialDurations?.toInt() ?: 0)
        binding.tvContent.text = info.albumRemark
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCommonVideoDetailBinding {
        // The container argument is not used; the binding is inflated from the fragment's own
        // layoutInflater with no parent.
        return FragmentCommonVideoDetailBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).run {
            statusBarDarkFont(true)
            transparentNavigationBar()
            init()
        }
    }

    override fun onResume() {
        super.onResume()
        // Relaxes the fixed landscape set in initView so the sensor can switch between the two
        // landscape directions.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun onDestroyView() {
        // The progress loop is stopped here so it cannot touch the binding after the view is gone.
        exoPlayer?.pause()
        exoPlayer?.release()
        stopProgressUpdater()
        // 退出系统沉浸式
        AppSystemUtils.showSystemUI(requireActivity())
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        val exoPlayerService = ServiceManager.exoPlayerService
        // Mirrors initView: queued background audio is paused and its floating button shown again
        // with the cover kept in ConfigHelper.
        if (exoPlayerService != null && exoPlayerService.queueSize > 0) {
            exoPlayerService.pause()
            exoPlayerService.showFloatingButton(ConfigHelper.albumAudioCover)
        }
        exoPlayer?.removeListener(playerListener)
        // Cleared so a recreated view starts out of full screen with no reference to the old
        // parent.
        originalParent = null
        originalLayoutParams = null
        originalIndex = -1
        isFullscreen = false
        super.onDestroyView()
    }

    private val playerListener: Player.Listener = object : Player.Listener {
        // READY sizes the seek bar in milliseconds and fills the labels; ENDED resets the position
        // display, then the play mode decides what plays next.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                //设置总时间和进度条
                val duration = exoPlayer?.duration ?: 0
                binding.videoSeekBar.max = duration.toInt()
                // This text is overwritten straight away by updateTimeText with its own format.
                binding.tvTotalPlayVideoTime.text = DateUtils.formatTime(duration)
                updateTimeText(exoPlayer?.currentPosition ?: 0, exoPlayer?.duration ?: 0)
            } else if (playbackState == Player.STATE_ENDED) {
                updateTimeText(0, exoPlayer?.duration ?: 0)
                binding.videoSeekBar.progress = 0
                //播放完毕播放按钮切换为暂停
                binding.imgControllerPlay.setImageResource(R.mipmap.ic_pause)
                // 智能切歌逻辑
                handlePlayModeOnCompletion(currentVideoList)
            }
        }
    }

    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * Reschedules itself every 1000 ms whatever the player state, so it keeps running until
     * stopProgressUpdater removes it; values are pushed only while the player is READY.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            exoPlayer?.let {
                if (it.playbackState == Player.STATE_READY) {
                    val currentPosition = it.currentPosition
                    val duration = it.duration
                    updateTimeText(currentPosition, duration)
                    binding.videoSeekBar.max = duration.toInt()
                    binding.videoSeekBar.progress = currentPosition.toInt()
                }
            }
            // 每秒更新一次
            progressHandler.postDelayed(this, 1000L)
        }
    }

    //点击播放 暂停
    private fun togglePlayPause() {
        // With no player isPlaying is null and the else branch runs; play is then skipped by the
        // safe call, but the icon still changes.
        if (exoPlayer?.isPlaying == true) {
            exoPlayer?.pause()
            // In this file ic_pause marks the stopped state and ic_play the playing state.
            binding.imgControllerPlay.setImageResource(R.mipmap.ic_pause)
        } else {
            // Calling play alone does not restart an ended item, so the position is first moved
            // back to the start.
            if (exoPlayer?.playbackState == Player.STATE_ENDED) {
                // 如果播放完毕，重新从头播放
                exoPlayer?.seekTo(0)
                exoPlayer?.play()
                binding.imgControllerPlay.setImageResource(R.mipmap.ic_play)
            } else {
                exoPlayer?.play()
                binding.imgControllerPlay.setImageResource(R.mipmap.ic_play)
            }
        }
    }


    // 播放视频
    fun playVideo(url: String) {
        // Player, view binding, keep-screen-on and listener are set up once, so the listener is
        // never added twice.
        if (exoPlayer == null) {
            exoPlayer = ExoPlayer.Builder(requireActivity()).build()
            // 绑定播放器控件
            binding.playerView.player = exoPlayer
            binding.playerView.keepScreenOn = true
            exoPlayer?.addListener(playerListener)
        }
        // Each call replaces the current item, prepares it and sets playWhenReady, so the new URL
        // plays from its start.
        val mediaItem = MediaItem.fromUri(url)
        exoPlayer?.apply {
            setMediaItem(mediaItem)
            prepare()
            playWhenReady = true
        }
        binding.imgControllerPlay.setImageResource(R.mipmap.ic_play)
        // Restarts the one-second progress loop without stacking a second copy.
        startProgressUpdater()
    }

    // 智能切歌逻辑
    private fun handlePlayModeOnCompletion(videos: List<AudioAlbum>) {
        if (videos.isListEmpty) return
        // indexOf a null result is -1, so with no selected video LIST_PLAY and LIST_LOOP both move
        // to index 0.
        val currentIndex = videos.indexOf(videos.firstOrNull { it.isSelect })
        LogUtils.e("currentIndex====$currentIndex")
        LogUtils.e("currentPlayMode====$currentPlayMode")
        when (currentPlayMode) {
            // With 3 videos, index 0 moves to index 1; index 2, the last, only shows the stopped
            // icon.
            CommonPlayMode.LIST_PLAY -> {
                if (currentIndex < videos.size - 1) {
                    switchToVideo(currentIndex + 1, videos)
                } else {
                    binding.imgControllerPlay.setImageResource(R.mipmap.ic_pause)
                }
            }

            // Restarts the same video from 0 if the player reports ENDED in this mode.
            CommonPlayMode.SINGLE_LOOP -> {
                exoPlayer?.seekTo(0)
                exoPlayer?.play()
            }

            CommonPlayMode.LIST_LOOP -> {
                // Wraps around: with 3 videos, index 2 gives (2 + 1) % 3 = 0.
                val nextIndex = (currentIndex + 1) % videos.size
                LogUtils.e("PlayMode.LIST_LOOP====$nextIndex")
                switchToVideo(nextIndex, videos)
            }

            CommonPlayMode.SINGLE_PLAY -> {
                binding.imgControllerPlay.setImageResource(R.mipmap.ic_pause)
            }
        }
    }

    /**
     * 切换到指定索引的视频
     */
    private fun switchToVideo(index: Int, videos: List<AudioAlbum>) {
        // Out-of-range indexes are ignored, leaving selection and playback unchanged. The index is
        // also used as the adapter position when scrolling.
        if (videos.isListEmpty || index !in 0 until videos.size) return

        // 取消当前选中项
        videos.firstOrNull { it.isSelect }?.isSelect = false

        // 设置新选中状态
        videos[index].isSelect = true

        // 更新列表 UI
        binding.rvVideo.dslAdapter.notifyDataSetChanged()

        // 滚动到选中项
        binding.rvVideo.scrollToPositionFullySafe(index)

        // 播放视频
        playVideo(videos[index].materialPath ?: "")
    }

    private fun startProgressUpdater() {
        // Removing first leaves at most one pending copy of the loop on the main handler.
        progressHandler.removeCallbacks(progressRunnable)
        progressHandler.post(progressRunnable)
    }

    private fun stopProgressUpdater() {
        progressHandler.removeCallbacks(progressRunnable)
    }

    private fun updateTimeText(currentPosition: Long, totalDuration: Long) {
        // Formats milliseconds as mm:ss, or hh:mm:ss from one hour up: 3725000 ms is 3725 s, which
        // gives 1 h, 2 min, 5 s and 01:02:05, while 65000 ms gives 01:05. Integer division drops
        // partial seconds.
        val format = { millis: Long ->
            val totalSeconds = millis / 1000
            val hours = totalSeconds / 3600
            val minutes = (totalSeconds % 3600) / 60
            val seconds = totalSeconds % 60
            if (hours > 0) {
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format("%02d:%02d", minutes, seconds)
            }
        }
        // A position of 0 shows the fixed text 00:00, which is what the formatter would also give.
        if (currentPosition != 0L) {
            binding.tvCurrentPlayVideoTime.text = format(currentPosition)
        } else {
            binding.tvCurrentPlayVideoTime.text = "00:00"
        }
        binding.tvTotalPlayVideoTime.text = format(totalDuration)
    }

    /**
     * Toast labels for list play, single loop, list loop and single play.
     */
    private fun getModeText(mode: CommonPlayMode): String {

        return when (mode) {
            CommonPlayMode.LIST_PLAY -> "列表播放"
            CommonPlayMode.SINGLE_LOOP -> "单曲循环"
            CommonPlayMode.LIST_LOOP -> "列表循环"
            CommonPlayMode.SINGLE_PLAY -> "单曲播放"
        }
    }

    private fun toggleFullScreen() {
        // The whole csVideo container is moved, under the local name playerView.
        val playerView = binding.csVideo
        val fullscreenContainer = binding.flFullscreenContainer
        val containerLayout = binding.llContainer

        if (!isFullscreen) {
            // 进入全屏
            originalParent = playerView.parent as? ViewGroup
            // Parent, child index and layout params are recorded before removal, because the child
            // leaves its parent once removed.
            originalIndex = originalParent?.indexOfChild(playerView) ?: -1
            originalLayoutParams = playerView.layoutParams

            originalParent?.removeView(playerView)
            // In the full-screen frame the container gets MATCH_PARENT frame params, while the
            // params saved above suit the old parent and are put back on exit.
            fullscreenContainer.addView(playerView)

            playerView.setBackgroundColor(Color.BLACK)
            // 关键：重置 LayoutParams 为 MATCH_PARENT
            playerView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // 隐藏其他 UI
            binding.csController.makeGone()
            fullscreenContainer.visibility = View.VISIBLE
            containerLayout.visibility = View.GONE

            AppSystemUtils.hideSystemUI(requireActivity())
            isFullscreen = true
        } else {
            // 退出全屏
            fullscreenContainer.removeView(playerView)
            // If no index was recorded, the container stays detached from both parents.
            originalParent?.let {
                if (originalIndex >= 0) {
                    it.addView(playerView, originalIndex)
                    playerView.layoutParams = originalLayoutParams // 恢复原始 LayoutParams
                }
            }
            binding.csController.makeVisible()

            // System bars stay hidden in both states, since the whole screen runs in immersive
            // landscape.
            AppSystemUtils.hideSystemUI(requireActivity())
            playerView.setBackgroundResource(R.drawable.bg_stroke_b3ffffff_r20)
            fullscreenContainer.visibility = View.GONE
            containerLayout.visibility = View.VISIBLE

            isFullscreen = false
            // 强制重新布局
            playerView.requestLayout()
            // Layout is requested on both the container and the root so the restored params take
            // effect.
            binding.root.requestLayout()
        }
    }
}
