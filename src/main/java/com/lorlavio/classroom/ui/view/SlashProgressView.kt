/*
 * Draws a progress bar by delegating to SlashProgressPainter, which is built fresh on each draw
 * from the stored progress, the view width and a 40 by 30 pixel bitmap of the rocket drawable.
 * setProgress stores the value, reloads the bitmap and triggers a redraw.
 */
package com.lorlavio.classroom.ui.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.lorlavio.classroom.R
import unnamed.SlashProgressPainter

class SlashProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val thumbPaint = Paint()
    private var progressView: Float = 0f
    /**
     * Rasterized at a fixed 40 by 30 pixels whatever the screen density, or null if the drawable
     * cannot be loaded.
     */
    private var progressImage: Bitmap? =
        ContextCompat.getDrawable(context, R.drawable.ic_rocket)
            ?.toBitmap(40, 30, Bitmap.Config.ARGB_8888)


    /**
     * A new painter is made on every access, so it always reflects the current progress and width.
     */
    private val progressPainter: SlashProgressPainter
        get() {
            return SlashProgressPainter(
                progress = progressView,
                containerWidth = width.toFloat(),
                progressImage = progressImage
            )

        }

    fun setProgress(progress: Float) {
        // The value is stored as given, with no clamping.
        progressView = progress
        progressImage =
            ContextCompat.getDrawable(context, R.drawable.ic_rocket)
                ?.toBitmap(40, 30, Bitmap.Config.ARGB_8888)
        // Schedules onDraw, which reads the new progress through progressPainter.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 10 dp is converted to pixels before it is passed to the painter.
        progressPainter.paint(canvas, width.toFloat(), dpToPx(10))
    }

    private fun dpToPx(dp: Int): Float {
        // Uses the system display metrics rather than the view's own; for example, 10 dp at
        // density 2.0 gives 20 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            Resources.getSystem().displayMetrics
        )
    }
}
