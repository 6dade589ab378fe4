/*
 * Holds the fields sent to log in; every string defaults to empty and tag defaults to true.
 */
package com.lorlavio.classroom.data

data class LoginParam(
    val authType: String? = "", // 登录类型：1.手机验证码登录、2.帐号密码登录、3.微信开放登录、6.一键登录，前缀获取
    val mobile: String? = "", // 手机号
    val smsCode: String? = "", // 验证码
    val password: String? = "", // 密码
    val account: String? = "",
    val code: String? = "",
    val tag: Boolean = true
)
