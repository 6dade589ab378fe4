/*
 * Builds the after-sale popup, runs the caller's configuration lambda on it, then calls showT.
 */
@file:JvmName("ApplyAfterSaleTypePopKt")

package com.lorlavio.classroom.popup

import android.content.Context

inline fun Context.showApplyAfterSaleTypePopup(
    visibleAftermarketTypes: String, popup: ApplyAfterSaleTypePop.() -> Unit
) {
    val popupView = ApplyAfterSaleTypePop(this, visibleAftermarketTypes)
    popup(popupView)
    popupView.showT()
}
