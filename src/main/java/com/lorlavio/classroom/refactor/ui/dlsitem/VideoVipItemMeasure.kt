package com.lorlavio.classroom.refactor.ui.dlsitem

import android.text.StaticLayout
import android.text.TextPaint

/**
 * 视频卡片标题行数测量（按 [textWidthPx] 折行并 clamp 到 [1,2] 行）。
 *
 * - [textWidthPx] 须为 TextView 内容区宽度：测量宽度 minus left/right padding。
 * - 当 [textWidthPx] ≤ 0 时返回 2。
 */
object VideoVipItemMeasure {

    fun titleLineCountClamped(text: String?, textWidthPx: Int, paint: TextPaint): Int {
        // Null or blank text is replaced with a single space so StaticLayout always measures at
        // least one line.
        val safeText = text?.ifBlank { " " } ?: " "
        // A width of zero or less cannot lay out text, so the maximum of 2 lines is returned.
        if (textWidthPx <= 0) {
            return 2
        }
        val layout = StaticLayout.Builder.obtain(safeText, 0, safeText.length, paint, textWidthPx).build()
        // Example: a title that wraps to 3 lines returns 2.
        return layout.lineCount.coerceIn(1, 2)
    }

}
