/*
 * Turns timed subtitle or poem text into lists of LineResult rows made of WordItem entries, and
 * checks those rows against the screen width. Each public parser first converts escaped and real
 * line breaks to "\n" and drops blank lines. It then runs parseLine (fixed cn/en) or parseLineAuto
 * (script runs from segmentByScript) on each line. Both give untagged lines a "[00:00.00]" tag and
 * split the text after the first ']' with chineseRegex or the English token regexes. The
 * AncientPoemDetailBean variant also reconciles the first line with the title and inserts a
 * dynasty·author row at index 1, while parseUserContent restores saved rows from JSON. The
 * callback-based entries log exceptions instead of propagating them.
 */
package com.lorlavio.classroom.refactor.utils

import android.content.res.Resources
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lorlavio.classroom.R
import com.lorlavio.classroom.refactor.core.utils.Logger
import com.lorlavio.classroom.refactor.entity.AncientPoemDetailBean
import com.lorlavio.classroom.refactor.entity.LineResult
import com.lorlavio.classroom.refactor.entity.ReadStatus
import com.lorlavio.classroom.refactor.entity.WordItem
import com.google.gson.reflect.TypeToken
import java.util.Locale
import kotlin.math.max

object PoemParser {
    /**
     * 主入口：解析歌词文本，分割每行并解析
     * 支持：
     * - 直接传入原始文本（包含 \n 和 [time]）
     * - 带转义符文本：\nxxx\nxxx
     * - language: en/cn
     * @param input 带时间戳歌词
     * @param language 语言类型：en 英文 cn 中文（拼音）
     * @return 每一行解析后的 LineResult 列表
     */
    fun parsePoemText(input: String, language: String = "cn"): List<LineResult> {
        // The escaped two-character sequences are replaced before real CRLF. "\\r\\n" must go
        // before "\\n", or a literal backslash-r would be left in front of the new break.
        val normalizedInput = input
            .replace("\\r\\n", "\n")
            .replace("\\n", "\n")
            .replace("\r\n", "\n")
            .trim()

        // Blank input returns an empty list without calling parseLine.
        if (normalizedInput.isBlank()) return emptyList()
        // Lines are trimmed and empty ones dropped, so the result has one LineResult per non-blank
        // line, in input order.
        return normalizedInput.split("\n")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .map { parseLine(it, language) }
    }

    /**
     * 主入口：解析原始的古诗数据数据
     */
    fun AncientPoemDetailBean.parseOriginText(
        block:
            (lineList: List<LineResult>) -> Unit
    ) {
        // A missing originalAudioMedia or caption becomes an empty string and takes the blank path
        // below.
        val originText = originalAudioMedia?.materialCaption.orEmpty()
            .replace("\\r\\n", "\n")
            .replace("\\n", "\n")
            .replace("\r\n", "\n")
            .trim()
        // A blank caption still calls block once, with an empty list, and returns before any title
        // or author row is added.
        if (originText.isBlank()) {
            block.invoke(emptyList())
            return
        }
        try {
            // The text is not blank here, so this list has at least one line, which insertAuthor's
            // add at index 1 needs.
            var lineList = originText.split("\n")
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .map { parseLine(it, "cn") }
                .toMutableList()
            // 处理原文标题对不齐
            title?.let { title ->
                val titleChars = title.toCharArray().toList()
                // 解析处理到的原文标题
                val titleChars1 = lineList.firstOrNull()?.words
                // 逐字对比
                val filter = titleChars.filter { c ->
                    titleChars1?.firstOrNull { it.character == c.toString() } != null
                }
                // Matching ignores order and only needs each title char somewhere in the first
                // line, plus equal counts. Title "静夜思" against first-line words 静, 夜, 思 gives 3 ==
                // 3 and the line is reused. A first line of 静, 夜, 思, "，" has 4 words, so a
                // separate title row is inserted above it instead.
                if (filter.size == titleChars.size && titleChars1 != null && titleChars1.size == titleChars.size) {
                    // 标题解析对比成功
                    titleChars1.forEach {
                        // A reused title row is marked READ_COMPLETE, as a built title row and the
                        // author row are.
                        it.readState = ReadStatus.READ_COMPLETE
                    }
                } else {
                    // 标题解析对比不上就用自己构建一行标题
                    val wordInfoList = ArrayList<WordItem>()
                    // Pinyin is taken by index from titlePinyin split on single spaces; a null
                    // titlePinyin or too few entries gives "" for that char.
                    titleChars.forEachIndexed { index, char ->
                        wordInfoList.add(
                            WordItem(
                                character = char.toString(),
                                pinyin = titlePinyin?.split(" ")?.getOrNull(index) ?: "",
                                readState = ReadStatus.READ_COMPLETE
                            )
                        )
                    }
                    // An empty title builds no row, so nothing is inserted.
                    if (wordInfoList.isNotEmpty()) {
                        val lineResult = LineResult(
                            words = wordInfoList,
                        )
                        lineList.add(0, lineResult)
                    }
                }
            }
            // 插入作者
            val generateAuthor = generateAuthor(dynasty, author)
            if (generateAuthor.isNotEmpty()) {
                // The author row goes at index 1, right after the title row, whether that row was
                // reused or built.
                lineList = insertAuthor(generateAuthor, lineList)
            }

            // If anything above throws, block is never invoked.
            if (lineList.isNotEmpty()) block.invoke(lineList)
        } catch (e: Exception) {
            Logger.e("解析原始古诗文数据出错=" + e.message)
            e.printStackTrace()
        }
    }

