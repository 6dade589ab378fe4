/*
 * Builds the speed popup, runs the configuration lambda, then calls showT with enableDrag false.
 */
@file:JvmName("AudioSpeedPopKt")

package com.lorlavio.classroom.popup

import android.content.Context

inline fun Context.showAudioSpeedPop(
    currentSeepId: Int = 3,
    popup: AudioSpeedPop.() -> Unit
) {
    val popupView = AudioSpeedPop(this, currentSeepId)
    popup(popupView)
    popupView.showT(enableDrag = false)
}
