/*
 * Pairs user info, which may be null, with a login type that is always present.
 */
package com.lorlavio.classroom.data

data class UserInfoWithLoginType(
    val userInfo: UserInfo?,
    val loginType: LoginType
)
