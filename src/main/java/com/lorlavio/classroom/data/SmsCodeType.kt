/*
 * Enumerates three kinds of verification code, told apart by constant name.
 */
package com.lorlavio.classroom.data

enum class SmsCodeType {
    /**
     * 发送验证码
     */
    MOBILE,

    /**
     * 重置密码的验证码
     */
    RE_PASSWORD,

    /**
     * 换绑手机号
     */
    BIND_MOBILE
}
