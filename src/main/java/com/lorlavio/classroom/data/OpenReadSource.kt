/*
 * Defines two source kinds, each created with its own display label string.
 */
package com.lorlavio.classroom.data

enum class OpenReadSource(label: String) {
    BOOK_RESOURCE_DETAIL("图书资源"),
    BOOK_RESOURCE_TAB_MENU("图书点读书TAB目录")
}
