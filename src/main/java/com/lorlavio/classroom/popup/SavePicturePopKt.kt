/*
 * Applies the caller's setup block to a SavePicturePop, then shows it.
 */
package com.lorlavio.classroom.popup

import android.content.Context

fun Context.showSavePicturePop(popup: SavePicturePop.() -> Unit) {
    val pop = SavePicturePop(this).apply(popup)
    pop.showT()
}
