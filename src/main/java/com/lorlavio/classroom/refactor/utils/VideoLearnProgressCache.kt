/*
 * Keeps each user's interactive-question state for one video material as a single CachePayload
 * stored under one key built from the user and material ids. Each setter loads the whole payload,
 * changes one map entry and saves the whole payload back, so a write to one map leaves the other
 * map's entries in place. Questions are addressed by a key made from the business id and the
 * interactive type 409. A question counts as complete when a non-empty result JSON is stored for
 * it, or else when its recorded close reason is SUBMITTED or SKIPPED. The tag-based overloads
 * first resolve the question's ids from a TimeTagInfoBean and then use the id-based methods.
 */
package com.lorlavio.classroom.refactor.utils

import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.refactor.entity.TimeTagInfoBean
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.tencent.mmkv.MMKV

/**
 * 学习视频本地进度与互动题状态缓存。
 *
 * 说明：
 * 1. 播放进度缓存已关闭：[getProgressMs] 恒返回 null，[saveProgressMs] 不做任何事。
 * 2. 已完成互动题状态仍按用户 + 素材做本地缓存。
 * 3. 互动题以 businessId（关联互动ID）为判定单位。
 */
object VideoLearnProgressCache {
    /** 进度缓存开关，当前关闭。 */
    private const val PLAY_PROGRESS_CACHE_ENABLED = false

    /** 学习（答题结果）缓存开关。 */
    const val LEARN_CACHE_FEATURE_ENABLED = true

    /**
     * 互动问题答题结果缓存：存服务端原始 result JSON，再次进入可回显。固定开启。
     */
    fun isLearnCacheEnabled(): Boolean = true

    /** 互动业务类型 409，缓存 key 带上它。 */
    const val INTERACTIVE_BUSINESS_TYPE = 409

    /**
     * The raw strings are the values that go into the questions map, so renaming one would stop
     * older stored entries from being recognised.
     */
    enum class CloseReason(val raw: String) {
        SUBMITTED("submitted"),
        SKIPPED("skipped"),
        CLOSED("closed");

        companion object {
            /**
             * A null or unrecognised stored string gives null, so an unknown entry reads the same
             * as no recorded status.
             */
            fun fromRaw(raw: String?): CloseReason? = values().firstOrNull { it.raw == raw }
        }
    }

    /**
     * Both maps default to empty, so a freshly created payload has no question state at all.
     */
    data class CachePayload(
        @SerializedName("progressMs")
        var progressMs: Long? = null,
        @SerializedName("questions")
        var questions: MutableMap<String, String> = linkedMapOf(),
        /** 互动问题答题结果快照：key="{businessId}_{businessType}" → 服务端原始 result JSON */
        @SerializedName("questionResults")
        var questionResults: MutableMap<String, String> = linkedMapOf(),
    )

    fun currentUserId(): Int = UserProvider.getUserId()

    /**
     * For example, user 12 and material 345 give "video_learn_12_345".
     */
    fun cacheKey(userId: Int, materialId: Long): String = "video_learn_${userId}_$materialId"

    fun getProgressMs(userId: Int, materialId: Long): Long? = null

    fun saveProgressMs(userId: Int, materialId: Long, positionMs: Long) = Unit

    /**
     * A question with no stored entry gives null here, because fromRaw receives null.
     */
    fun getQuestionStatus(userId: Int, materialId: Long, businessId: Int): CloseReason? {
        val payload = load(userId, materialId)
        return CloseReason.fromRaw(payload.questions[questionKey(businessId)])
    }

    fun setQuestionStatus(
        userId: Int,
        materialId: Long,
        businessId: Int,
        status: CloseReason,
    ) {
        // Setting a status overwrites any earlier reason for the same question.
        val payload = load(userId, materialId)
        payload.questions[questionKey(businessId)] = status.raw
        save(userId, materialId, payload)
    }

    /** 取该互动题的答题结果 JSON（服务端原始 result）。走答题开关，关了取不到。 */
    fun getQuestionResultJson(userId: Int, materialId: Long, businessId: Int): String? {
        if (!isLearnCacheEnabled()) return null
        return load(userId, materialId).questionResults[questionKey(businessId)]
    }

