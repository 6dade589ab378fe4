/*
 * Holds the book identifier for a book rank entry; the identifier may be absent.
 */
package com.lorlavio.classroom.data

data class BooksRankInfoData(
    var bookId: Int?
)
