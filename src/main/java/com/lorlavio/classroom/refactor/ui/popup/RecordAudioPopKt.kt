/*
 * Builds a RecordAudioPop, lets the caller configure it, then shows it via showT.
 */
@file:JvmName("RecordAudioPopKt")

package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

fun Context.showRecordAudioPop(popup: RecordAudioPop.() -> Unit) {
    RecordAudioPop(this).apply {
        popup.invoke(this)
    }.showT()
}
