/*
 * Displays a number through a DecimalFormat and animates changes: the first setNumber only sets
 * the text, and each later distinct value slides the old text up while fading it, swaps the text,
 * then slides the new text up from below. isAnimating and lastNumber gate the calls, so only one
 * transition runs at a time, and reset returns the view to its first-set state.
 */
package com.lorlavio.classroom.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.text.DecimalFormat

class NumberScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var isAnimating = false
    private var lastNumber: Double? = null
    private var isFirstSet = true
    private var animationDuration = 1000L
    /**
     * The default pattern "#.##" drops trailing zeros, so 2.50 shows as "2.5" and 3.0 as "3";
     * setNumberFormat replaces it for later calls.
     */
    private var decimalFormat = DecimalFormat("#.##")

    fun setNumberFormat(format: String) {
        decimalFormat = DecimalFormat(format)
    }

    fun setNumber(number: Double) {
        if (isFirstSet) {
            text = decimalFormat.format(number)
            lastNumber = number
            isFirstSet = false
            return
        }

        if (lastNumber == number) {
            return
        }

        // Calls made during a transition are dropped, not queued, and lastNumber only takes the
        // new value when the second slide ends.
        if (isAnimating) {
            return
        }

        isAnimating = true

        val nextText = decimalFormat.format(number)
        // Slide the old value up and out, then slide the new value in from below
        animate()
            .translationY(-height * 0.7f)
            .alpha(0f)
            .setDuration(animationDuration)
            .withEndAction {
                text = nextText
                // Parks the new text 70% of the view height below its rest position, invisible, so
                // the second animation raises it into place.
                translationY = height * 0.7f
                alpha = 0f
                animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setDuration(animationDuration)
                    .withEndAction {
                        lastNumber = number
                        isAnimating = false
                        translationY = 0f
                    }
                    .start()
            }
            .start()
    }

    fun setAnimationDuration(duration: Long) {
        animationDuration = duration
    }

    fun reset() {
        lastNumber = null
        isFirstSet = true
        isAnimating = false
        translationY = 0f
        alpha = 1f
        text = ""
    }
}
