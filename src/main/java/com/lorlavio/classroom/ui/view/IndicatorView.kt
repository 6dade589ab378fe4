/*
 * Draws a row of page markers in which the current page appears as a wider rounded bar and every
 * other page as a dot. Colours and sizes come from the IndicatorView XML attributes, falling back
 * to the field initialisers. setPageCount triggers a new measure while setCurrentPosition only
 * redraws. onMeasure sizes the view to fit one bar plus pageCount - 1 dots with a gap between
 * neighbours, the same layout onDraw walks from left to right.
 */
package com.lorlavio.classroom.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.lorlavio.classroom.R
import com.lorlavio.classroom.utils.getDp
import kotlin.math.ceil

class IndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var pageCount = 0
    private var currentPosition = 0
    private var unselectedColor = Color.parseColor("#FFD9D9D9")
    private var selectedColor = Color.parseColor("#ffffa431")
    private var circleRadius = getDp(2f)
    private var rectWidth = getDp(8f)
    private var indicatorSpacing = getDp(2f)

    init {
        // 加载自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView)
        unselectedColor = typedArray.getColor(R.styleable.IndicatorView_unselectedColor, unselectedColor)
        selectedColor = typedArray.getColor(R.styleable.IndicatorView_selectedColor, selectedColor)

        circleRadius = typedArray.getDimension(R.styleable.IndicatorView_circleRadius, circleRadius)
        rectWidth = typedArray.getDimension(R.styleable.IndicatorView_rectWidth, rectWidth)
        indicatorSpacing = typedArray.getDimension(R.styleable.IndicatorView_indicatorSpacing, indicatorSpacing)

        typedArray.recycle()
    }

    fun setPageCount(pageCount: Int) {
        this.pageCount = pageCount
        requestLayout()  // 页面数变化时，重新计算尺寸
    }


    fun setCurrentPosition(position: Int) {
        this.currentPosition = position
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no pages the default View measuring applies and onDraw draws nothing.
        if (pageCount <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // 计算总体宽度
        val totalWidth: Float = ((if (pageCount == 1) rectWidth else  // 如果总页面数为1，只显示矩形
            circleRadius * 2 * (pageCount - 1).toFloat() + rectWidth + indicatorSpacing * (pageCount - 1).toFloat()))

        // Example: 4 pages with radius 2, bar 8 and spacing 2 give 2*2*3 + 8 + 2*3 = 26, so the
        // measured width is 27 after the extra pixel added below; one page measures as the bar
        // alone.
        val width = ceil(totalWidth.toDouble())
        val height = circleRadius * 2  // 高度为圆形指示器的2倍半径

        // 设置为指定的宽度和高度
        setMeasuredDimension(width.toFloat().toInt() + 1, height.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageCount <= 0) return

        // Centred on the actual height, which can differ from the measured diameter if the parent
        // lays the view out at another size.
        val centerY = height / 2f
        var startX = 0f

        // 绘制小圆点和矩形指示器
        for (i in 0..<pageCount) {
            // A position outside 0 until pageCount selects nothing, so every page is drawn as a
            // dot and the row's width then differs from the measured width.
            val isSelected = i == currentPosition
            val paint = Paint()
            paint.color = if (isSelected) selectedColor else unselectedColor
            paint.isAntiAlias = true


            if (isSelected) {
                // 绘制矩形指示器（解决左右两边的圆角）
                val rect = RectF(startX, centerY - circleRadius, startX + rectWidth, centerY + circleRadius)
                canvas.drawRoundRect(rect, circleRadius, circleRadius, paint)  // 圆角矩形效果
                startX += rectWidth + indicatorSpacing  // 矩形宽度不变
            } else {
                // 绘制圆形指示器
                canvas.drawCircle(startX + circleRadius, centerY, circleRadius, paint)
                startX += circleRadius * 2 + indicatorSpacing  // 圆形直径加上指示器间距
            }
        }
    }
}
