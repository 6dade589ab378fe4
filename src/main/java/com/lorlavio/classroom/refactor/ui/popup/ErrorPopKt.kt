/*
 * Creates an ErrorPop, runs the caller's setup block on it so listeners are set before display,
 * then shows it, passing hasShadowBg through to showT.
 */
@file:JvmName("ErrorPopKt")

package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

fun showErrorPop(
    context: Context,
    tips: String = "",
    btnStr: String = "",
    hasShadowBg: Boolean = false,
    popup: ErrorPop.() -> Unit
) {
    ErrorPop(context, tips, btnStr).run {
        popup()
        showT(false, false, true, false, hasShadowBg, true)
    }
}
