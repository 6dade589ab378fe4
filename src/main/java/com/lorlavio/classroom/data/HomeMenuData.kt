/*
 * Home menu entry: label (defaults to empty), icon, background colour and menu type.
 */
package com.lorlavio.classroom.data

data class HomeMenuData(
    val name: String? = "",
    val icon: Int?,
    val type: HomeMenuType?,
    val bgColor: Int?,
)
