package com.lorlavio.classroom.data

/**
 * 用户信息
 */
data class UserDate(
    val id: String?,
    val account: String?,
    val nickname: String?,
    val avatar: String?,
    val sex: String?,
    val userModeType: String?,
    val needBindMobile: Boolean? = false,
    val needSetPassword: Boolean? = false,
    val needCompleteInfo: Boolean? = false
)
