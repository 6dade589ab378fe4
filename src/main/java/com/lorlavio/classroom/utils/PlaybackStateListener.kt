/*
 * Keeps one app-wide set of PlayerStateListener objects, each stored once, and pushes every
 * dispatched PlayerState to all of them.
 */
package com.lorlavio.classroom.utils

/**
 * 监听播放状态类
 */
object PlaybackStateListener {
    private val listeners = mutableSetOf<PlayerStateListener>()

    fun registerListener(listener: PlayerStateListener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun unregisterListener(listener: PlayerStateListener) {
        listeners.remove(listener)
    }

    fun dispatchState(state: PlayerState) {
        // mutableSetOf keeps insertion order, so listeners hear the state in the order they
        // registered.
        listeners.forEach { it.onStateChanged(state) }
    }
}
