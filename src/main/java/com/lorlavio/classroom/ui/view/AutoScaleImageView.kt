/*
 * Sizes an image view to match its drawable's proportions. For a drawable taller than wide, it
 * takes the full offered height and derives the width from the ratio. Otherwise, squares included,
 * it takes the full offered width and derives the height. The derived side is capped at the
 * offered size, and with no drawable the normal image view measuring applies.
 */
package com.lorlavio.classroom.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class AutoScaleImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)

        val drawable = drawable

        if (drawable != null) {
            // 获取图片真实的宽高比
            var aspectRatio = 0f
            if (drawable.intrinsicHeight > drawable.intrinsicWidth) {// 高图片
                aspectRatio =
                    drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
                val width = (heightSize * aspectRatio).toInt()
                val height = heightSize
                setMeasuredDimension(width.coerceAtMost(widthSize), height)
            } else {// 宽图片
                aspectRatio =
                    drawable.intrinsicHeight.toFloat() / drawable.intrinsicWidth.toFloat()
                val width = widthSize
                // Example: a 200x100 drawable in a 400-wide spec gives ratio 0.5 and height 200,
                // then capped at the offered height.
                val height = (widthSize * aspectRatio).toInt()
                setMeasuredDimension(width, height.coerceAtMost(heightSize))
            }

        } else {
            // 如果没有 Drawable，调用父类的默认测量方法
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
