/*
 * Turns poem text into per-line lists of WordItem, each pairing one character with the reading in
 * 「」 after it, plus a bracketed timestamp. parsePoemLineList normalises breaks, drops blank lines,
 * runs parseLine on each line and may insert an author row.
 */
package com.lorlavio.classroom.refactor.entity

object AncientPoemParser {

    // 文字后可跟「注音」，如：字「zì」
    private val pairRegex = Regex("([^「]+?)(?:「([^」]*?)」)?")

    /**
     * 解析一段文本
     * @param input 输入的文本
     * @param author 标题后面的作者
     */
    fun parsePoemLineList(input: String,author: String =""): List<LineResult> {
        // Literal backslash-n sequences in stored text and real CRLF breaks are all folded to a
        // plain newline before splitting.
        val text = input
            .replace("\\r\\n", "\n")
            .replace("\\n", "\n")
            .replace("\r\n", "\n")
            .trim()

        if (text.isBlank()) return emptyList()

        // 按换行拆分
        val lines = text
            .split("\n")
            .map { it.trim() }
            .filter { it.isNotEmpty() }

        val list = lines.map {
            parseLine(it)
        }

        //在标题后面添加作者
        var result = list
        if (author.isNotEmpty()){
            // The author row goes at index 1, right after the first line, which is taken as the
            // title, and has an empty reading.
            result = result.toMutableList().apply { add(1, LineResult(listOf(WordItem(author, "")), "", true)) }
        }
        return result
    }

    private fun parseLine(line: String): LineResult {
        // Unbracketed lines get a zero timestamp, so 白日依山尽 yields time 00:00.00.
        val fixedLine = if (!line.startsWith("[")) {
            "[00:00.00]$line"
        } else {
            line
        }

        // 提取时间戳
        val time = extractTime(fixedLine)

        // 去掉时间戳
        val content = fixedLine.substringAfter("]").trimStart()

        val words = mutableListOf<WordItem>()
        var lastIndex = 0

        // Each match is one non-「 character plus the 「」 reading that directly follows it, if any,
        // so 床「chuáng」前 gives 床/chuáng, then 前 with an empty reading.
        pairRegex.findAll(content).forEach { mr ->
            // 补齐两词之间的普通文字
            if (mr.range.first > lastIndex) {
                val plain = content.substring(lastIndex, mr.range.first)
                plain.forEach {
                    words.add(WordItem(it.toString(), ""))
                }
            }

            val (left, right) = mr.destructured

            words.add(WordItem(left, right))

            lastIndex = mr.range.last + 1
        }

        // 补齐最后剩余的纯文本
        if (lastIndex < content.length) {
            val plain = content.substring(lastIndex)
            plain.forEach {
                words.add(WordItem(it.toString(), ""))
            }
        }

        return LineResult(
            words = words,
            time = time
        )
    }

    private fun extractTime(line: String): String {
        val regex = Regex("\\[(.*?)\\]")
        return regex.find(line)?.groupValues?.get(1) ?: ""
    }
}
