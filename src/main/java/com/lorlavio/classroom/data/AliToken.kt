package com.lorlavio.classroom.data

/**
 * 阿里云鉴权对象
 */
data class AliToken(
    val accessKeyId: String?,
    val accessKeySecret: String?,
    val securityToken: String?
)
