/*
 * Creates a RechargeCoinPop for the given list, runs the caller's setup block on it, then shows
 * it.
 */
package com.lorlavio.classroom.popup

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.data.ChargeCoinInfo

fun Context.showRechargeCoinPop(
    list: MutableList<ChargeCoinInfo>,
    popup: RechargeCoinPop.() -> Unit
) {
    val pop = RechargeCoinPop(this, list)
    pop.popup()
    // Integer math, so a 2400-pixel screen gives a cap of 1800; the popup is destroyed rather than
    // kept once dismissed.
    pop.showT(isDestroyOnDismiss = true, maxHeight = ScreenUtils.getScreenHeight() * 3 / 4)
}
