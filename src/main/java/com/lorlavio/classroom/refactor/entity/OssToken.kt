/*
 * Groups an access key id, key secret and security token, each nullable.
 */
package com.lorlavio.classroom.refactor.entity

data class OssToken(
    val accessKeyId: String?,
    val accessKeySecret: String?,
    val securityToken: String?
)
