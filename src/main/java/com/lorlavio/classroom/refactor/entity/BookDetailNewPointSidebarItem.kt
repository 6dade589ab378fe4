package com.lorlavio.classroom.refactor.entity

/**
 * 描述：V2 左侧目录项。
 */
data class BookDetailNewPointSidebarItem(
    /**
     * 章节唯一标识。
     */
    val id: Int,
    /**
     * 章节展示名称。
     */
    val title: String
)
