package com.lorlavio.classroom.data

import java.io.Serializable

/**
 * One point-reading mode of a book as configured on the server (FILL_BLANK, POINT_READ, ...):
 * status 0 means switched off.
 */
data class PointReadingConfigData(
    val id: Int?,
    val configDictCode: String?,
    val displayName: String?,
    val status: Int?
) : Serializable
