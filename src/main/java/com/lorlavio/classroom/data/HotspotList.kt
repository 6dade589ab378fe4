/*
 * Parcelable holder of one chapter's fill-blank and point-reading hotspot lists plus fill-blank
 * settings.
 */
package com.lorlavio.classroom.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HotspotList(
    val chapterId: Int?,
    val fillBlankHotspots: MutableList<HotspotChapterData.FillBlankHotspot?>?,
    val fillBlankMethod: Int?,
    val fillBlankNum: Int?,
    val pointReadingHotspots: MutableList<HotspotChapterData.PointReadingHotspot?>?
) : Parcelable
