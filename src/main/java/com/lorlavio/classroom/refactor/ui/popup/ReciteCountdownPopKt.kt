/*
 * Opens a ReciteCountdownPop over a dimmed background after letting the caller configure it;
 * touches outside and back presses cannot close it.
 */
@file:JvmName("ReciteCountdownPopKt")

package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

import androidx.core.content.ContextCompat

import com.lorlavio.classroom.R
import com.lxj.xpopup.XPopup

/**
 * The popup lambda runs on the new instance before show, so callbacks like onCountdownViewFinish
 * are set in time.
 */
fun Context.showReciteCountdownPop(popup: ReciteCountdownPop.() -> Unit) {
    XPopup.Builder(this)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(false)
        .isDestroyOnDismiss(false)
        .hasShadowBg(true)
        .hasNavigationBar(true)
        .shadowBgColor(ContextCompat.getColor(this, R.color.black_80))
        .navigationBarColor(ContextCompat.getColor(this, R.color.black_80))
        .asCustom(ReciteCountdownPop(this).apply { popup.invoke(this) })
        .show()
}
