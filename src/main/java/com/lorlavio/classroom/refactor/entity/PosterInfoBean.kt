package com.lorlavio.classroom.refactor.entity

/**
 * orientation uses the same coding as PosterConfig: 0 horizontal, 1 vertical, or null when absent.
 */
data class PosterInfoBean(//海报地址
    val url: String?,
    //方向 0 横板 1 竖版
    val orientation: Int?
)
