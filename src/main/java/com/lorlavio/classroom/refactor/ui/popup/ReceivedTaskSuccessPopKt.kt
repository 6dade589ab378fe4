/*
 * Creates the popup, hands it to popup so onClockPlan can be set before display, and shows it
 * passing the screen width as showT's last argument.
 */
@file:JvmName("ReceivedTaskSuccessPopKt")

package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils

fun showReceivedTaskSuccessPop(
    context: Context,
    isFreeJoin: Boolean = false,
    popup: (ReceivedTaskSuccessPop) -> Unit
) {
    val popupView = ReceivedTaskSuccessPop(context, isFreeJoin)
    popup.invoke(popupView)
    popupView.showT(
        false, false,
        false, false, false,
        ScreenUtils.getScreenWidth()
    )
}
