/*
 * Lists the business kinds. Each one pairs a numeric type code with a hyphenated category name and
 * a shorter grouping label in description. Nothing here looks up an entry by its code, so any
 * caller that maps a number back to an entry has to search the values itself.
 */
package com.lorlavio.classroom.data

/**
 * <pre>
 *     @desc : 业务类型
 * </pre>
 */
enum class BusinessType(val type: Int, val businessName: String, val description: String) {
    /**
     * The codes are not contiguous. They run 1 to 19, then 30 and 31, then 301 to 321, then 407,
     * so a code is not an ordinal.
     */
    AUDIO_ALBUM_BUSINESS(1, "内容管理-音频专辑", "音频专辑"),

    VIDEO_ALBUM_BUSINESS(2, "内容管理-视频专辑", "视频专辑"),

    /**
     * Descriptions repeat across entries. Entries 3, 5 and 6 all share one label, so use type, not
     * description, to tell entries apart.
     */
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

    HOME_CENTER_VIDEO_BUSINESS(30, "首页功能-视频专辑", "首页功能"),

    HOME_CENTER_AUDIO_BUSINESS(31, "首页功能-音频专辑", "首页功能"),

    /**
     * Code 304 is declared before 301 to 303, so the declaration order does not follow the numeric
     * order of the codes.
     */
    HOME_CENTER_ANSWER_BUSINESS(304, "首页功能-答题", "首页功能"),

    HOME_REDIRECT_VIDEO_BUSINESS(301, "推广位-视频专辑", "首页功能"),

    HOME_REDIRECT_AUDIO_BUSINESS(302, "推广位-音频专辑", "首页功能"),

    HOME_REDIRECT_ANSWER_BUSINESS(303, "推广位-答题", "首页功能"),

    BOOKS_DICTATION_BUSINESS(309, "图书-练习-听写题", "图书-练习-听写题"),

    BOOKS_SCHULTE_BUSINESS(310, "图书-练习-舒尔特方格", "图书-练习-舒尔特方格"),

    HOME_REDIRECT_VIDEO_ALBUM_BUSINESS(311, "功能链接-视频专辑", "首页广告位"),

    HOME_REDIRECT_AUDIO_ALBUM_BUSINESS(312, "功能链接-音频专辑", "首页广告位"),

    HOME_REDIRECT_POINT_READ_BOOK_BUSINESS(313, "功能链接-点读书", "首页广告位"),

    HOME_REDIRECT_QUESTION_BUSINESS(314, "功能链接-答题", "首页广告位"),

    HOME_REDIRECT_DICTATION_BUSINESS(315, "功能链接-练习-听写题", "首页广告位"),

    HOME_REDIRECT_SCHULTE_BUSINESS(316, "功能链接-练习-舒尔特方格", "首页广告位"),

    HOME_REDIRECT_ANCIENT_POEM_RECITE_BUSINESS(317, "功能链接-古诗背诵", "首页广告位"),

    HOME_REDIRECT_VIDEO_PROJECT_BUSINESS(318, "功能链接-视频专题", "首页广告位"),

    HOME_REDIRECT_ENGLISH_DICTATION_BUSINESS(319, "功能链接-单词听写", "首页广告位"),

    HOME_CENTER_ENGLISH_DICTATION_BUSINESS(320, "首页功能-练习-单词听写", "首页功能-练习-单词听写"),

    /**
     * Codes 307 and 308 come after 320 here, which again breaks the numeric order.
     */
    HOME_CENTER_DICTATION_BUSINESS(307, "首页功能-练习-听写", "首页功能-练习-听写"),

    HOME_CENTER_SCHULTE_BUSINESS(308, "首页功能-练习-舒尔特方格", "首页功能-练习-舒尔特方格"),

    /**
     * Code 407 is the only code in the 400 range, and its description falls in a different group
     * from its businessName.
     */
    VIDEO_CENTER_ENGLISH_DICTATION_BUSINESS(407, "素材中心-单词听写", "学习中心-视频播放"),

    BOOKS_ENGLISH_DICTATION_BUSINESS(321, "图书-单词听写", "图书-练习-单词听写"),
}
