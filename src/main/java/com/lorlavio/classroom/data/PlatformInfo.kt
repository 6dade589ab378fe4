/*
 * Holds a nullable platform name together with a required channel string.
 */
package com.lorlavio.classroom.data

data class PlatformInfo(
    val platform: String?,
    val channel: String
)
