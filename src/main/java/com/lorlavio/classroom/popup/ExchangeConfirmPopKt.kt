/*
 * Builds an ExchangeConfirmPop, applies the caller's configuration block, then shows it.
 */
package com.lorlavio.classroom.popup

import android.content.Context

fun Context.showExchangeConfirmPop(
    popup: ExchangeConfirmPop.() -> Unit
) {
    val pop = ExchangeConfirmPop(this)
    pop.popup()
    pop.showT()
}
