/*
 * Shows a landscape video player beside a list of the unlocked videos from either an album or a
 * book resource list, and plays the selected one. initView pauses the background audio service and
 * may start a stay reporter; loadData picks the data source from args.from. Each observer filters
 * out locked items, marks the item at args.selectIndex as selected, fills the adapter and starts
 * playback through playVideo. After that, playerListener and the one-second progressRunnable keep
 * the seek bar and time labels current. handlePlayModeOnCompletion uses currentPlayMode and the
 * isSelect flags to choose what plays next. onDestroyView releases the player and restores
 * orientation, system UI and the audio service's floating button.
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
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.databinding.FragmentVideoDetailBinding
import com.lorlavio.classroom.popup.VideoSpeedPop
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.scrollItemToIndex
import com.lorlavio.classroom.refactor.core.extension.scrollToPositionFullySafe
import com.lorlavio.classroom.refactor.core.extension.setTimeText
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.ui.dslitem.VideoDetailDslItem
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.PlayerManager
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.utils.startStayReporter
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.gyf.immersionbar.ImmersionBar

/**
 * One ExoPlayer is created lazily by playVideo and reused for every video; its lifetime is tied to
 * the view and ends in onDestroyView.
 */
class VideoDetailFragment : BaseFragment<FragmentVideoDetailBinding>() {

    private val viewModel: BookResourcesViewModel by viewModels()
    private val args: VideoDetailFragmentArgs by navArgs()
    /**
     * Id of the speed last picked in VideoSpeedPop. It is passed back into the pop on each open,
     * and bindListener maps ids 1 to 5 onto playback speeds.
     */
    private var currentSpeedId = 2

    private var exoPlayer: ExoPlayer? = null
    /**
     * Cycled by the play-mode button and read when a video ends; it starts as list play.
     */
    private var currentPlayMode = PlayMode.LIST_PLAY

    /**
     * Unlocked items from the latest loaded list, in display order, so positions match the
     * adapter. The filtered list holds the same objects as the adapter's data, so isSelect changes
     * made through it show in the list.
     */
    private var currentVideoList: List<AudioAlbum> = emptyList()
    /**
     * True while the player container sits in flFullscreenContainer; toggleFullScreen flips it.
     */
    private var isFullscreen = false

    /**
     * These three fields record where csVideo sat before entering fullscreen, so leaving
     * fullscreen can put it back in the same slot with the same layout params.
     */
    private var originalParent: ViewGroup? = null
    private var originalLayoutParams: ViewGroup.LayoutParams? = null
    private var originalIndex: Int = -1

    override fun initView(savedInstanceState: Bundle?) {
        AppSystemUtils.hideSystemUI(requireActivity())
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Only when the audio service has queued items is it paused and its floating button
        // hidden, so audio and video do not play together; onDestroyView shows the button again
        // under the same queue check.
        if ((ServiceManager.exoPlayerService?.getQueueSize() ?: 0) > 0) {
            PlayerManager.pauseAudio()
            ServiceManager.exoPlayerService?.hideFloatingButton()
        }
        // The stay reporter starts only when the service player is missing or not playing; each
        // reported duration goes to reportStudyDuration under args.businessId.
        if (ServiceManager.exoPlayerService?.exoPlayer?.isPlaying == null || ServiceManager.exoPlayerService?.exoPlayer?.isPlaying == false) {
            startStayReporter(this, args.businessId) {
                viewModel.reportStudyDuration(arrayListOf(ReportStudyRequest(args.businessId, it.toInt())))
            }
        }

    }

