/*
 * Function object that sets a text view back to the plain default typeface, the non-bold
 * counterpart of BoldTypefaceSetter.
 */
package com.lorlavio.classroom.refactor.core.extension

import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatTextView

internal object DefaultTypefaceSetter : (AppCompatTextView) -> Unit {
    override fun invoke(
        textView: AppCompatTextView
    ) {
        textView.typeface = Typeface.DEFAULT
    }
}
