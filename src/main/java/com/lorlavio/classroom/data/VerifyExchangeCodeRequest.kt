package com.lorlavio.classroom.data

/**
 * 验证兑换码请求参数
 */
data class VerifyExchangeCodeRequest(
    val code: String = ""
)
