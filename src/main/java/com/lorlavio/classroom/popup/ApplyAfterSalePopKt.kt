/*
 * Builds the after-sale popup, runs the caller's setup block, then shows it.
 */
@file:JvmName("ApplyAfterSalePopKt")

package com.lorlavio.classroom.popup

import android.content.Context

fun Context.showApplyAfterSalePop(popup: (ApplyAfterSalePop.() -> Unit)) {
    ApplyAfterSalePop(this).apply { popup(this) }.showT(true)
}
