/*
 * Maps each supported language to a short code string.
 */
package com.lorlavio.classroom.utils

enum class Language(val value: String) {

    CHINESE("cn"), //中文


    ENGLISH("en"),//英语

    KOREAN("kr"), //韩语

    FRENCH("fr"), //法语

    GERMAN("de"), //德语

    RUSSIAN("ru"), //俄语

    SPANISH("sp"), //西班牙语

    JAPANESE("jp");//日语

    companion object {
        /**
         * Matching is exact and case-sensitive. An unmatched code such as "EN" or "ja" returns
         * CHINESE.
         */
        fun fromValue(value: String): Language {
            return Language.entries.find {
                it.value == value
            } ?: CHINESE
        }
    }
}
