/*
 * Sends a countdown to the next even hour of local time to registered observers on the main
 * thread. observe stores a callback under a key, calls it at once and starts a 10 ms tick. Each
 * tick clears isTicking, sends one fresh state to every observer and schedules itself again while
 * any observers remain. removeObserver cancels the pending tick when the last observer leaves.
 * isTicking stops a second copy of the ticker from being posted.
 */
package com.lorlavio.classroom.utils

import android.os.Handler
import android.os.Looper
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap

object VipAnnualCardCountdownManager {
    data class CountdownState(
        val remainingMs: Long,
        val displayText: String
    )

    /**
     * A 10 ms tick matches the hundredths field of the display text.
     */
    private const val TICK_INTERVAL_MS = 10L

    private val mainHandler = Handler(Looper.getMainLooper())
    private val observers = ConcurrentHashMap<Any, (CountdownState) -> Unit>()
    private var isTicking = false

    /**
     * isTicking is cleared first so that scheduleIfNeeded can post this ticker again.
     */
    private val ticker = Runnable {
        isTicking = false
        notifyObservers()
        scheduleIfNeeded()
    }

    fun observe(key: Any, observer: (CountdownState) -> Unit) {
        observers[key] = observer
        observer(currentState())
        scheduleIfNeeded()
    }

    fun removeObserver(key: Any) {
        observers.remove(key)
        if (observers.isEmpty()) {
            mainHandler.removeCallbacks(ticker)
            isTicking = false
        }
    }

    fun currentState(): CountdownState {
        val remainingMs = computeRemainingMs()
        return CountdownState(
            remainingMs = remainingMs,
            displayText = formatRemainingTime(remainingMs)
        )
    }

    private fun notifyObservers() {
        val state = currentState()
        // Iterating over a snapshot keeps the set of notified observers fixed for this tick, even
        // if a callback adds or removes keys.
        observers.values.toList().forEach { observer ->
            observer(state)
        }
    }

    private fun scheduleIfNeeded() {
        if (observers.isEmpty() || isTicking) {
            return
        }
        isTicking = true
        mainHandler.postDelayed(ticker, TICK_INTERVAL_MS)
    }

    // Time left until the next even hour boundary
    private fun computeRemainingMs(nowMs: Long = System.currentTimeMillis()): Long {
        val nowCalendar = Calendar.getInstance().apply {
            timeInMillis = nowMs
        }
        val targetCalendar = (nowCalendar.clone() as Calendar).apply {
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)

            val hour = get(Calendar.HOUR_OF_DAY)
            // At 13:40, hour 13 gives a target of 14:00. At exactly 14:00, hour 14 gives 16:00, so
            // an even hour counts two hours rather than zero. At 22:xx or 23:xx the target becomes
            // 00:00 on the next day.
            val nextEvenHour = if (hour % 2 == 0) hour + 2 else hour + 1

            if (nextEvenHour >= 24) {
                add(Calendar.DAY_OF_YEAR, 1)
                set(Calendar.HOUR_OF_DAY, 0)
            } else {
                set(Calendar.HOUR_OF_DAY, nextEvenHour)
            }
        }

        return (targetCalendar.timeInMillis - nowMs).coerceAtLeast(0L)
    }

    private fun formatRemainingTime(remainingMs: Long): String {
        val totalSeconds = remainingMs / 1000L
        val hours = totalSeconds / 3600L
        val minutes = totalSeconds % 3600L / 60L
        val seconds = totalSeconds % 60L
        // Example: 3723456 ms becomes 01:02:03.45.
        val hundredths = remainingMs % 1000L / 10L

        return String.format("%02d:%02d:%02d.%02d", hours, minutes, seconds, hundredths)
    }
}
