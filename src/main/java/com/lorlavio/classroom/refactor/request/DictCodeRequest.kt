package com.lorlavio.classroom.refactor.request

/**
 * @param dictCodes 逗号分隔的字典code列表
 */
data class DictCodeRequest(
    val dictCodes: String
)
