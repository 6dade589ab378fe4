/*
 * Landing-page entry linked to a rank classify through rankClassifyId; every field may be null.
 */
package com.lorlavio.classroom.data

data class BooksRankClassifyLandingPageData(
    val id: Int?,
    val rankClassifyId: Int?,
    val contentType: String?,
    val linkUrl: String?,
    val title: String?,
    val detail: String?
)
