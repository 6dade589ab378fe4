/*
 * Builds a PaySuccessPop, lets the caller configure it through the receiver lambda, then shows it
 * draggable with a height cap.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.data.PayOrderStatusInfoData
import com.lorlavio.classroom.refactor.core.base.BaseBottomPopupView

fun showPaySuccessPop(
    context: Context,
    info: PayOrderStatusInfoData,
    payWay: String,
    showCheckOrder: Boolean = true,
    popup: PaySuccessPop.() -> Unit,
) {
    // The height cap multiplies before dividing to keep integer precision: a 2400 px screen gives
    // 2400*3/4 = 1800, whereas computing 3/4 first would give 0.
    PaySuccessPop(
        context,
        info,
        payWay,
        showCheckOrder
    ).apply {
        // This runs before showT, so listeners assigned here are in place before any button can be
        // tapped.
        popup.invoke(this)
    }.showT(
        enableDrag = true,
        maxHeight = ScreenUtils.getScreenHeight() * 3 / 4
    )
}
