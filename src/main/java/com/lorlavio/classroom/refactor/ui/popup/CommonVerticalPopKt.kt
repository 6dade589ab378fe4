/*
 * Builds a CommonVerticalPop from four texts and two flags, hands it to the caller's lambda, then
 * shows it with enableDrag set.
 */
@file:JvmName("CommonVerticalPopKt")

package com.lorlavio.classroom.refactor.ui.popup

import android.content.Context

fun showCommonVerticalPop(
    context: Context,
    tvTopText: String = "",                    //   TopText
    tvMiddleText: String = "",                 //   MiddleText 中间文本
    tvBottomText: String = "",                 //   Bottom 下方文本
    tvCenterText: String = "",                 //   Center文本
    isShowTop: Boolean = false,
    isShowCenter: Boolean = false,
    popup: (CommonVerticalPop) -> Unit,
) {
    val pop = CommonVerticalPop(
        context,
        tvTopText,
        tvMiddleText,
        tvBottomText,
        tvCenterText,
        isShowTop,
        isShowCenter
    )
    // The lambda runs before showT, so its settings are in place before display.
    pop.apply(popup)

    pop.showT(enableDrag = true)
}
