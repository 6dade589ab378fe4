/*
 * Shows an audio album's track list and drives playback through the shared ExoPlayerService held
 * by ServiceManager. initView reads the intent extra, chooses one of two loaders, and each loader
 * fills the adapter and currentDatas, queues the tracks and starts the seek-bar loop. From then on
 * the service calls back into playerCallback, playCallback and playModeCallback to keep the play
 * icon, row highlights, record rotation and Lottie animation in step. currentPlayPosition ties
 * these together: it indexes currentDatas, the adapter rows and the service queue, which are all
 * built from the same list order. onStop shows the floating button and onDestroy unregisters the
 * three callbacks.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.animation.ObjectAnimator
import android.net.Uri
import android.view.animation.LinearInterpolator
import android.widget.SeekBar

import androidx.lifecycle.lifecycleScope

import com.angcyo.dsladapter.FilterParams
import com.angcyo.dsladapter.data.updateData
import com.angcyo.dsladapter.data.updateOrCreateItemByClass
import com.angcyo.dsladapter.isListEmpty
import com.angcyo.dsladapter.toLoadMoreEnd
import com.angcyo.dsladapter.toLoadNoMore
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.R
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumDetailData
import com.lorlavio.classroom.databinding.ActivityAudioPlayDetailBinding
import com.lorlavio.classroom.popup.AudioSpeedPop
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.setTimeText
import com.lorlavio.classroom.refactor.ui.viewmodel.VideoViewModel
import com.lorlavio.classroom.service.ExoPlayerService
import com.lorlavio.classroom.ui.dslitem.AudioAlbumDetailDslItem
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.utils.ToastCustomer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AudioPlayDetailActivity : BaseActivity<ActivityAudioPlayDetailBinding, VideoViewModel>() {

    private var audioAlbumDetailData: AudioAlbumDetailData? = null
    /**
     * Speed id passed to AudioSpeedPop so the popup opens on the current choice, and overwritten
     * whenever a speed is picked in bindListener.
     */
    var selectSpeedId: Int = 2
    private var rotateAnim: ObjectAnimator? = null
    /**
     * Index of the current track in currentDatas, the adapter and the service queue; set to -1
     * before each queue rebuild and stays -1 when no track matches playId.
     */
    var currentPlayPosition = 0
    /**
     * Tracks in the same order as the service queue, so a queue position can be used as an index
     * here.
     */
    private val currentDatas = ArrayList<AudioAlbum>()
    /**
     * Registered only from playMediaItems, after a track matching playId has been found and
     * queued.
     */
    private val playerCallback = object : ExoPlayerService.PlayerStateCallback {
        override fun onPlayStateChanged(isPlaying: Boolean) {
            updatePlayPauseIcon(isPlaying) // ✅ 只刷新按钮 UI
            ServiceManager.exoPlayerService?.setFloatUiChange(isPlaying)
            // Takes the index from the service, so track changes made there (next, previous, play
            // mode) also move the highlight here.
            currentPlayPosition = ServiceManager.exoPlayerService?.currentQueuePosition ?: 0
            LiveEventBus.get<Any>("update_book_audio").post(isPlaying)
            // Clears the old selection before setting the new one so at most one row is marked
            // selected; a full refresh follows because two rows can change.
            currentDatas.firstOrNull { it.isSelect }?.apply {
                isSelect = false
            }
            currentDatas[currentPlayPosition].isSelect = true
            currentDatas[currentPlayPosition].isPlaying = isPlaying
            mBinding.rvAlbum.dslAdapter.notifyDataSetChanged()
        }

        // Resets to the start in a paused state instead of leaving the player at its end position,
        // and zeroes the seek bar and time text to match.
        override fun onPlaybackCompleted() {
            ServiceManager.exoPlayerService?.exoPlayer?.seekTo(0) // 移动到起点
            mBinding.seekBar.progress = 0 // 同步 UI
            ServiceManager.exoPlayerService?.exoPlayer?.pause() // 停止播放
            mBinding.tvCurrentPlayTime.text = "00:00" // 时间文本归零
            rotateAnim?.pause()
            mBinding.albumLottie.pauseAnimation()
        }
    }
    private val playModeCallback = object : ExoPlayerService.PlayModeCallback {
        override fun onPlayModeChanged(playMode: ExoPlayerService.PlayMode) {
            // Switches to the UI thread before touching the ImageView, since the caller's thread
            // is not shown to be the main one.
            runOnUiThread {
                when (playMode) {
                    ExoPlayerService.PlayMode.SEQUENTIAL,
                    ExoPlayerService.PlayMode.RANDOM,
                    ExoPlayerService.PlayMode.SINGLE_LOOP,
                    ExoPlayerService.PlayMode.LIST_LOOP,
                    ExoPlayerService.PlayMode.SINGLE_PLAY -> {
                        mBinding.imgExchangePlayMode.setImageResource(getPlayModeIconRes(playMode))
                    }
                }
            }
        }
    }
    private val playCallback = object : ExoPlayerService.PlayCallback {
        override fun onPlay(exoPlayer: ExoPlayer) {
            if (exoPlayer.isPlaying) {
                rotateAnim?.pause()
                mBinding.albumLottie.pauseAnimation()
            } else {
                rotateAnim?.start()
                mBinding.albumLottie.playAnimation()
            }
            LiveEventBus.get<Any>("update_book_audio").post(exoPlayer.isPlaying)
            // Collects the AudioAlbum objects behind the adapter's rows, skipping rows holding any
            // other data type, and indexes that list with currentPlayPosition.
            val list = mBinding.rvAlbum.dslAdapter.getDataList(true).mapNotNull {
                it.itemData as? AudioAlbum
            }
            list[currentPlayPosition].isPlaying = exoPlayer.isPlaying
            mBinding.rvAlbum.dslAdapter.notifyItemChanged(currentPlayPosition)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_audio_play_detail

    override fun initView() {
        // Null when the extra is missing; every later read uses safe calls with fallbacks such as
        // 0 or "".
        audioAlbumDetailData =
            intent.getSerializableExtra("audioAlbumDetailData") as AudioAlbumDetailData?
        MyApplication.instance?.let { ServiceManager.init(it) }
        ConfigHelper.albumAudioCover = audioAlbumDetailData?.albumCover ?: ""
        ServiceManager.exoPlayerService?.setFlag(audioAlbumDetailData?.from ?: "")
        // Built before the loaders run because their observers start it; one turn takes 2000 ms,
        // repeats forever and turns at constant speed.
        rotateAnim = ObjectAnimator.ofFloat(mBinding.imgRecord, "rotation", 0f, 360f).apply {
            duration = 2000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        // Only the source "BookResourceListFragmentTemp" uses the resource list loader; a null,
        // empty or any other source loads album data.
        if (audioAlbumDetailData?.from.isNullOrEmpty()) {
            getAlbumData()
        } else {
            if (audioAlbumDetailData?.from == "BookResourceListFragmentTemp") {
                getResourceListData()
            } else {
                getAlbumData()
            }
        }
        // Shows the service's current mode, falling back to the SEQUENTIAL icon when there is no
        // service.
        mBinding.imgExchangePlayMode.setImageResource(
            getPlayModeIconRes(
                ServiceManager.exoPlayerService?.getPlayMode() ?: ExoPlayerService.PlayMode.SEQUENTIAL
            )
        )
        ServiceManager.exoPlayerService?.registerPlayModeCallback(playModeCallback)
        ServiceManager.exoPlayerService?.updateCurrentCover(audioAlbumDetailData?.albumCover ?: "")
        ServiceManager.exoPlayerService?.refreshFloatingCover()
        //隐藏悬浮窗
        ServiceManager.exoPlayerService?.hideFloatingButton()
        ServiceManager.exoPlayerService?.setCurrentAudioId(audioAlbumDetailData?.businessId ?: 0)
        mBinding.rvAlbum.isNestedScrollingEnabled = false
    }

    /**
     * Requests album data and, on each non-null result, renders cover, duration and the unlocked
     * tracks, then rebuilds the player queue from them.
     */
    private fun getAlbumData() {
        mViewModel.getAlbumData(
            audioAlbumDetailData?.businessId ?: 0,
            audioAlbumDetailData?.businessType ?: 0,
            3,
        ).observe(this) {
            if (it == null) {
                return@observe
            }
            ImageLoader.loadRadius(
                this,
                it.albumCover,
                mBinding.imgCover,
                30f,
                R.mipmap.ic_audio_cover_default
            )
            mBinding.tvDuration.setTimeText(it.materialDurations ?: 0)
            ServiceManager.exoPlayerService?.setCoverArt(it.albumCover ?: "")
            mBinding.rvAlbum.run {
                // Keeps only tracks whose isLock equals false, so locked tracks are neither listed
                // nor queued.
                val list =
                    it.refBusinessList?.filter { it.isLock == false }
                // Marked before updateData so the row for playId renders as selected.
                list?.firstOrNull { album -> album.id == audioAlbumDetailData?.playId }?.isSelect = true
                // On the first page, existing rows are cleared before the new list is applied.
                if (pageIndex == 1) {
                    dslAdapter.clearItems()
                    dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300L))
                }
                // On the first page this is 0, and pageSize is Int.MAX_VALUE, so the whole list
                // goes in as one page.
                val requestPage = (pageIndex - 1) * Int.MAX_VALUE
                dslAdapter.updateData {
                    updatePage = requestPage
                    pageSize = Int.MAX_VALUE
                    updateDataList = list
                    // Each row's click records its index and moves the service to the same queue
                    // index; this holds because rows and queue come from the same list in the same
                    // order.
                    updateOrCreateItem = { oldItem, _, _ ->
                        updateOrCreateItemByClass(AudioAlbumDetailDslItem::class.java, oldItem) {
                            (this as AudioAlbumDetailDslItem).clickActionListener = { _, position ->
                                currentPlayPosition = position
                                ServiceManager.exoPlayerService?.setPosition(position)
                            }
                        }
                    }
                }
                // A list shorter than the page size means there is no further page, so the footer
                // switches to the no-more state.
                noLoadMore = (list?.size ?: 0) < Int.MAX_VALUE
                if (noLoadMore) {
                    dslAdapter.toLoadNoMore()
                } else {
                    dslAdapter.toLoadMoreEnd()
                }
                if (pageIndex == 1) {
                    scrollToPosition(0)
                }
            }
            // The list is still displayed without a service; only queue building and playback are
            // skipped.
            if (ServiceManager.exoPlayerService == null) return@observe
            // Filters the response again and makes currentDatas the same unlocked list that is
            // queued, keeping indices aligned with the rows.
            it.refBusinessList?.filter { it.isLock == false }?.let { list ->
                currentDatas.clear()
                currentDatas.addAll(list)
                ServiceManager.exoPlayerService?.clearQueue()
                // Reset so that, if playMediaItems finds no matching playId, the guards below see
                // -1 and mark or refresh no row.
                currentPlayPosition = -1
                playMediaItems(it.albumCover, it.albumTitle ?: "", list)
                rotateAnim?.start()
                // Registered after the queue is rebuilt so playCallback indexes the new list.
                ServiceManager.exoPlayerService?.registerOnPlayCallback(playCallback)
                startSeekBarUpdater()
                mBinding.albumLottie.playAnimation()
                list.getOrNull(currentPlayPosition)?.isPlaying = true
                if (currentPlayPosition >= 0) mBinding.rvAlbum.dslAdapter.notifyItemChanged(currentPlayPosition)
            }
        }
    }

    /**
     * Same flow as getAlbumData, for the resource list: every returned track is kept, the cover
     * and title come from the intent extra, and the shown duration is summed from the tracks.
     */
    private fun getResourceListData() {
        mViewModel.getResourceListData(
            audioAlbumDetailData?.businessId ?: 0,
            3,
        ).observe(this) {
            if (it == null) {
                return@observe
            }
            // Stores the full unfiltered list; it feeds both the adapter and the queue below, so
            // their indices match.
            currentDatas.clear()
            currentDatas.addAll(it)
            LogUtils.e("ggggggggggggggggggggg=====" + it.size)
            ImageLoader.loadRadius(
                this,
                audioAlbumDetailData?.albumCover,
                mBinding.imgCover,
                30f,
                R.mipmap.ic_audio_cover_default
            )
            // Total shown is the sum of per-track durations; see sumDuration.
            mBinding.tvDuration.setTimeText(sumDuration(it))
            ServiceManager.exoPlayerService?.setCoverArt(audioAlbumDetailData?.albumCover ?: "")
            val selectAlbum = currentDatas.firstOrNull {
                it.id == audioAlbumDetailData?.playId
            }
            selectAlbum?.isSelect = true
            mBinding.rvAlbum.run {
                if (pageIndex == 1) {
                    dslAdapter.clearItems()
                    dslAdapter.updateAllDataItem(FilterParams(notifyDiffDelay = 300L))
                }
                val requestPage = (pageIndex - 1) * Int.MAX_VALUE
                dslAdapter.updateData {
                    updatePage = requestPage
                    pageSize = Int.MAX_VALUE
                    updateDataList = currentDatas
                    updateOrCreateItem = { oldItem, _, _ ->
                        updateOrCreateItemByClass(AudioAlbumDetailDslItem::class.java, oldItem) {
                            (this as AudioAlbumDetailDslItem).clickActionListener = { _, position ->
                                currentPlayPosition = position
                                ServiceManager.exoPlayerService?.setPosition(position)
                            }
                        }
                    }
                }
                noLoadMore = currentDatas.size < Int.MAX_VALUE
                if (noLoadMore) {
                    dslAdapter.toLoadNoMore()
                } else {
                    dslAdapter.toLoadMoreEnd()
                }
                if (pageIndex == 1) {
                    scrollToPosition(0)
                }
            }
            if (ServiceManager.exoPlayerService == null) return@observe
            ServiceManager.exoPlayerService?.clearQueue()
            // Reset before queuing, as in getAlbumData, so an unmatched playId leaves no row
            // marked.
            currentPlayPosition = -1
            playMediaItems(audioAlbumDetailData?.albumCover, audioAlbumDetailData?.name ?: "", it)
            rotateAnim?.start()
            ServiceManager.exoPlayerService?.registerOnPlayCallback(playCallback)
            mBinding.albumLottie.playAnimation()
            startSeekBarUpdater()
            it.getOrNull(currentPlayPosition)?.isPlaying = true
            ServiceManager.exoPlayerService?.refreshFloatingPlay()
            // Unlike getAlbumData, this path also refreshes the floating control and announces
            // playing as true on the bus once the queue is started.
            LiveEventBus.get<Any>("update_book_audio").post(true)
            if (currentPlayPosition >= 0) mBinding.rvAlbum.dslAdapter.notifyItemChanged(currentPlayPosition)
        }
    }

    /**
     * Shows the floating button with the album cover whenever this screen stops, pairing with the
     * hide in initView.
     */
    override fun onStop() {
        super.onStop()
        //显示悬浮窗
        ServiceManager.exoPlayerService?.showFloatingButton(
            audioAlbumDetailData?.albumCover ?: ""
        ) // 显示悬浮按钮
    }

    override fun bindListener() {
        //速度
        mBinding.imgExchangeSpeed.click {
            // Does nothing when there is no service; the chosen speed id sets both the playback
            // rate and the button icon.
            val pop = AudioSpeedPop(this@AudioPlayDetailActivity, selectSpeedId)
            pop.selectActionListener = {
                ServiceManager.exoPlayerService?.let { service ->
                    // 将速度ID转换为实际播放速度值
                    val playbackSpeed = when (it.speedId) {
                        1 -> 0.5f      // 半速
                        2 -> 0.75f     // 七五速
                        3 -> 1.0f      // 正常速度
                        4 -> 1.5f      // 1.5倍速
                        5 -> 2.0f      // 双倍速
                        else -> 1.0f   // 默认为正常速度
                    }
                    mBinding.imgExchangeSpeed.setImageResource(
                        when (it.speedId) {
                            1 -> { R.mipmap.ic_half_speed }
                            2 -> { R.mipmap.ic_audio_seven_five }
                            3 -> { R.mipmap.ic_one_speed }
                            4 -> { R.mipmap.ic_one_point_five_speed }
                            5 -> { R.mipmap.ic_two_speed }
                            else -> { R.mipmap.ic_one_speed }
                        }
                    )
                    service.setPlaybackSpeed(playbackSpeed)
                    // Stored only after the service accepted the new speed, so the popup reopens
                    // on the applied choice.
                    selectSpeedId = it.speedId
                }
            }
            pop.showT(enableDrag = false)
        }
        //下一首
        mBinding.imgNext.click {
            ServiceManager.exoPlayerService?.next()
        }
        //上一首
        mBinding.imgPreview.click {
            ServiceManager.exoPlayerService?.previous()
        }
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            // Seeks only once the drag ends; the progress value is in milliseconds because the
            // updater sets max to the duration in ms, so dragging to 90000 on a 180000 bar seeks
            // to 90 s.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (seekBar != null) {
                    val exoPlayerService = ServiceManager.exoPlayerService
                    if (exoPlayerService != null) {
                        exoPlayerService.exoPlayer?.seekTo(seekBar.progress.toLong())
                    }
                }
            }
        })
        mBinding.imgExchangePlayMode.click {
            val service = ServiceManager.exoPlayerService ?: return@click
            val currentMode = service.getPlayMode()
            // Cycles SEQUENTIAL, RANDOM, SINGLE_LOOP, LIST_LOOP, SINGLE_PLAY and back to
            // SEQUENTIAL; the toast and button show the new mode.
            val nextMode = when (currentMode) {
                ExoPlayerService.PlayMode.SEQUENTIAL -> ExoPlayerService.PlayMode.RANDOM
                ExoPlayerService.PlayMode.RANDOM -> ExoPlayerService.PlayMode.SINGLE_LOOP
                ExoPlayerService.PlayMode.SINGLE_LOOP -> ExoPlayerService.PlayMode.LIST_LOOP
                ExoPlayerService.PlayMode.LIST_LOOP -> ExoPlayerService.PlayMode.SINGLE_PLAY
                ExoPlayerService.PlayMode.SINGLE_PLAY -> ExoPlayerService.PlayMode.SEQUENTIAL
            }
            service.setPlayMode(nextMode)
            ToastCustomer.show(getModeText(nextMode), getPlayModeIconRes(nextMode))
            mBinding.imgExchangePlayMode.setImageResource(getPlayModeIconRes(nextMode))
        }
        mBinding.csPlay.click {
            togglePlayPause()
        }
    }

    /**
     * Flips play state and keeps animations, play icon, floating control and the current row in
     * step with it; does nothing without a service or player.
     */
    private fun togglePlayPause() {
        val service = ServiceManager.exoPlayerService ?: return
        service.exoPlayer?.let { player ->
            if (player.isPlaying) {
                player.pause()
                rotateAnim?.pause()
                mBinding.albumLottie.pauseAnimation()
            } else {
                player.play()
                rotateAnim?.start()
                mBinding.albumLottie.playAnimation()
            }
            // Reads isPlaying after play() or pause() so the icon follows the state just
            // requested.
            updatePlayPauseIcon(player.isPlaying) // ✅ 只刷新按钮 UI
            ServiceManager.exoPlayerService?.setFloatUiChange(player.isPlaying)
            // Guards the index write when no tracks have loaded yet.
            if (!currentDatas.isListEmpty()) {
                currentDatas[currentPlayPosition].isPlaying = player.isPlaying
            }
            mBinding.rvAlbum.dslAdapter.notifyItemChanged(currentPlayPosition)
        }
    }


    /**
     * Toast text for each mode, used when cycling modes.
     */
    private fun getModeText(mode: ExoPlayerService.PlayMode): String {
        return when (mode) {
            ExoPlayerService.PlayMode.SEQUENTIAL -> "列表播放"
            ExoPlayerService.PlayMode.RANDOM -> "随机播放"
            ExoPlayerService.PlayMode.SINGLE_LOOP -> "单曲循环"
            ExoPlayerService.PlayMode.LIST_LOOP -> "列表循环"
            ExoPlayerService.PlayMode.SINGLE_PLAY -> "单曲播放"
        }
    }


    // 更新进度条和时间文字
    private fun startSeekBarUpdater() {
        // Runs once per second on lifecycleScope, so the loop is cancelled together with the
        // activity's lifecycle; it ends at once if there is no service.
        lifecycleScope.launch {
            val service = ServiceManager.exoPlayerService ?: return@launch
            while (isActive) {
                val currentPosition = service.currentPosition
                val duration = service.duration
                // 格式化函数：毫秒 -> mm:ss 或 hh:mm:ss
                updateTimeText(currentPosition, duration)
                // A position past the duration counts as finished, and the UI is reset as in
                // onPlaybackCompleted.
                if (currentPosition > duration) {
                    // ✅ 播放完毕时重置进度与动画状态
                    mBinding.seekBar.progress = 0
                    mBinding.tvCurrentPlayTime.text = "00:00"
                    rotateAnim?.pause()
                    mBinding.albumLottie.pauseAnimation()
                } else {
                    // Skips the update while duration is still 0 or unknown, so the bar's max is
                    // never set to 0 or a negative value.
                    if (duration > 0) {
                        // Max and progress are both in milliseconds, matching the seek done in
                        // onStopTrackingTouch.
                        mBinding.seekBar.max = duration.toInt()
                        mBinding.seekBar.progress = currentPosition.toInt()
                    }
                }
                delay(1000L) // 每秒更新一次
            }
        }
    }
    // ✅ 只刷新播放按钮图标
    private fun updatePlayPauseIcon(isPlaying: Boolean) {
        val iconRes =
            if (isPlaying) R.mipmap.ic_audio_play else R.mipmap.ic_audio_pause
        mBinding.imgPlay.setImageResource(iconRes)
    }
    // 时间格式化
    private fun updateTimeText(position: Long, duration: Long) {
        // Drops milliseconds and adds hours only when non-zero: 83000 ms gives 00:83 split as 1
        // min 23 s, shown "01:23", while 3725000 ms gives 1 h, 2 min, 5 s, shown "01:02:05".
        fun formatTime(milliseconds: Long): String {
            val seconds = milliseconds / 1000
            val hours = seconds / 3600
            val minutes = (seconds % 3600) / 60
            val remainingSeconds = seconds % 60

            return when {
                hours > 0 -> String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
                else -> String.format("%02d:%02d", minutes, remainingSeconds)
            }
        }
        mBinding.tvCurrentPlayTime.text = formatTime(position)
        mBinding.tvTotalPlayTime.text = formatTime(duration)
    }

    // 获取播放模式图标资源ID
    private fun getPlayModeIconRes(mode: ExoPlayerService.PlayMode): Int {
        return when (mode) {
            ExoPlayerService.PlayMode.SEQUENTIAL -> R.mipmap.audio_play_mode_list
            ExoPlayerService.PlayMode.RANDOM -> R.mipmap.audio_play_mode_random
            ExoPlayerService.PlayMode.SINGLE_LOOP -> R.mipmap.audio_play_mode_single
            ExoPlayerService.PlayMode.LIST_LOOP -> R.mipmap.audio_play_mode_repeat
            ExoPlayerService.PlayMode.SINGLE_PLAY -> R.mipmap.audio_play_mode_once
        }
    }

    /**
     * Adds durations, treating null as absent; durations 120, null, 60 give 180.
     */
    private fun sumDuration(value: List<AudioAlbum>): Int {
        return value.filter {
            it.materialDuration != null
        }.sumOf {
            it.materialDuration ?: 0
        }
    }

    /**
     * Builds one media item per track in list order, so item i matches currentDatas[i]; a null
     * path or artwork is parsed as an empty Uri, and the track id becomes the track number.
     */
    private fun convertToMediaItems(
        artworkUri: String?,
        title: String?,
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
                        .setTrackNumber(audio.id)
                        .build()
                )
                .build()
        }
    }

    /**
     * With an empty list nothing happens and currentPlayPosition stays -1. Otherwise the queue is
     * replaced and the player moved to the track whose id equals playId: with ids 7, 9, 12 and
     * playId 9 the index is 1.
     */
    private fun playMediaItems(artworkUri: String?, title: String?, albums: List<AudioAlbum>) {
        val items = convertToMediaItems(artworkUri, title, albums)
        if (items.isNotEmpty()) {
            ServiceManager.exoPlayerService?.let { service ->
                // 清空当前播放列表
                service.clearQueue()
                // 添加所有播放项
                service.addMediaItems(items)
                // 根据 playId 找到对应音频索引
                val selectAlbum = albums.firstOrNull { it.id == audioAlbumDetailData?.playId }
                if (selectAlbum != null) {
                    currentPlayPosition= albums.indexOf(selectAlbum)
                    service.setPosition(albums.indexOf(selectAlbum))
                    // The state callback is registered only when a matching track was found;
                    // otherwise no track is selected and the callback stays unregistered.
                    ServiceManager.exoPlayerService?.registerPlayerStateCallback(playerCallback)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters all three callbacks registered by this screen so the service does not keep
        // calling into a destroyed activity.
        ServiceManager.exoPlayerService?.unregisterPlayerStateCallback()
        ServiceManager.exoPlayerService?.unregisterPlayModeCallback()
        ServiceManager.exoPlayerService?.unregisterOnPlayerCallback()
    }

}
