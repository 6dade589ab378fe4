/*
 * Maps integer business codes to a Chinese category label and a shorter grouping label, and
 * supports looking up a constant from its code.
 */
package com.lorlavio.classroom.ui.fragment

/**
 * Codes are not contiguous: they run 1 to 19, then 309, 310 and 321. Descriptions repeat across
 * constants, so they group entries but do not identify a single one.
 */
enum class BusinessType(val value: Int, val nameCn: String, val description: String) {
    AUDIO_ALBUM_BUSINESS(1, "内容管理-音频专辑", "音频专辑"),
    VIDEO_ALBUM_BUSINESS(2, "内容管理-视频专辑", "视频专辑"),
    BOOKS_RESOURCE_BUSINESS(3, "图书管理-图书资源", "书内码"),
    QUESTION_BUSINESS(4, "图书管理-题库", "题库"),
    BOOKS_AUDIO_BUSINESS(5, "图书管理-音频专辑", "书内码"),
    BOOKS_VIDEO_BUSINESS(6, "图书管理-视频专辑", "书内码"),
    QUESTION_MEDIA_BUSINESS(7, "题目-媒体文件", "题库"),
    QUESTION_RECOGNITION_BUSINESS(8, "题目-辅助识图", "题库"),
    ANSWER_MEDIA_BUSINESS(9, "题目-答案", "题库"),
    EVALUATION_BUSINESS(10, "内容管理-评测", "内容管理-评测"),
    PINYIN_ORAL_ANIMATION_BUSINESS(11, "拼音-口型动画", "拼音"),
    PINYIN_PRONOUNCE_BUSINESS(12, "拼音-发音", "拼音"),
    PINYIN_FOUR_TONE_PRONOUNCE_BUSINESS(13, "拼音-四声发音", "拼音"),
    ANCIENT_POEM_ORIGINAL_AUDIO_BUSINESS(14, "古诗文-原文音频", "古诗文"),
    ANCIENT_POEM_EXPLANATION_AUDIO_BUSINESS(15, "古诗文-解析音频", "古诗文"),
    EVALUATION_NODE_BUSINESS(16, "内容管理-评测-评测项", "内容管理-评测-评测项"),
    STUDY_CENTER_AUDIO_BUSINESS(17, "学习中心-音频专辑", "学习中心"),
    STUDY_CENTER_VIDEO_BUSINESS(18, "学习中心-视频专辑", "学习中心"),
    STUDY_CENTER_QUESTION_BUSINESS(19, "学习中心-题库", "学习中心"),
    BOOKS_DICTATION_BUSINESS(309, "图书-练习-听写题", "图书-练习-听写题"),
    BOOKS_SCHULTE_BUSINESS(310, "图书-练习-舒尔特方格", "图书-练习-舒尔特方格"),
    BOOKS_ENGLISH_DICTATION_BUSINESS(321, "图书-单词听写", "图书-练习-单词听写");

    companion object {
        /**
         * Scans all constants in declaration order and returns null for any unlisted code, e.g. 0
         * or 20. Since every value is distinct, at most one constant can match.
         */
        fun fromValue(value: Int): BusinessType? {
            return values().find { it.value == value }
        }
    }
}
