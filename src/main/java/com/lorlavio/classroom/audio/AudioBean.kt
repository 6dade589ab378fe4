package com.lorlavio.classroom.audio

/**
 * 音频bean
 *
 */
data class AudioBean(
    val id: Int?,
    val businessId: Int?,
    val appMaterialId: Int? = 0,
    val businessName: String?,
    val cover: String?,
    val materialPath: String?,
    val materialDuration: Int? = 0,
    val appMaterialCaption: String? = "",
    val isLock: Boolean? = false,
    var isPlaying: Boolean = false,
    var isSelected: Boolean = false,
    var isBatchSelected: Boolean = false,
    var isEnable: Boolean = true,
    var repeatNum: Int = 0,
    var currentDuration: Int = 0,
    var isLastPlayback: Boolean = false,
    var isLastPlaybackTime: Long = 0,
)
