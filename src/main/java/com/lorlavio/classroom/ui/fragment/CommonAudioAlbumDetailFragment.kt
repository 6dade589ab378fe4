/*
 * Shows one audio album's track list and drives the shared ExoPlayerService held by ServiceManager
 * from it. The album request goes to BookResourcesViewModel; the observer then fills the list,
 * which is cut to the first trialCount tracks unless the album is owned. It queues the tracks as
 * MediaItems and jumps to the track whose id matches playId. A lifecycle-bound coroutine polls
 * position and duration once a second to drive the seek bar and time labels. Callbacks registered
 * on the service keep the icons, row flags and animations in step, and onDestroyView removes them.
 * The floating button is hidden in initView and shown again in onStop.
 */
package com.lorlavio.classroom.ui.fragment

import android.animation.ObjectAnimator
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.databinding.FragmentCommonAudioAlbumDetailBinding
import com.lorlavio.classroom.popup.AudioSpeedPop
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.setTimeText
import com.lorlavio.classroom.refactor.utils.float_.FloatManager
import com.lorlavio.classroom.service.ExoPlayerService
import com.lorlavio.classroom.ui.dslitem.CommonAudioAlbumDetailDslItem
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

class CommonAudioAlbumDetailFragment : BaseFragment<FragmentCommonAudioAlbumDetailBinding>() {
    private val viewModel: BookResourcesViewModel by viewModels()

    private val args: CommonAudioAlbumDetailFragmentArgs by navArgs()

    /**
     * Handle to the polling coroutine. startSeekBarUpdater checks it, so calls from both initView
     * and the observer keep a single loop; onDestroyView cancels and clears it.
     */
    private var seekJob: Job? = null

    /**
     * Spins the record image. It is created in initView, started and paused by controls and
     * callbacks, then cancelled and nulled in onDestroyView, so every use goes through a safe
     * call.
     */
    private var rotateAnim: ObjectAnimator? = null

    /**
     * Index into currentDatas and the adapter of the track treated as current. It is written by
     * row clicks, playMediaItems and onPlayStateChanged (from the service's queue position), and
     * read to flag and redraw a single row.
     */
    var currentPlayPosition: Int = 0       // 当前播放位置

    /**
     * Speed option id handed to AudioSpeedPop so it can show the current choice; bindListener maps
     * ids 1 to 5 to 0.5x, 0.75x, 1.0x, 1.5x and 2.0x.
     */
    var selectSpeedId: Int = 2

    override fun initView(savedInstanceState: Bundle?) {
        MyApplication.instance?.let {
            // The init callback sets the current audio id; the statements below call
            // exoPlayerService directly and are skipped by their safe calls while it is null.
            ServiceManager.init(it) {
                ServiceManager.exoPlayerService?.setCurrentAudioId(
                    args.audioAlbumDetailData?.businessId ?: 0
                )
            }
        }
        // Falls back to an empty string when no navigation data or cover was passed.
        ConfigHelper.albumAudioCover = args.audioAlbumDetailData?.albumCover ?: ""
        ServiceManager.exoPlayerService?.flag = args.audioAlbumDetailData?.from ?: ""
        ServiceManager.exoPlayerService?.setPlaybackSpeed(1.0f)

        // One full turn every 2000 ms, repeated forever at constant speed; it is only built here
        // and is started later by playback.
        rotateAnim = ObjectAnimator.ofFloat(binding.imgRecord,"rotation",0f,360f).apply {
            duration = 2000L
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }

        // The result arrives later through viewModel.albumInfo and is handled in initObserver.
        viewModel.getAlbumData(
            args.audioAlbumDetailData?.businessId ?: 0,
            args.audioAlbumDetailData?.businessType ?: 0,
            3
        )

        // Started early so the bar follows a track the service is already playing; the observer
        // calls it again, and the active-job check turns that call into a no-op.
        startSeekBarUpdater()

        // 更新播放模式 UI
        val currentMode = ServiceManager.exoPlayerService?.getPlayMode()
            ?: ExoPlayerService.PlayMode.SEQUENTIAL
        binding.imgExchangePlayMode.setImageResource(getPlayModeIconRes(currentMode))

        // Paired with unregisterPlayModeCallback in onDestroyView, so the callback does not
        // outlive the view.
        ServiceManager.exoPlayerService?.registerPlayModeCallback(playModeCallback)

        //更新封面
        ServiceManager.exoPlayerService?.updateCurrentCover(
            args.audioAlbumDetailData?.albumCover ?: ""
        )
        ServiceManager.exoPlayerService?.refreshFloatingCover()

        //先隐藏悬浮按钮
        ServiceManager.exoPlayerService?.hideFloatingButton()
        binding.rvAlbum.isNestedScrollingEnabled = false
        binding.rvAlbum.clipToPadding = false
        // Deferred with post so it runs once the view is laid out. Bottom padding is the
        // navigation bar height plus dp_12, e.g. a 48 px bar and a 36 px dimen give 84 px, which
        // lets the last row scroll clear of the bar because clipToPadding is off.
        binding.rvAlbum.post {
            val navigationBarHeight = AppSystemUtils.getNavigationBarHeight(requireActivity())
            binding.rvAlbum.setPadding(
                binding.rvAlbum.paddingLeft,
                binding.rvAlbum.paddingTop,
                binding.rvAlbum.paddingRight,
                navigationBarHeight + resources.getDimensionPixelSize(R.dimen.dp_12)
            )
        }
    }

