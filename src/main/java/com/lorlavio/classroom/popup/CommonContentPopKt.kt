/*
 * Builds a CommonContentPop, lets the caller configure it, then shows it.
 */
package com.lorlavio.classroom.popup

import android.content.Context

fun showCommonContentPop(context: Context, content: String, popup: CommonContentPop.() -> Unit) {
    CommonContentPop(context, content).also { popup(it) }.showT(true)
}
