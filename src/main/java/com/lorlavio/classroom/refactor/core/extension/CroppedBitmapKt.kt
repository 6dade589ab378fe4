package com.lorlavio.classroom.refactor.core.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.view.View

/**
 * Written from its callers (share posters): a snapshot of this view, at most [maxHeight] px high
 * (the top part is kept), with [paddingDp] px of [backgroundColor] around it and its corners
 * rounded by [cornerRadius] px.
 */
fun View.toCroppedBitmapWithHeightLimit(
    cornerRadius: Number,
    maxHeight: Number,
    paddingDp: Int = 0,
    backgroundColor: Int = Color.TRANSPARENT,
): Bitmap {
    val w = width.coerceAtLeast(1)
    val h = height.coerceAtLeast(1)
    val limit = maxHeight.toInt()
    val contentHeight = if (limit in 1 until h) limit else h
    val out = Bitmap.createBitmap(w + 2 * paddingDp, contentHeight + 2 * paddingDp, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(out)
    val radius = cornerRadius.toFloat()
    val bounds = RectF(0f, 0f, out.width.toFloat(), out.height.toFloat())
    canvas.clipPath(Path().apply { addRoundRect(bounds, radius, radius, Path.Direction.CW) })
    canvas.drawRect(bounds, Paint().apply { color = backgroundColor })
    canvas.translate(paddingDp.toFloat(), paddingDp.toFloat())
    canvas.clipRect(0, 0, w, contentHeight)
    draw(canvas)
    return out
}
