/*
 * Mutable shelf book entry with its ShelfBook list; isSelect starts false unless passed.
 */
package com.lorlavio.classroom.data

data class MyShelfBookInfo(
    var booksId: Int?,
    var blurb: String?,
    var bookName: String?,
    var contentsNum: Int?,
    var booksUserRankDTOList:List<ShelfBook>?,
    var isSelect: Boolean = false
)
