/*
 * Holds one non-null avatar string, which must be supplied at construction.
 */
package com.lorlavio.classroom.refactor.request

data class AvatarRequest(
    val avatar: String
)
