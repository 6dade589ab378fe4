/*
 * Pairs a nullable menu id with a chapters flag and a chapter list.
 */
package com.lorlavio.classroom.data

data class PointReadNode(
    val menuId: Int?,
    val hasChapters: Boolean?,
    val chapterList: List<ChapterData>?
)
