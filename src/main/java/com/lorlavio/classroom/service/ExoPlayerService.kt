/*
 * Runs one ExoPlayer in a foreground service that plays either an album's queue or, while flag
 * holds HOTSPOT_FLAG, a single clip; every album-only step checks isHotspot first. The player
 * listener turns playback events into album cache updates (last played, completed, position),
 * plan-time reports and footprint pause and resume, then notifies the registered callbacks. A
 * media item is tied to its album track by the trackNumber in its metadata, which findTrack
 * matches against the ids in refBusinessList. A once-a-second coroutine on the main thread stores
 * positions and counts study seconds, which it caches and reports through
 * StudyDurationReportManager. Track state is saved only after setAlbumData, and study time is
 * counted only after setCurrentAudioId gives a positive id.
 */
package com.lorlavio.classroom.service

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.lifecycle.MutableLiveData
import com.lorlavio.classroom.R
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.refactor.core.cache.AudioProvider
import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.extension.putBean
import com.lorlavio.classroom.refactor.core.network.Api
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.core.utils.ActivityManager
import com.lorlavio.classroom.refactor.entity.EarDeliver
import com.lorlavio.classroom.refactor.entity.FootPrintBean
import com.lorlavio.classroom.refactor.request.PlanRecordRequest
import com.lorlavio.classroom.refactor.ui.activity.AudioAlbumDetailActivity
import com.lorlavio.classroom.refactor.utils.FootPrintManager
import com.lorlavio.classroom.refactor.utils.StudyDurationReportManager
import com.lorlavio.classroom.refactor.utils.float_.FloatManager
import com.lorlavio.classroom.utils.PlayerManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Album audio player: one ExoPlayer holding the album queue, bound by ServiceManager. It applies the
 * play mode, reports playing state, completion and mode changes to the registered callbacks, keeps
 * each track's progress in the album cache, reports study and plan time, drives the floating
 * button, and also plays the single hotspot clips of the continuous point-reading page.
 */
class ExoPlayerService : Service() {

    /**
     * applyPlayMode maps these onto the player, and next and previous also read them, choosing a
     * random item only in RANDOM.
     */
    enum class PlayMode { SEQUENTIAL, RANDOM, SINGLE_LOOP, LIST_LOOP, SINGLE_PLAY }

    interface PlayCallback {
        /** Called with the player just before a play/pause toggle from the floating button. */
        fun onPlay(exoPlayer: ExoPlayer)
    }

    interface PlayModeCallback {
        fun onPlayModeChanged(playMode: PlayMode)
    }

    /**
     * onPlaybackCompleted fires only for album playback, while onPlayStateChanged also fires
     * during hotspot clips.
     */
    interface PlayerStateCallback {
        fun onPlayStateChanged(isPlaying: Boolean)
        fun onPlaybackCompleted()
    }

    /**
     * Hears ready, end and error events only while flag marks hotspot playback.
     */
    interface HotspotPlaybackCallback {
        fun onReady()
        fun onEnded()
        fun onError(message: String)
    }

    inner class LocalBinder : Binder() {
        fun getService(): ExoPlayerService = this@ExoPlayerService
    }

    private val binder = LocalBinder()
    /**
     * The main dispatcher keeps the ticker and reports on the thread that built the player;
     * SupervisorJob stops one failed report from cancelling the ticker, and onDestroy cancels it
     * all.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val apiService: Api by lazy(ExoPlayerServiceApiServiceLambda())

    /**
     * JvmName keeps this getter apart from the explicit getExoPlayer below, which would otherwise
     * have the same JVM signature; the other JvmName pairs serve the same purpose.
     */
    @get:JvmName("exoPlayerValue")
    var exoPlayer: ExoPlayer? = null
        private set

    @get:JvmName("playModeValue")
    @set:JvmName("playModeValue")
    var playMode: PlayMode = PlayMode.SEQUENTIAL
        set(value) {
            // The setter runs even when the value is unchanged, so the mode is re-applied and the
            // callback notified again.
            field = value
            applyPlayMode()
            playModeCallback?.onPlayModeChanged(value)
        }

    /**
     * Holds HOTSPOT_FLAG while a hotspot clip owns the player; any other value means album
     * playback.
     */
    @get:JvmName("flagValue")
    @set:JvmName("flagValue")
    var flag: String = ""

