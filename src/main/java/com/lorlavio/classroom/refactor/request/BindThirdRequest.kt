/*
 * Auth type and code are required, and state defaults to an empty string when omitted.
 */
package com.lorlavio.classroom.refactor.request

data class BindThirdRequest(
    val authType: String,
    val state: String = "",
    val code: String,// 授权code
)
