package com.lorlavio.classroom.refactor.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.io.File
import java.io.OutputStream

/**
 * View 离屏位图工具类：
 * 先 measureSpec 测量 + layout 排版，再 createBitmap + canvas 软件绘制，
 * 用于把任意 View 直接当 Bitmap 用。
 */
object ViewToBitmapUtils {

    /**
     * 把任意 [View] 渲染成 [Bitmap]，必须在主线程调用。
     *
     * measure（按指定尺寸）→ layout（占位）→ Bitmap.createBitmap → view.draw(canvas) 软件绘制，
     * 不依赖 view.setLayerType 的离屏缓存。
     *
     * @param view         已完成 inflate 的 View（不需要 attach 到 Window）
     * @param widthPx      目标位图宽 px；<=0 时取 view.measuredWidth；仍 <=0 时按 WRAP_CONTENT 不限制测量
     * @param heightPx     目标位图高 px；同上
     * @param bgColor      可选背景色（ARGB）；0 表示透明
     * @param config       Bitmap.Config（默认 ARGB_8888）
     */
    fun viewToBitmap(
        view: View,
        widthPx: Int = 0,
        heightPx: Int = 0,
        bgColor: Int = Color.TRANSPARENT,
        config: Bitmap.Config = Bitmap.Config.ARGB_8888,
    ): Bitmap {
        // View measure, layout and draw must run on the UI thread, so any other thread fails fast
        // here.
        check(Looper.myLooper() == Looper.getMainLooper()) {
            "viewToBitmap must be called on the main thread"
        }
        // 优先用传入尺寸；若 view 已经被提前 measure/layout（measuredWidth/Height > 0）就先沿用，
        // 否则用 EXACTLY/UNSPECIFIED 给 view 一次测量 + 布局。
        val targetW: Int = when {
            widthPx > 0 -> widthPx
            view.measuredWidth > 0 -> view.measuredWidth
            else -> ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val targetH: Int = when {
            heightPx > 0 -> heightPx
            view.measuredHeight > 0 -> view.measuredHeight
            else -> ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // Measuring again is forced whenever an explicit size is given, so that a stale earlier
        // measurement cannot override it.
        val needMeasure = (view.measuredWidth <= 0 || view.measuredHeight <= 0) ||
                widthPx > 0 || heightPx > 0
        if (needMeasure) {
            val displayMetrics = view.context.resources.displayMetrics
            // The screen size is only used for MATCH_PARENT targets. With a zero size, EXACTLY
            // would measure to 0 and fail the check below.
            val sw = displayMetrics.widthPixels.takeIf { it > 0 } ?: 0
            val sh = displayMetrics.heightPixels.takeIf { it > 0 } ?: 0

            val wSpec = when (targetW) {
                // WRAP_CONTENT becomes UNSPECIFIED, so the view takes its natural size along that
                // axis.
                ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                ViewGroup.LayoutParams.MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(
                    if (sw > 0) sw else 0,
                    View.MeasureSpec.EXACTLY
                )
                else -> View.MeasureSpec.makeMeasureSpec(targetW, View.MeasureSpec.EXACTLY)
            }
            val hSpec = when (targetH) {
                ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                ViewGroup.LayoutParams.MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(
                    if (sh > 0) sh else 0,
                    View.MeasureSpec.EXACTLY
                )
                else -> View.MeasureSpec.makeMeasureSpec(targetH, View.MeasureSpec.EXACTLY)
            }
            view.measure(wSpec, hSpec)
            // Layout at the origin gives children their positions. Without it, draw would render
            // everything at 0,0 with zero size.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }

        val finalW = view.measuredWidth
        val finalH = view.measuredHeight
        // Bitmap.createBitmap rejects zero sizes, so this check reports the measured values
        // instead.
        require(finalW > 0 && finalH > 0) {
            "viewToBitmap failed: measuredWidth=$finalW, measuredHeight=$finalH"
        }

        // 软件绘制到新建的 Bitmap
        val bitmap = Bitmap.createBitmap(finalW, finalH, config)
        val canvas = Canvas(bitmap)
        // A new ARGB_8888 bitmap starts transparent, so filling is skipped for the transparent
        // default.
        if (bgColor != Color.TRANSPARENT) canvas.drawColor(bgColor)
        view.draw(canvas)
        return bitmap
    }

    /**
     * 便捷方法：直接通过 layoutId + 目标 width/height inflate → 触发首次 layout → 软件绘制成 Bitmap。
     *
     * 调用方需要提供 [onInflated] 做 findViewById + 填充数据（本方法只负责测量和绘制）。
     * 不需要把 View attach 到 ContentView 或 ViewTree，但须在主线程调用。
     */
    fun layoutToBitmap(
        context: Context,
        layoutId: Int,
        parent: ViewGroup? = null,
        widthPx: Int,
        heightPx: Int = 0,
        bgColor: Int = Color.WHITE,
        config: Bitmap.Config = Bitmap.Config.ARGB_8888,
        onInflated: (View) -> Unit = {},
    ): Bitmap {
        require(widthPx > 0) { "layoutToBitmap: widthPx must be > 0" }
        val inflater = LayoutInflater.from(context)
        // Passing false for attach means parent only provides LayoutParams for the root. The view
        // is never added to it.
        val view = inflater.inflate(layoutId, parent, false)
        // Data must be bound before measuring, otherwise text and images would not affect the
        // size.
        onInflated(view)
        return viewToBitmap(view, widthPx, heightPx, bgColor, config)
    }

    /**
     * 把 [Bitmap] 写到文件。返回同一 File。
     */
    fun saveBitmapToFile(
        bitmap: Bitmap,
        file: File,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG,
        quality: Int = 100,
    ): File {
        file.outputStream().use { out: OutputStream ->
            bitmap.compress(format, quality, out)
            // The flush runs before use{} closes the stream. The compress result is ignored, so a
            // failed encode still returns the file.
            out.flush()
        }
        return file
    }

}
