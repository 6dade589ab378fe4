/*
 * Shows one audio album for a task from the launching EarDeliver. The album is loaded through
 * SignupViewModel and merged with the AudioProvider cache. Its tracks are turned into MediaItems
 * queued on the shared ExoPlayerService, and the player's state is mirrored onto the list, seek
 * bar, rotating record image and Lottie animation. Three callback objects registered on the
 * service (state, play mode, play events) carry changes back to the screen, and onDestroy
 * unregisters them. The bottom task button's text works as the progress state: "请完成收听" until every
 * track is completed, then "去打卡", which auto-clicks the completion request. signupAgain restores
 * the first state and restarts from track 0.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.animation.ObjectAnimator
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbum
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.databinding.ActivityAudioAlbumDetailBinding
import com.lorlavio.classroom.popup.AudioSpeedPop
import com.lorlavio.classroom.popup.CommonPop
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.cache.AudioProvider
import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.extension.addBackPressInterceptor
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.makeGone
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.core.extension.serializable
import com.lorlavio.classroom.refactor.core.extension.setDrawableLeft
import com.lorlavio.classroom.refactor.core.extension.setTimeText
import com.lorlavio.classroom.refactor.core.extension.toCroppedBitmapWithHeightLimit
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.CompleteTaskBean
import com.lorlavio.classroom.refactor.entity.EarDeliver
import com.lorlavio.classroom.refactor.entity.PosterBean
import com.lorlavio.classroom.refactor.entity.PosterConfigInfoBean
import com.lorlavio.classroom.refactor.entity.PosterInfoBean
import com.lorlavio.classroom.refactor.ui.dlsitem.AudioDetailDslItem
import com.lorlavio.classroom.refactor.ui.popup.SignDynamicSharePop
import com.lorlavio.classroom.refactor.ui.popup.showTryLearningResultPop
import com.lorlavio.classroom.refactor.ui.viewmodel.SignupViewModel
import com.lorlavio.classroom.refactor.utils.BitmapUtils
import com.lorlavio.classroom.refactor.utils.DateUtils
import com.lorlavio.classroom.refactor.utils.float_.FloatManager
import com.lorlavio.classroom.service.ExoPlayerService
import com.lorlavio.classroom.service.ExoPlayerService.PlayMode
import com.lorlavio.classroom.utils.AppSystemUtils
import com.lorlavio.classroom.utils.ImageLoader
import com.lorlavio.classroom.utils.ServiceManager
import com.lorlavio.classroom.utils.SysDictCacheManager.getSysDictList
import com.lorlavio.classroom.utils.ToastCustomer
import com.lorlavio.classroom.viewmodel.SysDictType
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.Locale

class AudioAlbumDetailActivity : BaseActivity<ActivityAudioAlbumDetailBinding, SignupViewModel>() {

    /**
     * Navigation bar height in pixels, read once in applyBottomInset and added to the bottom bar
     * height and both bottom paddings.
     */
    private var navigationBottomInset = 0

    /**
     * Album after merging with the AudioProvider cache in initData; null until that first result
     * arrives, so the back-press cover falls back to an empty string.
     */
    internal var albumCacheInfo: AudioAlbumInfo? = null

    private var rotateAnim: ObjectAnimator? = null

    /**
     * Starts from earDeliver.taskCompleted, becomes true when the completion request answers, and
     * goes back to false in signupAgain; togglePlayPause, initData and initActionView branch on
     * it.
     */
    internal var taskCompleted = false

    /**
     * Index into currentDatas and the adapter list of the track the service is playing; -1 means
     * none. It is reset before each queue rebuild and refreshed from the service's
     * currentQueuePosition on every state change.
     */
    internal var currentPlayPosition = -1

    /**
     * Option id passed to AudioSpeedPop as the initially selected speed.
     */
    var selectSpeedId = 3

    /**
     * Copy of the album's track list in queue order, so a queue index from the service can be used
     * directly to flag the matching row.
     */
    private var currentDatas = ArrayList<AudioAlbum>()

    /**
     * Called by the service on play/pause changes. It runs the completion check, syncs icons and
     * the floating button, then moves the single selected flag to the current row and scrolls it
     * into view.
     */
    private val playerCallback = object : ExoPlayerService.PlayerStateCallback {
        override fun onPlayStateChanged(isPlaying: Boolean) {
            Logger.d("onPlayStateChanged ===> ",isPlaying.toString())
            // UI 更新逻辑
            checkCompleted()
            updatePlayPauseIcon(isPlaying)
            ServiceManager.exoPlayerService?.setFloatUiChange(isPlaying)
            // A null service gives -1, which stops the row update below.
            currentPlayPosition = ServiceManager.exoPlayerService?.currentQueuePosition?:-1
            LiveEventBus.get<Any>("update_book_audio").post(isPlaying)

            //界面更新
            val selectData = currentDatas.firstOrNull { it.isSelect}
            selectData?.isSelect = false

            if (currentPlayPosition == -1) {
                return
            }

            // The queue index is used directly on currentDatas, so the queue and this list must
            // have been built from the same refBusinessList, as initData does.
            currentDatas[currentPlayPosition].isSelect = true
            currentDatas[currentPlayPosition].isPlaying = isPlaying
            mBinding.rvAlbum.dslAdapter.notifyDataSetChanged()

            // Target offset is a fixed header height plus one fixed row height per track, minus
            // the viewport, so the current row ends up near the bottom edge. Example with dp_457 =
            // 457 px, dp_66 = 66 px and a 500 px viewport: track 3 gives 457 + 198 − 500 = 155;
            // track 0 gives −43, which the scroll view keeps inside its content range.
            val scrollY = resources.getDimensionPixelSize(R.dimen.dp_457) + (resources.getDimensionPixelSize(R.dimen.dp_66) * currentPlayPosition) - mBinding.nestedScrollView.height
            mBinding.nestedScrollView.scrollTo(0, scrollY)
        }

        // Rewinds to the start and pauses instead of letting playback end, then resets the seek
        // bar, the time label and both animations to match.
        override fun onPlaybackCompleted() {
            // 播放完成的特殊处理
            ServiceManager.exoPlayerService?.exoPlayer?.seekTo(0)
            mBinding.seekBar.progress = 0
            ServiceManager.exoPlayerService?.exoPlayer?.pause()
            mBinding.tvCurrentPlayTime.text = "00:00"
            rotateAnim?.pause()
            mBinding.albumLottie.pauseAnimation()
            Logger.d("ExoPlayerService","播放完毕测试")
        }
    }
    private val playModeCallback = object : ExoPlayerService.PlayModeCallback {
        override fun onPlayModeChanged(playMode: PlayMode) {
            // Posts to the main thread because the icon change touches views and the callback's
            // calling thread is not fixed here.
            runOnUiThread {
                when(playMode){
                    PlayMode.SEQUENTIAL -> {
                        mBinding.imgExchangePlayMode.setImageResource(R.mipmap.audio_play_mode_list)
                    }
                    PlayMode.RANDOM -> {
                        mBinding.imgExchangePlayMode.setImageResource(R.mipmap.audio_play_mode_random)
                    }
                    PlayMode.SINGLE_LOOP -> {
                        mBinding.imgExchangePlayMode.setImageResource(R.mipmap.audio_play_mode_single)
                    }
                    PlayMode.LIST_LOOP -> {
                        mBinding.imgExchangePlayMode.setImageResource(R.mipmap.audio_play_mode_repeat)
                    }
                    PlayMode.SINGLE_PLAY -> {
                        mBinding.imgExchangePlayMode.setImageResource(R.mipmap.audio_play_mode_once)
                    }

                    else -> {}
                }
            }
        }
    }
    /**
     * Play-event callback, registered at most once in initData. It starts the record and Lottie
     * animations when the player reports not playing, pauses them when it reports playing, then
     * flags the current row's isPlaying with the same value.
     */
    private val playCallback =  object : ExoPlayerService.PlayCallback {
            override fun onPlay(exoPlayer: ExoPlayer) {
                if (exoPlayer.isPlaying){
                    rotateAnim?.pause()
                    mBinding.albumLottie.pauseAnimation()
                }else{
                    rotateAnim?.start()
                    mBinding.albumLottie.playAnimation()
                }
                LiveEventBus.get<Any>("update_book_audio").post(exoPlayer.isPlaying)

                if (currentPlayPosition == -1) {
                    return
                }

                // Reads the tracks back from the adapter's data items, skipping any item whose
                // data is not an AudioAlbum, so the index matches only while every row holds a
                // track.
                val data = mBinding.rvAlbum.dslAdapter.getDataList(true).mapNotNull {
                        if (it.itemData is AudioAlbum) it.itemData as AudioAlbum else null
                    }
                data[currentPlayPosition].isPlaying = exoPlayer.isPlaying
                mBinding.rvAlbum.dslAdapter.notifyItemChanged(currentPlayPosition)
            }

        }
    /**
     * Evaluated on every access; when the intent has no EarDeliver extra, or one of another type,
     * a new default EarDeliver is returned.
     */
    internal val earDeliver: EarDeliver get() = intent?.serializable as? EarDeliver ?: EarDeliver()

    override fun initView() {
        //任务完成标识
        taskCompleted = earDeliver.taskCompleted
        // Closes any floating player and stores "show_float" = false before this screen binds to
        // the service.
        FloatManager.exit()
        CacheManager.getInstance().put("show_float", false)
        // The service setup in setExoplayerAttr runs inside the callback given to
        // ServiceManager.init, not directly here.
        ServiceManager.init(MyApplication.instance()) {
            setExoplayerAttr()
        }

        // One turn every 2000 ms, repeated forever with a linear interpolator, so the record image
        // turns at a constant 180 degrees per second while started.
        rotateAnim = ObjectAnimator.ofFloat(mBinding.imgRecord, "rotation", 0f, 360f).apply {
            duration = 2000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        // Turning off nested scrolling lets the outer NestedScrollView handle all scrolling, so
        // the row-offset arithmetic in playerCallback applies to that one scroll position.
        mBinding.rvAlbum.isNestedScrollingEnabled = false
        // Lets content draw into the bottom padding added by applyBottomInset, so rows scroll
        // under the action bar and the last row can still scroll clear of it.
        mBinding.nestedScrollView.clipToPadding = false
        applyBottomInset()

        // On back, keeps playback alive in a floating button when the player is playing, otherwise
        // removes the floating button, and then always finishes.
        addBackPressInterceptor {
            if (ServiceManager.exoPlayerService?.exoPlayer?.isPlaying == true) {
                ServiceManager.exoPlayerService?.showFloatingButton(albumCacheInfo?.albumCover?:"")
            } else {
                ServiceManager.exoPlayerService?.exitFloatingButton()
            }
            finish()
        }

    }

    /**
     * Grows the bottom action bar and the scroll view padding by the navigation bar height.
     * Example: a 48 px bar with dp_84 = 84 px and dp_20 = 20 px gives a 132 px bar with 68 px
     * bottom padding, and a 132 px scroll padding that matches the bar.
     */
    private fun applyBottomInset() {
        navigationBottomInset = AppSystemUtils.getNavigationBarHeight(this)
        mBinding.bottomActionBar.layoutParams = mBinding.bottomActionBar.layoutParams.apply {
            height = resources.getDimensionPixelSize(R.dimen.dp_84) + navigationBottomInset
        }
        mBinding.bottomActionBar.setPadding(
            mBinding.bottomActionBar.paddingLeft,
            mBinding.bottomActionBar.paddingTop,
            mBinding.bottomActionBar.paddingRight,
            resources.getDimensionPixelSize(R.dimen.dp_20) + navigationBottomInset
        )
        mBinding.nestedScrollView.setPadding(
            mBinding.nestedScrollView.paddingLeft,
            mBinding.nestedScrollView.paddingTop,
            mBinding.nestedScrollView.paddingRight,
            resources.getDimensionPixelSize(R.dimen.dp_84) + navigationBottomInset
        )
        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        // isNavigationBarContrastEnforced exists only from Android Q, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
    }

    /**
     * Hands the task context to the service: the deliver object, completion flag, source flag and
     * the business/task/plan ids. It then registers the play-mode callback and sets list loop as
     * the default mode; initData later switches to single play when the album has exactly one
     * track.
     */
    private fun setExoplayerAttr() {
        ServiceManager.exoPlayerService?.setEarDeliver(earDeliver)
        ServiceManager.exoPlayerService?.setTaskCompleted(taskCompleted)
        ServiceManager.exoPlayerService?.setFlag(earDeliver.from)
        ServiceManager.exoPlayerService?.setCurrentAudioId(
            earDeliver.businessId,
            earDeliver.clockTaskId,
            earDeliver.clockPlanId,
            true
        )
        ServiceManager.exoPlayerService?.registerPlayModeCallback(playModeCallback)
        ServiceManager.exoPlayerService?.setPlayMode(PlayMode.LIST_LOOP)
    }


    override fun bindListener() {
        // Returning true consumes every touch on the seek bar before the SeekBar's own handling
        // sees it.
        mBinding.seekBar.setOnTouchListener { v, event -> true }

        mBinding.imgExchangeSpeed.click {
            // The pop gets the current speed id; the selection listener wraps this activity.
            AudioSpeedPop(this,selectSpeedId).apply {
                selectActionListener = AudioAlbumDetailSpeedSelector(this@AudioAlbumDetailActivity)
            }.showT(false, false, false)
        }

        mBinding.imgNext.click {
            ServiceManager.exoPlayerService?.next()
        }

        mBinding.imgPreview.click {
            ServiceManager.exoPlayerService?.previous()
        }

        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Seeks only when tracking stops, using the bar's progress, which startSeekBarUpdater
            // keeps in milliseconds with max set to the duration.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                ServiceManager.exoPlayerService?.seekTo(seekBar?.progress?.toLong() ?: 0)
            }
        })

        // Cycles the mode in a fixed order: SEQUENTIAL, RANDOM, SINGLE_LOOP, LIST_LOOP,
        // SINGLE_PLAY, then back to SEQUENTIAL. It sets the mode on the service, toasts its label
        // and updates the icon from the same mapping used by playModeCallback.
        mBinding.imgExchangePlayMode.click {
            ServiceManager.exoPlayerService?.let {
                var mode = it.getPlayMode()
                when(mode){
                    PlayMode.SEQUENTIAL -> {
                        mode = PlayMode.RANDOM
                    }
                    PlayMode.RANDOM -> {
                        mode = PlayMode.SINGLE_LOOP
                    }
                    PlayMode.SINGLE_LOOP -> {
                        mode = PlayMode.LIST_LOOP
                    }
                    PlayMode.LIST_LOOP -> {
                        mode = PlayMode.SINGLE_PLAY
                    }
                    PlayMode.SINGLE_PLAY -> {
                        mode = PlayMode.SEQUENTIAL
                    }
                }
                it.setPlayMode(mode)

                ToastCustomer.show(getModeText(mode),getPlayModeIconRes(mode))
                mBinding.imgExchangePlayMode.setImageResource(getPlayModeIconRes(mode))

            }
        }

        mBinding.csPlay.click {
            togglePlayPause()
        }

        mBinding.clDoTask.click {
            // Acts only after checkCompleted has set the "去打卡" text; the request's result flips
            // taskCompleted to true.
            if (mBinding.tvDoTask.text == "去打卡") {
                mViewModel.clockTaskComplete(earDeliver.clockTaskId).observe(this) {
                    taskCompleted = true
                }
            }
        }
        mBinding.llPostNews.click {
            // "重新打卡" is set only by initActionView for a completed TRY_LEARN task; otherwise the
            // click opens PublishDynamicActivity with both ids and a cached snapshot of the scroll
            // view, its height limited to dp_250.
            if (mBinding.tvPostNews.text == "重新打卡"){
                checkSignupAgain()
            }else{

                jump(PublishDynamicActivity::class.java, Bundle().apply {
                    putInt("clockPlanId", earDeliver.clockPlanId)
                    putInt("clockTaskId",earDeliver.clockTaskId)
                    putString("post",
                        BitmapUtils.saveToCacheSmart(
                            mBinding.nestedScrollView.toCroppedBitmapWithHeightLimit(
                                cornerRadius = resources.getDimensionPixelSize(R.dimen.dp_100).toFloat(),
                                maxHeight = resources.getDimensionPixelSize(R.dimen.dp_250).toFloat(),
                                paddingDp = resources.getDimensionPixelSize(R.dimen.dp_12),
                                backgroundColor = color(R.color.white)
                            ),this@AudioAlbumDetailActivity
                        )
                    )
                    putTyped("ear")
                })
            }
        }
        mBinding.llShare.click {
            // "回到打卡计划" appears with the same TRY_LEARN branch and simply closes the screen;
            // otherwise a poster is built from the plan's poster config and the task check.
            if (mBinding.tvShare.text == "回到打卡计划"){
                finish()
            }else{
                showLoading("海报生成中")
                // The second request starts only after the first answers, and createPoster needs
                // both results to be non-null.
                mViewModel.posterConfig(earDeliver.clockPlanId).observe(this) { posterConfigInfo ->
                    mViewModel.checkCompleteTsk(earDeliver.clockPlanId, earDeliver.clockTaskId).observe(this) { checkCompleteTask ->
                        createPoster(posterConfigInfo!!, checkCompleteTask!!)
                    }
                }
                // Hides the loading indicator after 1.5 s whatever state the requests are in;
                // createPoster also hides it once templates are loaded.
                it.postDelayed({
                    stopLoading()
                },1500L)
            }
        }
    }

    internal fun showTryLearningResultPop() {
        mViewModel.checkCompleteTsk(earDeliver.clockPlanId)
            .observe(this){
                // todayStudyTime is multiplied by 1000 and subtracted from now, giving a start
                // timestamp in milliseconds. Example: 90 gives now − 90 000, and a null result
                // gives 0.
                val clockTime = it?.todayStudyTime?.let { System.currentTimeMillis() - (it * 1000L)}?:0L
                showTryLearningResultPop(
                    this, clockTime,
                ){ pop -> pop.onClickListener = {
                    signupAgain()
                } }
            }
    }

    /**
     * With the task completed and the queue at index 0 or none (-1, also when the service is
     * missing), it only controls the player. It resumes if anything has played before, otherwise
     * it starts track 0 and the seek updater. In every other case it also toggles the animations,
     * icon and floating UI.
     */
    private fun togglePlayPause() {
        if (taskCompleted) {
            val currentIndex = ServiceManager.exoPlayerService?.getCurrentPositionInQueue() ?: -1
            if(currentIndex<=0){
                ServiceManager.exoPlayerService?.exoPlayer?.let { exoPlayer ->
                    if (exoPlayer.isPlaying) {
                        exoPlayer.pause()
                    } else {
                        if (ServiceManager.exoPlayerService?.hasEverPlayed == true) {
                            exoPlayer.play()  // 真正的继续播放
                        } else {
                            ServiceManager.exoPlayerService?.setPosition(0)
                            startSeekBarUpdater()
                        }
                    }
                } ?: return
                return
            }
        }

        ServiceManager.exoPlayerService?.exoPlayer?.let { exoPlayer ->
            if (exoPlayer.isPlaying) {
                exoPlayer.pause()
                rotateAnim?.pause()
                mBinding.albumLottie.pauseAnimation()
            } else {
                exoPlayer.play()
                rotateAnim?.start()
                mBinding.albumLottie.playAnimation()
            }
            updatePlayPauseIcon(exoPlayer.isPlaying)
            ServiceManager.exoPlayerService?.setFloatUiChange(exoPlayer.isPlaying)
        }
    }

    private fun getModeText(mode: PlayMode) = when (mode) {
        PlayMode.SEQUENTIAL -> "列表播放"
        PlayMode.RANDOM -> "随机播放"
        PlayMode.SINGLE_LOOP -> "单曲循环"
        PlayMode.LIST_LOOP -> "列表循环"
        PlayMode.SINGLE_PLAY -> "单曲播放"

    }

    /**
     * Each call launches another loop in lifecycleScope that polls the service once per second
     * until the lifecycle ends; loops started earlier keep running. The service is captured once,
     * so nothing runs when it is null at launch.
     */
    internal fun startSeekBarUpdater() {
        lifecycleScope.launch {
            ServiceManager.exoPlayerService?.let { service ->
                while (isActive) {
                    val position = service.currentPosition
                    val duration = service.duration
                    updateTimeText(position, duration)
                    when {
                        // Example: position 65 000 and duration 180 000 set max 180 000 and
                        // progress 65 000. A zero or negative duration leaves the bar as it was,
                        // and a position past the duration resets the bar, the time label and both
                        // animations.
                        position <= duration -> {
                            if (duration > 0) {
                                mBinding.seekBar.max = duration.toInt()
                                mBinding.seekBar.progress = position.toInt()
                            }
                        }
                        else -> {
                            mBinding.seekBar.progress = 0
                            mBinding.tvCurrentPlayTime.text = "00:00"
                            rotateAnim?.pause()
                            mBinding.albumLottie.pauseAnimation()

                        }
                    }
                    delay(1000)
                }
            }
        }
    }

    // 根据播放状态动态切换播放/暂停图标
    private fun updatePlayPauseIcon(isPlaying: Boolean) {
        val iconRes = if (isPlaying) R.mipmap.ic_audio_play else R.mipmap.ic_audio_pause
        mBinding.imgPlay.setImageResource(iconRes)
    }

    /**
     * Writes both labels as minutes:seconds from milliseconds; minutes are not wrapped into hours.
     */
    private fun updateTimeText(position: Long, duration: Long) {
        // 当前时间（始终更新）
        fun Long.format(): String {
            // Example: 65 000 ms gives 65 s, shown as "01:05"; 3 725 000 ms gives 62 min 5 s,
            // shown as "62:05".
            val totalSeconds = this / 1000
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
        mBinding.tvCurrentPlayTime.text = position.format()

        // 总时间（非0时更新）
        mBinding.tvTotalPlayTime.text = when {
            duration <= 0 -> "00:00"
            else -> duration.format()
        }

    }

    /**
     * Loads the album, merges it into the cache, fills the list and action area, then rebuilds the
     * service queue. After that it picks where to start: the row matching appMaterialId, a resume
     * prompt for the last played track, or track 0. For a completed task without appMaterialId
     * nothing starts.
     */
    override fun initData() {
        mViewModel.getAlbumData(earDeliver.businessId,201,3).observe(this){
            it?.let{
                // From here on albumCacheInfo, not the raw response, feeds the list, the service
                // and later saves in signupAgain.
                albumCacheInfo = AudioProvider.syncCacheAudioData(earDeliver.businessId,it)
                // Only an album with exactly one track switches to single play, overriding the
                // list-loop default from setExoplayerAttr.
                if (albumCacheInfo?.refBusinessList?.isNotEmpty() == true && albumCacheInfo?.refBusinessList?.size == 1){
                    ServiceManager.exoPlayerService?.setPlayMode(PlayMode.SINGLE_PLAY)
                }
                // Marks every track completed so checkCompleted and the rows treat a finished task
                // as fully listened.
                if (taskCompleted){
                    albumCacheInfo?.refBusinessList?.forEach {
                        it.isCompleted = true
                    }
                }
                //将专辑数据存入播放器中
                ServiceManager.exoPlayerService?.setAlbumData(albumCacheInfo)
                earDeliver.albumCover = albumCacheInfo?.albumCover?:""
                ImageLoader.loadRadius(this,albumCacheInfo?.albumCover,mBinding.imgCover,30f,
                    R.mipmap.ic_audio_cover_default)

                mBinding.tvDuration.setTimeText(albumCacheInfo?.materialDurations?:0)

                ServiceManager.exoPlayerService?.updateCurrentCover(albumCacheInfo?.albumCover?:"")
                ServiceManager.exoPlayerService?.refreshFloatingCover()
                //设置列表
                mBinding.rvAlbum.append<AudioDetailDslItem>(albumCacheInfo?.refBusinessList, Int.MAX_VALUE)
                initActionView()

                // Everything below needs the service; without it the screen shows data but queues
                // nothing.
                if (ServiceManager.exoPlayerService != null){
                    val refBusinessList = albumCacheInfo?.refBusinessList
                    if (refBusinessList != null) {
                        currentDatas.clear()
                        currentDatas.addAll(refBusinessList)

                        ServiceManager.exoPlayerService?.clearQueue()
                        // Reset before rebuilding the queue so a stale index is never applied to
                        // the new list.
                        currentPlayPosition = -1
                        playMediaItems(
                            albumCacheInfo?.albumCover,
                            albumCacheInfo?.albumTitle?:"",
                            refBusinessList
                        )
                        rotateAnim?.start()
                    }else{
                        return@observe
                    }

                    if (earDeliver.appMaterialId == null){
                        if (taskCompleted){
                            return@observe
                        }else{
                            // A track flagged isLastPlayback triggers the "欢迎回来" prompt. Its
                            // cancel button shows the try-learning result pop, and its confirm
                            // button resumes at that track's index in currentDatas.
                            val lastPlaybackAlbum = albumCacheInfo?.refBusinessList?.firstOrNull { it.isLastPlayback }

                            if (lastPlaybackAlbum != null){
                                Logger.d("lastPlaybackAlbum ==>", Gson().toJson(lastPlaybackAlbum))
                                // currentDuration is in seconds, so it is multiplied by 1000 for
                                // DateUtils.formatDuration.
                                val message = "上次播放到${lastPlaybackAlbum.businessName}\n${DateUtils.formatDuration(lastPlaybackAlbum.currentDuration * 1000L)}"
                                CommonPop(this,"欢迎回来",message,"重新学习","继续学习", -1).apply {
                                    cancelListener = {
                                        showTryLearningResultPop()
                                    }
                                    confirmListener = {
                                        ServiceManager.exoPlayerService?.setPosition(currentDatas.indexOf(lastPlaybackAlbum))
                                        startSeekBarUpdater()
                                    }
                                }.showT(false, false, false, false, false, true)
                            }else{
                                ServiceManager.exoPlayerService?.setPosition(0)
                                startSeekBarUpdater()
                                // Registers the play-event callback only once, using the service's
                                // own flag.
                                if (ServiceManager.exoPlayerService?.isRegisteredPlayCallback != true){
                                    ServiceManager.exoPlayerService?.registerOnPlayCallback(playCallback)
                                }
                                mBinding.albumLottie.playAnimation()

                                // Marks the current row playing only when an earlier state
                                // callback has already set currentPlayPosition.
                                if (currentPlayPosition != -1){
                                    refBusinessList[currentPlayPosition].isPlaying = true
                                    mBinding.rvAlbum.dslAdapter.notifyItemChanged(currentPlayPosition)
                                }
                            }

                        }
                    }else{
                        // Starts at index 0 and takes the last row whose appMaterialId matches, so
                        // with no match playback begins at the first track.
                        var currentIndex = 0
                        albumCacheInfo?.refBusinessList?.forEachIndexed { index, audio ->
                            if (audio.appMaterialId == earDeliver.appMaterialId) {
                                currentIndex = index
                            }
                        }
                        Logger.d("currentIndex",currentIndex.toString())
                        ServiceManager.exoPlayerService?.setPosition(currentIndex)
                        startSeekBarUpdater()
                    }
                }

            }
        }
    }


    private fun getPlayModeIconRes(mode: PlayMode): Int = when (mode) {
        PlayMode.SEQUENTIAL -> R.mipmap.audio_play_mode_list
        PlayMode.RANDOM -> R.mipmap.audio_play_mode_random
        PlayMode.SINGLE_LOOP -> R.mipmap.audio_play_mode_single
        PlayMode.LIST_LOOP -> R.mipmap.audio_play_mode_repeat
        PlayMode.SINGLE_PLAY -> R.mipmap.audio_play_mode_once
    }

    // 数据转换函数
    private fun convertToMediaItems(artworkUri:String?,title:String?,audioList: List<AudioAlbum>): List<MediaItem> {
        return audioList
            .map { audio ->
                MediaItem.Builder()
                    .setUri(Uri.parse(audio.materialPath.orEmpty()))
                    .setMediaMetadata(
                        MediaMetadata.Builder()
                            .setArtworkUri(Uri.parse(artworkUri?:""))
                            .setTitle(audio.businessName)
                            .setTrackNumber(audio.id)
                            .setSubtitle(title)
                            .build()
                    )
                    .build()
            }
    }

    /**
     * Does nothing for an empty list. Otherwise it replaces the queue with the new items and
     * registers playerCallback, so row updates only arrive once a queue exists.
     */
    private fun playMediaItems(artworkUri:String?,title:String?,albums: List<AudioAlbum>) {
        val mediaItems = convertToMediaItems(artworkUri,title,albums)
        if (mediaItems.isNotEmpty()) {
            ServiceManager.exoPlayerService?.apply {
                clearQueue()
                addMediaItems(mediaItems)
                ServiceManager.exoPlayerService?.registerPlayerStateCallback(playerCallback)
            }
        }
    }

    /**
     * Drops all three callbacks so the service no longer calls into this finished screen. Playback
     * itself is left running.
     */
    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.exoPlayerService?.unregisterPlayerStateCallback()
        ServiceManager.exoPlayerService?.unregisterPlayModeCallback()
        ServiceManager.exoPlayerService?.unregisterOnPlayerCallback()
        // A missing service or player also counts as not playing. Resetting hasEverPlayed then
        // makes the next completed-task toggle start from track 0 instead of resuming.
        if (ServiceManager.exoPlayerService?.exoPlayer?.isPlaying == null || ServiceManager.exoPlayerService?.exoPlayer?.isPlaying == false){
            ServiceManager.exoPlayerService?.setHasEverPlayed(false)
        }
    }

    /**
     * Picks the bottom actions. A completed TRY_LEARN task gets "重新打卡" and "回到打卡计划" without icons.
     * Any other completed task gets the sign-up-again view. An open task gets the greyed "请完成收听"
     * button, which checkCompleted later upgrades.
     */
    private fun initActionView() {
        val actType = earDeliver.actType
        if(actType == "TRY_LEARN" && taskCompleted){
            mBinding.tvPostNews.apply {
                setDrawableLeft(null, 0)
                text = "重新打卡"
            }
            mBinding.llPostNews.makeVisible()
            mBinding.tvShare.apply {
                setDrawableLeft(null, 0)
                text = "回到打卡计划"
            }
            mBinding.llShare.makeVisible()
            return
        }

        if (taskCompleted) {
           setSignupAgainView()
        } else {
            mBinding.shadowDoTask.setBackgroundResource(R.drawable.shape_bg_c8c8c8_max)
            mBinding.tvDoTask.text = "请完成收听"
            mBinding.tvDoTask.setTextColor(color(R.color.color_59000000))
            mBinding.tvDoTask.setBackgroundResource(R.drawable.shape_bg_ebebeb_max)
            mBinding.clDoTask.makeVisible()
        }
    }

    internal fun setSignupAgainView() {
        // Clearing the text matters: checkCompleted and the clDoTask click both match on this
        // text, so an empty value turns both off.
        mBinding.tvDoTask.text = ""
        mBinding.clDoTask.makeGone()
        mBinding.xToolBar.showActionText(true)
        posterConfig(earDeliver.clockPlanId)
        // The toolbar action becomes the entry to a new attempt through the same limit check as
        // the post button.
        mBinding.xToolBar.setActionOnClickListener {
            checkSignupAgain()
        }
    }

    /**
     * Runs on every play-state change but acts only while the button reads "请完成收听". Once no track
     * is left with isCompleted false (an empty list also passes), it pauses playback and switches
     * the button to "去打卡". It then clicks the button itself, which sends the completion request;
     * the text change stops further runs until signupAgain.
     */
    private fun checkCompleted() {
        if (mBinding.tvDoTask.text.contains("请完成收听")) {
            val data = mBinding.rvAlbum.dslAdapter.getDataList(true).mapNotNull {
                if (it.itemData is AudioAlbum) it.itemData as AudioAlbum else null
            }
            val isTaskCompleted = data.filter { !it.isCompleted }.isEmpty()
            if (isTaskCompleted) {
                ServiceManager.exoPlayerService?.pause()
                mBinding.shadowDoTask.setBackgroundResource(R.drawable.shape_bg_theme_max)
                mBinding.tvDoTask.text = "去打卡"
                mBinding.tvDoTask.setTextColor(color(R.color.white))
                mBinding.tvDoTask.setBackgroundResource(R.drawable.shape_bg_gradient_ff9b1d_ffc849_max)
                mBinding.clDoTask.makeVisible()
                mBinding.clDoTask.performClick()
            }
        }
    }

    /**
     * A poster status of 1 restyles the post-news button with the theme colours and icon and
     * reveals share; post-news is shown for any result.
     */
    private fun posterConfig(clockPlanId:Int?){
        mViewModel.posterConfig(clockPlanId).observe(this){
            if (it?.posterConfig?.status == 1){
                mBinding.vPostNews.setBackgroundResource(R.drawable.shape_bg_ffe4c3_max)
                mBinding.btnPostNews.setBackgroundResource(R.drawable.shape_bg_fff2e1_max)
                mBinding.tvPostNews.setTextColor(color(R.color.colorTheme))
                mBinding.tvPostNews.setDrawableLeft(R.drawable.ic_theme_revise,resources.getDimensionPixelSize(R.dimen.dp_4))
                mBinding.llShare.makeVisible()
            }
            mBinding.llPostNews.makeVisible()
        }
    }

    /**
     * With a study-count limit, only vipStatus 2 may start again; other users get a purchase
     * prompt naming their vipType in upper case, or "VIP" when it is missing. Without a limit it
     * restarts directly.
     */
    private fun checkSignupAgain(){
        if (earDeliver.studyNumLimit){
            mViewModel.getAppUserVip().observe(this){
                if (it?.vipStatus == 2){
                    signupAgain()
                }else{
                    CommonPop(this,"该任务打卡次数已用完，\nVIP用户可解锁无限次数打卡哟！","","取消","购买${it?.vipType?.uppercase() ?: "VIP"}",-1).apply {
                        confirmListener = {
                        }
                    }.showT(false, false, false, false, false, true)
                }
            }
        }else{
            signupAgain()
        }
    }

    /**
     * Returns the screen and the service to a not-completed state. Every track's listened time and
     * completion are cleared and saved to the cache, the album is pushed back to the service, and
     * playback restarts from track 0. taskCompleted is set to false first so setTaskCompleted
     * sends the new value.
     */
    internal fun signupAgain() {
        taskCompleted = false
        mBinding.xToolBar.showActionText(false)
        mBinding.llPostNews.makeGone()
        mBinding.llShare.makeGone()
        mBinding.shadowDoTask.setBackgroundResource(R.drawable.shape_bg_c8c8c8_max)
        mBinding.tvDoTask.text = "请完成收听"
        mBinding.tvDoTask.setTextColor(color(R.color.color_59000000))
        mBinding.tvDoTask.setBackgroundResource(R.drawable.shape_bg_ebebeb_max)
        mBinding.clDoTask.makeVisible()
        //清空播放数据
        val data = mBinding.rvAlbum.dslAdapter.getDataList(true).mapNotNull {
            if (it.itemData is AudioAlbum) it.itemData as AudioAlbum else null
        }
        data.forEach {
            it.currentDuration = 0
            it.isCompleted = false
        }
        mBinding.rvAlbum.dslAdapter.notifyDataSetChanged()
        //保存播放数据
        AudioProvider.saveAudioData(earDeliver.businessId,albumCacheInfo)
        ServiceManager.exoPlayerService?.setAlbumData(albumCacheInfo)
        ServiceManager.exoPlayerService?.setEarDeliver(earDeliver)
        ServiceManager.exoPlayerService?.setTaskCompleted(taskCompleted)
        ServiceManager.exoPlayerService?.setPosition(0,false)
        startSeekBarUpdater()
        mBinding.albumLottie.playAnimation()
    }

    /**
     * Same chained requests as the share button, but without the loading indicator or its 1.5 s
     * timeout.
     */
    internal fun completeTask(){
        mViewModel.posterConfig(earDeliver.clockPlanId).observe(this) {
            mViewModel.checkCompleteTsk(earDeliver.clockPlanId, earDeliver.clockTaskId).observe(this) { checkCompleteTask ->
                createPoster(it!!, checkCompleteTask!!)
            }
        }
    }

    /**
     * Builds the poster list from the POSTER_TEMPLATE dictionary. Type 1 takes the template whose
     * itemValue equals the configured code, type 2 takes one at random, and type 3 takes all of
     * them; any other type adds none.
     */
    internal fun createPoster(info: PosterConfigInfoBean,completeTaskBean:CompleteTaskBean){
        val posterBeans = arrayListOf<PosterBean>()
        mViewModel.getSysDictInfoAll().observe(this) {
            val posterData = getSysDictList(it, SysDictType.POSTER_TEMPLATE)
            LogUtils.e("posterData == $posterData")
            // With no dictionary entries it returns before stopLoading and before the pop is
            // shown.
            posterData ?: return@observe
            when(info.posterConfig?.posterType){
                1 -> {
                    val posterTemplateCode = posterData.firstOrNull{ it.itemValue  == info.posterConfig?.posterTemplateCode }
                    // itemName holds each template's JSON. A parse failure gives null through
                    // runCatching, and a template with a blank url is skipped rather than added.
                    val posterInfoBean = runCatching { GsonUtils.fromJson(posterTemplateCode?.itemName, PosterInfoBean::class.java) }.getOrNull()
                    if (posterInfoBean?.url.isNullOrBlank().not()){
                        posterBeans.add(PosterBean(posterInfoBean?.url!!,info,completeTaskBean))
                    }
                }
                2 -> {
                    // randomOrNull() gives null on an empty list, so no template is added then.
                    val posterTemplateCode = posterData.randomOrNull()
                    val posterInfoBean = runCatching { GsonUtils.fromJson(posterTemplateCode?.itemName, PosterInfoBean::class.java) }.getOrNull()
                    if (posterInfoBean?.url.isNullOrBlank().not()){
                        posterBeans.add(PosterBean(posterInfoBean?.url!!,info,completeTaskBean))
                    }
                }
                3 -> {
                    posterData.forEach {
                        val posterTemplateCode = it
                        val posterInfoBean = runCatching { GsonUtils.fromJson(posterTemplateCode?.itemName, PosterInfoBean::class.java) }.getOrNull()
                        if (posterInfoBean?.url.isNullOrBlank().not()){
                            posterBeans.add(PosterBean(posterInfoBean?.url!!,info,completeTaskBean))
                        }
                    }
                }
            }

            stopLoading()

            // The pop is shown even when posterBeans is empty, with a snapshot of the scroll view
            // capped at dp_150 tall and rounded corners. Cancelling it starts a new attempt
            // through signupAgain.
            SignDynamicSharePop(this,
                taskPostBitmap = mBinding.nestedScrollView.toCroppedBitmapWithHeightLimit(
                    cornerRadius = resources.getDimensionPixelSize(R.dimen.dp_100).toFloat(),
                    maxHeight = resources.getDimensionPixelSize(R.dimen.dp_150).toFloat(),
                    paddingDp = resources.getDimensionPixelSize(R.dimen.dp_12),
                    backgroundColor = color(R.color.white)
                ),
                list = posterBeans,
                info = info,
                isQuestion = false
            ).apply {
                cancelActionListener = {
                    signupAgain()
                }
            }.showT(maxHeight = ScreenUtils.getScreenHeight())
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_audio_album_detail

}