    // 播放状态监听
    private val playerListener = object : Player.Listener {
        // Reacts only to READY and ENDED; buffering and idle states leave the UI unchanged.
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> {
                    val duration = exoPlayer?.duration ?: 0L
                    // The seek bar range is in milliseconds, so progress values are positions in
                    // ms. For example, a 90000 ms video gives max 90000, and dragging to 45000
                    // later seeks to 45 s.
                    binding.videoSeekBar.max = duration.toInt()
                    binding.tvTotalPlayVideoTime.text = DateUtils.formatTime(duration)
                    updateTimeText(exoPlayer?.currentPosition ?: 0, exoPlayer?.duration ?: 0)
                }

                // Resets the time label and bar, then lets the current play mode decide whether
                // another video starts.
                Player.STATE_ENDED -> {
                    updateTimeText(0, exoPlayer?.duration ?: 0)
                    binding.videoSeekBar.progress = 0
                    binding.imgControllerPlay.setImageResource(R.mipmap.ic_pause)
                    handlePlayModeOnCompletion(currentVideoList)
                }
            }
        }
    }

    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * Polls the player every second while its state is READY. It reposts itself unconditionally,
     * so it runs until stopProgressUpdater removes it.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            exoPlayer?.let {
                if (it.playbackState == Player.STATE_READY) {
                    val position = it.currentPosition
                    val duration = it.duration
                    updateTimeText(position ?: 0, duration ?: 0)
                    binding.videoSeekBar.max = duration?.toInt() ?: 0
                    binding.videoSeekBar.progress = position?.toInt() ?: 0
                }
            }
            progressHandler.postDelayed(this, 1000)
        }
    }

    override fun bindListener() {
        binding.llExit.click {
            findNavController().popBackStack()
        }
        binding.imgClose.click {
            binding.csList.makeVisible()
            binding.csDescription.makeGone()
        }
        binding.tvDescription.click {
            binding.csList.makeGone()
            binding.csDescription.makeVisible()
        }
        // Tapping the video surface toggles fullscreen the same way as the fullscreen button.
        binding.playerView.click {
            toggleFullScreen()
        }
        binding.imgControllerPlay.click {
            togglePlayPause()
        }
        // Each tap advances the mode in the order LIST_PLAY, LIST_LOOP, SINGLE_LOOP, SINGLE_PLAY
        // and back. Only SINGLE_LOOP sets REPEAT_MODE_ONE; the other modes keep repeat off so the
        // player reaches STATE_ENDED and handlePlayModeOnCompletion acts. If no player exists yet,
        // only currentPlayMode changes.
        binding.imgPlayMode.click {
            when (currentPlayMode) {
                PlayMode.LIST_PLAY -> {
                    currentPlayMode = PlayMode.LIST_LOOP
                    exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
                    binding.imgPlayMode.setImageResource(R.mipmap.video_play_mode_repeat)
                    ToastCustomer.show(getModeText(currentPlayMode), getPlayModeIconRes(currentPlayMode))
                }

                PlayMode.LIST_LOOP -> {
                    currentPlayMode = PlayMode.SINGLE_LOOP
                    exoPlayer?.repeatMode = Player.REPEAT_MODE_ONE
                    binding.imgPlayMode.setImageResource(R.mipmap.video_play_mode_single)
                    ToastCustomer.show(getModeText(currentPlayMode), getPlayModeIconRes(currentPlayMode))
                }

                PlayMode.SINGLE_LOOP -> {
                    currentPlayMode = PlayMode.SINGLE_PLAY
                    exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
                    binding.imgPlayMode.setImageResource(R.mipmap.video_play_mode_once)
                    ToastCustomer.show(getModeText(currentPlayMode), getPlayModeIconRes(currentPlayMode))
                }

                PlayMode.SINGLE_PLAY -> {
                    currentPlayMode = PlayMode.LIST_PLAY
                    exoPlayer?.repeatMode = Player.REPEAT_MODE_OFF
                    binding.imgPlayMode.setImageResource(R.mipmap.ic_video_play_mode)
                    ToastCustomer.show(getModeText(currentPlayMode), getPlayModeIconRes(currentPlayMode))
                }
            }
        }
        binding.videoSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // Seeks only when the drag ends, not on every progress change. The progress is already
            // in ms because the bar max is the duration.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.let {
                    val seekPosition = it.progress.toLong()
                    exoPlayer?.seekTo(seekPosition)
                }
            }
        })
        // Ids map to speeds as follows: 1 is 0.5x, 2 is 0.75x, 3 is 1x, 4 is 1.5x and 5 is 2x. The
        // icon changes with each speed, and any other id changes only currentSpeedId.
        binding.imgVideoSpeed.click {
            val pop = VideoSpeedPop(requireActivity(), currentSpeedId)
            pop.selectSpeedListener = { speedId ->
                currentSpeedId = speedId
                when (speedId) {
                    1 -> {
                        exoPlayer?.setPlaybackSpeed(0.5f)
                        binding.imgVideoSpeed.setImageResource(R.mipmap.ic_video_half_speed)
                    }

                    2 -> {
                        exoPlayer?.setPlaybackSpeed(0.75f)
                        binding.imgVideoSpeed.setImageResource(R.mipmap.ic_zero_point_seven_five)
                    }

                    3 -> {
                        exoPlayer?.setPlaybackSpeed(1f)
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
            pop.showT(binding.imgVideoSpeed)
        }
        // 全屏按钮点击事件
        binding.imgFullScreen.click {
            toggleFullScreen()
        }

    }

    /**
     * Gives the toast icons, which come from the audio_play_mode set, while the button itself uses
     * the video_play_mode images set in bindListener.
     */
    private fun getPlayModeIconRes(mode: PlayMode): Int {
        return when (mode) {
            PlayMode.LIST_PLAY -> R.mipmap.audio_play_mode_list
            PlayMode.SINGLE_LOOP -> R.mipmap.audio_play_mode_single
            PlayMode.LIST_LOOP -> R.mipmap.audio_play_mode_repeat
            PlayMode.SINGLE_PLAY -> R.mipmap.audio_play_mode_once
        }
    }

    override fun loadData() {
        // Only the exact value "bookResourceVideo" loads the book resource list and hides the
        // description tab. Null, empty or any other value loads album data, which also fills the
        // description panel.
        if (args.from.isNullOrEmpty() || args.from != "bookResourceVideo") {
            binding.tvDescription.makeVisible()
            viewModel.getAlbumData(args.businessId, args.businessType, 4)
        } else {
            binding.tvDescription.makeGone()
            viewModel.getResourceListData(args.businessId, 4)
        }

    }

    override fun initObserver() {
        viewModel.albumInfo.observe(viewLifecycleOwner) {
            if (it != null) {
                setDescriptionData(it)
                // The count shows only unlocked items and falls back to 0 when the list is empty
                // or null.
                binding.tvVideoCount.text = "共${if (isListEmpty(it.refBusinessList)) 0 else it.refBusinessList?.filter { it.isLock == false }?.size}个视频"
                binding.tvVideoTitle.text = Html.fromHtml(it.albumTitle)
                it.refBusinessList?.let { refBusinessList ->
                    currentVideoList = refBusinessList.filter { it.isLock == false }
                    val videos = refBusinessList.filter { it.isLock == false }
                    // args.selectIndex is a position in the unlocked list, not in refBusinessList,
                    // so it matches adapter positions.
                    videos[args.selectIndex].isSelect = true
                    // On the first page the adapter is cleared before new items are added, so a
                    // reload does not append to old rows.
                    if (binding.rvVideo.pageIndex == 1) {
                        binding.rvVideo.dslAdapter.clearItems()
                        binding.rvVideo.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
                    }
                    binding.rvVideo.dslAdapter.updateData {
                        // With pageSize Int.MAX_VALUE the whole list is one page. On page 1,
                        // updatePage is (1 - 1) * Int.MAX_VALUE = 0.
                        updatePage = (binding.rvVideo.pageIndex - 1) * Int.MAX_VALUE
                        pageSize = Int.MAX_VALUE
                        updateDataList = videos
                        updateOrCreateItem = { oldItem, _, _ ->
                            updateOrCreateItemByClass(VideoDetailDslItem::class.java, oldItem) {
                                val item = this as VideoDetailDslItem
                                // This indexes the unlocked list, the same one the selection
                                // above used.
                                playVideo(videos[args.selectIndex].materialPath ?: "")
                                // Clears the previous selection, marks the tapped position,
                                // redraws the list and plays that item. currentVideoList holds the
                                // same objects, so the completion logic sees the new selection.
                                item.selectActionListener = { index ->
                                    refBusinessList.firstOrNull { it.isSelect }?.isSelect = false
                                    // index is the adapter position, which counts unlocked items
                                    // only, so it is used against the unlocked list.
                                    videos[index].isSelect = true
                                    binding.rvVideo.dslAdapter.notifyDataSetChanged()
                                    playVideo(videos[index].materialPath ?: "")
                                }
                            }
                        }
                    }
                    // No real list reaches Int.MAX_VALUE items, so noLoadMore is true after a load
                    // and the adapter shows the no-more state.
                    binding.rvVideo.noLoadMore = videos.size < Int.MAX_VALUE
                    if (binding.rvVideo.noLoadMore) {
                        binding.rvVideo.dslAdapter.toLoadNoMore()
                    } else {
                        binding.rvVideo.dslAdapter.toLoadMoreEnd()
                    }
                    if (binding.rvVideo.pageIndex == 1) {
                        binding.rvVideo.scrollToPosition(0)
                    }
                }
            }
        }

        // 书本资源视频列表
        viewModel.bookResourceListInfo.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                // Book resource lists carry no album title, so the title comes from the navigation
                // argument.
                binding.tvVideoTitle.text = args.name
                binding.tvVideoCount.text = "共${if (isListEmpty(list)) 0 else list.filter { it.isLock == false }.size}个视频"
                currentVideoList = list.filter { it.isLock == false }
                val videos = list.filter { it.isLock == false }
                videos[args.selectIndex].isSelect = true
                if (binding.rvVideo.pageIndex == 1) {
                    binding.rvVideo.dslAdapter.clearItems()
                    binding.rvVideo.dslAdapter.updateAllDataItem(FilterParams(shakeDelay = 300L))
                }
                binding.rvVideo.dslAdapter.updateData {
                    updatePage = (binding.rvVideo.pageIndex - 1) * Int.MAX_VALUE
                    pageSize = Int.MAX_VALUE
                    updateDataList = videos
                    updateOrCreateItem = { oldItem, _, _ ->
                        updateOrCreateItemByClass(VideoDetailDslItem::class.java, oldItem) {
                            val item = this as VideoDetailDslItem
                            // Indexes the unlocked list, the same one the selection above used.
                            playVideo(videos[args.selectIndex].materialPath ?: "")
                            item.selectActionListener = { index ->
                                list.firstOrNull { it.isSelect }?.isSelect = false
                                videos[index].isSelect = true
                                binding.rvVideo.dslAdapter.notifyDataSetChanged()
                                playVideo(videos[index].materialPath ?: "")
                            }
                        }
                    }
                }
                binding.rvVideo.noLoadMore = videos.size < Int.MAX_VALUE
                if (binding.rvVideo.noLoadMore) {
                    binding.rvVideo.dslAdapter.toLoadNoMore()
                } else {
                    binding.rvVideo.dslAdapter.toLoadMoreEnd()
                }
                if (binding.rvVideo.pageIndex == 1) {
                    binding.rvVideo.scrollToPosition(0)
                }

                binding.rvVideo.post {
                    // Posted so the scroll runs after the adapter update has laid out the rows.
                    // The index is the position of the selected item in the unlocked list.
                    binding.rvVideo.scrollItemToIndex(currentVideoList.indexOf(currentVideoList.first { it.isSelect }))
                }
            }
        }
    }

    /**
     * Fills the description panel only; the album path calls it, and the book resource path does
     * not.
     */
    private fun setDescriptionData(info: AudioAlbumInfo) {
        ImageLoader.loadRadius(requireActivity(), info.albumCover, binding.imgVideoCover, radius = 12f, defaultImage = R.mipmap.ic_default_react)
        binding.tvName.text = info.albumTitle
        binding.tvDuration.setTimeText(info.materialDurations?.toInt() ?: 0)
        binding.tvContent.text = info.albumRemark
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoDetailBinding {
        // Inflates with the fragment's own layoutInflater without attaching to the container; the
        // fragment adds the root view itself.
        return FragmentVideoDetailBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Dark status bar icons with a transparent navigation bar, on top of the base setup.
        ImmersionBar.with(this).statusBarDarkFont(true).transparentNavigationBar().init()
    }

    override fun onResume() {
        super.onResume()
        // initView fixes landscape; from resume on, either landscape direction is allowed by the
        // sensor.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun onDestroyView() {


        // The player is released before the progress updater stops, and the player is not set to
        // null, so this fragment instance cannot reuse it.
        exoPlayer?.pause()
        exoPlayer?.release()
        stopProgressUpdater()

        AppSystemUtils.showSystemUI(requireActivity())
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT


        // Mirrors the check in initView: when the audio service still has a queue, it stays paused
        // and its floating button returns with the stored album cover.
        if ((ServiceManager.exoPlayerService?.getQueueSize() ?: 0) > 0) {
            ServiceManager.exoPlayerService?.pause()
            ServiceManager.exoPlayerService?.showFloatingButton(ConfigHelper.albumAudioCover)
        }

        // 移除监听器
        exoPlayer?.removeListener(playerListener)

        // 清理引用
        originalParent = null
        // Clearing the stored parent and params drops references to views of the destroyed
        // hierarchy, and isFullscreen returns to the windowed state for the next view.
        originalLayoutParams = null
        originalIndex = -1
        isFullscreen = false

        super.onDestroyView()
    }


    /**
     * The icons are set in the opposite sense to the action: pausing shows ic_pause and playing
     * shows ic_play, the same pairing used in playVideo and on completion.
     */
    private fun togglePlayPause() {
        if (exoPlayer?.isPlaying == true) {
            exoPlayer?.pause()
            binding.imgControllerPlay.setImageResource(R.mipmap.ic_pause)
        } else if (exoPlayer?.playbackState == Player.STATE_ENDED) {
            exoPlayer?.seekTo(0)
            exoPlayer?.play()
            binding.imgControllerPlay.setImageResource(R.mipmap.ic_play)
        } else {
            exoPlayer?.play()
            binding.imgControllerPlay.setImageResource(R.mipmap.ic_play)
        }
    }

    /**
     * Creates the player on first use and attaches it to playerView together with the listener.
     * Later calls only swap the media item, so speed and repeat settings already on the player
     * carry over.
     */
    private fun playVideo(url: String) {
        if (exoPlayer == null) {
            exoPlayer = ExoPlayer.Builder(requireActivity()).build().apply {
                binding.playerView.player = this
                binding.playerView.keepScreenOn = true
                addListener(playerListener)
            }
        }
        // An empty url, which is used when materialPath is null, still goes to the player as a
        // media item.
        val mediaItem = MediaItem.fromUri(url)
        exoPlayer?.apply {
            setMediaItem(mediaItem)
            prepare()
            playWhenReady = true
            binding.imgControllerPlay.setImageResource(R.mipmap.ic_play)
            // Restarts the once-a-second polling; startProgressUpdater removes any pending run
            // first, so only one loop exists.
            startProgressUpdater()
        }
    }

    // 处理不同播放模式下的播放完成逻辑
    private fun handlePlayModeOnCompletion(audios: List<AudioAlbum>) {
        // Called from STATE_ENDED with currentVideoList; an empty list leaves the player ended.
        if (isListEmpty(audios)) return
        // This is -1 when nothing is selected. In LIST_PLAY that passes the size check and
        // switches to item 0; in LIST_LOOP, (-1 + 1) % size is also 0.
        val currentIndex = audios.indexOfFirst { it.isSelect == true }
        LogUtils.e("currentIndex===="+currentIndex)
        LogUtils.e("currentPlayMode===="+currentPlayMode)
        when (currentPlayMode) {
            PlayMode.LIST_PLAY -> {
                if (currentIndex < audios.size - 1) {
                    switchToVideo(currentIndex + 1, audios)
                } else {
                    binding.imgControllerPlay.setImageResource(R.mipmap.ic_pause)
                }
            }

            PlayMode.LIST_LOOP -> {
                // Wraps at the end: with 3 videos and the last one playing, (2 + 1) % 3 = 0.
                val nextIndex = (currentIndex + 1) % audios.size
                LogUtils.e("PlayMode.LIST_LOOP===="+nextIndex)
                switchToVideo(nextIndex, audios)
            }

            // Restarts the same video here, for the case where REPEAT_MODE_ONE was not applied
            // because the player did not exist when the mode was chosen.
            PlayMode.SINGLE_LOOP -> {
                exoPlayer?.seekTo(0)
                exoPlayer?.play()
            }

            PlayMode.SINGLE_PLAY -> {
                binding.imgControllerPlay.setImageResource(R.mipmap.ic_pause)
            }
        }
    }

    // 切换到指定索引的视频
    private fun switchToVideo(index: Int, videos: List<AudioAlbum>) {
        // An out-of-range index does nothing, so callers may pass computed indices without their
        // own bounds check.
        if (isListEmpty(videos) || index !in videos.indices) return
        // 清除当前选中状态
        videos.firstOrNull { it.isSelect == true }?.isSelect = false
        // 设置新视频为选中状态
        videos[index].isSelect = true
        // 通知列表更新
        binding.rvVideo.dslAdapter.notifyDataSetChanged()
        // Scrolls so the new current row is fully visible before playback starts.
        binding.rvVideo.scrollToPositionFullySafe(index)
        playVideo(videos[index].materialPath ?: "")
    }

    private fun startProgressUpdater() {
        // Removing first keeps repeated calls from stacking several one-second loops on the
        // handler.
        progressHandler.removeCallbacks(progressRunnable)
        progressHandler.post(progressRunnable)
    }

    private fun stopProgressUpdater() {
        progressHandler.removeCallbacks(progressRunnable)
    }


    /**
     * Writes both time labels. A position of 0 always shows "00:00", and hours appear only when
     * the time reaches one hour. For example, 3725000 ms gives 3725 s, 1 h, 2 min and 5 s, shown
     * as "01:02:05"; 65000 ms shows "01:05".
     */
    private fun updateTimeText(position: Long, duration: Long) {

        // 格式化时间字符串（00:00 或 00:00:00）
        val formatTimeString = { milliseconds: Long ->
            // 计算时、分、秒
            val seconds = milliseconds / 1000
            var hours = seconds / 3600
            var minutes = (seconds % 3600) / 60
            var secs = seconds % 60

            // 根据时间长度选择格式
            if (hours > 0) {
                "%02d:%02d:%02d".format(hours, minutes, secs)
            } else {
                "%02d:%02d".format(minutes, secs)
            }
        }

        // 更新当前播放时间
        if (position != 0L) {
            binding.tvCurrentPlayVideoTime.text = formatTimeString(position)
        } else {
            binding.tvCurrentPlayVideoTime.text = "00:00"
        }

        // This overwrites the total text set with DateUtils.formatTime in the READY handler, so
        // this format is the one that stays on screen.
        binding.tvTotalPlayVideoTime.text = formatTimeString(duration)

    }


    /**
     * Chinese labels for the toast shown when the play mode changes.
     */
    private fun getModeText(mode: PlayMode): String {
        return when (mode) {
            PlayMode.LIST_PLAY -> "列表播放"
            PlayMode.SINGLE_LOOP -> "单曲循环"
            PlayMode.LIST_LOOP -> "列表循环"
            PlayMode.SINGLE_PLAY -> "单曲播放"
        }
    }

    /**
     * Moves csVideo itself between its normal parent and flFullscreenContainer instead of using a
     * second player view, so playback continues without being prepared again.
     */
    private fun toggleFullScreen() {
        val playerContainer = binding.csVideo
        val fullscreenContainer = binding.flFullscreenContainer
        val rootContainer = binding.llContainer
        if (!isFullscreen) {
            // 进入全屏
            originalParent = playerContainer.parent as? ViewGroup
            // The index and params are saved before removeView, because after removal the view no
            // longer has a position in its parent.
            originalIndex = originalParent?.indexOfChild(playerContainer) ?: -1
            originalLayoutParams = playerContainer.layoutParams
            originalParent?.removeView(playerContainer)
            fullscreenContainer.addView(playerContainer)
            playerContainer.setBackgroundColor(Color.BLACK)
            // Layout params must match the new FrameLayout parent; the old params are kept only
            // for restoring later.
            playerContainer.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            binding.csController.makeGone()
            fullscreenContainer.visibility = View.VISIBLE
            rootContainer.visibility = View.GONE
            AppSystemUtils.hideSystemUI(requireActivity())
            isFullscreen = true
        } else {
            // 退出全屏
            fullscreenContainer.removeView(playerContainer)
            // The view is put back only if a valid slot was recorded, and it gets its original
            // params so the windowed layout matches the one before fullscreen.
            originalParent?.let { parent ->
                if (originalIndex >= 0) {
                    parent.addView(playerContainer, originalIndex)
                    playerContainer.layoutParams = originalLayoutParams
                }
            }
            binding.csController.makeVisible()
            // The system bars stay hidden in windowed mode too, matching initView, because the
            // screen remains in landscape.
            AppSystemUtils.hideSystemUI(requireActivity())
            playerContainer.setBackgroundResource(R.drawable.bg_stroke_b3ffffff_r20)
            fullscreenContainer.visibility = View.GONE
            rootContainer.visibility = View.VISIBLE
            isFullscreen = false
            playerContainer.requestLayout()
            binding.root.requestLayout()
        }
    }


}
