/*
 * Shows a number as text and animates the characters that changed since the previous value.
 * setNumber formats a Double and passes it to setTextFormatted, which compares it position by
 * position with the last text and gives each digit-to-digit change a RollingDigitSpan holding the
 * intermediate digits. animateNumberValue instead rewrites the whole text on each ValueAnimator
 * frame. lastText and firstSet are shared by these paths, so whichever call ran last sets the
 * baseline for the next comparison.
 */
package com.lorlavio.classroom.widget

import android.animation.ValueAnimator
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.text.DecimalFormat

/**
 * 带数字逐位滚动动画的 TextView。
 *
 * - setNumber(value, format, durationBase)：按格式化结果播放新数字的逐位滚动
 *     仅变化过的位数触发滚动，未变化的位数保持稳定；后续位数有延迟，效果错开。
 * - setTextImmediately(text)：不动画，直接设置文本。
 * - setTextFormatted(text, durationBase, oldTextOverride, forceAnimate)：高级用法，支持强制动画。
 * - animateNumberValue：用 ValueAnimator 让数字从起始值平滑过渡到结束值的动画。
 *
 * 只有变化过的位用 RollingDigitSpan 逐位滚动，每位独立滚动直至目标数字。
 */
class DigitScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : androidx.appcompat.widget.AppCompatTextView(context, attrs) {

    /** 上一次设置的文本，用于识别哪些位发生了变化 */
    private var lastText: String = ""

    /** 首次调用标志，避免初始化时触发不必要的动画 */
    private var firstSet: Boolean = true

    private var numberAnimator: ValueAnimator? = null

    // ── 对外 API ──────────────────────────────────────────────────────────

    /**
     * 主动画入口：格式化新数字，仅对变化过的位播放逐位滚动动画。
     *
     * @param value        新数值
     * @param format       DecimalFormat 格式串（如 "#.##" 或 "#"）
     * @param durationBase 第 0 位的滚动时长（ms），后续位每位 +20ms
     */
    fun setNumber(value: Double, format: String = "#.##", durationBase: Long = 300L) {
        // With "#.##", 3.0 formats as "3" and 2.5 as "2.5", so the text length can differ between
        // calls.
        val newText = DecimalFormat(format).format(value)
        setTextFormatted(newText, durationBase)
    }

    /**
     * 立即设置文本，不触发任何动画（停止正在进行的 NumberAnimator）。
     */
    fun setTextImmediately(newText: String) {
        numberAnimator?.cancel()
        lastText = newText
        firstSet = false
        setText(newText)
    }

    /**
     * 高级用法：对 [newText] 逐位与 [oldTextOverride]（默认上次文本）比较，变化过的位使用 RollingDigitSpan。
     *
     * @param newText         目标文本
     * @param durationBase    第 0 位时长（ms）；后续位依次 +20ms
     * @param oldTextOverride 对比基准；传 null 则使用上次 setText 的内容
     * @param forceAnimate    为 true 时即使是首次设置或内容与旧文本相同也执行动画
     */
    fun setTextFormatted(
        newText: String,
        durationBase: Long = 300L,
        oldTextOverride: String? = null,
        forceAnimate: Boolean = false
    ) {
        numberAnimator?.cancel()

        // The baseline is read before lastText is replaced, and an override affects only this
        // comparison.
        val base = oldTextOverride ?: lastText
        lastText = newText

        // Without forceAnimate, the first call and any unchanged text append every character
        // plainly.
        val doAnimate = forceAnimate || (!firstSet && newText != base)
        firstSet = false

        val builder = SpannableStringBuilder()
        // 已启动滚动的位数，用于错开各位的起始延迟
        var index = 0

        for ((i, newChar) in newText.withIndex()) {
            // Characters are aligned from the left. For "99" to "100", 9 is compared with 1 and 9
            // with 0, and the trailing 0 has no old character, so it gets no span.
            val oldChar = base.getOrNull(i)

            // 只有确认是数字→数字的变化才做滚动；起始字符不存在时直接 append
            if (!doAnimate || oldChar == null || oldChar == newChar
                || !oldChar.isDigit() || !newChar.isDigit()
            ) {
                builder.append(newChar)
                continue
            }

            val oldDigit = oldChar.digitToInt()
            val newDigit = newChar.digitToInt()

            // 构建过渡序列：向上（如 2→8: [2,3,4,5,6,7,8]）/ 向下（如 8→2: [8,7,6,5,4,3,2]）
            val transitionDigits = if (oldDigit <= newDigit) {
                (oldDigit..newDigit).map { it.digitToChar() }
            } else {
                (oldDigit downTo newDigit).map { it.digitToChar() }
            }

            // Duration grows with the character position i, while delay grows with the number of
            // spans already made. For "1.25" to "1.80" with base 300, position 2 gets digits 2..8,
            // 340 ms and delay 0, and position 3 gets 5 down to 0, 360 ms and delay 80.
            val span = RollingDigitSpan(
                transitionDigits,
                duration = durationBase + i * 20L,
                delay = index * 80L,
                onUpdate = { invalidate() }
            )

            val start = builder.length
            builder.append(newChar)
            builder.setSpan(span, start, start + 1, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.start()
            index++
        }

        setText(builder)
    }

    /**
     * 数字渐变动画：从 startValue 过渡到 endValue，每帧用 formatter 格式化显示。
     */
    fun animateNumberValue(
        startValue: Double,
        endValue: Double,
        duration: Long,
        formatter: (Double) -> String
    ) {
        numberAnimator?.cancel()
        firstSet = false
        numberAnimator = ValueAnimator.ofFloat(startValue.toFloat(), endValue.toFloat()).apply {
            this.duration = duration
            addUpdateListener {
                val value = it.animatedValue as Float
                val formatted = formatter(value.toDouble())
                // Storing each frame's text makes it the baseline for a later setTextFormatted,
                // which then compares against the value shown at that moment.
                lastText = formatted
                setText(formatted)
            }
            start()
        }
    }

}
