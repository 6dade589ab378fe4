/*
 * Selects which set of title and button texts LogOutPop displays.
 */
package com.lorlavio.classroom.popup

enum class LogOutPopType(s: String) {
    LOG_OUT("退出登录"),
    LOG_OFF("注销登录"),
    REVOKE_PRIVACY_AUTHORIZE("撤回隐私授权"),
    CLEAR_CACHE("清除缓存")
}
