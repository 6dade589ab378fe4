/*
 * Holds one last-study audio point: album, user, media item, date and playback time; source
 * defaults to "lastStudy".
 */
package com.lorlavio.classroom.refactor.entity

data class BookDetailNewAudioLastStudyInfo(
    val albumIdentifier: String,
    val uid: String,
    val mediaId: String,
    val date: Long,
    val playbackTime: Long,
    val source: String = "lastStudy"
)
