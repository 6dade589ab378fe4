/*
 * Shows one audio album's track list and drives playback through the shared player service reached
 * via ServiceManager. initView picks a view-model request from the navigation argument's from
 * value, and the matching observer in initObserver fills currentDatas and the list, queues media
 * items through playMediaItems and registers the play callbacks. currentPlayPosition and
 * currentDatas are the state shared by the callbacks, togglePlayPause and the list refreshes; -1
 * means no track matched playId. A coroutine polls the player each second to move the seek bar and
 * time labels. onDestroy unregisters the callbacks and onStop brings the floating button back.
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
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.angcyo.dsladapter.isListEmpty
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.MainActivity
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.R
import com.lorlavio.classroom.base.BaseFragment
import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.databinding.FragmentAudioAlbumDetailBinding
import com.lorlavio.classroom.popup.AudioSpeedPop
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.setTimeText
import com.lorlavio.classroom.refactor.utils.float_.FloatManager
import com.lorlavio.classroom.ui.dslitem.AudioAlbumDetailDslItem
import com.lorlavio.classroom.service.ExoPlayerService.PlayCallback
import com.lorlavio.classroom.service.ExoPlayerService.PlayMode
import com.lorlavio.classroom.service.ExoPlayerService.PlayModeCallback
import com.lorlavio.classroom.service.ExoPlayerService.PlayerStateCallback
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.BookResourcesViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AudioAlbumDetailFragment : BaseFragment<FragmentAudioAlbumDetailBinding>() {

    private val viewModel: BookResourcesViewModel by viewModels()
    private var seekJob: Job? = null
    private val args: AudioAlbumDetailFragmentArgs by navArgs()
    private var rotateAnim: ObjectAnimator? = null
    /**
     * Index into currentDatas and the adapter rows for the current track. The observers set it to
     * -1 before queueing, playMediaItems replaces it with the playId match, and onPlayStateChanged
     * takes it from the service's queue position.
     */
    var currentPlayPosition = 0

    // 记录选中的 ID
    private var selectSpeedId: Int = 3

    fun getSelectSpeedId(): Int {
        return selectSpeedId
    }

    /**
     * Called from the speed popup's listener in bindListener with the chosen speedId.
     */
    fun setSelectSpeedId(id: Int) {
        this.selectSpeedId = id
    }

    /**
     * The audio id is set inside the ServiceManager.init callback. The later service calls in this
     * method go through safe calls, so they are skipped while exoPlayerService is still null.
     */
    override fun initView(savedInstanceState: Bundle?) {

        MyApplication.instance?.let {
            ServiceManager.init(it) {
                ServiceManager.exoPlayerService?.setCurrentAudioId(args.audioAlbumDetailData?.businessId ?: 0)
            }
        }


        // Kept in ConfigHelper so other code can read the album cover outside this fragment.
        ConfigHelper.albumAudioCover = args.audioAlbumDetailData?.albumCover ?: ""
        ServiceManager.exoPlayerService?.setFlag(args.audioAlbumDetailData?.from ?: "")

        // ✅ 1（默认）
        ServiceManager.exoPlayerService?.setPlaybackSpeed(1f)
        // The record image turns once every 2000 ms, forever, at constant speed. The playback
        // callbacks and togglePlayPause start and pause it.
        rotateAnim = ObjectAnimator.ofFloat(
            binding.imgRecord,
            "rotation",
            0f,
            360f
        ).apply {
            this.duration = 2000// 2s 转一圈
            repeatCount = ObjectAnimator.INFINITE// 无限循环
            interpolator = LinearInterpolator()
        }
        // Only the exact value "BookResourceListFragmentTemp" sends the resource-list request,
        // whose result arrives on bookResourceListInfo. Any other value, including null, requests
        // album data, which arrives on albumInfo.
        if (!args.audioAlbumDetailData?.from.isNullOrEmpty() && args.audioAlbumDetailData?.from == "BookResourceListFragmentTemp") {
            viewModel.getResourceListData(args.audioAlbumDetailData?.businessId ?: 0, 3)
        } else {
            viewModel.getAlbumData(
                args.audioAlbumDetailData?.businessId ?: 0,
                args.audioAlbumDetailData?.businessType ?: 0,
                3
            )
        }

        // Each call launches a new polling loop in lifecycleScope. Both observers call it again
        // after queueing.
        startSeekBarUpdater()

        // 绑定UI状态
        binding.imgExchangePlayMode.setImageResource(
            getPlayModeIconRes(
                ServiceManager.exoPlayerService?.playMode ?: PlayMode.SEQUENTIAL
            )
        )
        // Lets mode changes made inside the service update the icon through playModeCallback.
        ServiceManager.exoPlayerService?.registerPlayModeCallback(playModeCallback)
        ServiceManager.exoPlayerService?.updateCurrentCover(args.audioAlbumDetailData?.albumCover ?: "")

        ServiceManager.exoPlayerService?.refreshFloatingCover()
        // The floating button stays hidden while this screen is visible; onStop shows it again.
        ServiceManager.exoPlayerService?.hideFloatingButton()
        // 防止嵌套滚动
        binding.rvAlbum.isNestedScrollingEnabled = false
        // Without this, rows could not scroll into the bottom padding set below.
        binding.rvAlbum.clipToPadding = false

        // Posted so it runs after layout. The bottom padding is dp_12 plus the navigation bar
        // height: with 36 px and 126 px the result is 162 px, which keeps the last row above the
        // bar.
        binding.rvAlbum.post {
            val navigationBarHeight =
                AppSystemUtils.getNavigationBarHeight(requireActivity())
            binding.rvAlbum.setPadding(
                binding.rvAlbum.paddingLeft,
                binding.rvAlbum.paddingTop,
                binding.rvAlbum.paddingRight,
                resources.getDimensionPixelSize(R.dimen.dp_12) + navigationBarHeight
            )
        }

    }

    override fun bindListener() {


        binding.imgBack.click {
            findNavController().popBackStack()
        }

        // The popup opens with the stored selection and writes the picked speedId back through
        // setSelectSpeedId.
        binding.imgExchangeSpeed.click {
            AudioSpeedPop(
                requireContext(),
                selectSpeedId
            ).apply {
                selectActionListener = { id ->
                    setSelectSpeedId(id.speedId)
                }
            }.showT()
        }


        binding.imgNext.click {
        }


        binding.imgPreview.click {
        }





        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })


        // Cycles SEQUENTIAL → RANDOM → SINGLE_LOOP → LIST_LOOP → SINGLE_PLAY → SEQUENTIAL, so five
        // taps return to the start. It does nothing while no service is bound.
        binding.imgExchangePlayMode.click {
            ServiceManager.exoPlayerService?.let { service ->
                val newMode = when (service.playMode) {
                    PlayMode.SEQUENTIAL -> PlayMode.RANDOM
                    PlayMode.RANDOM -> PlayMode.SINGLE_LOOP
                    PlayMode.SINGLE_LOOP -> PlayMode.LIST_LOOP
                    PlayMode.LIST_LOOP -> PlayMode.SINGLE_PLAY
                    PlayMode.SINGLE_PLAY -> PlayMode.SEQUENTIAL
                }
                service.playMode = newMode

                // The toast reuses the mode's label and icon so the message matches the button.
                ToastCustomer.show(getModeText(newMode),getPlayModeIconRes(newMode))

                binding.imgExchangePlayMode.setImageResource(getPlayModeIconRes(newMode))
            }
        }

        binding.csPlay.click {
            togglePlayPause()
        }

    }

    /**
     * Called by the service on playback events. It broadcasts the state on update_book_audio and
     * marks the item at currentPlayPosition.
     */
    private val playCallback = object : PlayCallback {
        override fun onPlay(exoPlayer: ExoPlayer) {
            if (exoPlayer.isPlaying) {
                rotateAnim?.pause()
                binding.albumLottie.pauseAnimation()
            } else {
                rotateAnim?.start()
                binding.albumLottie.playAnimation()
            }

            LiveEventBus.get<Boolean>("update_book_audio")
                .post(exoPlayer.isPlaying)

            // Indexes only the rows whose itemData is an AudioAlbum. getOrNull ignores a position
            // of -1 or one past the end.
            binding.rvAlbum.dslAdapter.getDataList(true).mapNotNull { it.itemData }
                .filterIsInstance<AudioAlbum>().let {
                    it.getOrNull(currentPlayPosition)?.isPlaying = exoPlayer.isPlaying
                }
            if (currentPlayPosition >= 0) {
                binding.rvAlbum.dslAdapter.notifyItemChanged(currentPlayPosition)
            }
        }
    }

    /**
     * Does nothing when neither the service nor its player exists. The icon and the row flag are
     * read from player.isPlaying after play or pause has been called.
     */
    private fun togglePlayPause() {
        val player = ServiceManager.exoPlayerService?.exoPlayer ?: return
        if (player.isPlaying) {
            player.pause()

            rotateAnim?.pause()
            binding.albumLottie.pauseAnimation()

            FloatManager.setPlaying(false)
        } else {
            player.play()

            rotateAnim?.start()

            FloatManager.setPlaying(true)
            binding.albumLottie.playAnimation()
        }
        // 更新 UI（例如播放按钮图标）
        updatePlayPauseIcon(player.isPlaying)

        // Guard against an empty list or no matched track (-1) before indexing it.
        if (currentPlayPosition >= 0 && !currentDatas.isListEmpty()) {
            currentDatas[currentPlayPosition].isPlaying = player.isPlaying
            binding.rvAlbum.dslAdapter.notifyItemChanged(currentPlayPosition)
        }
    }

    /**
     * Toast labels for the five modes, in the same order as the icons in getPlayModeIconRes.
     */
    private fun getModeText(playMode: PlayMode): String = when (playMode) {
        PlayMode.SEQUENTIAL -> "列表播放"
        PlayMode.SINGLE_PLAY -> "单曲播放"
        PlayMode.RANDOM -> "随机播放"
        PlayMode.LIST_LOOP -> "列表循环"
        PlayMode.SINGLE_LOOP -> "单曲循环"
    }


    /**
     * ic_audio_play is shown while playing and ic_audio_pause otherwise.
     */
    private fun updatePlayPauseIcon(isPlaying: Boolean) {
        binding.imgPlay.setImageResource(
            if (isPlaying)
                R.mipmap.ic_audio_play
            else
                R.mipmap.ic_audio_pause
        )
    }


    /**
     * Posts to the UI thread, and only when the host activity is MainActivity, because the service
     * may call it from elsewhere.
     */
    private val playModeCallback = object : PlayModeCallback {
        override fun onPlayModeChanged(playMode: PlayMode) {
            if (activity is MainActivity) {
                activity?.runOnUiThread {
                    binding.imgExchangePlayMode.setImageResource(getPlayModeIconRes(playMode))
                }
            }
        }
    }

    /**
     * Registered only in playMediaItems after playId matched a track, so it stays silent when no
     * match was found.
     */
    private val playerCallback = object : PlayerStateCallback {
        override fun onPlayStateChanged(isPlaying: Boolean) {
            // 更新 UI（例如播放按钮图标）
            updatePlayPauseIcon(isPlaying)
            FloatManager.setPlaying(isPlaying)

            // Falls back to 0 when the service is gone, so the row flags below always target some
            // index.
            currentPlayPosition =
                ServiceManager.exoPlayerService?.getCurrentQueuePosition() ?: 0

            LiveEventBus.get<Boolean>("update_book_audio").post(isPlaying)

            val selectItem = currentDatas.firstOrNull { it.isSelect }

            // Moves the single selection from the previously selected row to the playing one. Two
            // rows can change, so the whole list is refreshed instead of one item.
            selectItem?.isSelect = false
            currentDatas[currentPlayPosition].isSelect = true
            currentDatas[currentPlayPosition].isPlaying = isPlaying
            binding.rvAlbum.dslAdapter.notifyDataSetChanged()
        }

        // Rewinds to 0 and pauses, then resets the seek bar, the time label and both animations to
        // match the stopped state.
        override fun onPlaybackCompleted() {
            ServiceManager.exoPlayerService?.exoPlayer?.seekTo(0)
            binding.seekBar.progress = 0
            ServiceManager.exoPlayerService?.exoPlayer?.pause()
            binding.tvCurrentPlayTime.text = "00:00"
            rotateAnim?.pause()
            binding.albumLottie.pauseAnimation()
        }
    }


    /**
     * Icon for each mode, shared by the initial binding, the mode button, the toast and
     * playModeCallback.
     */
    private fun getPlayModeIconRes(mode: PlayMode): Int = when (mode) {
        PlayMode.SEQUENTIAL -> R.mipmap.audio_play_mode_list
        PlayMode.RANDOM -> R.mipmap.audio_play_mode_random
        PlayMode.SINGLE_LOOP -> R.mipmap.audio_play_mode_single
        PlayMode.LIST_LOOP -> R.mipmap.audio_play_mode_repeat
        PlayMode.SINGLE_PLAY -> R.mipmap.audio_play_mode_once
    }


    /**
     * The service is read once; if it is null at launch the coroutine ends at once. The loop stops
     * when lifecycleScope is cancelled.
     */
    private fun startSeekBarUpdater() {
        lifecycleScope.launch {
            val player = ServiceManager.exoPlayerService ?: return@launch

            while (isActive) {
                val pos = player.currentPosition
                val dur = player.duration

                // 更新时间文字
                updateTimeText(pos, dur)

                // Example: pos 65000 and dur 180000 set max to 180000 and progress to 65000. When
                // dur is 0 or less, the bar is left as it was. When pos exceeds dur, the bar and
                // label reset and the animations pause.
                if (pos <= dur) {
                    if (dur > 0) {
                        binding.seekBar.max = dur.toInt()
                        binding.seekBar.progress = pos.toInt()
                    }
                } else {
                    binding.seekBar.progress = 0
                    binding.tvCurrentPlayTime.text = "00:00"
                    rotateAnim?.pause()
                    binding.albumLottie.pauseAnimation()
                }


                delay(1000)
            }
        }
    }


    // 当前时间 / 总时间
    private fun updateTimeText(current: Long, total: Long) {
        // Uses integer division. 125400 ms becomes 125 s and shows "02:05". Minutes do not roll
        // into hours, so 3725000 ms shows "62:05".
        fun format(ms: Long): String {
            val sec = ms / 1000
            val minutes = sec / 60
            val seconds = sec % 60
            return String.format("%02d:%02d", minutes, seconds)
        }

        binding.tvCurrentPlayTime.text = format(current)
        binding.tvTotalPlayTime.text = format(total)
    }


    /**
     * Tracks in queue order. It holds the same objects the list rows hold, so flag changes here
     * show up after notify calls.
     */
    private var currentDatas = arrayListOf<AudioAlbum>()

    override fun initObserver() {
        viewModel.albumInfo.observeKt {
            it?.apply {
                //加载封面
                ImageLoader.loadRadius(
                    requireContext(),
                    this.albumCover,
                    binding.imgCover,
                    30f,
                    R.mipmap.ic_audio_cover_default
                )
                //总音频时间
                binding.tvDuration.setTimeText(this.materialDurations ?: 0)


                ServiceManager.exoPlayerService?.setCoverArt(this.albumCover ?: "")
                // Keeps only items whose isLock is exactly false. A null isLock is dropped too,
                // because null == false is false.
                val datas = this.refBusinessList?.filter { it.isLock == false }
                // Marks the playId track before the rows are appended, so the first render already
                // shows it selected.
                datas?.firstOrNull { item -> item.id == args.audioAlbumDetailData?.playId }?.apply {
                    isSelect = true
                }
                // Each row gets an AlbumItemClickBinder that holds this fragment.
                binding.rvAlbum.append<AudioAlbumDetailDslItem>(datas, Int.MAX_VALUE) { data -> AlbumItemClickBinder(data, this@AudioAlbumDetailFragment)(this) }


                // Queueing happens only if the service is bound when the data arrives.
                if (ServiceManager.exoPlayerService != null) {
                    val data = this.refBusinessList?.filter { it.isLock == false }
                    data?.let { list ->
                        //存储数据 每一条都需要
                        // 转换所有音频项
                        currentDatas.clear()
                        currentDatas.addAll(list)
                        ServiceManager.exoPlayerService?.clearQueue()
                        currentPlayPosition = -1
                        playMediaItems(
                            this.albumCover,
                            this.albumTitle ?: "",
                            list
                        )
                        rotateAnim?.start()
                        // Registered after the queue is built, so play events refer to the new
                        // list.
                        ServiceManager.exoPlayerService?.registerOnPlayCallback(playCallback)
                        startSeekBarUpdater()

                        binding.albumLottie.playAnimation()
                        if (currentPlayPosition >= 0) {
                            list[currentPlayPosition].isPlaying = true
                            binding.rvAlbum.dslAdapter.notifyItemChanged(currentPlayPosition)
                        }

                    }

                }

            }
        }

        // Resource-list path: uses the whole list without the lock filter. Cover and subtitle come
        // from the navigation arguments, and the total is summed from the items.
        viewModel.bookResourceListInfo.observeKt {
            it?.let { list ->
                currentDatas.clear()
                currentDatas.addAll(list)
                LogUtils.e("ggggggggggggggggggggg=====" + list.size)
                ImageLoader.loadRadius(
                    requireContext(),
                    args.audioAlbumDetailData?.albumCover,
                    binding.imgCover,
                    30f,
                    R.mipmap.ic_audio_cover_default
                )
                //总音频时间
                binding.tvDuration.setTimeText(sumDuration(list))

                ServiceManager.exoPlayerService?.setCoverArt(args.audioAlbumDetailData?.albumCover ?: "")

                // Selecting on currentDatas also marks the item inside list, because addAll stored
                // the same object references.
                currentDatas.firstOrNull { item -> item.id == args.audioAlbumDetailData?.playId }?.apply {
                    isSelect = true
                }
                // Rows on this path get a PageItemClickBinder instead of AlbumItemClickBinder.
                binding.rvAlbum.append<AudioAlbumDetailDslItem>(currentDatas, Int.MAX_VALUE) { data -> PageItemClickBinder(data, this@AudioAlbumDetailFragment)(this) }
                if (ServiceManager.exoPlayerService != null) {
                    ServiceManager.exoPlayerService?.clearQueue()
                    currentPlayPosition = -1

                    playMediaItems(
                        args.audioAlbumDetailData?.albumCover,
                        args.audioAlbumDetailData?.name ?: "",
                        list
                    )
                    rotateAnim?.start()
                    ServiceManager.exoPlayerService?.registerOnPlayCallback(playCallback)
                    binding.albumLottie.playAnimation()
                    startSeekBarUpdater()
                    // getOrNull leaves the list untouched when currentPlayPosition is still -1.
                    list.getOrNull(currentPlayPosition)?.isPlaying = true
                    // Updates the floating player and broadcasts true on update_book_audio right
                    // after queueing.
                    ServiceManager.exoPlayerService?.refreshFloatingPlay()
                    LiveEventBus.get<Boolean>("update_book_audio").post(true)
                    if (currentPlayPosition >= 0) {
                        binding.rvAlbum.dslAdapter.notifyItemChanged(currentPlayPosition)
                    }
                }

            }
        }
    }

    /**
     * Null durations are skipped: durations of 120, null and 95 give 215.
     */
    private fun sumDuration(data: List<AudioAlbum>): Int {
        return data.filter { it.materialDuration != null }.sumOf { it.materialDuration ?: 0 }
    }

    /**
     * Inflates with the fragment's own layoutInflater and no container, so the view is not
     * attached here.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAudioAlbumDetailBinding {
        return FragmentAudioAlbumDetailBinding.inflate(layoutInflater)
    }

    /**
     * Dark status-bar text and a white navigation bar. The window's navigation bar colour is also
     * set directly.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.white)
            .init()
        activity?.window?.setNavigationBarColor(
            ContextCompat.getColor(requireContext(), R.color.white)
        )
    }

    /**
     * Builds one MediaItem per album, in the same order, so queue indices match list indices. A
     * null path becomes an empty URI, and every item shares the artwork and subtitle.
     */
    private fun convertToMediaItems(
        artworkUri: String?, subtitle: String?, audioList: List<AudioAlbum>
    ): List<MediaItem> {
        return audioList.map { album ->
            MediaItem.Builder().setUri(Uri.parse(album.materialPath ?: "")).setMediaMetadata(
                MediaMetadata.Builder()
                    .setArtworkUri(Uri.parse(artworkUri ?: ""))
                    .setTitle(album.businessName)
                    .setSubtitle(subtitle)
                    .build()
            ).build()
        }
    }

    private fun playMediaItems(artworkUri: String?, subtitle: String?, albums: List<AudioAlbum>) {
        convertToMediaItems(artworkUri, subtitle, albums).apply mediaItems@{
            // This return, like the one below, leaves playMediaItems itself, because apply is an
            // inline lambda. An empty list leaves the service queue untouched.
            if (isEmpty()) return
            ServiceManager.exoPlayerService?.apply {
                clearQueue()
                addMediaItems(this@mediaItems)
                // When no album has playId, the method returns before the position is set or
                // playerCallback is registered.
                val targetAlbum =
                    albums.find { it.id == args.audioAlbumDetailData?.playId } ?: return
                currentPlayPosition = albums.indexOf(targetAlbum)
                // Seeks the queue to the same index stored in currentPlayPosition.
                setPosition(albums.indexOf(targetAlbum))
                ServiceManager.exoPlayerService?.registerPlayerStateCallback(playerCallback)
            }
        }
    }


    /**
     * Unregisters all three service callbacks and stops the animator before super.onDestroy, so
     * the service no longer calls into this view.
     */
    override fun onDestroy() {
        seekJob?.cancel()
        seekJob = null
        ServiceManager.exoPlayerService?.unregisterPlayerStateCallback()
        ServiceManager.exoPlayerService?.unregisterPlayModeCallback()
        ServiceManager.exoPlayerService?.unregisterOnPlayerCallback()

        rotateAnim?.cancel()
        rotateAnim = null

        binding.seekBar.setOnSeekBarChangeListener(null)
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Counterpart of hideFloatingButton in initView: leaving the screen shows the floating
        // button with this album's cover.
        ServiceManager.exoPlayerService?.showFloatingButton(args.audioAlbumDetailData?.albumCover ?: "")
    }

}
