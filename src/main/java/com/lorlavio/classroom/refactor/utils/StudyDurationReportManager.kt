/*
 * Keeps a running total of study seconds for each record id in the list at
 * ConfigHelper.reportInfos, and uploads those totals as one batch. Every change reads the list,
 * edits or adds the ReportInfo for the id, and assigns the list back, all under one lock so
 * concurrent callers don't lose updates. The per-id methods ignore ids of zero or below.
 * reportCachedOnAppStart copies the positive totals, posts them through Api.reportStudyDuration,
 * and wipes the whole cache only when that call succeeds, so a failed upload keeps its data.
 */
package com.lorlavio.classroom.refactor.utils

import com.lorlavio.classroom.common.helper.ConfigHelper
import com.lorlavio.classroom.data.ReportInfo
import com.lorlavio.classroom.data.ReportStudyRequest
import com.lorlavio.classroom.refactor.core.network.Api
import com.lorlavio.classroom.refactor.core.network.Request
import com.lorlavio.classroom.refactor.core.network.RetrofitHelper
import com.lorlavio.classroom.refactor.core.utils.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object StudyDurationReportManager {
    private const val REPORT_INTERVAL_DEBUG_SECONDS = 10L
    private const val REPORT_INTERVAL_RELEASE_SECONDS = 30L * 60L // 30分钟(秒)
    private const val CACHE_INTERVAL_SECONDS = 10L // 默认每次累计秒数

    private val apiService: Api
        get() = RetrofitHelper.getInstance()
    /**
     * SupervisorJob keeps the scope usable after one launched upload fails, and Main.immediate
     * starts the coroutine at once when already on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Guards every read and write of ConfigHelper.reportInfos in this object.
     */
    private val lock = Any()

    fun getReportIntervalSeconds(): Long {
        // Returns the release interval, 1800 seconds, in every build.
        return REPORT_INTERVAL_RELEASE_SECONDS
    }

    fun getCacheIntervalSeconds(): Long = CACHE_INTERVAL_SECONDS

    /**
     * 累计缓存秒数
     * @param kyId 记录id
     * @param addSeconds 本次累计秒数
     * @return 累计后总秒数
     */
    fun addCacheTime(kyId: Int, addSeconds: Long = CACHE_INTERVAL_SECONDS): Long {
        // Bad input changes nothing and only returns the current total, which is 0 for an invalid
        // id.
        if (kyId <= 0 || addSeconds <= 0) return getCacheTime(kyId)
        synchronized(lock) {
            val list = ConfigHelper.reportInfos
            val info = list.firstOrNull { it.id == kyId }
            val total = if (info != null) {
                // Example: a stored 20 plus the default 10 becomes 30, and 30 is returned.
                info.reportTime += addSeconds
                info.reportTime
            } else {
                list.add(ReportInfo(kyId, addSeconds))
                addSeconds
            }
            // The edited list is assigned back so the change goes through the ConfigHelper setter.
            ConfigHelper.reportInfos = list
            Logger.d("学习时长-缓存累加", "id=$kyId, addSeconds=$addSeconds, cacheSeconds=$total, reportIntervalSeconds=${getReportIntervalSeconds()}")
            return total
        }
    }

    /**
     * 设置缓存时长
     */
    fun setCacheTime(kyId: Int, cacheSeconds: Long) {
        if (kyId <= 0) return
        synchronized(lock) {
            // A negative value becomes 0, and an existing entry is then kept at 0 rather than
            // removed, while a missing entry is not created.
            val newValue = cacheSeconds.coerceAtLeast(0L)
            val list = ConfigHelper.reportInfos
            val info = list.firstOrNull { it.id == kyId }
            if (info != null) {
                info.reportTime = newValue
            } else {
                if (newValue > 0L) list.add(ReportInfo(kyId, newValue))
            }
            ConfigHelper.reportInfos = list
            Logger.d("学习时长-缓存设置", "id=$kyId, cacheSeconds=$newValue")
        }
    }

    /**
     * 获取缓存时长
     */
    fun getCacheTime(kyId: Int): Long {
        if (kyId <= 0) return 0L
        synchronized(lock) {
            return ConfigHelper.reportInfos.firstOrNull { it.id == kyId }?.reportTime ?: 0L
        }
    }

    fun clearCacheTime(kyId: Int) {
        if (kyId <= 0) return
        synchronized(lock) {
            val list = ConfigHelper.reportInfos
            list.removeAll { it.id == kyId }
            ConfigHelper.reportInfos = list
            Logger.d("学习时长-清理缓存", "id=$kyId")
        }
    }

    fun clearAllCacheTime() {
        synchronized(lock) {
            ConfigHelper.reportInfos = arrayListOf()
            Logger.d("学习时长-清理全部缓存")
        }
    }

    /**
     * 应用启动时，检查缓存数据，一次性批量补报
     * 补报成功清空所有缓存
     */
    fun reportCachedOnAppStart() {
        // The snapshot is taken under the lock, entries with an invalid id or no seconds are
        // dropped, and seconds are narrowed to Int for the request.
        val request: List<ReportStudyRequest> = synchronized(lock) {
            ConfigHelper.reportInfos
                .filter { it.id > 0 && it.reportTime > 0L }
                .map { ReportStudyRequest(it.id, it.reportTime.toInt()) }
        }

        if (request.isEmpty()) return
        Logger.d("学习时长-启动补报", "request=$request")

        // The network call runs outside the lock, so cache updates are not blocked while it is in
        // flight.
        scope.launch {
            val r = Request<Boolean>().apply {
                // 后台任务，不弹toast
                showToast { false }
                load {
                    apiService.reportStudyDuration(request)
                }
                onSuccess {
                    Logger.d("学习时长-启动补报成功", "request=$request")
                    // Clears every cached entry, not only the ones in the snapshot.
                    clearAllCacheTime()
                }
                // The cache is left as it is, so the same totals can be sent again on a later
                // call.
                onFailed { code, msg ->
                    Logger.d("学习时长-启动补报失败", "code=$code, msg=$msg, request=$request")
                }
            }
            r.request()
        }
    }
}
