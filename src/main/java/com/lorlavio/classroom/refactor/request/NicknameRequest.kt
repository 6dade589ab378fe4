/*
 * Carries one required nickname string, and does not reject empty or blank values.
 */
package com.lorlavio.classroom.refactor.request

data class NicknameRequest(
    val nickname: String,
)
