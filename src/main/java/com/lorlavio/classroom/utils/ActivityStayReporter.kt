/*
 * Counts how long an activity stays in the STARTED state and passes the counted seconds to the
 * supplied reportAction. While the activity is started, a ticker coroutine adds one cache interval
 * per tick to a per-id counter in StudyDurationReportManager. It reports when the returned count
 * reaches the report threshold, when the ticker is cancelled, and on manualReport(). start() must
 * run first: it hooks destroy to stop() and restarts the ticker on each STARTED entry. The ticker,
 * stop() and manualReport() share the job fields and lastReportSeconds, which keeps the same
 * seconds from being sent twice in a row.
 */
package com.lorlavio.classroom.utils

import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.refactor.utils.StudyDurationReportManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 作用：Activity 级别停留时长上报器。
 * 说明：仅负责累加计数与到期触发上报；上报函数由外部提供。
 */
class ActivityStayReporter(
    private val activity: ComponentActivity,
    private val id: Int,
    private val reportAction: suspend (Long) -> Unit
) {
    /**
     * Cancelled by repeatOnLifecycle whenever the activity drops below STARTED, and replaced on
     * the next STARTED entry.
     */
    private var tickerJob: Job? = null
    private var collectorJob: Job? = null
    /**
     * Keeps a second call to start() from adding another observer and collector; stop() clears it
     * so start() can run again.
     */
    private var started: Boolean = false

    /** 最近一次已上报的活动停留秒数，用于去重 */
    @Volatile
    private var lastReportSeconds: Long = 0L

    fun start() {
        if (started) return
        started = true
        // The observer removes itself on destroy, so each start() leads to one stop() call from
        // this observer.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                stop()
                owner.lifecycle.removeObserver(this)
            }
        })
        collectorJob = activity.lifecycleScope.launch {
            // The block is cancelled on each move below STARTED, so the final report in the catch
            // block runs every time the activity is backgrounded.
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 每次进入 STARTED 都重置 Job（包括第一次）
                tickerJob?.cancel()
                tickerJob = null
                // Resetting here keeps the first report of a new visible period from being dropped
                // as a duplicate of the previous period's value.
                lastReportSeconds = 0L
                
                tickerJob = launch {
                    var needFinalReport = false
                    
                    try {
                        if (!isActive) return@launch
                        
                        while (true) {
                            // 等待缓存间隔
                            val intervalMs = (StudyDurationReportManager.getCacheIntervalSeconds() * 1000L)
                            delay(intervalMs)
                            
                            // 累加缓存时间
                            val reportSeconds = StudyDurationReportManager.addCacheTime(id, StudyDurationReportManager.getCacheIntervalSeconds())
                            
                            // 标记是否需要最终上报（至少10秒）
                            needFinalReport = reportSeconds >= 10L
                            
                            // 检查是否需要上报（满阈值）
                            if (reportSeconds >= StudyDurationReportManager.getReportIntervalSeconds()) {
                                LogUtils.e("学习时长-Activity周期上报: id=$id, seconds=$reportSeconds")
                                safeReportDedup(reportSeconds)
                            }
                            
                            if (!isActive) break
                        }
                    } catch (e: CancellationException) {
                        // Job 被取消时先完成最终上报再抛出
                        if (needFinalReport) {
                            // The cache is read again rather than reusing the tick's count, which
                            // picks up whatever the cache now holds.
                            val finalSeconds = getActivityCacheTimeSafe(id)
                            LogUtils.e("学习时长-Activity最终上报: id=$id, seconds=$finalSeconds")
                            safeReportDedup(finalSeconds)
                        }
                        // Rethrowing keeps cancellation propagating and skips the report after the
                        // try block.
                        throw e
                    } catch (e: Throwable) {
                        // Any other error ends the loop and falls through to the final report
                        // below.
                        LogUtils.e("StayReporter ticker error, id=$id", e)
                    }
                    
                    // 正常完成时也上报
                    if (needFinalReport) {
                        val finalSeconds = getActivityCacheTimeSafe(id)
                        LogUtils.e("学习时长-Activity最终上报: id=$id, seconds=$finalSeconds")
                        safeReportDedup(finalSeconds)
                    }
                }
            }
        }
    }

    fun stop() {
        tickerJob?.cancel()
        tickerJob = null
        collectorJob?.cancel()
        collectorJob = null
        started = false
    }

    fun manualReport() {
        // The seconds are read before launching, so the report uses the cache value at call time.
        val secs = getActivityCacheTimeSafe(id)
        activity.lifecycleScope.launch { safeReportDedup(secs) }
    }

    /**
     * 安全上报（带去重）：相同秒数不重复上报，新的秒数比已上报的小说明是新会话，允许上报
     */
    private suspend fun safeReportDedup(seconds: Long) {
        // A failed cache read yields 0, so it never reaches reportAction.
        if (seconds <= 0L) return
        
        // The check and update happen under one lock, so the ticker and manualReport() cannot both
        // send the same value.
        synchronized(this) {
            // 如果新秒数比已上报的小，说明是新的会话，重置基准值
            if (seconds < lastReportSeconds) {
                // For example, last sent 120 and new 30: the baseline drops to 0 and 30 is sent.
                lastReportSeconds = 0L
            }
            // 相同秒数不重复上报
            if (seconds == lastReportSeconds) return
            lastReportSeconds = seconds
        }
        
        // NonCancellable lets reportAction suspend and finish even when called from the cancelled
        // ticker's catch block.
        withContext(NonCancellable) {
            try {
                LogUtils.e("学习时长-Activity执行上报: id=$id, seconds=$seconds")
                reportAction(seconds)
            } catch (e: Throwable) {
                // The error is only logged; lastReportSeconds already holds this value, so the
                // same seconds are not retried.
                LogUtils.e("学习时长-Activity上报异常, id=$id, sec=$seconds", e)
            }
        }
    }

    /** Cached seconds of this id; a failing cache read counts as nothing cached. */
    private fun getActivityCacheTimeSafe(id: Int): Long =
        runCatching { StudyDurationReportManager.getCacheTime(id) }.getOrDefault(0L)
}
