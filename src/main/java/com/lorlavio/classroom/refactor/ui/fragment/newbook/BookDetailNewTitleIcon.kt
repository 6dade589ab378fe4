/*
 * Holds a title icon as a local drawable id, a remote URL, or both.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

data class BookDetailNewTitleIcon(
    val resId: Int? = null,
    val url: String? = null
)
