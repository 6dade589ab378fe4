package com.lorlavio.classroom.audio

/**
 * 音频信息bean
 *
 */
data class AudioInfoBean(
    //来源
    var from: String,
    var inBusinessId: Int,
    var inBusinessType: Int,
    //缓存音频的key
    var cacheAudioKey: String,
    val id: Int?,
    val materialDurations: Int?,
    val appAlbumId: Int?,
    val albumCover: String?,
    val contentName: String?,
    val albumTitle: String?,
    val refBusinessList: MutableList<AudioBean>?,
    var showPage: Boolean = false,
)
