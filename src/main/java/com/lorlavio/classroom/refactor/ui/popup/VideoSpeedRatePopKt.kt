/*
 * Creates a speed popup, registers it with VideoSpeedRatePopManager and lets the caller configure
 * it through popup. It then shows the popup anchored to view with no shadow, closing it on outside
 * touches while letting those touches pass through.
 */
@file:JvmName("VideoSpeedRatePopKt")

package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup

fun showVideoSpeedRatePop(
    context: Context,
    currentSeepId: Int,
    view: View,
    popup: (VideoSpeedRatePop) -> Unit
) {
    // The popup callback runs before show() is called, so listeners set there are already in
    // place.
    val videoSpeedRatePop = VideoSpeedRatePop(context, currentSeepId).apply {
        VideoSpeedRatePopManager.addPopup(this)
        popup.invoke(this)
    }
    XPopup.Builder(context)
        .atView(view)
        .hasShadowBg(false)
        .hasStatusBar(false)
        .hasNavigationBar(false)
        .moveUpToKeyboard(false)
        .isTouchThrough(true)
        .dismissOnTouchOutside(true)
        .asCustom(videoSpeedRatePop)
        .show()
}
