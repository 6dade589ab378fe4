/*
 * Maps the device font scale to one of three labels, wrapped in FontSettings, for the web side.
 */
package com.lorlavio.classroom.common.helper.jsplugin

import android.content.Context

object SystemSettingsUtils {
    
    data class FontSettings(
        val fontSize: String
    )

    fun getFontSettings(context: Context?): FontSettings {
        val fontSize = getSystemFontSize(context)
        return FontSettings(fontSize)
    }

    private fun getSystemFontSize(context: Context?): String {
        // A null context falls back to 1.0, giving "normal". For example, 0.85 gives "small", 1.15
        // gives "normal" and 1.3 gives "large".
        val scale = context?.resources?.configuration?.fontScale ?: 1.0f
        return when {
            scale <= 0.85f -> "small"
            scale >= 1.3f -> "large"
            else -> "normal"
        }
    }
}