    /**
     * 解析字幕文本（按中文解析）
     */
    fun String.parseOriginText(
        block:
            (lineList: List<LineResult>) -> Unit
    ) {
        // trimIndent removes common indentation from multi-line raw strings before breaks are
        // normalized.
        val originText = this.trimIndent()
            .replace("\\r\\n", "\n")
            .replace("\\n", "\n")
            .replace("\r\n", "\n")
            .trim()
        // There is no return here, but the split below leaves no lines, so the second invoke is
        // skipped and block runs exactly once.
        if (originText.isBlank()) block.invoke(emptyList())
        try {
            val lineList = originText.split("\n")
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .map { parseLine(it, "cn") }
            if (lineList.isNotEmpty()) block.invoke(lineList)
        } catch (e: Exception) {
            Logger.e("解析字幕数据出错=" + e.message)
            e.printStackTrace()
        }
    }

    /**
     * 解析字幕文本（自动识别语言）
     */
    fun String.parseOriginTextAuto(
        block:
            (lineList: List<LineResult>) -> Unit
    ) {
        val originText = this.trimIndent()
            .replace("\\r\\n", "\n")
            .replace("\\n", "\n")
            .replace("\r\n", "\n")
            .trim()
        if (originText.isBlank()) block.invoke(emptyList())
        try {
            // Unlike parseOriginText, each line goes through parseLineAuto, so every WordItem
            // carries its own segment language.
            val lineList = originText.split("\n")
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .map { parseLineAuto(it) }
            if (lineList.isNotEmpty()) block.invoke(lineList)
        } catch (e: Exception) {
            Logger.e("解析字幕数据出错=" + e.message)
            e.printStackTrace()
        }
    }

    /**
     * 时间转化为毫秒
     * 时:分:秒 或 分:秒.毫秒
     */
    fun String.parseTimeToMsHms(): Long {
        var parts = split(":")
        // pref is true when there are fewer than three colon-separated parts, which selects the
        // minutes:seconds.fraction reading.
        val pref = parts.size < 3
        if (pref) {
            // 不足三段时按 分:秒.毫秒 拆分
            parts = split(":", ".")
        }
        // Input such as "45" or "1:2" still has fewer than three parts after the second split and
        // returns 0.
        if (parts.size < 3) {
            Logger.e("parseTimeToMsHms", "Invalid time format: $this parts=$parts")
            return 0
        }
        return try {
            val h = parts[0].toLong()
            val m = parts[1].toLong()
            val s = parts[2].toLong()

            // With pref, "03:15.250" gives 3*60000 + 15*1000 + 250 = 195250, adding the fraction
            // digits as milliseconds as written. Otherwise "01:02:03" gives (3600 + 120 + 3)*1000
            // = 3723000. "01:02:03.5" fails toLong and yields 0 through the catch. Parts after the
            // third are ignored.
            when {
                pref ->
                    (h * 60 * 1000 + m * 1000 + s)

                else ->
                    (h * 3600 + m * 60 + s) * 1000
            }
        } catch (e: Exception) {
            Logger.e("parseTimeToMsHms", "Error parsing time: $this == $e")
            0
        }
    }

