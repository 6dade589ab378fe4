/*
 * Draws an evenly spaced grid of thin lines over the view, splitting it into gridCount columns and
 * rows. With the default of 3, that is two vertical and two horizontal lines. The stroke is 1 dp,
 * converted to pixels by dp2px.
 */
package com.lorlavio.classroom.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.extension.dp2px

class NineGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.white_15) // 网格线颜色
        style = Paint.Style.STROKE
    }

    // 配置参数
    private var gridCount = 3 // 默认三等分
    private var lineWidthDp: Float = 1f // 默认线宽

    init {
        gridPaint.strokeWidth = 1f.dp2px().toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 计算网格尺寸
        val cellWidth = width.toFloat() / gridCount
        val cellHeight = height.toFloat() / gridCount

        // 绘制垂直线
        for (i in 1 until gridCount) {
            // Lines start at index 1, so no line is drawn on the edges. For a view 300 px wide,
            // the lines fall at x = 100 and x = 200.
            val xPos = i * cellWidth
            canvas.drawLine(xPos, 0f, xPos, height.toFloat(), gridPaint)
        }

        // 绘制水平线
        for (i in 1 until gridCount) {
            val yPos = i * cellHeight
            canvas.drawLine(0f, yPos, width.toFloat(), yPos, gridPaint)
        }
    }
}
