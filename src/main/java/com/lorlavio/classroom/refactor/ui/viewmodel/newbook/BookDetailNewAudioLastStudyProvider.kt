/*
 * Stores and reads a per-user "last studied" media record for an album, and carries resume data
 * between pages as Intent/Bundle extras. buildAlbumIdentifier makes the album key; save writes a
 * record under that key plus the current user ID, and get reads it back only if album, user and
 * media ID still match. resolveLastStudyMediaId and resolveValidPlaybackTimeMs check the cached
 * record against the current media list and duration. putResumeExtras writes the extras that
 * mediaId, albumIdentifier, shouldResumeByLastStudy and initialPlaybackTimeMs read on the opened
 * page. With no logged-in user, get and the two resolvers return null and save and clear do
 * nothing.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import android.content.Intent
import android.os.Bundle
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.lorlavio.classroom.refactor.entity.BookDetailNewAudioLastStudyInfo
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * 新版书籍详情页阅读页最近学习缓存提供者。
 *
 * 设计要点：
 * 1. 缓存对象和本地缓存 key 都按当前登录用户隔离；
 * 2. 启动参数中携带专辑唯一标识、目标媒资 ID 和初始播放进度；
 * 3. 进度校验、清理和最近学习媒资查找都集中在这里。
 */
object BookDetailNewAudioLastStudyProvider {

    private const val ALBUM_PREFIX = "AlbumDefaultProvider_id_"
    private const val CACHE_SUFFIX = "_audioLastStudyInfo"
    /**
     * Positions this close to the end count as finished; isPlaybackTimeValid uses this margin.
     */
    private const val PLAYBACK_END_GUARD_MS = 1_000L

    /**
     * putResumeExtras writes these keys and the Intent readers below read them, so both sides must
     * use these constants.
     */
    const val EXTRA_ALBUM_IDENTIFIER = "BOOK_DETAIL_NEW_ALBUM_IDENTIFIER"
    const val EXTRA_MEDIA_ID = "BOOK_DETAIL_NEW_MEDIA_ID"
    const val EXTRA_RESUME_BY_LAST_STUDY = "BOOK_DETAIL_NEW_RESUME_BY_LAST_STUDY"
    const val EXTRA_INITIAL_PLAYBACK_TIME_MS = "BOOK_DETAIL_NEW_INITIAL_PLAYBACK_TIME_MS"
    const val SOURCE_LAST_STUDY = "lastStudy"

    fun buildAlbumIdentifier(album: AudioAlbumInfo?, classifyId: Int): String {
        // appAlbumId takes priority over id; classifyId is used only when the chosen value is null
        // or not positive.
        return buildAlbumIdentifier(album?.appAlbumId ?: album?.id, classifyId)
    }

    fun buildAlbumIdentifier(preferredAlbumId: Int?, classifyId: Int): String {
        // Example: preferredAlbumId null and classifyId 42 gives prefix plus "42"; both 0 gives an
        // empty string, which every cache method treats as no album and skips.
        val albumId = preferredAlbumId?.takeIf { it > 0 } ?: classifyId.takeIf { it > 0 } ?: 0
        return if (albumId > 0) "$ALBUM_PREFIX$albumId" else ""
    }

    /**
     * 从阅读页路由参数中解析当前页面应展示/恢复到的媒资 ID。
     */
    fun mediaId(intent: Intent?): String {
        return intent?.getStringExtra(EXTRA_MEDIA_ID).orEmpty()
    }

    /**
     * 从阅读页传入的路由参数中解析来源专辑 ID。
     */
    fun albumIdentifier(intent: Intent?): String {
        return intent?.getStringExtra(EXTRA_ALBUM_IDENTIFIER).orEmpty()
    }

    /**
     * 读取阅读页恢复播放时需要的初始进度。
     */
    fun initialPlaybackTimeMs(intent: Intent?): Long? {
        // Without the resume flag the stored progress is ignored; a stored 0 also gives null.
        if (!shouldResumeByLastStudy(intent)) return null
        return intent?.extras?.getLong(EXTRA_INITIAL_PLAYBACK_TIME_MS, 0L)?.takeIf { it > 0L }
    }

    /**
     * 按启动参数判断阅读页是否需要按最近学习恢复播放。
     */
    fun shouldResumeByLastStudy(intent: Intent?): Boolean {
        return intent?.extras?.getBoolean(EXTRA_RESUME_BY_LAST_STUDY, false) == true
    }

