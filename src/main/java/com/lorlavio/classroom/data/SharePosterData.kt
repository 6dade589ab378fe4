/*
 * Carries an item's nullable title and image reference for a share poster.
 */
package com.lorlavio.classroom.data

data class SharePosterData(
    val itemTitle: String?,
    val itemImage: String?
)
