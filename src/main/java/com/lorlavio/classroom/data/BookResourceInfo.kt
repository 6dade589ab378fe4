/*
 * Holds one node of a resource tree; children holds the same type, so nodes nest to any depth.
 */
package com.lorlavio.classroom.data

/**
 * Every field is nullable except isExpand, which starts true.
 */
data class BookResourceInfo(
    var id: Int?,
    var contentName: String?,
    var booksId: Int?,
    var rankId: Int?,
    var rankClassifyId: Int?,
    var type: String?,
    var fatherId: Int?,
    var newPrintCodeUrl: String?,
    var h5PageUrl: String?,
    var contentsIndex: Int?, // 下标
    var isLastStudy: Boolean?, // 是否上次学习
    var isLock: Boolean?, // 是否上锁
    var children: List<BookResourceInfo>?,
    var isExpand: Boolean = true,
    var screenSettings: Int? = null,  // 屏幕设置
) {
}
