package com.lorlavio.classroom.refactor.request

/** 错题本二级列表
 * @className ClassificationListInfoRequest
 */
data class ClassificationListInfoRequest(
    val id: Int? = null,
    val parentId: Int? = null,
    val level: Int? = null,
    val businessType: String
)
