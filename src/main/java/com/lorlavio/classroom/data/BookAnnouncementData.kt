/*
 * Holds one announcement record as immutable values.
 */
package com.lorlavio.classroom.data

/**
 * All properties default to zero or empty text, so it can be built with no arguments.
 */
data class BookAnnouncementData(
    val id: Int = 0,
    val title: String = "",
    val content: String = "",
    val associateType: Int = 0,
    val displayForms: String = "",
    val displayPlatforms: String = "",
    val promptFrequency: Int = 0,
    val sortNum: Int = 0,
    val status: Int = 0
)
