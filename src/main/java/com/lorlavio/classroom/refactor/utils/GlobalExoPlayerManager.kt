/*
 * Keeps one shared ExoPlayer for the whole app, built lazily by ensurePlayer and reused by every
 * play call. Callers call init with a Lifecycle so that pause and stop events pause playback and a
 * destroy event releases the player. Player events feed the registered PlaybackListeners. Playing
 * starts a main-thread ticker that reports progress, and losing playback or reaching the end stops
 * it. lastPositionMs is shared by pause, play, stop and the end handler, and it decides where a
 * replay of the same URI resumes.
 */
package com.lorlavio.classroom.refactor.utils

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.lorlavio.classroom.MyApplication
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 全局单例 ExoPlayer 管理器
 * - 保证同一时间只有一个播放实例
 * - 提供播放控制 & Activity生命周期自动暂停
 * - 支持进度（Program）回调（通过 PlaybackListener）
 *
 * 使用：
 * 1. 在 Application 或你想要的第一个 Activity 调用 GlobalExoPlayerManager.init(lifecycle)
 * 2. play("https://...m3u8")
 * 3. 注册回调：GlobalExoPlayerManager.addListener(listener)
 */
object GlobalExoPlayerManager : DefaultLifecycleObserver {

    /**
     * Every method has an empty default body, so implementers override only the events they need.
     */
    interface PlaybackListener {
        fun onReady(durationMs: Long) {}
        fun onPlay() {}
        fun onPause() {}
        fun onEnded() {}
        fun onError(message: String?) {}
        fun onBuffering(isBuffering: Boolean, bufferedPositionMs: Long) {}

        /**
         * @param positionMs 当前播放位置
         * @param durationMs 总时长（未知时为 0）
         */
        fun onProgress(positionMs: Long, durationMs: Long) {}
    }

    /**
     * Copy-on-write iteration lets a listener add or remove listeners while a callback loop is
     * running, without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArraySet<PlaybackListener>()

    // 若 App 存在多个 LifecycleOwner（Activity），可选择是否启用自动暂停
    var pauseOnLifecycle = true
    var pauseOnStop = true // 进入后台时暂停

    private var exoPlayer: ExoPlayer? = null
    private var lifecycle: Lifecycle? = null
    private var currentMediaUri: Uri? = null
    private var lastPositionMs: Long = 0L
    private var isBuffering: Boolean = false

    // 进度刷新（默认 100ms，可调）
    var progressIntervalMs: Long = 100L
    /**
     * Bound to the main looper, so progress callbacks always run on the main thread.
     */
    private val progressHandler = Handler(Looper.getMainLooper())
    private var progressRunnable: Runnable? = null

    /**
     * 初始化（建议在自定义 Application.onCreate 中调用，或某个重要 Activity）
     */
    fun init(lifecycle: Lifecycle) {
        // The identity check stops the same Lifecycle from being observed twice. Switching to
        // another Lifecycle detaches the old one first, so only one Lifecycle drives auto-pause
        // and release.
        if (this.lifecycle !== lifecycle) {
            this.lifecycle?.removeObserver(this)
            this.lifecycle = lifecycle
            lifecycle.addObserver(this)
        }
        ensurePlayer()
    }

    fun addListener(listener: PlaybackListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: PlaybackListener) {
        if (listeners.contains(listener)) listeners.remove(listener)
    }

    fun play(url: String, restart: Boolean = false, @Player.RepeatMode repeatMode: Int = Player.REPEAT_MODE_OFF) {
        play(Uri.parse(url), restart, repeatMode)
    }

    fun play(uri: Uri, restart: Boolean = false, @Player.RepeatMode repeatMode: Int = Player.REPEAT_MODE_OFF) {
        val player = ensurePlayer()
        // A different URI resets the saved position, drops the old items and prepares the new one.
        // Uri equality compares the string form, so the same URL parsed twice counts as the same
        // resource.
        if (currentMediaUri != uri) {
            currentMediaUri = uri
            lastPositionMs = 0L
            player.stop()
            player.clearMediaItems()
            val item = MediaItem.fromUri(uri)
            player.setMediaItem(item)
            player.prepare()
        } else if (restart || player.playbackState == Player.STATE_ENDED || player.playbackState == Player.STATE_IDLE) {
            // 同一资源重新开始
            lastPositionMs = 0L
            // stop() and errors leave the player IDLE, which needs prepare() again. Seeking to 0
            // makes an ended or explicitly restarted item play from the start.
            player.seekTo(0)
            player.prepare()
        } else {
            // 已在相同资源，直接续播
            if (lastPositionMs > 0) player.seekTo(lastPositionMs)
        }
        // 设置循环播放
        player.repeatMode = repeatMode
        // The repeat mode is set on every call, so a call that uses the default turns off looping
        // left by an earlier call.
        player.playWhenReady = true
        player.play()
    }

