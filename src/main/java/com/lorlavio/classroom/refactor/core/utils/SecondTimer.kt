/*
 * Counts whole seconds for one countdown at a time, shared by the whole process. start clears any
 * previous run, stores the callbacks and opens a fresh main-thread scope. launchLoop then runs a
 * loop in that scope that raises currentSecond once per second, calls onTick with the new count
 * and stops at totalSeconds, where finishOnce tears everything down and calls onFinish. pause
 * cancels only the loop job and keeps the count and the scope, so resume can relaunch from where
 * it stopped. The isPaused and isFinished flags are shared by the public calls and the running
 * loop.
 */
package com.lorlavio.classroom.refactor.core.utils

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object SecondTimer {

    private var scope: CoroutineScope? = null
    private var job: Job? = null

    private var totalSeconds: Int = 0
    private var currentSecond: Int = 0

    /** 每秒回调：返回已执行方法的秒数（从 1 开始） */
    private var onTick: ((Int) -> Unit)? = null

    /** 完成回调 */
    private var onFinish: (() -> Unit)? = null

    private var isPaused: Boolean = false
    private var isFinished: Boolean = false

    /**
     * 启动一个基于秒的计时器。
     *
     * @param totalSeconds 总时长（秒）。
     * @param onTick 每秒回调，参数为“已执行方法的秒数（从 1 开始）”。
     * @param onFinish 计时完成回调（可选）。
     * @param emitImmediately 是否在启动时立即回调一次 [currentSecond]（通常为 0）。
     */
    fun start(
        totalSeconds: Int,
        onTick: (Int) -> Unit,
        onFinish: (() -> Unit)? = null,
        emitImmediately: Boolean = true
    ) {
        // Zero is allowed: start(0, tick) with emitImmediately calls tick(0) and finishes at once
        // without launching a loop.
        require(totalSeconds >= 0) { "totalSeconds must be >= 0" }

        // Cancels the previous job and scope but keeps the callbacks, because the lines below
        // replace them anyway.
        stopInternal(resetCallbacks = false)

        this.totalSeconds = totalSeconds
        this.currentSecond = 0

        this.onTick = onTick
        this.onFinish = onFinish

        this.isPaused = false
        this.isFinished = false

        // 每次 start 创建一个新的协程作用域，避免旧 Job 干扰
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

        // With emitImmediately false and totalSeconds 0, the loop still launches: after one second
        // it calls onTick(1), then finishes because 1 >= 0.
        if (emitImmediately) {
            onTick(currentSecond)
            // 如果总时长为 0，直接完成
            if (totalSeconds == 0) {
                finishOnce()
                return
            }
        }

        launchLoop()
    }

    /** 暂停计时（不会清理 totalSeconds/currentSecond）。 */
    fun pause() {
        if (isFinished) return
        if (isPaused) return
        isPaused = true
        // The scope stays alive so that a later resume can launch a new job in it.
        job?.cancel()
        job = null
    }

    /**
     * 继续计时。
     * @param emitImmediately 继续后是否立即回调一次 [currentSecond]。
     */
    fun resume(emitImmediately: Boolean = true) {
        if (isFinished) return
        if (!isPaused) return
        isPaused = false

        if (emitImmediately) {
            onTick?.invoke(currentSecond)
        }

        // Covers a pause that happened with no seconds left, as in the zero-length case, so resume
        // finishes instead of counting past the total.
        if (currentSecond >= totalSeconds) {
            finishOnce()
            return
        }

        launchLoop()
    }

    /** 停止并重置状态。 */
    fun stop() {
        stopInternal(resetCallbacks = true)
    }

    /** 返回当前已执行方法的秒数（从 1 开始；停止后会重置为 0）。 */
    fun current(): Int = currentSecond

    /**
     * Is false after finishing or stopping, because both of those set job to null.
     */
    fun isRunning(): Boolean = !isPaused && job?.isActive == true
    fun isPaused(): Boolean = isPaused

    private fun launchLoop() {
        job?.cancel()
        // The scope is null after stop or finish, so no loop starts then.
        val s = scope ?: return

        job = s.launch {
            // 以“绝对时间”推进，尽量避免 delay 累积误差
            var nextTick = SystemClock.elapsedRealtime() + 1000L

            while (isActive && !isPaused && !isFinished) {
                val sleep = nextTick - SystemClock.elapsedRealtime()
                // If the loop has fallen behind, the sleep is zero or less and is skipped, so
                // missed ticks fire back to back.
                if (sleep > 0) delay(sleep)

                // Checked again after waking, so a pause or finish that happened during the wait
                // does not produce an extra tick.
                if (!isActive || isPaused || isFinished) break

                // 到点：秒数 +1
                currentSecond++
                this@SecondTimer.onTick?.invoke(currentSecond)

                if (currentSecond >= totalSeconds) {
                    finishOnce()
                    break
                }

                nextTick += 1000L
            }
        }
    }

    private fun finishOnce() {
        // Makes sure onFinish runs only once, even when called from both the loop and resume.
        if (isFinished) return
        isFinished = true

        job?.cancel()
        job = null

        // When called from inside the loop, this cancels the loop's own scope. The caller then
        // breaks out, and onFinish below still runs because it is a plain call.
        scope?.cancel()
        scope = null

        onFinish?.invoke()
    }

    /**
     * Puts the timer back to its idle state. The callbacks are kept when start calls this, since
     * start installs new ones right after.
     */
    private fun stopInternal(resetCallbacks: Boolean) {
        isPaused = false
        isFinished = false

        job?.cancel()
        job = null
        scope?.cancel()
        scope = null

        currentSecond = 0
        totalSeconds = 0

        if (resetCallbacks) {
            onTick = null
            onFinish = null
        }
    }
}
