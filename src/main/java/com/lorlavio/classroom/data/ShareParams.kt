/*
 * Holds the nullable title, content, url, image url and type for one share.
 */
package com.lorlavio.classroom.data

data class ShareParams(
    val title: String?,
    val content: String?,
    val url: String?,
    val imageUrl: String?,
    val type: String?
)
