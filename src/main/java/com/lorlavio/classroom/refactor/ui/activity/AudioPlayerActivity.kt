/*
 * Runs an audio playback screen: it loads an audio list through the view model, gives that list
 * and the user's listening settings to AudioPlayerController, and mirrors the player's state in
 * the seek bar, time labels, play/speed/mode icons and a cover/subtitles pager. Data flows
 * initData → fetchData → playAudio, which registers the list and settings with the controller,
 * keeps the string tokens it returns, and starts playback at a chosen index and offset. While the
 * screen is started, a main-thread Handler loop polls position and duration, and a Player.Listener
 * reacts to item changes, play-state changes and discontinuities; both are attached in onStart and
 * detached in onStop. A floating "STOP_FLOAT" window shows the auto-stop state, either as a time
 * countdown or as a remaining-track count.
 */
package com.lorlavio.classroom.refactor.ui.activity

import android.Manifest
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.ViewDataBinding
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.audio.AudioInfoBean
import com.lorlavio.classroom.audio.AudioInfoProvider
import com.lorlavio.classroom.audio.AudioInfoRefStore
import com.lorlavio.classroom.audio.AudioPlayerController
import com.lorlavio.classroom.audio.EdificationSettingCache
import com.lorlavio.classroom.audio.EdificationSettingProvider
import com.lorlavio.classroom.audio.EdificationSettingRefStore
import com.lorlavio.classroom.databinding.ActivityAudioPlayerBinding
import com.lorlavio.classroom.refactor.core.base.BaseActivity
import com.lorlavio.classroom.refactor.core.base.BaseFragment
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.refactor.core.event.MessageEvent
import com.lorlavio.classroom.refactor.core.utils.Constants.EventBusCode
import com.lorlavio.classroom.refactor.core.extension.addBackPressInterceptor
import com.lorlavio.classroom.refactor.core.extension.color
import com.lorlavio.classroom.refactor.core.extension.getAudioName
import com.lorlavio.classroom.refactor.core.extension.getId
import com.lorlavio.classroom.refactor.core.extension.getIntTyped
import com.lorlavio.classroom.refactor.core.extension.getTyped
import com.lorlavio.classroom.refactor.core.extension.toast
import com.lorlavio.classroom.refactor.core.extension.click
import com.lorlavio.classroom.refactor.core.extension.initial
import com.lorlavio.classroom.refactor.core.extension.makeInVisible
import com.lorlavio.classroom.refactor.core.extension.makeVisible
import com.lorlavio.classroom.refactor.core.extension.setAudioTime
import com.lorlavio.classroom.refactor.core.extension.setMargin
import com.lorlavio.classroom.refactor.core.extension.setStopTime
import com.lorlavio.classroom.refactor.core.extension.unInVisible
import com.lorlavio.classroom.refactor.core.utils.CountDownHelper
import com.lorlavio.classroom.refactor.entity.BookResourcesBean
import com.lorlavio.classroom.refactor.entity.DictCodeEnum
import com.lorlavio.classroom.refactor.entity.SkuRights
import com.lorlavio.classroom.refactor.listener.OnCountDownListener
import com.lorlavio.classroom.refactor.ui.fragment.AudioListFragment
import com.lorlavio.classroom.refactor.ui.fragment.AudioSubtitlesFragment
import com.lorlavio.classroom.refactor.ui.fragment.AudioVinylRecordFragment
import com.lorlavio.classroom.refactor.ui.popup.AudioPlaySpeedPop
import com.lorlavio.classroom.refactor.ui.popup.CommonConfirmPop
import com.lorlavio.classroom.refactor.ui.popup.EdificationSettingBottomPop
import com.lorlavio.classroom.refactor.ui.viewmodel.AudioPlayerViewModel
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewAudioLastStudyProvider
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.SidePattern

class AudioPlayerActivity : BaseActivity<ActivityAudioPlayerBinding, AudioPlayerViewModel>() {

