/*
 * Builds a ScanSamplePop, applies the optional setup block, shows it and returns it to the caller.
 */
package com.lorlavio.classroom.popup

import android.content.Context

fun Context.showScanSamplePopup(popup: ScanSamplePop.() -> Unit = {}): ScanSamplePop {
    val pop = ScanSamplePop(this)
    pop.popup()
    // Outside touches do not close it, so only the OK button dismisses it.
    pop.showT(isDismissOnTouchOutside = false)
    return pop
}
