package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

import com.lorlavio.classroom.R

/**
 * Both buttons default to done and cancel; pass 0 for either to hide it.
 */
fun showCommonTitlePopup(
    context: Context,
    content: CharSequence,
    title: Int,
    rightStringRes: Int = R.string.done,
    leftStringRes: Int = R.string.tv_cancel,
    popup: CommonTitlePopup.() -> Unit
) {
    val pop = CommonTitlePopup(context, content, title, rightStringRes, leftStringRes)
    popup(pop)
    // Neither a touch outside nor back dismisses it; it is destroyed on dismiss.
    pop.showT(
        false,
        false,
        true,
        true
    )
}