    /**
     * 解析用户古诗文数据
     */
    fun AncientPoemDetailBean.parseUserContent(
        block:
            (lineList: List<LineResult>) -> Unit
    ) {
        // A null content means no parsing and no callback.
        content?.let {
            val lineList = try {
                // The !! turns a null Gson result into an exception, which is caught below and
                // becomes an empty list.
                GsonUtils.fromJson<List<LineResult>>(
                    it, object : TypeToken<List<LineResult>>() {}.type
                )!!
            } catch (e: Exception) {
                Logger.e("解析用户古诗文数据出错=" + e.message)
                e.printStackTrace()
                emptyList()
            }
            // Empty or failed parses never reach block.
            if (lineList.isNotEmpty()) block.invoke(lineList)
        }
    }

    /**
     * 插入作者
     */
    private fun insertAuthor(
        author: String,
        lineList: MutableList<LineResult>
    ): MutableList<LineResult> {
        // The list must not be empty, or add at index 1 throws; parseOriginText guarantees at
        // least one line.
        if (author.isNotEmpty()) {
            // The time is copied from the line at index 1 before insertion, which is the line that
            // will follow the author row; with a single line it is "".
            lineList.add(
                1, LineResult(
                    listOf(
                        WordItem(
                            character = author,
                            pinyin = "",
                            readState = ReadStatus.READ_COMPLETE
                        )
                    ),
                    time = lineList.getOrNull(1)?.time ?: "",
                    isAuthor = true
                )
            )
        }
        return lineList
    }

    /**
     * 生成作者行
     */
    private fun generateAuthor(dynasty: String?, author: String?): String {
        val result = StringBuilder()

        val dynasty = dynasty?.trim()
        val author = author?.trim()

        // A dynasty without an author still gives "", so no author row is inserted.
        if (author.isNullOrEmpty()) return ""

        if (!dynasty.isNullOrEmpty()) {
            // Dynasty "D" and author "A" give "D·A"; without a dynasty the result is just "A".
            result.append(dynasty).append("·")
        }

        result.append(author)
        return result.toString().trim()
    }

    /**
     * 解析单行歌词文本
     */
    private fun parseLine(line: String, language: String?): LineResult {
        // Any line starting with "[" counts as tagged, even if the brackets hold no time.
        val safeLine = if (line.startsWith("[")) line else "[00:00.00]$line"
        val time = extractTime(safeLine)
        // substringAfter returns the whole string when there is no ']', so "[abc" gives time ""
        // and content "[abc".
        val content = safeLine.substringAfter("]").trimStart()
        val words = mutableListOf<WordItem>()
        // null or unknown languages fall back to Chinese. The words get a null language because
        // none is passed here; only the LineResult carries it.
        when (language?.lowercase(Locale.ROOT)) {
            "cn" -> parseChineseContent(content, words)
            "en" -> parseEnglishContentBySpace(content, words)
            else -> parseChineseContent(content, words)
        }
        return LineResult(words = words, time = time, language = language)
    }

    /**
     * 按脚本类型分段（拉丁/中文），并实时识别 「 」 为拼音区间
     * 注意：「」内只作为 WordItem.pinyin，不作为 WordItem.character
     */
    private fun segmentByScript(content: String): List<Pair<String, String>> {
        if (content.isEmpty()) return emptyList()
        val list = mutableListOf<Pair<StringBuilder, String>>()
        var i = 0
        val n = content.length
        var current: String? = null // "en" | "cn"
        var inPinyin = false

        while (i < n) {
            val c = content[i]
            // A surrogate pair is combined into one code point, so characters outside the BMP are
            // classified and appended once.
            val cp = if (Character.isHighSurrogate(c) && i + 1 < n && Character.isLowSurrogate(content[i + 1])) {
                val code = Character.toCodePoint(c, content[i + 1])
                i += 2
                code
            } else {
                i++
                c.toInt()
            }
            // 拼音边界识别
            if (cp == codePointPinyinLeft) {
                inPinyin = true
            } else if (cp == codePointPinyinRight) {
                inPinyin = false
            }
            // 仅在 不在拼音区间 时判定语言
            val lang = when {
                // Latin pinyin inside the brackets stays in the same cn run as its hanzi, so
                // chineseRegex can pair them.
                inPinyin -> "cn"
                CharTypeUtil.isLatinCodePoint(cp) -> "en"
                CharTypeUtil.isCjkCodePoint(cp) -> "cn"
                // 未知符号/引号：继承当前（无当前则默认 cn）
                else -> current ?: "cn"
            }
            // A run ends whenever the language changes. If CharTypeUtil treats a and b as Latin
            // and 中 as CJK, "ab中「zhong」" gives ("ab","en") and ("中「zhong」","cn").
            if (lang != current) {
                list.add(StringBuilder() to lang)
                current = lang
            }
            list.last().first.appendCodePoint(cp)
        }
        return list.map { it.first.toString() to it.second }.filter { it.first.isNotEmpty() }
    }


