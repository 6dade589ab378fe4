// Stand-in for ShadowLayout (com.lihang), written for this project: a FrameLayout that paints the
// background colour or gradient, stroke and shadow colour that the code sets on it.
package com.lihang

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * XML attributes are ignored and corners stay square, unlike ShadowLayout, which reads its hl_
 * attributes and rounds corners.
 */
class ShadowLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val rect = RectF()
    private var gradient: IntArray? = null
    private var shadowColor = 0
    private var shadowHidden = false
    private var shadowHiddenBottom = false

    /** The solid fill colour; setting it drops any gradient. */
    var layoutBackground: Int = 0
        @JvmName("layoutBackgroundValue") set(value) { field = value; gradient = null; invalidate() }

    var strokeWidth: Float = 0f
        @JvmName("strokeWidthValue") set(value) { field = value; invalidate() }

    var strokeColor: Int = 0
        @JvmName("strokeColorValue") set(value) { field = value; invalidate() }

    init {
        setWillNotDraw(false)
    }

    fun setStrokeWidth(width: Float) { strokeWidth = width }

    fun setStrokeColor(color: Int) { strokeColor = color }

    fun setLayoutBackground(color: Int) { layoutBackground = color }

    /** A left-to-right gradient; [color] is the solid colour used when the gradient is cleared. */
    fun setGradientColor(color: Int, startColor: Int, endColor: Int) {
        layoutBackground = color
        gradient = intArrayOf(startColor, endColor)
        invalidate()
    }

    fun setGradientColor(startColor: Int, endColor: Int) {
        gradient = intArrayOf(startColor, endColor)
        invalidate()
    }

    fun setShadowColor(color: Int) { shadowColor = color; invalidate() }

    fun setShadowHidden(hidden: Boolean) { shadowHidden = hidden; invalidate() }

    fun setShadowHiddenBottom(hidden: Boolean) { shadowHiddenBottom = hidden; invalidate() }

    override fun onDraw(canvas: Canvas) {
        val inset = strokeWidth / 2
        rect.set(inset, inset, width - inset, height - inset)
        val colors = gradient
        fill.shader = if (colors != null) {
            LinearGradient(0f, 0f, width.toFloat(), 0f, colors, null, Shader.TileMode.CLAMP)
        } else null
        fill.color = layoutBackground
        val shadow = !shadowHidden && shadowColor != 0
        if (shadow) {
            // Blur and offset are fixed, and hiding the bottom only moves the shadow up, while
            // ShadowLayout leaves that side unshadowed.
            fill.setShadowLayer(inset + 4f, 0f, if (shadowHiddenBottom) -2f else 2f, shadowColor)
        } else {
            fill.clearShadowLayer()
        }
        if (colors != null || layoutBackground != 0 || shadow) canvas.drawRect(rect, fill)
        if (strokeWidth > 0 && strokeColor != 0) {
            stroke.strokeWidth = strokeWidth
            stroke.color = strokeColor
            canvas.drawRect(rect, stroke)
        }
        super.onDraw(canvas)
    }
}
