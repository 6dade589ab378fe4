/*
 * Holds one book entry as mutable, nullable fields that can be changed in place after
 * construction.
 */
package com.lorlavio.classroom.data

/**
 * isSelect defaults to false and, as a constructor property, takes part in equals, hashCode and
 * copy.
 */
data class BooksRankData(
    var id: Int?,
    var coverType: String?,
    var bookId: Int?,
    var type: Int?,
    var serialNo: Int?,
    var productItemName: String?,
    var picUrl: String?,
    var logisticsCode: String?,
    var code: String?,
    var h5PageUrl: String?,
    var newPrintCodeUrl: String?,
    var forcePromotionUrl: String?,
    var status: Int?,
    var isLastStudy: Boolean?,
    var contentsNum: Long?,
    var lastStudyTime: Long?,
    var isSelect:Boolean = false
)
