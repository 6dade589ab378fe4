/*
 * Serializable bundle of target DLNA device, media name, URLs and playback position.
 */
package com.lorlavio.classroom.refactor.entity

import java.io.Serializable

data class CastDeliver(
     var dlnaDevice: DlnaDevice,
     val mediaName: String,
     val mediaUrls: List<String>,
     val currentMs: Long = 0L,
     val totalMs: Long = 0L
) : Serializable
