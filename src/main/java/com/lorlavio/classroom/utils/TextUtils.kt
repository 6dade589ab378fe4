/*
 * Turns rich-text HTML into a Spanned that keeps only background colours from rgb(...) span
 * styles, plus bold from strong tags inside those spans. It also undoes a few JSON-style escapes.
 * buildBgSpannableFromHtml first maps paragraph and line-break tags to newlines. It then walks
 * each coloured span match in order, decoding the gap text, the span body and the trailing text
 * with HtmlCompat and appending them as plain strings. Styles are set on the decoded ranges, and
 * the result reports whether any colour span was applied.
 */
package com.lorlavio.classroom.utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan

import androidx.core.text.HtmlCompat

object TextUtils {

    /**
     * 1. 只处理 <p> </p> 与 <br> 换行
     * 2. 只处理 span background-color: rgb(...) 与 strong
     * 3. 先统一按 HTML 解码文本
     * 4. 丢弃 color
     */
    fun buildBgSpannableFromHtml(html: String): BgParseResult {

        // 1. 段落换行转换
        var normalized = html
            .replace(Regex("(?i)</p>"), "\n")
            .replace(Regex("(?i)<p[^>]*>"), "")
            .replace(Regex("(?i)<br\\s*/?>"), "\n")

        // index marks how much of normalized has been consumed; each match moves it past its
        // closing tag, so every gap between matches is appended exactly once.
        val builder = SpannableStringBuilder()
        var index = 0
        var hasAnyBgSpan = false

        val spanRegex = Regex(
            """(?is)<span[^>]*background-color\s*:\s*rgb\(\s*(\d{1,3})\s*,\s*(\d{1,3})\s*,\s*(\d{1,3})\s*\)\s*;?[^>]*>(.*?)</span>"""
        )

        spanRegex.findAll(normalized).forEach { match ->

            // span 前普通文本（用系统先做 HTML 解码，再 append）
            if (match.range.first > index) {
                val before = normalized.substring(index, match.range.first)
                builder.append(
                    HtmlCompat.fromHtml(
                        before,
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ).toString()
                )
            }

            // Each channel is clamped because the pattern allows up to three digits: rgb(300, 20,
            // 5) becomes rgb(255, 20, 5).
            val r = match.groupValues[1].toInt().coerceIn(0, 255)
            val g = match.groupValues[2].toInt().coerceIn(0, 255)
            val b = match.groupValues[3].toInt().coerceIn(0, 255)
            val bgColor = Color.rgb(r, g, b)

            val spanInnerRaw = match.groupValues[4]

            // span 内部普通文本
            val spanInnerText = HtmlCompat.fromHtml(
                spanInnerRaw,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            ).toString()

            // Span bounds are taken after HTML decoding, so entities such as &amp; count as one
            // character.
            val start = builder.length
            builder.append(spanInnerText)
            val end = builder.length

            // A span whose body decodes to nothing gets no style and leaves hasAnyBgSpan unset, so
            // input with only empty coloured spans reports false.
            if (end > start) {
                hasAnyBgSpan = true
                builder.setSpan(
                    BackgroundColorSpan(bgColor),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Bold covers the whole coloured range whenever a strong tag appears anywhere in
                // the raw body, not just the text inside it.
                if (spanInnerRaw.contains("<strong", ignoreCase = true)) {
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            index = match.range.last + 1
        }

        // 剩余文本
        if (index < normalized.length) {
            val tail = normalized.substring(index)
            builder.append(
                HtmlCompat.fromHtml(
                    tail,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                ).toString()
            )
        }

        return BgParseResult(
            builder = builder,
            hasBgSpan = hasAnyBgSpan
        )
    }

    /**
     * 最小反转义
     */
    fun unescapeIfNeeded(s: String): String {
        // Only the three escapes \", \n and \/ are undone, so a\"b\/c becomes a"b/c; a string with
        // none of them is returned as is.
        return if (
            s.contains("\\\"") ||
            s.contains("\\n") ||
            s.contains("\\/")
        ) {
            s
                .replace("\\\"", "\"")
                .replace("\\n", "\n")
                .replace("\\/", "/")
        } else {
            s
        }
    }

    data class BgParseResult(
        val builder: Spanned,
        val hasBgSpan: Boolean
    )
}
