/*
 * Mark kinds, each with a string type and a color resource; getColorWithAlpha resolves that
 * resource through the application context and swaps in a new alpha.
 */
package com.lorlavio.classroom.data

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.lorlavio.classroom.MyApplication
import com.lorlavio.classroom.R

enum class MarkType(val type: String) {
    HORN("horn"),
    SINGLE_NOTE("singleNote"),
    DOUBLE_NOTE("doubleNote"),
    AUDIO_BAR("audioBar"),
    PEN("pen");

    /**
     * Gives a color resource id, not a resolved ARGB value.
     */
    val color: Int
        get() = when (this) {
            HORN -> R.color.color_ffff8912
            SINGLE_NOTE -> R.color.color_FF2ECE78
            DOUBLE_NOTE -> R.color.color_FFFF70FF
            AUDIO_BAR -> R.color.color_FFC685FF
            PEN -> R.color.color_FF37AEFF
        }

    fun getColorWithAlpha(alpha: Int): Int {
        val color = ContextCompat.getColor(MyApplication.instance(), this.color)
        // Keeps the resource's RGB and replaces its alpha (0–255), so 128 gives a half-transparent
        // version.
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }
}
