/*
 * Wraps a single nullable authType string, which has no default value.
 */
package com.lorlavio.classroom.data

data class LastLoginType (
    val authType: String?
)
