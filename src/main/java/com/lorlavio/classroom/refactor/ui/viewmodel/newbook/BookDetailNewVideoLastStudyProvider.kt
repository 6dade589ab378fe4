/*
 * Keeps a per-user, per-album record of the last video studied and its playback position, and
 * packs resume parameters into a Bundle. save stores a record keyed by album identifier and
 * current user id. get reads that record back and discards it unless its album, user and media id
 * match. resolveLastStudyMediaId and resolveValidPlaybackTimeMs build on get: the first returns
 * the saved media id only if it is still in a given list, the second returns the position only if
 * it falls before the end guard. putResumeExtras writes the chosen values under the EXTRA_ keys
 * for the screen that plays the video.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import android.os.Bundle
import com.lorlavio.classroom.data.AudioAlbumInfo
import com.lorlavio.classroom.refactor.core.cache.CacheManager
import com.lorlavio.classroom.refactor.core.cache.UserProvider
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object BookDetailNewVideoLastStudyProvider {

    const val EXTRA_ALBUM_IDENTIFIER = "BOOK_DETAIL_NEW_VIDEO_LAST_STUDY_ALBUM_IDENTIFIER"
    const val EXTRA_MEDIA_ID = "BOOK_DETAIL_NEW_VIDEO_LAST_STUDY_MEDIA_ID"
    const val EXTRA_RESUME_BY_LAST_STUDY = "BOOK_DETAIL_NEW_VIDEO_LAST_STUDY_RESUME"
    const val EXTRA_INITIAL_PLAYBACK_TIME_MS = "BOOK_DETAIL_NEW_VIDEO_LAST_STUDY_INITIAL_PLAYBACK_TIME_MS"
    const val EXTRA_ENABLED = "BOOK_DETAIL_NEW_VIDEO_LAST_STUDY_ENABLED"
    const val SOURCE_LAST_STUDY = "lastStudy"

    private const val CACHE_SUFFIX = "_videoLastStudyInfo"
    private const val PLAYBACK_END_GUARD_MS = 1000L

    /**
     * Prefers album.id, then appAlbumId, then fallbackAlbumId; for example, a null id with
     * appAlbumId 42 gives "42".
     */
    fun buildAlbumIdentifier(album: AudioAlbumInfo?, fallbackAlbumId: Int? = null): String {
        val id = album?.id ?: album?.appAlbumId ?: fallbackAlbumId
        return buildAlbumIdentifier(id)
    }

    /**
     * Null or non-positive ids become the empty string, which get and save treat as no album.
     */
    fun buildAlbumIdentifier(albumId: Int?): String = albumId?.takeIf { it > 0 }?.toString().orEmpty()

    fun get(albumIdentifier: String): BookDetailNewVideoLastStudyInfo? {
        val uid = currentUid()
        // An empty uid means there is no positive user id, and "0" or blank means no album; in
        // either case no record is read.
        if (albumIdentifier.isBlank() || albumIdentifier == "0" || uid.isBlank()) {
            return null
        }
        val key = cacheKey(albumIdentifier, uid)
        val info = if (CacheManager.getInstance().hasKey(key)) {
            Gson().fromJson(
                MMKV.defaultMMKV().decodeString(key),
                BookDetailNewVideoLastStudyInfo::class.java
            )
        } else {
            null
        }
        // Rejects a decoded record whose stored album or uid differs from the lookup, or which has
        // no media id.
        return info?.takeIf {
            it.albumIdentifier == albumIdentifier &&
                it.uid == uid &&
                it.mediaId.isNotBlank()
        }
    }

    fun save(albumIdentifier: String, mediaId: String, playbackTimeMs: Long) {
        val uid = currentUid()
        if (albumIdentifier.isBlank() || albumIdentifier == "0" || uid.isBlank() || mediaId.isBlank()) {
            return
        }
        // Negative positions are stored as 0, which isPlaybackTimeValid later rejects; date
        // records the wall-clock save time.
        CacheManager.getInstance().put(
            cacheKey(albumIdentifier, uid),
            BookDetailNewVideoLastStudyInfo(
                albumIdentifier = albumIdentifier,
                uid = uid,
                mediaId = mediaId,
                date = System.currentTimeMillis(),
                playbackTime = playbackTimeMs.coerceAtLeast(0L),
                source = SOURCE_LAST_STUDY
            )
        )
    }

    fun resolveLastStudyMediaId(
        albumIdentifier: String,
        validMediaIds: Collection<String>
    ): String? {
        if (validMediaIds.isEmpty()) {
            return null
        }
        // Blank ids are dropped; if nothing else is left, the method returns null without reading
        // the cache.
        val validMediaIdSet = validMediaIds.filter { it.isNotBlank() }.toSet()
        if (validMediaIdSet.isEmpty()) {
            return null
        }
        val lastStudyInfo = get(albumIdentifier) ?: return null
        // Null when the saved media is no longer among the valid ids.
        return lastStudyInfo.mediaId.takeIf(validMediaIdSet::contains)
    }

    fun resolveValidPlaybackTimeMs(
        albumIdentifier: String,
        mediaId: String,
        durationMs: Long
    ): Long? {
        val lastStudyInfo = get(albumIdentifier) ?: return null
        // A saved position applies only to the media it was saved for.
        if (lastStudyInfo.mediaId != mediaId) {
            return null
        }
        val playbackTime = lastStudyInfo.playbackTime
        return playbackTime.takeIf { isPlaybackTimeValid(it, durationMs) }
    }

    fun putResumeExtras(
        bundle: Bundle,
        albumIdentifier: String,
        mediaId: String,
        playbackTimeMs: Long?
    ): Bundle {
        // False for a blank or "0" identifier, matching the guards in get and save.
        bundle.putBoolean(EXTRA_ENABLED, albumIdentifier.isNotBlank() && albumIdentifier != "0")
        bundle.putString(EXTRA_ALBUM_IDENTIFIER, albumIdentifier)
        bundle.putString(EXTRA_MEDIA_ID, mediaId)
        // Separates "no position" from a real position, since the time extra falls back to 0 when
        // it is null.
        bundle.putBoolean(EXTRA_RESUME_BY_LAST_STUDY, playbackTimeMs != null)
        bundle.putLong(EXTRA_INITIAL_PLAYBACK_TIME_MS, playbackTimeMs ?: 0L)
        return bundle
    }

    // A position too close to the end is not worth resuming from.
    fun isPlaybackTimeValid(playbackTimeMs: Long, durationMs: Long): Boolean {
        // With a duration of 60000 and a guard of 1000, valid positions are 1 to 58999; 59000 is
        // rejected, and so is any position when the duration is 0.
        return playbackTimeMs > 0L && durationMs > 0L && playbackTimeMs < durationMs - PLAYBACK_END_GUARD_MS
    }

    private fun currentUid(): String {
        return UserProvider.getUserId()?.takeIf { it > 0 }?.toString().orEmpty()
    }

    private fun cacheKey(albumIdentifier: String, uid: String): String {
        // For example, album "42" and uid "7" give "42_videoLastStudyInfo_user_7".
        return "${albumIdentifier}${CACHE_SUFFIX}_user_${uid}"
    }
}
