/*
 * Pairs a menu list with its book; only currentSetId may be omitted.
 */
package com.lorlavio.classroom.data

data class PointReadingMenu(
    val menuList: List<PointReadData>?,
    val pointReadingBook: PointReadingBook?,
    val currentSetId: Int? = null
)
