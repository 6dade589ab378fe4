/*
 * Resolves a base URL from the remark of a system dictionary entry, caches it, and runs background
 * loads on a shared IO scope. The fire-and-forget entry points both end in primeBaseURLIfNeeded.
 * That function checks the volatile cache, checks again under a mutex, then loads through
 * loadBaseUrlFromDict, which prefers the global dictionary cache and otherwise requests the
 * dictionary and refills that cache. cachedInteractiveBaseUrl only reads the cache and never
 * loads.
 */
package com.lorlavio.classroom.refactor.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.lorlavio.classroom.data.SysDictItem
import com.lorlavio.classroom.refactor.core.cache.SysDictInfoCacheManager
import com.lorlavio.classroom.refactor.core.network.RetrofitHelper
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * 预热课堂互动 H5 的 base URL（取自字典项 [SysDictItem.remark]）并缓存。
 */
object VideoInteractiveH5PreloadManager {
    private const val TAG = "VideoInteractivePreload"
    private const val DICT_KEY = "aplication_h5_url"

    @Volatile
    private var cachedBaseUrl: String? = null

    private val primeMutex = Mutex()
    private var shellPreloadJob: Job? = null

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later preloads can still
     * start.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun cachedInteractiveBaseUrl(): String? = cachedBaseUrl

    /** 仅预热 base URL。 */
    fun primeBaseUrlIfNeeded() {
        scope.launch { primeBaseURLIfNeeded() }
    }

    fun preloadShellIfNeeded() {
        // A new shell preload starts only when no earlier job exists or the earlier one is no
        // longer active.
        if (shellPreloadJob?.isActive == true) return
        shellPreloadJob = scope.launch {
            performShellPreload()
        }
    }

    /** 数据拉取（网络）在 `Dispatchers.IO`。 */
    suspend fun primeBaseURLIfNeeded(): String? {
        cachedBaseUrl?.takeIf { it.isNotEmpty() }?.let { return it }

        primeMutex.withLock {
            // This second check under the lock lets callers that waited on the mutex reuse the URL
            // the first holder stored instead of loading again.
            cachedBaseUrl?.takeIf { it.isNotEmpty() }?.let { return it }
            val trimmed = loadBaseUrlFromDict()
            // A null or empty result is returned but not cached, so the next call tries again.
            if (!trimmed.isNullOrEmpty()) {
                cachedBaseUrl = trimmed
                LogUtils.d(TAG, "primed base URL from dict")
            }
            return trimmed
        }
    }

    internal suspend fun performShellPreload() {
        primeBaseURLIfNeeded()
    }

    /**
     * 唯一 IO 网络层：
     * - 有全局字典缓存 [SysDictInfoCacheManager.getCachedData] 优先使用；
     * - 否则请求 `getSysDictInfoAll`，成功后写入缓存；
     * - 本函数在 [withContext]`(`[Dispatchers.IO]`)` 内返回，调用方勿在 Main 上长时间阻塞。
     */
    private suspend fun loadBaseUrlFromDict(): String? = withContext(Dispatchers.IO) {
        (SysDictInfoCacheManager.getCachedData() as? Map<*, *>)?.let { cached ->
            val json = GsonUtils.toJson(cached[DICT_KEY])
            // Round-trips the untyped cached value through JSON to get a typed list of
            // SysDictItem.
            val type = object : TypeToken<ArrayList<SysDictItem>>() {}.type
            @Suppress("UNCHECKED_CAST")
            return@withContext resolveBaseUrlFromDict(GsonUtils.fromJson(json, type) as ArrayList<SysDictItem>?)
        }

        runCatching {
            val resp = RetrofitHelper.getInstance().getSysDictInfoAll()
            // A code other than the string "200", non-map data, or a thrown exception all give
            // null.
            if (resp.code != "200") return@runCatching null
            @Suppress("UNCHECKED_CAST")
            val data = resp.data as? Map<String, Any> ?: return@runCatching null
            // Storing the whole dictionary makes later loads take the cached branch above.
            SysDictInfoCacheManager.putData(data)
            val json = GsonUtils.toJson(data[DICT_KEY])
            val type = object : TypeToken<ArrayList<SysDictItem>>() {}.type
            @Suppress("UNCHECKED_CAST")
            resolveBaseUrlFromDict(GsonUtils.fromJson(json, type) as ArrayList<SysDictItem>?)
        }.getOrNull()
    }

    /** 仅使用 `itemValue == video_interactive_v2` 的 `remark`。 */
    fun resolveBaseUrlFromDict(list: ArrayList<SysDictItem>?): String? {
        if (list.isNullOrEmpty()) return null
        // Uses the remark of the first matching item, so a match with a null remark also gives
        // null.
        return list.find { it.itemValue == "video_interactive_v2" }?.remark
    }
}
