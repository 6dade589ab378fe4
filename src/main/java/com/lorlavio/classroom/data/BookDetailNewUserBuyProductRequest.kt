/*
 * Paged request where pageNum must be given, pageSize defaults to 10 and the filter is optional.
 */
package com.lorlavio.classroom.data

data class BookDetailNewUserBuyProductRequest(
    val data: BookDetailNewUserBuyProductRequestData? = null,
    val pageSize: Int = 10,
    val pageNum: Int
)
