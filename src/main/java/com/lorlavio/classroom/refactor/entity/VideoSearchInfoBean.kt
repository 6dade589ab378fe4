/*
 * Holds one video search result; every field is nullable and can be reassigned.
 */
package com.lorlavio.classroom.refactor.entity

data class VideoSearchInfoBean(
    var id: Int?,
    var albumId: Int?,
    var videoName: String?
)
