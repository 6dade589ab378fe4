package com.lorlavio.classroom.refactor.utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Text that highlights a part of itself: first(part) picks the first occurrence of part (none if
 * absent), then textColor() and bold() style that part. It is itself the styled text.
 */
class SpannableUtil(private val context: Context, text: CharSequence) : SpannableStringBuilder(text) {
    private var start = -1
    private var end = -1

    fun first(part: String): SpannableUtil = apply {
        start = if (part.isEmpty()) -1 else toString().indexOf(part)
        end = if (start < 0) -1 else start + part.length
    }

    fun textColor(@ColorRes color: Int): SpannableUtil = apply {
        if (start >= 0) setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun bold(): SpannableUtil = apply {
        if (start >= 0) setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
