/*
 * Builds a CommonConfirmPop, lets the caller's block configure it, then shows it.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

fun showCommonConfirmPop(
    context: Context,
    title: String,
    tips: String? = null,
    leftText: String? = null,
    rightText: String? = null,
    backDismiss: Boolean = true,
    popup: CommonConfirmPop.() -> Unit
) {
    val pop = CommonConfirmPop(context, title, tips, leftText, rightText)
    popup(pop)
    // backDismiss is passed as both of showT's first two arguments.
    pop.showT(backDismiss, backDismiss)
}
