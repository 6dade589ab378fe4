package com.lorlavio.classroom.refactor.request

/**
 * @className CommentRequest
 */
data class CommentRequest(
    val id :Int
)
