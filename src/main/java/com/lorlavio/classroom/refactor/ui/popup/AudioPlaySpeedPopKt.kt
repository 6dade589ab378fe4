/*
 * Creates the speed popup, lets the caller configure it, then shows it with dragging disabled.
 */
@file:JvmName("AudioPlaySpeedPopKt")

package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

fun showAudioPlaySpeedPop(context: Context, currentSpeed: Float = 1f, popup: AudioPlaySpeedPop.() -> Unit) {
    AudioPlaySpeedPop(context, currentSpeed).apply {
        popup()
    }.showT(enableDrag = false)
}
