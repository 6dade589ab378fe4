/*
 * Request body holding a mutable list of integer ids.
 */
package com.lorlavio.classroom.data

data class AddBookRequest(
    val ids: MutableList<Int>
)
