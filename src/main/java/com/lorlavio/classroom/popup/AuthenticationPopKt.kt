package com.lorlavio.classroom.popup

import android.content.Context

/**
 * Builds, configures via the receiver lambda, then shows; setup must finish before showT is
 * called.
 */
fun showAuthenticationPopup(context: Context, popup: AuthenticationPop.() -> Unit) {
    val bindingPop = AuthenticationPop(context) // 创建 Pop 对象
    bindingPop.popup() // 配置 Pop
    bindingPop.showT(false) // 显示 Pop
}