    /** Play state shown on the floating button. */
    @get:JvmName("floatUiChangeValue")
    @set:JvmName("floatUiChangeValue")
    var floatUiChange: Boolean = false
        set(value) {
            field = value
            FloatManager.setPlaying(value)
        }

    /**
     * Set on each start of playback and on a playing setPosition, and cleared by
     * exitFloatingButton.
     */
    @get:JvmName("hasEverPlayedValue")
    @set:JvmName("hasEverPlayedValue")
    var hasEverPlayed: Boolean = false

    @get:JvmName("currentAudioIdValue")
    var currentAudioId: Int = 0
        private set

    private var clockTaskId = 0
    private var clockPlanId = 0
    /**
     * When true, each stop of playback reports the time since planStartTime as plan time.
     */
    private var isTask = false
    private var earDeliver: EarDeliver? = null
    private var taskCompleted = false
    private var albumData: AudioAlbumInfo? = null
    private var currentCover: String = ""
    /**
     * While set, the plan footprint task is paused and resumed together with playback.
     */
    private var signupPlanFootPrintBean: FootPrintBean? = null

    private var playerStateCallback: PlayerStateCallback? = null
    private var playModeCallback: PlayModeCallback? = null
    private var playCallback: PlayCallback? = null
    private var hotspotPlaybackCallback: HotspotPlaybackCallback? = null

    val isRegisteredPlayCallback: Boolean get() = playCallback != null

    /**
     * studyTime counts seconds toward the next report and studyCacheTime toward the next cache
     * write, and each is reset on its own schedule.
     */
    private var studyTime = 0
    private var studyCacheTime = 0
    /**
     * Wall-clock ms of the last start of playback, and 0 once that window has been reported.
     */
    private var planStartTime = 0L
    /**
     * Counts only ticks in which album audio was playing; positions are saved to the cache every
     * PROGRESS_SAVE_SECONDS of these.
     */
    private var tickCount = 0

    override fun onCreate() {
        super.onCreate()
        // Foreground start is tried on creation as well as on each start command, so a service
        // that is only bound also gets its notification.
        startInForeground()
        // The listener is added once here and removed in onDestroy before release.
        exoPlayer = ExoPlayer.Builder(this).build().apply { addListener(playerListener) }
        applyPlayMode()
        PlayerManager.registerService(this)
        startTicker()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startInForeground()
        // The system does not restart the service after killing it.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        // Saved before release, because saveCurrentProgress reads the position from the player.
        saveCurrentProgress()
        // Stops the ticker and any study report still running.
        scope.cancel()
        stopPlanFootPrint()
        PlayerManager.unregisterService()
        exoPlayer?.removeListener(playerListener)
        exoPlayer?.release()
        exoPlayer = null
        super.onDestroy()
    }