    fun pause() {
        exoPlayer?.let {
            // The saved position is what the resume branch of play seeks to when the same URI is
            // played again.
            lastPositionMs = it.currentPosition
            it.pause()
            stopProgress()
        }
    }

    fun stop() {
        exoPlayer?.let {
            // Zeroing the position and going IDLE sends the next play of the same URI through the
            // restart branch from 0.
            lastPositionMs = 0L
            it.stop()
            stopProgress()
        }
    }

    fun release() {
        stopProgress()
        exoPlayer?.release()
        exoPlayer = null
        currentMediaUri = null
        lastPositionMs = 0L
        // After release, play rebuilds a player, but no Lifecycle is observed until init is called
        // again.
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    /* ---------------- Lifecycle ---------------- */
    override fun onPause(owner: LifecycleOwner) {
        if (pauseOnLifecycle) pause()
    }

    override fun onStop(owner: LifecycleOwner) {
        if (pauseOnStop) pause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // When the observed Lifecycle is destroyed, the player and all saved state are dropped.
        release()
    }

    /* ---------------- Player 创建 ---------------- */
    private fun ensurePlayer(): ExoPlayer {
        if (exoPlayer == null) {
            val context = MyApplication.instance()
            exoPlayer = ExoPlayer.Builder(context).build().apply {
                addListener(object : Player.Listener {
                    // The isPlaying transitions start and stop the progress ticker, so progress
                    // only flows while media is actually advancing.
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        if (isPlaying) {
                            listeners.forEach { it.onPlay() }
                            startProgress()
                        } else {
                            listeners.forEach { it.onPause() }
                            stopProgress()
                        }
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        val buffering = playbackState == Player.STATE_BUFFERING
                        if (playbackState == Player.STATE_READY) {
                            listeners.forEach { it.onReady(duration) }
                        }
                        // Buffering is reported only on a change. For example, READY to BUFFERING
                        // fires true, BUFFERING to READY fires false, and READY to ENDED fires
                        // nothing.
                        if (buffering != isBuffering) {
                            isBuffering = buffering
                            listeners.forEach { it.onBuffering(isBuffering, bufferedPosition) }
                        }
                        if (playbackState == Player.STATE_ENDED) {
                            // An ended item resumes from 0. The STATE_ENDED check in play also
                            // routes it to the restart branch.
                            lastPositionMs = 0L
                            listeners.forEach { it.onEnded() }
                            stopProgress()
                        }
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        listeners.forEach { it.onError(error.message) }
                        // After the error is reported, the player goes to IDLE and the saved
                        // position is cleared.
                        stop()
                    }
                })
            }
        }
        return exoPlayer!!
    }

    /* ---------------- Progress 回调 ---------------- */
    private fun startProgress() {
        // The guard keeps a single self-rescheduling chain. Without it, repeated
        // onIsPlayingChanged(true) calls would stack tickers and multiply callbacks.
        if (progressRunnable != null) return
        progressRunnable = object : Runnable {
            override fun run() {
                val p = exoPlayer
                if (p != null && p.isPlaying) {
                    // ExoPlayer reports a negative duration while it is unknown. Clamping turns
                    // that into the 0 the listener contract documents.
                    val dur = p.duration.coerceAtLeast(0L)
                    listeners.forEach { it.onProgress(p.currentPosition, dur) }
                    progressHandler.postDelayed(this, progressIntervalMs)
                } else {
                    // The ticker ends itself once the player is gone or paused, so a missed stop
                    // event cannot leave it looping.
                    stopProgress()
                }
            }
        }
        progressRunnable?.let { progressHandler.post(it) }
    }

    private fun stopProgress() {
        progressRunnable?.let { progressHandler.removeCallbacks(it) }
        // Clearing the reference lets the next startProgress create a new chain.
        progressRunnable = null
    }

    /* ---------------- 快捷查询 ---------------- */
    fun isPlaying(): Boolean = exoPlayer?.isPlaying == true
}
