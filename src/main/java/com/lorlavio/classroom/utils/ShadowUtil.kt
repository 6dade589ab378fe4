/*
 * Applies a rounded outline and an elevation shadow from a chainable Config. Each Config setter
 * returns the Config itself and is the only way to change it.
 */
package com.lorlavio.classroom.utils

import android.graphics.Color
import android.graphics.Outline
import android.os.Build
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Gives a view a rounded outline of shadowRadius px and a system shadow (elevation) of
 * shadowSize px in shadowColor.
 */
object ShadowUtil {
    class Config {
        var shadowSize = 0
            private set
        var shadowRadius = 0
            private set
        var shadowColor = Color.BLACK
            private set

        fun setShadowSize(size: Int) = apply { shadowSize = size }
        fun setShadowRadius(radius: Int) = apply { shadowRadius = radius }
        fun setShadowColor(color: Int) = apply { shadowColor = color }
    }

    fun apply(view: View, config: Config) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // Reads config when the outline is requested, so the view's current size is used
                // and later Config changes apply on the next outline update.
                outline.setRoundRect(0, 0, v.width, v.height, config.shadowRadius.toFloat())
            }
        }
        view.elevation = config.shadowSize.toFloat()
        // Shadow colours exist only from API 28; earlier versions keep the default shadow colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            view.outlineAmbientShadowColor = config.shadowColor
            view.outlineSpotShadowColor = config.shadowColor
        }
    }
}
