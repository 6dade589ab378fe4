/*
 * Carries an item's image, title and URL strings, each defaulting to null.
 */
package com.lorlavio.classroom.refactor.entity

data class FeedbackInfoBean constructor(
    val itemImage: String? = null ,
    val itemTitle: String? = null ,
    val itemUrl: String? = null
)
