package com.lorlavio.classroom.data

/**
 * 资源信息
 */
data class UserResourceInfo(
    val appUserId: Int?,
    val resourceCount: Int?
)
