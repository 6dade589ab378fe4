/*
 * Carries one integer id as an immutable value with structural equality.
 */
package com.lorlavio.classroom.data

data class DeleteRequest(
    val id: Int
)
