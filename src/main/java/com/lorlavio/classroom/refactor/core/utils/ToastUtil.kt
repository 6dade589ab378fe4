/*
 * Every call inflates a new toast view from the application context, sets the icons as the text's
 * drawables and shows the toast centered. Any exception during inflation or showing is logged, not
 * thrown.
 */
package com.lorlavio.classroom.refactor.core.utils

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.Utils
import com.lorlavio.classroom.R

/**
 * Centered toast of the app: the text, with an optional icon above it (topImg) or before it
 * (startImg); -1 means no icon. Blank messages show nothing.
 */
object ToastUtil {
    @JvmStatic
    @JvmOverloads
    fun show(message: String?, topImg: Int = -1, startImg: Int = -1) {
        if (message.isNullOrBlank()) return
        val ctx = Utils.getApp()
        try {
            val view = LayoutInflater.from(ctx).inflate(R.layout.custom_toast_layout, null)
            view.findViewById<TextView>(R.id.tv_text).apply {
                text = message
                // Relative drawables put the start icon on the side that follows the layout
                // direction. A value of 0 leaves that side empty, which is what -1 turns into.
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (startImg != -1) startImg else 0, if (topImg != -1) topImg else 0, 0, 0
                )
            }
            Toast(ctx).apply {
                duration = Toast.LENGTH_SHORT
                setGravity(Gravity.CENTER, 0, 0)
                this.view = view
            }.show()
        } catch (e: Exception) {
            Logger.e("Toast Error. Msg: $message / Exception: $e")
        }
    }
}
