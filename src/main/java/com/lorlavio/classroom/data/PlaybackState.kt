/*
 * Snapshot of playback: whether it is running and its current position.
 */
package com.lorlavio.classroom.data

data class PlaybackState(
    /**
     * 是否播放中
     */
    val isPlaying: Boolean,
    /**
     * 播放进度
     */
    val position: Int
)
