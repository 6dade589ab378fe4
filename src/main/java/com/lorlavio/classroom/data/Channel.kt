/*
 * Holds one channel's code, icon, id, name, status, URLs and sort order, all nullable.
 */
package com.lorlavio.classroom.data

data class Channel(
    val channelCode: String?,
    val channelIcon: String?,
    val channelId: Int?,
    val channelName: String?,
    val channelStatus: Int?,
    val channelUrl: String?,
    val downloadUrl: String?,
    val sortOrder: Int?
)
