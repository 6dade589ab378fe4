package com.lorlavio.classroom.popup

import android.content.Context

/**
 * 调试功能弹窗
 * @param context 上下文
 */
fun showDebugFunctionPop(
    context: Context,
    apiAddress: String,
    popup: (DebugFunctionPop.() -> Unit),
) {
    // The caller's block sets up the popup before showT shows it.
    DebugFunctionPop(
        context,
        apiAddress,
    )
        .apply {
            popup.invoke(this)
        }.showT(false, false, true, false, false, 800)
}
