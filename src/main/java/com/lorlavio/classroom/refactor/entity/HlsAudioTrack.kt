/*
 * Describes one audio track by group and name, with language, selection flags, and both relative
 * and absolute URIs.
 */
package com.lorlavio.classroom.refactor.entity

data class HlsAudioTrack(
    val groupId: String,
    val name: String,
    val language: String?,
    val isDefault: Boolean,
    val autoSelect: Boolean,
    val relativeUri: String,
    val absoluteUri: String
)
