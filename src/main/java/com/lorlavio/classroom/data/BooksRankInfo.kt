/*
 * Holds the same book fields as immutable, nullable values with no selection flag, so changing one
 * needs copy.
 */
package com.lorlavio.classroom.data

/**
 * No field has a default, so each must be passed when constructing, even if only as null.
 */
data class BooksRankInfo(
    val id: Int?,
    val coverType: String?,
    val bookId: Int?,
    val type: Int?,
    val serialNo: Int?,
    val productItemName: String?,
    val picUrl: String?,
    val logisticsCode: String?,
    val code: String?,
    val h5PageUrl: String?,
    val newPrintCodeUrl: String?,
    val forcePromotionUrl: String?,
    val status: Int?,
    val isLastStudy: Boolean?,
    val contentsNum: Long?,
    val lastStudyTime: Long?
)
