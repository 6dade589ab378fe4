/*
 * Lists six business kinds; each constant is built with a string label.
 */
package com.lorlavio.classroom.data

enum class ReadAloudOpenBusinessType(value: String) {
    BOOK_IN_CODES("bookResource"),
    BOOK_RANK_CLASSIFY("categoryBook"),
    FUNCTIONS("functions"),
    ADVERTISEMENT("advertisement"),
    FUNCTIONS_LINK("FUNCTIONS_LINK"),
    H5_POINT_READING("H5_POINT_READING")
}
