/*
 * Passes audio playback progress to the last-study cache: save checks the media ID, the source tag
 * and the album identifier, then calls BookDetailNewAudioLastStudyProvider.save.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

import com.lorlavio.classroom.audio.AudioInfoBean

/**
 * 将音频播放进度同步到最近学习缓存的统一入口。
 *
 * 当前只处理 form_book_detail_new_album 来源，避免误写其他页面来源。
 */
object BookDetailNewAudioLastStudySyncHelper {

    /**
     * 判断当前音频是否来自新版书籍详情专辑播放。
     */
    fun shouldHandle(from: String): Boolean {
        // Exact string comparison; any other source, including an empty one, is ignored.
        return from == "form_book_detail_new_album"
    }

    /**
     * 解析最近学习缓存使用的专辑唯一标识。
     */
    fun resolveAlbumIdentifier(audioInfoBean: AudioInfoBean?): String {
        if (audioInfoBean == null) return ""
        // id is used in both arguments; for example, appAlbumId null and id 5 gives album 5, and
        // inBusinessId is used only when id is null.
        return BookDetailNewAudioLastStudyProvider.buildAlbumIdentifier(
            preferredAlbumId = audioInfoBean.appAlbumId ?: audioInfoBean.id,
            classifyId = audioInfoBean.id ?: audioInfoBean.inBusinessId
        )
    }

    /**
     * 写入或更新最近学习记录。
     */
    fun save(audioInfoBean: AudioInfoBean?, mediaId: Int?, playbackTimeMs: Long) {
        val media = audioInfoBean ?: return
        // A null or non-positive media ID stops the save before the source is checked.
        mediaId?.takeIf { it > 0 } ?: return
        if (!shouldHandle(media.from)) return
        val albumIdentifier = resolveAlbumIdentifier(media)
        // Blank when none of the IDs is positive, so nothing is written.
        if (albumIdentifier.isBlank()) return
        BookDetailNewAudioLastStudyProvider.save(
            albumIdentifier = albumIdentifier,
            mediaId = mediaId.toString(),
            playbackTimeMs = playbackTimeMs
        )
    }
}
