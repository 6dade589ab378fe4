/*
 * Shows a file name in at most two lines by cutting characters out of the middle of the name,
 * marked with "…", while keeping the extension whole. setFileName stores the text and posts
 * updateText so the width is known when it runs. updateText measures candidates with StaticLayout
 * and caches the result in cachedText, tied to lastWidth. onSizeChanged clears that cache whenever
 * the width changes and recomputes.
 */
package com.lorlavio.classroom.widget

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MiddleEllipsizeTextView : AppCompatTextView {

    private var fullText: String = ""
    private val ellipsis = "…"
    private var cachedText: String? = null
    private var lastWidth: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, android.R.attr.textViewStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    fun setFileName(text: String) {
        // The same name with a cached result is applied at once, without waiting for layout.
        if (fullText == text && cachedText != null) {
            setText(cachedText)
            return
        }
        fullText = text
        cachedText = null
        post {
            updateText()
        }
    }

    private fun updateText() {
        val maxWidth = width - paddingLeft - paddingRight
        // Before layout the width is zero or less, so the full text is shown and cached unchanged.
        if (maxWidth <= 0 || fullText.isEmpty()) {
            cachedText = fullText
            text = cachedText
            return
        }

        // 如果宽度没变且有缓存，直接使用缓存
        if (width == lastWidth && cachedText != null) {
            text = cachedText
            return
        }

        lastWidth = width

        val paint: TextPaint = paint

        // 提取后缀
        val extIndex = fullText.lastIndexOf(".")

        val suffix = if (extIndex != -1) {
            fullText.substring(extIndex)
        } else {
            ""
        }
        val namePart = if (extIndex != -1) {
            fullText.substring(0, extIndex)
        } else {
            fullText
        }

        // 测量最大行数
        val maxLines = 2

        // 第一步：测量完整文本
        val staticLayout = StaticLayout.Builder.obtain(fullText, 0, fullText.length, paint, maxWidth)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setMaxLines(maxLines + 1)
            .build()

        // 如果两行以内就够，不需要省略
        if (staticLayout.lineCount <= maxLines) {
            cachedText = fullText
            text = cachedText
            return
        }

        // 第二步：找到最大可显示长度
        val maxLength = namePart.length
        // 二分法查找合适的截断点
        var low = 0
        var high = maxLength
        var bestPrefixLength = 0
        var bestSuffixLength = 0

        // Binary search over how many name characters to keep. It assumes that fewer characters
        // never need more lines; each fitting mid is recorded and the search moves up.
        while (low <= high) {
            val mid = (low + high) / 2
            // The prefix gets the smaller half. For "report_final_v2" with mid 7, the prefix is
            // "rep" and the suffix part is "l_v2", so the text tested is "rep…l_v2.pdf".
            val prefixLength = mid / 2
            val suffixLength = mid - prefixLength

            val prefix = namePart.substring(0, prefixLength)
            val suffixPart = namePart.substring(namePart.length - suffixLength)

            val testText = "$prefix$ellipsis$suffixPart$suffix"
            // Capping the layout at three lines is enough to tell whether the text needs more than
            // two.
            val testLayout = StaticLayout.Builder.obtain(
                testText, 0, testText.length,
                paint, maxWidth
            )
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setMaxLines(maxLines + 1)
                .build()

            if (testLayout.lineCount <= maxLines) {
                // 可以显示，尝试更长的
                low = mid + 1
                bestPrefixLength = prefixLength
                bestSuffixLength = suffixLength
            } else {
                // 太长，尝试更短的
                high = mid - 1
            }
        }

        // If no length fits, both lengths stay zero and only the ellipsis plus the extension is
        // shown.
        val prefix = namePart.substring(0, bestPrefixLength)
        val suffixPart = namePart.substring(namePart.length - bestSuffixLength)
        cachedText = "$prefix$ellipsis$suffixPart$suffix"
        text = cachedText
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Changes to height alone keep the cache.
        if (w != oldw) {
            cachedText = null // 宽度变化时清除缓存
            post { updateText() }
        }
    }
}
