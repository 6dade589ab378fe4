package com.lorlavio.classroom.refactor.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlavio.classroom.refactor.entity.StatItem

/**
 * Row of statistics, each a column of two lines: the value (large, bold) over its label.
 */
class TwoRowStatLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
    }

    /** Pixel sizes of the value and label lines; null keeps the defaults (20sp / 12sp). */
    private var numberTextSizePx: Float? = null
    private var titleTextSizePx: Float? = null

    /** Sets the value and label text sizes in pixels, for the rows shown now and later. */
    fun setValueTextSize(numberTextSize: Float, titleTextSize: Float) {
        numberTextSizePx = numberTextSize
        titleTextSizePx = titleTextSize
        for (i in 0 until childCount) {
            val column = getChildAt(i) as? LinearLayout ?: continue
            (column.getChildAt(0) as? TextView)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, numberTextSize)
            (column.getChildAt(1) as? TextView)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        }
    }

    fun setStats(stats: List<StatItem>) {
        removeAllViews()
        stats.forEach { stat ->
            addView(LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                addView(TextView(context).apply {
                    text = stat.value.toString()
                    numberTextSizePx?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
                        ?: setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    typeface = Typeface.DEFAULT_BOLD
                    gravity = Gravity.CENTER
                })
                addView(TextView(context).apply {
                    text = stat.label
                    titleTextSizePx?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
                        ?: setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    gravity = Gravity.CENTER
                })
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