    /**
     * Counterpart of hideFloatingButton in initView: the floating button comes back with the album
     * cover whenever this screen stops.
     */
    override fun onStop() {
        super.onStop()
        ServiceManager.exoPlayerService?.showFloatingButton(
            args.audioAlbumDetailData?.albumCover ?: ""
        )
    }

    override fun initObserver() {
        viewModel.albumInfo.observe(this) { albumInfo ->
            albumInfo?.let {
                // A null or true isHaveAlbum shows the full list; only an explicit false cuts it
                // to the first trialCount items, and a null trialCount gives an empty list. The
                // track matching playId gets isSelect set on the shared objects.
                val processedList = if (args.audioAlbumDetailData?.isHaveAlbum != false) {
                    it.refBusinessList?.also { list ->
                        list.find { item -> item.id == args.audioAlbumDetailData?.playId }
                            ?.isSelect = true
                    }
                } else {
                    it.refBusinessList?.take(it.trialCount ?: 0)?.also { list ->
                        list.find { item -> item.id == args.audioAlbumDetailData?.playId }
                            ?.isSelect = true
                    }
                }

                // 加载专辑封面和相关信息
                ImageLoader.loadRadius(
                    requireContext(),
                    it.albumCover,
                    binding.imgCover,
                    30f,
                    R.mipmap.ic_audio_cover_default
                )

                setTime(it)

                // Passes the album cover to the service, or an empty string when absent.
                ServiceManager.exoPlayerService?.setCoverArt(it.albumCover ?: "")
                binding.rvAlbum.apply {
                    //初始化所有的数据
                    if (pageIndex == 1) {
                        // On the first page the adapter is emptied and refreshed before new items
                        // go in, so a repeated albumInfo emission replaces the rows instead of
                        // appending to them.
                        dslAdapter.clearItems()
                        dslAdapter.updateAllDataItem(FilterParams { })
                    }
                    // With pageIndex 1 this gives page 0 and a page size of Int.MAX_VALUE, so the
                    // whole list is one page.
                    val page = (pageIndex - 1) * Int.MAX_VALUE
                    dslAdapter.updateData {
                        updatePage = page
                        pageSize = Int.MAX_VALUE

                        updateDataList = processedList

                        // Reuses or creates a CommonAudioAlbumDetailDslItem per entry. Each gets
                        // trialCount and a click handler that records the tapped index and asks
                        // the service to jump to it.
                        updateOrCreateItem = { adapterItem, any, i ->
                            updateOrCreateItemByClass(
                                CommonAudioAlbumDetailDslItem::class.java,
                                adapterItem
                            ) {
                                trialTopNum = it.trialCount ?: 0
                                clickActionListener = { albumId, index ->
                                    this@CommonAudioAlbumDetailFragment.currentPlayPosition = index
                                    ServiceManager.exoPlayerService?.setPosition(index)
                                }
                            }
                        }
                    }

                    // Any real list is shorter than Int.MAX_VALUE, e.g. 20 < 2147483647, so this
                    // is true and load-more stays disabled.
                    noLoadMore = (processedList?.size ?: 0) < Int.MAX_VALUE
                    if (noLoadMore) {
                        //noLoadMore = true 时, 禁止加载更多
                        dslAdapter.toLoadNoMore()
                    } else {
                        //恢复加载更多
                        dslAdapter.toLoadMoreEnd()
                    }
                    if (pageIndex == 1) {
                        scrollToPosition(0)
                    }
                }
                // 服务可用时开始播放
                if (ServiceManager.exoPlayerService != null) {
                    // Unlike the display filter above, only an explicit true queues the whole
                    // list; null or false queue the first trialCount items.
                    if (args.audioAlbumDetailData?.isHaveAlbum == true) {
                        it.refBusinessList?.let { processedList ->
                            playAudio(processedList, it)
                        }
                    } else {
                        it.refBusinessList?.take(it.trialCount ?: 0)?.let { processedList ->
                            playAudio(processedList, it)
                        }
                    }
                    // Second start request, ignored while the loop started in initView is still
                    // active.
                    startSeekBarUpdater()
                }
            }
        }
    }

