/*
 * Creates a CommonPop, lets the caller's block configure it, then shows it through showT.
 */
@file:JvmName("CommonPopKt")

package com.lorlavio.classroom.popup

import android.content.Context

fun showCommonPopup(
    context: Context,
    title: String,
    tips: String = "", cancelStr: String = "取消",
    confirmStr: String = "确定", confirmBg: Int = -1,
    popup: CommonPop.() -> Unit
) {
    CommonPop(context, title, tips, cancelStr, confirmStr, confirmBg).apply {
        popup()
        // This runs after popup(), so any listeners set in the block are already in place.
        showT(false, false, isDestroyOnDismiss = true, moveUpToKeyboard = false)
    }
}
