package com.lorlavio.classroom.refactor.entity

/**
 * 个人主页用户选择的海报
 *
 */
data class UserSelection(
    val posterId: Int?,
    val selectedPosterUrl: String?,
    val selectedPosterUrlCode: String?,
    val selectedPosterOrientation: Int?
)
