/*
 * Wraps one rankId, which, unlike BooksRankClassifyInfo's rankId, can never be null.
 */
package com.lorlavio.classroom.data

data class BooksRankClassifyRequest(
    var rankId: Int
)
