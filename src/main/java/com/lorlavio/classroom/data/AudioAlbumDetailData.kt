/*
 * Immutable description of one playable audio item, with its cover, source and album flag.
 */
package com.lorlavio.classroom.data

import java.io.Serializable

/**
 * Serializable lets instances go through Java serialization; only isHaveAlbum has a default,
 * false.
 */
data class AudioAlbumDetailData(
    val businessId: Int,
    val businessType: Int,
    val appMaterialType: Int,
    val playUrl: String,
    val playId: Int,
    val albumCover: String,
    val from: String,
    val name: String,
    val isHaveAlbum: Boolean = false
):Serializable
