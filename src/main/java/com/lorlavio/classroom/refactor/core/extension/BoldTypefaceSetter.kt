/*
 * Function object that sets a text view's typeface to the default bold one; it can be passed
 * wherever an AppCompatTextView callback is taken, as in updateTextView.
 */
package com.lorlavio.classroom.refactor.core.extension

import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView

internal object BoldTypefaceSetter : (AppCompatTextView) -> Unit {
    override fun invoke(
        textView: AppCompatTextView
    ) {
        textView.typeface = Typeface.DEFAULT_BOLD
    }
}
