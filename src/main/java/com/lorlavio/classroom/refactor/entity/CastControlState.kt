package com.lorlavio.classroom.refactor.entity

/**
 * 投屏播控状态
 */
data class CastControlState(
    val isConnected: Boolean = false,
    val isPlaying: Boolean = false,
    val isPaused: Boolean = false,
    val currentMs: Long = 0L,
    val totalMs: Long = 0L,
    val isMuted: Boolean = false,
    val deviceName: String = ""
)
