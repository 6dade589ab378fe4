package com.lorlavio.classroom.refactor.request

/**
 * 关联书籍的请求对象
 */
data class CorrelationBookRequest(
    var title: String = "",
    var status: Int? = null,
    var isHide: Int? = null,
)
