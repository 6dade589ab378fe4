/*
 * There are only these two modes, so a when over them covers every case without an else branch.
 */
package com.lorlavio.classroom.refactor.ui.fragment.newbook

/**
 * How the point-read content list is laid out: FULL on the book detail page, DRAWER_COMPACT in the
 * side drawer (smaller rows and indents).
 */
enum class BookDetailNewPointDisplayMode {
    FULL,
    DRAWER_COMPACT
}
