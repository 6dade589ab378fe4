/*
 * Wraps one ExoPlayer, built at construction, that plays a single URI at a time into a PlayerView,
 * and turns its state changes and errors into optional callbacks. Construction registers the
 * helper as a lifecycle observer, so the owner's destruction releases the player. A flag guards
 * release, so a manual call followed by onDestroy releases only once. The listener reads the
 * callback properties when each event fires, so callbacks can be assigned after construction.
 */
package com.lorlavio.classroom.utils

import android.content.Context
import android.net.Uri

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource

/**
 * ExoPlayer助手类
 * 处理视频播放，支持URI播放、生命周期管理和事件回调
 */
class ExoPlayerHelper(context: Context, private val lifecycle: Lifecycle) :
    DefaultLifecycleObserver {

    // ExoPlayer实例
    private val exoPlayer: ExoPlayer = ExoPlayer.Builder(context).build()

    private val dataSourceFactory = DefaultDataSource.Factory(context)

    // 播放器是否已释放
    private var isReleased = false

    // 事件回调
    var onExoPlayerStart: (() -> Unit)? = null
    var onExoPlayerEnded: (() -> Unit)? = null
    var onExoPlayerError: ((String?) -> Unit)? = null
    private var errorListener: ((String) -> Unit)? = null

    init {
        lifecycle.addObserver(this)
        setupListeners()
    }

    /**
     * 绑定PlayerView
     */
    fun bindPlayerView(playerView: PlayerView) {
        playerView.player = exoPlayer
    }

    /**
     * 使用URI播放媒体
     *
     * @param mediaUri 媒体URI
     */
    fun playMedia(mediaUri: Uri) {
        if (isReleased) return
        // Each call replaces the current source rather than queueing; playWhenReady starts
        // playback once the player reaches STATE_READY, which fires onExoPlayerStart.
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(mediaUri))
        exoPlayer.setMediaSource(mediaSource)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    /**
     * 暂停播放
     */
    fun pause() {
        exoPlayer.pause()
    }

    /**
     * 停止播放
     */
    fun stop() {
        if (isReleased) return
        exoPlayer.pause()
        exoPlayer.stop()
        // Clearing the items leaves nothing to resume, so playback restarts only through
        // playMedia.
        exoPlayer.clearMediaItems()
        exoPlayer.playWhenReady = false
    }

    /**
     * 恢复播放
     */
    fun resume() {
        exoPlayer.play()
    }

    /**
     * 跳转到指定位置
     */
    fun seekTo(position: Long) {
        exoPlayer.seekTo(position)
    }

    /**
     * 释放播放器资源
     */
    fun release() {
        if (isReleased) return
        // The flag is set last because stop returns early once it is true.
        stop()
        exoPlayer.release()
        lifecycle.removeObserver(this)
        isReleased = true
    }

    /**
     * 生命周期：销毁时释放资源
     */
    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    /**
     * 设置预设监听器
     */
    private fun setupListeners() {
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    // STATE_READY is entered again after each completed seek or rebuffer, so
                    // onExoPlayerStart can fire several times per item.
                    Player.STATE_READY -> onExoPlayerStart?.invoke()
                    Player.STATE_ENDED -> onExoPlayerEnded?.invoke()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                onExoPlayerError?.invoke(error.message)
            }
        })
    }
}