    /**
     * Holds the list after locked items are removed and it is synced with the cache; its token
     * from setAudioInfo is cleared from AudioInfoRefStore before each new registration and is
     * passed to the list fragment.
     */
    private var audioInfoBean: AudioInfoBean? = null
    private var audioInfoBeanToken = ""
    private var settingCache: EdificationSettingCache? = null
    /**
     * Token of the registered settings cache; EdificationSettingBottomPop and AudioListFragment
     * both receive it, so it must be refreshed through playAudio before they are opened.
     */
    internal var settingCacheToken = ""
    /**
     * Starts from the IN_AUDIO_ID extra and is overwritten by initVinylAndSubtitles whenever the
     * player moves to another item; playAudio uses it to find the start index.
     */
    private var currentAudioId = 0
    /**
     * Last position in ms written by renderProgress; the fallback branch of playAudio reuses it as
     * the start offset, so a reload continues where the bar last was.
     */
    private var currentAudioPos = 0L
    private var bookResourcesBean: BookResourcesBean? = null

    /** 首次数据初始化是否已完成 */
    private var initDataDone = false

    /**
     * 点播「上次听课记录」时的初始播放进度（毫秒），只解析一次
     */
    private val bookDetailNewInitialPlaybackTimeMs: Long? by lazy {
        BookDetailNewAudioLastStudyProvider.initialPlaybackTimeMs(intent)
    }

    /** 字幕功能权益 */
    private var canSubtitlesSkuRights: SkuRights?= null
    /**
     * Tab order must match fragments: index 0 is the cover page and index 1 the subtitles page,
     * which other methods reach as fragments[1].
     */
    private val tabs = listOf("封面", "字幕")
    private val fragments: List<BaseFragment<out ViewDataBinding, AudioPlayerViewModel>> =
        listOf(AudioVinylRecordFragment.newInstance(), AudioSubtitlesFragment.newInstance())
    private var audioListFragment: AudioListFragment? = null

    /**
     * Read from the intent on every access; a missing intent gives "" or -1.
     */
    private val form get() = intent?.getTyped() ?: ""
    private val businessId get() = intent?.getId() ?: -1
    private val businessType get() = intent?.getIntTyped() ?: -1

