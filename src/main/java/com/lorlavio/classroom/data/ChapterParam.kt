/*
 * Pairs a menu id with an optional set id that defaults to null.
 */
package com.lorlavio.classroom.data

data class ChapterParam(
    val menuId: Int?,
    val setId: Int? = null
)
