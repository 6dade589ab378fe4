/*
 * Builds a ChangeAudioFromPop, lets the caller configure it, and then shows it anchored to view.
 */
@file:JvmName("ChangeAudioFromPopKt")

package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context
import android.view.View

/**
 * 切换音频来源
 */
fun showChangeAudioFromPop(
    context: Context,
    bookName: String = "",
    bookCover: String = "",
    pageName: String = "",
    showPage: Boolean = false,
    view: View,
    popup: ChangeAudioFromPop.() -> Unit,
) {
    ChangeAudioFromPop(
        context, bookName, bookCover, pageName, showPage
    ).apply {
        // Runs before showT, so a listener set here is already in place.
        popup()
        showT(atView = view)
    }
}
