/*
 * Builds the picker and hands it to popup before showT, so callers can set onConfirmListener
 * before display; the screen height is passed last.
 */
@file:JvmName("PlayStopTimePickerKt")

package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils

fun showPlayStopTimePicker(
    context: Context,
    time: Int,
    popup: (PlayStopTimePicker) -> Unit
) {
    val popupView = PlayStopTimePicker(context, time)
    popup.invoke(popupView)
    popupView.showT(
        false, false,
        true, false, false,
        ScreenUtils.getScreenHeight()
    )
}
