package com.lorlavio.classroom.data

/**
 * 页面结构
 */
data class PageResult(
    val pageName: String?
)
