/*
 * Receives the authorization code and state from a successful WeChat login.
 */
package com.lorlavio.classroom.wxapi

interface WechatAuthCallback {
    fun handleAuthCode(code: String, state: String)
}
