/*
 * Linear layout that measures itself as a square.
 */
package com.lorlavio.classroom.refactor.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import kotlin.ranges.coerceAtLeast

class SquareLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 保证高度与宽度一致
        val size = measuredWidth.coerceAtLeast(measuredHeight)
        setMeasuredDimension(size, size)
    }
}
