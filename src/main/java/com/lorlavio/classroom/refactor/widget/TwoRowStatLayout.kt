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

    fun setStats(stats: List<StatItem>) {
        removeAllViews()
        stats.forEach { stat ->
            addView(LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                addView(TextView(context).apply {
                    text = stat.value.toString()
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                    typeface = Typeface.DEFAULT_BOLD
                    gravity = Gravity.CENTER
                })
                addView(TextView(context).apply {
                    text = stat.label
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    gravity = Gravity.CENTER
                })
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
