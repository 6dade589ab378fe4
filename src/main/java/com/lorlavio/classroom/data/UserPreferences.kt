/*
 * Holds theme, language and font size preferences; any of them may be null.
 */
package com.lorlavio.classroom.data

data class UserPreferences(
    val theme: String?,
    val language: String?,
    val fontSize: Float?
)
