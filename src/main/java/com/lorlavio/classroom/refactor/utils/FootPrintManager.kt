/*
 * Counts study seconds for named tasks, writes footprint records into a cache through
 * FootPrintProvider and reports the cached list to the server. Each started task runs a coroutine
 * that caches the provider's record once after two seconds, then ticks every second, flushing the
 * unpaused count into the cache every ten ticks. All per-task state lives in taskMap, keyed by
 * task id. Pause and resume only flip a flag that the loop reads, while stop calls cancel the job,
 * drop the state and may report. A successful report clears the cache.
 */
package com.lorlavio.classroom.refactor.utils

import com.lorlavio.classroom.refactor.core.cache.FootPrintProvider
import com.lorlavio.classroom.refactor.core.network.Api
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.core.network.RetrofitHelper
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.FootPrintBean
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object FootPrintManager {

    /**
     * SupervisorJob keeps one failed task coroutine from cancelling the others, and the task
     * coroutines run on the main dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Serializes only the timer-driven cache writes in autoUpdateFootPrintCache.
     */
    private val cacheMutex = Mutex()

    private val taskMap = mutableMapOf<String, TaskState>()

    private fun getApiService(): Api = RetrofitHelper.getInstance()

    /**
     * Stamps the record with the task's unflushed seconds. An unknown task id gets a fresh
     * TaskState, so its count is 0. A null record is ignored.
     */
    fun updateFootPrintCache(taskId: String, newRecord: FootPrintBean?){
        if (newRecord == null){
            return
        }
        if (!taskMap.containsKey(taskId)) {
            taskMap[taskId] = TaskState()
        }
        val task = taskMap[taskId]!!
        newRecord.studySeconds = task.studySeconds
        FootPrintProvider.updateFootPrintCache(newRecord)
    }

    suspend fun autoUpdateFootPrintCache(newRecord: FootPrintBean) {
        cacheMutex.withLock {
            FootPrintProvider.updateFootPrintCache(newRecord)
        }
    }

    /**
     * Sends no request when the cache is null or empty. On failure the cache is kept, so the next
     * report resends it.
     */
    fun reportFootPrint() {
        val footPrint = FootPrintProvider.getFootPrint()
        if (footPrint.isNullOrEmpty()) {
            Logger.d("用户足迹-无缓存数据", "取消上报")
            return
        }
        val request = Request<Boolean>()
        request.showToast { false }
        request.load { getApiService().reportFootPrint(footPrint) }
        request.onSuccess {
            Logger.d("用户足迹-上报成功", Gson().toJson(footPrint))
            FootPrintProvider.clearFootPrint()
        }
        request.request()
    }

    /**
     * Does nothing while the task's job is active. Otherwise it resets the pause flag and the
     * counter before launching.
     */
    fun startUpdateTask(taskId: String, provider: () -> FootPrintBean?) {
        val task = taskMap.getOrPut(taskId) { TaskState() }
        if (task.job?.isActive == true) {
            return
        }
        task.isPaused = false
        task.studySeconds = 0
        task.job = scope.launch {
            // This child runs the two-second first write alongside the loop below, so ticking
            // starts after one second without waiting for it.
            launch {
                delay(2000)
                if (isActive && !task.isPaused) {
                    provider()?.apply {
                        // An audio task skips caching when the matching book or clock-plan task is
                        // running on the same businessId, so time is not counted twice.
                        when (taskId) {
                            FootPrintType.BOOK_AUDIO.value -> {
                                if (isTaskActive(FootPrintType.BOOK.value)) {
                                    val bookBusinessId = taskBusinessId(FootPrintType.BOOK.value)
                                    if (bookBusinessId==businessId){
                                        // Ends only the child coroutine. The counting loop keeps
                                        // running.
                                        return@launch
                                    }
                                }
                            }

                            FootPrintType.CLOCK_PLAN_AUDIO.value -> {
                                if (isTaskActive(FootPrintType.CLOCK_PLAN.value)) {
                                    val planBusinessId = taskBusinessId(FootPrintType.CLOCK_PLAN.value)
                                    if (planBusinessId==businessId){
                                        return@launch
                                    }
                                }
                            }
                        }
                        autoUpdateFootPrintCache(this)
                    }
                }
            }
            if (!isActive) return@launch
            delay(1000)
            // Runs until the job is cancelled, which makes delay throw. Example: ten unpaused
            // ticks bring studySeconds to 10, which is above 9, so the record is cached with 10
            // seconds and the counter returns to 0.
            while (true) {
                if (!task.isPaused) {
                    task.studySeconds++
                    if (task.studySeconds > 9) {
                        provider()?.apply {
                            when (taskId) {
                                FootPrintType.BOOK_AUDIO.value -> {
                                    if (isTaskActive(FootPrintType.BOOK.value)) {
                                        val bookBusinessId = taskBusinessId(FootPrintType.BOOK.value)
                                        if (bookBusinessId==businessId){
                                            // Skips the write, but the counter is still reset
                                            // below, so these seconds are dropped.
                                            return@apply
                                        }
                                    }
                                }

                                FootPrintType.CLOCK_PLAN_AUDIO.value -> {
                                    if (isTaskActive(FootPrintType.CLOCK_PLAN.value)) {
                                        val planBusinessId = taskBusinessId(FootPrintType.CLOCK_PLAN.value)
                                        if (planBusinessId==businessId){
                                            return@apply
                                        }
                                    }
                                }
                            }
                            // Stored so an audio task can compare against it in taskBusinessId. A
                            // null businessId becomes 0.
                            task.businessId = businessId ?: 0
                            studySeconds = task.studySeconds
                            autoUpdateFootPrintCache(this)
                        }
                        task.studySeconds = 0
                    }
                }
                if (!isActive) return@launch
                delay(1000)
            }
        }
        Logger.d("用户足迹-定时缓存", "启动 taskId=$taskId")
    }

    /**
     * Removes the state first, so a later start builds a fresh TaskState. This method reports by
     * default.
     */
    fun stopUpdateTask(taskId: String, report: Boolean = true) {
        val task = taskMap.remove(taskId)
        task?.job?.cancel()
        task?.job = null
        task?.isPaused = false
        task?.studySeconds = 0
        if (report) {
            reportFootPrint()
        }
        Logger.d("用户足迹-定时缓存", "销毁 taskId=$taskId")
    }

    fun pauseUpdateTask(taskId: String) {
        taskMap[taskId]?.isPaused = true
        Logger.d("用户足迹-定时缓存", "暂停 taskId=$taskId")
    }

    fun resumeUpdateTask(taskId: String) {
        taskMap[taskId]?.isPaused = false
        Logger.d("用户足迹-定时缓存", "继续 taskId=$taskId")
    }

    /**
     * Returns false for an unknown task.
     */
    fun isTaskPaused(taskId: String): Boolean = taskMap[taskId]?.isPaused == true

    /**
     * getOrPut inserts an empty TaskState for an id never started, which then reads as inactive
     * with businessId 0.
     */
    private fun isTaskActive(taskId: String): Boolean {
        val task = taskMap.getOrPut(taskId) { TaskState() }
        return task.job?.isActive == true
    }

    private fun taskBusinessId(taskId: String): Int {
        val task = taskMap.getOrPut(taskId) { TaskState() }
        return task.businessId
    }

    /**
     * Unlike stopUpdateTask, this method does not report by default.
     */
    fun stopAllTasks(report: Boolean = false) {
        taskMap.values.forEach {
            it.job?.cancel()
            it.job = null
            it.isPaused = false
            it.studySeconds = 0
        }
        taskMap.clear()
        if (report) {
            reportFootPrint()
        }
        Logger.d("用户足迹-定时缓存", "全部销毁")
    }

    /**
     * The fields marked Volatile are written by pause, resume and stop and read by the ticking
     * coroutine.
     */
    private data class TaskState(
        var job: Job? = null,
        @Volatile
        var isPaused: Boolean = false,
        @Volatile
        var studySeconds: Int = 0,
        @Volatile
        var businessId: Int = 0
    )

    /**
     * Each value is the taskId string that the when blocks in startUpdateTask compare against.
     */
    enum class FootPrintType(val value: String) {
        VIDEO_ALBUM("videoAlbum"),
        AUDIO_ALBUM("audioAlbum"),
        POINT_READING("pointReading"),
        BOOK("books"),
        BOOK_AUDIO("booksAudio"),
        CLOCK_PLAN("clockPlan"),
        CLOCK_PLAN_AUDIO("clockPlanAudio"),
        SYNC_STUDY("course")
    }

}
