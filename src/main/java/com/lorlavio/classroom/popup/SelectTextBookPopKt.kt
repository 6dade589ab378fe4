/*
 * Applies the caller's setup block to a SelectTextBookPop, then shows it with maxHeight 600.
 */
package com.lorlavio.classroom.popup

import android.content.Context

fun Context.showSelectGradePop(popup: SelectTextBookPop.() -> Unit) {
    val pop = SelectTextBookPop(this).apply(popup)
    pop.showT(maxHeight = 600)
}