    /**
     * 自动检测语言 + 拼音解析
     */
    private fun parseLineAuto(line: String): LineResult {
        val safeLine = if (line.startsWith("[")) line else "[00:00.00]$line"
        val time = extractTime(safeLine)
        val content = safeLine.substringAfter("]").trimStart()
        val words = mutableListOf<WordItem>()

        // 按脚本分段（en/cn），并在分段内处理「」拼音
        val segments = segmentByScript(content)

        // 一行内同时有英文和中文时，LineResult.language 用 "mixed"
        val hasEnglish = segments.any { it.second == "en" }
        val hasChinese = segments.any { it.second == "cn" }
        // lineLang is null only when content is empty and no segments exist.
        val lineLang = when {
            hasEnglish && hasChinese -> "mixed"
            hasEnglish -> "en"
            hasChinese -> "cn"
            else -> null
        }
        // Words take their segment's language, so a mixed line holds both "en" and "cn" items in
        // source order.
        segments.forEach { (seg, lang) ->
            when (lang) {
                "en" -> parseEnglishContentBySpace(seg, words, lang)
                "cn" -> parseChineseContent(seg, words, lang)
                else -> parseChineseContent(seg, words, "cn")
            }
        }
        return LineResult(words, time, language = lineLang)
    }


    /**
     * 正则模式
     * 支持词语和拼音配对
     * 注意：
     *    「」内只作为 WordItem.pinyin，不作为 WordItem.character
     */
    private val chineseRegex = Regex("([^「]+?)(?:「([^」]*?)」)?")

    /**
     * 英文以“空格”为颗粒度：每个非空白 token（可能包含标点）
     * word字符后面被处理为独立的一个word
     */
    private val englishSpaceRegex = Regex("\\S+")
    /**
     * Splits one whitespace token into words with inner apostrophes and single symbols, e.g.
     * "don't," into "don't" and ",".
     */
    private val englishTokenRegex = Regex("\\w+(?:'\\w+)*|[^\\w\\s]")
    private const val codePointPinyinLeft = 12300  // 「
    private const val codePointPinyinRight = 12301 // 」
    /**
     * The lazy first group of chineseRegex stops after one char when no bracket follows, so each
     * match is one char plus an optional reading. "床「chuáng」前" gives (床, chuáng) and (前, ""); a
     * reading binds only to the char right before it.
     */
    private fun parseChineseContent(
        content: String,
        words: MutableList<WordItem>,
        language: String? = null
    ) {
        var lastIndex = 0
        for (matchResult in chineseRegex.findAll(content)) {
            // The regex cannot start at 「, so an unpaired or leading 「 is skipped by findAll and
            // added here as a plain char with no pinyin.
            if (matchResult.range.first > lastIndex) {
                val nonPinyin = content.substring(lastIndex, matchResult.range.first).toList()
                nonPinyin.forEach {
                    words.add(WordItem(character = it.toString(), pinyin = "", language = language))
                }
            }
            val character = matchResult.groupValues[1]
            // groupValues[2] is "" when no bracketed reading followed the char.
            val pinyin = matchResult.groupValues[2]
            words.add(WordItem(character = character, pinyin = pinyin, language = language))
            lastIndex = matchResult.range.last + 1
        }
        // Trailing text the regex skipped, such as a final 「, is added char by char.
        if (lastIndex < content.length) {
            val remaining = content.substring(lastIndex).toList()
            remaining.forEach {
                words.add(WordItem(character = it.toString(), pinyin = "", language = language))
            }
        }
    }

