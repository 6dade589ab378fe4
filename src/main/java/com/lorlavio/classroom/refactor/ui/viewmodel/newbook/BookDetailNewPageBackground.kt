/*
 * Describes a page background: two gradient colors, an optional image and overlay.
 */
package com.lorlavio.classroom.refactor.ui.viewmodel.newbook

data class BookDetailNewPageBackground(
    val gradientStart: Int,
    val gradientEnd: Int,
    val imageRes: Int?,
    val blurOverlayColor: Int? = null,
)
