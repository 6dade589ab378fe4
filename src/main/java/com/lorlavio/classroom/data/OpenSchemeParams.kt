/*
 * Pairs an optional scheme URL with an optional plain URL in one value.
 */
package com.lorlavio.classroom.data

data class OpenSchemeParams(
    val schemeUrl: String?,
    val url: String?
)