    /**
     * 英文以“空格”为颗粒度：每个非空白 token（可能包含标点）
     * word字符后面被处理为独立的一个word
     * 当前支持英文完整单词 + 特殊字符
     */
    private fun parseEnglishContentBySpace(
        content: String,
        words: MutableList<WordItem>,
        language: String? = null
    ) {
        // 英文单词正则：匹配单词（\w+）或单个符号（不含空格）
        for (tokenMatch in englishSpaceRegex.findAll(content)) {
            // Each whitespace-free token is split further, so punctuation attached to a word
            // becomes its own WordItem.
            val token = tokenMatch.value
            // 在每个 token 里匹配连续单词或符号
            for (m in englishTokenRegex.findAll(token)) {
                val part = m.value
                if (part.isBlank()) continue
                words.add(WordItem(character = part, pinyin = "", language = language))
            }
        }
    }

    /**
     * 提取歌词中的时间标签
     */
    private fun extractTime(line: String): String {
        // The first bracket pair is matched non-greedily; with no closing bracket the time is "".
        return Regex("\\[(.*?)\\]").find(line)?.groupValues?.get(1) ?: ""
    }

    /**
     * 计算是否分配两行展示
     */
    fun calculateWordSecondLine(
        lineResult: List<LineResult>,
        resources: Resources
    ): Int {
        val wordTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = resources.getDimension(R.dimen.sp_20)
            typeface = Typeface.DEFAULT_BOLD
        }
        val pinyinTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = resources.getDimension(R.dimen.sp_11)
            typeface = Typeface.DEFAULT_BOLD
        }
        // 可用宽度：屏幕宽度减去两侧边距
        val screenWidth = ScreenUtils.getScreenWidth() - resources.getDimensionPixelSize(R.dimen.dp_32)
        // The flag starts true, so an empty list returns 2.
        var isDoubleLine = true
        lineResult.forEach { line ->
            var rawLineWidth = 0f
            // A non-symbol word takes the wider of its hanzi and pinyin widths, since the pinyin
            // sits above the character.
            line.words.forEachIndexed { index, wordItem ->
                // 中文加拼音的宽度，选大的
                val hanziWidth: Float = if (wordItem.isSymbol) {
                    // 符号宽度
                    wordTextPaint.measureText(wordItem.character)
                } else {
                    // 中文宽度
                    val maxOf = max(
                        wordTextPaint.measureText(wordItem.character),
                        pinyinTextPaint.measureText(wordItem.pinyin)
                    )
                    maxOf
                }
                // 两个字符之间的间距
                val space = run {
                    // 默认间距
                    val dp6 = R.dimen.dp_6
                    // 两个带拼音的非符号字之间的间距
                    val dp12 = R.dimen.dp_12
                    // The gap depends on the previous and current words: dp_12 only when both have
                    // pinyin and neither is a symbol, otherwise dp_6. The first word always gets
                    // dp_6.
                    if (index > 0) {
                        // 前一个字符和当前字符都有拼音
                        if (line.words[index - 1].pinyin.isNotEmpty() && wordItem.pinyin.isNotEmpty()) {
                            // 当前字是一个符号，则用默认间距
                            if (wordItem.isSymbol) {
                                dp6
                            } else {
                                // 前一个字是符号，则用默认间距
                                if (line.words[index - 1].isSymbol) {
                                    dp6
                                } else {
                                    // 都不是符号的情况下 ，用大间距
                                    dp12
                                }
                            }
                        } else {
                            dp6
                        }
                    } else {
                        dp6
                    }
                }
                // The gap is added only when the current word and the next word are not symbols.
                // The last word has no next, so takeIf yields null, null != true holds, and it
                // still gets its gap.
                rawLineWidth += hanziWidth + if (
                    !wordItem.isSymbol &&
                    (index + 1).takeIf { it < line.words.size }?.let { nextIndicate ->
                        line.words.getOrNull(nextIndicate)?.isSymbol ?: false
                    } != true
                ) {
                    // 当前不是符号&&下一个不是符号，用间隔
                    resources.getDimension(space)
                } else 0f
            }
            if (rawLineWidth > screenWidth) {
                // 这行超出一行的宽度了，返回 0
                isDoubleLine = false
                // return@forEach only skips to the next line; the result is already 0.
                return@forEach
            }
        }
        // Returns 2 only when every line's measured width fits the screen width minus dp_32, and 0
        // if any line exceeds it.
        return if (isDoubleLine) 2 else 0
    }
}
