/*
 * Shows a sale price and can animate a drop by counting the integer part down one unit per step on
 * the main thread. animatePriceDecrease shows the start integer with the final text's decimal
 * suffix, then posts a Runnable that, for each decrement, builds padded old and new strings and
 * wraps every changed digit in a RollingDigitSpan. Once the end integer is reached, it sets the
 * formatted final text. setPriceImmediately, animatePriceDecrease and detaching all cancel the
 * pending step first, so two animations never interleave.
 */
package com.lorlavio.classroom.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.animation.PathInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.lorlavio.classroom.utils.CalculateUtils
import java.math.BigDecimal
import java.math.RoundingMode

class VipPriceRollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var stepRunnable: Runnable? = null
    /**
     * Width in characters that integer parts are padded to; animatePriceDecrease sets it from the
     * longer of the start and end integer strings, for example 3 for 120 down to 99.
     */
    private var maxIntegerDigits = 1

    fun setPriceImmediately(price: Double?) {
        cancelPriceAnimation()
        text = formatPrice(price)
    }

    fun animatePriceDecrease(
        startPrice: Double,
        endPrice: Double,
        totalDuration: Long = 500L
    ) {
        cancelPriceAnimation()
        // Negative prices are clamped to 0 before any digit work.
        val safeStart = startPrice.coerceAtLeast(0.0)
        val safeEnd = endPrice.coerceAtLeast(0.0)
        val startInteger = integerPart(safeStart)
        val endInteger = integerPart(safeEnd)
        val finalText = formatPrice(safeEnd)
        maxIntegerDigits = maxOf(startInteger.toString().length, endInteger.toString().length)
        // With no drop in the integer part, for example 9.80 to 9.50, the final text is set at
        // once, so decimal-only changes never animate.
        if (startInteger <= endInteger) {
            text = finalText
            return
        }

        // The decimals shown throughout the roll are the end price's; if the formatted final text
        // has no '.', the suffix is empty.
        val decimalSuffix = extractDecimalSuffix(finalText)
        var currentInteger = startInteger
        // Here start is above end, so the start integer has the most digits and this unpadded text
        // matches the padded form used by later steps.
        text = buildVisibleText(currentInteger, decimalSuffix)

        // Example: 500 ms from 120 to 99 is 21 steps of 23 ms. A drop of 100 gives 5 ms, which is
        // raised to 8, so the total can exceed totalDuration.
        val stepDuration = (totalDuration / (startInteger - endInteger)).coerceAtLeast(8L)

        // Counts the integer part down by one per step until the end value is reached
        stepRunnable = object : Runnable {
            override fun run() {
                if (currentInteger <= endInteger) {
                    text = finalText
                    // Clearing the field leaves cancelPriceAnimation nothing to remove once the
                    // animation has finished.
                    stepRunnable = null
                    return
                }

                val nextInteger = currentInteger - 1
                // Padding keeps both strings the same length; with three digits, 100 becomes "100"
                // and 99 becomes " 99" before the suffix.
                val oldText = buildAlignedText(currentInteger, decimalSuffix)
                val newText = buildAlignedText(nextInteger, decimalSuffix)
                text = buildAnimatedStepText(
                    oldText = oldText,
                    newText = newText,
                    stepDuration = stepDuration
                )
                currentInteger = nextInteger

                // After the last decrement the formatted final text is applied one step later (the
                // next run's early return), letting the last roll play out.
                mainHandler.postDelayed(this, stepDuration)
            }
        }

        // The first step runs one stepDuration after the start, so the start price stays visible
        // for that long.
        mainHandler.postDelayed(stepRunnable!!, stepDuration)
    }

    // Left-pads the integer part with spaces so digit positions stay stable between steps
    private fun buildAlignedText(integerValue: Int, decimalSuffix: String): String {
        val alignedInteger = integerValue.toString().padStart(maxIntegerDigits, ' ')
        return alignedInteger + decimalSuffix
    }

    private fun buildAnimatedStepText(
        oldText: String,
        newText: String,
        stepDuration: Long
    ): CharSequence {
        val spannable = SpannableStringBuilder()

        val animatedIndices = newText.indices.filter { index ->
            val oldChar = oldText.getOrNull(index)
            val newChar = newText[index]
            oldChar != null &&
                oldChar.isDigit() &&
                newChar.isDigit() &&
                oldChar != newChar
        }
        val digitIndices = newText.indices.filter { newText[it].isDigit() }
        // Splits the step across the digits that change, for example 23 ms over 2 changed digits
        // gives 11 ms per digit.
        val delayPerDigit = (stepDuration / animatedIndices.size.coerceAtLeast(1))
            .coerceAtLeast(0L)

        // oldPointer advances once per index, so it always equals index; the padded strings line
        // up character by character.
        var oldPointer = 0

        for (index in newText.indices) {
            val newChar = newText[index]
            val oldChar = oldText.getOrNull(oldPointer)
            oldPointer += 1

            if (
                oldChar == null ||
                !oldChar.isDigit() ||
                !newChar.isDigit() ||
                oldChar == newChar
            ) {
                spannable.append(newChar)
                continue
            }

            // Lower-order digits start first; higher-order digits are delayed more
            val dynamicIndex = digitIndices.lastIndex - digitIndices.indexOf(index)
            val start = spannable.length
            spannable.append(newChar)
            spannable.setSpan(
                RollingDigitSpan(
                    digitList = buildDescendingDigitSequence(oldChar, newChar),
                    duration = stepDuration,
                    delay = (dynamicIndex * delayPerDigit).coerceAtLeast(0L),
                    interpolator = PathInterpolator(0.18f, 0f, 0.12f, 1f),
                    onUpdate = { invalidate() }
                ),
                start,
                start + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The animators start while the text is being built, before the result is assigned to the
        // view.
        spannable.getSpans(0, spannable.length, RollingDigitSpan::class.java)
            .forEach { it.start() }

        return spannable
    }

    // Digits rolling downward from old to new, wrapping through 0 to 9 when needed
    private fun buildDescendingDigitSequence(oldChar: Char, newChar: Char): List<Char> {
        val oldDigit = oldChar.digitToInt()
        val newDigit = newChar.digitToInt()
        return if (oldDigit >= newDigit) {
            (oldDigit downTo newDigit).map { it.digitToChar() }
        } else {
            (oldDigit downTo 0).map { it.digitToChar() } +
                (9 downTo newDigit).map { it.digitToChar() }
        }
    }

    private fun buildVisibleText(integerValue: Int, decimalSuffix: String): String {
        return integerValue.toString() + decimalSuffix
    }

    private fun extractDecimalSuffix(displayText: String): String {
        val separatorIndex = displayText.indexOf('.')
        // "12.50" yields ".50".
        return if (separatorIndex >= 0) displayText.substring(separatorIndex) else ""
    }

    private fun integerPart(price: Double): Int {
        // Going through price.toString() gives BigDecimal the short decimal form, and DOWN
        // truncates toward zero, so 99.99 becomes 99.
        return BigDecimal(price.toString()).setScale(0, RoundingMode.DOWN).toInt()
    }

    private fun formatPrice(price: Double?): String {
        return CalculateUtils.formatSalePrice(price)
    }

    private fun cancelPriceAnimation() {
        // Removes any queued step, including the closing one that sets the final text.
        stepRunnable?.let(mainHandler::removeCallbacks)
        stepRunnable = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the pending step so the handler stops driving text changes on a detached view.
        cancelPriceAnimation()
    }
}
