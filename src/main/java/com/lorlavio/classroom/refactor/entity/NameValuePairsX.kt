/*
 * Holds six nullable values, so callers must null-check each before use.
 */
package com.lorlavio.classroom.refactor.entity

data class NameValuePairsX(
    val after_open: String?,
    val local_notify_id: Int?,
    val play_sound: String?,
    val text: String?,
    val ticker: String?,
    val title: String?
)
