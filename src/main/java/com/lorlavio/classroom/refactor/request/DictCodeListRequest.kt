package com.lorlavio.classroom.refactor.request

/**
 * @param dictCodes 字典code列表
 */
data class DictCodeListRequest(
    val dictCodes: List<String>
)
