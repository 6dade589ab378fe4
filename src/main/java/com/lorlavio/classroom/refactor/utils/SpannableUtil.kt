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
 * absent), all(parts) every occurrence of each of the parts, then textColor() and bold() style
 * what was picked. It is itself the styled text.
 */
class SpannableUtil(private val context: Context, text: CharSequence) : SpannableStringBuilder(text) {
    private var ranges = emptyList<IntRange>()

    fun first(part: String): SpannableUtil = apply {
        val start = if (part.isEmpty()) -1 else toString().indexOf(part)
        ranges = if (start < 0) emptyList() else listOf(start until start + part.length)
    }

    fun all(parts: List<String>): SpannableUtil = apply {
        val text = toString()
        ranges = parts.filter { it.isNotEmpty() }.flatMap { part ->
            generateSequence(text.indexOf(part).takeIf { it >= 0 }) { from ->
                text.indexOf(part, from + part.length).takeIf { it >= 0 }
            }.map { it until it + part.length }.toList()
        }
    }

    fun textColor(@ColorRes color: Int): SpannableUtil = apply {
        ranges.forEach { setSpan(ForegroundColorSpan(ContextCompat.getColor(context, color)), it.first, it.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    fun bold(): SpannableUtil = apply {
        ranges.forEach { setSpan(StyleSpan(Typeface.BOLD), it.first, it.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }
}
