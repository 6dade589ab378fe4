/*
 * Carries a required authType string and an integer memberId, neither nullable.
 */
package com.lorlavio.classroom.refactor.request

data class UnbindRequest(
    val authType: String,
    val memberId: Int
)
