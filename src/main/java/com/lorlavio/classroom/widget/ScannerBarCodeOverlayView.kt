/*
 * Dims the whole view with a translucent black fill and cuts out a clear window of dp2px(317f) by
 * dp2px(200f), framed by a white rounded stroke, for a barcode scan area. onSizeChanged places the
 * window whenever the size changes, and onDraw fills, clears, then strokes it.
 */
package com.lorlavio.classroom.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.lorlavio.classroom.refactor.core.extension.dp2px

class ScannerBarCodeOverlayView : View {

    private val paint = Paint()
    private var scanRect: RectF? = null

    private val bgColor = Color.parseColor("#4D000000")
    private val frameColor = Color.WHITE

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    private fun init() {
        paint.isAntiAlias = true
        // The software layer gives the CLEAR pass an offscreen buffer of this view to erase into,
        // so the window turns transparent.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val width = dp2px(317f)
        val height = dp2px(200f)

        // The +4 moves the window 2 pixels right of the true centre, and the 72 added to top is a
        // raw pixel offset below the vertical centre.
        val left = (w - width + 4) / 2
        val top = (h - height) / 2 + 72

        scanRect = RectF(
            left.toFloat(),
            top.toFloat(),
            (left + width).toFloat(),
            (top + height).toFloat()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.color = bgColor
        paint.style = Paint.Style.FILL
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        // Punch a transparent hole for the scan area
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // scanRect is only set in onSizeChanged, so this non-null assertion relies on a size
        // change happening before the first draw.
        canvas.drawRect(scanRect!!, paint)
        paint.xfermode = null

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 5f
        paint.color = frameColor
        canvas.drawRoundRect(scanRect!!, 12f, 12f, paint)
    }
}
