/*
 * Lists verification code purposes, each with a numeric type code and a display title.
 */
package com.lorlavio.classroom.refactor.ui.activity

/**
 * 验证码的类型
 */
enum class VerifyCodeType(val type: Int, val title: String) {
    TYPE_LOGIN_BY_PHONE_NUM(1, "手机号登录"),//以手机号方式登录时发送的验证码
    TYPE_BINDING_PHONE_NUM(2, "验证手机号码"),//绑定手机号
    TYPE_PROFILE_BINDING_PHONE_NUM(3, "验证手机号码"),//个人资料绑定手机号
    TYPE_CHANGE_BINDING_OLD_PHONE_NUM(4, "验证原手机号"),//修改绑定-原手机号
    TYPE_CHANGE_BINDING_NEW_PHONE_NUM(5, "验证新手机号"),//修改绑定-新手机号
    TYPE_FORGOT_PASSWORD_PHONE_NUM(6, "忘记密码");// 忘记密码

    companion object {
        /**
         * Maps a numeric code to its constant. Unmatched codes, such as 9, fall back to
         * TYPE_BINDING_PHONE_NUM.
         */
        fun formatType(type: Int): VerifyCodeType {
            return values().firstOrNull { it.type == type } ?: TYPE_BINDING_PHONE_NUM
        }
    }
}