    /** 存该互动题的答题结果 JSON。走答题开关，关了不存。 */
    fun setQuestionResultJson(userId: Int, materialId: Long, businessId: Int, snapshotJson: String) {
        if (!isLearnCacheEnabled()) return
        val payload = load(userId, materialId)
        payload.questionResults[questionKey(businessId)] = snapshotJson
        save(userId, materialId, payload)
    }

    /** 该互动题有保存的答题结果（关了缓存直接当没有）。 */
    fun hasQuestionResult(userId: Int, materialId: Long, businessId: Int): Boolean {
        if (!isLearnCacheEnabled()) return false
        // A stored empty string counts as no result.
        return load(userId, materialId).questionResults[questionKey(businessId)]?.isNotEmpty() == true
    }

    fun isQuestionCompleted(userId: Int, materialId: Long, businessId: Int): Boolean {
        // 有答题结果 → 视为已答完。
        if (hasQuestionResult(userId, materialId, businessId)) return true
        // 否则看记录的关闭原因：提交或跳过都算完成。
        val reason = getQuestionStatus(userId, materialId, businessId)
        // For example, a question whose only record is CLOSED returns false, while a stored result
        // returns true whatever the status is.
        return reason == CloseReason.SUBMITTED || reason == CloseReason.SKIPPED
    }

    /** 按标记类型判是否互动打点：仅 3=互动。 */
    fun isInteractiveQuestionMarker(type: Int?): Boolean = type == 3

    fun isQuestionCompleted(
        tag: TimeTagInfoBean,
        userId: Int,
        playbackMaterialId: Long,
    ): Boolean {
        // A tag that fails both marker tests is never treated as completed.
        if (!isInteractiveQuestionMarker(tag)) return false
        val bid = resolveBusinessId(tag)
        if (bid <= 0 || userId <= 0) return false
        // A tag materialId of null or 0 falls back to the playback material, so tag 0 with
        // playback 88 looks up material 88.
        val mid = tag.materialId?.takeIf { it > 0 }?.toLong() ?: playbackMaterialId
        if (mid <= 0) return false
        return isQuestionCompleted(userId, mid, bid)
    }

    /**
     * A tag counts as interactive if its type is 3, or failing that if its question settings carry
     * business type 409.
     */
    fun isInteractiveQuestionMarker(tag: TimeTagInfoBean): Boolean {
        if (isInteractiveQuestionMarker(tag.type)) return true
        val biz = tag.questionSettings?.businessType ?: return false
        return biz == INTERACTIVE_BUSINESS_TYPE
    }

    /**
     * 互动题目标识优先取 businessId（关联互动ID，>0 才用），否则兜底 tag.id，都没有则为 0。
     */
    fun resolveBusinessId(tag: TimeTagInfoBean): Int = tag.questionSettings?.businessId?.takeIf { it > 0 } ?: tag.id ?: 0

    /** 是否自动弹出该互动题：当前始终弹出。 */
    fun shouldAutoShowOverlay(userId: Int, materialId: Long, businessId: Int): Boolean = true

    /** 从 MMKV 读出 JSON 并反序列化；无缓存时返回空载荷。 */
    fun load(userId: Int, materialId: Long): CachePayload {
        val key = cacheKey(userId, materialId)
        val mmkv = CacheManager.getInstance()
        // When the key is absent, the if yields null and the elvis fallback returns an empty
        // CachePayload.
        return if (mmkv.hasKey(key)) {
            Gson().fromJson(MMKV.defaultMMKV().decodeString(key), CachePayload::class.java)
        } else {
            null
        } ?: CachePayload()
    }

    fun save(userId: Int, materialId: Long, payload: CachePayload) {
        // Uses the same key as load, so a save replaces the whole stored payload for that user and
        // material.
        CacheManager.getInstance().put(cacheKey(userId, materialId), payload)
    }

    /**
     * For example, business id 57 becomes "57_409".
     */
    private fun questionKey(businessId: Int): String = "${businessId}_$INTERACTIVE_BUSINESS_TYPE"
}
