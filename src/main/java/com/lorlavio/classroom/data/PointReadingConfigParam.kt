/*
 * Wraps one nullable book id, which must be passed even when null.
 */
package com.lorlavio.classroom.data

data class PointReadingConfigParam(
    val bookId: Int?,
)
