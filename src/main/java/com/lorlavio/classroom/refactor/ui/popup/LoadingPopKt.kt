/*
 * Creates a LoadingPop, runs the caller's setup block, then shows it with only hasShadowBg set.
 */
@file:JvmName("LoadingPopKt")

package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

fun showLoadingPop(context: Context, tips: String? = "加载中...", hasShadowBg: Boolean = false, popup: LoadingPop.()->Unit) {
    LoadingPop(context, tips).run {
        popup()
        showT(hasShadowBg = hasShadowBg)
    }
}
