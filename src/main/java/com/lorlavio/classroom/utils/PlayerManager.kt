/*
 * Lets other code reach the running ExoPlayerService through a weak reference. The service
 * registers itself, and callers then pause it or ask for its playing state and current item. Once
 * the reference is cleared or collected, these calls do nothing or return false or null.
 */
package com.lorlavio.classroom.utils

import com.lorlavio.classroom.service.ExoPlayerService
import com.google.android.exoplayer2.MediaItem
import java.lang.ref.WeakReference

/**
 * ExoPlayer 播放器服务管理类
 */
object PlayerManager {
    private var exoPlayerServiceRef: WeakReference<ExoPlayerService>? = null

    fun registerService(service: ExoPlayerService) {
        exoPlayerServiceRef = WeakReference(service)
    }

    fun unregisterService() {
        exoPlayerServiceRef = null
    }

    fun pauseAudio() {
        exoPlayerServiceRef?.get()?.pause()
        exoPlayerServiceRef?.get()?.floatUiChange = false
    }

    fun isPlayOrPause(): Boolean {
        // Returns false when no service is registered, when it has been collected, or when it has
        // no player.
        return exoPlayerServiceRef?.get()?.exoPlayer?.isPlaying == true
    }
    fun getCurrentPlayItem(): MediaItem? {
        return exoPlayerServiceRef?.get()?.currentMediaItem
    }
}
