package com.lorlavio.classroom.refactor.ui.fragment.newbook

/**
 * Formats seconds without zero parts. For example, 3725 gives "1小时2分5秒" and 3600 gives "1小时".
 */
internal fun Int?.toLegacyAlbumDurationText(): String {
    // Null and negative values are treated as 0.
    val value = (this ?: 0).coerceAtLeast(0)
    if (value <= 0) return "0秒"

    val hour = value / 3600
    val minute = value % 3600 / 60
    val second = value % 60
    val sb = StringBuilder()
    if (hour > 0) sb.append("${hour}小时")
    if (minute > 0) sb.append("${minute}分")
    if (second > 0 || sb.isEmpty()) sb.append("${second}秒")
    return sb.toString()
}
