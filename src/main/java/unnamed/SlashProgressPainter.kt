/*
 * Paints a rounded horizontal progress bar onto a Canvas. A full-width rounded background is drawn
 * first. When progress is positive, a rounded clip as wide as the completed part is applied, and a
 * fill colour plus a row of parallel, round-capped diagonal stripes are drawn inside it. The
 * caller passes the size to paint; containerWidth only decides how many stripes are drawn. save
 * and restore bracket the clip so later drawing on the same canvas is not clipped.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import kotlin.math.cos
import kotlin.math.sin

class SlashProgressPainter(
    private val progress: Float,              // 0到1之间的值，表示进度
    private val slashColor: Int = Color.parseColor("#FFBF30"), // 斜杠颜色
    private val backgroundColor: Int = Color.parseColor("#EBEBEB"),  // 背景色默认灰色
    private val slashAngle: Float = 45f,      // 斜杠角度（度）
    private val slashSpacing: Float = 40f,    // 斜杠间距，单位像素
    private val slashWidth: Float = 10f,       // 斜杠宽度，单位像素
    private val slashAreaColor: Int = Color.parseColor("#FFEA38"),
    private val borderRadius: Float = 90f,     // 边框圆角半径，默认 90f
    private val containerWidth: Float,        // 容器宽度，用于计算需要的斜杠数量
    private val progressImage: Bitmap? = null, // 进度条指示图片
    private val thumbWidth: Float = 40f,      // 指示图片宽度，单位像素
    private val thumbHeight: Float = 60f      // 指示图片高度，单位像素
) {
    fun paint(canvas: Canvas, width: Float, height: Float) {
        // 绘制背景
        val paint = Paint().apply {
            color = backgroundColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }
        // 使用圆角边框绘制背景
        canvas.drawRoundRect(RectF(0f, 0f, width, height), borderRadius, borderRadius, paint)

        // 如果进度大于0，则绘制已完成部分
        val progressWidth = width * progress
        // For progress zero or below, the completed part is skipped and only the background shows.
        // Example: width 300 and progress 0.4 give a 120 px wide completed part.
        if (progressWidth > 0) {
            // 保存画布状态并创建有圆角的裁剪区域
            canvas.save()
            // 创建一个有圆角的矩形剪切区域
            val path = Path()
            // All eight radii are equal, so both ends of the completed part are rounded, including
            // its leading edge.
            path.addRoundRect(
                RectF(0f, 0f, progressWidth, height),
                floatArrayOf(borderRadius, borderRadius, borderRadius, borderRadius, 
                            borderRadius, borderRadius, borderRadius, borderRadius),
                Path.Direction.CW
            )
            // Everything drawn until restore is limited to this rounded progress shape.
            canvas.clipPath(path)

            // 绘制斜杠区域背景
            val bgPaint = Paint().apply {
                color = slashAreaColor
                style = Paint.Style.FILL
            }
            // The fill is drawn at full width, but the clip leaves only the first progressWidth
            // pixels visible.
            canvas.drawRoundRect(RectF(0f, 0f, width, height), borderRadius, borderRadius, bgPaint)

            // 绘制斜杠
            val slashPaint = Paint().apply {
                color = slashColor
                style = Paint.Style.STROKE  // 使用描边模式
                strokeWidth = slashWidth  // 设置线条宽度
                strokeCap = Paint.Cap.ROUND // 圆形线端
                isAntiAlias = true
            }

            // 计算斜杠角度的弧度值
            val radians = Math.toRadians(slashAngle.toDouble())

            // 计算斜杠的长度，使线条贯穿整个高度
            // Math.sin(radians) 在 45° 时是 0.7071，为了贯穿整个高度，我们需要提高这个值
            val slashLength = height / sin(radians).toFloat()

            // 绘制斜杠线
            val numSlashes = (containerWidth / slashSpacing).toInt() + 2

            // Starting at i = -1 puts one stripe left of x = 0, so the slanted lines cover the
            // left edge. Example: containerWidth 300 and spacing 40 give 7 + 2 = 9, so ten stripes
            // start at x = -40 through 320.
            for (i in -1 until numSlashes) {
                val startX = i * slashSpacing
                val startY = 0f
                val endX = startX + cos(radians).toFloat() * slashLength
                // endY works out to exactly height because slashLength is height / sin. For height
                // 30 at 45°, the length is about 42.4 and endX = startX + 30.
                val endY = startY + sin(radians).toFloat() * slashLength


                // 使用描边模式绘制线条
                canvas.drawLine(startX, startY, endX, endY, slashPaint)
            }

            // 恢复画布状态
            canvas.restore()
        }

    }
}
