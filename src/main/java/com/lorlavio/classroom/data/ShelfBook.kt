/*
 * Describes one book on a shelf; every field is a nullable var, so instances can be filled in or
 * changed in place after construction.
 */
package com.lorlavio.classroom.data

data class ShelfBook(
    /**
     * 客户阅读库ID
     */
    var id: Int?,
    /**
     * 封面类型
     */
    var coverType: String?,
    /**
     * 书籍ID
     */
    var bookId: Int?,
    /**
     * 电子书类别
     */
    var type: Int?,
    /**
     * 电子序号
     */
    var serialNo: Int?,
    /**
     * 书籍名
     */
    var productItemName: String?,
    /**
     * 封面图地址
     */
    var picUrl: String?,
    var forcePromotionUrl: String?
)
