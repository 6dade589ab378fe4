/*
 * Runs audio playback as a foreground media service: an ExoPlayer wrapped in a MediaSession, a
 * media notification and a floating mini-player, configured by controllers through custom session
 * commands that hand over store tokens for the album data and the stop/repeat settings. Two
 * main-thread loops drive the rest. A 200 ms progress loop runs while playing and handles
 * per-track position and repeat playback. A 1 s loop counts down the stop timer and accumulates
 * study seconds for caching and reporting. Player listener callbacks keep the album's selection
 * flags, footprint tasks and last-study progress in step with track changes and play/pause, and
 * most paths return early until SET_INTERNAL_AUDIO_INFO and the settings command have set
 * currentAudioInfoBean and settingCache.
 */
package com.lorlavio.classroom.audio

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import androidx.media3.ui.PlayerNotificationManager
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.extension.getAudioName
import com.lorlavio.classroom.refactor.core.extension.jump
import com.lorlavio.classroom.refactor.core.extension.putId
import com.lorlavio.classroom.refactor.core.extension.putIntTyped
import com.lorlavio.classroom.refactor.core.extension.putTyped
import com.lorlavio.classroom.refactor.core.network.Api
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.core.network.RetrofitHelper
import com.lorlavio.classroom.refactor.core.utils.ActivityManager
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.FootPrintBean
import com.lorlavio.classroom.refactor.ui.activity.AudioPlayerActivity
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewAudioLastStudyProvider
import com.lorlavio.classroom.refactor.ui.viewmodel.newbook.BookDetailNewAudioLastStudySyncHelper
import com.lorlavio.classroom.refactor.utils.FootPrintManager
import com.lorlavio.classroom.refactor.utils.StudyDurationReportManager
import com.lorlavio.classroom.refactor.utils.float_.FloatManager
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson

class AudioPlayerService : MediaSessionService() {
    companion object {
        /**
         * Uses the application context so the start is not tied to the caller; as a
         * foreground-service start it needs startForeground soon after, which
         * ensureForegroundStarted covers from both onCreate and onStartCommand.
         */
        fun start(context: Context) {
            val appContext = context.applicationContext
            appContext.startForegroundService(Intent(appContext, AudioPlayerService::class.java))
        }
        /**
         * Stopping leads to onDestroy, which does all cleanup and persistence.
         */
        fun stop(context: Context) {
            val appContext = context.applicationContext
            appContext.stopService(Intent(appContext, AudioPlayerService::class.java))
        }
    }
    /**
     * Seconds of actual playback since the last report was triggered; compared with the report
     * interval in audioStopRunnable and reset by reportStudyDuration's callbacks.
     */
    internal var studyTime = 0
    /**
     * Seconds of playback not yet added to StudyDurationReportManager's cache; cacheStudyDuration
     * adds them and zeroes this.
     */
    internal var studyCacheTime = 0
    /**
     * Keeps reportStudyDuration to one request in flight; set just before sending and cleared in
     * onFailed and onComplete.
     */
    private var isReportingStudy = false
    private val apiService: Api by lazy { RetrofitHelper.INSTANCE }
    /**
     * Both lateinit fields are assigned in onCreate, and the runnables and listeners read them, so
     * none of those may run earlier.
     */
    private lateinit var player: ExoPlayer
    private lateinit var mediaSession: MediaSession
    /**
     * Runs the one-second audioStopRunnable on the main thread, so settingCache and the study
     * counters are changed from the main thread.
     */
    private val audioStopHandler = Handler(Looper.getMainLooper())
    private var notificationManager: PlayerNotificationManager? = null
    /**
     * Set once startForeground succeeds, so later onStartCommand calls skip it.
     */
    @Volatile
    private var hasCalledStartForeground = false
    /**
     * Cached placeholder reused by repeated builds; cleared once the player notification is posted
     * under the same id.
     */
    @Volatile
    private var placeholderNotification: Notification? = null
    /**
     * Album being played, looked up from AudioInfoRefStore by the token in
     * SET_INTERNAL_AUDIO_INFO; null until then.
     */
    internal var currentAudioInfoBean: AudioInfoBean? = null
    /**
     * Footprint for book-sourced albums, delivered as JSON by SYNC_BOOK_FOOT_PRINT_DATA and
     * returned unchanged by getFootPrintBean.
     */
    private var bookFootPrintData: FootPrintBean? = null
    /**
     * Track that was current at the last media item transition, kept so the outgoing track's
     * progress and flags can be handled after the player has already switched.
     */
    private var lastTrack: AudioBean? = null
    private var audioInfoBeanToken: String = ""
    private var settingCacheToken: String = ""
    /**
     * Stop-timer and repeat settings from EdificationSettingRefStore; the runnables change it in
     * place and persist parts of it.
     */
    private var settingCache: EdificationSettingCache? = null
    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 200 ms until stopProgressUpdate removes it; the body only acts while
     * the player is playing.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            if (player.isPlaying) {
                // Stores position in whole seconds, e.g. 65 432 ms becomes 65;
                // saveBookDetailNewStudyForLastTrack turns it back into 65 000 ms.
                lastTrack?.let { it.currentDuration = (player.currentPosition / 1000).toInt() }
                // 写入最后一次学习进度(新专辑类型)
                saveBookDetailNewStudyForCurrentTrack(force = false)

                // Triggers within the last 700 ms so the restart happens before the item ends;
                // after the seek the position is near zero, so it does not fire again for that
                // play.
                if (player.duration - player.currentPosition < 700) {
                    Logger.d("progressRunnable", "currentPosition-->${player.currentPosition} // duration-->${player.duration} // 是否打开熏听：${settingCache?.openRepeatNum} - 次数：${settingCache?.repeatNum}")
                    if (settingCache != null) {
                        if (settingCache!!.openRepeatNum) {
                            val track = currentTrack()
                            track?.let {
                                // The track's repeatNum counts restarts already done: with a
                                // setting of 3, restarts happen at counts 0 and 1, giving three
                                // plays, and at 2 the track ends normally.
                                if (it.repeatNum < (settingCache?.repeatNum ?: 0) - 1) {
                                    it.repeatNum += 1
                                    // Seeking back within the same item raises no transition, so
                                    // stopDevice is called here to count this play for per-track
                                    // stop mode.
                                    playByMediaId((lastTrack?.id ?: 0).toString())
                                    stopDevice()
                                }
                            }
                        }
                    }
                }
            }