    private fun startInForeground() {
        try {
            val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel that already exists changes nothing, so repeating this on each
            // start is allowed.
            nm.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "音频播放", NotificationManager.IMPORTANCE_LOW)
            )
            val notification = Notification.Builder(this, CHANNEL_ID)
                .setContentTitle("音频播放")
                .setSmallIcon(R.drawable.ic_notifycation_icon)
                .setOngoing(true)
                .build()
            // From Q the media-playback service type is passed along with the notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
        } catch (t: Throwable) {
            // A refused foreground start leaves the bound service running without a notification.
        }
    }

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (isPlaying) {
                hasEverPlayed = true
                // Each start of playback marks the current track as the last one played.
                markLastPlayback(lastTrackId)
                // Opens the window that reportPlanDuration measures at the next stop.
                planStartTime = System.currentTimeMillis()
                if (signupPlanFootPrintBean != null) FootPrintManager.resumeUpdateTask(PLAN_TASK)
            } else {
                // Each stop, whether a pause or the end, saves the position and, for tasks,
                // reports the plan time.
                saveCurrentProgress()
                if (isTask && planStartTime > 0) reportPlanDuration()
                if (signupPlanFootPrintBean != null) FootPrintManager.pauseUpdateTask(PLAN_TASK)
            }
            if (FloatManager.isCreated()) FloatManager.setPlaying(isPlaying)
            playerStateCallback?.onPlayStateChanged(isPlaying)
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // A track left by playing to its end (or replayed) counts as listened to the end.
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO ||
                reason == Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT
            ) {
                // lastTrackId still holds the item being left, since it is only updated on the
                // next line.
                markCompleted(lastTrackId)
            }
            // The metadata's trackNumber carries the track id that findTrack matches.
            lastTrackId = mediaItem?.mediaMetadata?.trackNumber
            // Filling the queue is no playback: only a track moved to while listening is the last one.
            if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) markLastPlayback(lastTrackId)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                // Album playback needs no ready callback; only the hotspot page waits for it.
                Player.STATE_READY -> if (isHotspot()) hotspotPlaybackCallback?.onReady()
                Player.STATE_ENDED -> {
                    if (isHotspot()) {
                        hotspotPlaybackCallback?.onEnded()
                    } else {
                        // With repeat off, STATE_ENDED comes only after the last item, for example
                        // in SEQUENTIAL mode.
                        markCompleted(lastTrackId)
                        playerStateCallback?.onPlaybackCompleted()
                    }
                }
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // Single play pauses at the end of the current track instead of moving on.
            if (!playWhenReady && reason == Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM && !isHotspot()) {
                markCompleted(lastTrackId)
                playerStateCallback?.onPlaybackCompleted()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // Album errors reach no callback, and a hotspot error with no message falls back to
            // the error code name.
            if (isHotspot()) hotspotPlaybackCallback?.onError(error.message ?: error.errorCodeName)
        }
    }

    private var lastTrackId: Int? = null

    private fun isHotspot() = flag == HOTSPOT_FLAG

    private fun applyPlayMode() {
        val player = exoPlayer ?: return
        // RANDOM uses both shuffle and repeat-all, so after the last shuffled item the player goes
        // round again.
        player.shuffleModeEnabled = playMode == PlayMode.RANDOM
        player.repeatMode = when (playMode) {
            PlayMode.SINGLE_LOOP -> Player.REPEAT_MODE_ONE
            PlayMode.LIST_LOOP, PlayMode.RANDOM -> Player.REPEAT_MODE_ALL
            else -> Player.REPEAT_MODE_OFF
        }
        // With SINGLE_PLAY the player pauses at the end of each item, and onPlayWhenReadyChanged
        // reports that as completion.
        player.pauseAtEndOfMediaItems = playMode == PlayMode.SINGLE_PLAY
    }

    // ---- queue and transport ----

    fun getExoPlayer(): ExoPlayer? = exoPlayer

    val currentMediaItem: MediaItem? get() = exoPlayer?.currentMediaItem

    fun getQueueSize(): Int = exoPlayer?.mediaItemCount ?: 0

    @get:JvmName("queueSizeValue")
    val queueSize: Int get() = getQueueSize()

    /** Index of the current item in the queue, -1 when the queue is empty. */
    fun getCurrentQueuePosition(): Int = if (getQueueSize() == 0) -1 else exoPlayer?.currentMediaItemIndex ?: -1

    @get:JvmName("currentQueuePositionValue")
    val currentQueuePosition: Int get() = getCurrentQueuePosition()

    fun getCurrentPositionInQueue(): Int = getCurrentQueuePosition()

    fun getCurrentPosition(): Long = exoPlayer?.currentPosition ?: 0L

    @get:JvmName("currentPositionValue")
    val currentPosition: Long get() = getCurrentPosition()

    /** Duration of the current item in ms, 0 while unknown. */
    fun getDuration(): Long = exoPlayer?.duration?.takeIf { it > 0 } ?: 0L

    @get:JvmName("durationValue")
    val duration: Long get() = getDuration()

    fun addMediaItems(items: List<MediaItem>) {
        val player = exoPlayer ?: return
        // Adding album items ends a hotspot clip first, so the flag and play mode return to album
        // playback.
        if (isHotspot()) stopHotspotAudio()
        player.addMediaItems(items)
        // Prepared on every add, but playback does not start here.
        player.prepare()
    }

    fun clearQueue() {
        val player = exoPlayer ?: return
        // Saved while the current item can still be matched to its track.
        saveCurrentProgress()
        player.stop()
        player.clearMediaItems()
        // Reset so that no completion or last-played mark goes to an item from the cleared queue.
        lastTrackId = null
    }

    /** Moves to the given queue item from its start, playing it unless play is false. */
    fun setPosition(index: Int, play: Boolean = true) {
        val player = exoPlayer ?: return
        // Indices out of range are ignored, and on an empty queue that is every index.
        if (index !in 0 until player.mediaItemCount) return
        // Saves the position of the track being left before moving.
        saveCurrentProgress()
        player.seekTo(index, 0L)
        player.prepare()
        player.playWhenReady = play
        if (play) hasEverPlayed = true
    }

    fun next() {
        val player = exoPlayer ?: return
        val count = player.mediaItemCount
        if (count == 0) return
        // In RANDOM the random index may be the current one again; otherwise the index wraps, so
        // with 5 items index 4 goes to 0.
        val target = if (playMode == PlayMode.RANDOM) (0 until count).random()
        else (player.currentMediaItemIndex + 1) % count
        setPosition(target)
    }

    fun previous() {
        val player = exoPlayer ?: return
        val count = player.mediaItemCount
        if (count == 0) return
        // Adding count before the modulo keeps the result non-negative: index 0 of 5 items gives
        // (0 - 1 + 5) % 5 = 4.
        val target = if (playMode == PlayMode.RANDOM) (0 until count).random()
        else (player.currentMediaItemIndex - 1 + count) % count
        setPosition(target)
    }

    fun play() {
        exoPlayer?.play()
    }

    fun pause() {
        exoPlayer?.pause()
    }

    fun stop() {
        exoPlayer?.stop()
    }

    fun seekTo(positionMs: Long) {
        // Seeks within the current item only.
        exoPlayer?.seekTo(positionMs)
    }

    fun setPlaybackSpeed(speed: Float) {
        exoPlayer?.setPlaybackSpeed(speed)
    }

    fun getPlayMode(): PlayMode = playMode

    fun setPlayMode(mode: PlayMode) {
        // Goes through the playMode setter, so the mode is applied and playModeCallback is told.
        playMode = mode
    }

    // ---- what is playing ----

    fun setFlag(flag: String) {
        this.flag = flag
    }

    fun setFloatUiChange(playing: Boolean) {
        floatUiChange = playing
    }

    fun setHasEverPlayed(value: Boolean) {
        hasEverPlayed = value
    }

    fun getCurrentAudioId(): Int = currentAudioId

    fun setCurrentAudioId(id: Int, clockTaskId: Int = 0, clockPlanId: Int = 0, isTask: Boolean = false) {
        // Restarts both study counters for the new content.
        currentAudioId = id
        this.clockTaskId = clockTaskId
        this.clockPlanId = clockPlanId
        this.isTask = isTask
        studyTime = 0
        studyCacheTime = 0
    }

    fun setEarDeliver(earDeliver: EarDeliver?) {
        this.earDeliver = earDeliver
    }

    fun setTaskCompleted(completed: Boolean) {
        taskCompleted = completed
    }

    fun setAlbumData(albumData: AudioAlbumInfo?) {
        this.albumData = albumData
    }

    /** Takes over the plan page's footprint task once that page is gone and the floating player stays. */
    fun setSignupPlanFootPrintBean(bean: FootPrintBean?) {
        // A null bean returns at once and leaves any running task untouched.
        signupPlanFootPrintBean = bean ?: return
        // The lambda reads the field each time it runs instead of holding the bean passed here.
        FootPrintManager.startUpdateTask(PLAN_TASK) { signupPlanFootPrintBean }
        // The task starts paused when audio is not playing, and onIsPlayingChanged resumes it.
        if (exoPlayer?.isPlaying != true) FootPrintManager.pauseUpdateTask(PLAN_TASK)
    }

    private fun stopPlanFootPrint() {
        if (signupPlanFootPrintBean == null) return
        signupPlanFootPrintBean = null
        FootPrintManager.stopUpdateTask(PLAN_TASK)
    }

    /** Opens the album screen of the task whose audio is loaded. */
    fun intoPlayerActivity(context: Context) {
        // Nothing opens when no EarDeliver has been set.
        val deliver = earDeliver ?: return
        val intent = Intent(context, AudioAlbumDetailActivity::class.java).putExtras(Bundle().putBean(deliver))
        // Starting an activity from a context that is not an activity needs a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    // ---- callbacks ----

    fun registerPlayerStateCallback(callback: PlayerStateCallback) {
        // Each callback kind keeps a single listener, and registering a new one replaces the
        // previous one.
        playerStateCallback = callback
    }

    fun unregisterPlayerStateCallback() {
        playerStateCallback = null
    }

    fun registerPlayModeCallback(callback: PlayModeCallback) {
        playModeCallback = callback
    }

    fun unregisterPlayModeCallback() {
        playModeCallback = null
    }

    fun registerOnPlayCallback(callback: PlayCallback) {
        playCallback = callback
    }

    fun unregisterOnPlayerCallback() {
        playCallback = null
    }

    fun registerHotspotPlaybackCallback(callback: HotspotPlaybackCallback) {
        hotspotPlaybackCallback = callback
    }

    fun unregisterHotspotPlaybackCallback() {
        hotspotPlaybackCallback = null
    }

    // ---- floating button ----

    fun setCoverArt(cover: String) {
        currentCover = cover
    }

    fun updateCurrentCover(cover: String) {
        currentCover = cover
    }

    fun refreshFloatingCover() {
        if (FloatManager.isCreated()) FloatManager.updateCover(currentCover, this)
    }

    fun refreshFloatingPlay() {
        if (FloatManager.isCreated()) FloatManager.setPlaying(exoPlayer?.isPlaying == true)
    }

    fun showFloatingButton(cover: String) {
        // Without a current activity the button is not shown and the cover is left as it was.
        val activity = ActivityManager.getCurrent() as? Activity ?: return
        // An empty cover keeps the one stored earlier.
        if (cover.isNotEmpty()) currentCover = cover
        // Stores that the floating button is meant to be visible, and exitFloatingButton stores
        // false.
        CacheManager.getInstance().put("show_float", true)
        FloatManager.attach(activity)
        FloatManager.show()
        FloatManager.updateCover(currentCover, this)
        FloatManager.updateAudioName(currentMediaItem?.mediaMetadata?.title?.toString() ?: "")
        FloatManager.setPlaying(exoPlayer?.isPlaying == true)
        FloatManager.ensureInSafeArea(activity)
        FloatManager.animateEnter(activity)
        // Click types: 0 closes the button and the album, 1 opens the album screen, and 2 tells
        // playCallback and then toggles play.
        FloatManager.onFloatClick = { type ->
            when (type) {
                0 -> exitFloatingButton()
                1 -> (ActivityManager.getCurrent() as? Context)?.let { intoPlayerActivity(it) }
                2 -> exoPlayer?.let { player ->
                    playCallback?.onPlay(player)
                    if (player.isPlaying) player.pause() else player.play()
                }
            }
        }
    }

    fun hideFloatingButton() {
        FloatManager.hide()
    }

    /** Closes the floating button and ends playback of the album. */
    fun exitFloatingButton() {
        stopPlanFootPrint()
        FloatManager.exit()
        CacheManager.getInstance().put("show_float", false)
        pause()
        clearQueue()
        // Cleared last, after the queue is emptied.
        hasEverPlayed = false
    }

    // ---- hotspot clips ----

    fun playHotspotAudio(url: String, speed: Float) {
        val player = exoPlayer ?: return
        // Clears the queue before the flag is set, so the album track's position is still saved.
        clearQueue()
        flag = HOTSPOT_FLAG
        // The play-mode settings are switched off by hand, and stopHotspotAudio restores them
        // through applyPlayMode.
        player.repeatMode = Player.REPEAT_MODE_OFF
        player.shuffleModeEnabled = false
        player.pauseAtEndOfMediaItems = false
        player.setMediaItem(MediaItem.fromUri(url))
        player.setPlaybackSpeed(speed)
        player.prepare()
        player.play()
    }

    fun pauseHotspotAudio() {
        if (isHotspot()) exoPlayer?.pause()
    }

    fun stopHotspotAudio() {
        // Does nothing unless a hotspot clip owns the player, so album playback is never stopped
        // here.
        if (!isHotspot()) return
        exoPlayer?.stop()
        exoPlayer?.clearMediaItems()
        flag = ""
        applyPlayMode()
    }

    // ---- progress, study and plan time ----

    private fun findTrack(trackId: Int?): com.lorlavio.classroom.data.AudioAlbum? =
        trackId?.let { id -> albumData?.refBusinessList?.lastOrNull { it.id == id } }

    private fun markCompleted(trackId: Int?) {
        // findTrack takes the last track with the given id, so when ids repeat only that one is
        // marked; a null id, no album or no match makes this a no-op.
        val track = findTrack(trackId) ?: return
        // The album is written to the cache only on a track's first completion.
        if (track.isCompleted) return
        track.isCompleted = true
        AudioProvider.saveAudioData(currentAudioId, albumData)
    }

    private fun markLastPlayback(trackId: Int?) {
        val track = findTrack(trackId) ?: return
        // Only one track carries isLastPlayback, because all are cleared before the found one is
        // set.
        albumData?.refBusinessList?.forEach { it.isLastPlayback = false }
        track.isLastPlayback = true
        AudioProvider.saveAudioData(currentAudioId, albumData)
    }

    private fun saveCurrentProgress() {
        val player = exoPlayer ?: return
        if (isHotspot()) return
        val track = findTrack(player.currentMediaItem?.mediaMetadata?.trackNumber) ?: return
        // Stored in whole seconds, truncated: 65900 ms gives 65.
        track.currentDuration = (player.currentPosition / 1000).toInt()
        AudioProvider.saveCurrentDuration(currentAudioId, track.appMaterialId, track.currentDuration)
    }

    /** Once a second: counts study time while playing and stores the track position. */
    private fun startTicker() {
        scope.launch {
            while (isActive) {
                delay(1000)
                // Reads the current track id and position as a pair on the main thread.
                val (trackId, positionMs) = withContext(Dispatchers.Main, ExoPlayerServiceStartPositionTickerLambda(this@ExoPlayerService))
                // Paused or hotspot playback neither stores positions nor counts study time.
                if (exoPlayer?.isPlaying != true || isHotspot()) continue
                // The in-memory position is updated every tick, while the cache write follows only
                // on ticks 5, 10, 15 and so on.
                findTrack(trackId)?.currentDuration = (positionMs / 1000).toInt()
                if (++tickCount % PROGRESS_SAVE_SECONDS == 0) saveCurrentProgress()
                // Without a content id, the seconds are not counted as study time.
                if (currentAudioId <= 0) continue
                studyTime += 1
                studyCacheTime += 1
                // When the cached seconds reach the interval they are handed over and the counter
                // restarts; with an interval of 30, every 30 played seconds add 30.
                if (studyCacheTime >= StudyDurationReportManager.getCacheIntervalSeconds()) {
                    StudyDurationReportManager.addCacheTime(currentAudioId, studyCacheTime.toLong())
                    studyCacheTime = 0
                }
                // reportStudyDuration resets studyTime only when some time is cached, so otherwise
                // this check runs again on the next tick.
                if (studyTime >= StudyDurationReportManager.getReportIntervalSeconds()) {
                    reportStudyDuration()
                }
            }
        }
    }

    private fun reportStudyDuration() {
        val cached = StudyDurationReportManager.getCacheTime(currentAudioId).toInt()
        if (cached <= 0) return
        studyTime = 0
        scope.launch(block = ExoPlayerServiceReportStudyDurationLambda(listOf(ReportStudyRequest(currentAudioId, cached)), this))
    }

    /** Drops the cached study time of a content once it has been reported. */
    fun clearCacheTime(contentId: Int) {
        StudyDurationReportManager.clearCacheTime(contentId)
    }

    /** Reports the listening time of a task since playback last started. */
    private fun reportPlanDuration() {
        // planStartTime is cleared before the request so that a second stop cannot report the same
        // window twice.
        val startTime = planStartTime
        planStartTime = 0L
        val liveData = MutableLiveData<Boolean>()
        Request<Boolean>().apply {
            showToast { false }
            load {
                // Seconds listened, truncated: a window of 95400 ms reports 95.
                apiService.planRecord(
                    PlanRecordRequest(clockPlanId, clockTaskId, ((System.currentTimeMillis() - startTime) / 1000).toInt())
                )
            }
            onSuccess(ExoPlayerServiceReportPlanDurationLambda(liveData))
        }.request()
        // After a successful report, timing restarts from now if audio is still playing.
        liveData.observeForever(ExoPlayerServiceObserverAdapter { ok ->
            if (ok == true && exoPlayer?.isPlaying == true) planStartTime = System.currentTimeMillis()
        })
    }

    companion object {
        private const val CHANNEL_ID = "audio_playback"
        private const val NOTIFICATION_ID = 1002
        /**
         * The value of flag that marks hotspot playback.
         */
        private const val HOTSPOT_FLAG = "ContinuousPlayHotspot"
        /**
         * Number of playing ticks between position saves to the cache.
         */
        private const val PROGRESS_SAVE_SECONDS = 5
        private val PLAN_TASK = FootPrintManager.FootPrintType.CLOCK_PLAN.value
    }
}
