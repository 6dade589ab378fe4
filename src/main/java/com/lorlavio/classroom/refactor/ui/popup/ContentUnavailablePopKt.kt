/*
 * Creates a ContentUnavailablePop, passes it to the caller's lambda, then shows it with back-press
 * dismissal, destroy-on-dismiss and a light status bar.
 */
@file:JvmName("ContentUnavailablePopKt")

package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

fun showContentUnavailablePop(
    context: Context,
    title: String,
    tips: String? = null,
    popup: (ContentUnavailablePop) -> Unit,
) {
    val pop = ContentUnavailablePop(context, title, tips)
    pop.apply(popup)
    pop.showT(
        isDismissOnBackPressed = true,
        isDestroyOnDismiss = true,
        isLightStatusBar = true
    )
}
