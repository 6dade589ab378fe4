package com.lorlavio.classroom.refactor.request

/**
 * 消息推送请求
 */
data class MessageSwitchRequest(
    val pushStatus: Int?,
)
