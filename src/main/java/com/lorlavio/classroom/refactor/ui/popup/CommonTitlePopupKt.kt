/*
 * Creates a CommonTitlePopup, runs the caller's block on it, then shows it.
 */
package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

import com.lorlavio.classroom.R

fun showCommonTitlePopup(
    context: Context,
    content: CharSequence,
    title: Int,
    rightStringRes: Int = R.string.done,
    leftStringRes: Int = R.string.tv_cancel,
    popup: CommonTitlePopup.() -> Unit
) {
    // The default resource ids are positive, so both buttons show unless a caller passes 0.
    val pop = CommonTitlePopup(context, content, title, rightStringRes, leftStringRes)
    popup(pop)
    pop.showT(
        isViewMode = true
    )
}
