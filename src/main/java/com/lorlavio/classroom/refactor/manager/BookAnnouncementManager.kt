/*
 * Fetches a book's latest announcement on the IO dispatcher and stores it under a per-book key. It
 * reads the announcement back by decoding that key's string from the default MMKV instance and
 * parsing it with Gson. canShow and markShown build the same dedup key from user, book,
 * announcement id and display form, and both do nothing useful without a cached announcement.
 */
package com.lorlavio.classroom.refactor.manager

import com.lorlavio.classroom.data.BookAnnouncementData
import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.refactor.core.network.RetrofitHelper
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 书籍公告管理器
 * 负责拉取最新公告并缓存，同时控制频率（每天 / 每次登陆）
 */
object BookAnnouncementManager {

    /**
     * Both are getters, so getInstance is called on every access.
     */
    private val api get() = RetrofitHelper.getInstance()

    private val cache get() = CacheManager.getInstance()

    private const val CACHE_PREFIX = "book_announcement_cache_"

    private const val DEDUP_PREFIX = "book_announcement_dedup_"

    private fun cacheKey(bookId: Int) = "$CACHE_PREFIX$bookId"

    /**
     * 拉取书籍最新公告并缓存，供后续判断使用
     */
    suspend fun fetchAndCache(bookId: Int) {
        val result = withContext(Dispatchers.IO) {
            // A thrown request error becomes a failed Result, which gives null data here.
            runCatching { api.getLatestBookAnnouncement(mapOf("bookId" to bookId)) }
        }

        val data = result.getOrNull()?.data
        // 残留数据防护：接口返回 null 或空对象 id <= 0 时不写 MMKV
        if (data == null || data.id <= 0) return

        // Reached only with a positive id, so a failed or empty response keeps the previously
        // cached announcement.
        cache.put(cacheKey(bookId), data)
    }

    /**
     * 获取缓存的公告数据
     */
    fun getCachedData(bookId: Int): BookAnnouncementData? {
        val key = cacheKey(bookId)
        if (!cache.hasKey(key)) return null
        val json = MMKV.defaultMMKV().decodeString(key)
        return Gson().fromJson(json, BookAnnouncementData::class.java)
    }

    /**
     * 检查当前是否允许展示（尚未展示）
     * @param displayForm 展示形式，参与去重 key 避免弹窗/横幅互相影响
     */
    fun canShow(bookId: Int, displayForm: String = ""): Boolean {
        val data = getCachedData(bookId) ?: return false
        val userId = UserProvider.getUserId()  // 每人独立去重
        // Example: user 7, book 12, announcement 30 and form "popup" give
        // book_announcement_dedup_7_12_30_popup. A new announcement id starts a fresh record.
        val dedupKey = "$DEDUP_PREFIX${userId}_${bookId}_${data.id}_${displayForm}"

        // Frequency 3 allows one showing per key, 2 allows one per calendar day, and any other
        // value allows every call.
        return when (data.promptFrequency) {
            3 -> {
                // 每次登陆：只展示一次
                !cache.getBoolean(dedupKey, false)
            }
            2 -> {
                // 每天第一次：比较日期
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                // A missing date compares as "" and so allows showing.
                cache.getString(dedupKey) ?: "" != today
            }
            else -> true
        }
    }

    /**
     * 标记已展示（用于频率控制）
     * @param displayForm 展示形式，参与去重 key
     */
    fun markShown(bookId: Int, displayForm: String = "") {
        val data = getCachedData(bookId) ?: return
        val userId = UserProvider.getUserId()
        val dedupKey = "$DEDUP_PREFIX${userId}_${bookId}_${data.id}_${displayForm}"

        // Writes exactly what canShow reads: true for frequency 3, today's date for 2, and nothing
        // otherwise.
        when (data.promptFrequency) {
            3 -> {
                cache.putBoolean(dedupKey, true)
            }
            2 -> {
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                cache.putString(dedupKey, today)
            }
            else -> {}
        }
    }
}
