/*
 * Creates a ShareCommonPop and runs the caller's block on it before showT. Listeners and fields
 * are therefore set before the popup appears.
 */
@file:JvmName("ShareCommonPopKt")

package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

fun showShareCommonPop(
    context: Context,
    url: String,
    title: String,
    thumbUrl: String,
    useSimplyShare : Boolean = false,
    popup: ShareCommonPop.() -> Unit) {

    val shareCommonPop = ShareCommonPop(context, url, title, thumbUrl, useSimplyShare)
    shareCommonPop.popup()
    shareCommonPop.showT()
}
