package com.lorlavio.classroom.popup

import android.content.Context

fun showAuthenticationFailedPopup(context: Context, popup: AuthenticationFailedPop.() -> Unit) {
    val bindingPop = AuthenticationFailedPop(context) // 创建 Pop 对象
    bindingPop.popup() // 配置 Pop
    // Caller configures the popup through the lambda before it is shown, so listeners set there
    // are in place on first display.
    bindingPop.showT(false) // 显示 Pop
}
