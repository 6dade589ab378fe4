/*
 * Bundles a book id, business id and business type, each nullable.
 */
package com.lorlavio.classroom.data

data class BookDetailNewPointReadingV2AccessRequest(
    val bookId: Int?,
    val businessId: Int?,
    val businessType: String?
)
