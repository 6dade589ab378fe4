/*
 * Wraps a single nullable book id, held as a String.
 */
package com.lorlavio.classroom.data

data class PointReadMuLuParam(
    val bookId: String?
)
