package com.lorlavio.classroom.refactor.request

/**判题结果
 * @className CheckResultRequest
 */
data class CheckResultRequest(
    val businessId: Int,
    val businessType:Int = 203,
    val paperId:Int
)
