/*
 * Applies the same dimming overlay for a QR scan. onSizeChanged builds a square window of
 * dp2px(240f) per side, centred horizontally and pushed 72 pixels below the vertical centre.
 * onDraw paints the translucent fill, clears the window with the CLEAR xfermode, then outlines it
 * in white.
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

class ScannerQrCodeOverlayView : View {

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
        context, attrs, defStyleAttr
    ) {
        init()
    }

    private fun init() {
        paint.isAntiAlias = true
        // Rendering in software keeps the CLEAR pass erasing this view's own pixels, leaving the
        // window transparent.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val size = dp2px(240f)
        val left = (w - size) / 2
        val top = (h - size) / 2 + 72

        scanRect = RectF(
            left.toFloat(),
            top.toFloat(),
            (left + size).toFloat(),
            (top + size).toFloat()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.color = bgColor
        paint.style = Paint.Style.FILL
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        // Punch a transparent hole for the scan area
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        canvas.drawRect(scanRect!!, paint)
        // The xfermode is removed before the outline so the white stroke draws normally instead of
        // clearing.
        paint.xfermode = null

        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 5f
        paint.color = frameColor
        // The 5-pixel stroke is centred on the window edge, so half of it overlaps the cleared
        // area.
        canvas.drawRoundRect(scanRect!!, 12f, 12f, paint)
    }
}
