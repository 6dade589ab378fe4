/*
 * Login methods, each tied to a numeric code used as a prefix.
 */
package com.lorlavio.classroom.data

enum class LoginType(val code: String) {
    //1.手机验证码登录、2.帐号密码登录、3.微信开放登录、6.一键登录，前缀获取
    MOBILE("1"),
    ACCOUNT("2"),
    WECHAT_OPEN("3"),
    ONE_CLICK_MOBILE("6");

    /**
     * Prefixes the value with the code, so MOBILE.build("abc") gives "1_abc".
     */
    fun build(value: String) = "${code}_${value}"

    fun getLoginType(typeStr: String): LoginType {
        // Matches the constant name, not the code; an unknown name falls back to MOBILE.
        return entries.find { it.name == typeStr } ?: MOBILE
    }
}
