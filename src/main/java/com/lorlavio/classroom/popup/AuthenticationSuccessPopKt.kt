package com.lorlavio.classroom.popup

import android.content.Context

fun showAuthenticationSuccessPopup(context: Context, popup: AuthenticationSuccessPop.() -> Unit) {
    val bindingPop = AuthenticationSuccessPop(context) // 创建 Pop 对象
    bindingPop.popup() // 配置 Pop
    // The popup is configured by the caller's lambda first, then shown.
    bindingPop.showT(false) // 显示 Pop
}
