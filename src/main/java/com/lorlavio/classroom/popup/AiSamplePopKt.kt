/*
 * Builds an AiSamplePop for the type, lets the caller configure it, then shows it with
 * showT(false).
 */
@file:JvmName("AiSamplePopKt")

package com.lorlavio.classroom.popup

import android.content.Context

fun showAiSamplePopup(context: Context, type: Int, popup: (AiSamplePop) -> Unit) {
    val aiSamplePop = AiSamplePop(
        context,
        type
    )
    popup.invoke(aiSamplePop)
    aiSamplePop.showT(false)
}