            progressHandler.postDelayed(this, 200)
        }
    }
    // 每秒定时检查
    private val audioStopRunnable = object : Runnable {
        // Countdown mode (stopMode 0): remainingTime is seconds left, lowered by one and shown on
        // the floating window every tick.
        override fun run() {
            // 定时任务
            settingCache?.let {
                if (it.openStopMode && it.stopMode == 0) {
                    if (it.remainingTime > 0) {
                        it.remainingTime -= 1
                    }

                    FloatManager.updateStopTime(it.remainingTime)
                    if (it.remainingTime < 1) {
                        // Without isPlayEndStop playback stops at zero; with it the state is only
                        // saved, and stopDevice stops at the next natural track end because it
                        // checks remainingTime == 0 together with isPlayEndStop.
                        if (!it.isPlayEndStop) {
                            // Switched off before pauseOrStop so the state it persists records the
                            // timer as off and later ticks skip this block.
                            it.openStopMode = false
                            pauseOrStop()
                        } else {
                            EdificationSettingProvider.saveOpenStopMode(
                                it.userId, it.openStopMode,
                                it.remainingTime, it.remainingNum
                            )
                        }
                    } else {
                        // Persisted every second so the remaining time survives a restart of the
                        // service.
                        EdificationSettingProvider.saveOpenStopMode(
                            it.userId, it.openStopMode,
                            it.remainingTime, it.remainingNum
                        )
                    }
                }
            }
            // 学习时长计时
            if (player.isPlaying) {
                // Both counters advance only for seconds in which the player was actually playing.
                studyTime += 1
                studyCacheTime += 1
            }
            // Moves accumulated seconds into the per-business cache; reportStudyDuration sends
            // that cache and returns when it is empty.
            if (studyCacheTime >= StudyDurationReportManager.getCacheIntervalSeconds()) {
                cacheStudyDuration()
            }
            // Only one report is in flight at a time; if it fails studyTime is reset and the
            // cached time is reported again after the next report interval.
            if (studyTime >= StudyDurationReportManager.getReportIntervalSeconds()) {
                Logger.d(
                    "学习时长-音频触发上报",
                    "businessId=${currentAudioInfoBean?.inBusinessId}, studyTime=$studyTime"
                )
                // While a request is in flight this returns early, so it may run on several ticks
                // until a callback resets studyTime.
                reportStudyDuration()
            }
            // Reposted at the end so the loop runs for the whole service lifetime, not only while
            // playing, until stopAudioStopRunnable removes it.
            audioStopHandler.postDelayed(this, 1000)
        }
    }
    /**
     * Foreground is requested before the player is built so slow setup cannot delay it; the
     * session must exist before initPlayerNotificationManager reads its token.
     */
    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
        ensureForegroundStarted()
        player = ExoPlayer.Builder(this).build()
        mediaSession = MediaSession.Builder(this, player)
            .setCallback(sessionCallback)
            .build()
        addPlayerListener()
        initPlayerNotificationManager()
        startAudioStopRunnable()
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Covers every start command; the flag turns later calls into no-ops.
        ensureForegroundStarted()
        return super.onStartCommand(intent, flags, startId)
    }
    /**
     * Every controller gets the same single session.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession = mediaSession
    override fun onDestroy() {
        // 停止更新任务
        val taskId = getCacheTaskId()
        if (taskId.isNotEmpty()) {
            FootPrintManager.stopUpdateTask(taskId)
        }
        stopProgressUpdate()
        stopAudioStopRunnable()
        // Detaches the notification manager before the player is released.
        notificationManager?.setPlayer(null)
        notificationManager = null
        mediaSession.release()
        player.release()
        FloatManager.exit()
        CacheManager.getInstance().put("show_float", false)
        // 清理引用
        AudioInfoRefStore.clear(audioInfoBeanToken)
        AudioInfoRefStore.clear(settingCacheToken)
        // Repeat and stop modes are switched off before saveAudioData so the persisted settings do
        // not carry them into the next session.
        settingCache?.openRepeatNum = false
        settingCache?.openStopMode = false
        saveAudioData()
        super.onDestroy()
    }

    /**
     * 播放器监听
     */
    private fun addPlayerListener() {
        player.addListener(object : Player.Listener {
            // Runs after the player has switched, so lastTrack still holds the outgoing track and
            // currentTrack() already returns the new one; hence the previous track is saved first.
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // 新专辑类型：切换曲目前先把上一条的进度写入缓存
                saveBookDetailNewStudyForLastTrack()
                // 更新音频数据
                lastTrack?.let {
                    it.isSelected = false
                    it.isPlaying = false
                    it.repeatNum = 0
                }
                // 获取当前播放的音频
                val currentAudio = currentAudioInfoBean?.refBusinessList?.findLast { it.id == (mediaItem?.mediaId ?: "0").toInt() }
                currentAudio?.let {
                    // 将所有资源的 lastPlayback 设为 false
                    currentAudioInfoBean?.refBusinessList?.forEach { item ->
                        item.isLastPlayback = false
                    }
                    it.repeatNum = 0
                    it.isSelected = true
                    it.isLastPlayback = true
                    it.isLastPlaybackTime = System.currentTimeMillis()
                    it.isPlaying = true
                    saveAudioData()// 保存数据
                }
                // Assigned even when no entry matched, so lastTrack can become null.
                lastTrack = currentAudio

                FloatManager.updateAudioName(lastTrack?.businessName.getAudioName() ?: "")

                // 单曲重复或自然播完：更新停止模式计数
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT ||
                    reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO
                ) {
                    // Seek and playlist-change transitions are excluded, so only plays that ended
                    // by themselves count toward stop modes.
                    stopDevice()
                    // 按曲停止模式：更新浮窗剩余数显示
                    settingCache?.let { setting ->
                        if (setting.openStopMode && setting.stopMode == 1) {
                            // With repeat on, each track takes repeatNum plays, so the display
                            // shows whole tracks left, e.g. remainingNum 6 with repeatNum 3 shows
                            // 2.
                            val displayNum = if (setting.openRepeatNum) setting.remainingNum / setting.repeatNum else setting.remainingNum
                            FloatManager.updateStopNum(displayNum)
                        }
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // 新专辑类型：播放状态变化时立即写入学习进度
                saveBookDetailNewStudyForCurrentTrack(force = true)
                FloatManager.setPlaying(isPlaying)
                currentTrack()?.isPlaying = isPlaying
                // 播放状态改变时，通知足迹
                if (isPlaying) {
                    // The progress loop and the footprint task run only while playing.
                    startProgressUpdate()
                    FootPrintManager.resumeUpdateTask(getCacheTaskId())
                } else {
                    stopProgressUpdate()
                    FootPrintManager.pauseUpdateTask(getCacheTaskId())
                }
            }
        })
    }

    /**
     * 当前播放的音频
     */
    private fun currentTrack(): AudioBean? {
        // Returns null when there is no album, no list, or no entry whose id equals the player's
        // current media id.
        val image = currentAudioInfoBean ?: return null
        val audioList = image.refBusinessList ?: return null
        return audioList.findLast {
            val mediaId = player.currentMediaItem?.mediaId ?: "0"
            it.id == mediaId.toInt()
        }
    }

    /**
     * 当前播放的音频下标
     */
    private fun currentTrackIndex(): Int {
        // Returns 0 when no track is current, so callers get the first position rather than a
        // negative index.
        currentTrack() ?: return 0
        return currentAudioInfoBean?.refBusinessList?.indexOf(currentTrack()) ?: -1
    }

    /**
     * 显示浮窗
     */
    private fun showFloatingButton() {
        // Nothing is shown when there is no current activity.
        val activity = (ActivityManager.getCurrent() ?: return) as Activity
        // Set true here and reset to false in onDestroy.
        CacheManager.getInstance().put("show_float", true)
        // 1. 挂载浮窗
        FloatManager.attach(activity)
        FloatManager.updateCover(currentAudioInfoBean?.albumCover ?: "", this@AudioPlayerService)
        FloatManager.updateAudioName(currentTrack()?.businessName.getAudioName() ?: "", settingCache?.openStopMode != true)

        // 初始化按曲停止模式次数显示
        settingCache?.let {
            if (it.openStopMode && it.stopMode == 1) {
                // Same whole-track count as in onMediaItemTransition.
                val displayNum = if (it.openRepeatNum) it.remainingNum / it.repeatNum else it.remainingNum
                FloatManager.updateStopNum(displayNum)
            }
        }

        // 2. 确保浮窗在安全区域
        FloatManager.ensureInSafeArea(activity)

        // 3. 开始入场动画
        FloatManager.animateEnter(activity)
        // Click codes: 0 exits, 1 opens the player screen for the current album, 2 toggles
        // play/pause through AudioPlayerController.
        FloatManager.onFloatClick = { type ->
            when (type) {
                0 -> { // 退出
                    exitFloatingButton()
                }

                1 -> { // 跳转详情
                    currentAudioInfoBean?.let {
                        val curTrack = currentTrack()
                        // The Bundle carries album id, type, source and current track id for
                        // AudioPlayerActivity.
                        val intent = Bundle()
                        intent.putId(it.inBusinessId)
                        intent.putIntTyped(it.inBusinessType)
                        intent.putInt("IN_AUDIO_ID", curTrack?.id ?: 0)
                        intent.putTyped(it.from)
                        // 浮窗点击跳回（新专辑类型）：透传当前播放位置和总时长供续播使用
                        if (BookDetailNewAudioLastStudySyncHelper.shouldHandle(it.from)) {
                            val mediaId = curTrack?.id
                            // A position of 0 or below becomes null, which skips the resume
                            // extras.
                            val positionMs = player.currentPosition.takeIf { pos -> pos > 0L }
                            // materialDuration is in seconds and becomes ms, e.g. 180 gives 180
                            // 000; missing or non-positive gives 0 for the validity check.
                            val totalMsFromService = curTrack?.materialDuration
                                ?.takeIf { sec -> sec > 0 }
                                ?.let { sec -> sec * 1000L }
                                ?: 0L
                            val albumIdentifier = BookDetailNewAudioLastStudySyncHelper.resolveAlbumIdentifier(it)
                            // 只有曲目 id、key 非空且播放位置有效时才塞 extra
                            if (mediaId != null && albumIdentifier.isNotBlank() && positionMs != null &&
                                BookDetailNewAudioLastStudyProvider.isPlaybackTimeValid(positionMs, totalMsFromService)
                            ) {
                                BookDetailNewAudioLastStudyProvider.putResumeExtras(
                                    intent,
                                    albumIdentifier,
                                    mediaId.toString(),
                                    positionMs
                                )
                            }
                        }
                        // Jumps from the activity that was current when the float was shown.
                        activity.jump(AudioPlayerActivity::class.java, intent)
                    }
                }

                2 -> { // 播放暂停
                    if (AudioPlayerController.isPlaying()) {
                        AudioPlayerController.pause(activity)
                    } else {
                        AudioPlayerController.play(activity)
                    }
                }
            }
        }
    }

    /**
     * 退出浮窗
     */
    private fun exitFloatingButton() {
        // 更新足迹
        val taskId = getCacheTaskId()
        // The footprint is written while the album and current track are still available, before
        // playback stops.
        if (taskId.isNotEmpty()) {
            FootPrintManager.updateFootPrintCache(taskId, getFootPrintBean())
        }
        // 新专辑类型：退出浮窗前把音频最大学习进度写入缓存
        saveBookDetailNewStudyForCurrentTrack(force = true)
        // Playback is stopped through AudioPlayerController rather than on the player directly.
        AudioPlayerController.stop(this@AudioPlayerService, true)
    }

    /**
     * 开始更新进度
     */
    private fun startProgressUpdate() {
        // 取消旧任务
        progressHandler.removeCallbacks(progressRunnable)
        // 开始新任务
        progressHandler.post(progressRunnable)
    }

    /**
     * 停止更新进度
     */
    private fun stopProgressUpdate() {
        progressHandler.removeCallbacks(progressRunnable)
    }

    /**
     * 停止后处理
     */
    private fun pauseOrStop() {
        // With the player screen in front, playback only pauses and that screen hides its stop
        // float; from anywhere else the controller stops playback entirely.
        if (ActivityManager.getCurrent() is AudioPlayerActivity) {
            val activity = ActivityManager.getCurrent() as AudioPlayerActivity
            activity.hideStopFloat()
            AudioPlayerController.pause(this@AudioPlayerService)
            // 停止后统一持久化定时关闭状态
            settingCache?.let {
                EdificationSettingProvider.saveOpenStopMode(
                    it.userId, it.openStopMode, it.remainingTime, it.remainingNum
                )
            }
        } else {
            AudioPlayerController.stop(this@AudioPlayerService, true)
        }
    }

    private fun startAudioStopRunnable() {
        // Removing first keeps at most one pending instance even if this is called twice.
        audioStopHandler.removeCallbacks(audioStopRunnable)
        audioStopHandler.post(audioStopRunnable)
    }

    private fun stopAudioStopRunnable() {
        audioStopHandler.removeCallbacks(audioStopRunnable)
    }

    /**
     * 熏听停止服务
     */
    private fun stopDevice() {
        // Called after each finished play (natural transition or repeat restart); does nothing
        // when settings are absent or no stop mode is on.
        settingCache?.let { setting ->
            // 倒计时模式播完自动停止
            if (setting.openStopMode && setting.stopMode == 0) {
                // Countdown mode stops here only when the timer already ran out and was waiting
                // for the track to end.
                if (setting.remainingTime == 0 && setting.isPlayEndStop) {
                    setting.openStopMode = false
                    pauseOrStop()
                }
            }
            // 按曲播放模式
            else if (setting.openStopMode && setting.stopMode == 1) {
                // One step per finished play, repeats included: remainingNum 3 becomes 2 and is
                // persisted, while 1 becomes 0 and stops playback.
                setting.remainingNum--
                Logger.d("定时关闭-按曲", "remainingNum ==> ${setting.remainingNum}")
                if (setting.remainingNum == 0) {
                    setting.openStopMode = false
                    pauseOrStop()
                } else {
                    // 按曲定时关闭仍有剩余，持久化递减后的剩余数
                    EdificationSettingProvider.saveOpenStopMode(
                        setting.userId, true, setting.remainingTime, setting.remainingNum
                    )
                }
            }
        }
    }

    /**
     * 保存音频数据
     */
    private fun saveAudioData() {
        // The album is keyed by its cacheAudioKey and the settings by userId; each is skipped when
        // absent.
        currentAudioInfoBean?.let {
            AudioInfoProvider.saveAudioData(it.cacheAudioKey, it)
        }
        settingCache?.let {
            EdificationSettingProvider.saveEdificationSettingCache(it.userId, settingCache)
        }
    }

    /**
     * 新专辑类型：切走上一条曲目前把上一条最大学习进度写入缓存
     *
     * 上一条的总时长无法直接获取，fallback 使用 lastTrack 自身记录的 currentDuration（秒 -> ms）。
     */
    private fun saveBookDetailNewStudyForLastTrack() {
        // Needs both the outgoing track and the album, and applies only to sources shouldHandle
        // accepts.
        val prev = lastTrack ?: return
        val bean = currentAudioInfoBean ?: return
        if (!BookDetailNewAudioLastStudySyncHelper.shouldHandle(bean.from)) return
        val prevPositionMs = prev.currentDuration.coerceAtLeast(0) * 1000L
        BookDetailNewAudioLastStudySyncHelper.save(bean, prev.id, prevPositionMs)
        // Recording id and time here lets the debounce in saveBookDetailNewStudyForCurrentTrack
        // see this save.
        lastBookDetailNewStudyMediaId = prev.id
        lastBookDetailNewStudySaveAt = System.currentTimeMillis()
    }

    /**
     * 新专辑类型：周期性保存当前曲目的最大学习进度
     *
     * force=true：用于暂停或退出浮窗等关键时刻，强制写入不受去抖限制。
     * force=false：用于常规 progressRunnable 调用，10s 内同一首歌不重复写，避免过度 I/O。
     */
    private fun saveBookDetailNewStudyForCurrentTrack(force: Boolean) {
        val bean = currentAudioInfoBean ?: return
        if (!BookDetailNewAudioLastStudySyncHelper.shouldHandle(bean.from)) return
        val track = currentTrack() ?: return
        val now = System.currentTimeMillis()
        // The debounce applies only to the same track: after saving track 7 at t=0, a non-forced
        // call at 4 s returns, one at 11 s writes, and a call for track 8 writes at once.
        val sameMediaId = lastBookDetailNewStudyMediaId == track.id
        if (!force && sameMediaId && now - lastBookDetailNewStudySaveAt < bookDetailNewStudySaveIntervalMs) {
            return
        }
        // A negative position is clamped to 0.
        val positionMs = player.currentPosition.coerceAtLeast(0L)
        BookDetailNewAudioLastStudySyncHelper.save(bean, track.id, positionMs)
        lastBookDetailNewStudyMediaId = track.id
        lastBookDetailNewStudySaveAt = now
    }

    /**
     * 通过id播放
     */
    fun playByMediaId(mediaId: String, positionMs: Long = 0L, autoPlay: Boolean = true) {
        // Linear search for the item with this media id; when none matches the call does nothing.
        val index = (0 until player.mediaItemCount).firstOrNull { i ->
            player.getMediaItemAt(i).mediaId == mediaId
        }
        index?.let {
            player.seekTo(it, positionMs)
            // playWhenReady is set either way, so autoPlay false also pauses a playing player.
            player.playWhenReady = autoPlay
            if (autoPlay) player.play()
        }
    }

    /** 新专辑类型最大学习进度周期写入去抖间隔（毫秒） */
    private val bookDetailNewStudySaveIntervalMs = 10_000L

    /** 新专辑类型：上一次写入缓存的时间戳与曲目 id，用于去抖 */
    private var lastBookDetailNewStudyMediaId: Int? = null
    /**
     * The id starts null, so the first save never matches sameMediaId and always writes.
     */
    private var lastBookDetailNewStudySaveAt: Long = 0L

    /**
     * 创建通知渠道
     */
    private fun createNotificationChannel() {
        // Channel "audio_playback" is shared by the placeholder and PlayerNotificationManager; low
        // importance makes no sound.
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            /* id = */ "audio_playback",
            /* name = */ "音频播放",
            /* importance = */ NotificationManager.IMPORTANCE_LOW
        )
        notificationManager.createNotificationChannel(channel)
    }

    private fun buildPlaceholderForegroundNotification(): Notification {
        placeholderNotification?.let { return it }
        // Tapping opens the app's launch activity; with no launch intent the notification has no
        // content intent.
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        val pendingIntent = launchIntent?.let {
            PendingIntent.getActivity(
                this,
                0,
                it,
                PendingIntent.FLAG_IMMUTABLE
            )
        }
        // Ongoing, so it stays while it stands in for the player notification.
        return Notification.Builder(this, "audio_playback")
            .setContentTitle("音频播放")
            .setContentText("准备中…")
            .setSmallIcon(R.drawable.ic_notifycation_icon)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .build()
            .also { placeholderNotification = it }
    }

    private fun startForegroundMediaPlayback(notification: Notification) {
        // One-shot per service instance.
        if (hasCalledStartForeground) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Id 1001 is also PlayerNotificationManager's id, so its notification replaces the
            // placeholder; from Android Q the media playback type is passed explicitly.
            startForeground(
                1001,
                notification,
                android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            startForeground(1001, notification)
        }
        hasCalledStartForeground = true
    }

    /**
     * 确保已调用 startForeground，失败时仅记录日志
     */
    private fun ensureForegroundStarted() {
        // Failures are logged and swallowed; the flag stays false, so the next onStartCommand
        // tries again.
        try {
            if (!hasCalledStartForeground) {
                startForegroundMediaPlayback(buildPlaceholderForegroundNotification())
            }
        } catch (t: Throwable) {
            Logger.e("AudioPlayerService", "ensureForegroundStarted failed: ${t.message}")
        }
    }

    /**
     * 初始化通知栏
     */
    private fun initPlayerNotificationManager() {
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        val pendingIntent = launchIntent?.let {
            PendingIntent.getActivity(
                this,
                0,
                it,
                PendingIntent.FLAG_IMMUTABLE
            )
        }
        // The session activity is set only when a launch intent exists.
        if (pendingIntent != null) {
            mediaSession.setSessionActivity(pendingIntent)
        }

        // 初始化通知栏管理
        val manager = PlayerNotificationManager
            .Builder(this, 1001, "audio_playback")
            .setMediaDescriptionAdapter(object : PlayerNotificationManager.MediaDescriptionAdapter {
                // Falls back to a fixed label when the item has no metadata title.
                override fun getCurrentContentTitle(player: Player): CharSequence =
                    player.mediaMetadata.title ?: "正在播放"

                override fun createCurrentContentIntent(player: Player): PendingIntent? = pendingIntent

                // Prefers artist metadata, then the album's content name, then its title.
                override fun getCurrentContentText(player: Player): CharSequence? =
                    player.mediaMetadata.artist
                        ?: currentAudioInfoBean?.contentName
                        ?: currentAudioInfoBean?.albumTitle

                // No large icon is supplied.
                override fun getCurrentLargeIcon(
                    player: Player,
                    callback: PlayerNotificationManager.BitmapCallback
                ): android.graphics.Bitmap? = null
            })
            .setNotificationListener(object : PlayerNotificationManager.NotificationListener {
                override fun onNotificationPosted(
                    notificationId: Int,
                    notification: Notification,
                    ongoing: Boolean
                ) {
                    // 由服务负责 startForeground，这里只发通知
                    val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    // Posting under the same id replaces the placeholder; dropping the cache means
                    // a later build creates a fresh one.
                    nm.notify(notificationId, notification)
                    placeholderNotification = null
                }

                // Left empty, so a cancelled notification does not take the service out of the
                // foreground.
                override fun onNotificationCancelled(notificationId: Int, dismissedByUser: Boolean) {
                    // 保持 foreground 由 Service 自行管理
                }
            })
            .build()

        // The notification shows only previous, next and play/pause.
        manager.setPlayer(player)
        manager.setMediaSessionToken(mediaSession.sessionCompatToken)
        manager.setUsePreviousAction(true)
        manager.setUseNextAction(true)
        manager.setUsePlayPauseActions(true)
        manager.setUseFastForwardAction(false)
        manager.setUseRewindAction(false)
        manager.setUseStopAction(false)
        notificationManager = manager
    }

    /**
     * 开始更新学习
     */
    private fun startUpdateTask() {
        // Only album sources with a footprint type get a task; the bean comes from the lambda
        // whenever FootPrintManager calls it, not once here.
        val taskId = getCacheTaskId()
        if (taskId.isEmpty()) {
            return
        }
        FootPrintManager.startUpdateTask(taskId) {
            getFootPrintBean()
        }
    }

    private fun getFootPrintBean(): FootPrintBean? {
        val audioInfo = currentAudioInfoBean ?: return null
        // Book sources return the synced footprint unchanged, album sources build extra info, and
        // any other source yields null.
        val extraInfo = when (audioInfo.from) {
            "form_book_album", "form_book_resources" -> return bookFootPrintData
            "form_function_album", "form_book_detail_new_album" -> FootPrintBean.ExtraInfoBean(
                audioInfo.refBusinessList?.size ?: 0,
                currentTrackIndex().coerceIn(0, audioInfo.refBusinessList?.lastIndex ?: 0) + 1,
                audioInfo.from,
                audioInfo.inBusinessId.toString(),
                audioInfo.inBusinessType.toString(),
                currentTrack()?.id ?: 0
            )
            else -> return null
        }
        // The extra info is stored as JSON inside the bean.
        return FootPrintBean(
            audioInfo.appAlbumId,
            FootPrintManager.FootPrintType.AUDIO_ALBUM.value,
            audioInfo.albumCover,
            currentTrack()?.businessName ?: "",
            audioInfo.contentName ?: audioInfo.albumTitle ?: "",
            0,
            null,
            Gson().toJson(extraInfo),
            1
        )
    }

    /**
     * 获取更新任务 id
     */
    private fun getCacheTaskId(): String {
        // Same source grouping as getFootPrintBean; an empty id means no task, which callers check
        // first.
        return when (currentAudioInfoBean?.from) {
            "form_book_album", "form_book_resources" -> FootPrintManager.FootPrintType.BOOK_AUDIO.value
            "form_function_album", "form_book_detail_new_album" -> FootPrintManager.FootPrintType.AUDIO_ALBUM.value
            else -> ""
        }
    }

    /**
     * 上报学习时长（到了上报时间）
     */
    private fun reportStudyDuration() {
        val info = currentAudioInfoBean ?: return
        val businessId = info.inBusinessId
        // Sends the cached total for this business, not studyTime itself.
        val cacheTime = StudyDurationReportManager.getCacheTime(businessId).toInt()
        // Nothing cached or a request in flight skips the report; studyTime keeps counting, so a
        // later tick tries again.
        if (cacheTime <= 0) return
        if (isReportingStudy) return
        Logger.d("学习时长-音频上报请求", "businessId=$businessId, cacheTime=$cacheTime")
        val request = Request<Boolean>()
        request.showToast { false }
        request.load {
            apiService.reportStudyDuration(
                arrayListOf(ReportStudyRequest(businessId, cacheTime))
            )
        }
        request.onSuccess {
            Logger.d("学习时长-音频上报成功", "businessId=$businessId, cacheTime=$cacheTime")
            // Success clears both counters and this business's cache so the same seconds are not
            // sent twice.
            studyTime = 0
            studyCacheTime = 0
            StudyDurationReportManager.clearCacheTime(businessId)
        }
        request.onFailed { code, msg ->
            Logger.d(
                "学习时长-音频上报失败",
                "businessId=$businessId, cacheTime=$cacheTime, code=$code, msg=$msg"
            )
            isReportingStudy = false
            studyTime = 0
        }
        // Every answer ends here (an expired token gets no other callback); onFailed also covers
        // the failures that end before one is asked for.
        request.onComplete { isReportingStudy = false }
        // Set after the callbacks are registered and just before sending.
        isReportingStudy = true
        request.request()
    }

    /**
     * 缓存学习时长（到了缓存时间）
     */
    private fun cacheStudyDuration() {
        val info = currentAudioInfoBean ?: return
        val businessId = info.inBusinessId
        // Adds the seconds since the last flush; with no album they stay in studyCacheTime until
        // one is set.
        StudyDurationReportManager.addCacheTime(businessId, studyCacheTime.toLong())
        Logger.d("学习时长-音频缓存", "businessId=$businessId, addSeconds=${studyCacheTime}")
        studyCacheTime = 0
    }

    private val sessionCallback = object : MediaSession.Callback {

        override fun onConnect(
            session: MediaSession,
            controller: MediaSession.ControllerInfo
        ): MediaSession.ConnectionResult {

            // ① 定义自定义 Command
            val setAudioInfoCmd = SessionCommand(
                "audio.cmd.SET_INTERNAL_AUDIO_INFO",
                Bundle.EMPTY
            )
            val setCacheCmd = SessionCommand(
                "audio.cmd.SET_INTERNAL_EDIFICATION_SETTING_CACHE",
                Bundle.EMPTY
            )
            val setShowFloatButtonCmd = SessionCommand(
                "audio.cmd.SHOW_FLOATING_BUTTON",
                Bundle.EMPTY
            )
            val setExitFloatButtonCmd = SessionCommand(
                "audio.cmd.EXIT_FLOATING_BUTTON",
                Bundle.EMPTY
            )
            val syncBookFootPrintDataCmd = SessionCommand(
                "audio.cmd.SYNC_BOOK_FOOT_PRINT_DATA",
                Bundle.EMPTY
            )

            // ② 允许哪些 Command（普通播放控制 + 自定义）
            val availableSessionCommands = MediaSession.ConnectionResult
                .DEFAULT_SESSION_COMMANDS
                .buildUpon()
                .add(setAudioInfoCmd)
                .add(setCacheCmd)
                .add(setShowFloatButtonCmd)
                .add(setExitFloatButtonCmd)
                .add(syncBookFootPrintDataCmd)
                .build()

            // Accepts every controller with the default session commands plus the five custom ones
            // and the default player commands.
            return MediaSession.ConnectionResult.accept(
                availableSessionCommands,
                MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS
            )
        }

        override fun onCustomCommand(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle
        ): ListenableFuture<SessionResult> {

            // Unknown actions are ignored, and every command answers success at once, even when
            // nothing changed.
            when (customCommand.customAction) {

                "audio.cmd.SHOW_FLOATING_BUTTON" -> {
                    showFloatingButton()
                }

                "audio.cmd.SET_INTERNAL_AUDIO_INFO" -> {
                    // A missing token becomes the empty string used for the store lookup.
                    audioInfoBeanToken = args.getString("audio_info_token").orEmpty()
                    currentAudioInfoBean = AudioInfoRefStore.get(audioInfoBeanToken)
                    // The footprint task starts right after the album is set, since its id depends
                    // on the album's source.
                    startUpdateTask()
                }

                "audio.cmd.SET_INTERNAL_EDIFICATION_SETTING_CACHE" -> {
                    settingCacheToken = args.getString("edification_setting_cache_token").orEmpty()
                    // The runnables read the new settings on their next tick.
                    settingCache = EdificationSettingRefStore.get(settingCacheToken)
                }

                "audio.cmd.EXIT_FLOATING_BUTTON" -> {
                    exitFloatingButton()
                }

                "audio.cmd.SYNC_BOOK_FOOT_PRINT_DATA" -> {
                    val json = args.getString("book_foot_print_data").orEmpty()
                    if (json.isNotEmpty()) {
                        val data = Gson().fromJson(json, FootPrintBean::class.java)
                        // businessId 一致才允许更新
                        if (bookFootPrintData == null || (bookFootPrintData?.businessId ?: 0) == (data?.businessId ?: 0)) {
                            bookFootPrintData = data
                        }
                    }
                }
            }

            return Futures.immediateFuture(
                SessionResult(SessionResult.RESULT_SUCCESS)
            )
        }
    }

}
