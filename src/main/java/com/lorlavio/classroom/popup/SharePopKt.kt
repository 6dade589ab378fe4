/*
 * Creates a `SharePop`, passes it to the caller's `popup` callback for adjustment, then shows it
 * with dragging disabled.
 */
package com.lorlavio.classroom.popup

import android.content.Context

/**
 * 分享pop
 */
fun showSharePop(context: Context, url: String, title: String, thumbUrl: String, popup:(SharePop) -> Unit) {
    val popView = SharePop(context, url, title, thumbUrl)
    popup.invoke(popView)
    popView.showT(enableDrag = false)
}
