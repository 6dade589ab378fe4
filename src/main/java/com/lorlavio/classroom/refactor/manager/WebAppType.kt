/*
 * Lists the web apps; each itemValue is the key passed to the URL dictionary lookup.
 */
package com.lorlavio.classroom.refactor.manager

enum class WebAppType(val itemValue: String) {
    ANSWER("answer"),
    ANSWER_RESULT("answer_result"),
    VIDEO_INTERACTIVE("video_interactive_v2"),
    WORD_DICTATION("word_dictation"),
    SCHULTE("schulte"),
    EN_WORD_DICTATION("en_word_dictation");
}
