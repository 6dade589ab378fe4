/*
 * Counts recording time on a background coroutine and sends it as an hh:mm:ss string to onTick on
 * the main thread. The state field lets each call act only from the right state, and only RUNNING
 * has a live job. Pause keeps elapsed, so resume goes on counting from where it stopped.
 */
package com.lorlavio.classroom.refactor.utils

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 通用录音计时器，基于协程实现，支持开始/暂停/继续/停止，重置
 */
class RecordTimer(
    private val scope: LifecycleCoroutineScope,
    private val onTick: (String) -> Unit
) {
    private var elapsed = 0L // 毫秒
    private var job: Job? = null

    // 内部状态
    private enum class State { STOPPED, RUNNING, PAUSED }

    private var state = State.STOPPED

    /** 开始计时（从当前已计时长继续累加） */
    fun start() {
        if (state == State.RUNNING) return
        state = State.RUNNING
        job = scope.launch(Dispatchers.Default) {
            while (isActive) {
                delay(100)
                // Time moves by a fixed 100 per loop, not by the wall clock, so elapsed counts
                // finished delays.
                elapsed += 100
                withContext(Dispatchers.Main) { onTick(formatTime(elapsed)) }
            }
        }
    }

    /** 暂停计时 */
    fun pause() {
        if (state != State.RUNNING) return
        state = State.PAUSED
        job?.cancel()
        job = null
    }

    /** 继续计时 */
    fun resume() {
        if (state != State.PAUSED) return
        start()
    }

    /** 停止并重置计时 */
    fun reset() {
        state = State.STOPPED
        job?.cancel()
        job = null
        elapsed = 0L
        // This tick runs on the caller's thread, unlike the loop's, and shows 00:00:00 at once.
        onTick(formatTime(elapsed))
    }

    val currentMs: Long get() = elapsed

    private fun formatTime(ms: Long): String {
        // The part below a second is dropped: 3725900 ms gives 3725 s, hours 1, minutes 125/60=2,
        // seconds 5, so "01:02:05"; hours do not wrap at 24.
        val totalSeconds = ms / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }
}
