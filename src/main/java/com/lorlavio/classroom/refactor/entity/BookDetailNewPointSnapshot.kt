package com.lorlavio.classroom.refactor.entity

/**
 * 描述：新点页详情快照。
 */
data class BookDetailNewPointSnapshot(
    /**
     * 版本类型。
     */
    val version: BookDetailNewPointVersion,
    /**
     * 是否显示左侧目录栏。
     */
    val showSidebar: Boolean,
    /**
     * 左侧目录条目集合。
     */
    val sidebarItems: List<BookDetailNewPointSidebarItem>,
    /**
     * 列表内容。
     */
    val sections: List<BookDetailNewPointSection>,
    /**
     * 按章节 key 保存的章节数据。
     */
    val chapterPayloads: Map<Int, BookDetailNewPointChapterPayload>
)
