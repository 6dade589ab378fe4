/*
 * Holds a topic's id, name and cover URL, each nullable.
 */
package com.lorlavio.classroom.data

data class VideoTopic(
    val id: Int?,
    val name: String?,
    val coverUrl: String?
)
