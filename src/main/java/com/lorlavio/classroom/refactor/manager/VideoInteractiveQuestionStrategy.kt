/*
 * Builds the URL for the video interrupt-question overlay and forwards auto-show and close-reason
 * decisions to the learn progress cache. The base URL comes from the video_interactive_v2
 * dictionary key and is kept in a volatile field. If primeInteractiveBaseUrl has filled it
 * earlier, buildAnswerUrl returns at once; otherwise buildAnswerUrl blocks for up to three seconds
 * waiting for the lookup.
 */
package com.lorlavio.classroom.refactor.manager

import android.content.Context
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.refactor.utils.VideoLearnProgressCache
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * 独立于 [WebAppStrategy] 体系的"打断答题"入口,
 * 集中管理打断答题业务码、URL 拼参方式以及自动弹窗判定.
 */
object VideoInteractiveQuestionStrategy {
    /**
     * Business type passed with every interactive answer URL.
     */
    const val BUSINESS_TYPE_INTERACTIVE = 409
    private const val DICT_INTERACTIVE = "video_interactive_v2"

    /**
     * 已从字典取得的打断答题基础 URL 缓存。
     */
    @Volatile
    private var cachedInteractiveBaseUrl: String? = null

    /**
     * Warms the cache; a null or empty result leaves the old value in place.
     */
    fun primeInteractiveBaseUrl(context: Context) {
        WebAppManager.getUrlFromDict(context, DICT_INTERACTIVE) { url ->
            if (!url.isNullOrEmpty()) cachedInteractiveBaseUrl = url
        }
    }

    /**
     * 拼接打断答题弹窗 URL,返回 null 表示字典 URL 未取得/未配置.
     *
     * materialId 与 viCacheEnabled 作为附加参数拼接；无缓存时最多等待 3 秒查询字典。
     */
    @Throws(InterruptedException::class)
    fun buildAnswerUrl(context: Context, businessId: Int, materialId: Long): String? {
        val userId = UserProvider.getUserId()
        val viCacheEnabled = resolveViCacheEnabledQuery(userId, materialId, businessId)
        // Both values go in as extra parameters, for example materialId 12 and viCacheEnabled "1"
        // when learn caching is on.
        val extraParams = mapOf<String, Any>(
            "materialId" to materialId,
            "viCacheEnabled" to viCacheEnabled
        )

        // 优先使用已缓存的基础 URL
        cachedInteractiveBaseUrl?.takeIf { it.isNotEmpty() }?.let { cached ->
            return WebAppManager.appendUrlParams(
                cached,
                BUSINESS_TYPE_INTERACTIVE,
                businessId,
                null,
                extraParams
            )
        }
        // With no cached URL, the lookup result comes back through a one-count latch, which is
        // counted down in both the found and not-found branches.
        val latch = CountDownLatch(1)
        var url: String? = null
        WebAppManager.getUrlFromDict(context, DICT_INTERACTIVE) { baseUrl ->
            url = if (baseUrl.isNullOrEmpty()) {
                null
            } else {
                // Stores the base URL so later calls skip the wait.
                cachedInteractiveBaseUrl = baseUrl
                WebAppManager.appendUrlParams(
                    baseUrl,
                    BUSINESS_TYPE_INTERACTIVE,
                    businessId,
                    null,
                    extraParams
                )
            }
            latch.countDown()
        }
        // Once three seconds pass without a countdown, url is returned as it stands, which is null
        // unless the callback has set it.
        latch.await(3, TimeUnit.SECONDS)
        return url
    }

    /**
     * viCacheEnabled：已启用学习缓存时为 "1"，否则 "0"。
     */
    private fun resolveViCacheEnabledQuery(userId: Int, materialId: Long, businessId: Int): String {
        return if (VideoLearnProgressCache.isLearnCacheEnabled()) "1" else "0"
    }

    /**
     * 是否应该自动弹出本次打断答题.
     */
    fun shouldAutoShow(userId: Int, materialId: Long, businessId: Int): Boolean {
        return VideoLearnProgressCache.shouldAutoShowOverlay(userId, materialId, businessId)
    }

    /**
     * 关闭弹窗时写入关闭原因缓存.
     */
    fun saveCloseReason(
        userId: Int,
        materialId: Long,
        businessId: Int,
        reason: VideoLearnProgressCache.CloseReason
    ) {
        VideoLearnProgressCache.setQuestionStatus(userId, materialId, businessId, reason)
    }
}
