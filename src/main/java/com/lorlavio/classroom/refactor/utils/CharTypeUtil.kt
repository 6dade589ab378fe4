package com.lorlavio.classroom.refactor.utils

/**
 * 字符代码点分析工具类
 *
 * 提供 "单 code point 解析、CJK 判定、拉丁字符判定、常见中英文标点判定" 逻辑。
 *
 * 设计要点：
 * - 判定方法接受 `Int` codePoint。
 * - 标点判定只收录"中英文常见"字符。
 */
object CharTypeUtil {

    /**
     * 额外视为常见中英文标点的特例字符。
     */
    private val EXTRA_COMMON_PUNCT: HashSet<Int> = hashSetOf(
        0x00B7,  // · 间隔号
        0x2026,  // … 省略号
        0x2014,  // — 破折号
        0xFF5E   // ～全角波浪
    )

    /** 解析单 code point 的辅助方法。返回 null 表示该字符串不是单 code point。 */
    private fun singleCodePointOrNull(s: String?): Int? {
        // Null and empty input both give null, so callers cannot tell them apart from a
        // multi-character string.
        if (s == null || s.isEmpty()) return null
        // Counting code points rather than chars lets a surrogate-pair character such as an emoji
        // count as one.
        val count = s.codePointCount(0, s.length)
        if (count != 1) return null
        return s.codePointAt(0)
    }

    /**
     * 判断字符串是否是中英文常见标点（单 code point 形式）
     *
     * @param char 单字符字符串
     * @return true 当此字符串解析为单 code point 且满足中英文常见标点判定
     */
    fun isCommonCnEnPunctuation(char: String?): Boolean {
        val cp = singleCodePointOrNull(char) ?: return false
        return isCommonCnEnPunctuationCp(cp)
    }

    /**
     * isCommonCnEnPunctuation 的 Int 版本 — 内部循环可直接传 codePoint 避免再做 substring
     *
     * 判定区间（按顺序短路）：
     * 1. ASCII 标点 U+0021..U+002F / U+003A..U+0040 / U+005B..U+0060 / U+007B..U+007E
     * 2. CJK 符号与标点 U+3000..U+303F
     * 3. 全角/半角标点区 U+FF01..U+FF65
     * 4. EXTRA_COMMON_PUNCT 特例表（·…—～）
     * 5. Unicode 通用类别兜底（Pc / Pd / Ps / Pe / Pi / Pf / Po）
     */
    fun isCommonCnEnPunctuationCp(cp: Int): Boolean {
        return when {
            cp in 0x0021..0x002F -> true
            cp in 0x003A..0x0040 -> true
            cp in 0x005B..0x0060 -> true
            cp in 0x007B..0x007E -> true
            // U+3000 is the ideographic space, and it is counted as punctuation because the whole
            // block is accepted.
            cp in 0x3000..0x303F -> true
            // This range also takes in fullwidth letters and digits such as U+FF21 and U+FF10, so
            // they return true as well.
            cp in 0xFF01..0xFF65 -> true
            EXTRA_COMMON_PUNCT.contains(cp) -> true
            else -> {
                // Symbol categories such as currency or math signs are not in this list, so
                // outside the ranges above they return false.
                val type = Character.getType(cp)
                // Pc (connector), Pd (dash), Ps (start), Pe (end), Pi (initial), Pf (final), Po (other)
                type == Character.CONNECTOR_PUNCTUATION.toInt() ||
                        type == Character.DASH_PUNCTUATION.toInt() ||
                        type == Character.START_PUNCTUATION.toInt() ||
                        type == Character.END_PUNCTUATION.toInt() ||
                        type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
                        type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
                        type == Character.OTHER_PUNCTUATION.toInt()
            }
        }
    }

    /**
     * 遍历 [text] 的所有 code point，以 [block] 回调一次
     *
     * 正确处理 surrogate pair（emoji 等 supplementary plane 字符），
     * 避免调用方再做 `cp > 0xFFFF` 手写拆解。
     */
    inline fun forEachCodePoint(text: CharSequence, block: (cp: Int) -> Unit) {
        var index = 0
        val length = text.length
        while (index < length) {
            val high = text[index].code
            // A high surrogate is paired only when a low surrogate follows it; a lone surrogate is
            // passed to block as its own value, so block always runs once per step and the index
            // always moves forward.
            val cp = if (high.toChar().isHighSurrogate() && index + 1 < length) {
                val low = text[index + 1]
                if (low.isLowSurrogate()) {
                    index += 2
                    Character.toCodePoint(high.toChar(), low)
                } else {
                    // The following char is not consumed here, so it is read again on the next
                    // pass.
                    index++  // 容错：孤立的 high surrogate 直接前进
                    high
                }
            } else {
                index++
                high
            }
            block(cp)
        }
    }

    /**
     * 判断 code point 是否属于 CJK 范围。
     *
     * 覆盖范围：
     * - U+4E00..U+9FFF  CJK Unified Ideographs 主块
     * - U+3400..U+4DBF  CJK Extension A
     * - U+3000..U+303F  CJK 符号与标点
     * - U+FF00..U+FFEF  全角/半角字符块
     */
    fun isCjkCodePoint(cp: Int): Boolean {
        return when {
            // Extension B and later planes lie outside these ranges, so supplementary ideographs
            // return false.
            cp in 0x4E00..0x9FFF -> true
            cp in 0x3400..0x4DBF -> true           // CJK Extension A
            cp in 0x3000..0x303F -> true           // CJK 符号与标点
            cp in 0xFF00..0xFFEF -> true           // 全角/半角字符块
            else -> false
        }
    }

    /**
     * 判断 code point 是否属于拉丁字母/数字范围。
     *
     * 覆盖：
     * - a-z、A-Z
     * - ' 单引号
     * - 0-9
     */
    fun isLatinCodePoint(cp: Int): Boolean {
        // Only ASCII is covered: accented letters such as U+00E9 return false, and the apostrophe
        // is counted as Latin even though it is also ASCII punctuation.
        return cp in 0x0061..0x007A || // a-z
               cp in 0x0041..0x005A || // A-Z
               cp == 0x0027 ||         // '
               cp in 0x0030..0x0039    // 0-9
    }
}