    /**
     * The permission result is ignored, so playback goes ahead whether or not notifications are
     * granted.
     */
    private val requestNotificationPermission =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }
    /**
     * Checked at the top of the runnable, so a run that is already queued stops rescheduling
     * itself once stopProgressLoop clears it.
     */
    private var progressLoopRunning = false
    /**
     * True from touch start to touch release on the seek bar; while it is set, polling and
     * discontinuities do not redraw the bar, so the thumb does not jump back under the finger.
     */
    private var userSeeking = false
    private val progressHandler = Handler(Looper.getMainLooper())

    // 字幕滚动：只在“秒”发生变化时调用 updatePlayIndex
    private var lastSubtitleSec: Long = -1L

    private val progressRunnable = object : Runnable {
        override fun run() {
            if (!progressLoopRunning)
                return
            // Both values are clamped to zero so that negative values from the controller render
            // as an empty bar instead of a negative time.
            val dur = AudioPlayerController.duration().coerceAtLeast(0L)
            var pos = AudioPlayerController.position().coerceAtLeast(0L)
            if (!userSeeking) {
                renderProgress(pos, dur)
                // Example: positions 12,345, 12,545 and 12,745 ms all give second 12, so the
                // subtitle index is only pushed once, and again when the position reaches 13,000.
                val sec = pos / 1000L
                if (sec != lastSubtitleSec) {
                    lastSubtitleSec = sec

                    // Subtitles are only advanced while the subtitles page is the current page.
                    val vpost = mBinding.viewPager.currentItem
                    if (vpost == 1) {
                        val fragment = fragments[1] as? AudioSubtitlesFragment
                        fragment?.updatePlayIndex(pos)
                    }
                }
            }
            // Polls every 200 ms while playing and every 500 ms otherwise; the loop never ends by
            // itself, only stopProgressLoop ends it.
            val delay = if (AudioPlayerController.isPlaying()) 200L else 500L
            progressHandler.postDelayed(this, delay)
        }
    }

    private fun startProgressLoopAlways() {
        progressLoopRunning = true
        // Removing pending posts first keeps a second call from starting a parallel chain of the
        // same runnable.
        progressHandler.removeCallbacks(progressRunnable)
        progressHandler.post(progressRunnable)
    }

    private fun stopProgressLoop() {
        progressLoopRunning = false
        progressHandler.removeCallbacks(progressRunnable)
    }

    private val listener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // Defers to the next pre-draw so that the fragments have views before they are filled.
            initVinylAndSubtitlesSafe(mediaItem)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Uses the same icon mapping as onStart, where isPlaying true shows ic_audio_play.
            mBinding.ivPlay.setImageResource(if (isPlaying) R.mipmap.ic_audio_play else R.mipmap.ic_audio_pause)
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            // 仅在不处于手动拖动时，使用真实播放位置刷新进度显示
            if (!userSeeking) {
                renderProgress(AudioPlayerController.position(), AudioPlayerController.duration())
            }
            // 播放结束时更新停止按钮计数
            val cache = settingCache
            // Only in count-based stop mode, and only when the player moved to the next item on
            // its own, is the remaining count in the float refreshed.
            if (cache?.openStopMode == true) {
                if (cache.stopMode == 1 && reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                    // With repeat on, the count is divided by repeatNum using integer division: 6
                    // and 3 give 2, shown as "2首"; 7 and 3 also give 2.
                    val remainingNum = if (cache.openRepeatNum) {
                        cache.remainingNum / cache.repeatNum
                    } else {
                        cache.remainingNum
                    }
                    // 更新浮动窗口文字
                    EasyFloat.getFloatView("STOP_FLOAT")?.let { floatView ->
                        val tvStopTime = floatView.findViewById<AppCompatTextView>(R.id.tv_stop_time)
                        // A count of 0 or 1 shows "本首" instead of a number.
                        tvStopTime.text = "${if (remainingNum == 1 || remainingNum == 0) "本" else remainingNum.toString()}首"
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_audio_player
    override fun isImmerse() = true
    override fun isRegistered() = true

    override fun initView() {
        // The controller is initialised before any other call to it in this screen.
        AudioPlayerController.init(this)
        currentAudioId = intent?.getIntExtra("IN_AUDIO_ID", 0) ?: 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != android.content.pm.PackageManager.PERMISSION_GRANTED
            ) {
                requestNotificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }

        // Swiping starts disabled; initVinylAndSubtitles enables it only for items that have
        // captions.
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.viewPager.initial(this, fragments)

        mBinding.tabLayout.initial(tabs)
        mBinding.tabLayout.setupViewPager(
            ViewPager2Delegate(
                mBinding.viewPager,
                mBinding.tabLayout
            )
        )

        // On back, a playing session leaves a floating button behind, while a paused one removes
        // it; the activity finishes in both cases.
        addBackPressInterceptor {
            if(AudioPlayerController.isPlaying()) {
                AudioPlayerController.showFloatingButton(this)
            } else {
                AudioPlayerController.exitFloatingButton(this)
            }
            finish()
        }
    }

    override fun bindListener() {
        mBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                userSeeking = true
            }

            // The seek bar uses a 0..1000 scale. Example: progress 250 with a 240,000 ms duration
            // gives 250 × 240,000 / 1000 = 60,000 ms; the Int times Long product is computed as
            // Long.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val dur = AudioPlayerController.duration().coerceAtLeast(0L)
                if (dur > 0) {
                    val target = (seekBar.progress * dur / 1000L).coerceIn(0, dur)
                    AudioPlayerController.seekTo(this@AudioPlayerActivity,target)
                    renderProgress(target, dur)
                }
                // Cleared only after the seek so that polling resumes from the new position.
                userSeeking = false
            }

            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // renderProgress sets the bar from code, which also fires this callback; the
                // fromUser check stops those updates from being handled as drags.
                if (!fromUser) return
                val dur = AudioPlayerController.duration().coerceAtLeast(0L)
                if (dur > 0) {
                    val target = (progress * dur / 1000L).coerceIn(0, dur)
                    // 仅更新本地显示，避免频繁真实 seek；真正跳转在松手时执行
                    renderProgress(target, dur)
                }
            }
        })
        mBinding.ivPlay.click {
            if (AudioPlayerController.isPlaying()) {
                AudioPlayerController.pause(this)
            } else {
                AudioPlayerController.play(this)
            }
        }
        mBinding.ivPreview.click {
            AudioPlayerController.prev(this)
        }
        mBinding.ivNext.click {
            AudioPlayerController.next(this)
        }
        mBinding.ivExchangeSpeed.click {
            // The popup opens at the current speed; on a choice, the controller, the icon and a
            // toast are all updated with the same value.
            AudioPlaySpeedPop(this, AudioPlayerController.playSpeed()).apply {
                onSpeedListener = {
                    AudioPlayerController.setSpeed(this@AudioPlayerActivity,it)
                    this@AudioPlayerActivity.mBinding.ivExchangeSpeed.setImageResource(getPlaySpeedRes(it))
                    toast(message = "已设置${getPlaySpeedStr(it)}倍速播放")
                }
            }.showT(enableDrag = false)
        }
        mBinding.ivExchangePlayMode.click {
            val current = AudioPlayerController.playMode()
            // Cycles LOOP_ALL → LOOP_ONE → SHUFFLE_LOOP → LOOP_ALL.
            val next = when (current) {
                AudioPlayerController.PlayMode.LOOP_ALL -> AudioPlayerController.PlayMode.LOOP_ONE
                AudioPlayerController.PlayMode.LOOP_ONE -> AudioPlayerController.PlayMode.SHUFFLE_LOOP
                else -> AudioPlayerController.PlayMode.LOOP_ALL
            }
            AudioPlayerController.setPlayMode(this, next)
            mBinding.ivExchangePlayMode.setImageResource(getPlayModeIconRes(next))
            toast(
                message = "已切换为${getModeText(next)}",
                topImg = getPlayModeIconRes(next)
            )
        }
        mBinding.llAudioList.click(skipDuration = 500) {
            // Creates a new list sheet on each tap, with the current tokens; the reference is kept
            // so playAudio can push a new token into it later. Taps within 500 ms are throttled.
            audioListFragment = AudioListFragment.newInstance(audioInfoBeanToken, settingCacheToken, form, audioInfoBean?.showPage ?: false, bookResourcesBean?.rankName ?: "", bookResourcesBean?.coverUrl ?: "", bookResourcesBean?.contentName ?: "")
            audioListFragment?.show(supportFragmentManager, "AudioListFragment")
            audioListFragment?.scrollToSelected()
        }
        mBinding.tvEdificationSetting.click {
            // Rights are queried on each tap; the popup's callbacks reapply the repeat badge and
            // the auto-stop UI from settingCache.
            mViewModel.querySkuUserRights(DictCodeEnum.smellAudioSettings).observe(this) { skuRights ->
                EdificationSettingBottomPop(this, settingCacheToken, skuRights).apply {
                    onRepeatNumChangeListener = {
                        initRepeatNum()
                    }
                    onStopChangeListener = {
                        initAutoStop()
                    }
                }.showT(maxHeight = ScreenUtils.getScreenHeight())
            }
        }
    }

    override fun initData() {
        // Book-resource entry: first loads the content detail, then fetches either by content id
        // with type 502 (this page) or by rankId with type 501 (whole book). A show type saved for
        // rankId decides; when none is cached, audioSourceMethod == 1 picks the page. rankId is
        // always the cache id.
        if(form == "form_book_resources") {
            mViewModel.getContentsDetail(businessId).observe(this) {
                bookResourcesBean = it
                if(AudioInfoProvider.getAudioDataById(it.rankId ?: 0)?.showPage ?: (it.audioSourceMethod == 1)) {
                    fetchData(it.id ?: 0, 502, it.rankId ?: 0, it.id ?: 0)
                } else {
                    fetchData(it.rankId ?: 0, 501, it.rankId ?: 0, it.id ?: 0)
                }
            }
        } else {
            // Other entries use businessId as the fetch id, the cache id and the inbound id.
            fetchData(businessId, businessType, businessId, businessId)
        }
    }

    override fun onMessageEvent(event: MessageEvent) {
        when(event.what) {
            EventBusCode.AUDIO_BATCH_REFRESH -> {
                // A batch refresh re-registers the current list and settings and restarts playback
                // through playAudio.
                playAudio()
            }
        }
    }

    // 切换类型
    fun changeAudioInfoBean(changeType: ChangeType) {
        when(changeType) {
            // Flips isReverse and reverses the list in place, then replays with fastListRefresh so
            // the open list sheet refreshes.
            ChangeType.EXCHANGE_SORT -> {
                settingCache = settingCache?.also {
                    it.isReverse = !it.isReverse
                }
                audioInfoBean?.refBusinessList?.apply {
                    reverse()
                }
                playAudio(true)
            }
            ChangeType.THIS_PAGE -> {
                // Saves the page-or-book choice under the list's cache key, then reruns initData,
                // which reads that choice back in the book-resource branch.
                AudioInfoProvider.saveAudioShowType(audioInfoBean?.cacheAudioKey ?: "", true)
                initData()
            }
            ChangeType.THIS_BOOK -> {
                AudioInfoProvider.saveAudioShowType(audioInfoBean?.cacheAudioKey ?: "", false)
                initData()
            }
        }
    }

    /**
     * 初始化用户是否有字幕权益
     **/
    private fun initVipLimit() {
        // Stores the subtitle rights that initVinylAndSubtitles checks when it picks the start
        // page, and passes them to the subtitles fragment.
        mViewModel.querySkuUserRights(DictCodeEnum.smellAudioSubtitles).observe(this) {
            canSubtitlesSkuRights = it

            (fragments[1] as? AudioSubtitlesFragment)?.setCanSubtitles(it!!)
        }
    }

    private fun fetchData(businessId: Int, businessType: Int, cacheId: Int, inBusinessId: Int) {
        mViewModel.getAudioInfoData(businessId, businessType).observe(this) {
            // Locked items are dropped before caching, so the start index and the track count both
            // exclude them.
            it.refBusinessList?.removeIf { item -> item.isLock == true }
            it.from = form
            it.inBusinessId = inBusinessId
            it.inBusinessType = businessType
            audioInfoBean = AudioInfoProvider.syncCacheAudioData(cacheId, it, currentAudioId, bookResourcesBean)
            val repeatNumCache = EdificationSettingProvider.getEdificationSettingCache(UserProvider.getUserId())
            // Every fetch resets isReverse to false, so a new load starts in forward order,
            // matching the list as fetched.
            repeatNumCache.isReverse = false
            settingCache = repeatNumCache
            playAudio()
            // The count shown is taken after locked items were removed.
            mBinding.tvAudioNum.text = "（共${it.refBusinessList?.size}首）"
        }
    }
    private fun playAudio(fastListRefresh: Boolean = false) {
        audioInfoBean?.apply {
            // With an empty or missing list nothing is registered or played, and the old tokens
            // stay in place.
            if(this.refBusinessList.isNullOrEmpty()) return
            // Old store entries are cleared before registering again so the stores do not keep
            // data for replaced tokens.
            AudioInfoRefStore.clear(audioInfoBeanToken)
            audioInfoBeanToken = AudioPlayerController.setAudioInfo(this@AudioPlayerActivity, audioInfoBean)
            audioListFragment?.fetchData(audioInfoBeanToken, fastListRefresh)
            EdificationSettingRefStore.clear(settingCacheToken)
            settingCacheToken = AudioPlayerController.setEdificationSettingCache(this@AudioPlayerActivity, settingCache)
            var start: Long
            // The index counts only items that have a non-blank materialPath and are enabled.
            // Example: in [A without a path, B, C] with current id C, the index is 1; an id that
            // is not found gives -1.
            var index = audioInfoBean?.refBusinessList?.filter {
                !it.materialPath.isNullOrBlank() && it.isEnable
            }?.indexOfFirst { it.id == currentAudioId } ?: -1
            start = currentAudioPos
            // The repeat badge and the auto-stop float are set up on each call until one of the
            // first two branches below marks init as done.
            if (!initDataDone) {
                initRepeatNum()
                initAutoStop()
            }
            // Album entry on first load: playback starts at the last-study time taken from the
            // intent, not at currentAudioPos; an unknown id falls back to the first item.
            if (!initDataDone && form == "form_book_detail_new_album") {
                initDataDone = true
                if (index == -1) {
                    index = 0
                    start = 0
                    if (audioInfoBean?.showPage == true) {
                        toast(message = "已切换到本页音频，将为你播放第1首")
                    }
                }
                AudioPlayerController.playAudio(this@AudioPlayerActivity,audioInfoBean!!, index,
                    bookDetailNewInitialPlaybackTimeMs?.coerceAtLeast(0L) ?: 0L)
            } else if (!initDataDone && AudioPlayerController.audioId() != currentAudioId) {
                initDataDone = true
                start = 0
                // Picks the last item flagged as last playback for the current id, and only when
                // that id is playable.
                val ite = audioInfoBean?.refBusinessList?.lastOrNull { item ->
                    item.isLastPlayback && item.id == currentAudioId && index != -1
                }
                if (index == -1) {
                    index = 0
                    if (audioInfoBean?.showPage == true) {
                        toast(message = "已切换到本页音频，将为你播放第1首")
                    }
                }
                // 七天内的上次进度，且不在开头/结尾 10 秒内时询问是否继续播放
                if(ite != null && System.currentTimeMillis() - ite.isLastPlaybackTime <= 7 * 24 * 3600L * 1000) {
                    // Durations are in seconds here, as the ×1000 below shows. Example: a 300 s
                    // track stopped at 120 s passes 10 ≤ 120 ≤ 290 and resumes at 120,000 ms;
                    // tracks of 20 s or less never prompt.
                    if((ite.materialDuration ?: 0) > 20 && 10 <= ite.currentDuration && ite.currentDuration <= ((ite.materialDuration ?: 0) - 10)) {
                        start = ite.currentDuration * 1000L
                        CommonConfirmPop(this@AudioPlayerActivity, "是否继续播放上次进度？", "", "从头播放", "继续播放").apply {
                            leftListener = {
                                AudioPlayerController.playAudio(this@AudioPlayerActivity,audioInfoBean!!, index,0L)
                            }
                            rightListener = {
                                AudioPlayerController.playAudio(this@AudioPlayerActivity,audioInfoBean!!, index, start)
                            }
                        }.showT(false, false)
                        // Returns without playing, so playback starts only when the user picks one
                        // of the two buttons.
                        return
                    }
                }
                AudioPlayerController.playAudio(this@AudioPlayerActivity,audioInfoBean!!, index, start)
            } else {
                // Covers later reloads (sort, page/book switch, batch refresh) and a first load
                // where the controller is already on this audio; it resumes at currentAudioPos, or
                // at the first item from 0 when the id is gone.
                if (index == -1) {
                    index = 0
                    start = 0
                    if (audioInfoBean?.showPage == true) {
                        toast(message = "已切换到本页音频，将为你播放第1首")
                    }
                }
                AudioPlayerController.playAudio(this@AudioPlayerActivity,audioInfoBean!!, index, start)
            }
        }
    }
    /**
     * The count text is always set; it is shown, and the setting button gets theme colours, only
     * while openRepeatNum is on.
     */
    internal fun initRepeatNum() {
            settingCache?.apply {
                mBinding.tvEdificationNum.text = "${this.repeatNum}次"
                if(this.openRepeatNum) {
                    mBinding.tvEdificationNum.makeVisible()
                    mBinding.tvEdificationSetting.setTextColor(this@AudioPlayerActivity.color(R.color.colorTheme))
                    mBinding.tvEdificationSetting.setBackgroundResource(R.drawable.shape_fffbede5_max)
                } else {
                    mBinding.tvEdificationNum.makeInVisible()
                    mBinding.tvEdificationSetting.setTextColor(this@AudioPlayerActivity.color(R.color.color_d9000000))
                    mBinding.tvEdificationSetting.setBackgroundResource(R.drawable.shape_fff7f7f7_max)
                }
            }
    }
    internal fun initAutoStop() {
        settingCache?.apply {
            // When auto-stop is on, the float is shown if needed; stopMode 0 counts down
            // remainingTime, and any other mode stops the countdown and shows the track count.
            // When it is off, hideStopFloat also saves the off state.
            if(this.openStopMode) {

                if (!EasyFloat.isShow("STOP_FLOAT")) {
                    showStopFloat()
                }
                if(stopMode == 0) {
                    countDown(this.remainingTime.toLong())
                } else {
                    CountDownHelper.stop(this@AudioPlayerActivity)
                    // 1. 读取缓存中的剩余数量
                    val remainingNum = if (openRepeatNum) {
                        remainingNum / repeatNum
                    } else {
                        remainingNum
                    }

                    // 2. 更新浮动窗口文字
                    EasyFloat.getFloatView("STOP_FLOAT")?.let { floatView ->
                        val tvStopTime = floatView.findViewById<AppCompatTextView>(R.id.tv_stop_time)
                        tvStopTime.text = "${if (remainingNum == 1 || remainingNum == 0) "本" else remainingNum.toString()}首"
                    }
                }
            } else {
                hideStopFloat()
            }
        }
    }

    private fun showStopFloat() {
        val activity = this@AudioPlayerActivity
        // The float is placed at x = screen width − 130dp and y = 110dp.
        val width: Int = ScreenUtils.getScreenWidth() - resources.getDimensionPixelSize(R.dimen.dp_130)
        val height: Int = resources.getDimensionPixelSize(R.dimen.dp_110)
        EasyFloat.with(this@AudioPlayerActivity)
            .setSidePattern(SidePattern.RESULT_HORIZONTAL)
            .setLayout(R.layout.layout_stop_float) { floatView: View ->
                floatView.findViewById<LinearLayoutCompat>(R.id.ll_into_Setting).click {
                    // The float's settings entry simply clicks the on-screen setting button, so
                    // both open the same popup.
                    activity.mBinding.tvEdificationSetting.performClick()
                }
                floatView.findViewById<AppCompatImageView>(R.id.iv_close).click {
                    activity.hideStopFloat()
                }
                // In count mode the count text is filled when the float view is created, using the
                // same division as initAutoStop.
                if(settingCache?.stopMode == 1) {
                    CountDownHelper.stop(this@AudioPlayerActivity)
                    val remainingNum = if (settingCache!!.openRepeatNum) {
                        settingCache!!.remainingNum / settingCache!!.repeatNum
                    } else {
                        settingCache!!.remainingNum
                    }
                    floatView.findViewById<AppCompatTextView>(R.id.tv_stop_time).text = "${if (remainingNum == 1 || remainingNum == 0) "本" else remainingNum.toString()}首"
                }
            }
            .setTag("STOP_FLOAT")
            .setLocation(width, height)
            .show()
    }

    /**
     * Stops the countdown, turns stop mode off in the cache and saves it together with the
     * remaining time and count before removing the float.
     */
    fun hideStopFloat() {
        CountDownHelper.stop(this@AudioPlayerActivity)
        settingCache?.openStopMode = false
        settingCache?.apply {
            EdificationSettingProvider.saveOpenStopMode(userId, openStopMode, remainingTime, remainingNum)
        }
        EasyFloat.dismiss("STOP_FLOAT")
    }

    private fun initVinylAndSubtitlesSafe(mediaItem: MediaItem?) {
        if (mediaItem == null) return
        mBinding.root.let { root ->
            OneShotPreDrawListener.add(root) {
                initVinylAndSubtitles(mediaItem)
            }
        }
    }

    internal fun initVinylAndSubtitles(mediaItem: MediaItem?) {
        if (mediaItem == null) return
        // The item is matched by comparing its id as a string with mediaId; if ids repeat, the
        // last match wins; with no match, nothing changes.
        val item = audioInfoBean?.refBusinessList
            ?.lastOrNull { it.id.toString() == mediaItem.mediaId } ?: return
        currentAudioId = item.id.toString().toInt()
        (fragments.getOrNull(0) as? AudioVinylRecordFragment)
            ?.takeIf { it.isAdded && it.context != null && it.view != null }
            ?.setVinylRecordInfo(
                audioInfoBean?.albumCover,
                item.businessName.getAudioName(),
                audioInfoBean?.contentName ?: audioInfoBean?.albumTitle
            )
        (fragments.getOrNull(1) as? AudioSubtitlesFragment)
            ?.takeIf { it.isAdded && it.context != null && it.view != null }
            ?.initAudioSubtitlesAsync(item.appMaterialCaption)
        // The subtitles page is chosen only when the item has captions and the rights check
        // passes; rights that have not arrived yet (null) give the cover page.
        val index = if(!item.appMaterialCaption.isNullOrEmpty() && canSubtitlesSkuRights?.checkAvailable() == true) 1 else 0
        // The tab bar and swiping follow caption presence alone, so a user without rights can
        // still swipe to subtitles.
        mBinding.tabLayout.unInVisible(isVisible = !item.appMaterialCaption.isNullOrEmpty())
        if(mBinding.viewPager.currentItem != index) {
            mBinding.viewPager.currentItem = index
        }
        mBinding.viewPager.isUserInputEnabled = !item.appMaterialCaption.isNullOrEmpty()
    }

    private fun renderProgress(posMs: Long, durMs: Long) {
        val duration = durMs.coerceAtLeast(0L)
        // Without a known duration the position is only clamped at zero and the bar shows 0.
        val position = posMs.coerceIn(0, if (duration > 0) duration else Long.MAX_VALUE)
        if (duration > 0) {
            // Example: 90,000 ms of 360,000 ms gives 90,000 × 1000 / 360,000 = 250.
            val progress = ((position * 1000) / duration).toInt()
            mBinding.seekBar.progress = progress.coerceIn(0,1000)
        } else {
            mBinding.seekBar.progress = 0
        }
        // Tracks over one hour (3,600,000 ms) get wider 44dp margins and hour-format labels;
        // shorter tracks get 28dp margins.
        val hour = duration > 3600000
        val progressMinEdge = resources.getDimensionPixelSize(if(hour) R.dimen.dp_44 else R.dimen.dp_28)
        mBinding.seekBar.setMargin(progressMinEdge, progressMinEdge, 0, 0)
        currentAudioPos = position
        mBinding.tvCurrentPlayTime.setAudioTime((position / 1000).toInt(), hour)
        mBinding.tvTotalPlayTime.setAudioTime((duration / 1000).toInt(), hour)
    }

    private fun getModeText(mode: AudioPlayerController.PlayMode): String {
        // The when lists all three modes, so a new mode must be added here, in getPlayModeIconRes
        // and in the cycle in bindListener.
        return when (mode) {
            AudioPlayerController.PlayMode.SHUFFLE_LOOP -> "随机播放"
            AudioPlayerController.PlayMode.LOOP_ONE -> "单曲循环"
            AudioPlayerController.PlayMode.LOOP_ALL -> "列表循环"
        }
    }

    private fun getPlayModeIconRes(mode: AudioPlayerController.PlayMode): Int {
        return when (mode) {
            AudioPlayerController.PlayMode.SHUFFLE_LOOP -> R.drawable.ic_shuffle_loop_selector
            AudioPlayerController.PlayMode.LOOP_ONE -> R.drawable.ic_loop_one_selector
            AudioPlayerController.PlayMode.LOOP_ALL -> R.drawable.ic_loop_all_selector
        }
    }

    override fun onStart() {
        super.onStart()
        // The listener and polling are attached on start, and the icons are synced because speed,
        // mode or play state may have changed while the screen was stopped.
        AudioPlayerController.addListener(this, listener)
        startProgressLoopAlways()
        mBinding.ivExchangeSpeed.setImageResource(getPlaySpeedRes(AudioPlayerController.playSpeed()))
        mBinding.ivExchangePlayMode.setImageResource(getPlayModeIconRes(AudioPlayerController.playMode()))
        mBinding.ivPlay.setImageResource(if (AudioPlayerController.isPlaying()) R.mipmap.ic_audio_play else R.mipmap.ic_audio_pause)
    }

    override fun onResume() {
        super.onResume()
        // Rights are queried again on each resume, and the current item is re-rendered after the
        // next layout pass.
        initVipLimit()
        initVinylAndSubtitlesSafe(AudioPlayerController.currentMediaItem())
    }

    override fun onStop() {
        // Both are detached before super.onStop so no callbacks reach the views while the screen
        // is stopped.
        AudioPlayerController.removeListener(listener)
        stopProgressLoop()
        super.onStop()
    }

    private fun countDown(time: Long) {
        // remainingTime is passed on as given; each tick writes the remaining seconds into the
        // float.
        CountDownHelper.start(this@AudioPlayerActivity, time, object : OnCountDownListener() {
            override fun onTick(second: Long) {
                EasyFloat.getFloatView("STOP_FLOAT")?.findViewById<View>(R.id.tv_stop_time)?.apply {
                    (this as TextView).setStopTime(second.toInt())
                }
            }
            override fun onFinish() {
                // At the end the float shows "00:00"; if isPlayEndStop is false, the float is
                // removed and stop mode is saved as off, otherwise it stays.
                EasyFloat.getFloatView("STOP_FLOAT")?.findViewById<AppCompatTextView>(R.id.tv_stop_time)?.text = "00:00"
                settingCache?.apply {
                    if(!this.isPlayEndStop) {
                        hideStopFloat()
                    }
                }
            }
        })
    }

    /**
     * Passed to changeAudioInfoBean by callers outside this class to reverse the order or switch
     * between page and book lists.
     */
    enum class ChangeType {
        EXCHANGE_SORT,  // 交换排序
        THIS_PAGE,      // 本页
        THIS_BOOK       // 本教材库
    }

    internal fun getPlaySpeedRes(speed: Float): Int {
        // Matches exact float values; any other speed, 2.0 included, maps to the 2X icon, and
        // getPlaySpeedStr has to stay in step with this table.
        return when(speed) {
            0.5f -> R.drawable.ic_5x_selector
            0.75f -> R.drawable.ic_75x_selector
            1f -> R.drawable.ic_1x_selector
            1.25f -> R.drawable.ic_125x_selector
            1.5f -> R.drawable.ic_15x_selector
            else -> R.drawable.ic_2x_selector
        }
    }

    internal fun getPlaySpeedStr(speed: Float): String {
        return when(speed) {
            0.5f -> "0.5X"
            0.75f -> "0.75X"
            1f -> "1X"
            1.25f -> "1.25X"
            1.5f -> "1.5X"
            else -> "2X"
        }
    }
}
