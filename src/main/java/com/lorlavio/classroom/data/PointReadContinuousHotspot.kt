/*
 * Pairs an optional RectF and hotspot with actual position and size values.
 */
package com.lorlavio.classroom.data

import android.graphics.RectF

/**
 * Omitted actual values default to 0F, not null.
 */
data class PointReadContinuousHotspot(
    val rectF: RectF?,
    var overall: Int? = null,
    val pointReadingHotspot: HotspotChapterData.PointReadingHotspot?,
    val actualX: Float? = 0F,
    val actualY: Float? = 0F,
    val actualWidth: Float? = 0F,
    val actualHeight: Float? = 0F
)
