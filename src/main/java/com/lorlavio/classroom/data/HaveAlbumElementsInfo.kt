/*
 * Wraps a single nullable flag, so it can be true, false or absent.
 */
package com.lorlavio.classroom.data

data class HaveAlbumElementsInfo(
    val isHave: Boolean?
)
