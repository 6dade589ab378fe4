/*
 * Describes one row of a point outline, either a directory or a chapter, with its nesting level,
 * expanded and locked flags, and nullable parent, sidebar and chapter index values.
 */
package com.lorlavio.classroom.refactor.entity

data class BookDetailNewPointRow(
    val stableId: String,
    val id: Int,
    val menuId: Int,
    val parentMenuId: Int?,
    val sidebarId: Int?,
    val title: String,
    val level: Int,
    val type: BookDetailNewPointRowType,
    val hasChildren: Boolean,
    val expanded: Boolean,
    val locked: Boolean,
    val chapterIndex: Int?,
    val chapterSourceMenuIds: List<Int> = emptyList()
)
