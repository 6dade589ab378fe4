/*
 * Keeps one app-wide set of ClickPlayListener objects and passes each play-button click, tagged
 * with a PlayerState, to every registered listener.
 */
package com.lorlavio.classroom.utils

object PlayButtonStateListener {
    private val listeners = mutableSetOf<ClickPlayListener>()

    /**
     * 注册监听器
     */
    fun registerListener(listener: ClickPlayListener) {
        // A listener is stored at most once, so registering it again never causes double delivery.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    /**
     * 取消注册监听器
     */
    fun unregisterListener(listener: ClickPlayListener) {
        listeners.remove(listener)
    }

    /**
     * 分发点击播放按钮哪一个播放器状态
     */
    fun onPlayButtonClicked(state: PlayerState) {
        listeners.forEach { it.onPlayButtonClicked(state) }
    }
}
