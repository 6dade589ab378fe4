package com.lorlavio.classroom.viewmodel

import com.lorlavio.classroom.data.HomeAdData

/**
 * 陶瓷主题的广告
 */
data class HomeCeramicAdInfo(
    val banner: List<HomeAdData>,
    val topRight: List<HomeAdData>,
    val bottomRight: List<HomeAdData>,
)
