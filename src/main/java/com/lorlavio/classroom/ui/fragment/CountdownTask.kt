/*
 * Runs a once-per-second countdown from totalSeconds down to 0 that drives the pronunciation
 * fragment's countdown text and previous/next buttons, and starts recording evaluation when the
 * count reaches zero.
 */
package com.lorlavio.classroom.ui.fragment

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

/**
 * 倒计时任务
 */
private class CountdownTask(
    private val totalSeconds: Long,
    private val fragment: FragmentCorrectPronunciation
) {
    suspend fun start() {
        flow {
            // The range is inclusive, so totalSeconds 3 emits 3, 2, 1 and 0, which is four ticks,
            // with a one-second delay after each tick, including the last.
            for (second in totalSeconds downTo 0) {
                emit(second)
                delay(1000L)
            }
        }.collect { second ->
            fragment.updateCountDownText(second)
            fragment.showPreviousNextOne(false)    //倒计时 前后按钮不可用

            fragment.startTime = System.currentTimeMillis()
            // Only the final tick, 0, starts the evaluation, and startTime is set again on every
            // tick before that check.
            if (second < 1L) {
                fragment.startRecordEvaluate()
            }
        }
    }
}
