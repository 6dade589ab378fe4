/*
 * Carries the details of one book, including its category ids, category tree names and a list of
 * BooksRankInfo entries.
 */
package com.lorlavio.classroom.data

/**
 * Every property is nullable with no default, so each must be passed explicitly and readers must
 * handle null for any of them.
 */
data class BookDetailInfo(
    val id: Int?,
    val bookName: String?,
    val picUrl: String?,
    val blurb: String?,
    val editorName: String?,
    val isbn: String?,
    val categoryIds: List<Int>?,
    val categoryTreeNames: List<String>?,
    val publisher: String?,
    val logisticsCode: String?,
    val code: String?,
    val volumeNum: Int?,
    val isHide: Int?,
    val launchStatus: Int?,
    val status: Boolean?,
    val printBooksId: Int?,
    val isLock: Boolean?,
    val lockFlag: Int?,
    val booksRankInfoApiDTOList: List<BooksRankInfo>?
)
