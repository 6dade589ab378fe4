/*
 * Creates the countdown popup, lets popup set onCountdownViewFinish before display, then shows it.
 */
@file:JvmName("ReadAlongCountdownPopKt")

package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

fun showReadAlongCountdownPop(
    context: Context,
    popup: (ReadAlongCountdownPop) -> Unit
) {
    val popupView = ReadAlongCountdownPop(context)
    popup.invoke(popupView)
    popupView.showT(false, false)
}
