/*
 * Wraps one nullable chapter id as a parameter object.
 */
package com.lorlavio.classroom.data

data class HotspotChapterParam(
    val chapterId: Int?
)
