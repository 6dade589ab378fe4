/*
 * Builds and immediately shows a ShowDescriptionPop for desc.
 */
@file:JvmName("ShowDescriptionPopKt")

package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

fun showDescPop(
    context: Context,
    desc: String
) {
    ShowDescriptionPop(context, desc).showT()
}
