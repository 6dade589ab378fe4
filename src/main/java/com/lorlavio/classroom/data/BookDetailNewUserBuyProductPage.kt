/*
 * A nullable list of BookDetailNewUserBuyProduct entries, plus size and total counts.
 */
package com.lorlavio.classroom.data

data class BookDetailNewUserBuyProductPage(
    val data: List<BookDetailNewUserBuyProduct>?,
    val size: Int?,
    val total: Int?
)
