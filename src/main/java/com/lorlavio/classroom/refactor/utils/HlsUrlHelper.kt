package com.lorlavio.classroom.refactor.utils

import com.lorlavio.classroom.refactor.entity.HlsAudioTrack

/**
 * Audio tracks (languages) of an HLS video: loads the master playlist and reads its
 * EXT-X-MEDIA audio entries.
 */
object HlsUrlHelper {
    suspend fun fetchAndParseAudioTracks(masterUrl: String): List<HlsAudioTrack> =
        HlsM3u8Parser.parseAudioTracks(masterUrl, HlsM3u8Loader.loadText(masterUrl))
}
