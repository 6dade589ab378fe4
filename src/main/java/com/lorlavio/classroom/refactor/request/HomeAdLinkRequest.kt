package com.lorlavio.classroom.refactor.request

/**
 * 首页广告用户点击
 */
data class HomeAdLinkRequest(
    val businessType: String,
    val businessId: Int,
)
