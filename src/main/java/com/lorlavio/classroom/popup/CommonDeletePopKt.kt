/*
 * Builds a CommonDeletePop, applies the caller's setup block, then shows it.
 */
package com.lorlavio.classroom.popup

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun showCommonDeletePopup(
    context: Context,
    title: String, tvDeleteText: String = "",
    tvMiddleText: String = "", isShowMiddle: Boolean = false, popup: CommonDeletePop.() -> Unit) {
    // The setup block runs before showT, so listeners assigned there are in place when the popup
    // is shown.
    CommonDeletePop(context, title ,tvDeleteText, tvMiddleText, isShowMiddle).also { popup(it) }.showT()
}

// Context.findActivity() for this package stands in GradeAndVolumePopupKt.kt.
