/*
 * Draws one character slot as a vertical roll through digitList. start runs a 0-to-1 ValueAnimator
 * with the given duration, delay and interpolator, storing each value and calling onUpdate so the
 * host can redraw. draw turns the stored value into a position in the list and paints the current
 * digit, with the next digit one text size below it, both moved up by the fractional part. Once
 * the value reaches 1, only the last digit is drawn.
 */
package com.lorlavio.classroom.widget

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import kotlin.math.roundToInt

class RollingDigitSpan(
    private val digitList: List<Char>,
    private val duration: Long,
    private val delay: Long,
    private val interpolator: Interpolator = LinearInterpolator(),
    private val onUpdate: () -> Unit
) : ReplacementSpan() {

    private var animatedValueTemp = 0f

    private var width = 0

    fun start() {
        ValueAnimator.ofFloat(0f, 1f)
            .apply {
                duration = this@RollingDigitSpan.duration
                startDelay = this@RollingDigitSpan.delay
                interpolator = this@RollingDigitSpan.interpolator
                addUpdateListener {
                    animatedValueTemp = it.animatedValue as Float
                    onUpdate()

                }
                start()
            }
    }


    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Every slot is as wide as the paint's "0", whatever digit is showing, so neighbouring
        // text does not shift while digits roll.
        width = paint.measureText("0").roundToInt()
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        if (animatedValueTemp >= 1f) {
            canvas.drawText(digitList.last().toString(), x, y.toFloat(), paint)
        } else {
            // Fractional position within the digit list; the fraction drives the vertical offset
            val digitIndex = animatedValueTemp * (digitList.size - 1)

            val currentDigitIndex = digitIndex.toInt()
                .coerceIn(0, digitList.size - 1)

            val nextDigitIndex = (currentDigitIndex + 1)
                .coerceAtMost(digitList.size - 1)

            val textCurrent = digitList[currentDigitIndex].toString()
            val textNext = digitList[nextDigitIndex].toString()

            val transitionY = paint.textSize * (digitIndex - currentDigitIndex)

            canvas.drawText(textCurrent, x, y - transitionY, paint)
            canvas.drawText(textNext, x, y + (paint.textSize - transitionY), paint)
        }
    }
}