    /**
     * 获取指定专辑的最近学习对象。
     *
     * 返回前会再次校验专辑 ID 与登录用户是否一致，避免跨账号串缓存。
     */
    fun get(albumIdentifier: String): BookDetailNewAudioLastStudyInfo? {
        val uid = currentUid()
        if (albumIdentifier.isBlank() || uid.isBlank()) return null
        val cacheKey = cacheKey(albumIdentifier, uid)
        val cacheManager = CacheManager.getInstance()
        // Existence is checked through CacheManager, but the value is then read directly from the
        // default MMKV instance and parsed with Gson.
        if (!cacheManager.hasKey(cacheKey)) {
            return null
        }
        val cachedInfo = Gson().fromJson(MMKV.defaultMMKV().decodeString(cacheKey), BookDetailNewAudioLastStudyInfo::class.java)
        // A record found under the key is still dropped if its stored album identifier or uid
        // differ, or if its media ID is blank.
        return cachedInfo?.takeIf {
            it.albumIdentifier == albumIdentifier && it.uid == uid && it.mediaId.isNotBlank()
        }
    }

    /**
     * 保存最近学习的媒资与进度。
     */
    fun save(albumIdentifier: String, mediaId: String, playbackTimeMs: Long) {
        val uid = currentUid()
        // Negative progress is stored as 0, and the date is the current wall-clock time in
        // milliseconds.
        if (albumIdentifier.isBlank() || uid.isBlank() || mediaId.isBlank()) return
        val cacheKey = cacheKey(albumIdentifier, uid)
        CacheManager.getInstance().put(
            cacheKey,
            BookDetailNewAudioLastStudyInfo(
                albumIdentifier = albumIdentifier,
                uid = uid,
                mediaId = mediaId,
                date = System.currentTimeMillis(),
                playbackTime = playbackTimeMs.coerceAtLeast(0L),
                source = SOURCE_LAST_STUDY
            )
        )
    }

    /**
     * 清除当前用户在指定专辑下的最近学习缓存。
     */
    fun clear(albumIdentifier: String) {
        val uid = currentUid()
        if (albumIdentifier.isBlank() || uid.isBlank()) return
        CacheManager.getInstance().clear(cacheKey(albumIdentifier, uid))
    }

    /**
     * 按当前列表可用媒资 ID 解析最近学习过的媒资。
     */
    fun resolveLastStudyMediaId(albumIdentifier: String, validMediaIds: Collection<String>): String? {
        if (validMediaIds.isEmpty()) return null
        // Blank IDs are dropped first, so a list of only blank IDs returns null without reading
        // the cache.
        val validMediaIdSet = validMediaIds.filter { it.isNotBlank() }.toSet()
        if (validMediaIdSet.isEmpty()) return null
        return get(albumIdentifier)?.mediaId?.takeIf { it in validMediaIdSet }
    }

    /**
     * 只在缓存仍指向当前媒资且进度有效时返回初始播放进度。
     */
    fun resolveValidPlaybackTimeMs(albumIdentifier: String, mediaId: String, durationMs: Long): Long? {
        val cachedInfo = get(albumIdentifier) ?: return null
        // Progress belongs to one media item, so a record pointing at another item gives no start
        // position.
        if (cachedInfo.mediaId != mediaId) return null
        val playbackTime = cachedInfo.playbackTime
        return playbackTime.takeIf { isPlaybackTimeValid(it, durationMs) }
    }

    /**
     * 把最近学习播放信息写入阅读页启动参数。
     */
    fun putResumeExtras(bundle: Bundle, albumIdentifier: String, mediaId: String, playbackTimeMs: Long?): Bundle {
        bundle.putString(EXTRA_ALBUM_IDENTIFIER, albumIdentifier)
        bundle.putString(EXTRA_MEDIA_ID, mediaId)
        // The flag is true only when progress is given; for null, 0 is still written, and
        // initialPlaybackTimeMs ignores it because the flag is false.
        bundle.putBoolean(EXTRA_RESUME_BY_LAST_STUDY, playbackTimeMs != null)
        bundle.putLong(EXTRA_INITIAL_PLAYBACK_TIME_MS, playbackTimeMs ?: 0L)
        return bundle
    }

    /**
     * 判断进度是否足够有效，避免进入一个已经结束或不可播放的点位。
     */
    fun isPlaybackTimeValid(playbackTimeMs: Long, durationMs: Long): Boolean {
        // Example: a 60000 ms duration accepts 1 to 58999 ms; a duration of 1001 ms or less
        // accepts nothing.
        return playbackTimeMs > 0L && durationMs > 0L && playbackTimeMs < durationMs - PLAYBACK_END_GUARD_MS
    }

    /**
     * 当前登录用户 ID；未登录时返回空字符串。
     */
    private fun currentUid(): String {
        // User IDs of 0 or less become an empty string, which makes get, save and clear do
        // nothing.
        return UserProvider.getUserId().takeIf { it > 0 }?.toString().orEmpty()
    }

    /**
     * 拼装用户级最近学习缓存 key。
     */
    private fun cacheKey(albumIdentifier: String, uid: String): String {
        // Example: album "AlbumDefaultProvider_id_42" and uid "7" give
        // "AlbumDefaultProvider_id_42_audioLastStudyInfo_user_7".
        return "${albumIdentifier}${CACHE_SUFFIX}_user_$uid"
    }
}
