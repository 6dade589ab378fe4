/*
 * Lists the usage modes and turns a mode name back into its constant, falling back to DEFAULT.
 */
package com.lorlavio.classroom.refactor.entity

/**
 * 使用模式
[AUTO_READ_MODE]：自动连读模式
[RECITE_MODE]：背默模式
[RECITE_RESULT_MODE]：背默结果模式
[AUDIO_SUBTITLES_MODE]：音频字幕模式
 */
enum class UseMode {
    DEFAULT,
    AUTO_READ_MODE,
    RECITE_MODE,
    RECITE_RESULT_MODE,
    AUDIO_SUBTITLES_MODE,
    ;
    companion object {

        private val map = values().associateBy(UseMode::name)
        /**
         * Matching is exact and case-sensitive, so null, unknown or lowercase keys such as
         * "recite_mode" return DEFAULT.
         */
        fun getMode(key: String?) = map[key] ?: DEFAULT
    }
}
