/*
 * Creates an ExchangeFailedPop with both amounts, runs the configuration block, then shows it.
 */
package com.lorlavio.classroom.popup

import android.content.Context

fun Context.showExchangeFailedPop(
    exchangeCharge: Double,
    balance: Double,
    popup: ExchangeFailedPop.() -> Unit
) {
    val pop = ExchangeFailedPop(this, exchangeCharge, balance)
    pop.popup()
    pop.showT()
}
