package com.lorlavio.classroom.data

/**
 *应用影集项Bean
 */
data class AppAlbumApiBean(
    /**唯一标识*/
    val id: Int?,

    /**影集类型；字典影集类型*/
    val albumType: Int?,

    /**影集标题*/
    val albumTitle: String?,

    /**影集封面，直接对象路径*/
    val albumCover: String?
)
