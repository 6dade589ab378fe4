/*
 * Holds a book's id and cover fields; all are nullable but must be passed.
 */
package com.lorlavio.classroom.data

data class PointReadingBookApiBean(
    val id: Int?,
    val coverUrl: String?,
    val coverName: String?
)