    /**
     * Total album length for the header. It sums materialDuration over the same list the display
     * uses, with null durations counted as 0 and a null album giving 0; e.g. trialCount 2 with
     * durations 60000, 90000 and 30000 gives 150000.
     */
    private fun setTime(it: AudioAlbumInfo?) {
        val totalTimeMillis: Int = if (args.audioAlbumDetailData?.isHaveAlbum != false) {
            it?.refBusinessList?.sumOf { audioAlbum ->
                audioAlbum.materialDuration ?: 0
            } ?: 0
        } else {
            it?.refBusinessList?.take(it.trialCount ?: 0)?.sumOf { audioAlbum ->
                audioAlbum.materialDuration ?: 0
            } ?: 0
        }
        binding.tvDuration.setTimeText(totalTimeMillis.toInt())

    }

    /**
     * Copy of the list queued for playback, filled in playAudio. Its indexes line up with the
     * service queue, which is why currentPlayPosition indexes it directly.
     */
    private val currentDatas = arrayListOf<AudioAlbum>()

    override fun bindListener() {

        binding.imgBack.click {
            findNavController().popBackStack()
        }

        // Speed ids outside 1 to 5 fall back to 1.0x and its icon. The chosen id is stored only
        // when the service exists.
        binding.imgExchangeSpeed.click {
            val audioSpeedPopup = AudioSpeedPop(requireContext(), selectSpeedId)
            audioSpeedPopup.selectActionListener = { data ->
                ServiceManager.exoPlayerService?.let { exoPlayerService ->
                    val currentSpeed = when (data.speedId) {
                        1 -> 0.5f
                        2 -> 0.75f
                        3 -> 1.0f
                        4 -> 1.5f
                        5 -> 2.0f
                        else -> 1.0f
                    }
                    // 切换速度图标
                    val imgRes = when (data.speedId) {
                        1 -> R.mipmap.ic_half_speed
                        2 -> R.mipmap.ic_audio_seven_five
                        3 -> R.mipmap.ic_one_speed
                        4 -> R.mipmap.ic_one_point_five_speed
                        5 -> R.mipmap.ic_two_speed
                        else -> R.mipmap.ic_one_speed
                    }
                    binding.imgExchangeSpeed.setImageResource(imgRes)
                    exoPlayerService.setPlaybackSpeed(currentSpeed)
                    selectSpeedId = data.speedId
                }
            }
            audioSpeedPopup.showT()
        }

        // Cycles SEQUENTIAL, RANDOM, SINGLE_LOOP, LIST_LOOP, SINGLE_PLAY and back to SEQUENTIAL;
        // the toast and the icon both show the new mode.
        binding.imgExchangePlayMode.click {
            ServiceManager.exoPlayerService?.apply {
                val nextMode = when (getPlayMode()) {
                    ExoPlayerService.PlayMode.SEQUENTIAL -> ExoPlayerService.PlayMode.RANDOM
                    ExoPlayerService.PlayMode.RANDOM -> ExoPlayerService.PlayMode.SINGLE_LOOP
                    ExoPlayerService.PlayMode.SINGLE_LOOP -> ExoPlayerService.PlayMode.LIST_LOOP
                    ExoPlayerService.PlayMode.LIST_LOOP -> ExoPlayerService.PlayMode.SINGLE_PLAY
                    ExoPlayerService.PlayMode.SINGLE_PLAY -> ExoPlayerService.PlayMode.SEQUENTIAL
                }

                setPlayMode(nextMode)
                val modeText = getModeText(nextMode)
                ToastCustomer.show(modeText, getPlayModeIconRes(nextMode))
                binding.imgExchangePlayMode.setImageResource(getPlayModeIconRes(nextMode))
            }
        }

        binding.imgNext.click {
            ServiceManager.exoPlayerService?.next()
        }

        binding.imgPreview.click {
            ServiceManager.exoPlayerService?.previous()
        }

        binding.csPlay.click {
            togglePlayPause()
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // Seeks only when the finger lifts, taking progress as milliseconds, because the
            // updater sets max to the duration in ms. While dragging, the updater still rewrites
            // progress every second.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBar?.apply {
                    ServiceManager.exoPlayerService?.exoPlayer?.seekTo(progress.toLong())
                }

            }
        })


    }

    /**
     * Chooses pause or play from the player's current isPlaying, then reads isPlaying again for
     * the icon and the row flag instead of assuming the toggled value.
     */
    private fun togglePlayPause() {
        ServiceManager.exoPlayerService?.exoPlayer?.apply {
            if (isPlaying) {
                pause()
                rotateAnim?.pause()
                FloatManager.setPlaying(false)
                binding.albumLottie.pauseAnimation()
            } else {
                play()
                rotateAnim?.start()
                binding.albumLottie.playAnimation()
                FloatManager.setPlaying(true)
            }
            updatePlayPauseIcon(isPlaying)
            // Guard so an empty queue does not index into currentDatas.
            if (!isListEmpty(currentDatas)) {
                currentDatas[currentPlayPosition].isPlaying = isPlaying
            }
            binding.rvAlbum.dslAdapter.notifyItemChanged(
                currentPlayPosition
            )
        }
    }

    private fun updatePlayPauseIcon(isPlaying: Boolean) {
        val drawableRes =
            if (isPlaying) R.mipmap.ic_audio_play else R.mipmap.ic_audio_pause
        binding.imgPlay.setImageResource(drawableRes)
    }

    private fun getPlayModeIconRes(mode: ExoPlayerService.PlayMode): Int {
        return when (mode) {
            ExoPlayerService.PlayMode.SEQUENTIAL -> R.mipmap.audio_play_mode_list
            ExoPlayerService.PlayMode.RANDOM -> R.mipmap.audio_play_mode_random
            ExoPlayerService.PlayMode.SINGLE_LOOP -> R.mipmap.audio_play_mode_single
            ExoPlayerService.PlayMode.LIST_LOOP -> R.mipmap.audio_play_mode_repeat
            ExoPlayerService.PlayMode.SINGLE_PLAY -> R.mipmap.audio_play_mode_once
        }
    }

    private fun getModeText(mode: ExoPlayerService.PlayMode): String {
        return when (mode) {
            ExoPlayerService.PlayMode.SEQUENTIAL -> "列表播放"
            ExoPlayerService.PlayMode.RANDOM -> "随机播放"
            ExoPlayerService.PlayMode.SINGLE_LOOP -> "单曲循环"
            ExoPlayerService.PlayMode.LIST_LOOP -> "列表循环"
            ExoPlayerService.PlayMode.SINGLE_PLAY -> "单曲播放"
        }
    }

    /**
     * Sum of the non-null durations, e.g. [1000, null, 2000] gives 3000.
     */
    private fun sumDuration(list: List<AudioAlbum>): Int {
        return list.filter { it.materialDuration != null }.sumOf { it.materialDuration ?: 0 }
    }

    /**
     * Replaces the local list and the service queue with playList, queues it through
     * playMediaItems, starts both animations and registers the play callback, then flags the
     * current row as playing.
     */
    private fun playAudio(
        it: List<AudioAlbum>?,
        albumInfo: AudioAlbumInfo
    ) {
        it?.let { playList ->
            currentDatas.clear()
            currentDatas.addAll(playList)
            ServiceManager.exoPlayerService?.clearQueue()
            // Reset before queueing; playMediaItems overwrites it only when a track with id playId
            // is found in the list.
            currentPlayPosition = -1

            playMediaItems(
                artworkUri = albumInfo.albumCover,
                title = albumInfo.albumTitle ?: "",
                playList
            )
            rotateAnim?.start()
            ServiceManager.exoPlayerService?.registerOnPlayCallback(onPlayCallback)
            binding.albumLottie.playAnimation()
            playList.get(currentPlayPosition).isPlaying = true
            binding.rvAlbum.dslAdapter.notifyItemChanged(currentPlayPosition)
        }
    }

    /**
     * Keeps at most one loop. repeatOnLifecycle runs the block each time the view reaches STARTED
     * and cancels it below that, so polling pauses while stopped; the loop also ends once the
     * service is gone.
     */
    private fun startSeekBarUpdater() {
        if (seekJob?.isActive == true) return // 防止重复启动

        seekJob = viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    val exoPlayerService =
                        ServiceManager.exoPlayerService ?: break // 如果为 null，跳出循环
                    val position = exoPlayerService.getCurrentPosition()
                    val duration = exoPlayerService.getDuration()

                    // Skips updates until the service reports a positive duration. Progress is
                    // clamped to max, e.g. position 125000 with duration 120000 shows 120000.
                    if (duration > 0) {
                        binding.seekBar.max = duration.toInt()
                        binding.seekBar.progress = position.toInt().coerceAtMost(duration.toInt())

                        updateTimeText(position, duration)
                    }
                    delay(1000)
                }
            }
        }
    }

    /**
     * Formats milliseconds as mm:ss, or hh:mm:ss from one hour up: 125000 ms is 125 s, giving
     * 02:05, and 3725000 ms is 3725 s, giving 01:02:05.
     */
    private fun updateTimeText(position: Long, duration: Long) {
        fun format(ms: Long): String {
            val seconds = ms / 1000
            val hours = seconds / 3600
            val minutes = (seconds % 3600) / 60
            val secs = seconds % 60

            return if (hours > 0) {
                "%02d:%02d:%02d".format(hours, minutes, secs)
            } else {
                "%02d:%02d".format(minutes, secs)
            }
        }

        binding.tvCurrentPlayTime.text = format(position)
        binding.tvTotalPlayTime.text = format(duration)
    }

    /**
     * Builds one MediaItem per track in list order, so queue indexes match list indexes. A null
     * path or artwork becomes an empty Uri string; the track name is the title and the album title
     * is the subtitle.
     */
    private fun convertToMediaItems(
        artworkUri: String?,
        title: String,
        audioList: List<AudioAlbum>
    ): List<MediaItem> {
        return audioList.map { audio ->
            MediaItem.Builder()
                .setUri(Uri.parse(audio.materialPath ?: ""))
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setArtworkUri(Uri.parse(artworkUri ?: ""))
                        .setTitle(audio.businessName)
                        .setSubtitle(title)
                        .build()
                )
                .build()
        }
    }

    /**
     * An empty list returns before the queue is touched. The state callback is registered only
     * when a track matching playId is found, and the service then jumps to that index.
     */
    private fun playMediaItems(
        artworkUri: String?,
        title: String,
        albums: List<AudioAlbum>
    ) {
        val mediaItems = convertToMediaItems(artworkUri, title, albums)
        if (mediaItems.isEmpty()) return
        ServiceManager.exoPlayerService?.apply {
            clearQueue()
            addMediaItems(mediaItems)
            albums.find { it.id == args.audioAlbumDetailData?.playId }?.let { it ->
                currentPlayPosition = albums.indexOf(it)
                setPosition(albums.indexOf(it)) //跳到哪一个正在播的
                ServiceManager.exoPlayerService?.registerPlayerStateCallback(playerCallback)
            }
        }
    }

    /**
     * Sets a white navigation bar through ImmersionBar and also directly on the window.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()
        activity?.window?.navigationBarColor =
            ContextCompat.getColor(requireContext(), R.color.white)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCommonAudioAlbumDetailBinding {
        return FragmentCommonAudioAlbumDetailBinding.inflate(layoutInflater)
    }

    /**
     * Stops polling, detaches all three service callbacks so the service stops calling into this
     * view, stops the animation and removes the seek listener, all before the binding is released
     * in super.
     */
    override fun onDestroyView() {
        seekJob?.cancel()
        seekJob = null
        ServiceManager.exoPlayerService?.unregisterPlayerStateCallback()
        ServiceManager.exoPlayerService?.unregisterPlayModeCallback()
        ServiceManager.exoPlayerService?.unregisterOnPlayerCallback()
        rotateAnim?.cancel()
        rotateAnim = null
        binding.seekBar.setOnSeekBarChangeListener(null)
        super.onDestroyView()
    }

    // 播放状态回调
    private val playerCallback = object : ExoPlayerService.PlayerStateCallback {
        // On completion it rewinds to 0 and pauses, then resets the bar, the elapsed time and both
        // animations.
        override fun onPlaybackCompleted() {
            // 处理播放完成事件
            ServiceManager.exoPlayerService?.exoPlayer?.seekTo(0)
            binding.seekBar.progress = 0
            ServiceManager.exoPlayerService?.exoPlayer?.pause()
            binding.tvCurrentPlayTime.text = "00:00"
            rotateAnim?.pause()
            binding.albumLottie.pauseAnimation()
        }

        // Takes the current index from the service's queue position (0 when null), moves the
        // single isSelect flag to that row, sets its isPlaying and redraws the whole list. It
        // relies on currentDatas matching the queue.
        override fun onPlayStateChanged(isPlaying: Boolean) {
            // 处理播放暂停事件
            updatePlayPauseIcon(isPlaying)
            FloatManager.setPlaying(isPlaying)
            currentPlayPosition = ServiceManager.exoPlayerService?.currentQueuePosition ?: 0
            currentDatas.find { it.isSelect }?.isSelect = false
            currentDatas[currentPlayPosition].isSelect = true
            currentDatas[currentPlayPosition].isPlaying = isPlaying
            binding?.rvAlbum?.dslAdapter?.notifyDataSetChanged()
        }

    }

    private val playModeCallback = object : ExoPlayerService.PlayModeCallback {
        override fun onPlayModeChanged(playMode: ExoPlayerService.PlayMode) {
            // Posts to the UI thread before touching views and does nothing when the fragment has
            // no activity; every mode just shows its own icon.
            activity?.runOnUiThread {
                when (playMode) {
                    ExoPlayerService.PlayMode.SEQUENTIAL -> {
                        binding.imgExchangePlayMode.setImageResource(getPlayModeIconRes(playMode))
                    }

                    ExoPlayerService.PlayMode.RANDOM -> {
                        binding.imgExchangePlayMode.setImageResource(getPlayModeIconRes(playMode))
                    }

                    ExoPlayerService.PlayMode.SINGLE_LOOP -> {
                        binding.imgExchangePlayMode.setImageResource(getPlayModeIconRes(playMode))
                    }

                    ExoPlayerService.PlayMode.LIST_LOOP -> {
                        binding.imgExchangePlayMode.setImageResource(getPlayModeIconRes(playMode))
                    }

                    ExoPlayerService.PlayMode.SINGLE_PLAY -> {
                        binding.imgExchangePlayMode.setImageResource(getPlayModeIconRes(playMode))
                    }
                }
            }
        }
    }

    /**
     * Besides toggling the animations, it rebuilds an AudioAlbum list from the adapter's items and
     * sets the row at currentPlayPosition to the player's isPlaying, then redraws only that row.
     */
    private val onPlayCallback = object : ExoPlayerService.PlayCallback {
        override fun onPlay(currentPlayer: ExoPlayer) {
            // 处理播放事件
            if (currentPlayer.isPlaying) {
                rotateAnim?.pause()
                binding.albumLottie.pauseAnimation()
            } else {
                rotateAnim?.start()
                binding.albumLottie.playAnimation()
            }
            binding.rvAlbum.dslAdapter.getDataList(true).let {
                val result = arrayListOf<AudioAlbum>()
                it.forEach { dslItem ->
                    if (dslItem.itemData is AudioAlbum) {
                        result.add(dslItem.itemData as AudioAlbum)
                    }
                }
                result
            }.let {
                it[currentPlayPosition].isPlaying = currentPlayer.isPlaying
                binding.rvAlbum.dslAdapter.notifyItemChanged(currentPlayPosition)
            }
        }

    }
}
