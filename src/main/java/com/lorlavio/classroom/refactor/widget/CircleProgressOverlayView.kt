package com.lorlavio.classroom.refactor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Dark veil over a picture being uploaded with a ring showing progress (0-100); at 100 it is
 * not drawn.
 */
class CircleProgressOverlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var progress: Int = 100
        set(value) {
            field = value.coerceIn(0, 100)
            invalidate()
        }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        if (progress >= 100) return
        canvas.drawColor(Color.parseColor("#80000000"))
        val r = minOf(width, height) / 5f
        oval.set(width / 2f - r, height / 2f - r, width / 2f + r, height / 2f + r)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = r / 5
        paint.color = Color.WHITE
        canvas.drawArc(oval, -90f, 360f * progress / 100, false, paint)
    }
}
