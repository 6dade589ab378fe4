package com.lorlavio.classroom.refactor.ui.fragment.newbook

/**
 * 点读目录卡片的分组样式：
 * - 一组只有一个目录：SINGLE
 * - 组中的第一个：TOP
 * - 中间的：MIDDLE
 * - 组中的最后一个：BOTTOM
 */
enum class BookDetailNewPointGroupStyle {
    /**
     * Picks the card corner shape from a directory's position in its group.
     */
    SINGLE,
    TOP,
    MIDDLE,
    BOTTOM,
}
