package com.lorlavio.classroom.refactor.core.cache

import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 数据字典数据的内存缓存管理器。
 *
 * 缓存生命周期：随 App 进程存活，进程被杀后自动失效。
 * 线程安全：使用 @Volatile 保证可见性，首次获取时通过互斥锁避免重复请求。
 */
object SysDictInfoCacheManager {

    private const val TAG = "SysDictInfoCacheManager"

    @Volatile
    private var cachedData: Any? = null

    /**
     * 获取缓存的数据字典信息，若未缓存则返回 null。
     */
    fun getCachedData(): Any? = cachedData

    /**
     * 是否已有缓存数据。
     */
    fun hasCache(): Boolean = cachedData != null

    /**
     * 写入缓存。仅在数据非 null 时写入，避免缓存无效数据。
     *
     * @param data 要缓存的数据
     */
    fun putData(data: Any?) {
        // Null is ignored, so putData(null) never clears the cache; use clearCache.
        if (data != null) {
            cachedData = data
            LogUtils.dTag(TAG, "字典数据已缓存至内存")
        }
    }

    /**
     * 清除缓存。
     */
    fun clearCache() {
        cachedData = null
    }

    /**
     * 双重检查锁：若有缓存直接返回，否则执行 [fetch] 获取数据，
     * 获取到非 null 数据后缓存，后续直接返回内存数据。
     *
     * @param fetch 获取数据的挂起函数
     * @return 缓存的或新获取到的数据
     */
    suspend fun getOrFetch(fetch: suspend () -> Any?): Any? {
        // 快速路径：已有缓存，直接返回
        cachedData?.let { return it }

        // 慢速路径：无缓存，加锁后再次检查（防止并发重复请求）
        mutex.withLock {
            // Re-checked under the lock so waiters reuse the first caller's result instead of
            // fetching again.
            cachedData?.let { return it }

            val result = fetch()
            // A null result is not cached, so the next call fetches again.
            if (result != null) {
                cachedData = result
                LogUtils.dTag(TAG, "字典数据首次请求成功并已缓存")
            }
            return result
        }
    }

    /**
     * Declared after use, but object initialization completes before any function runs.
     */
    private val mutex = Mutex()
}
