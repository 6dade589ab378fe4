/*
 * Request that carries a single required inCodeContentsId.
 */
package com.lorlavio.classroom.data

data class BookLockRequest(
    val inCodeContentsId: Int
)
