package com.lorlavio.classroom.refactor.request

/**
 * 公共请求数据体
 * -- 通用传id请求体
 */
data class SingleIdRequest(val id: Int)
