/*
 * Groups a header row with its rows, an optional sidebar id and two lists of menu ids.
 */
package com.lorlavio.classroom.refactor.entity

data class BookDetailNewPointSection(
    val id: Int,
    val sidebarId: Int?,
    val headerRow: BookDetailNewPointRow,
    val rows: List<BookDetailNewPointRow>,
    val chapterSourceMenuIds: List<Int>,
    val chapterMenuIds: List<Int>
)
